/*
 * Turns a pointer position inside the receiving element into a value proportional to its angle
 * around the element's centre and hands it to onAngleChanged. The offset from the centre becomes
 * degrees, is rotated so straight up is zero, is wrapped into range, and is then scaled as a
 * fraction of a full turn by totalAngle. Only the pointer position is read; the second argument is
 * ignored.
 */
package app.ui.settings;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AngleDragHandler implements Function2 {
    public final /* synthetic */ PointerInputScope scope;
    public final /* synthetic */ Function1 onAngleChanged;
    public final /* synthetic */ long totalAngle;

    public /* synthetic */ AngleDragHandler(PointerInputScope pointerInputScope, Function1 function1, long j) {
        this.scope = pointerInputScope;
        this.onAngleChanged = function1;
        this.totalAngle = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        PointerInputScope pointerInputScope = this.scope;
        float width_impl = IntSize.getWidth_impl(pointerInputScope.getSize_YbymL2g()) / 2.0f;
        float height_impl = IntSize.getHeight_impl(pointerInputScope.getSize_YbymL2g()) / 2.0f;
        float x_impl = Offset.getX_impl(change.getPosition_F1C5BW0()) - width_impl;
        // atan2 takes dy first, and screen y grows downward, so angles grow clockwise. A point
        // straight above the centre gives -90.
        float atan2 = (((float) Math.atan2(Offset.getY_impl(change.getPosition_F1C5BW0()) - height_impl, x_impl)) * 180.0f) / 3.1415927f;
        // Angle measured clockwise from the top, wrapped into [0, 360)
        float f = (atan2 + 90.0f) % 360.0f;
        if (f != 0.0f) {
            float signum = Math.signum(f);
            // Java's % keeps the sign of the dividend, so a negative result is lifted by 360. For
            // a point up-left of the centre, -135 + 90 = -45, which becomes 315.
            if (signum != Math.signum(360.0f)) {
                f += 360.0f;
            }
        }
        // The product is computed in float and the cast truncates it toward zero. With totalAngle
        // 3600 at 315 degrees, the callback receives 3150.
        this.onAngleChanged.invoke(Long.valueOf((long) ((f / 360.0f) * this.totalAngle)));
        return Unit.INSTANCE;
    }
}

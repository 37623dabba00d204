/*
 * Drag callback that turns each pointer change into an angle update. It passes the change's
 * current position, with the captured direction, drag state, pointer scope and function, to
 * AngleDragHandler2.handleAngleDrag_0mBilkg.
 */
package app.ui.settings;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DragPositionHandler implements Function2 {
    public final boolean $clockwise;
    public final AudioPlayerState $dragState;
    public final PointerInputScope $onAngleChange;
    public final Function1 $size;

    public DragPositionHandler(boolean clockwise, AudioPlayerState dragState, PointerInputScope onAngleChange, Function1 size) {
        this.$clockwise = clockwise;
        this.$dragState = dragState;
        this.$onAngleChange = onAngleChange;
        this.$size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        Offset p = (Offset) obj2;
        // Consuming first marks the event as handled, so later pointer handlers see it as used.
        // The angle is computed from the absolute position, not from the drag delta.
        change.consume();
        AngleDragHandler2.handleAngleDrag_0mBilkg(this.$clockwise, this.$dragState, this.$onAngleChange, this.$size, change.getPosition_F1C5BW0());
        return Unit.INSTANCE;
    }
}

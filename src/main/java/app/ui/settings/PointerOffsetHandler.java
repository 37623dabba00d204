/*
 * Single-offset pointer callback that forwards the received position to
 * AngleDragHandler2.handleAngleDrag_0mBilkg. It passes the captured direction, drag state, pointer
 * scope and function, the same routine DragPositionHandler uses.
 */
package app.ui.settings;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PointerOffsetHandler implements Function1 {
    public final boolean clockwise;
    public final AudioPlayerState dragState;
    public final PointerInputScope onAngleChange;
    public final Function1 size;

    public PointerOffsetHandler(boolean clockwise, AudioPlayerState dragState, PointerInputScope onAngleChange, Function1 size) {
        this.clockwise = clockwise;
        this.dragState = dragState;
        this.onAngleChange = onAngleChange;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The boxed Offset is unboxed to its packed long before the call. Unlike
        // DragPositionHandler, this callback consumes no pointer change.
        AngleDragHandler2.handleAngleDrag_0mBilkg(this.clockwise, this.dragState, this.onAngleChange, this.size, ((Offset) obj).unbox_impl());
        return Unit.INSTANCE;
    }
}

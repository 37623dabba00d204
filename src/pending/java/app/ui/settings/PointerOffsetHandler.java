package app.ui.settings;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import composefn.ValueCallback;

import kotlin.Unit;

/**
 * Forwards each pointer offset to handleAngleDrag. onAngleChange holds the pointer input scope and
 * size holds a callback.
 */
public final class PointerOffsetHandler implements ValueCallback {
    public final boolean clockwise;
    public final AudioPlayerState dragState;
    public final PointerInputScope onAngleChange;
    public final ValueCallback size;

    public PointerOffsetHandler(boolean clockwise, AudioPlayerState dragState, PointerInputScope onAngleChange, ValueCallback size) {
        this.clockwise = clockwise;
        this.dragState = dragState;
        this.onAngleChange = onAngleChange;
        this.size = size;
    }

    @Override // composefn.ValueCallback
    public final Object invoke(Object obj) {
        // unbox_impl passes the Offset as its packed long form.
        SettingsComposables.access$handleAngleDrag(this.clockwise, this.dragState, this.onAngleChange, this.size, ((Offset) obj).unbox_impl());
        return Unit.INSTANCE;
    }
}

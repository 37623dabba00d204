/*
 * Size callback that copies a measured height into a shared MutableIntState, so composables
 * reading that state see the latest height.
 */
package app.ui.components;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;

public final class HeightCaptureLambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final MutableIntState viewModel;

    public HeightCaptureLambda(MutableIntState state, int classId) {
        this.classId = classId;
        this.viewModel = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableIntState mutableIntState = viewModel;
        // Both classId branches store the same height, so readers of the state get that value
        // whatever classId was given.
        switch (this.classId) {
            case 0:
                // unbox_impl yields the packed size and getHeight_impl takes its height part; for
                // example, a 320 by 180 size stores 180.
                mutableIntState.setIntValue(IntSize.getHeight_impl(((IntSize) obj).unbox_impl()));
                break;
            default:
                int secVal = IntSize.getHeight_impl(((IntSize) obj).unbox_impl());
                CornerCutoutShape cornerCutoutShape = MembershipGateKt.getCardShape();
                mutableIntState.setIntValue(secVal);
                break;
        }
        return unit;
    }
}

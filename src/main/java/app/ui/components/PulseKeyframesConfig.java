/*
 * Configures a keyframes animation that overshoots. After the given delay, it starts at 0 with the
 * gate easing, rises to 1.15 at 60 percent of the duration with the same easing, and settles at
 * 1.0 at the end.
 */
package app.ui.components;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PulseKeyframesConfig implements Function1 {
    public final int $durationMillis;
    public final int $delayMillis;

    public PulseKeyframesConfig(int i, int i7) {
        this.$durationMillis = i;
        this.$delayMillis = i7;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig) obj;
        keyframesSpecConfig.setDurationMillis(this.$durationMillis);
        keyframesSpecConfig.setDelayMillis(this.$delayMillis);
        KeyframesSpec.KeyframeEntity start = keyframesSpecConfig.at(0.0f, 0);
        CubicBezierEasing easing = MembershipGateKt.getGateEasing();
        keyframesSpecConfig.using(start, easing);
        // The overshoot time is truncated to whole milliseconds; a 500 ms duration puts 1.15 at
        // 300 ms, and 333 ms puts it at 199 ms.
        keyframesSpecConfig.using(keyframesSpecConfig.at(1.15f, (int) (this.$durationMillis * 0.6f)), easing);
        keyframesSpecConfig.at(1.0f, this.$durationMillis);
        return Unit.INSTANCE;
    }
}

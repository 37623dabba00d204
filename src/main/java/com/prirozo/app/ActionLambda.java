package com.prirozo.app;

import android.os.Build;

import androidx.compose.animation.core.Animatable;

import com.prirozo.app.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

/**
 * Behavior is chosen by variant, and target is cast to a different type in each branch: 0 expects
 * MainActivity, 1 an Animatable holding a Number, 2 a Function0, and any other value a
 * SettingsViewModel. A mismatch throws ClassCastException.
 */
public final class ActionLambda implements Function0 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    public ActionLambda(Object target, boolean flag, int discriminator) {
        variant = discriminator;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Gives the same result as the other constructor; only the parameter order differs.
     */
    public ActionLambda(boolean flag, Object target, int discriminator) {
        variant = discriminator;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                boolean isDark = flag;
                int flags = MainActivity.$stable;
                BarStyleLambda detectDarkMode = new BarStyleLambda(isDark, 0);
                SystemBarStyle barStyle = SystemBarStyle.Companion.auto(0, 0, detectDarkMode);
                MainActivity activity = (MainActivity) target;
                // Same style for the status bar and the navigation bar
                EdgeToEdge.enable(activity, barStyle, barStyle);
                // The two extra window calls run only on API 29 and above. Older versions get only
                // the edge-to-edge setup.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.getWindow().setStatusBarContrastEnforced(false);
                    activity.getWindow().setNavigationBarContrastEnforced(false);
                }
                return unit;
            }
            // Example: with flag true and a value of 0.6 this returns false. With flag false it
            // returns true without reading target.
            case 1: {
                // True when no animation is required or it has reached its end
                return Boolean.valueOf(!flag || ((Number) ((Animatable) target).getValue()).floatValue() >= 1.0f);
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                boolean clearData = flag;
                // Target runs only when flag is false; with flag true nothing is invoked.
                if (!clearData) {
                    ((Function0) target).invoke();
                }
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                boolean isEnabled = flag;
                SettingsViewModel viewModel = (SettingsViewModel) target;
                // All three meal reminders always receive the same value.
                viewModel.setBreakfastReminder(isEnabled);
                viewModel.setLunchReminder(isEnabled);
                viewModel.setDinnerReminder(isEnabled);
                return unit;
            }
        }
    }
}

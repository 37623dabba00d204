/*
 * Renders one piece of screen chrome per instance, picked by the integer given at construction: a
 * top app bar, an icon button for navigation, or a labelled button, each wired to the one
 * Function0 it holds. A top-bar case builds its navigation icon by wrapping a second instance of
 * this class (or, in one case, a ScreenContentLambda) with the same callback in a remembered
 * composable lambda, so one click handler reaches the nested button. Every branch casts the two
 * invoke arguments to a Composer and an integer of change flags, skips the group when Compose
 * allows it, and otherwise emits its widget between optional trace markers.
 */
package app.ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.i18n.StringResources;
import app.ui.achievements.ScreenContentLambda;
import app.ui.common.ColorUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ui.tolerance.ToleranceProfileLambdas;

/**
 * Composable content for the top bars, back buttons and dialog buttons of several screens;
 * {@code index} selects which one is rendered, all sharing the same click callback.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 26 have their own case, and every other value,
     * negative ones included, falls to the default tolerance-profile bar. A top-bar case nests the
     * icon case just before it: for example, 3 nests 2, 7 nests 6 and 13 nests 12. The exception
     * is case 0, which nests a ScreenContentLambda instead.
     */
    public final int index;
    /**
     * Click handler passed unchanged to every button this instance draws, and to the nested
     * instance that a top-bar case creates. A bar and its navigation icon therefore fire the same
     * function. The handler is never called in this class, only handed on.
     */
    public final Function0 callback;

    /**
     * Stores both values as given with no range check, so an index outside 0 to 26 is not
     * rejected; it only selects the default branch later.
     */
    public ScreenLambda(int index, Function0 callback) {
        this.index = index;
        this.callback = callback;
    }

    /**
     * Called by Compose as a two-argument composable. o must be the current Composer and o1 a
     * Number holding change flags, or the casts fail. The index is read on every call, so a given
     * instance always renders the same widget, and every branch returns Unit.INSTANCE whether it
     * drew or skipped.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Branches fall into three groups. The ten top bars are 0, 3, 7, 10, 13, 17, 19, 21, 23
        // and default. The fifteen icon buttons are 1, 2, 4, 5, 6, 9, 11, 12, 14, 15, 16, 18, 20,
        // 22 and 26. The three text or action buttons are 8, 24 and 25.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) o;
                // Only the int value of the flags is used. A null o1 throws NullPointerException
                // on unboxing, and any non-Number value throws ClassCastException.
                int intValue = ((Number) o1).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // that it may skip. For example, flags 2 with skipping allowed jump to the group
                // end, keeping what was emitted before, while flags 0 or 3 always redraw because 0
                // & 3 and 3 & 3 are not 2.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing starts only while a trace is in progress, and the end call is
                    // guarded by the same check, so start and end stay paired around the emitted
                    // widget.
                    if (ComposerKt.isTraceInProgress()) {
                        // Hands the incoming flags to the trace event together with a fixed
                        // identifier and a source label. Neither value affects what is drawn.
                        ComposerKt.traceEventStart(491427247, intValue, -1, "com.prirozo.app.ui.settings.AboutScreen.<anonymous> (AboutScreen.kt:70)");
                    }
                    // Case 0 takes its title from HubComposableSingletons and its navigation icon
                    // from a ScreenContentLambda with index 29 rather than from this class. Mask
                    // 250 leaves modifier, actions, height, insets, colours and scroll behaviour
                    // at their defaults. Flags 390, which is 6 plus 3 shl 7, describe only the
                    // title and navigation-icon slots.
                    AppBarKt.TopAppBar_GHTll3U((Function2) HubComposableSingletons.headerLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1708771625, true, new ScreenContentLambda(29, this.callback), composer, 54), null, 0.0F, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                int intValue2 = ((Number) o1).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-761494360, intValue2, -1, "com.prirozo.app.ui.settings.BreathingTechniqueListScreen.<anonymous>.<anonymous> (BreathingTechniqueListScreen.kt:178)");
                    }
                    // The icon-button cases differ only in the icon lambda they pass. Mask 30 sets
                    // bits 1 to 4, so modifier, enabled, colours and interaction source take
                    // defaults. Flags 196608, which is 3 shl 16, describe the content slot only.
                    // The shared callback becomes onClick.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) SettingsLambdas.lambda2, composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) o;
                int intValue3 = ((Number) o1).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1185028502, intValue3, -1, "com.prirozo.app.ui.settings.ChangePasswordScreen.<anonymous>.<anonymous> (ChangePasswordScreen.kt:145)");
                    }
                    // Same icon button as case 1, but this index is the one case 3 wraps as its
                    // navigation icon, so the callback given to case 3 arrives here.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) CreatorProgramLambdas.lambda2, composer3, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) o;
                int intValue4 = ((Number) o1).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229958000, intValue4, -1, "com.prirozo.app.ui.settings.ChangePasswordScreen.<anonymous> (ChangePasswordScreen.kt:142)");
                    }
                    // The remember key -1185028502 equals the trace identifier of case 2, the case
                    // this bar nests. The remembered lambda is stored under that key in the
                    // composition. Flags 54 describe the key and tracked arguments, and true marks
                    // the lambda as tracked.
                    AppBarKt.TopAppBar_GHTll3U((Function2) CreatorProgramLambdas.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1185028502, true, new ScreenLambda(2, this.callback), composer4, 54), null, 0.0F, null, null, null, composer4, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) o;
                int intValue5 = ((Number) o1).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-992535203, intValue5, -1, "com.prirozo.app.ui.settings.CreatorProgramScreen.<anonymous>.<anonymous> (CreatorProgramScreen.kt:162)");
                    }
                    // No top-bar case in this class wraps index 4, so this icon is drawn only
                    // where an instance is built directly with 4.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ComposableSingletons2.cachedLambda02, composer5, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) o;
                int intValue6 = ((Number) o1).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1936580238, intValue6, -1, "com.prirozo.app.ui.settings.CustomerSupportScreen.<anonymous>.<anonymous> (CustomerSupportScreen.kt:394)");
                    }
                    // Like case 4, index 5 is not nested by any bar here. Its icon comes from
                    // SupportComposableSingletons.lambda2.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) SupportComposableSingletons.lambda2, composer6, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) o;
                int intValue7 = ((Number) o1).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2092597367, intValue7, -1, "com.prirozo.app.ui.settings.EatingOutScreen.<anonymous>.<anonymous> (EatingOutScreen.kt:314)");
                    }
                    // Navigation icon for the bar of case 7. It receives the callback that case 7
                    // was constructed with.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) PreviewLambdas.lambda2, composer7, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) o;
                int intValue8 = ((Number) o1).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-285448689, intValue8, -1, "com.prirozo.app.ui.settings.EatingOutScreen.<anonymous> (EatingOutScreen.kt:311)");
                    }
                    // Cases 7 and 13 also set bar colours. topAppBarColors gets the theme's
                    // surface colour as the container colour, and its mask 30 marks the other four
                    // colour arguments as defaults, so their 0L values are ignored. Because
                    // colours are supplied, the bar mask drops from 250 to 186, clearing bit 6
                    // (value 64), which is the colours slot.
                    AppBarKt.TopAppBar_GHTll3U((Function2) PreviewLambdas.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2092597367, true, new ScreenLambda(6, this.callback), composer8, 54), null, 0.0F, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(MaterialTheme.INSTANCE.getColorScheme(composer8, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, 0L, 0L, composer8, TopAppBarDefaults.$stable << 15, 30), null, composer8, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) o;
                int intValue9 = ((Number) o1).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1442665441, intValue9, -1, "com.prirozo.app.ui.settings.ExportHealthReportScreen.<anonymous>.<anonymous> (ExportHealthReportScreen.kt:1031)");
                    }
                    // The only branch that draws a labelled action button. The fixed label passes
                    // through StringResources.localize each time the branch runs, the callback is
                    // the click action, and null goes in the third argument.
                    ColorUtils.actionButton(StringResources.localize("导出健康报告"), this.callback, null, composer9, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) o;
                int intValue10 = ((Number) o1).intValue();
                if ((intValue10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1044010224, intValue10, -1, "com.prirozo.app.ui.settings.FeedbackScreen.<anonymous>.<anonymous> (FeedbackScreen.kt:201)");
                    }
                    // Wrapped by case 10 as its navigation icon, with FeedbackComposables.lambda2
                    // as the icon.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) FeedbackComposables.lambda2, composer10, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) o;
                int intValue11 = ((Number) o1).intValue();
                if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-673528426, intValue11, -1, "com.prirozo.app.ui.settings.FeedbackScreen.<anonymous> (FeedbackScreen.kt:198)");
                    }
                    // Plain bar like case 0, but its navigation icon is case 9 of this class. It
                    // is remembered under the same key that case 9 uses for tracing. The title is
                    // FeedbackComposables.lambda1.
                    AppBarKt.TopAppBar_GHTll3U((Function2) FeedbackComposables.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1044010224, true, new ScreenLambda(9, this.callback), composer11, 54), null, 0.0F, null, null, null, composer11, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) o;
                int intValue12 = ((Number) o1).intValue();
                if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1253126121, intValue12, -1, "com.prirozo.app.ui.settings.GBTAcuteToolsScreen.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:1157)");
                    }
                    // Icon cases 11, 12 and 14 all take their icon from ComposableSingletons, each
                    // from a different field: lambda20, lambda02 and lambda12. Only case 12 is
                    // nested by a bar here.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ComposableSingletons.lambda20, composer12, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) o;
                int intValue13 = ((Number) o1).intValue();
                if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1083503026, intValue13, -1, "com.prirozo.app.ui.settings.GutBrainTrainingContent.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:337)");
                    }
                    // Navigation icon nested by case 13. It uses ComposableSingletons.lambda02.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ComposableSingletons.lambda02, composer13, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) o;
                int intValue14 = ((Number) o1).intValue();
                if ((intValue14 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1328617836, intValue14, -1, "com.prirozo.app.ui.settings.GutBrainTrainingContent.<anonymous> (GutBrainTrainingScreen.kt:327)");
                    }
                    // Same surface-coloured bar as case 7, with its title from
                    // ComposableSingletons.lambda01 and its icon from case 12. Flags 390 and mask
                    // 186 match case 7 exactly.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ComposableSingletons.lambda01, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1083503026, true, new ScreenLambda(12, this.callback), composer14, 54), null, 0.0F, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(MaterialTheme.INSTANCE.getColorScheme(composer14, MaterialTheme.$stable).getSurface_0d7_KjU(), 0L, 0L, 0L, 0L, composer14, TopAppBarDefaults.$stable << 15, 30), null, composer14, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) o;
                int intValue15 = ((Number) o1).intValue();
                if ((intValue15 & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1035296203, intValue15, -1, "com.prirozo.app.ui.settings.GutBrainWeekDetailContent.<anonymous>.<anonymous> (GutBrainTrainingScreen.kt:785)");
                    }
                    // No bar in this class wraps index 14, so it appears only where an instance is
                    // built directly with that index.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ComposableSingletons.lambda12, composer15, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) o;
                int intValue16 = ((Number) o1).intValue();
                if ((intValue16 & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(795385341, intValue16, -1, "com.prirozo.app.ui.settings.InviteFriendsScreen.<anonymous>.<anonymous> (InviteFriendsScreen.kt:163)");
                    }
                    // Index 15 is also never nested here. Its icon is SettingsComposables.lambda1.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) SettingsComposables.lambda1, composer16, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) o;
                int intValue17 = ((Number) o1).intValue();
                if ((intValue17 & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1321019848, intValue17, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous>.<anonymous> (MoreSettingsScreen.kt:143)");
                    }
                    // Navigation icon for the bar of case 17.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) MoreSettingsComposableSingletons.lambda2, composer17, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) o;
                int intValue18 = ((Number) o1).intValue();
                if ((intValue18 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(296325310, intValue18, -1, "com.prirozo.app.ui.settings.MoreSettingsScreen.<anonymous> (MoreSettingsScreen.kt:140)");
                    }
                    // Title and icon come from the same holder, MoreSettingsComposableSingletons:
                    // lambda1 directly, and lambda2 through the nested case 16.
                    AppBarKt.TopAppBar_GHTll3U((Function2) MoreSettingsComposableSingletons.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1321019848, true, new ScreenLambda(16, this.callback), composer18, 54), null, 0.0F, null, null, null, composer18, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) o;
                int intValue19 = ((Number) o1).intValue();
                if ((intValue19 & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1532623237, intValue19, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous>.<anonymous> (ProfileDetailScreen.kt:226)");
                    }
                    // Uses ProfileComposables.profileLambdaF as its icon and is nested by case 19,
                    // whose title is profileLambdaE from the same holder.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ProfileComposables.profileLambdaF, composer19, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) o;
                int intValue20 = ((Number) o1).intValue();
                if ((intValue20 & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1287508427, intValue20, -1, "com.prirozo.app.ui.settings.ProfileDetailScreen.<anonymous> (ProfileDetailScreen.kt:223)");
                    }
                    // Standard bar with the same flags 390 and mask 250 as case 0, so only the
                    // title and navigation icon are given.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ProfileComposables.profileLambdaE, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1532623237, true, new ScreenLambda(18, this.callback), composer20, 54), null, 0.0F, null, null, null, composer20, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) o;
                int intValue21 = ((Number) o1).intValue();
                if ((intValue21 & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-292493731, intValue21, -1, "com.prirozo.app.ui.settings.ReferencesScreen.<anonymous>.<anonymous> (ReferencesScreen.kt:130)");
                    }
                    // Navigation icon for the bar of case 21, drawn from
                    // SettingsComposables2.lambda2.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) SettingsComposables2.lambda2, composer21, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) o;
                int intValue22 = ((Number) o1).intValue();
                if ((intValue22 & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1210598243, intValue22, -1, "com.prirozo.app.ui.settings.ReferencesScreen.<anonymous> (ReferencesScreen.kt:127)");
                    }
                    // Title is SettingsComposables2.lambda1, and the icon is case 20, which draws
                    // lambda2 from the same holder.
                    AppBarKt.TopAppBar_GHTll3U((Function2) SettingsComposables2.lambda1, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-292493731, true, new ScreenLambda(20, this.callback), composer22, 54), null, 0.0F, null, null, null, composer22, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) o;
                int intValue23 = ((Number) o1).intValue();
                if ((intValue23 & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1481291321, intValue23, -1, "com.prirozo.app.ui.settings.RelaxationHubScreen.<anonymous>.<anonymous> (RelaxationHubScreen.kt:94)");
                    }
                    // Navigation icon for the bar of case 23, using
                    // RelaxationHubLambdas.breathLambda.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) RelaxationHubLambdas.breathLambda, composer23, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) o;
                int intValue24 = ((Number) o1).intValue();
                if ((intValue24 & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1570490177, intValue24, -1, "com.prirozo.app.ui.settings.RelaxationHubScreen.<anonymous> (RelaxationHubScreen.kt:91)");
                    }
                    // Bar with title RelaxationHubLambdas.introLambda and nested case 22. The
                    // remember key 1481291321 is that case's trace identifier.
                    AppBarKt.TopAppBar_GHTll3U((Function2) RelaxationHubLambdas.introLambda, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1481291321, true, new ScreenLambda(22, this.callback), composer24, 54), null, 0.0F, null, null, null, composer24, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) o;
                int intValue25 = ((Number) o1).intValue();
                if ((intValue25 & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-733485399, intValue25, -1, "com.prirozo.app.ui.settings.AvatarPickerDialog.<anonymous> (SettingsScreen.kt:1474)");
                    }
                    // Cases 24 and 25 draw a TextButton whose content is the row-scoped
                    // three-argument form, hence the cast to Function3. Mask 510 sets bits 1 to 8,
                    // so only onClick and content are supplied. Flags 805306368, which is 3 shl
                    // 28, describe the content slot only.
                    ButtonKt.TextButton(this.callback, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.lambdaA17, composer25, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) o;
                int intValue26 = ((Number) o1).intValue();
                if ((intValue26 & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-117459735, intValue26, -1, "com.prirozo.app.ui.settings.PlanProgressAdjustmentDialog.<anonymous> (SettingsScreen.kt:174)");
                    }
                    // Same as case 24 but with content ComposableLambdas.lambdaA02. Each instance
                    // has a single callback, so two buttons that need different actions need two
                    // instances with different callbacks.
                    ButtonKt.TextButton(this.callback, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.lambdaA02, composer26, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) o;
                int intValue27 = ((Number) o1).intValue();
                if ((intValue27 & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-937192175, intValue27, -1, "com.prirozo.app.ui.tolerance.ToleranceProfileScreen.<anonymous>.<anonymous> (ToleranceProfileScreen.kt:118)");
                    }
                    // Icon from ToleranceProfileLambdas.icon. This case is nested by the default
                    // branch.
                    IconButtonKt.IconButton(this.callback, null, false, null, null, (Function2) ToleranceProfileLambdas.icon, composer27, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for index 27 and for any index without its own case, negative ones too.
                // It draws the tolerance-profile bar with case 26 as its icon.
                Composer composer28 = (Composer) o;
                int intValue28 = ((Number) o1).intValue();
                if ((intValue28 & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1306606923, intValue28, -1, "com.prirozo.app.ui.tolerance.ToleranceProfileScreen.<anonymous> (ToleranceProfileScreen.kt:115)");
                    }
                    // The remember key -937192175 matches the trace identifier of case 26, the
                    // same key pairing used by every other bar in this class.
                    AppBarKt.TopAppBar_GHTll3U((Function2) ToleranceProfileLambdas.title, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-937192175, true, new ScreenLambda(26, this.callback), composer28, 54), null, 0.0F, null, null, null, composer28, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // As in every branch, Unit is returned whether the bar was drawn or skipped. The
                // only effect is the UI emitted into the composer.
                return Unit.INSTANCE;
        }
    }
}

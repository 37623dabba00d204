/*
 * Renders one of thirty small Compose pieces, mostly back-arrow icon buttons, text or filled
 * buttons and top app bars, chosen by an integer variant and all wired to one click callback.
 * Compose calls invoke with the current Composer and a change bitmask. Each branch first decides
 * whether its group may be skipped, then brackets its work with optional trace start and end
 * events, and emits one call. The top-bar variants 1, 9, 15, 23 and 28 create a new instance of
 * this class with the matching icon variant 0, 8, 14, 22 or 27 and the same callback, and pass it
 * to TopAppBar as the navigation icon. Both fields are final and only read, so one instance can be
 * invoked on every recomposition.
 */
package app.ui.achievements;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.i18n.Localizer;

import app.ui.assessment.AssessmentResultLambdas;
import app.ui.assessment.WeeklyAssessmentLambdas;

import app.ui.auth.ForgotPasswordLambdas;

import app.ui.challenge.ChallengeComposables;
import app.ui.challenge.ComposableSingletons;

import app.ui.common.ColorUtils;

import app.ui.components.TopBarLambdas;

import app.ui.food.ComposableSingletons$AIFoodQueryScreenKt;
import app.ui.food.FoodPhotoRecognizeScreenKt;

import app.history.ui.HistoryComposables;

import app.ui.knowledge.KnowledgeHubLambdas;

import app.ui.logging.BackArrowIcon;
import app.ui.logging.LoggingComposables;
import app.ui.logging.MealLogLambdas;

import app.ui.membership.MembershipComposables;

import app.ui.privacy.PrivacyConsentLambdas;

import app.ui.progress.WeeklyComposableSingletons;

import app.ui.recipes.AiResultScreenLambdas;

import app.ui.settings.AboutBackIconLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Works as a two-argument composable lambda: Compose passes a Composer and an Int change mask and
 * expects Unit back. One class serves many call sites by switching on variant, so each instance is
 * one specific piece of UI bound to one callback.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 map to explicit cases. Any other value,
     * including 29 and negatives, falls to the default branch, which draws the About screen back
     * icon.
     */
    public final int variant;
    /**
     * Forwarded unchanged as the onClick of whichever button the branch emits. Top-bar branches
     * hand it to the nested instance they create, so their navigation icon fires this same
     * callback.
     */
    public final Function0 onClick;

    /**
     * Stores both arguments without checks. A variant outside 0–28 is not rejected; it selects the
     * default branch.
     */
    public ScreenContentLambda(int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
    }

    /**
     * o1 must be the Composer and o2 the change mask boxed as a Number; other types fail the casts
     * with ClassCastException. Every branch returns Unit.INSTANCE, because the lambda produces UI
     * through the composer, not a value.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        // The low two bits of the mask equal 2 when no forced recomposition was requested and
        // nothing this lambda reads has changed. Only then, and only if the composer reports it is
        // skipping, may the body be left out. With a low-bit value of 0, 1 or 3 the body runs
        // whatever getSkipping() returns.
        if ((i & 3) != 2 || !it.getSkipping()) {
            // Trace events are recorded only while a trace is in progress. The end call below sits
            // behind the same check, so starts and ends are issued under the same condition and
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1167817456, i, -1, "com.prirozo.app.ui.achievements.AchievementsScreen.<anonymous>.<anonymous> (AchievementsScreen.kt:164)");
            }
            
            
            // IconButton has five parameters before the composer. Default mask 30 (0b11110) sets
            // bits 1–4, so modifier, enabled, colors and interaction source come from IconButton's
            // own defaults and only the callback and the icon content from this call are used.
            // 196608 is 3 << 16, the change flag marking the sixth argument, the icon content, as
            // static.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) AchievementsLambdas.backIconLambda, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Tells the composer to keep what this group emitted last time and move past it, so
            // the icon button stays on screen without running the body again.
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            // Top bar for the achievements screen. Its navigation icon is branch 0 bound to the
            // same callback.
            case 1: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        // This is the same skip test as branch 0, written the other way round. Here the skip
        // happens when both conditions hold; there the body runs when either one fails. The two
        // forms are equivalent.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2146423702, intValue, -1, "com.prirozo.app.ui.achievements.AchievementsScreen.<anonymous> (AchievementsScreen.kt:161)");
            }
            // Top bar on the surface color, with variant 0 as its navigation icon
            AppBarKt.TopAppBar_GHTll3U((Function2) AchievementsLambdas.titleLambda, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1167817456, true, new ScreenContentLambda(0, onClick),
                            composer, 54), null, 0.0f, null,
                    TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(
                            MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                            0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30),
                    null, composer,
                    390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
            case 2: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(533245119, i, -1, "com.prirozo.app.ui.assessment.AssessmentResultScreen.<anonymous>.<anonymous> (AssessmentResultScreen.kt:108)");
            }
            // Back icon button for the assessment result screen. The flow and masks are those of
            // branch 0; only the icon lambda and trace key differ.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) AssessmentResultLambdas.resultLambda2, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 3: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-644941133, i, -1, "com.prirozo.app.ui.assessment.WeeklyAssessmentScreen.<anonymous>.<anonymous> (WeeklyAssessmentScreen.kt:96)");
            }
            // Back icon button for the weekly assessment screen, drawn with
            // WeeklyAssessmentLambdas.weeklyLambda1 as its content.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) WeeklyAssessmentLambdas.weeklyLambda1, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 4: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(604640613, intValue, -1, "com.prirozo.app.ui.auth.ForgotPasswordScreen.<anonymous> (ForgotPasswordScreen.kt:302)");
            }
            
            // TextButton takes ten parameters before the composer. Default mask 510 (0b111111110)
            // sets bits 1–8, so modifier, enabled, shape, colors, elevation, border, content
            // padding and interaction source come from its defaults. 805306368 is 3 << 28 and
            // marks the tenth argument, the row content lambda, as static.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ForgotPasswordLambdas.label, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 5: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1322602769, i, -1, "com.prirozo.app.VersionUpdateDialogs.<anonymous> (App.kt:154)");
            }
            
            // Branches 5, 6 and 7 differ only in their trace key and in which ButtonContentHolder
            // content they show. Each instance carries one callback, so giving the three buttons
            // different actions takes three instances with different callbacks.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, com.prirozo.app.ButtonContentHolder.primaryContent, it, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 6: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1867475343, i, -1, "com.prirozo.app.VersionUpdateDialogs.<anonymous> (App.kt:157)");
            }
            
            // Same TextButton call and masks as branch 5, showing the secondary content.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, com.prirozo.app.ButtonContentHolder.secondaryContent, it, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 7: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) == 2 && it.getSkipping()) {
            it.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1045176408, i, -1, "com.prirozo.app.VersionUpdateDialogs.<anonymous> (App.kt:169)");
            }
            
            // Same TextButton call and masks as branch 5, showing the tertiary content.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, com.prirozo.app.ButtonContentHolder.tertiaryContent, it, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 8: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1972936998, i, -1, "com.prirozo.app.ui.challenge.ChallengeHistoryScreen.<anonymous>.<anonymous> (ChallengeHistoryScreen.kt:151)");
            }
            
            // Navigation icon used by branch 9. The key 1972936998 in its trace call is the one
            // branch 9 passes to rememberComposableLambda.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) ChallengeComposables.lambdaTwo, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 9: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-78231200, intValue, -1, "com.prirozo.app.ui.challenge.ChallengeHistoryScreen.<anonymous> (ChallengeHistoryScreen.kt:148)");
            }
            
            // Default mask 250 (0b11111010) sets bits 1 and 3–7, so only the title and the
            // navigation icon come from this call. Colors, unlike branch 1, stay at TopAppBar's
            // defaults. The icon is a fresh instance of variant 8 with the same callback.
            AppBarKt.TopAppBar_GHTll3U((Function2) ChallengeComposables.lambdaOne, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            1972936998, true, new ScreenContentLambda(8, onClick),

                            composer, 54), null, 0.0f, null, null, null, composer,
                    390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 10: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(811152255, intValue, -1, "com.prirozo.app.ui.challenge.FoodSwapDialog.<anonymous> (ChallengeScreen.kt:1037)");
            }
            
            // Text button whose label is ComposableSingletons.lambda37. It uses the same
            // ten-parameter masks as branch 4.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda37, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 11: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1388365623, intValue, -1, "com.prirozo.app.ui.components.AppTopBar.<anonymous> (AppTopBar.kt:30)");
            }
            
            // Back icon for the shared AppTopBar. Its skip test uses the "== 2 &&" form of the
            // top-bar branches, which gives the same result as the "!= 2 ||" form.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) TopBarLambdas.backIconLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 12: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-45393066, i, -1, "com.prirozo.app.ui.food.AIFoodQueryContent.<anonymous>.<anonymous> (AIFoodQueryScreen.kt:200)");
            }
            
            // Back icon for the AI food query content, drawn with
            // ComposableSingletons$AIFoodQueryScreenKt.lambda2.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) ComposableSingletons$AIFoodQueryScreenKt.lambda2, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 13: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-974224510, intValue, -1, "com.prirozo.app.ui.food.FoodPhotoRecognizeScreen.<anonymous> (FoodPhotoRecognizeScreen.kt:495)");
            }
            // Hands the whole top bar to foodPhotoTopBar with the callback. A change mask of 0
            // gives the callee no stability hints, so it does its own change checks on the
            // callback.
            FoodPhotoRecognizeScreenKt.foodPhotoTopBar(onClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 14: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1124554051, i, -1, "com.prirozo.app.ui.history.LogHistoryScreen.<anonymous>.<anonymous> (LogHistoryScreen.kt:77)");
            }
            
            // Navigation icon used by branch 15. It is drawn with HistoryComposables.backIcon, and
            // its trace key -1124554051 matches the key branch 15 remembers it under.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) HistoryComposables.backIcon, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 15: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-879439241, intValue, -1, "com.prirozo.app.ui.history.LogHistoryScreen.<anonymous> (LogHistoryScreen.kt:74)");
            }
            
            // History top bar built like branch 9: mask 250 keeps default colors, and the
            // navigation icon is variant 14 bound to this instance's callback.
            AppBarKt.TopAppBar_GHTll3U((Function2) HistoryComposables.topBar, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            -1124554051, true, new ScreenContentLambda(14, onClick),

                            composer, 54), null, 0.0f, null, null, null, composer,
                    390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 16: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1167390021, i, -1, "com.prirozo.app.ui.knowledge.KnowledgeHubScreen.<anonymous>.<anonymous> (KnowledgeHubScreen.kt:97)");
            }
            
            // KnowledgeHubLambdas.backIconLambda is passed without a cast. The masks and skip test
            // match the other icon branches.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, KnowledgeHubLambdas.backIconLambda, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 17: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1901581615, i, -1, "com.prirozo.app.ui.logging.BowelLogScreen.<anonymous>.<anonymous> (BowelLogScreen.kt:159)");
            }
            
            // Back icon for the bowel log screen. Its content is the BackArrowIcon singleton
            // rather than a field of a lambdas holder.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, BackArrowIcon.INSTANCE, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 18: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709198956, intValue, -1, "com.prirozo.app.ui.logging.MealDashboardScreen.<anonymous> (MealDashboardScreen.kt:349)");
            }
            // The label is recomputed on every run of this branch by passing a fixed string
            // through Localizer.localize. Default mask 4 (bit 2) lets actionButton supply its
            // third parameter, and change mask 0 gives it no stability hints for text or callback.
            ColorUtils.actionButton(Localizer.localize("\u9910\u98df\u8bb0\u5f55"), onClick, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 19: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1908219876, i, -1, "com.prirozo.app.ui.logging.MealLogScreen.<anonymous>.<anonymous> (MealLogScreen.kt:240)");
            }
            
            // Back icon for the meal log screen, drawn with MealLogLambdas.mealLambda1.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (kotlin.jvm.functions.Function2) MealLogLambdas.mealLambda1, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 20: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-230017937, i, -1, "com.prirozo.app.ui.logging.DormeToScreen.<anonymous>.<anonymous> (DormeToScreen.kt:151)");
            }
            
            // Icon button whose content is LoggingComposables.pickerHeaderLambda. It uses the same
            // masks as the other icon branches.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) LoggingComposables.pickerHeaderLambda, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 21: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-269493741, intValue, -1, "com.prirozo.app.ui.membership.AutoRenewalAgreementDialog.<anonymous> (AutoRenewalManagementScreen.kt:562)");
            }
            
            // Text button in the auto-renewal agreement dialog, labelled by
            // MembershipComposables.paywallLambda01.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, (kotlin.jvm.functions.Function3) MembershipComposables.paywallLambda01, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 22: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(588857991, i, -1, "com.prirozo.app.ui.membership.AutoRenewalManagementScreen.<anonymous>.<anonymous> (AutoRenewalManagementScreen.kt:218)");
            }
            
            // Navigation icon used by branch 23. Its trace key 588857991 is the key branch 23
            // remembers it under.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) MembershipComposables.backIcon, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 23: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1325610689, intValue, -1, "com.prirozo.app.ui.membership.AutoRenewalManagementScreen.<anonymous> (AutoRenewalManagementScreen.kt:215)");
            }
            
            // Auto-renewal management top bar with title MembershipComposables.paywallLambda07. It
            // is built like branch 9, with variant 22 as its navigation icon.
            AppBarKt.TopAppBar_GHTll3U((Function2) MembershipComposables.paywallLambda07, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(
                            588857991, true, new ScreenContentLambda(22, onClick),

                            composer, 54), null, 0.0f, null, null, null, composer,
                    390, 250);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 24: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-611352775, intValue, -1, "com.prirozo.app.ui.privacy.PrivacyConsentGate.<anonymous>.<anonymous> (PrivacyConsentGate.kt:143)");
            }
            // A filled Button instead of a TextButton. Button has the same ten-parameter layout,
            // so the same masks 805306368 and 510 apply. Its content is
            // PrivacyConsentLambdas.primaryButtonLambda.
            ButtonKt.Button(onClick, null, false,
                    null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PrivacyConsentLambdas.primaryButtonLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 25: {
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1609381367, intValue, -1, "com.prirozo.app.ui.privacy.PrivacyConsentGate.<anonymous>.<anonymous> (PrivacyConsentGate.kt:148)");
            }
            // Second button of the privacy consent gate, a TextButton with
            // PrivacyConsentLambdas.dismissLambda as its label. It uses its own trace key
            // 1609381367, distinct from branch 24.
            ButtonKt.TextButton(onClick, null, false,
                    null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PrivacyConsentLambdas.dismissLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
            }
    
            case 26: {
        Composer it = (Composer) o1;
        int i = ((Number) o2).intValue();
        if ((i & 3) != 2 || !it.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1777144042, i, -1, "com.prirozo.app.ui.progress.WeeklyReportScreen.<anonymous>.<anonymous> (WeeklyReportScreen.kt:386)");
            }
            // Back icon for the weekly report screen, drawn with
            // WeeklyComposableSingletons.lambda2.
            IconButtonKt.IconButton(onClick,
                    null, false, null, null, (Function2) WeeklyComposableSingletons.lambda2, it, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
            }
    
            case 27: {
                Composer it = (Composer) o1;
                int i = ((Number) o2).intValue();
                if ((i & 3) != 2 || !it.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-641837324, i, -1, "com.prirozo.app.ui.recipes.AiRecipeResultScreen.<anonymous>.<anonymous> (AiRecipeResultScreen.kt:73)");
                    }
                    // Navigation icon used by branch 28. Its trace key -641837324 is the key
                    // branch 28 passes to rememberComposableLambda.
                    IconButtonKt.IconButton(onClick,
                            null, false, null, null, (Function2) AiResultScreenLambdas.backIconLambda, it, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) o1;
                int intValue = ((Number) o2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-271355526, intValue, -1, "com.prirozo.app.ui.recipes.AiRecipeResultScreen.<anonymous> (AiRecipeResultScreen.kt:64)");
                    }
                    // Recipe result top bar with title AiResultScreenLambdas.titleLambda. It is
                    // built like branch 9, with variant 27 bound to the same callback as its
                    // navigation icon.
                    AppBarKt.TopAppBar_GHTll3U((Function2) AiResultScreenLambdas.titleLambda, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    -641837324, true, new ScreenContentLambda(27, onClick),
                                    composer, 54), null, 0.0f, null, null, null, composer,
                            390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) o1;
                int i = ((Number) o2).intValue();
                if ((i & 3) != 2 || !it.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1708771625, i, -1, "com.prirozo.app.ui.settings.AboutScreen.<anonymous>.<anonymous> (AboutScreen.kt:73)");
                    }
                    // Reached by variant 29 and by any value outside 0–28. It draws an icon button
                    // with AboutBackIconLambda.instance, so an unexpected variant yields this back
                    // icon rather than an error.
                    IconButtonKt.IconButton(onClick,
                            null, false, null, null, AboutBackIconLambda.instance, it, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

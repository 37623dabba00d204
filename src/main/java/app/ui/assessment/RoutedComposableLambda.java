/*
 * A single restart callback that can re-invoke any of twenty composables, from the assessment
 * result screen to the bottom bar and the digest cards, using four captured arguments. Each
 * constructor writes its arguments into the slots first to fourth in its own order and records
 * kind and the caller's changed flags. invoke switches on kind, casts the slots back to the types
 * the chosen composable takes, and calls it with flags forced to recompose. Slot meaning depends
 * on kind, so a constructor and the case it feeds must agree on which slot holds what, or a cast
 * throws ClassCastException.
 */
package app.ui.assessment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.data.payment.SubscriptionPlan;
import com.prirozo.app.data.remote.AICard;
import app.ui.auth.AuthColors;
import app.ui.auth.RegisterScreenKt;
import app.ui.challenge.ChallengeComposables2;
import com.prirozo.app.ui.challenge.ChallengeComposables;
import app.ui.challenge.ChallengeGroup;
import app.ui.components.MembershipGateKt;
import app.ui.components.PaywallReason;
import app.ui.food.FoodPhotoRecognizeScreenKt;
import com.prirozo.app.ui.food.FoodPhotoViewModel;
import app.ui.food.FoodSearchScreenKt;
import com.prirozo.app.ui.food.FoodSearchViewModel;
import app.ui.food.AIFoodQueryScreen;
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel;
import app.ui.knowledge.ArticleDetailScreenKt;
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel;
import app.ui.membership.MembershipPaywallScreenKt;
import app.ui.privacy.NavigationHost;
import app.ui.progress.ProgressScreenKt;
import app.ui.settings.BreathingScreensKt;
import app.ui.settings.BreathingTechnique;
import app.ui.settings.EatingOutState;
import app.ui.settings.EatingOutScreenKtKt;
import app.ui.settings.ProfileDetailScreenKt;
import com.prirozo.app.ui.settings.ProfileDetailViewModel;
import app.ui.today.TodayScreenComponents;
import app.ui.today.WeeklyDigestState;
import app.pointer.BottomBarKt;
import com.prirozo.app.ui.assessment.AssessmentResultViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class RoutedComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 18 each have their own case, and any other value
     * reaches DigestStatCell.
     */
    public final int kind;
    /**
     * The four untyped argument slots. What each one holds is fixed per kind by the constructor
     * that wrote it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed flags captured from the original call. invoke sets bit 0x1 before recomputing them.
     */
    public final int flags;

    /**
     * Fixed to kind 1. The slots first to fourth match ResultContent's parameters in order, which
     * case 1 reads back.
     */
    public RoutedComposableLambda(final AssessmentResultUiState uiState, final Modifier modifier, final Function0 onShare, final Function0 onRetry, final int i) {
        this.kind = 1;
        this.first = uiState;
        this.second = modifier;
        this.third = onShare;
        this.fourth = onRetry;
        this.flags = i;
    }

    /**
     * Writes second, third, fourth and first in argument order, and takes kind from the last
     * argument, so several cases share this constructor. For example, case 17 then reads its first
     * argument as the view model and its fourth as onBack, whatever the parameter names say.
     */
    public RoutedComposableLambda(final Object viewModel, final Function0 musicTrackSection, final Function0 sleepMissionEntries, final Function0 timerHistoryHeader, final int i, final int i2) {
        this.kind = i2;
        this.second = viewModel;
        this.third = musicTrackSection;
        this.fourth = sleepMissionEntries;
        this.first = timerHistoryHeader;
        this.flags = i;
    }

    /**
     * Writes fourth, first, third and second in argument order. For case 10, this means the fourth
     * argument becomes the plan, the third onDismiss, the first onConfirm and the second onCancel.
     */
    public RoutedComposableLambda(final Object subscriptionPlanOptions, final Object activeSubscriptionCheckoutPlan, final Function0 onAutoRenewalDialogDismiss, final Object currentMembership, final int i, final int i2) {
        this.kind = i2;
        this.fourth = subscriptionPlanOptions;
        this.first = activeSubscriptionCheckoutPlan;
        this.third = onAutoRenewalDialogDismiss;
        this.second = currentMembership;
        this.flags = i;
    }

    /**
     * Writes third, fourth, first and second. Java picks among the three six-argument constructors
     * by static argument types. If the second to fourth arguments are all Function0, the viewModel
     * constructor wins. If only the third is, the subscriptionPlanOptions constructor wins.
     * Otherwise this one is chosen. Each of them fills the slots differently, so a changed
     * argument type can move values into other slots.
     */
    public RoutedComposableLambda(final Object onSelect, final Object onTip, final Object tipped, final Object history, final int i, final int i2) {
        this.kind = i2;
        this.third = onSelect;
        this.fourth = onTip;
        this.first = tipped;
        this.second = history;
        this.flags = i;
    }

    /**
     * Fixed to kind 5. Writes fourth, third, first and second, which is exactly the order case 5
     * reads them.
     */
    public RoutedComposableLambda(final String coachName, final Function0 openPlanComposer, final Modifier.Companion modifier3, final PaywallReason messageContent, final int i) {
        this.kind = 5;
        this.fourth = coachName;
        this.third = openPlanComposer;
        this.first = modifier3;
        this.second = messageContent;
        this.flags = i;
    }

    /**
     * Fixed to kind 18. The digest goes into first, the modifier into second, and the two
     * callbacks into third and fourth.
     */
    public RoutedComposableLambda(final WeeklyDigestState digest, final Function0 onOpenProfile, final Function0 onOpenProgress, final Modifier.Companion modifier2, final int i) {
        this.kind = 18;
        this.first = digest;
        this.third = onOpenProfile;
        this.fourth = onOpenProgress;
        this.second = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                final int $changed;
                // updateChangedFlags(flags | 0x1) forces the composable to run instead of skipping
                // when it is restarted. Every case below computes $changed the same way.
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onShare = (Function0) this.first;
                AssessmentResultViewModel viewModel = (AssessmentResultViewModel) this.second;
                // Slots reach AssessmentResultScreen in the order third, fourth, first, second,
                // with second cast to the view model.
                AssessmentResultScreenKt.AssessmentResultScreen((Function0) this.third, (Function0) this.fourth, onShare, viewModel, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onShare = (Function0) this.third;
                Function0 onRetry = (Function0) this.fourth;
                AssessmentResultUiState uiState = (AssessmentResultUiState) this.first;
                Modifier modifier = (Modifier) this.second;
                AssessmentResultScreenKt.ResultContent(uiState, modifier, onShare, onRetry, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String inviteCode = (String) this.third;
                final Object inviteEnabled = (Object) this.fourth;
                final AuthColors colors = (AuthColors) this.first;
                final Object onInviteCodeChange = (Object) this.second;
                // The fourth slot must hold a Boolean and the second a Function1, or the cast
                // throws here.
                RegisterScreenKt.RegisterInviteCodeArea(inviteCode, (Boolean) inviteEnabled, colors, (Function1) onInviteCodeChange, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final ChallengeGroup group = (ChallengeGroup) this.fourth;
                final Object label = (Object) this.first;
                final Object onDismiss = (Object) this.third;
                final Object onConfirm = (Object) this.second;
                // label in first is cast to String. onDismiss in third must be a
                // Function0 and onConfirm in second a Function1.
                ChallengeComposables.FoodSwapDialog(group, (String) label, (Function0) onDismiss, (Function1) onConfirm, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 4: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final Function1 onGroupAction = (Function1) this.first;
                final Boolean editable = (Boolean) this.second;
                final List<?> groups;
                groups = (List<?>) this.third;
                final Map<String, Boolean> groupStates;
                // The unchecked cast to Map<String, Boolean> is not verified at runtime because of
                // erasure. A map with other key or value types passes here, and only a later use
                // of its entries can fail.
                groupStates = (Map<String, Boolean>) this.fourth;
                ChallengeComposables2.ChallengeGroupList(editable, (Map) groupStates, onGroupAction, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 5: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String featureName = (String) this.fourth;
                final Function0 onUpgrade = (Function0) this.third;
                // The cast is to Modifier.Companion, not Modifier, so only the bare companion fits
                // this slot. Any chained modifier would fail the cast.
                final Modifier.Companion modifier = (Modifier.Companion) this.first;
                final PaywallReason reason = (PaywallReason) this.second;
                MembershipGateKt.MembershipUpgradeCard(featureName, onUpgrade, modifier, reason, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 6: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String secondaryText = (String) this.first;
                final Object onAction = (Object) this.second;
                final Object card = (Object) this.third;
                final String primaryText = (String) this.fourth;
                // The card comes from third, the two strings from fourth and first, and the
                // Function1 action from second. The argument order to AICardBubble differs from
                // the slot order.
                AIFoodQueryScreen.AICardBubble((AICard) card, primaryText, secondaryText, (Function1) onAction, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 7: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function2 picker = (Function2) this.first;
                Function0 onShowPicker = (Function0) this.third;
                FoodPhotoViewModel viewModel2 = (FoodPhotoViewModel) this.second;
                Function0 onSearch = (Function0) this.fourth;
                // first must be a Function2 and is passed third. third and fourth supply the two
                // Function0 arguments, and second supplies the view model.
                FoodPhotoRecognizeScreenKt.FoodPhotoRecognizeScreen(onShowPicker, onSearch, picker, viewModel2, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onBack = (Function0) this.third;
                FoodSearchViewModel viewModel2 = (FoodSearchViewModel) this.second;
                Function1 onLog = (Function1) this.first;
                Function0 tab = (Function0) this.fourth;
                // fourth is passed second, and first, cast to Function1, is passed third.
                FoodSearchScreenKt.FoodSearchScreen(onBack, tab, onLog, viewModel2, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onBack = (Function0) this.third;
                ArticleAudioViewModel viewModel2 = (ArticleAudioViewModel) this.second;
                ArticleDetailViewModel viewModel3 = (ArticleDetailViewModel) this.first;
                Function0 onSimilarArticle = (Function0) this.fourth;
                // first holds the article view model and second the audio view model. They are
                // passed in that order after the two callbacks.
                ArticleDetailScreenKt.ArticleDetailScreen(onBack, onSimilarArticle, viewModel3, viewModel2, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            case 10: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final SubscriptionPlan subscriptionPlan = (SubscriptionPlan) this.second;
                final Function0 onDismiss = (Function0) this.third;
                final Function0 onConfirm = (Function0) this.fourth;
                final Function0 onCancel = (Function0) this.first;
                // Passes second, third, fourth, first.
                MembershipPaywallScreenKt.autoRenewalCheckoutConfirmationDialog(subscriptionPlan, onDismiss, onConfirm, onCancel, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 11: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String selectedTab = (String) this.fourth;
                final Object onCenterAction = (Object) this.third;
                final Modifier modifier = (Modifier) this.second;
                final Function1 onTabSelected = (Function1) this.first;
                // The callback in first is passed second. The centre action in third is cast to
                // Function0.
                BottomBarKt.priroZoBottomBar(selectedTab, onTabSelected, (Function0) onCenterAction, modifier, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 12: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onOpenToday = (Function0) this.third;
                Function0 onOpenKnowledge = (Function0) this.fourth;
                Function0 onOpenProgress = (Function0) this.first;
                Function0 onOpenAssessment = (Function0) this.second;
                // Four Function0 arguments resolve to the viewModel constructor. That constructor
                // stores its arguments in second, third, fourth and first, so this call receives
                // its arguments in the order second, third, fourth, first.
                NavigationHost.Content(onOpenToday, onOpenKnowledge, onOpenProgress, onOpenAssessment, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 13: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final List<?> anxietyValues = (List<?>) this.third;
                final List<?> stressValues = (List<?>) this.fourth;
                final Map<?, ?> insomniaValues = (Map<?, ?>) this.first;
                final Modifier.Companion modifier = (Modifier.Companion) this.second;
                // first must be a Map, and third and fourth must be Lists. These raw casts do not
                // check element types.
                ProgressScreenKt.MoodStressTrendCard((List) anxietyValues, (List) stressValues, (Map) insomniaValues, modifier, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 14: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onFinish = (Function0) this.fourth;
                final BreathingTechnique technique = (BreathingTechnique) this.second;
                final Function0 onBack = (Function0) this.third;
                final Function0 onRestart = (Function0) this.first;
                // second holds the technique, and the callbacks follow in the order third, fourth,
                // first.
                BreathingScreensKt.BreathingExerciseContent(technique, onBack, onFinish, onRestart, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 15: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final List<?> scenes = (List<?>) this.third;
                final Object onSceneClick = (Object) this.first;
                final Modifier modifier2 = (Modifier) this.second;
                final EatingOutState accountState = (EatingOutState) this.fourth;
                // third is the scene list, fourth the state, first the click callback cast to
                // Function1, and second the modifier.
                EatingOutScreenKtKt.SceneGrid((List) scenes, accountState, (Function1) onSceneClick, modifier2, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 16: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final ImageVector icon = (ImageVector) this.fourth;
                final Function0 onClick = (Function0) this.third;
                final Modifier modifier3 = (Modifier) this.second;
                final String text = (String) this.first;
                // first must be a String and fourth an ImageVector. A null in either slot passes
                // its cast unchanged.
                ProfileDetailScreenKt.QuickActionButton(icon, text, onClick, modifier3, (Composer) composer, $changed);
                return Unit.INSTANCE;
            }
            case 17: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                Function0 onBack = (Function0) this.first;
                ProfileDetailViewModel viewModel4 = (ProfileDetailViewModel) this.second;
                Function0 onNavigate = (Function0) this.third;
                Function0 onLogout = (Function0) this.fourth;
                // Passes third, fourth, first, then second as the view model.
                ProfileDetailScreenKt.ProfileDetailScreen(onNavigate, onLogout, onBack, viewModel4, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final WeeklyDigestState digest = (WeeklyDigestState) this.first;
                final Function0 onOpenProgress = (Function0) this.fourth;
                final Modifier.Companion modifier = (Modifier.Companion) this.second;
                final Function0 onOpenProfile = (Function0) this.third;
                // Passes first, third, fourth, second, the order in which the kind-18 constructor
                // took its arguments, so digest, both callbacks and modifier arrive as given.
                TodayScreenComponents.WeeklyDigestCard(digest, onOpenProfile, onOpenProgress, modifier, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
            default: {
                final int $changed;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final String label = (String) this.first;
                final Modifier modifier4 = (Modifier) this.second;
                // Any kind outside 0 to 18 lands here. third and fourth fill the first two string
                // parameters, first supplies the label and second the modifier.
                TodayScreenComponents.DigestStatCell((String) this.third, (String) this.fourth, label, modifier4, (Composer) composer, $changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}

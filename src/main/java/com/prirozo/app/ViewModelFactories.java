/*
 * Holds one view-model provider for each of 45 view models and exposes them as a map keyed by
 * fully qualified class name. Each provider is a ViewModelSwitchingProvider that shares this
 * object and the application component and differs only by an integer id, and that id chooses
 * which constructor its get() runs. The SavedStateHandle passed to the constructor is kept here so
 * the providers that need it can read it when they build a view model. No view model is registered
 * for assisted creation, so that map is empty.
 */
package com.prirozo.app;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Raw Map and Provider types are used throughout, so the generic checks are silenced for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelFactories extends ViewModelComponentBase {
  // Shared by every provider of this instance, so view models built through the same instance that
  // take a handle all get this one; in ViewModelSwitchingProvider only ids 0, 3 and 37 read it.
  public final SavedStateHandle savedStateHandle;

  // Each provider field below is paired with an id in the constructor and with one key in
  // getHiltViewModelMap; all three must name the same view model, or a lookup by class name builds
  // a different class.
  public final ViewModelSwitchingProvider aIFoodQueryViewModelProvider;

  public final ViewModelSwitchingProvider achievementsViewModelProvider;

  public final ViewModelSwitchingProvider articleAudioViewModelProvider;

  public final ViewModelSwitchingProvider articleDetailViewModelProvider;

  public final ViewModelSwitchingProvider assessmentResultViewModelProvider;

  public final ViewModelSwitchingProvider audioPlayerViewModelProvider;

  public final ViewModelSwitchingProvider authViewModelProvider;

  public final ViewModelSwitchingProvider autoRenewalViewModelProvider;

  public final ViewModelSwitchingProvider breathingAnalyticsViewModelProvider;

  public final ViewModelSwitchingProvider challengeHistoryViewModelProvider;

  public final ViewModelSwitchingProvider challengeViewModelProvider;

  public final ViewModelSwitchingProvider changePasswordViewModelProvider;

  public final ViewModelSwitchingProvider coachmarkViewModelProvider;

  public final ViewModelSwitchingProvider customerSupportViewModelProvider;

  public final ViewModelSwitchingProvider deleteAccountViewModelProvider;

  public final ViewModelSwitchingProvider exportHealthReportViewModelProvider;

  public final ViewModelSwitchingProvider featureTourViewModelProvider;

  public final ViewModelSwitchingProvider feedbackViewModelProvider;

  public final ViewModelSwitchingProvider foodPhotoViewModelProvider;

  public final ViewModelSwitchingProvider foodSearchViewModelProvider;

  public final ViewModelSwitchingProvider gBTAudioTokenViewModelProvider;

  public final ViewModelSwitchingProvider gutBrainTrainingViewModelProvider;

  public final ViewModelSwitchingProvider homeCoachmarkViewModelProvider;

  public final ViewModelSwitchingProvider inviteFriendsViewModelProvider;

  public final ViewModelSwitchingProvider journeyReminderViewModelProvider;

  public final ViewModelSwitchingProvider kOLViewModelProvider;

  public final ViewModelSwitchingProvider knowledgeHubViewModelProvider;

  public final ViewModelSwitchingProvider logHistoryViewModelProvider;

  public final ViewModelSwitchingProvider logHubViewModelProvider;

  public final ViewModelSwitchingProvider loggingViewModelProvider;

  public final ViewModelSwitchingProvider mealDashboardViewModelProvider;

  public final ViewModelSwitchingProvider membershipGateViewModelProvider;

  public final ViewModelSwitchingProvider membershipViewModelProvider;

  public final ViewModelSwitchingProvider notificationCenterViewModelProvider;

  public final ViewModelSwitchingProvider onboardingViewModelProvider;

  public final ViewModelSwitchingProvider profileDetailViewModelProvider;

  public final ViewModelSwitchingProvider progressViewModelProvider;

  public final ViewModelSwitchingProvider recipeDetailViewModelProvider;

  public final ViewModelSwitchingProvider recipesViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider todayVIPBannerViewModelProvider;

  public final ViewModelSwitchingProvider todayViewModelProvider;

  public final ViewModelSwitchingProvider toleranceProfileViewModelProvider;

  public final ViewModelSwitchingProvider weeklyAssessmentViewModelProvider;

  public final ViewModelSwitchingProvider weeklyReportViewModelProvider;

  // All 45 providers are created here, but no view model is: each provider only records its id and
  // calls a constructor when its get() runs.
  public ViewModelFactories(ApplicationComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam) {
    // Assigned before the providers are created; they keep a reference to this object and read
    // savedStateHandle from it later, inside get().
    this.savedStateHandle = savedStateHandleParam;
    // Ids run 0 through 44 in the character order of the view models' simple names, uppercase
    // before lowercase, so AIFoodQuery (0) precedes Achievements (1) and TodayVIPBanner (40)
    // precedes Today (41); inserting a view model in this order shifts every later id, and the
    // switch cases in ViewModelSwitchingProvider must shift with it.
    this.aIFoodQueryViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 0);
    this.achievementsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 1);
    this.articleAudioViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 2);
    this.articleDetailViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 3);
    this.assessmentResultViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 4);
    this.audioPlayerViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 5);
    this.authViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 6);
    this.autoRenewalViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 7);
    this.breathingAnalyticsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 8);
    this.challengeHistoryViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 9);
    this.challengeViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 10);
    this.changePasswordViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 11);
    this.coachmarkViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 12);
    this.customerSupportViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 13);
    this.deleteAccountViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 14);
    this.exportHealthReportViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 15);
    this.featureTourViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 16);
    this.feedbackViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 17);
    this.foodPhotoViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 18);
    this.foodSearchViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 19);
    this.gBTAudioTokenViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 20);
    this.gutBrainTrainingViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 21);
    this.homeCoachmarkViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 22);
    this.inviteFriendsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 23);
    this.journeyReminderViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 24);
    this.kOLViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 25);
    this.knowledgeHubViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 26);
    this.logHistoryViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 27);
    this.logHubViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 28);
    this.loggingViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 29);
    this.mealDashboardViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 30);
    this.membershipGateViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 31);
    this.membershipViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 32);
    this.notificationCenterViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 33);
    this.onboardingViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 34);
    this.profileDetailViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 35);
    this.progressViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 36);
    this.recipeDetailViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 37);
    this.recipesViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 38);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 39);
    this.todayVIPBannerViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 40);
    this.todayViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 41);
    this.toleranceProfileViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 42);
    this.weeklyAssessmentViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 43);
    // Id 44 is the last, and the switch in ViewModelSwitchingProvider ends at case 44; a new
    // provider would need id 45 and a new case there, or its get() throws AssertionError.
    this.weeklyReportViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 44);
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Empty and immutable, so any lookup in it finds nothing and nothing can be added to it.
    return ImmutableMap.of();
  }

  // Maps each view model's class name to the provider that creates it.
  @Override
  public final Map getHiltViewModelMap() {
    // A fresh map is built on every call, while the provider objects it holds are the same fields
    // each time; 45 is only a capacity hint matching the puts below and does not limit the entry
    // count.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
    // Keys are class names written as strings and must equal each class's getName() exactly, so a
    // renamed or moved view model needs its string changed here as well.
    builder.put("com.prirozo.app.ui.food.AIFoodQueryViewModel", aIFoodQueryViewModelProvider);
    builder.put("com.prirozo.app.ui.achievements.AchievementsViewModel", achievementsViewModelProvider);
    builder.put("com.prirozo.app.ui.knowledge.ArticleAudioViewModel", articleAudioViewModelProvider);
    builder.put("com.prirozo.app.ui.knowledge.ArticleDetailViewModel", articleDetailViewModelProvider);
    builder.put("com.prirozo.app.ui.assessment.AssessmentResultViewModel", assessmentResultViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.AudioPlayerViewModel", audioPlayerViewModelProvider);
    // Example: a lookup for com.prirozo.app.ui.auth.AuthViewModel returns authViewModelProvider,
    // whose id 6 makes get() run case 6 and return a new AuthViewModel built from the auth,
    // membership and billing repositories.
    builder.put("com.prirozo.app.ui.auth.AuthViewModel", authViewModelProvider);
    builder.put("com.prirozo.app.ui.membership.AutoRenewalViewModel", autoRenewalViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.BreathingAnalyticsViewModel", breathingAnalyticsViewModelProvider);
    builder.put("com.prirozo.app.ui.challenge.ChallengeHistoryViewModel", challengeHistoryViewModelProvider);
    builder.put("com.prirozo.app.ui.challenge.ChallengeViewModel", challengeViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.ChangePasswordViewModel", changePasswordViewModelProvider);
    builder.put("com.prirozo.app.ui.components.CoachmarkViewModel", coachmarkViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.CustomerSupportViewModel", customerSupportViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.DeleteAccountViewModel", deleteAccountViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.ExportHealthReportViewModel", exportHealthReportViewModelProvider);
    builder.put("com.prirozo.app.ui.onboarding.FeatureTourViewModel", featureTourViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.FeedbackViewModel", feedbackViewModelProvider);
    builder.put("com.prirozo.app.ui.food.FoodPhotoViewModel", foodPhotoViewModelProvider);
    builder.put("com.prirozo.app.ui.food.FoodSearchViewModel", foodSearchViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.GBTAudioTokenViewModel", gBTAudioTokenViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.GutBrainTrainingViewModel", gutBrainTrainingViewModelProvider);
    builder.put("com.prirozo.app.ui.components.HomeCoachmarkViewModel", homeCoachmarkViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.InviteFriendsViewModel", inviteFriendsViewModelProvider);
    builder.put("com.prirozo.app.ui.onboarding.JourneyReminderViewModel", journeyReminderViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.KOLViewModel", kOLViewModelProvider);
    builder.put("com.prirozo.app.ui.knowledge.KnowledgeHubViewModel", knowledgeHubViewModelProvider);
    builder.put("com.prirozo.app.ui.history.LogHistoryViewModel", logHistoryViewModelProvider);
    builder.put("com.prirozo.app.ui.loghub.LogHubViewModel", logHubViewModelProvider);
    builder.put("com.prirozo.app.ui.logging.LoggingViewModel", loggingViewModelProvider);
    builder.put("com.prirozo.app.ui.logging.MealDashboardViewModel", mealDashboardViewModelProvider);
    builder.put("com.prirozo.app.ui.components.MembershipGateViewModel", membershipGateViewModelProvider);
    builder.put("com.prirozo.app.ui.membership.MembershipViewModel", membershipViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.NotificationCenterViewModel", notificationCenterViewModelProvider);
    builder.put("com.prirozo.app.ui.onboarding.OnboardingViewModel", onboardingViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.ProfileDetailViewModel", profileDetailViewModelProvider);
    builder.put("com.prirozo.app.ui.progress.ProgressViewModel", progressViewModelProvider);
    builder.put("com.prirozo.app.ui.recipes.RecipeDetailViewModel", recipeDetailViewModelProvider);
    builder.put("com.prirozo.app.ui.recipes.RecipesViewModel", recipesViewModelProvider);
    builder.put("com.prirozo.app.ui.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.prirozo.app.ui.today.TodayVIPBannerViewModel", todayVIPBannerViewModelProvider);
    builder.put("com.prirozo.app.ui.today.TodayViewModel", todayViewModelProvider);
    builder.put("com.prirozo.app.ui.tolerance.ToleranceProfileViewModel", toleranceProfileViewModelProvider);
    builder.put("com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel", weeklyAssessmentViewModelProvider);
    builder.put("com.prirozo.app.ui.progress.WeeklyReportViewModel", weeklyReportViewModelProvider);
    // buildOrThrow throws IllegalArgumentException when the same class name has been put twice, so
    // a duplicated key fails on the first call instead of one provider replacing another.
    Map map = builder.buildOrThrow();
    // LazyClassKeyMap lets lookups use a Class while the keys stay strings matched on the class
    // name, so building this map loads none of the 45 view-model classes.
    return LazyClassKeyMap.of(map);
  }
}

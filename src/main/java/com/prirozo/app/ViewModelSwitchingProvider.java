/*
 * Builds a new view model on each get() call, picking which one by the integer id fixed at
 * construction. The switch maps ids 0 through 44 to one view-model constructor each. It pulls
 * arguments from the application component's providers and from the application Context held by
 * its context module, and in three cases from the SavedStateHandle stored on the owning
 * ViewModelFactories. ViewModelFactories creates one instance per id and keys them by class name.
 * Nothing here caches a result, so two get() calls on one provider return two distinct objects.
 */
package com.prirozo.app;

import com.prirozo.app.ui.achievements.AchievementsViewModel;
import com.prirozo.app.ui.assessment.AssessmentResultViewModel;
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel;
import com.prirozo.app.ui.auth.AuthViewModel;
import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel;
import com.prirozo.app.ui.challenge.ChallengeViewModel;
import com.prirozo.app.ui.components.CoachmarkViewModel;
import com.prirozo.app.ui.components.HomeCoachmarkViewModel;
import com.prirozo.app.ui.components.MembershipGateViewModel;
import com.prirozo.app.ui.food.AIFoodQueryViewModel;
import com.prirozo.app.ui.food.FoodPhotoViewModel;
import com.prirozo.app.ui.food.FoodSearchViewModel;
import com.prirozo.app.ui.history.LogHistoryViewModel;
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel;
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel;
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel;
import com.prirozo.app.ui.logging.LoggingViewModel;
import com.prirozo.app.ui.logging.MealDashboardViewModel;
import com.prirozo.app.ui.loghub.LogHubViewModel;
import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import com.prirozo.app.ui.membership.MembershipViewModel;
import com.prirozo.app.ui.onboarding.FeatureTourViewModel;
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel;
import com.prirozo.app.ui.onboarding.OnboardingViewModel;
import com.prirozo.app.ui.progress.ProgressViewModel;
import com.prirozo.app.ui.progress.WeeklyReportViewModel;
import com.prirozo.app.ui.recipes.RecipeDetailViewModel;
import com.prirozo.app.ui.recipes.RecipesViewModel;
import com.prirozo.app.ui.settings.AudioPlayerViewModel;
import com.prirozo.app.ui.settings.BreathingAnalyticsViewModel;
import com.prirozo.app.ui.settings.ChangePasswordViewModel;
import com.prirozo.app.ui.settings.CustomerSupportViewModel;
import com.prirozo.app.ui.settings.DeleteAccountViewModel;
import com.prirozo.app.ui.settings.ExportHealthReportViewModel;
import com.prirozo.app.ui.settings.FeedbackViewModel;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;
import com.prirozo.app.ui.settings.InviteFriendsViewModel;
import com.prirozo.app.ui.settings.KOLViewModel;
import com.prirozo.app.ui.settings.NotificationCenterViewModel;
import com.prirozo.app.ui.settings.ProfileDetailViewModel;
import com.prirozo.app.ui.settings.SettingsViewModel;
import com.prirozo.app.ui.today.TodayVIPBannerViewModel;
import com.prirozo.app.ui.today.TodayViewModel;
import com.prirozo.app.ui.tolerance.ToleranceProfileViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;

/**
 * Implemented as a raw Provider, so get() is typed Object; the concrete class it returns is fixed
 * by id alone.
 */
public final class ViewModelSwitchingProvider implements Provider {
  /**
   * Source of every dependency other than the handle and the Context; each case calls get() on its
   * providers at the moment the view model is built, not when this provider is created.
   */
  public final ApplicationComponentImpl singletonImpl;

  /**
   * Only its savedStateHandle field is read, in cases 0, 3 and 37.
   */
  public final ViewModelFactories viewModelCImpl;

  /**
   * Selects the switch case in get(); valid values are 0 through 44, and any other value is
   * accepted here but fails in get().
   */
  public final int id;

  /**
   * Stores its three arguments without checking them, so a null component or an out-of-range id
   * surfaces only when get() runs.
   */
  public ViewModelSwitchingProvider(ApplicationComponentImpl singletonImpl,
      ViewModelFactories viewModelCImpl, int id) {
    this.singletonImpl = singletonImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Each case passes arguments in the exact order of that view model's constructor parameters,
    // so reordering a constructor means reordering the call here.
    switch (id) {
      case 0: // com.prirozo.app.ui.food.AIFoodQueryViewModel
      // The handle comes from the owning ViewModelFactories, so view models built through the same
      // factory instance share one handle; here it is the fifth of six arguments.
      return new AIFoodQueryViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonImpl.challengeRepositoryProvider.get());

      case 1: // com.prirozo.app.ui.achievements.AchievementsViewModel
      // Receives the meal, dormeTo and bowel DAOs directly beside the repositories; the same three
      // DAOs also go to the ExportHealthReport, LogHub and Today cases.
      return new AchievementsViewModel(singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.bowelLogDaoProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.achievementServiceProvider.get());

      case 2: // com.prirozo.app.ui.knowledge.ArticleAudioViewModel
      // The Context is the application one from the context module, not an activity's.
      return new ArticleAudioViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 3: // com.prirozo.app.ui.knowledge.ArticleDetailViewModel
      // The handle comes first here, unlike case 0 where it is fifth; its position follows each
      // constructor's parameter list.
      return new ArticleDetailViewModel(viewModelCImpl.savedStateHandle, singletonImpl.contentRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.contentAnalyticsRepositoryProvider.get());

      case 4: // com.prirozo.app.ui.assessment.AssessmentResultViewModel
      // assessmentRepositoryProvider feeds five cases: 4, 34, 36, 43 and 44.
      return new AssessmentResultViewModel(singletonImpl.assessmentRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 5: // com.prirozo.app.ui.settings.AudioPlayerViewModel
      // Cases 5 and 12 take nothing but the application Context.
      return new AudioPlayerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 6: // com.prirozo.app.ui.auth.AuthViewModel
      return new AuthViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.billingRepositoryProvider.get());

      case 7: // com.prirozo.app.ui.membership.AutoRenewalViewModel
      // The only case that reads autoRenewalRepositoryProvider.
      return new AutoRenewalViewModel(singletonImpl.autoRenewalRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get());

      case 8: // com.prirozo.app.ui.settings.BreathingAnalyticsViewModel
      // The content analytics repository alone; it is also passed in cases 3, 20 and 21.
      return new BreathingAnalyticsViewModel(singletonImpl.contentAnalyticsRepositoryProvider.get());

      case 9: // com.prirozo.app.ui.challenge.ChallengeHistoryViewModel
      return new ChallengeHistoryViewModel(singletonImpl.challengeRepositoryProvider.get(), singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 10: // com.prirozo.app.ui.challenge.ChallengeViewModel
      return new ChallengeViewModel(singletonImpl.challengeRepositoryProvider.get(), singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 11: // com.prirozo.app.ui.settings.ChangePasswordViewModel
      return new ChangePasswordViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 12: // com.prirozo.app.ui.components.CoachmarkViewModel
      return new CoachmarkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 13: // com.prirozo.app.ui.settings.CustomerSupportViewModel
      return new CustomerSupportViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 14: // com.prirozo.app.ui.settings.DeleteAccountViewModel
      // The only case that receives appDatabaseProvider's value directly; the Context is the last
      // of six arguments.
      return new DeleteAccountViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.appDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 15: // com.prirozo.app.ui.settings.ExportHealthReportViewModel
      return new ExportHealthReportViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.bowelLogDaoProvider.get(), singletonImpl.contentRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 16: // com.prirozo.app.ui.onboarding.FeatureTourViewModel
      return new FeatureTourViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.authRepositoryProvider.get());

      case 17: // com.prirozo.app.ui.settings.FeedbackViewModel
      return new FeedbackViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 18: // com.prirozo.app.ui.food.FoodPhotoViewModel
      // The Context is the last of six arguments; unlike case 19, this case also takes the API
      // service and the auth, membership and logging repositories.
      return new FoodPhotoViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.loggingRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 19: // com.prirozo.app.ui.food.FoodSearchViewModel
      return new FoodSearchViewModel(singletonImpl.contentRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 20: // com.prirozo.app.ui.settings.GBTAudioTokenViewModel
      return new GBTAudioTokenViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.contentAnalyticsRepositoryProvider.get());

      case 21: // com.prirozo.app.ui.settings.GutBrainTrainingViewModel
      // The only case that reads gutBrainProgressRepositoryProvider;
      // gutBrainAudioRepositoryProvider also feeds MainActivity's injector.
      return new GutBrainTrainingViewModel(singletonImpl.membershipRepositoryProvider.get(), singletonImpl.gutBrainAudioRepositoryProvider.get(), singletonImpl.gutBrainProgressRepositoryProvider.get(), singletonImpl.contentAnalyticsRepositoryProvider.get());

      case 22: // com.prirozo.app.ui.components.HomeCoachmarkViewModel
      return new HomeCoachmarkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.authRepositoryProvider.get());

      case 23: // com.prirozo.app.ui.settings.InviteFriendsViewModel
      return new InviteFriendsViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 24: // com.prirozo.app.ui.onboarding.JourneyReminderViewModel
      // dailyReminderSchedulerProvider is read here and in case 39 only.
      return new JourneyReminderViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.dailyReminderSchedulerProvider.get());

      case 25: // com.prirozo.app.ui.settings.KOLViewModel
      return new KOLViewModel(singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 26: // com.prirozo.app.ui.knowledge.KnowledgeHubViewModel
      return new KnowledgeHubViewModel(singletonImpl.contentRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get());

      case 27: // com.prirozo.app.ui.history.LogHistoryViewModel
      return new LogHistoryViewModel(singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 28: // com.prirozo.app.ui.loghub.LogHubViewModel
      return new LogHubViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.bowelLogDaoProvider.get());

      case 29: // com.prirozo.app.ui.logging.LoggingViewModel
      // The only case given the in-app review manager.
      return new LoggingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get(), singletonImpl.inAppReviewManagerProvider.get());

      case 30: // com.prirozo.app.ui.logging.MealDashboardViewModel
      return new MealDashboardViewModel(singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.loggingRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get());

      case 31: // com.prirozo.app.ui.components.MembershipGateViewModel
      // Takes the membership repository alone, the same single argument as case 40.
      return new MembershipGateViewModel(singletonImpl.membershipRepositoryProvider.get());

      case 32: // com.prirozo.app.ui.membership.MembershipViewModel
      // The only case given the payment repository; billing is also passed in cases 6 and 39.
      return new MembershipViewModel(singletonImpl.paymentRepositoryProvider.get(), singletonImpl.billingRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 33: // com.prirozo.app.ui.settings.NotificationCenterViewModel
      // notificationRepositoryProvider feeds this case and case 41.
      return new NotificationCenterViewModel(singletonImpl.notificationRepositoryProvider.get());

      case 34: // com.prirozo.app.ui.onboarding.OnboardingViewModel
      return new OnboardingViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.assessmentRepositoryProvider.get());

      case 35: // com.prirozo.app.ui.settings.ProfileDetailViewModel
      return new ProfileDetailViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 36: // com.prirozo.app.ui.progress.ProgressViewModel
      // The only case that reads healthConnectRepositoryProvider.
      return new ProgressViewModel(singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.healthConnectRepositoryProvider.get(), singletonImpl.assessmentRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 37: // com.prirozo.app.ui.recipes.RecipeDetailViewModel
      // The third and last case that reads savedStateHandle, here as the first argument.
      return new RecipeDetailViewModel(viewModelCImpl.savedStateHandle, singletonImpl.contentRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get());

      case 38: // com.prirozo.app.ui.recipes.RecipesViewModel
      return new RecipesViewModel(singletonImpl.contentRepositoryProvider.get(), singletonImpl.apiServiceProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 39: // com.prirozo.app.ui.settings.SettingsViewModel
      // Nine arguments, including the only read of renewalNotificationSchedulerProvider.
      return new SettingsViewModel(singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.dailyReminderSchedulerProvider.get(), singletonImpl.renewalNotificationSchedulerProvider.get(), singletonImpl.versionCheckRepositoryProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.billingRepositoryProvider.get(), singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get());

      case 40: // com.prirozo.app.ui.today.TodayVIPBannerViewModel
      return new TodayVIPBannerViewModel(singletonImpl.membershipRepositoryProvider.get());

      case 41: // com.prirozo.app.ui.today.TodayViewModel
      // Twelve arguments, the most of any case: the application Context plus eleven provider get()
      // calls, all resolved at this moment.
      return new TodayViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.mealLogDaoProvider.get(), singletonImpl.dormeToDaoProvider.get(), singletonImpl.bowelLogDaoProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get(), singletonImpl.achievementServiceProvider.get(), singletonImpl.membershipRepositoryProvider.get(), singletonImpl.loggingRepositoryProvider.get(), singletonImpl.notificationRepositoryProvider.get(), singletonImpl.apiServiceProvider.get(), singletonImpl.versionCheckRepositoryProvider.get());

      case 42: // com.prirozo.app.ui.tolerance.ToleranceProfileViewModel
      return new ToleranceProfileViewModel(singletonImpl.challengeRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get());

      case 43: // com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel
      return new WeeklyAssessmentViewModel(singletonImpl.assessmentRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.challengeRepositoryProvider.get());

      case 44: // com.prirozo.app.ui.progress.WeeklyReportViewModel
      return new WeeklyReportViewModel(singletonImpl.loggingRepositoryProvider.get(), singletonImpl.authRepositoryProvider.get(), singletonImpl.contentRepositoryProvider.get(), singletonImpl.assessmentRepositoryProvider.get());

      // Reached for any id outside 0 through 44; the AssertionError carries the id as its message,
      // so an id of 45 reports 45.
      default: throw new AssertionError(id);
    }
  }
}

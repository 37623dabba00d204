/*
 * Activity-level Hilt component that sits between the activity-retained component and the
 * fragment, view and view model components below it. It stores the application and
 * activity-retained components it was built with and passes them, together with itself, into the
 * child builders so children can reach bindings from the levels above. View model support takes
 * two steps: getViewModelKeys lists the class names of 45 view models, and
 * getHiltInternalFactoryFactory pairs that list with a view model component builder. Hilt's
 * default factory then uses the two to tell injected view models apart and to create their
 * components.
 */
package com.prirozo.app;

import com.prirozo.app.ui.achievements.AchievementsViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.assessment.AssessmentResultViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.auth.AuthViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.challenge.ChallengeViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.components.CoachmarkViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.components.HomeCoachmarkViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.components.MembershipGateViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.food.AIFoodQueryViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.food.FoodPhotoViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.food.FoodSearchViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.history.LogHistoryViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.knowledge.ArticleDetailViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.knowledge.KnowledgeHubViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.logging.LoggingViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.logging.MealDashboardViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.loghub.LogHubViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.membership.AutoRenewalViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.membership.MembershipViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.onboarding.FeatureTourViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.onboarding.OnboardingViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.progress.ProgressViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.progress.WeeklyReportViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.recipes.RecipeDetailViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.recipes.RecipesViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.AudioPlayerViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.BreathingAnalyticsViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.ChangePasswordViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.CustomerSupportViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.DeleteAccountViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.ExportHealthReportViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.FeedbackViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.InviteFriendsViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.KOLViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.NotificationCenterViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.ProfileDetailViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.settings.SettingsViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.today.TodayVIPBannerViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.today.TodayViewModel_HiltModules$KeyModule;
import com.prirozo.app.ui.tolerance.ToleranceProfileViewModel_HiltModules$KeyModule;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import fragmentbuilder.FragmentComponentBuilderImpl;

import java.util.Map;

/**
 * The raw Map and builder types used below make unchecked calls, and this annotation keeps those
 * warnings quiet.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityComponentImpl extends ActivityComponentBase {
    // Root component, copied into every child builder this class creates; it is final and never
    // replaced after construction.
    public final ApplicationComponentImpl applicationComponent;
    // Retained parent kept alongside the application component; the fragment and view model
    // builders made here both receive it.
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    // Alias of this, handed to child builders as their activity component; it is the same object,
    // so passing either is equivalent.
    public final ActivityComponentImpl selfComponent = this;

    // Only stores the two parents; no child component exists until one of the builder methods
    // below is called.
    public ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.applicationComponent = applicationComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder on every call. The three parents are set through its public fields rather
        // than a constructor, so these three assignments are what link each fragment component to
        // this activity's chain.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.applicationComponent = this.applicationComponent;
        builder.activityRetainedComponent = this.activityRetainedComponent;
        builder.activityComponent = this.selfComponent;
        return builder;
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Hands out a fresh view builder; no parent references from this component are passed to
        // it here.
        return new ViewCBuilder();
    }

    // Keys are view model class names, resolved lazily
    @Override
    public Map getViewModelKeys() {
        // The expected size of 45 matches the number of put calls below. Guava treats it only as a
        // sizing hint, so a wrong count changes allocation but not the resulting map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(45);
        // Each key is a fully qualified class name and each value comes from that view model's key
        // module. Entries are sorted by simple class name in case-sensitive order, which is why
        // AIFoodQueryViewModel comes before AchievementsViewModel; the order only eases reading,
        // since lookups go by key. A key that does not match the real class name exactly will not
        // be found when the factory looks that class up.
        builder.put("com.prirozo.app.ui.food.AIFoodQueryViewModel", AIFoodQueryViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.achievements.AchievementsViewModel", AchievementsViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.knowledge.ArticleAudioViewModel", ArticleAudioViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.knowledge.ArticleDetailViewModel", ArticleDetailViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.assessment.AssessmentResultViewModel", AssessmentResultViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.AudioPlayerViewModel", AudioPlayerViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.auth.AuthViewModel", AuthViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.membership.AutoRenewalViewModel", AutoRenewalViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.BreathingAnalyticsViewModel", BreathingAnalyticsViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.challenge.ChallengeHistoryViewModel", ChallengeHistoryViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.challenge.ChallengeViewModel", ChallengeViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.ChangePasswordViewModel", ChangePasswordViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.components.CoachmarkViewModel", CoachmarkViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.CustomerSupportViewModel", CustomerSupportViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.DeleteAccountViewModel", DeleteAccountViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.ExportHealthReportViewModel", ExportHealthReportViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.onboarding.FeatureTourViewModel", FeatureTourViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.FeedbackViewModel", FeedbackViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.food.FoodPhotoViewModel", FoodPhotoViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.food.FoodSearchViewModel", FoodSearchViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.GBTAudioTokenViewModel", GBTAudioTokenViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.GutBrainTrainingViewModel", GutBrainTrainingViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.components.HomeCoachmarkViewModel", HomeCoachmarkViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.InviteFriendsViewModel", InviteFriendsViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.onboarding.JourneyReminderViewModel", JourneyReminderViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.KOLViewModel", KOLViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.knowledge.KnowledgeHubViewModel", KnowledgeHubViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.history.LogHistoryViewModel", LogHistoryViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.loghub.LogHubViewModel", LogHubViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.logging.LoggingViewModel", LoggingViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.logging.MealDashboardViewModel", MealDashboardViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.components.MembershipGateViewModel", MembershipGateViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.membership.MembershipViewModel", MembershipViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.NotificationCenterViewModel", NotificationCenterViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.onboarding.OnboardingViewModel", OnboardingViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.ProfileDetailViewModel", ProfileDetailViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.progress.ProgressViewModel", ProgressViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.recipes.RecipeDetailViewModel", RecipeDetailViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.recipes.RecipesViewModel", RecipesViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.settings.SettingsViewModel", SettingsViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.today.TodayVIPBannerViewModel", TodayVIPBannerViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.today.TodayViewModel", TodayViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.tolerance.ToleranceProfileViewModel", ToleranceProfileViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.assessment.WeeklyAssessmentViewModel", WeeklyAssessmentViewModel_HiltModules$KeyModule.provide());
        builder.put("com.prirozo.app.ui.progress.WeeklyReportViewModel", WeeklyReportViewModel_HiltModules$KeyModule.provide());
        // buildOrThrow throws on duplicate keys, so listing one view model twice fails here on
        // every call. LazyClassKeyMap lets lookups be made by class while the keys stay strings,
        // so none of these classes has to be loaded just to build the map.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new key map and a new view model component builder on each call rather than
        // caching either. The builder gets the same two parents as getViewModelComponentBuilder,
        // so both paths place view model components at the same point in the hierarchy.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a separate builder per call. It holds no reference to this activity component,
        // so view model components built from it cannot draw on activity-level bindings.
        return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent);
    }
}

/*
 * Holds the application-wide object graph: the constructor wraps one SwitchingProvider per binding
 * in DoubleCheck, so each dependency is built on its first get() and the same instance is returned
 * after that. Bindings reach their own dependencies through these same fields. For example, asking
 * for AuthRepository first builds ApiService, which builds Retrofit, which builds OkHttpClient
 * (with SessionManager) and Json. The inject methods copy provider results into the application
 * and into the reminder-time receiver. hiltWorkerFactory lets WorkManager construct the listed
 * workers with injected repositories, and the two builder methods pass this component down to
 * activity-retained and service child components.
 */
package com.prirozo.app;

import builder.ComponentBuilder;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.prirozo.app.notifications.ChallengeReminderWorker;
import com.prirozo.app.notifications.DailyReminderWorker;
import com.prirozo.app.notifications.MealReminderWorker;
import com.prirozo.app.notifications.RenewalReminderWorker;
import com.prirozo.app.notifications.SymptomReminderWorker;
import com.prirozo.app.ui.widget.WidgetUpdateWorker;
import androidx.work.WorkManager;
import com.prirozo.app.data.achievement.AchievementService;
import com.prirozo.app.data.analytics.ContentAnalyticsRepository;
import com.prirozo.app.data.billing.BillingRepository;
import com.prirozo.app.data.local.AppDatabase;
import com.prirozo.app.data.local.dao.AssessmentDao;
import com.prirozo.app.data.local.dao.BowelLogDao;
import com.prirozo.app.data.local.dao.DormeToDao;
import com.prirozo.app.data.local.dao.MealLogDao;
import com.prirozo.app.data.local.dao.NotificationDao;
import com.prirozo.app.data.payment.AlipayService;
import com.prirozo.app.data.payment.AutoRenewalRepository;
import com.prirozo.app.data.payment.PaymentRepository;
import com.prirozo.app.data.payment.WechatPayService;
import com.prirozo.app.data.remote.ApiService;
import com.prirozo.app.data.repository.AssessmentRepository;
import com.prirozo.app.data.repository.AuthRepository;
import com.prirozo.app.data.repository.ChallengeRepository;
import com.prirozo.app.data.repository.ContentRepository;
import com.prirozo.app.data.repository.GutBrainAudioRepository;
import com.prirozo.app.data.repository.GutBrainProgressRepository;
import com.prirozo.app.data.repository.HealthConnectRepository;
import com.prirozo.app.data.repository.LoggingRepository;
import com.prirozo.app.data.repository.MembershipRepository;
import com.prirozo.app.data.repository.NotificationRepository;
import com.prirozo.app.data.repository.PrivacyConsentManager;
import com.prirozo.app.data.repository.SessionManager;
import com.prirozo.app.data.repository.VersionCheckRepository;
import com.prirozo.app.notifications.DailyReminderScheduler;
import com.prirozo.app.notifications.FcmTokenRepository;
import com.prirozo.app.notifications.RenewalNotificationScheduler;
import com.prirozo.app.util.InAppReviewManager;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.prirozo.app.notifications.ReminderTimeChangeReceiver;


import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationComponentImpl extends SingletonComponentBase {

  // Self-reference passed to child component builders so they can reach the singleton providers;
  // it always equals this.
  public final ApplicationComponentImpl applicationComponentImpl = this;

  // Source of the application Context for many SwitchingProvider cases, which call provideContext
  // on it; it is assigned first in the constructor, before any provider exists.
  public final ApplicationContextModule applicationContextModule;

  // SwitchingProvider cases 0 and 9 take this field as a Lazy, so WorkManager is created only when
  // a scheduler first asks for it, not when the scheduler itself is built.
  public final Provider<WorkManager> workManagerProvider;

  // Its only shown consumer is the OkHttpClient case; the DoubleCheck wrapper means the client and
  // any later get() see one SessionManager.
  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Json> jsonProvider;

  // Combines the client and Json providers; ApiService is created from the resulting Retrofit
  // instance.
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<ApiService> apiServiceProvider;

  // Shared by many repositories, by both inject methods, and by five of the six workers in
  // hiltWorkerFactory.
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<PrivacyConsentManager> privacyConsentManagerProvider;

  public final Provider<RenewalNotificationScheduler> renewalNotificationSchedulerProvider;

  public final Provider<DailyReminderScheduler> dailyReminderSchedulerProvider;

  public final Provider<FcmTokenRepository> fcmTokenRepositoryProvider;

  public final Provider<MembershipRepository> membershipRepositoryProvider;

  // One database instance; every DAO provider (ids 17, 18, 19, 24, 33) takes its DAO from it, so
  // all DAOs share it.
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<VersionCheckRepository> versionCheckRepositoryProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<GutBrainAudioRepository> gutBrainAudioRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<MealLogDao> mealLogDaoProvider;

  public final Provider<DormeToDao> dormeToDaoProvider;

  public final Provider<BowelLogDao> bowelLogDaoProvider;

  public final Provider<ChallengeRepository> challengeRepositoryProvider;

  public final Provider<AchievementService> achievementServiceProvider;

  public final Provider<ContentAnalyticsRepository> contentAnalyticsRepositoryProvider;

  public final Provider<AssessmentDao> assessmentDaoProvider;

  public final Provider<AssessmentRepository> assessmentRepositoryProvider;

  public final Provider<WechatPayService> wechatPayServiceProvider;

  public final Provider<AutoRenewalRepository> autoRenewalRepositoryProvider;

  public final Provider<LoggingRepository> loggingRepositoryProvider;

  public final Provider<GutBrainProgressRepository> gutBrainProgressRepositoryProvider;

  public final Provider<InAppReviewManager> inAppReviewManagerProvider;

  public final Provider<AlipayService> alipayServiceProvider;

  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public final Provider<NotificationDao> notificationDaoProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<HealthConnectRepository> healthConnectRepositoryProvider;

  // Only wraps providers and constructs nothing, so the assignment order need not follow
  // dependency order. Every field that a case reads must still be assigned before the first get()
  // on any provider. The numeric argument selects the SwitchingProvider case and must match the
  // case that builds the field's type, e.g. 24 for AssessmentDao and 23 for AssessmentRepository,
  // even though 24 is assigned first.
  public ApplicationComponentImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // SwitchingProvider.get() builds a new object on every call; only this DoubleCheck wrapper
    // makes each binding a single cached instance.
    this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
    this.jsonProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
    this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    this.privacyConsentManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
    this.renewalNotificationSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    this.dailyReminderSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
    this.fcmTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
    this.membershipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
    this.versionCheckRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
    this.billingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
    this.gutBrainAudioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
    this.contentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 16));
    this.mealLogDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 17));
    this.dormeToDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 18));
    this.bowelLogDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 19));
    this.challengeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 20));
    this.achievementServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 21));
    this.contentAnalyticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 22));
    this.assessmentDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 24));
    this.assessmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
    this.wechatPayServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 26));
    this.autoRenewalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 25));
    this.loggingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 27));
    this.gutBrainProgressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 28));
    this.inAppReviewManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 29));
    this.alipayServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 31));
    this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 30));
    this.notificationDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 33));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 32));
    this.healthConnectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 34));
  }

  // Gives the receiver the same singleton instances the application holds; the casts are needed
  // because the provider fields are used as raw types under the suppressed warnings.
  public final void injectReminderTimeChangeReceiver(ReminderTimeChangeReceiver instance) {
    instance.authRepository = (AuthRepository) authRepositoryProvider.get();
    instance.reminderScheduler = (DailyReminderScheduler) dailyReminderSchedulerProvider.get();
    instance.renewalScheduler = (RenewalNotificationScheduler) renewalNotificationSchedulerProvider.get();
    instance.membershipRepository = (MembershipRepository) membershipRepositoryProvider.get();
  }

  // What Hilt_PriroZoApp would do: fills the application's @Inject fields.
  public final void injectPriroZoApp(PriroZoApp instance) {
    // hiltWorkerFactory() builds a new factory on each call, whereas the following fields receive
    // shared singletons.
    instance.workerFactory = hiltWorkerFactory();
    // The first get() here also builds AuthRepository and PrivacyConsentManager, and through
    // AuthRepository the whole ApiService, Retrofit and OkHttpClient chain, but not WorkManager,
    // which the scheduler holds lazily.
    instance.renewalScheduler = renewalNotificationSchedulerProvider.get();
    instance.dailyReminderScheduler = dailyReminderSchedulerProvider.get();
    instance.fcmTokenRepository = fcmTokenRepositoryProvider.get();
    instance.privacyConsentManager = privacyConsentManagerProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.membershipRepository = membershipRepositoryProvider.get();
  }

  // The @HiltWorker workers by class name, each built with its injected dependencies.
  public final HiltWorkerFactory hiltWorkerFactory() {
    // Each map value is a provider of a factory whose lambda runs once per worker creation and
    // calls get() on the singleton providers at that moment, so each worker is new while its
    // repositories are shared. Keys must equal the worker's fully qualified class name, because
    // the factory looks workers up by that string; a renamed or moved worker class gets no entry.
    // WidgetUpdateWorker takes only context and params, so it receives no injected dependencies.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
        "com.prirozo.app.notifications.ChallengeReminderWorker", () -> (context, params) -> new ChallengeReminderWorker(context, params, notificationRepositoryProvider.get(), authRepositoryProvider.get()),
        "com.prirozo.app.notifications.DailyReminderWorker", () -> (context, params) -> new DailyReminderWorker(context, params, notificationRepositoryProvider.get(), authRepositoryProvider.get()),
        "com.prirozo.app.notifications.MealReminderWorker", () -> (context, params) -> new MealReminderWorker(context, params, notificationRepositoryProvider.get(), authRepositoryProvider.get()),
        "com.prirozo.app.notifications.RenewalReminderWorker", () -> (context, params) -> new RenewalReminderWorker(context, params, membershipRepositoryProvider.get(), notificationRepositoryProvider.get(), authRepositoryProvider.get()),
        "com.prirozo.app.notifications.SymptomReminderWorker", () -> (context, params) -> new SymptomReminderWorker(context, params, notificationRepositoryProvider.get(), authRepositoryProvider.get()),
        "com.prirozo.app.ui.widget.WidgetUpdateWorker", () -> (context, params) -> new WidgetUpdateWorker(context, params)));
  }

  // Gives callers outside the graph the shared database; the first call creates it through
  // AppModule.
  @Override
  public final AppDatabase appDatabase() {
    return (AppDatabase) appDatabaseProvider.get();
  }

  // The first call here triggers the nested ApiService, Retrofit, OkHttpClient, SessionManager and
  // Json builds; later calls return the cached instance.
  @Override
  public final AuthRepository authRepository() {
    return (AuthRepository) authRepositoryProvider.get();
  }

  // Contributes no values, so the returned set is always empty.
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder is returned on every call.
    return new ComponentBuilder(applicationComponentImpl);
  }

  // Like retainedComponentBuilder, returns a new builder on every call, each one sharing this
  // component.
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(applicationComponentImpl);
  }
}

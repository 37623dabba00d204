/*
 * Builds one binding of the application graph per integer id: get() switches on id, constructs the
 * object for that case, and returns it as Object, so callers cast the result. Dependencies come
 * through singletonC's DoubleCheck-wrapped fields, which makes them shared, while get() itself
 * keeps no cache and builds a new object on each call. Cases that call AppModule methods
 * null-check the result, and the two WorkManager-based schedulers receive WorkManager lazily.
 * Adding a binding needs a new case here and a matching id in ApplicationComponentImpl's
 * constructor. An id without a case throws AssertionError on its first get().
 */
package com.prirozo.app;

import androidx.work.WorkManager;

import com.prirozo.app.data.achievement.AchievementService;
import com.prirozo.app.data.analytics.ContentAnalyticsRepository;
import com.prirozo.app.data.billing.BillingRepository;
import com.prirozo.app.data.local.AppDatabase;
import com.prirozo.app.data.local.dao.AssessmentDao;
import com.prirozo.app.data.local.dao.BowelLogDao;
import com.prirozo.app.data.local.dao.MealLogDao;
import com.prirozo.app.data.local.dao.NotificationDao;
import com.prirozo.app.data.local.dao.DormeToDao;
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
import com.prirozo.app.di.AppModule;
import com.prirozo.app.notifications.DailyReminderScheduler;
import com.prirozo.app.notifications.FcmTokenRepository;
import com.prirozo.app.notifications.RenewalNotificationScheduler;
import com.prirozo.app.util.InAppReviewManager;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Objects;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchingProvider implements Provider {
  // Supplies every dependency through its provider fields; reading those fields instead of calling
  // other cases directly keeps each dependency a single shared instance.
  public final ApplicationComponentImpl singletonC;

  // Selects the switch case; the valid values are 0 to 34, and any other value fails when get()
  // runs.
  public final int id;

  public SwitchingProvider(ApplicationComponentImpl singletonC, int id) {
    this.singletonC = singletonC;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Read on every call, even by cases that never use it; only ids 1, 3, 4, 5, 7, 12, 17, 18, 19,
    // 24 and 33 call methods on it.
    AppModule appModule = AppModule.INSTANCE;
    switch (id) {
      // The first build here also builds AuthRepository, and with it the network chain, plus
      // PrivacyConsentManager.
      case 0: {
        // com.prirozo.app.notifications.RenewalNotificationScheduler 
        // lazy handle on the WorkManager provider
        Provider workManagerProvider = singletonC.workManagerProvider;
        // requireNonNull makes a null workManagerProvider field fail here with a
        // NullPointerException rather than later inside the scheduler. A provider that already is
        // a Lazy is handed over unchanged instead of being wrapped again.
        return new RenewalNotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), workManagerProvider instanceof Lazy ? (Lazy) workManagerProvider : DoubleCheck.lazy(Objects.requireNonNull(workManagerProvider)), (AuthRepository) singletonC.authRepositoryProvider.get(), (PrivacyConsentManager) singletonC.privacyConsentManagerProvider.get());
      }

      case 1: {
        // androidx.work.WorkManager 
        WorkManager workManager = appModule.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
        // Every value produced by an AppModule method passes through checkNotNullFromProvides before it is
        // returned. The Retrofit, client, Json, database and DAO cases follow the same pattern.
        Preconditions.checkNotNullFromProvides(workManager);
        return workManager;
      }

      // ApiService comes from case 3, which needs Retrofit. The first AuthRepository request
      // therefore nests calls 2→3→4→5→6, then 4→7, and the cases finish in the order 6, 5, 7, 4,
      // 3, 2.
      case 2: {
        // com.prirozo.app.data.repository.AuthRepository 
        return new AuthRepository((ApiService) singletonC.apiServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      case 3: {
        // com.prirozo.app.data.remote.ApiService 
        ApiService service = appModule.provideApiService((Retrofit) singletonC.retrofitProvider.get());
        Preconditions.checkNotNullFromProvides(service);
        return service;
      }

      // Java evaluates the arguments left to right, so the client (and SessionManager) is built
      // before Json, and a failure building the client stops before Json is created.
      case 4: {
        // Retrofit 
        Retrofit retrofit = appModule.provideRetrofit((OkHttpClient) singletonC.okHttpClientProvider.get(), (Json) singletonC.jsonProvider.get());
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
      }

      // The client is built from the shared SessionManager instance held by case 6's DoubleCheck.
      case 5: {
        // okhttp3.OkHttpClient 
        OkHttpClient client = appModule.provideOkHttp((SessionManager) singletonC.sessionManagerProvider.get());
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      // Takes no arguments, so this is the first case to finish when the network chain is built.
      case 6: {
        // com.prirozo.app.data.repository.SessionManager 
        return new SessionManager();
      }

      case 7: {
        // kotlinx.serialization.json.Json 
        Json json = appModule.provideJson();
        Preconditions.checkNotNullFromProvides(json);
        return json;
      }

      case 8: {
        // com.prirozo.app.data.repository.PrivacyConsentManager 
        return new PrivacyConsentManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      // Takes the same lazy WorkManager as case 0, but unlike case 0 it needs no repositories, so
      // building it only touches the context.
      case 9: {
        // com.prirozo.app.notifications.DailyReminderScheduler 
        // lazy handle on the WorkManager provider
        Provider workManagerProvider = singletonC.workManagerProvider;
        return new DailyReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), workManagerProvider instanceof Lazy ? (Lazy) workManagerProvider : DoubleCheck.lazy(Objects.requireNonNull(workManagerProvider)));
      }

      case 10: {
        // com.prirozo.app.notifications.FcmTokenRepository 
        return new FcmTokenRepository((AuthRepository) singletonC.authRepositoryProvider.get(), (ApiService) singletonC.apiServiceProvider.get());
      }

      // Asks for ApiService before AuthRepository. AuthRepository also depends on ApiService, and
      // the shared DoubleCheck gives both the same ApiService instance.
      case 11: {
        // com.prirozo.app.data.repository.MembershipRepository 
        return new MembershipRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get());
      }

      // Every DAO case depends on this one, so the database is created on the first request for
      // any DAO or for AppDatabase itself.
      case 12: {
        // com.prirozo.app.data.local.AppDatabase 
        AppDatabase database = appModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
        Preconditions.checkNotNullFromProvides(database);
        return database;
      }

      case 13: {
        // com.prirozo.app.data.repository.VersionCheckRepository 
        return new VersionCheckRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (ApiService) singletonC.apiServiceProvider.get());
      }

      // MembershipRepository is requested last; its own ApiService and AuthRepository are already
      // cached by then from the first two arguments.
      case 14: {
        // com.prirozo.app.data.billing.BillingRepository 
        return new BillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get(), (MembershipRepository) singletonC.membershipRepositoryProvider.get());
      }

      case 15: {
        // com.prirozo.app.data.repository.GutBrainAudioRepository 
        return new GutBrainAudioRepository((ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get());
      }

      case 16: {
        // com.prirozo.app.data.repository.ContentRepository 
        return new ContentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (Json) singletonC.jsonProvider.get());
      }

      case 17: {
        // com.prirozo.app.data.local.dao.MealLogDao 
        MealLogDao dao = appModule.provideMealLogDao((AppDatabase) singletonC.appDatabaseProvider.get());
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
      }

      case 18: {
        // com.prirozo.app.data.local.dao.DormeToDao 
        DormeToDao dao = appModule.provideDormeToDao((AppDatabase) singletonC.appDatabaseProvider.get());
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
      }

      case 19: {
        // com.prirozo.app.data.local.dao.BowelLogDao 
        BowelLogDao dao = appModule.provideBowelLogDao((AppDatabase) singletonC.appDatabaseProvider.get());
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
      }

      case 20: {
        // com.prirozo.app.data.repository.ChallengeRepository 
        return new ChallengeRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (AuthRepository) singletonC.authRepositoryProvider.get());
      }

      case 21: {
        // com.prirozo.app.data.achievement.AchievementService 
        return new AchievementService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      case 22: {
        // com.prirozo.app.data.analytics.ContentAnalyticsRepository 
        return new ContentAnalyticsRepository((ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get());
      }

      // Needs case 24's DAO, which needs case 12's database, so the first request here builds 12,
      // then 24, then 23.
      case 23: {
        // com.prirozo.app.data.repository.AssessmentRepository 
        return new AssessmentRepository((AssessmentDao) singletonC.assessmentDaoProvider.get());
      }

      case 24: {
        // com.prirozo.app.data.local.dao.AssessmentDao 
        AssessmentDao dao = appModule.provideAssessmentDao((AppDatabase) singletonC.appDatabaseProvider.get());
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
      }

      // WechatPayService comes from the same field that PaymentRepository (case 30) reads, so both
      // repositories hold one instance.
      case 25: {
        // com.prirozo.app.data.payment.AutoRenewalRepository 
        return new AutoRenewalRepository((ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get(), (WechatPayService) singletonC.wechatPayServiceProvider.get());
      }

      case 26: {
        // com.prirozo.app.data.payment.WechatPayService 
        return new WechatPayService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      // Combines the three logging DAOs with MembershipRepository; all three DAOs come from one
      // AppDatabase.
      case 27: {
        // com.prirozo.app.data.repository.LoggingRepository 
        return new LoggingRepository((MealLogDao) singletonC.mealLogDaoProvider.get(), (DormeToDao) singletonC.dormeToDaoProvider.get(), (BowelLogDao) singletonC.bowelLogDaoProvider.get(), (MembershipRepository) singletonC.membershipRepositoryProvider.get());
      }

      case 28: {
        // com.prirozo.app.data.repository.GutBrainProgressRepository 
        return new GutBrainProgressRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      case 29: {
        // com.prirozo.app.util.InAppReviewManager 
        return new InAppReviewManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      // Has the most arguments of any case, six in all. Through RenewalNotificationScheduler it
      // may also trigger PrivacyConsentManager, while WorkManager still stays lazy.
      case 30: {
        // com.prirozo.app.data.payment.PaymentRepository 
        return new PaymentRepository((ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get(), (MembershipRepository) singletonC.membershipRepositoryProvider.get(), (WechatPayService) singletonC.wechatPayServiceProvider.get(), (AlipayService) singletonC.alipayServiceProvider.get(), (RenewalNotificationScheduler) singletonC.renewalNotificationSchedulerProvider.get());
      }

      case 31: {
        // com.prirozo.app.data.payment.AlipayService 
        return new AlipayService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      // Its DAO comes from case 33. This is the repository that the reminder workers receive in
      // hiltWorkerFactory.
      case 32: {
        // com.prirozo.app.data.repository.NotificationRepository 
        return new NotificationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), (NotificationDao) singletonC.notificationDaoProvider.get(), (ApiService) singletonC.apiServiceProvider.get(), (AuthRepository) singletonC.authRepositoryProvider.get());
      }

      case 33: {
        // com.prirozo.app.data.local.dao.NotificationDao 
        NotificationDao dao = appModule.provideNotificationDao((AppDatabase) singletonC.appDatabaseProvider.get());
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
      }

      case 34: {
        // com.prirozo.app.data.repository.HealthConnectRepository 
        return new HealthConnectRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      // Reached only for an id outside 0 to 34; the id becomes the AssertionError message.
      default: throw new AssertionError(id);
    }
  }
}

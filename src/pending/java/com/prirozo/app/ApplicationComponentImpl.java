package com.prirozo.app;

import K1.F0_2;

import builder.ComponentBuilder;

import com.prirozo.app.data.local.AppDatabase;
import com.prirozo.app.data.repository.AuthRepository;
import com.prirozo.app.data.repository.MembershipRepository;
import com.prirozo.app.data.repository.PrivacyConsentManager;
import com.prirozo.app.notifications.DailyReminderScheduler;
import com.prirozo.app.notifications.ReminderTimeChangeReceiver;
import com.prirozo.app.notifications.RenewalNotificationScheduler;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationComponentImpl extends SingletonComponentBase {

  // Self-reference handed to the component builders so they can reach these providers.
  public final ApplicationComponentImpl applicationComponentImpl = this;

  public final ApplicationContextModule applicationContextModule;

  // All provider fields are final and assigned once in the constructor. SwitchingProvider reads
  // them only when get() runs, so every field must be set before any value is requested.
  public final T1.c_2 workManagerProvider;

  public final T1.c_2 sessionManagerProvider;

  public final T1.c_2 okHttpClientProvider;

  public final T1.c_2 jsonProvider;

  public final T1.c_2 retrofitProvider;

  public final T1.c_2 apiServiceProvider;

  public final T1.c_2 authRepositoryProvider;

  public final T1.c_2 privacyConsentManagerProvider;

  public final T1.c_2 renewalNotificationSchedulerProvider;

  public final T1.c_2 dailyReminderSchedulerProvider;

  public final T1.c_2 fcmTokenRepositoryProvider;

  public final T1.c_2 membershipRepositoryProvider;

  public final T1.c_2 appDatabaseProvider;

  public final T1.c_2 versionCheckRepositoryProvider;

  public final T1.c_2 billingRepositoryProvider;

  public final T1.c_2 gutBrainAudioRepositoryProvider;

  public final T1.c_2 contentRepositoryProvider;

  public final T1.c_2 mealLogDaoProvider;

  public final T1.c_2 dormeToDaoProvider;

  public final T1.c_2 bowelLogDaoProvider;

  public final T1.c_2 challengeRepositoryProvider;

  public final T1.c_2 achievementServiceProvider;

  public final T1.c_2 contentAnalyticsRepositoryProvider;

  public final T1.c_2 assessmentDaoProvider;

  public final T1.c_2 assessmentRepositoryProvider;

  public final T1.c_2 wechatPayServiceProvider;

  public final T1.c_2 autoRenewalRepositoryProvider;

  public final T1.c_2 loggingRepositoryProvider;

  public final T1.c_2 gutBrainProgressRepositoryProvider;

  public final T1.c_2 inAppReviewManagerProvider;

  public final T1.c_2 alipayServiceProvider;

  public final T1.c_2 paymentRepositoryProvider;

  public final T1.c_2 notificationDaoProvider;

  public final T1.c_2 notificationRepositoryProvider;

  public final T1.c_2 healthConnectRepositoryProvider;

  public ApplicationComponentImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Assignment order does not follow id order, for example okHttp 5 comes after sessionManager 6
    // and assessmentDao 24 before 23. This is harmless because providers are only created here,
    // never invoked. Each second argument must equal the case in SwitchingProvider.get() that
    // builds that field's type.
    this.workManagerProvider = androidx.media3.datasource.cache.a_2.e(this, 1);
    this.sessionManagerProvider = androidx.media3.datasource.cache.a_2.e(this, 6);
    this.okHttpClientProvider = androidx.media3.datasource.cache.a_2.e(this, 5);
    this.jsonProvider = androidx.media3.datasource.cache.a_2.e(this, 7);
    this.retrofitProvider = androidx.media3.datasource.cache.a_2.e(this, 4);
    this.apiServiceProvider = androidx.media3.datasource.cache.a_2.e(this, 3);
    this.authRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 2);
    this.privacyConsentManagerProvider = androidx.media3.datasource.cache.a_2.e(this, 8);
    this.renewalNotificationSchedulerProvider = androidx.media3.datasource.cache.a_2.e(this, 0);
    this.dailyReminderSchedulerProvider = androidx.media3.datasource.cache.a_2.e(this, 9);
    this.fcmTokenRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 10);
    this.membershipRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 11);
    this.appDatabaseProvider = androidx.media3.datasource.cache.a_2.e(this, 12);
    this.versionCheckRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 13);
    this.billingRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 14);
    this.gutBrainAudioRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 15);
    this.contentRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 16);
    this.mealLogDaoProvider = androidx.media3.datasource.cache.a_2.e(this, 17);
    this.dormeToDaoProvider = androidx.media3.datasource.cache.a_2.e(this, 18);
    this.bowelLogDaoProvider = androidx.media3.datasource.cache.a_2.e(this, 19);
    this.challengeRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 20);
    this.achievementServiceProvider = androidx.media3.datasource.cache.a_2.e(this, 21);
    this.contentAnalyticsRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 22);
    this.assessmentDaoProvider = androidx.media3.datasource.cache.a_2.e(this, 24);
    this.assessmentRepositoryProvider = androidx.media3.datasource.cache.a_2.e(this, 23);
    // From id 25 on, the SwitchingProvider is created directly and passed to T1.a_2.a instead of
    // through the helper used above. Either way the id must match its case.
    this.wechatPayServiceProvider = T1.a_2.a(new SwitchingProvider(this, 26));
    this.autoRenewalRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 25));
    this.loggingRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 27));
    this.gutBrainProgressRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 28));
    this.inAppReviewManagerProvider = T1.a_2.a(new SwitchingProvider(this, 29));
    this.alipayServiceProvider = T1.a_2.a(new SwitchingProvider(this, 31));
    this.paymentRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 30));
    this.notificationDaoProvider = T1.a_2.a(new SwitchingProvider(this, 33));
    this.notificationRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 32));
    this.healthConnectRepositoryProvider = T1.a_2.a(new SwitchingProvider(this, 34));
  }

  // Fills the receiver's fields in this order, overwriting them on every call. Each get() may
  // build a dependency chain; authRepository alone reaches ApiService, Retrofit, OkHttpClient,
  // Json and SessionManager.
  public final void injectReminderTimeChangeReceiver(ReminderTimeChangeReceiver instance) {
    instance.authRepository = (AuthRepository) authRepositoryProvider.get();
    instance.reminderScheduler = (DailyReminderScheduler) dailyReminderSchedulerProvider.get();
    instance.privacyConsentManager = (PrivacyConsentManager) privacyConsentManagerProvider.get();
    instance.renewalNotificationScheduler = (RenewalNotificationScheduler) renewalNotificationSchedulerProvider.get();
    instance.membershipRepository = (MembershipRepository) membershipRepositoryProvider.get();
  }

  @Override
  public final AppDatabase appDatabase() {
    return (AppDatabase) appDatabaseProvider.get();
  }

  @Override
  public final AuthRepository authRepository() {
    return (AuthRepository) authRepositoryProvider.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    int unused = K1.i0_2.d;
    return F0_2.k;
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new ComponentBuilder is returned on every call. The same builder class serves both
    // activity-retained and service components.
    return new ComponentBuilder(applicationComponentImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ComponentBuilder(applicationComponentImpl);
  }
}

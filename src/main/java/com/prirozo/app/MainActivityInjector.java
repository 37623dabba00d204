/*
 * Fills MainActivity's dependency fields from application-level providers once the activity's
 * context becomes available. The activity's injected flag lets repeated callbacks skip the work,
 * so each of the seven fields is assigned only on the first call.
 */
package com.prirozo.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements OnContextAvailableListener {
  public final MainActivity activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  // Injects the activity's dependencies the first time this is called.
  @Override
  public final void onContextAvailable(Context context) {
    MainActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      MainActivityEntryPoint injector = (MainActivityEntryPoint) activity.generatedComponent();
      MainActivity instance = UnsafeCasts.unsafeCast(activity);
      // The activity component is cast to its implementation only to reach the application
      // component; all seven values come from that component's providers.
      ApplicationComponentImpl singletonImpl = ((ActivityComponentImpl) injector).applicationComponent;
      instance.authRepository = singletonImpl.authRepositoryProvider.get();
      instance.versionCheckRepository = singletonImpl.versionCheckRepositoryProvider.get();
      instance.membershipRepository = singletonImpl.membershipRepositoryProvider.get();
      instance.billingRepository = singletonImpl.billingRepositoryProvider.get();
      instance.gutBrainAudioRepository = singletonImpl.gutBrainAudioRepositoryProvider.get();
      instance.sessionManager = singletonImpl.sessionManagerProvider.get();
      instance.privacyConsentManager = singletonImpl.privacyConsentManagerProvider.get();
    }
  }
}

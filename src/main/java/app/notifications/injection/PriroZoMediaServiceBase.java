/*
 * Gives PriroZoMediaService its PrivacyConsentManager through Hilt. A lazily built
 * ServiceComponentManager supplies the service component, and onCreate uses it once to fill that
 * field before the media session service starts.
 */
package app.notifications.injection;

import androidx.media3.session.MediaSessionService;

import com.prirozo.app.ServiceComponentImpl;
import com.prirozo.app.data.repository.PrivacyConsentManager;
import com.prirozo.app.notifications.PriroZoMediaService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class that injects PriroZoMediaService on creation.
public abstract class PriroZoMediaServiceBase extends MediaSessionService implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so the double-checked creation in componentManager publishes a fully built manager
    * to other threads.
    */
   public volatile ServiceComponentManager componentManager;
   public final Object lock;
   public boolean injected;

   public PriroZoMediaServiceBase() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final ServiceComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            // Checked again inside the lock, so two threads that both saw null create only one
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public void onCreate() {
      // Makes injection happen at most once per instance.
      if (!this.injected) {
         this.injected = true;
         MediaServiceEntryPoint entryPoint = (MediaServiceEntryPoint)this.generatedComponent();
         PriroZoMediaService service = UnsafeCasts.<PriroZoMediaService>unsafeCast(this);
         // The component is cast to ServiceComponentImpl to reach the application-level provider.
         // Injection comes before super.onCreate() so the field is set before the superclass's
         // setup runs.
         service.privacyConsentManager = (PrivacyConsentManager) ((ServiceComponentImpl) entryPoint).applicationComponent.privacyConsentManagerProvider.get();
      }

      super.onCreate();
   }
}

/*
 * Service-level component that keeps the application component it was built from and presents
 * itself as both ServiceComponent and MediaServiceEntryPoint.
 */
package com.prirozo.app;

import app.notifications.injection.MediaServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements MediaServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final ApplicationComponentImpl applicationComponent;

    public ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponent = applicationComponentImpl;
    }
}

/*
 * Builds ServiceComponentImpl. service() stores nothing, so each build gets only the application
 * component given to the constructor.
 */
package com.prirozo.app;

import android.app.Service;

/**
 * Builds the service component for ServiceComponentManager.
 */
public final class ServiceCBuilder implements ServiceBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public ServiceCBuilder(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ServiceCBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponentImpl build() {
    return new ServiceComponentImpl(applicationComponent);
  }
}

/*
 * Ties the Hilt singleton component to the application instance. componentManager owns the
 * component, and generatedComponent hands it out. onCreate fills the subclass's injected fields
 * before the platform's Application.onCreate runs.
 */
package com.dorsafen.talrezo.multiservices;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for MultiServicesApplication: it holds the
 * singleton component, built from Dagger's DaggerMultiServicesApplication_HiltComponents_SingletonC
 * on first use, and injects the application in onCreate.
 */
public abstract class Hilt_MultiServicesApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards hiltInternalInject so the fields are filled once, even if a subclass calls it again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule gives the component this application as the Context it supplies
      // to providers that ask for the application context.
      return DaggerMultiServicesApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MultiServicesApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // MultiServicesApplication.onCreate configures the map SDK first and only then calls up to
    // here. Injection therefore follows that configuration, and the fields are set before
    // Application.onCreate.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before injecting, so a call made during injection does not inject a second
    // time.
    if (!injected) {
      injected = true;
      ((MultiServicesApplication_GeneratedInjector) generatedComponent()).injectMultiServicesApplication(UnsafeCasts.<MultiServicesApplication>unsafeCast(this));
    }
  }
}

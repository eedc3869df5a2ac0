/*
 * Injects the Firebase messaging service's dependencies through Hilt before the base service
 * starts. onCreate calls inject, which asks the lazily built component manager for its component,
 * casts it to the injector interface and injects this instance; the injected flag limits this to
 * one pass even if inject is called again.
 */
package com.dorsafen.talrezo.notificationssdk.application.firebase;

import androidx.annotation.CallSuper;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for VVFirebaseService: it injects the service
 * in onCreate, before any message or token arrives.
 */
public abstract class Hilt_VVFirebaseService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set when the base
    // class starts its own work.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set,
    // and the second null check inside the lock stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VVFirebaseService_GeneratedInjector) this.generatedComponent()).injectVVFirebaseService(UnsafeCasts.<VVFirebaseService>unsafeCast(this));
    }
  }
}

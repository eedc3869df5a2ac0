/*
 * Builds the parking PushNotificationsManager from an Android Context. get() pulls the Context
 * from its provider at call time and passes it to the ParkingUiModule singleton, whose result must
 * be non-null. Unlike the formatter factories it carries state, so create() makes a new factory on
 * every call.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di;

import android.content.Context;

import com.dorsafen.commons.core.presentation.PushNotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ParkingUiModule_ProvideParkingPushNotificationsManagerFactory implements Factory<PushNotificationsManager> {
  private final Provider<Context> contextProvider;

  public ParkingUiModule_ProvideParkingPushNotificationsManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsManager get() {
    // The Context is resolved on each get() call, not when the factory is constructed.
    return provideParkingPushNotificationsManager(contextProvider.get());
  }

  public static ParkingUiModule_ProvideParkingPushNotificationsManagerFactory create(
      Provider<Context> contextProvider) {
    return new ParkingUiModule_ProvideParkingPushNotificationsManagerFactory(contextProvider);
  }

  public static PushNotificationsManager provideParkingPushNotificationsManager(
      Context context) {
    return Preconditions.checkNotNullFromProvides(ParkingUiModule.INSTANCE.provideParkingPushNotificationsManager(context));
  }
}

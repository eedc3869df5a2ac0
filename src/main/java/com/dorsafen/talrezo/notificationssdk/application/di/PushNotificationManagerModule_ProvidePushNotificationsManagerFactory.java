/*
 * Supplies a PushNotificationsManager built from an Android Context. get() takes a Context from
 * the stored provider and passes it to the module's INSTANCE, and the static method rejects a null
 * result before returning it.
 */
package com.dorsafen.talrezo.notificationssdk.application.di;

import android.content.Context;

import com.dorsafen.commons.core.presentation.PushNotificationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationManagerModule_ProvidePushNotificationsManagerFactory implements Factory<PushNotificationsManager> {
  private final Provider<Context> contextProvider;

  public PushNotificationManagerModule_ProvidePushNotificationsManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationsManager get() {
    // Each get() asks the provider for a Context and runs the module method again.
    return providePushNotificationsManager(contextProvider.get());
  }

  public static PushNotificationManagerModule_ProvidePushNotificationsManagerFactory create(
      Provider<Context> contextProvider) {
    return new PushNotificationManagerModule_ProvidePushNotificationsManagerFactory(contextProvider);
  }

  public static PushNotificationsManager providePushNotificationsManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(PushNotificationManagerModule.INSTANCE.providePushNotificationsManager(context));
  }
}

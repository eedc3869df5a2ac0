/*
 * Exposes the FirebaseMessaging object returned by ServerModule as an injectable dependency. The
 * factory holds no state, so create returns a single shared instance. get and the static method
 * both delegate to the module.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static ServerModule_ProvideFirebaseMessagingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null FirebaseMessaging.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideFirebaseMessaging());
  }

  private static final class InstanceHolder {
    static final ServerModule_ProvideFirebaseMessagingFactory INSTANCE = new ServerModule_ProvideFirebaseMessagingFactory();
  }
}

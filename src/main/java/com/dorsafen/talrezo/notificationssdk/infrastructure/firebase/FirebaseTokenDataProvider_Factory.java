/*
 * Creates FirebaseTokenDataProvider objects without resolving FirebaseMessaging up front. Each get
 * wraps the FirebaseMessaging provider in a Lazy and passes it to the constructor, so Firebase is
 * reached only when the data provider first asks for it.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FirebaseTokenDataProvider_Factory implements Factory<FirebaseTokenDataProvider> {
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public FirebaseTokenDataProvider_Factory(
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public FirebaseTokenDataProvider get() {
    // DoubleCheck.lazy calls the provider on the first Lazy.get and returns that same instance
    // afterward. Each new data provider gets its own Lazy.
    return newInstance(DoubleCheck.lazy(firebaseMessagingProvider));
  }

  public static FirebaseTokenDataProvider_Factory create(
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new FirebaseTokenDataProvider_Factory(firebaseMessagingProvider);
  }

  public static FirebaseTokenDataProvider newInstance(
      Lazy<FirebaseMessaging> firebaseMessagingLazy) {
    return new FirebaseTokenDataProvider(firebaseMessagingLazy);
  }
}

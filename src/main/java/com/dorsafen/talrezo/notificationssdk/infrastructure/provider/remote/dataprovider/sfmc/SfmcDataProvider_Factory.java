/*
 * Creates SfmcDataProvider objects for Dagger from a single FirebaseTokenDataProvider provider;
 * get fetches that dependency at once on each call and passes it to newInstance, which calls the
 * constructor.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.sfmc;

import com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SfmcDataProvider_Factory implements Factory<SfmcDataProvider> {
  private final Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider;

  public SfmcDataProvider_Factory(Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider) {
    this.firebaseTokenDataProvider = firebaseTokenDataProvider;
  }

  @Override
  public SfmcDataProvider get() {
    // The token data provider is resolved at this moment, not deferred, so any exception thrown
    // while obtaining it propagates from this call.
    return newInstance(firebaseTokenDataProvider.get());
  }

  public static SfmcDataProvider_Factory create(
      Provider<FirebaseTokenDataProvider> firebaseTokenDataProvider) {
    return new SfmcDataProvider_Factory(firebaseTokenDataProvider);
  }

  public static SfmcDataProvider newInstance(FirebaseTokenDataProvider firebaseTokenDataProvider) {
    return new SfmcDataProvider(firebaseTokenDataProvider);
  }
}

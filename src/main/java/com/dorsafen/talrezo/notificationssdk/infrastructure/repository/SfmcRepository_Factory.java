/*
 * Creates SfmcRepository objects for Dagger from a provider of SfmcDataProvider, resolved on each
 * get and passed through newInstance to the repository constructor.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository;

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.sfmc.SfmcDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SfmcRepository_Factory implements Factory<SfmcRepository> {
  private final Provider<SfmcDataProvider> sfmcDataProvider;

  public SfmcRepository_Factory(Provider<SfmcDataProvider> sfmcDataProvider) {
    this.sfmcDataProvider = sfmcDataProvider;
  }

  @Override
  public SfmcRepository get() {
    // Resolved eagerly, which in turn may request a FirebaseTokenDataProvider if this provider
    // builds the data provider anew.
    return newInstance(sfmcDataProvider.get());
  }

  public static SfmcRepository_Factory create(Provider<SfmcDataProvider> sfmcDataProvider) {
    return new SfmcRepository_Factory(sfmcDataProvider);
  }

  public static SfmcRepository newInstance(SfmcDataProvider sfmcDataProvider) {
    return new SfmcRepository(sfmcDataProvider);
  }
}

/*
 * Builds EChargingRepository objects for Dagger. get() resolves the held EchargingSdkDataProvider
 * provider and passes the value through newInstance to the constructor, and create() builds the
 * factory from that provider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.echargingsdk.EchargingSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EChargingRepository_Factory implements Factory<EChargingRepository> {
  private final Provider<EchargingSdkDataProvider> echargingSdkDataProvider;

  public EChargingRepository_Factory(Provider<EchargingSdkDataProvider> echargingSdkDataProvider) {
    this.echargingSdkDataProvider = echargingSdkDataProvider;
  }

  @Override
  public EChargingRepository get() {
    // Each call resolves the provider again and returns a new repository. Whether the SDK data
    // provider itself is shared depends on what the provider returns.
    return newInstance(echargingSdkDataProvider.get());
  }

  public static EChargingRepository_Factory create(
      Provider<EchargingSdkDataProvider> echargingSdkDataProvider) {
    return new EChargingRepository_Factory(echargingSdkDataProvider);
  }

  public static EChargingRepository newInstance(EchargingSdkDataProvider echargingSdkDataProvider) {
    return new EChargingRepository(echargingSdkDataProvider);
  }
}

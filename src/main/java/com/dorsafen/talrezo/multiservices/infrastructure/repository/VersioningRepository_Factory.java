/*
 * Builds VersioningRepository objects for Dagger from a VersioningSdkDataProvider and a
 * VersioningMapper. get() resolves both held providers and passes them to newInstance, which runs
 * the constructor. create() builds the factory from the two providers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.mapper.VersioningMapper;
import com.dorsafen.talrezo.multiservices.infrastructure.versioningsdk.VersioningSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VersioningRepository_Factory implements Factory<VersioningRepository> {
  private final Provider<VersioningSdkDataProvider> versioningSdkDataProvider;

  private final Provider<VersioningMapper> versioningMapperProvider;

  public VersioningRepository_Factory(
      Provider<VersioningSdkDataProvider> versioningSdkDataProvider,
      Provider<VersioningMapper> versioningMapperProvider) {
    this.versioningSdkDataProvider = versioningSdkDataProvider;
    this.versioningMapperProvider = versioningMapperProvider;
  }

  @Override
  public VersioningRepository get() {
    // The SDK data provider is resolved before the mapper. No instance is cached, so each call
    // returns a new repository.
    return newInstance(versioningSdkDataProvider.get(), versioningMapperProvider.get());
  }

  public static VersioningRepository_Factory create(
      Provider<VersioningSdkDataProvider> versioningSdkDataProvider,
      Provider<VersioningMapper> versioningMapperProvider) {
    return new VersioningRepository_Factory(versioningSdkDataProvider, versioningMapperProvider);
  }

  public static VersioningRepository newInstance(
      VersioningSdkDataProvider versioningSdkDataProvider, VersioningMapper versioningMapper) {
    // It is static, so callers with both dependencies in hand can skip the providers.
    return new VersioningRepository(versioningSdkDataProvider, versioningMapper);
  }
}

/*
 * Builds CooltraSdkDataProvider objects for dependency injection. get() pulls a CooltraManager and
 * a NearByModelMapper from the two stored providers and passes them, in that order, to
 * newInstance, which calls the constructor. create() only wraps the providers, so neither
 * dependency is resolved until get() runs.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.cooltrasdk;

import com.dorsafen.talrezo.cooltrasdk.application.manager.CooltraManager;
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.cooltra.NearByModelMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraSdkDataProvider_Factory implements Factory<CooltraSdkDataProvider> {
  private final Provider<CooltraManager> cooltraManagerProvider;

  private final Provider<NearByModelMapper> nearByModelMapperProvider;

  public CooltraSdkDataProvider_Factory(Provider<CooltraManager> cooltraManagerProvider,
      Provider<NearByModelMapper> nearByModelMapperProvider) {
    this.cooltraManagerProvider = cooltraManagerProvider;
    this.nearByModelMapperProvider = nearByModelMapperProvider;
  }

  @Override
  public CooltraSdkDataProvider get() {
    // Each call asks both providers again and constructs a new object. Whether the manager and
    // mapper are shared between calls depends on how those providers are bound, not on this class.
    return newInstance(cooltraManagerProvider.get(), nearByModelMapperProvider.get());
  }

  public static CooltraSdkDataProvider_Factory create(
      Provider<CooltraManager> cooltraManagerProvider,
      Provider<NearByModelMapper> nearByModelMapperProvider) {
    return new CooltraSdkDataProvider_Factory(cooltraManagerProvider, nearByModelMapperProvider);
  }

  public static CooltraSdkDataProvider newInstance(CooltraManager cooltraManager,
      NearByModelMapper nearByModelMapper) {
    return new CooltraSdkDataProvider(cooltraManager, nearByModelMapper);
  }
}

/*
 * Makes TerminateCachedChargingServiceUseCase objects from a stored provider of
 * IActiveChargingServiceRepository. get() resolves the repository and hands it to newInstance(),
 * which wraps the constructor call.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TerminateCachedChargingServiceUseCase_Factory implements Factory<TerminateCachedChargingServiceUseCase> {
  private final Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider;

  public TerminateCachedChargingServiceUseCase_Factory(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    this.activeChargingServiceRepositoryProvider = activeChargingServiceRepositoryProvider;
  }

  @Override
  public TerminateCachedChargingServiceUseCase get() {
    // Nothing is cached: each call resolves the provider and builds a new use case. A failure
    // inside the provider propagates out of get() unchanged.
    return newInstance(activeChargingServiceRepositoryProvider.get());
  }

  public static TerminateCachedChargingServiceUseCase_Factory create(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    return new TerminateCachedChargingServiceUseCase_Factory(activeChargingServiceRepositoryProvider);
  }

  /**
   * Direct callers holding a repository can use this to skip the provider; get() also goes through
   * this method.
   */
  public static TerminateCachedChargingServiceUseCase newInstance(
      IActiveChargingServiceRepository activeChargingServiceRepository) {
    return new TerminateCachedChargingServiceUseCase(activeChargingServiceRepository);
  }
}

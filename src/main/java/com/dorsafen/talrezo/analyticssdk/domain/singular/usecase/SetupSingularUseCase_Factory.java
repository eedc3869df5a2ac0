/*
 * Creates SetupSingularUseCase objects for Dagger. Each factory is tied to one
 * ISingularConfigurationRepository provider, and every get call pulls a repository from it and
 * builds a new use case around it via newInstance.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase;

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetupSingularUseCase_Factory implements Factory<SetupSingularUseCase> {
  private final Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider;

  public SetupSingularUseCase_Factory(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    this.singularConfigurationRepositoryProvider = singularConfigurationRepositoryProvider;
  }

  @Override
  public SetupSingularUseCase get() {
    return newInstance(singularConfigurationRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory is bound to the provider passed in,
   * so no single shared instance can serve all callers.
   */
  public static SetupSingularUseCase_Factory create(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    return new SetupSingularUseCase_Factory(singularConfigurationRepositoryProvider);
  }

  public static SetupSingularUseCase newInstance(
      ISingularConfigurationRepository singularConfigurationRepository) {
    return new SetupSingularUseCase(singularConfigurationRepository);
  }
}

/*
 * Builds ClearSingularCustomUserIdUseCase objects for Dagger by taking an
 * ISingularConfigurationRepository from a provider and passing it to the use case constructor.
 * create wraps the provider in a factory, get resolves it on demand, and the static newInstance
 * lets code that already holds a repository build the use case directly.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase;

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearSingularCustomUserIdUseCase_Factory implements Factory<ClearSingularCustomUserIdUseCase> {
  /**
   * The provider is stored instead of the repository, so nothing is resolved until get runs, and
   * each get asks the provider again.
   */
  private final Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider;

  public ClearSingularCustomUserIdUseCase_Factory(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    this.singularConfigurationRepositoryProvider = singularConfigurationRepositoryProvider;
  }

  @Override
  public ClearSingularCustomUserIdUseCase get() {
    return newInstance(singularConfigurationRepositoryProvider.get());
  }

  public static ClearSingularCustomUserIdUseCase_Factory create(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    return new ClearSingularCustomUserIdUseCase_Factory(singularConfigurationRepositoryProvider);
  }

  public static ClearSingularCustomUserIdUseCase newInstance(
      ISingularConfigurationRepository singularConfigurationRepository) {
    return new ClearSingularCustomUserIdUseCase(singularConfigurationRepository);
  }
}

/*
 * Produces SetSingularCustomUserIdUseCase objects for Dagger from an
 * ISingularConfigurationRepository. The repository is taken from the stored provider at the moment
 * get is called, then passed through newInstance to the use case constructor.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase;

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetSingularCustomUserIdUseCase_Factory implements Factory<SetSingularCustomUserIdUseCase> {
  private final Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider;

  public SetSingularCustomUserIdUseCase_Factory(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    this.singularConfigurationRepositoryProvider = singularConfigurationRepositoryProvider;
  }

  @Override
  public SetSingularCustomUserIdUseCase get() {
    return newInstance(singularConfigurationRepositoryProvider.get());
  }

  public static SetSingularCustomUserIdUseCase_Factory create(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    return new SetSingularCustomUserIdUseCase_Factory(singularConfigurationRepositoryProvider);
  }

  /**
   * Static so code holding a repository can build the use case without a provider; get also goes
   * through here, which keeps the construction in one place for both paths.
   */
  public static SetSingularCustomUserIdUseCase newInstance(
      ISingularConfigurationRepository singularConfigurationRepository) {
    return new SetSingularCustomUserIdUseCase(singularConfigurationRepository);
  }
}

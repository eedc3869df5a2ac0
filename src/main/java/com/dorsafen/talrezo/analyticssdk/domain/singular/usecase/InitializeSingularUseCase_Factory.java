/*
 * Supplies InitializeSingularUseCase objects to Dagger. create binds a factory to a repository
 * provider, get fetches the repository from that provider and hands it to newInstance, and
 * newInstance calls the use case constructor.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.usecase;

import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeSingularUseCase_Factory implements Factory<InitializeSingularUseCase> {
  private final Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider;

  public InitializeSingularUseCase_Factory(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    this.singularConfigurationRepositoryProvider = singularConfigurationRepositoryProvider;
  }

  @Override
  public InitializeSingularUseCase get() {
    // Each call constructs a new InitializeSingularUseCase and reads the provider again, so two
    // results share a repository only if the provider returns the same one twice.
    return newInstance(singularConfigurationRepositoryProvider.get());
  }

  public static InitializeSingularUseCase_Factory create(
      Provider<ISingularConfigurationRepository> singularConfigurationRepositoryProvider) {
    return new InitializeSingularUseCase_Factory(singularConfigurationRepositoryProvider);
  }

  public static InitializeSingularUseCase newInstance(
      ISingularConfigurationRepository singularConfigurationRepository) {
    return new InitializeSingularUseCase(singularConfigurationRepository);
  }
}

/*
 * Dagger factory that builds an IsWalkthroughCompletedUseCase from two providers, one for a
 * coroutine dispatcher and one for a preferences repository. The providers are stored when the
 * factory is built. Each get() call pulls one value from each provider and hands both to
 * newInstance, which calls the use case constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IsWalkthroughCompletedUseCase_Factory implements Factory<IsWalkthroughCompletedUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider;

  // Keeps the providers rather than resolved values, so no dependency is fetched until get() runs.
  public IsWalkthroughCompletedUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public IsWalkthroughCompletedUseCase get() {
    // Builds a new use case on every call; whether the dispatcher and repository are shared
    // between calls depends on what the providers return.
    return newInstance(ioDispatcherProvider.get(), preferencesRepositoryProvider.get());
  }

  public static IsWalkthroughCompletedUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider) {
    return new IsWalkthroughCompletedUseCase_Factory(ioDispatcherProvider, preferencesRepositoryProvider);
  }

  public static IsWalkthroughCompletedUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ICooltraPreferencesRepository preferencesRepository) {
    return new IsWalkthroughCompletedUseCase(ioDispatcher, preferencesRepository);
  }
}

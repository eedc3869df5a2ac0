/*
 * Dagger factory for SetWalkthroughCompletedUseCase, wiring it with an I/O coroutine dispatcher
 * and a preferences repository. get() resolves both providers on demand and passes them,
 * dispatcher first, to newInstance. create is a static alternative to the constructor and takes
 * the same arguments.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked and raw-type warnings for the generic Provider types used across the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetWalkthroughCompletedUseCase_Factory implements Factory<SetWalkthroughCompletedUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider;

  public SetWalkthroughCompletedUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SetWalkthroughCompletedUseCase get() {
    // Each call makes a fresh use case through new; the providers are queried left to right,
    // dispatcher before repository.
    return newInstance(ioDispatcherProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SetWalkthroughCompletedUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ICooltraPreferencesRepository> preferencesRepositoryProvider) {
    return new SetWalkthroughCompletedUseCase_Factory(ioDispatcherProvider, preferencesRepositoryProvider);
  }

  // Usable without providers when the caller already holds both dependencies.
  public static SetWalkthroughCompletedUseCase newInstance(CoroutineDispatcher ioDispatcher,
      ICooltraPreferencesRepository preferencesRepository) {
    return new SetWalkthroughCompletedUseCase(ioDispatcher, preferencesRepository);
  }
}

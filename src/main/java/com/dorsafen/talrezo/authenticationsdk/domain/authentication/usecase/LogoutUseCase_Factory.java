/*
 * Yields LogoutUseCase instances built from a repository and a dispatcher, which get obtains from
 * two provider fields before calling newInstance. newInstance can also be used without providers
 * when both dependencies are already at hand.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LogoutUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LogoutUseCase get() {
    // This factory keeps no instance state, so every call constructs a new LogoutUseCase. Whether
    // the repository behind it is shared is decided by that provider's binding.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LogoutUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static LogoutUseCase newInstance(IAuthenticationRepository authenticationRepository,
      CoroutineDispatcher ioDispatcher) {
    return new LogoutUseCase(authenticationRepository, ioDispatcher);
  }
}

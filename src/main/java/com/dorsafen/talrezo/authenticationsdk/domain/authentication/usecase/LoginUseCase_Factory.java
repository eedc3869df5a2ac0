/*
 * Assembles LoginUseCase objects from an authentication repository and a coroutine dispatcher,
 * both supplied by providers fixed at construction. get resolves the providers on each call and
 * routes the values through newInstance to the LoginUseCase constructor.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoginUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginUseCase get() {
    // Arguments are resolved left to right: repository first, then dispatcher. A failure in the
    // first leaves the second unread, and no LoginUseCase is created.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static LoginUseCase newInstance(IAuthenticationRepository authenticationRepository,
      CoroutineDispatcher ioDispatcher) {
    return new LoginUseCase(authenticationRepository, ioDispatcher);
  }
}

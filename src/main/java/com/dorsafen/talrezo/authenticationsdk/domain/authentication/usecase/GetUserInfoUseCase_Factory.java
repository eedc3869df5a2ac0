/*
 * Creates GetUserInfoUseCase instances for Dagger. Its final fields hold a repository provider and
 * a dispatcher provider, and get unwraps both before delegating to newInstance, which passes them
 * to the use case constructor in repository-then-dispatcher order.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserInfoUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // A fresh GetUserInfoUseCase is returned per call; nothing is cached in this factory, so any
    // reuse of the dependencies depends on the providers themselves.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserInfoUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserInfoUseCase newInstance(
      IAuthenticationRepository authenticationRepository, CoroutineDispatcher ioDispatcher) {
    return new GetUserInfoUseCase(authenticationRepository, ioDispatcher);
  }
}

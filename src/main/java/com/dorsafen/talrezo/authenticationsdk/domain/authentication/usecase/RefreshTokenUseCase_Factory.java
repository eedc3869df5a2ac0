/*
 * Makes RefreshTokenUseCase objects by drawing an authentication repository and a coroutine
 * dispatcher from providers stored at construction. get passes the two resolved values to
 * newInstance, which calls the RefreshTokenUseCase constructor with them in the same order.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RefreshTokenUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    // No null check is applied: whatever each provider returns, null included, goes straight to
    // the constructor. A new RefreshTokenUseCase is built on every call.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RefreshTokenUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static RefreshTokenUseCase newInstance(
      IAuthenticationRepository authenticationRepository, CoroutineDispatcher ioDispatcher) {
    return new RefreshTokenUseCase(authenticationRepository, ioDispatcher);
  }
}

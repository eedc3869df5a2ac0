/*
 * Produces GetSessionUseCase objects from two stored providers, one for the authentication
 * repository and one for a coroutine dispatcher. Calling get resolves both providers and forwards
 * the results to newInstance, the single place that invokes the GetSessionUseCase constructor.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSessionUseCase_Factory implements Factory<GetSessionUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSessionUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSessionUseCase get() {
    // Both providers are queried on every call, so a new GetSessionUseCase results each time. If
    // the repository provider throws, the dispatcher provider is never reached.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSessionUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSessionUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSessionUseCase newInstance(
      IAuthenticationRepository authenticationRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSessionUseCase(authenticationRepository, ioDispatcher);
  }
}

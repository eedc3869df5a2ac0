/*
 * Supplies AnonymousLoginUseCase instances by pairing an IAuthenticationRepository with a
 * CoroutineDispatcher, each drawn from a provider kept in a final field. create and the
 * constructor store the two providers. get reads both and passes them to newInstance, which runs
 * the use case's constructor.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AnonymousLoginUseCase_Factory implements Factory<AnonymousLoginUseCase> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AnonymousLoginUseCase_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AnonymousLoginUseCase get() {
    // The repository provider is read before the dispatcher provider. Each call builds a new use
    // case, and whether the repository or dispatcher is shared rests on the providers.
    return newInstance(authenticationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AnonymousLoginUseCase_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AnonymousLoginUseCase_Factory(authenticationRepositoryProvider, ioDispatcherProvider);
  }

  public static AnonymousLoginUseCase newInstance(
      IAuthenticationRepository authenticationRepository, CoroutineDispatcher ioDispatcher) {
    return new AnonymousLoginUseCase(authenticationRepository, ioDispatcher);
  }
}

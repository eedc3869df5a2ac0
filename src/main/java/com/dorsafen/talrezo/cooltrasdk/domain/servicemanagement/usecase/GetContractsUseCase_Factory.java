/*
 * Dagger factory for GetContractsUseCase that keeps a core repository provider and an I/O
 * dispatcher provider. On each get() it pulls one value from each provider and passes them to
 * newInstance, which creates the use case with the repository first and the dispatcher second.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetContractsUseCase_Factory implements Factory<GetContractsUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetContractsUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetContractsUseCase get() {
    // The providers are consulted again on every call, so repeated get() calls never hand back an
    // earlier use case.
    return newInstance(coreRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  // Static counterpart of the constructor.
  public static GetContractsUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetContractsUseCase_Factory(coreRepositoryProvider, ioDispatcherProvider);
  }

  public static GetContractsUseCase newInstance(ICoreRepository coreRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetContractsUseCase(coreRepository, ioDispatcher);
  }
}

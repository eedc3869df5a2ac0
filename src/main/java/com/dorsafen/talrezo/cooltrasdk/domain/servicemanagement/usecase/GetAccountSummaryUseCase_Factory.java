/*
 * Dagger factory that supplies GetAccountSummaryUseCase with a core repository and an I/O
 * coroutine dispatcher. Both providers are held from construction. get() resolves them in that
 * order and forwards the values to newInstance, which calls the constructor directly.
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
public final class GetAccountSummaryUseCase_Factory implements Factory<GetAccountSummaryUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Parameter order, repository then dispatcher, matches the use case constructor and is the
  // reverse of the walkthrough factories.
  public GetAccountSummaryUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAccountSummaryUseCase get() {
    // Yields a distinct use case instance on each invocation.
    return newInstance(coreRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAccountSummaryUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAccountSummaryUseCase_Factory(coreRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAccountSummaryUseCase newInstance(ICoreRepository coreRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAccountSummaryUseCase(coreRepository, ioDispatcher);
  }
}

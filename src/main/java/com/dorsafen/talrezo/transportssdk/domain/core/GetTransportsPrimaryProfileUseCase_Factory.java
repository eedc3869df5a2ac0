/*
 * Builds GetTransportsPrimaryProfileUseCase for Dagger from two providers, one for
 * GetDigitalServicesUseCase and one for a CoroutineDispatcher named as the IO dispatcher. get()
 * resolves both and passes them to newInstance, which calls the use case constructor with the
 * arguments in that order.
 */
package com.dorsafen.talrezo.transportssdk.domain.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTransportsPrimaryProfileUseCase_Factory implements Factory<GetTransportsPrimaryProfileUseCase> {
  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  /**
   * The field is typed only as CoroutineDispatcher. The binding that feeds this provider decides
   * which dispatcher is supplied; this factory does not.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTransportsPrimaryProfileUseCase_Factory(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTransportsPrimaryProfileUseCase get() {
    // The use case provider is read first, then the dispatcher provider.
    return newInstance(getDigitalServicesUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTransportsPrimaryProfileUseCase_Factory create(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTransportsPrimaryProfileUseCase_Factory(getDigitalServicesUseCaseProvider, ioDispatcherProvider);
  }

  public static GetTransportsPrimaryProfileUseCase newInstance(
      GetDigitalServicesUseCase getDigitalServicesUseCase, CoroutineDispatcher ioDispatcher) {
    return new GetTransportsPrimaryProfileUseCase(getDigitalServicesUseCase, ioDispatcher);
  }
}

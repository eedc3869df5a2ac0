/*
 * Builds UpsellViewModel instances for Dagger from six providers: two digital-service use cases,
 * the modality subscription info and additive use cases, a VehicleUiMapper and a coroutine
 * dispatcher. create() and the constructor only store the providers. get() pulls one value from
 * each and passes them to newInstance, which calls the view model's constructor in the same
 * argument order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell;

import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.service.usecase.ReactivateDigitalServiceUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.AddAdditiveUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitySubscriptionInfoUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper.VehicleUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpsellViewModel_Factory implements Factory<UpsellViewModel> {
  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider;

  private final Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider;

  private final Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider;

  private final Provider<VehicleUiMapper> vehicleUiMapperProvider;

  /**
   * This is the dispatcher handed to the view model; which one arrives is decided by the Dagger
   * binding behind this provider, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps each provider as given; none of them is called here.
   */
  public UpsellViewModel_Factory(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider,
      Provider<VehicleUiMapper> vehicleUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getModalitySubscriptionInfoUseCaseProvider = getModalitySubscriptionInfoUseCaseProvider;
    this.reactivateDigitalServiceUseCaseProvider = reactivateDigitalServiceUseCaseProvider;
    this.addAdditiveUseCaseProvider = addAdditiveUseCaseProvider;
    this.vehicleUiMapperProvider = vehicleUiMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpsellViewModel get() {
    // Each call reads all six providers afresh, in constructor order, and if any provider throws,
    // no view model is built. Whether repeated calls share use case instances depends on how those
    // providers are scoped.
    return newInstance(getDigitalServicesUseCaseProvider.get(), getModalitySubscriptionInfoUseCaseProvider.get(), reactivateDigitalServiceUseCaseProvider.get(), addAdditiveUseCaseProvider.get(), vehicleUiMapperProvider.get(), ioDispatcherProvider.get());
  }

  public static UpsellViewModel_Factory create(
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetModalitySubscriptionInfoUseCase> getModalitySubscriptionInfoUseCaseProvider,
      Provider<ReactivateDigitalServiceUseCase> reactivateDigitalServiceUseCaseProvider,
      Provider<AddAdditiveUseCase> addAdditiveUseCaseProvider,
      Provider<VehicleUiMapper> vehicleUiMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Does no work beyond storing the providers, so nothing is resolved until get() runs.
    return new UpsellViewModel_Factory(getDigitalServicesUseCaseProvider, getModalitySubscriptionInfoUseCaseProvider, reactivateDigitalServiceUseCaseProvider, addAdditiveUseCaseProvider, vehicleUiMapperProvider, ioDispatcherProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold the six dependencies;
   * the parameter order must match UpsellViewModel's constructor.
   */
  public static UpsellViewModel newInstance(
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetModalitySubscriptionInfoUseCase getModalitySubscriptionInfoUseCase,
      ReactivateDigitalServiceUseCase reactivateDigitalServiceUseCase,
      AddAdditiveUseCase addAdditiveUseCase, VehicleUiMapper vehicleUiMapper,
      CoroutineDispatcher ioDispatcher) {
    return new UpsellViewModel(getDigitalServicesUseCase, getModalitySubscriptionInfoUseCase, reactivateDigitalServiceUseCase, addAdditiveUseCase, vehicleUiMapper, ioDispatcher);
  }
}

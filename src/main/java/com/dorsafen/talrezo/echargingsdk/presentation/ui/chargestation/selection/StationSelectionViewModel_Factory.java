/*
 * Assembles StationSelectionViewModel from a coroutine dispatcher, the use case that reads a
 * cached charging station, and the PinCardUiMapper. The factory keeps only providers, so nothing
 * is resolved until get runs. get then resolves all three and passes them to newInstance, the one
 * place here where the view model's constructor is called.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection;

import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.GetCachedChargingStationUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StationSelectionViewModel_Factory implements Factory<StationSelectionViewModel> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider;

  private final Provider<PinCardUiMapper> pinCardUiMapperProvider;

  public StationSelectionViewModel_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.getCachedChargingStationUseCaseProvider = getCachedChargingStationUseCaseProvider;
    this.pinCardUiMapperProvider = pinCardUiMapperProvider;
  }

  @Override
  public StationSelectionViewModel get() {
    // Every call resolves the providers again and builds a new view model; whether the dispatcher,
    // use case and mapper inside are shared between calls is decided by their own providers.
    return newInstance(mainDispatcherProvider.get(), getCachedChargingStationUseCaseProvider.get(), pinCardUiMapperProvider.get());
  }

  // create only stores the providers; no dependency is built until get is called.
  public static StationSelectionViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider) {
    return new StationSelectionViewModel_Factory(mainDispatcherProvider, getCachedChargingStationUseCaseProvider, pinCardUiMapperProvider);
  }

  public static StationSelectionViewModel newInstance(CoroutineDispatcher mainDispatcher,
      GetCachedChargingStationUseCase getCachedChargingStationUseCase,
      PinCardUiMapper pinCardUiMapper) {
    return new StationSelectionViewModel(mainDispatcher, getCachedChargingStationUseCase, pinCardUiMapper);
  }
}

/*
 * Builds MapFilterElectricConfigurationViewModel instances for Dagger from three providers: a
 * DecimalFormat, a GetMapFiltersUseCase and an UpdatedMapFiltersUseCase. The constructor or create
 * stores the providers once. Each get call pulls a value from every provider and hands them to
 * newInstance, which calls the view model constructor in that fixed argument order.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric;

import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.UpdatedMapFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class MapFilterElectricConfigurationViewModel_Factory implements Factory<MapFilterElectricConfigurationViewModel> {
  private final Provider<DecimalFormat> decimalFormatterProvider;

  private final Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider;

  private final Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider;

  public MapFilterElectricConfigurationViewModel_Factory(
      Provider<DecimalFormat> decimalFormatterProvider,
      Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider) {
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.getMapFiltersUseCaseProvider = getMapFiltersUseCaseProvider;
    this.updatedMapFiltersUseCaseProvider = updatedMapFiltersUseCaseProvider;
  }

  @Override
  public MapFilterElectricConfigurationViewModel get() {
    // Each call asks all three providers again, so a new view model is returned every time.
    // Whether its dependencies are shared or fresh depends on how those providers are scoped, not
    // on this factory.
    return newInstance(decimalFormatterProvider.get(), getMapFiltersUseCaseProvider.get(), updatedMapFiltersUseCaseProvider.get());
  }

  public static MapFilterElectricConfigurationViewModel_Factory create(
      Provider<DecimalFormat> decimalFormatterProvider,
      Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider) {
    return new MapFilterElectricConfigurationViewModel_Factory(decimalFormatterProvider, getMapFiltersUseCaseProvider, updatedMapFiltersUseCaseProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three dependencies.
   */
  public static MapFilterElectricConfigurationViewModel newInstance(
      DecimalFormat decimalFormatter, GetMapFiltersUseCase getMapFiltersUseCase,
      UpdatedMapFiltersUseCase updatedMapFiltersUseCase) {
    return new MapFilterElectricConfigurationViewModel(decimalFormatter, getMapFiltersUseCase, updatedMapFiltersUseCase);
  }
}

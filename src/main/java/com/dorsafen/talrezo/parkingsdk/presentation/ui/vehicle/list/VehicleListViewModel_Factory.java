/*
 * Builds VehicleListViewModel instances for Dagger. It keeps one Provider per constructor
 * dependency and resolves all five on every get() call. The static create() wraps a set of
 * providers in a new factory. The static newInstance() calls the constructor directly, so code
 * that already holds resolved objects can skip the providers. get() only connects the two: it
 * resolves each provider and hands the results to newInstance() in constructor order.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ManageVehiclesAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleListViewModel_Factory implements Factory<VehicleListViewModel> {
  // Providers are stored rather than their values, so each get() asks every provider again.
  // Whether that returns a shared or a fresh object depends on how each binding is scoped
  // elsewhere in the graph.
  private final Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider;

  private final Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  private final Provider<ManageVehiclesAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public VehicleListViewModel_Factory(Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ManageVehiclesAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getVehiclesUseCaseProvider = getVehiclesUseCaseProvider;
    this.updateVehicleUseCaseProvider = updateVehicleUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Each call builds a new view model and nothing is cached here. Arguments are resolved left to
  // right, so if one provider throws, the later ones are never asked and no view model is built.
  @Override
  public VehicleListViewModel get() {
    return newInstance(getVehiclesUseCaseProvider.get(), updateVehicleUseCaseProvider.get(), errorUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static VehicleListViewModel_Factory create(
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<ManageVehiclesAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new VehicleListViewModel_Factory(getVehiclesUseCaseProvider, updateVehicleUseCaseProvider, errorUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  // Static, so a view model can be built from dependencies that are already resolved, without
  // creating a factory or any providers.
  public static VehicleListViewModel newInstance(GetVehiclesUseCase getVehiclesUseCase,
      UpdateVehicleUseCase updateVehicleUseCase, ErrorUiMapper errorUiMapper,
      ManageVehiclesAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    return new VehicleListViewModel(getVehiclesUseCase, updateVehicleUseCase, errorUiMapper, analyticsMapper, analyticsManager);
  }
}

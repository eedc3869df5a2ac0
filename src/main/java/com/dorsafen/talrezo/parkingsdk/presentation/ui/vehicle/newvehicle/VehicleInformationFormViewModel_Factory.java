/*
 * Builds VehicleInformationFormViewModel instances for Dagger from seven Providers, one per
 * constructor parameter, including the SavedStateHandle. create() packages the providers into a
 * new factory. get() resolves every provider once per call and passes the results to
 * newInstance(), which invokes the constructor directly. Each get() returns a separate view model,
 * because the factory caches nothing between calls.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ValidateLicencePlateUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleInformationFormViewModel_Factory implements Factory<VehicleInformationFormViewModel> {
  // The SavedStateHandle arrives through a Provider like every other dependency. This factory
  // neither creates nor restores it, so its contents depend entirely on the binding that supplies
  // it.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider;

  private final Provider<CreateVehicleUseCase> createVehicleUseCaseProvider;

  private final Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider;

  private final Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider;

  private final Provider<ValidateLicencePlateUseCase> validateLicencePlateUseCaseProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  public VehicleInformationFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<ValidateLicencePlateUseCase> validateLicencePlateUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getVehicleByIdUseCaseProvider = getVehicleByIdUseCaseProvider;
    this.createVehicleUseCaseProvider = createVehicleUseCaseProvider;
    this.updateVehicleUseCaseProvider = updateVehicleUseCaseProvider;
    this.deleteVehicleUseCaseProvider = deleteVehicleUseCaseProvider;
    this.validateLicencePlateUseCaseProvider = validateLicencePlateUseCaseProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
  }

  // Providers are called left to right in constructor-parameter order, as Java evaluates
  // arguments. If one throws, the providers after it are not called and no view model is created.
  // Every argument type is distinct, so a mismatched order would fail to compile rather than
  // silently swap dependencies.
  @Override
  public VehicleInformationFormViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getVehicleByIdUseCaseProvider.get(), createVehicleUseCaseProvider.get(), updateVehicleUseCaseProvider.get(), deleteVehicleUseCaseProvider.get(), validateLicencePlateUseCaseProvider.get(), errorUiMapperProvider.get());
  }

  // Returns a new factory on each call; the providers are kept as given and not resolved until
  // get() runs.
  public static VehicleInformationFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleUseCaseProvider,
      Provider<ValidateLicencePlateUseCase> validateLicencePlateUseCaseProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider) {
    return new VehicleInformationFormViewModel_Factory(savedStateHandleProvider, getVehicleByIdUseCaseProvider, createVehicleUseCaseProvider, updateVehicleUseCaseProvider, deleteVehicleUseCaseProvider, validateLicencePlateUseCaseProvider, errorUiMapperProvider);
  }

  // Takes already-resolved objects rather than providers, so a caller can build the view model
  // without going through a Dagger graph. The parameter order here is the order get() must follow.
  public static VehicleInformationFormViewModel newInstance(SavedStateHandle savedStateHandle,
      GetVehicleByIdUseCase getVehicleByIdUseCase, CreateVehicleUseCase createVehicleUseCase,
      UpdateVehicleUseCase updateVehicleUseCase, DeleteVehicleUseCase deleteVehicleUseCase,
      ValidateLicencePlateUseCase validateLicencePlateUseCase, ErrorUiMapper errorUiMapper) {
    return new VehicleInformationFormViewModel(savedStateHandle, getVehicleByIdUseCase, createVehicleUseCase, updateVehicleUseCase, deleteVehicleUseCase, validateLicencePlateUseCase, errorUiMapper);
  }
}

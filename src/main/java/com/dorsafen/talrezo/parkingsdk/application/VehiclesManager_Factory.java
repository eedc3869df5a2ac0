/*
 * Supplies VehiclesManager instances to Dagger, wiring in six vehicle use cases that cover
 * listing, creation, lookup by id, update, deletion and clearing user data. Each use case arrives
 * through its own provider. get() resolves them all and forwards them through newInstance to the
 * VehiclesManager constructor. The fields, create and newInstance all share one fixed order.
 */
package com.dorsafen.talrezo.parkingsdk.application;

import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ClearVehiclesUserDataUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.CreateVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.DeleteVehicleUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.UpdateVehicleUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VehiclesManager_Factory implements Factory<VehiclesManager> {
  private final Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider;

  private final Provider<CreateVehicleUseCase> createVehicleUseCaseProvider;

  private final Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider;

  private final Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider;

  /**
   * The field name says delete by id, but its type is DeleteVehicleUseCase; newInstance receives
   * it as deleteVehicleUseCase in the fifth slot.
   */
  private final Provider<DeleteVehicleUseCase> deleteVehicleByIdUseCaseProvider;

  /**
   * Same ClearVehiclesUserDataUseCase type that TransactionsManager_Factory requests, so both
   * managers can be handed the same clearing logic through their providers.
   */
  private final Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider;

  /**
   * Only stores the six providers; no use case is created until get() is called.
   */
  public VehiclesManager_Factory(Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleByIdUseCaseProvider,
      Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider) {
    this.getVehiclesUseCaseProvider = getVehiclesUseCaseProvider;
    this.createVehicleUseCaseProvider = createVehicleUseCaseProvider;
    this.getVehicleByIdUseCaseProvider = getVehicleByIdUseCaseProvider;
    this.updateVehicleUseCaseProvider = updateVehicleUseCaseProvider;
    this.deleteVehicleByIdUseCaseProvider = deleteVehicleByIdUseCaseProvider;
    this.clearVehiclesUserDataUseCaseProvider = clearVehiclesUserDataUseCaseProvider;
  }

  @Override
  public VehiclesManager get() {
    // Each call resolves the six providers left to right and builds a new VehiclesManager, so an
    // exception from any provider stops construction before the constructor runs.
    return newInstance(getVehiclesUseCaseProvider.get(), createVehicleUseCaseProvider.get(), getVehicleByIdUseCaseProvider.get(), updateVehicleUseCaseProvider.get(), deleteVehicleByIdUseCaseProvider.get(), clearVehiclesUserDataUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor for wiring code; it takes the providers in the same
   * order.
   */
  public static VehiclesManager_Factory create(
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<DeleteVehicleUseCase> deleteVehicleByIdUseCaseProvider,
      Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider) {
    return new VehiclesManager_Factory(getVehiclesUseCaseProvider, createVehicleUseCaseProvider, getVehicleByIdUseCaseProvider, updateVehicleUseCaseProvider, deleteVehicleByIdUseCaseProvider, clearVehiclesUserDataUseCaseProvider);
  }

  /**
   * Builds the manager from ready use cases, letting tests or hand wiring skip providers; get()
   * funnels through here too.
   */
  public static VehiclesManager newInstance(GetVehiclesUseCase getVehiclesUseCase,
      CreateVehicleUseCase createVehicleUseCase, GetVehicleByIdUseCase getVehicleByIdUseCase,
      UpdateVehicleUseCase updateVehicleUseCase, DeleteVehicleUseCase deleteVehicleUseCase,
      ClearVehiclesUserDataUseCase clearVehiclesUserDataUseCase) {
    return new VehiclesManager(getVehiclesUseCase, createVehicleUseCase, getVehicleByIdUseCase, updateVehicleUseCase, deleteVehicleUseCase, clearVehiclesUserDataUseCase);
  }
}

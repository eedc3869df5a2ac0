/*
 * Builds SmartDrivePreferencesServicesManager objects for Dagger's Factory contract. Only three
 * use cases are wired in, the single-preference get, update and delete, together with a
 * walkthrough mapper and a vehicle association mapper. create stores the five providers in a new
 * factory. Each get call resolves all five providers in field order and hands the values to
 * newInstance, which calls the manager's constructor. newInstance can also be used on its own with
 * concrete dependencies.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle.SmartDriveVehicleAssociationPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.walkthrough.SmartDriveWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no cached manager, so repeated get calls each yield a new instance.
 */
public final class SmartDrivePreferencesServicesManager_Factory implements Factory<SmartDrivePreferencesServicesManager> {
  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  /**
   * The two mapper providers follow the three use-case providers; this position decides which
   * newInstance parameter each value lands in.
   */
  private final Provider<SmartDriveWalkthroughPreferenceModelMapper> smartDriveWalkthroughPreferenceModelMapperProvider;

  private final Provider<SmartDriveVehicleAssociationPreferenceModelMapper> smartDriveVehicleAssociationPreferenceModelMapperProvider;

  public SmartDrivePreferencesServicesManager_Factory(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<SmartDriveWalkthroughPreferenceModelMapper> smartDriveWalkthroughPreferenceModelMapperProvider,
      Provider<SmartDriveVehicleAssociationPreferenceModelMapper> smartDriveVehicleAssociationPreferenceModelMapperProvider) {
    // Stored without null checks; a null provider is detected only as a NullPointerException once
    // get calls it.
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.smartDriveWalkthroughPreferenceModelMapperProvider = smartDriveWalkthroughPreferenceModelMapperProvider;
    this.smartDriveVehicleAssociationPreferenceModelMapperProvider = smartDriveVehicleAssociationPreferenceModelMapperProvider;
  }

  @Override
  public SmartDrivePreferencesServicesManager get() {
    // Providers are asked left to right; if the walkthrough mapper provider throws, the vehicle
    // association provider is never called.
    return newInstance(getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), smartDriveWalkthroughPreferenceModelMapperProvider.get(), smartDriveVehicleAssociationPreferenceModelMapperProvider.get());
  }

  /**
   * Only builds the factory; no dependency is resolved until get is invoked.
   */
  public static SmartDrivePreferencesServicesManager_Factory create(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<SmartDriveWalkthroughPreferenceModelMapper> smartDriveWalkthroughPreferenceModelMapperProvider,
      Provider<SmartDriveVehicleAssociationPreferenceModelMapper> smartDriveVehicleAssociationPreferenceModelMapperProvider) {
    return new SmartDrivePreferencesServicesManager_Factory(getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, smartDriveWalkthroughPreferenceModelMapperProvider, smartDriveVehicleAssociationPreferenceModelMapperProvider);
  }

  /**
   * Parameters are positional: gpuc, upuc and dpuc fill the first three constructor slots and the
   * two mappers the last two, so reordering here needs the same change in the manager's
   * constructor.
   */
  public static SmartDrivePreferencesServicesManager newInstance(GetPreferenceUseCase gpuc,
      UpdatePreferenceUseCase upuc, DeletePreferenceUseCase dpuc,
      SmartDriveWalkthroughPreferenceModelMapper walkthroughMapper,
      SmartDriveVehicleAssociationPreferenceModelMapper vehicleAssociationMapper) {
    return new SmartDrivePreferencesServicesManager(gpuc, upuc, dpuc, walkthroughMapper, vehicleAssociationMapper);
  }
}

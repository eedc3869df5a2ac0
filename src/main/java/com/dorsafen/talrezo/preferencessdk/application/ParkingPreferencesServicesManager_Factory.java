/*
 * Builds ParkingPreferencesServicesManager objects for Dagger's Factory contract from eleven
 * providers: six preference use cases plus five mappers. The mappers cover off-street and
 * on-street notifications, the system context list, the walkthrough and automation. create only
 * stores the providers in a new factory. Each get call resolves all eleven providers and passes
 * the results, in field order, to newInstance, which invokes the manager's constructor.
 * newInstance is public and static, so callers holding concrete dependencies can build a manager
 * without any providers.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.ParkingSystemContextListPreferenceMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation.ParkingAutomationPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * All eleven fields are final and set once in the constructor, so a factory always resolves the
 * same providers on every get call.
 */
public final class ParkingPreferencesServicesManager_Factory implements Factory<ParkingPreferencesServicesManager> {
  /**
   * The use-case providers come in three bulk and three single-preference pairs of update, delete
   * and get; get reads them in exactly this order.
   */
  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider;

  private final Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider;

  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  /**
   * The mapper providers follow the use cases; offStreet comes before onStreet, and the automation
   * mapper is last, matching the final parameter of newInstance.
   */
  private final Provider<OffStreetNotificationsPreferenceModelMapper> offStreetNotificationsPreferenceModelMapperProvider;

  private final Provider<OnStreetNotificationsPreferenceModelMapper> onStreetNotificationsPreferenceModelMapperProvider;

  private final Provider<ParkingSystemContextListPreferenceMapper> parkingSystemContextListPreferenceMapperProvider;

  private final Provider<ParkingWalkthroughPreferenceModelMapper> parkingWalkthroughPreferenceModelMapperProvider;

  private final Provider<ParkingAutomationPreferenceModelMapper> parkingAutomationPreferenceModelMapperProvider;

  public ParkingPreferencesServicesManager_Factory(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<OffStreetNotificationsPreferenceModelMapper> offStreetNotificationsPreferenceModelMapperProvider,
      Provider<OnStreetNotificationsPreferenceModelMapper> onStreetNotificationsPreferenceModelMapperProvider,
      Provider<ParkingSystemContextListPreferenceMapper> parkingSystemContextListPreferenceMapperProvider,
      Provider<ParkingWalkthroughPreferenceModelMapper> parkingWalkthroughPreferenceModelMapperProvider,
      Provider<ParkingAutomationPreferenceModelMapper> parkingAutomationPreferenceModelMapperProvider) {
    // Plain assignments without validation: a null provider is stored as is and fails only when
    // get tries to call it.
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.deletePreferencesUseCaseProvider = deletePreferencesUseCaseProvider;
    this.getPreferencesUseCaseProvider = getPreferencesUseCaseProvider;
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.offStreetNotificationsPreferenceModelMapperProvider = offStreetNotificationsPreferenceModelMapperProvider;
    this.onStreetNotificationsPreferenceModelMapperProvider = onStreetNotificationsPreferenceModelMapperProvider;
    this.parkingSystemContextListPreferenceMapperProvider = parkingSystemContextListPreferenceMapperProvider;
    this.parkingWalkthroughPreferenceModelMapperProvider = parkingWalkthroughPreferenceModelMapperProvider;
    this.parkingAutomationPreferenceModelMapperProvider = parkingAutomationPreferenceModelMapperProvider;
  }

  @Override
  public ParkingPreferencesServicesManager get() {
    // Arguments are evaluated left to right, so the off-street mapper provider is always asked
    // before the on-street one; an exception from any provider stops the remaining calls and no
    // manager is returned.
    return newInstance(updatePreferencesUseCaseProvider.get(), deletePreferencesUseCaseProvider.get(), getPreferencesUseCaseProvider.get(), getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), offStreetNotificationsPreferenceModelMapperProvider.get(), onStreetNotificationsPreferenceModelMapperProvider.get(), parkingSystemContextListPreferenceMapperProvider.get(), parkingWalkthroughPreferenceModelMapperProvider.get(), parkingAutomationPreferenceModelMapperProvider.get());
  }

  /**
   * Static entry point that defers all work: no provider is called here, only the constructor
   * runs, so resolving dependencies happens later in get.
   */
  public static ParkingPreferencesServicesManager_Factory create(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<OffStreetNotificationsPreferenceModelMapper> offStreetNotificationsPreferenceModelMapperProvider,
      Provider<OnStreetNotificationsPreferenceModelMapper> onStreetNotificationsPreferenceModelMapperProvider,
      Provider<ParkingSystemContextListPreferenceMapper> parkingSystemContextListPreferenceMapperProvider,
      Provider<ParkingWalkthroughPreferenceModelMapper> parkingWalkthroughPreferenceModelMapperProvider,
      Provider<ParkingAutomationPreferenceModelMapper> parkingAutomationPreferenceModelMapperProvider) {
    return new ParkingPreferencesServicesManager_Factory(updatePreferencesUseCaseProvider, deletePreferencesUseCaseProvider, getPreferencesUseCaseProvider, getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, offStreetNotificationsPreferenceModelMapperProvider, onStreetNotificationsPreferenceModelMapperProvider, parkingSystemContextListPreferenceMapperProvider, parkingWalkthroughPreferenceModelMapperProvider, parkingAutomationPreferenceModelMapperProvider);
  }

  /**
   * Arguments go positionally to the manager's constructor, upuc in the first slot and
   * automationMapper in the eleventh, so both parameter lists have to stay in the same order.
   */
  public static ParkingPreferencesServicesManager newInstance(UpdatePreferencesUseCase upuc,
      DeletePreferencesUseCase dpuc, GetPreferencesUseCase gpuc,
      GetPreferenceUseCase getPreferenceUseCase,
      UpdatePreferenceUseCase updatePreferenceUseCase,
      DeletePreferenceUseCase deletePreferenceUseCase,
      OffStreetNotificationsPreferenceModelMapper offStreetMapper,
      OnStreetNotificationsPreferenceModelMapper onStreetMapper,
      ParkingSystemContextListPreferenceMapper systemContextListMapper,
      ParkingWalkthroughPreferenceModelMapper walkthroughMapper,
      ParkingAutomationPreferenceModelMapper automationMapper) {
    // Each call creates a fresh manager with new; whether the dependencies inside are shared
    // depends entirely on what the caller or the providers pass in.
    return new ParkingPreferencesServicesManager(upuc, dpuc, gpuc, getPreferenceUseCase, updatePreferenceUseCase, deletePreferenceUseCase, offStreetMapper, onStreetMapper, systemContextListMapper, walkthroughMapper, automationMapper);
  }
}

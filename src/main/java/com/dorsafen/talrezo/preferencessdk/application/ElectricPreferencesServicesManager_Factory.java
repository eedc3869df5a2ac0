/*
 * Builds ElectricPreferencesServicesManager for Dagger from eleven dependencies: six preference
 * use cases in plural (Preferences) and singular (Preference) forms, plus five mappers for
 * favorites, notifications, map filter, system context list and walkthrough models. create()
 * captures a Provider for each. get() resolves all eleven at call time and passes them to
 * newInstance(). newInstance() makes the single constructor call. Because the factory keeps only
 * the providers, it can be built before any dependency is available and reused for every manager
 * it produces.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ElectricPreferencesServicesManager_Factory implements Factory<ElectricPreferencesServicesManager> {
  // The plural use cases come first, then the singular ones, then the mappers. This order repeats
  // in the constructor, get(), create() and newInstance(). All eleven types differ, so a misplaced
  // argument fails to compile.
  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider;

  private final Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider;

  // The singular get, update and delete use cases are separate types from the plural ones and are
  // passed as their own arguments, so the manager receives both forms.
  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  // The mapper providers follow all six use cases, matching their position in the manager's
  // constructor.
  private final Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider;

  private final Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider;

  private final Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider;

  private final Provider<ElectricSystemContextListPreferenceMapper> electricSystemContextListPreferenceMapperProvider;

  // This is the last parameter in every list, so appending a new dependency after it leaves the
  // existing argument positions unchanged.
  private final Provider<ElectricWalkthroughPreferenceModelMapper> electricWalkthroughPreferenceModelMapperProvider;

  public ElectricPreferencesServicesManager_Factory(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider,
      Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider,
      Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider,
      Provider<ElectricSystemContextListPreferenceMapper> electricSystemContextListPreferenceMapperProvider,
      Provider<ElectricWalkthroughPreferenceModelMapper> electricWalkthroughPreferenceModelMapperProvider) {
    // These are plain assignments: no provider is called here, so a dependency whose own graph is
    // still being built is not touched until get().
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.deletePreferencesUseCaseProvider = deletePreferencesUseCaseProvider;
    this.getPreferencesUseCaseProvider = getPreferencesUseCaseProvider;
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.electricFavoritesPreferenceModelMapperProvider = electricFavoritesPreferenceModelMapperProvider;
    this.electricNotificationsPreferenceModelMapperProvider = electricNotificationsPreferenceModelMapperProvider;
    this.electricMapFilterPreferenceModelMapperProvider = electricMapFilterPreferenceModelMapperProvider;
    this.electricSystemContextListPreferenceMapperProvider = electricSystemContextListPreferenceMapperProvider;
    this.electricWalkthroughPreferenceModelMapperProvider = electricWalkthroughPreferenceModelMapperProvider;
  }

  @Override
  public ElectricPreferencesServicesManager get() {
    // Each call yields a new manager and invokes all eleven providers once, left to right in the
    // listed order. Whether two managers built one after the other share, for example, the same
    // favorites mapper depends on that mapper's binding scope, not on this factory. If any
    // provider throws, the exception escapes before newInstance() runs, so no partly built manager
    // exists.
    return newInstance(updatePreferencesUseCaseProvider.get(), deletePreferencesUseCaseProvider.get(), getPreferencesUseCaseProvider.get(), getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), electricFavoritesPreferenceModelMapperProvider.get(), electricNotificationsPreferenceModelMapperProvider.get(), electricMapFilterPreferenceModelMapperProvider.get(), electricSystemContextListPreferenceMapperProvider.get(), electricWalkthroughPreferenceModelMapperProvider.get());
  }

  public static ElectricPreferencesServicesManager_Factory create(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider,
      Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider,
      Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider,
      Provider<ElectricSystemContextListPreferenceMapper> electricSystemContextListPreferenceMapperProvider,
      Provider<ElectricWalkthroughPreferenceModelMapper> electricWalkthroughPreferenceModelMapperProvider) {
    // This static entry point forwards the eleven providers unchanged and in the same order,
    // without calling any of them.
    return new ElectricPreferencesServicesManager_Factory(updatePreferencesUseCaseProvider, deletePreferencesUseCaseProvider, getPreferencesUseCaseProvider, getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, electricFavoritesPreferenceModelMapperProvider, electricNotificationsPreferenceModelMapperProvider, electricMapFilterPreferenceModelMapperProvider, electricSystemContextListPreferenceMapperProvider, electricWalkthroughPreferenceModelMapperProvider);
  }

  public static ElectricPreferencesServicesManager newInstance(
      UpdatePreferencesUseCase updatePreferencesUseCase,
      DeletePreferencesUseCase deletePreferencesUseCase,
      GetPreferencesUseCase getPreferencesUseCase, GetPreferenceUseCase getPreferenceUseCase,
      UpdatePreferenceUseCase updatePreferenceUseCase,
      DeletePreferenceUseCase deletePreferenceUseCase,
      ElectricFavoritesPreferenceModelMapper electricFavoritesPreferenceModelMapper,
      ElectricNotificationsPreferenceModelMapper electricNotificationsPreferenceModelMapper,
      ElectricMapFilterPreferenceModelMapper electricMapFilterPreferenceModelMapper,
      ElectricSystemContextListPreferenceMapper electricSystemContextListPreferenceMapper,
      ElectricWalkthroughPreferenceModelMapper electricWalkthroughPreferenceModelMapper) {
    // This is the only place the manager is constructed, and it can be used directly when all
    // eleven instances are already at hand. A change to the manager's dependencies must be
    // mirrored here and in the fields, constructor, get() and create().
    return new ElectricPreferencesServicesManager(updatePreferencesUseCase, deletePreferencesUseCase, getPreferencesUseCase, getPreferenceUseCase, updatePreferenceUseCase, deletePreferenceUseCase, electricFavoritesPreferenceModelMapper, electricNotificationsPreferenceModelMapper, electricMapFilterPreferenceModelMapper, electricSystemContextListPreferenceMapper, electricWalkthroughPreferenceModelMapper);
  }
}

/*
 * Builds MultiservicesPreferencesServicesManager objects for Dagger's Factory contract from ten
 * providers: six preference use cases and four preference model mappers. The use cases cover bulk
 * and single-item update, delete and get. create wraps the providers in a factory and the
 * constructor stores them. Each get call then pulls one value from every provider and hands them
 * to newInstance, which calls the manager's constructor. newInstance can also be called directly
 * with ready-made dependencies, skipping the providers entirely.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.MultiservicesSystemContextListPreferenceMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough.ProfileWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The factory keeps no built manager between calls, so any reuse of a manager instance has to come
 * from scoping applied outside this class.
 */
public final class MultiservicesPreferencesServicesManager_Factory implements Factory<MultiservicesPreferencesServicesManager> {
  /**
   * The first three providers feed the bulk operations and the next three the single-preference
   * ones; this field order is the order in which get passes their values to newInstance.
   */
  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider;

  private final Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider;

  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  /**
   * The four mapper providers come last and fill, in order, the quickAccessFavoritesMapper,
   * mapFilterMapper, systemContextListMapper and walkthroughMapper parameters of newInstance.
   */
  private final Provider<QuickAccessFavoritesPreferenceModelMapper> quickAccessFavoritesPreferenceModelMapperProvider;

  private final Provider<MultiservicesMapFilterPreferenceModelMapper> multiservicesMapFilterPreferenceModelMapperProvider;

  private final Provider<MultiservicesSystemContextListPreferenceMapper> multiservicesSystemContextListPreferenceMapperProvider;

  private final Provider<ProfileWalkthroughPreferenceModelMapper> profileWalkthroughPreferenceModelMapperProvider;

  public MultiservicesPreferencesServicesManager_Factory(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<QuickAccessFavoritesPreferenceModelMapper> quickAccessFavoritesPreferenceModelMapperProvider,
      Provider<MultiservicesMapFilterPreferenceModelMapper> multiservicesMapFilterPreferenceModelMapperProvider,
      Provider<MultiservicesSystemContextListPreferenceMapper> multiservicesSystemContextListPreferenceMapperProvider,
      Provider<ProfileWalkthroughPreferenceModelMapper> profileWalkthroughPreferenceModelMapperProvider) {
    // No null checks are made, so a null provider is not detected here; it surfaces only later, as
    // a NullPointerException when get calls it.
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.deletePreferencesUseCaseProvider = deletePreferencesUseCaseProvider;
    this.getPreferencesUseCaseProvider = getPreferencesUseCaseProvider;
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.quickAccessFavoritesPreferenceModelMapperProvider = quickAccessFavoritesPreferenceModelMapperProvider;
    this.multiservicesMapFilterPreferenceModelMapperProvider = multiservicesMapFilterPreferenceModelMapperProvider;
    this.multiservicesSystemContextListPreferenceMapperProvider = multiservicesSystemContextListPreferenceMapperProvider;
    this.profileWalkthroughPreferenceModelMapperProvider = profileWalkthroughPreferenceModelMapperProvider;
  }

  @Override
  public MultiservicesPreferencesServicesManager get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if, say,
    // the fourth one throws, the last six are never called and no manager is created.
    return newInstance(updatePreferencesUseCaseProvider.get(), deletePreferencesUseCaseProvider.get(), getPreferencesUseCaseProvider.get(), getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), quickAccessFavoritesPreferenceModelMapperProvider.get(), multiservicesMapFilterPreferenceModelMapperProvider.get(), multiservicesSystemContextListPreferenceMapperProvider.get(), profileWalkthroughPreferenceModelMapperProvider.get());
  }

  /**
   * Only forwards the providers to the constructor and calls none of them, so building any
   * dependency is put off until get runs.
   */
  public static MultiservicesPreferencesServicesManager_Factory create(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<QuickAccessFavoritesPreferenceModelMapper> quickAccessFavoritesPreferenceModelMapperProvider,
      Provider<MultiservicesMapFilterPreferenceModelMapper> multiservicesMapFilterPreferenceModelMapperProvider,
      Provider<MultiservicesSystemContextListPreferenceMapper> multiservicesSystemContextListPreferenceMapperProvider,
      Provider<ProfileWalkthroughPreferenceModelMapper> profileWalkthroughPreferenceModelMapperProvider) {
    return new MultiservicesPreferencesServicesManager_Factory(updatePreferencesUseCaseProvider, deletePreferencesUseCaseProvider, getPreferencesUseCaseProvider, getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, quickAccessFavoritesPreferenceModelMapperProvider, multiservicesMapFilterPreferenceModelMapperProvider, multiservicesSystemContextListPreferenceMapperProvider, profileWalkthroughPreferenceModelMapperProvider);
  }

  /**
   * Parameters map by position onto the manager's constructor, for example upuc first and
   * walkthroughMapper tenth, so a change to either parameter list must be mirrored in the other.
   */
  public static MultiservicesPreferencesServicesManager newInstance(
      UpdatePreferencesUseCase upuc, DeletePreferencesUseCase dpuc, GetPreferencesUseCase gpuc,
      GetPreferenceUseCase getPreferenceUseCase,
      UpdatePreferenceUseCase updatePreferenceUseCase,
      DeletePreferenceUseCase deletePreferenceUseCase,
      QuickAccessFavoritesPreferenceModelMapper quickAccessFavoritesMapper,
      MultiservicesMapFilterPreferenceModelMapper mapFilterMapper,
      MultiservicesSystemContextListPreferenceMapper systemContextListMapper,
      ProfileWalkthroughPreferenceModelMapper walkthroughMapper) {
    // Uses new on every call, so two calls give two distinct managers even when the dependencies
    // passed in are the same objects.
    return new MultiservicesPreferencesServicesManager(upuc, dpuc, gpuc, getPreferenceUseCase, updatePreferenceUseCase, deletePreferenceUseCase, quickAccessFavoritesMapper, mapFilterMapper, systemContextListMapper, walkthroughMapper);
  }
}

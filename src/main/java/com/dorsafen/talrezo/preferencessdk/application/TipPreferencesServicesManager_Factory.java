/*
 * Builds TipPreferencesServicesManager objects for Dagger's Factory contract from four providers.
 * Three of them supply the single-preference get, update and delete use cases, and the fourth
 * supplies a walkthrough mapper. Each get call resolves all four in field order and passes them to
 * newInstance, which calls the manager's constructor.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipPreferencesServicesManager_Factory implements Factory<TipPreferencesServicesManager> {
  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  private final Provider<TipWalkthroughPreferenceModelMapper> tipWalkthroughPreferenceModelMapperProvider;

  public TipPreferencesServicesManager_Factory(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<TipWalkthroughPreferenceModelMapper> tipWalkthroughPreferenceModelMapperProvider) {
    // Providers are kept as given, without null checks, and are only called later, in get.
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.tipWalkthroughPreferenceModelMapperProvider = tipWalkthroughPreferenceModelMapperProvider;
  }

  @Override
  public TipPreferencesServicesManager get() {
    // Evaluated left to right, so a failure in the update use-case provider stops the delete and
    // mapper providers from being called; every successful call returns a new manager.
    return newInstance(getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), tipWalkthroughPreferenceModelMapperProvider.get());
  }

  public static TipPreferencesServicesManager_Factory create(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<TipWalkthroughPreferenceModelMapper> tipWalkthroughPreferenceModelMapperProvider) {
    // Static helper that only stores the providers; it calls none of them.
    return new TipPreferencesServicesManager_Factory(getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, tipWalkthroughPreferenceModelMapperProvider);
  }

  public static TipPreferencesServicesManager newInstance(GetPreferenceUseCase gpuc,
      UpdatePreferenceUseCase upuc, DeletePreferenceUseCase dpuc,
      TipWalkthroughPreferenceModelMapper walkthroughMapper) {
    // Arguments pass positionally, gpuc first and walkthroughMapper last, to the manager's
    // constructor.
    return new TipPreferencesServicesManager(gpuc, upuc, dpuc, walkthroughMapper);
  }
}

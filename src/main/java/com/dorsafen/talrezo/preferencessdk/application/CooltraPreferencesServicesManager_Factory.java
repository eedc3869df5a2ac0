/*
 * Builds CooltraPreferencesServicesManager for Dagger from three preference use cases (get,
 * update, delete) and two mappers, one for walkthrough models and one for notifications. create()
 * stores a Provider for each. get() resolves all five at call time and forwards them to
 * newInstance(). newInstance() makes the one constructor call, and callers that already hold
 * instances can use it directly. The factory keeps no state beyond the providers.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CooltraPreferencesServicesManager_Factory implements Factory<CooltraPreferencesServicesManager> {
  // Storing providers rather than instances means each dependency is looked up only when get()
  // runs.
  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  private final Provider<CooltraWalkthroughPreferenceModelMapper> cooltraWalkthroughPreferenceModelMapperProvider;

  private final Provider<CooltraNotificationsPreferenceModelMapper> cooltraNotificationsPreferenceModelMapperProvider;

  public CooltraPreferencesServicesManager_Factory(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<CooltraWalkthroughPreferenceModelMapper> cooltraWalkthroughPreferenceModelMapperProvider,
      Provider<CooltraNotificationsPreferenceModelMapper> cooltraNotificationsPreferenceModelMapperProvider) {
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.cooltraWalkthroughPreferenceModelMapperProvider = cooltraWalkthroughPreferenceModelMapperProvider;
    this.cooltraNotificationsPreferenceModelMapperProvider = cooltraNotificationsPreferenceModelMapperProvider;
  }

  @Override
  public CooltraPreferencesServicesManager get() {
    // Each call returns a new manager and calls every provider once, in constructor order. Whether
    // use cases or mappers are shared between managers depends on their own bindings. All five
    // types differ, so a swapped argument is a compile error rather than a silent mix-up. A
    // provider that throws ends the call before any manager is constructed.
    return newInstance(getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), cooltraWalkthroughPreferenceModelMapperProvider.get(), cooltraNotificationsPreferenceModelMapperProvider.get());
  }

  public static CooltraPreferencesServicesManager_Factory create(
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<CooltraWalkthroughPreferenceModelMapper> cooltraWalkthroughPreferenceModelMapperProvider,
      Provider<CooltraNotificationsPreferenceModelMapper> cooltraNotificationsPreferenceModelMapperProvider) {
    // Only stores the providers; nothing is resolved until get() is called on the returned
    // factory.
    return new CooltraPreferencesServicesManager_Factory(getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, cooltraWalkthroughPreferenceModelMapperProvider, cooltraNotificationsPreferenceModelMapperProvider);
  }

  public static CooltraPreferencesServicesManager newInstance(
      GetPreferenceUseCase getPreferenceUseCase,
      UpdatePreferenceUseCase updatePreferenceUseCase,
      DeletePreferenceUseCase deletePreferenceUseCase,
      CooltraWalkthroughPreferenceModelMapper cooltraWalkthroughPreferenceModelMapper,
      CooltraNotificationsPreferenceModelMapper cooltraNotificationsPreferenceModelMapper) {
    // This is the single constructor call. Adding or removing a dependency of the manager means
    // updating this signature together with the fields, constructor, get() and create().
    return new CooltraPreferencesServicesManager(getPreferenceUseCase, updatePreferenceUseCase, deletePreferenceUseCase, cooltraWalkthroughPreferenceModelMapper, cooltraNotificationsPreferenceModelMapper);
  }
}

/*
 * Builds TrafficPreferencesServicesManager objects from nine dependencies: six use-case types and
 * three traffic mapper types. create wraps nine providers in a factory. Each get() pulls one value
 * from every provider and passes them to newInstance, which calls the manager constructor
 * directly. Callers that already hold the nine objects can call newInstance themselves and skip
 * the providers entirely.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.TrafficSystemContextListPreferenceMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferencesUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrafficPreferencesServicesManager_Factory implements Factory<TrafficPreferencesServicesManager> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved on each get() call
   * and not when the factory is built.
   */
  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider;

  private final Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider;

  private final Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider;

  private final Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider;

  private final Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider;

  /**
   * The three mapper providers are resolved in the same get() call as the use cases, so one
   * manager always receives a matching set taken at the same moment.
   */
  private final Provider<TrafficSystemContextListPreferenceMapper> trafficSystemContextListPreferenceMapperProvider;

  private final Provider<TrafficFavoritesPreferenceModelMapper> trafficFavoritesPreferenceModelMapperProvider;

  private final Provider<TrafficNotificationsPreferenceModelMapper> trafficNotificationsPreferenceModelMapperProvider;

  /**
   * References are stored as given with no null check, so a null provider is only noticed when
   * get() dereferences it and throws NullPointerException.
   */
  public TrafficPreferencesServicesManager_Factory(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<TrafficSystemContextListPreferenceMapper> trafficSystemContextListPreferenceMapperProvider,
      Provider<TrafficFavoritesPreferenceModelMapper> trafficFavoritesPreferenceModelMapperProvider,
      Provider<TrafficNotificationsPreferenceModelMapper> trafficNotificationsPreferenceModelMapperProvider) {
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.deletePreferencesUseCaseProvider = deletePreferencesUseCaseProvider;
    this.getPreferencesUseCaseProvider = getPreferencesUseCaseProvider;
    this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
    this.updatePreferenceUseCaseProvider = updatePreferenceUseCaseProvider;
    this.deletePreferenceUseCaseProvider = deletePreferenceUseCaseProvider;
    this.trafficSystemContextListPreferenceMapperProvider = trafficSystemContextListPreferenceMapperProvider;
    this.trafficFavoritesPreferenceModelMapperProvider = trafficFavoritesPreferenceModelMapperProvider;
    this.trafficNotificationsPreferenceModelMapperProvider = trafficNotificationsPreferenceModelMapperProvider;
  }

  /**
   * Each call asks all nine providers again. Whether two managers share a use case or mapper
   * therefore depends on what the supplied providers return, not on this factory.
   */
  @Override
  public TrafficPreferencesServicesManager get() {
    // Java evaluates arguments left to right, so updatePreferencesUseCaseProvider is queried first
    // and trafficNotificationsPreferenceModelMapperProvider last. If, say, the fourth provider
    // throws, the last five are never queried and no manager is built.
    return newInstance(updatePreferencesUseCaseProvider.get(), deletePreferencesUseCaseProvider.get(), getPreferencesUseCaseProvider.get(), getPreferenceUseCaseProvider.get(), updatePreferenceUseCaseProvider.get(), deletePreferenceUseCaseProvider.get(), trafficSystemContextListPreferenceMapperProvider.get(), trafficFavoritesPreferenceModelMapperProvider.get(), trafficNotificationsPreferenceModelMapperProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, offered as a static entry point taking the
   * providers in the same order.
   */
  public static TrafficPreferencesServicesManager_Factory create(
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<DeletePreferencesUseCase> deletePreferencesUseCaseProvider,
      Provider<GetPreferencesUseCase> getPreferencesUseCaseProvider,
      Provider<GetPreferenceUseCase> getPreferenceUseCaseProvider,
      Provider<UpdatePreferenceUseCase> updatePreferenceUseCaseProvider,
      Provider<DeletePreferenceUseCase> deletePreferenceUseCaseProvider,
      Provider<TrafficSystemContextListPreferenceMapper> trafficSystemContextListPreferenceMapperProvider,
      Provider<TrafficFavoritesPreferenceModelMapper> trafficFavoritesPreferenceModelMapperProvider,
      Provider<TrafficNotificationsPreferenceModelMapper> trafficNotificationsPreferenceModelMapperProvider) {
    return new TrafficPreferencesServicesManager_Factory(updatePreferencesUseCaseProvider, deletePreferencesUseCaseProvider, getPreferencesUseCaseProvider, getPreferenceUseCaseProvider, updatePreferenceUseCaseProvider, deletePreferenceUseCaseProvider, trafficSystemContextListPreferenceMapperProvider, trafficFavoritesPreferenceModelMapperProvider, trafficNotificationsPreferenceModelMapperProvider);
  }

  /**
   * All nine parameter types are distinct, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency. Values are forwarded unchecked, so a null
   * reaches the manager constructor as is.
   */
  public static TrafficPreferencesServicesManager newInstance(
      UpdatePreferencesUseCase updatePreferencesUseCase,
      DeletePreferencesUseCase deletePreferencesUseCase,
      GetPreferencesUseCase getPreferencesUseCase, GetPreferenceUseCase getPreferenceUseCase,
      UpdatePreferenceUseCase updatePreferenceUseCase,
      DeletePreferenceUseCase deletePreferenceUseCase,
      TrafficSystemContextListPreferenceMapper trafficSystemContextListPreferenceMapper,
      TrafficFavoritesPreferenceModelMapper trafficFavoritesPreferenceModelMapper,
      TrafficNotificationsPreferenceModelMapper trafficNotificationsPreferenceModelMapper) {
    // Argument order mirrors the constructor's parameter order, which is the same order get()
    // queries the providers.
    return new TrafficPreferencesServicesManager(updatePreferencesUseCase, deletePreferencesUseCase, getPreferencesUseCase, getPreferenceUseCase, updatePreferenceUseCase, deletePreferenceUseCase, trafficSystemContextListPreferenceMapper, trafficFavoritesPreferenceModelMapper, trafficNotificationsPreferenceModelMapper);
  }
}

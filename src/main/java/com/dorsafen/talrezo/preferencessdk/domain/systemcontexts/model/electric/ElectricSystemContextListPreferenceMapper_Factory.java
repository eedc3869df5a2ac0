/*
 * Builds ElectricSystemContextListPreferenceMapper objects from three electric mappers covering
 * favorites, notifications and map filter. create stores the three providers. get() resolves each
 * provider once per call and hands the results to newInstance, which calls the constructor
 * directly. Callers that already hold the three mappers can use newInstance without providers.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModelMapper;
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModelMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ElectricSystemContextListPreferenceMapper_Factory implements Factory<ElectricSystemContextListPreferenceMapper> {
  /**
   * Holding providers instead of mapper instances defers building the sub-mappers until get()
   * runs, and lets each call obtain them again.
   */
  private final Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider;

  private final Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider;

  private final Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider;

  /**
   * Providers are stored without null checks, so a null one fails with NullPointerException only
   * on the first get().
   */
  public ElectricSystemContextListPreferenceMapper_Factory(
      Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider,
      Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider,
      Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider) {
    this.electricFavoritesPreferenceModelMapperProvider = electricFavoritesPreferenceModelMapperProvider;
    this.electricNotificationsPreferenceModelMapperProvider = electricNotificationsPreferenceModelMapperProvider;
    this.electricMapFilterPreferenceModelMapperProvider = electricMapFilterPreferenceModelMapperProvider;
  }

  /**
   * Arguments are evaluated left to right: favorites, then notifications, then map filter. If the
   * notifications provider throws, the map filter provider is never queried and no list mapper is
   * returned.
   */
  @Override
  public ElectricSystemContextListPreferenceMapper get() {
    return newInstance(electricFavoritesPreferenceModelMapperProvider.get(), electricNotificationsPreferenceModelMapperProvider.get(), electricMapFilterPreferenceModelMapperProvider.get());
  }

  /**
   * Equivalent to the constructor, with the parameters in the same favorites, notifications, map
   * filter order.
   */
  public static ElectricSystemContextListPreferenceMapper_Factory create(
      Provider<ElectricFavoritesPreferenceModelMapper> electricFavoritesPreferenceModelMapperProvider,
      Provider<ElectricNotificationsPreferenceModelMapper> electricNotificationsPreferenceModelMapperProvider,
      Provider<ElectricMapFilterPreferenceModelMapper> electricMapFilterPreferenceModelMapperProvider) {
    return new ElectricSystemContextListPreferenceMapper_Factory(electricFavoritesPreferenceModelMapperProvider, electricNotificationsPreferenceModelMapperProvider, electricMapFilterPreferenceModelMapperProvider);
  }

  /**
   * The three parameter types differ, so a swapped argument order is rejected at compile time.
   * Each value is forwarded to the constructor unchanged, including null.
   */
  public static ElectricSystemContextListPreferenceMapper newInstance(
      ElectricFavoritesPreferenceModelMapper electricFavoritesPreferenceModelMapper,
      ElectricNotificationsPreferenceModelMapper electricNotificationsPreferenceModelMapper,
      ElectricMapFilterPreferenceModelMapper electricMapFilterPreferenceModelMapper) {
    return new ElectricSystemContextListPreferenceMapper(electricFavoritesPreferenceModelMapper, electricNotificationsPreferenceModelMapper, electricMapFilterPreferenceModelMapper);
  }
}

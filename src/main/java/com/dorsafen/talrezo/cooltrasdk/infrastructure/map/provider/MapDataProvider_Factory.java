/*
 * Assembles MapDataProvider from the map SDK's MapManager, the link and linkbeyond data providers,
 * this SDK's AndroidLocationProvider, and five mappers covering near-me results, pin cards,
 * pin-card requests, services and active scooters. The factory keeps one Provider per constructor
 * argument, nine in all. get resolves every one of them in constructor order before calling
 * newInstance. create wires the Providers into a new factory, while newInstance builds the data
 * provider directly from objects already resolved.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.provider;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.PinCardRequestMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.provider.LinkBeyondDataProvider;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider.AndroidLocationProvider;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ActiveScooterModelMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.NearMeModelMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.PinCardModelMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ServiceModelMapper;
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapDataProvider_Factory implements Factory<MapDataProvider> {
  private final Provider<MapManager> mapManagerProvider;

  /**
   * Despite their names, this field and the next two hold Provider wrappers, not the data or
   * location providers themselves; get must be called on them to obtain the instances.
   */
  private final Provider<LinkBeyondDataProvider> linkBeyondDataProvider;

  private final Provider<LinkProvider> linkProvider;

  /**
   * This is the AndroidLocationProvider from this SDK's location.provider package, not the
   * commons-layer type of the same simple name that class is built with.
   */
  private final Provider<AndroidLocationProvider> androidLocationProvider;

  private final Provider<NearMeModelMapper> nearMeModelMapperProvider;

  private final Provider<PinCardModelMapper> pinCardModelMapperProvider;

  private final Provider<PinCardRequestMapper> pinCardRequestMapperProvider;

  /**
   * MapDataProvider receives a ServiceModelMapper here and also, inside PinCardModelMapper,
   * through that mapper's own Provider; whether the two are the same object depends on the
   * Providers supplied.
   */
  private final Provider<ServiceModelMapper> serviceModelMapperProvider;

  private final Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider;

  public MapDataProvider_Factory(Provider<MapManager> mapManagerProvider,
      Provider<LinkBeyondDataProvider> linkBeyondDataProvider,
      Provider<LinkProvider> linkProvider,
      Provider<AndroidLocationProvider> androidLocationProvider,
      Provider<NearMeModelMapper> nearMeModelMapperProvider,
      Provider<PinCardModelMapper> pinCardModelMapperProvider,
      Provider<PinCardRequestMapper> pinCardRequestMapperProvider,
      Provider<ServiceModelMapper> serviceModelMapperProvider,
      Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.linkBeyondDataProvider = linkBeyondDataProvider;
    this.linkProvider = linkProvider;
    this.androidLocationProvider = androidLocationProvider;
    this.nearMeModelMapperProvider = nearMeModelMapperProvider;
    this.pinCardModelMapperProvider = pinCardModelMapperProvider;
    this.pinCardRequestMapperProvider = pinCardRequestMapperProvider;
    this.serviceModelMapperProvider = serviceModelMapperProvider;
    this.activeScooterModelMapperProvider = activeScooterModelMapperProvider;
  }

  @Override
  public MapDataProvider get() {
    // The get of every Provider runs before the MapDataProvider constructor, so an exception from
    // any of the nine means no instance is built. Each call constructs a new MapDataProvider.
    return newInstance(mapManagerProvider.get(), linkBeyondDataProvider.get(), linkProvider.get(), androidLocationProvider.get(), nearMeModelMapperProvider.get(), pinCardModelMapperProvider.get(), pinCardRequestMapperProvider.get(), serviceModelMapperProvider.get(), activeScooterModelMapperProvider.get());
  }

  public static MapDataProvider_Factory create(Provider<MapManager> mapManagerProvider,
      Provider<LinkBeyondDataProvider> linkBeyondDataProvider,
      Provider<LinkProvider> linkProvider,
      Provider<AndroidLocationProvider> androidLocationProvider,
      Provider<NearMeModelMapper> nearMeModelMapperProvider,
      Provider<PinCardModelMapper> pinCardModelMapperProvider,
      Provider<PinCardRequestMapper> pinCardRequestMapperProvider,
      Provider<ServiceModelMapper> serviceModelMapperProvider,
      Provider<ActiveScooterModelMapper> activeScooterModelMapperProvider) {
    return new MapDataProvider_Factory(mapManagerProvider, linkBeyondDataProvider, linkProvider, androidLocationProvider, nearMeModelMapperProvider, pinCardModelMapperProvider, pinCardRequestMapperProvider, serviceModelMapperProvider, activeScooterModelMapperProvider);
  }

  public static MapDataProvider newInstance(MapManager mapManager,
      LinkBeyondDataProvider linkBeyondDataProvider, LinkProvider linkProvider,
      AndroidLocationProvider androidLocationProvider, NearMeModelMapper nearMeModelMapper,
      PinCardModelMapper pinCardModelMapper, PinCardRequestMapper pinCardRequestMapper,
      ServiceModelMapper serviceModelMapper,
      ActiveScooterModelMapper activeScooterModelMapper) {
    // The arguments are positional and each has a distinct type, so reordering the constructor's
    // parameters breaks compilation here instead of silently wiring the wrong dependency.
    return new MapDataProvider(mapManager, linkBeyondDataProvider, linkProvider, androidLocationProvider, nearMeModelMapper, pinCardModelMapper, pinCardRequestMapper, serviceModelMapper, activeScooterModelMapper);
  }
}

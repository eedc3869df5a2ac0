/*
 * Supplies HighwaysRepository instances to Dagger from three held providers: the remote highways
 * provider, the highway mapper and the highway direction mapper. The constructor and create both
 * only store the providers, while get() resolves all three on each call and passes them to
 * newInstance, which calls the repository constructor. No instance is kept between calls, so any
 * reuse depends on how the providers themselves are bound.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.highway;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayDirectionMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayMapper;
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.highway.HighwaysRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HighwaysRepository_Factory implements Factory<HighwaysRepository> {
  /**
   * Each of the three provider fields is final and set once, so the set of dependencies cannot
   * change after construction.
   */
  private final Provider<HighwaysRemoteProvider> remoteProvider;

  private final Provider<HighwayMapper> highwayMapperProvider;

  private final Provider<HighwayDirectionMapper> highwayDirectionMapperProvider;

  public HighwaysRepository_Factory(Provider<HighwaysRemoteProvider> remoteProvider,
      Provider<HighwayMapper> highwayMapperProvider,
      Provider<HighwayDirectionMapper> highwayDirectionMapperProvider) {
    this.remoteProvider = remoteProvider;
    this.highwayMapperProvider = highwayMapperProvider;
    this.highwayDirectionMapperProvider = highwayDirectionMapperProvider;
  }

  @Override
  public HighwaysRepository get() {
    // The arguments must stay in the order the HighwaysRepository constructor declares: remote
    // provider, highway mapper, direction mapper.
    return newInstance(remoteProvider.get(), highwayMapperProvider.get(), highwayDirectionMapperProvider.get());
  }

  public static HighwaysRepository_Factory create(
      Provider<HighwaysRemoteProvider> remoteProvider,
      Provider<HighwayMapper> highwayMapperProvider,
      Provider<HighwayDirectionMapper> highwayDirectionMapperProvider) {
    // Same as calling the constructor, for code that builds the object graph through static
    // methods.
    return new HighwaysRepository_Factory(remoteProvider, highwayMapperProvider, highwayDirectionMapperProvider);
  }

  public static HighwaysRepository newInstance(HighwaysRemoteProvider remoteProvider,
      HighwayMapper highwayMapper, HighwayDirectionMapper highwayDirectionMapper) {
    // Usable without providers when the three dependencies are already in hand.
    return new HighwaysRepository(remoteProvider, highwayMapper, highwayDirectionMapper);
  }
}

/*
 * Supplies ServiceMetadataMapper instances built from a Gson, a ScoreMetadataMapper and a
 * TrendMapper. The constructor only keeps the three providers. get() resolves them and passes them
 * to newInstance, which calls the mapper's constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceMetadataMapper_Factory implements Factory<ServiceMetadataMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ScoreMetadataMapper> scoreMetadataMapperProvider;

  private final Provider<TrendMapper> trendMapperProvider;

  public ServiceMetadataMapper_Factory(Provider<Gson> gsonProvider,
      Provider<ScoreMetadataMapper> scoreMetadataMapperProvider,
      Provider<TrendMapper> trendMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.scoreMetadataMapperProvider = scoreMetadataMapperProvider;
    this.trendMapperProvider = trendMapperProvider;
  }

  /**
   * Each call resolves the providers in argument order and returns a new mapper. Whether the Gson
   * or sub-mappers are shared across calls depends on the providers' scoping.
   */
  @Override
  public ServiceMetadataMapper get() {
    return newInstance(gsonProvider.get(), scoreMetadataMapperProvider.get(), trendMapperProvider.get());
  }

  public static ServiceMetadataMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<ScoreMetadataMapper> scoreMetadataMapperProvider,
      Provider<TrendMapper> trendMapperProvider) {
    return new ServiceMetadataMapper_Factory(gsonProvider, scoreMetadataMapperProvider, trendMapperProvider);
  }

  /**
   * Lets callers build the mapper directly from ready dependencies, without any providers.
   */
  public static ServiceMetadataMapper newInstance(Gson gson,
      ScoreMetadataMapper scoreMetadataMapper, TrendMapper trendMapper) {
    return new ServiceMetadataMapper(gson, scoreMetadataMapper, trendMapper);
  }
}

/*
 * Supplies FeatureMapper instances to Dagger, each built from a Gson instance plus a properties
 * mapper and a geometry mapper from the linkbeyond mapper package. The factory stores one Provider
 * per constructor argument. get resolves them in constructor order and hands the results to
 * newInstance. create is the static entry that pairs the Providers with a new factory.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.FeatureGeometryMapper;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.FeaturePropertiesMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeatureMapper_Factory implements Factory<FeatureMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FeaturePropertiesMapper> featurePropertiesMapperProvider;

  private final Provider<FeatureGeometryMapper> featureGeometryMapperProvider;

  public FeatureMapper_Factory(
      Provider<Gson> gsonProvider,
      Provider<FeaturePropertiesMapper> featurePropertiesMapperProvider,
      Provider<FeatureGeometryMapper> featureGeometryMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.featurePropertiesMapperProvider = featurePropertiesMapperProvider;
    this.featureGeometryMapperProvider = featureGeometryMapperProvider;
  }

  @Override
  public FeatureMapper get() {
    // The argument order must match newInstance and the FeatureMapper constructor; because the
    // three types differ, a swap fails to compile instead of wiring the wrong dependency.
    return newInstance(gsonProvider.get(), featurePropertiesMapperProvider.get(), featureGeometryMapperProvider.get());
  }

  public static FeatureMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<FeaturePropertiesMapper> featurePropertiesMapperProvider,
      Provider<FeatureGeometryMapper> featureGeometryMapperProvider) {
    return new FeatureMapper_Factory(gsonProvider, featurePropertiesMapperProvider, featureGeometryMapperProvider);
  }

  public static FeatureMapper newInstance(Gson gson,
      FeaturePropertiesMapper featurePropertiesMapper, FeatureGeometryMapper featureGeometryMapper) {
    return new FeatureMapper(gson, featurePropertiesMapper, featureGeometryMapper);
  }
}

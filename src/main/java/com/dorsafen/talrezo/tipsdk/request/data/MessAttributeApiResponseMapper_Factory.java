/*
 * Builds MessAttributeApiResponseMapper objects for Dagger. The constructor stores a provider of
 * MessValueFieldApiResponseMapper. Each get() asks that provider for a mapper and hands it to
 * newInstance, which calls the mapper's constructor.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessAttributeApiResponseMapper_Factory implements Factory<MessAttributeApiResponseMapper> {
  private final Provider<MessValueFieldApiResponseMapper> messValueFieldApiResponseMapperProvider;

  public MessAttributeApiResponseMapper_Factory(
      Provider<MessValueFieldApiResponseMapper> messValueFieldApiResponseMapperProvider) {
    this.messValueFieldApiResponseMapperProvider = messValueFieldApiResponseMapperProvider;
  }

  @Override
  public MessAttributeApiResponseMapper get() {
    // A new attribute mapper is built on every call. Whether the value-field mapper inside it is
    // fresh or shared depends on what the provider returns.
    return newInstance(messValueFieldApiResponseMapperProvider.get());
  }

  public static MessAttributeApiResponseMapper_Factory create(
      Provider<MessValueFieldApiResponseMapper> messValueFieldApiResponseMapperProvider) {
    return new MessAttributeApiResponseMapper_Factory(messValueFieldApiResponseMapperProvider);
  }

  public static MessAttributeApiResponseMapper newInstance(
      MessValueFieldApiResponseMapper messValueFieldApiResponseMapper) {
    return new MessAttributeApiResponseMapper(messValueFieldApiResponseMapper);
  }
}

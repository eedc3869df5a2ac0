/*
 * Supplies MessReadApiResponseMapper instances to Dagger from a Gson provider and a
 * MessPoContentsApiResponseMapper provider. Each get() reads Gson, then the contents mapper, and
 * passes both to newInstance, which calls the mapper constructor.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessReadApiResponseMapper_Factory implements Factory<MessReadApiResponseMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MessPoContentsApiResponseMapper> messPoContentsApiResponseMapperProvider;

  public MessReadApiResponseMapper_Factory(Provider<Gson> gsonProvider,
      Provider<MessPoContentsApiResponseMapper> messPoContentsApiResponseMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.messPoContentsApiResponseMapperProvider = messPoContentsApiResponseMapperProvider;
  }

  @Override
  public MessReadApiResponseMapper get() {
    // Reading the contents provider can pull in the media, holder, field and contract mappers, and
    // below the contract mapper the product-detail chain. A single call may therefore build a deep
    // tree of mappers.
    return newInstance(gsonProvider.get(), messPoContentsApiResponseMapperProvider.get());
  }

  public static MessReadApiResponseMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<MessPoContentsApiResponseMapper> messPoContentsApiResponseMapperProvider) {
    return new MessReadApiResponseMapper_Factory(gsonProvider, messPoContentsApiResponseMapperProvider);
  }

  public static MessReadApiResponseMapper newInstance(Gson gson,
      MessPoContentsApiResponseMapper messPoContentsApiResponseMapper) {
    return new MessReadApiResponseMapper(gson, messPoContentsApiResponseMapper);
  }
}

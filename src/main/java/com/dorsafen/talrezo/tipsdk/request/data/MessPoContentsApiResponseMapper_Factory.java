/*
 * Supplies MessPoContentsApiResponseMapper instances to Dagger from four providers: the media,
 * holder, field and contract mappers. The constructor and create take them in that order and store
 * each in its own field. get() reads each provider once per call and forwards the four values,
 * still in that order, to newInstance, which calls the mapper constructor. The factory caches
 * nothing, so each get() yields a new mapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessPoContentsApiResponseMapper_Factory implements Factory<MessPoContentsApiResponseMapper> {
  private final Provider<MessPoMediaApiResponseMapper> messPoMediaApiResponseMapperProvider;

  private final Provider<MessPoHolderApiResponseMapper> messPoHolderApiResponseMapperProvider;

  private final Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider;

  private final Provider<MessPoContractApiResponseMapper> messPoContractApiResponseMapperProvider;

  public MessPoContentsApiResponseMapper_Factory(
      Provider<MessPoMediaApiResponseMapper> messPoMediaApiResponseMapperProvider,
      Provider<MessPoHolderApiResponseMapper> messPoHolderApiResponseMapperProvider,
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider,
      Provider<MessPoContractApiResponseMapper> messPoContractApiResponseMapperProvider) {
    this.messPoMediaApiResponseMapperProvider = messPoMediaApiResponseMapperProvider;
    this.messPoHolderApiResponseMapperProvider = messPoHolderApiResponseMapperProvider;
    this.messFieldApiResponseMapperProvider = messFieldApiResponseMapperProvider;
    this.messPoContractApiResponseMapperProvider = messPoContractApiResponseMapperProvider;
  }

  @Override
  public MessPoContentsApiResponseMapper get() {
    // The contract mapper also takes a field mapper. Whether it holds the same field mapper object
    // as the one passed here depends on how the field-mapper provider is bound.
    return newInstance(messPoMediaApiResponseMapperProvider.get(), messPoHolderApiResponseMapperProvider.get(), messFieldApiResponseMapperProvider.get(), messPoContractApiResponseMapperProvider.get());
  }

  public static MessPoContentsApiResponseMapper_Factory create(
      Provider<MessPoMediaApiResponseMapper> messPoMediaApiResponseMapperProvider,
      Provider<MessPoHolderApiResponseMapper> messPoHolderApiResponseMapperProvider,
      Provider<MessFieldApiResponseMapper> messFieldApiResponseMapperProvider,
      Provider<MessPoContractApiResponseMapper> messPoContractApiResponseMapperProvider) {
    // create only wraps the providers; none of them is read until get() runs.
    return new MessPoContentsApiResponseMapper_Factory(messPoMediaApiResponseMapperProvider, messPoHolderApiResponseMapperProvider, messFieldApiResponseMapperProvider, messPoContractApiResponseMapperProvider);
  }

  public static MessPoContentsApiResponseMapper newInstance(
      MessPoMediaApiResponseMapper messPoMediaApiResponseMapper,
      MessPoHolderApiResponseMapper messPoHolderApiResponseMapper,
      MessFieldApiResponseMapper messFieldApiResponseMapper,
      MessPoContractApiResponseMapper messPoContractApiResponseMapper) {
    return new MessPoContentsApiResponseMapper(messPoMediaApiResponseMapper, messPoHolderApiResponseMapper, messFieldApiResponseMapper, messPoContractApiResponseMapper);
  }
}

/*
 * Supplies ChargingStationMapper objects to Dagger, each built around a CardMapper taken from the
 * stored provider. A CardMapper in turn needs location, service, operator and coordinates mappers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChargingStationMapper_Factory implements Factory<ChargingStationMapper> {
  private final Provider<CardMapper> cardMapperProvider;

  public ChargingStationMapper_Factory(Provider<CardMapper> cardMapperProvider) {
    this.cardMapperProvider = cardMapperProvider;
  }

  @Override
  public ChargingStationMapper get() {
    // One CardMapper is requested per get().
    return newInstance(cardMapperProvider.get());
  }

  public static ChargingStationMapper_Factory create(Provider<CardMapper> cardMapperProvider) {
    return new ChargingStationMapper_Factory(cardMapperProvider);
  }

  public static ChargingStationMapper newInstance(CardMapper cardMapper) {
    return new ChargingStationMapper(cardMapper);
  }
}

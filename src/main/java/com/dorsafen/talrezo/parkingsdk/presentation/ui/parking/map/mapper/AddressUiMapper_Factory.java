/*
 * Builds AddressUiMapper instances for Dagger: get() pulls a Context from the held provider on
 * every call and hands it to newInstance, the single place that calls the constructor.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressUiMapper_Factory implements Factory<AddressUiMapper> {
  private final Provider<Context> contextProvider;

  public AddressUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressUiMapper get() {
    // A new mapper is made on each call; the factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static AddressUiMapper_Factory create(Provider<Context> contextProvider) {
    return new AddressUiMapper_Factory(contextProvider);
  }

  public static AddressUiMapper newInstance(Context context) {
    return new AddressUiMapper(context);
  }
}

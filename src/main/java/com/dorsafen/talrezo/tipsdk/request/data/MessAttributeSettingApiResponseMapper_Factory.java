/*
 * Supplies MessAttributeSettingApiResponseMapper instances to Dagger by pulling a Gson from the
 * stored provider on each get() and passing it to newInstance. That static method can also be
 * called directly with any Gson, outside the graph.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessAttributeSettingApiResponseMapper_Factory implements Factory<MessAttributeSettingApiResponseMapper> {
  private final Provider<Gson> gsonProvider;

  public MessAttributeSettingApiResponseMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessAttributeSettingApiResponseMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static MessAttributeSettingApiResponseMapper_Factory create(
      Provider<Gson> gsonProvider) {
    return new MessAttributeSettingApiResponseMapper_Factory(gsonProvider);
  }

  public static MessAttributeSettingApiResponseMapper newInstance(Gson gson) {
    return new MessAttributeSettingApiResponseMapper(gson);
  }
}

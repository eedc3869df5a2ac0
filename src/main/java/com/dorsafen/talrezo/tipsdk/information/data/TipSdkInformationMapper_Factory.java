/*
 * Supplies TipSdkInformationMapper objects, each built around a Gson taken from the injected
 * provider at the time get() runs.
 */
package com.dorsafen.talrezo.tipsdk.information.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipSdkInformationMapper_Factory implements Factory<TipSdkInformationMapper> {
  private final Provider<Gson> gsonProvider;

  public TipSdkInformationMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TipSdkInformationMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static TipSdkInformationMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TipSdkInformationMapper_Factory(gsonProvider);
  }

  /**
   * Static path for callers that already hold a Gson; get() delegates here.
   */
  public static TipSdkInformationMapper newInstance(Gson gson) {
    return new TipSdkInformationMapper(gson);
  }
}

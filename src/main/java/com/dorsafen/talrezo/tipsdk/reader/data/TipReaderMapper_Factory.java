/*
 * Creates TipReaderMapper objects; the Gson provider is stored at construction and read on every
 * get(), which passes its value to the mapper constructor through newInstance.
 */
package com.dorsafen.talrezo.tipsdk.reader.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipReaderMapper_Factory implements Factory<TipReaderMapper> {
  private final Provider<Gson> gsonProvider;

  public TipReaderMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TipReaderMapper get() {
    return newInstance(gsonProvider.get());
  }

  /**
   * Returns a new factory each call, bound to the given provider.
   */
  public static TipReaderMapper_Factory create(Provider<Gson> gsonProvider) {
    return new TipReaderMapper_Factory(gsonProvider);
  }

  public static TipReaderMapper newInstance(Gson gson) {
    return new TipReaderMapper(gson);
  }
}

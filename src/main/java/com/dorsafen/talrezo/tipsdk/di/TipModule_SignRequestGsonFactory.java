/*
 * Builds the Gson used for signing requests by passing a GsonBuilder from an injected provider to
 * TipModule.signRequestGson; create() makes a new factory each time because each factory holds its
 * own provider.
 */
package com.dorsafen.talrezo.tipsdk.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TipModule_SignRequestGsonFactory implements Factory<Gson> {
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public TipModule_SignRequestGsonFactory(Provider<GsonBuilder> gsonBuilderProvider) {
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    // The builder is fetched on each call, before the module configures it.
    return signRequestGson(gsonBuilderProvider.get());
  }

  public static TipModule_SignRequestGsonFactory create(Provider<GsonBuilder> gsonBuilderProvider) {
    return new TipModule_SignRequestGsonFactory(gsonBuilderProvider);
  }

  public static Gson signRequestGson(GsonBuilder gsonBuilder) {
    return Preconditions.checkNotNullFromProvides(TipModule.INSTANCE.signRequestGson(gsonBuilder));
  }
}

/*
 * Builds CooltraWalkthroughPreferenceModelMapper instances from a provided Gson. create wraps the
 * provider, get() resolves it on every call, and newInstance invokes the constructor directly.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraWalkthroughPreferenceModelMapper_Factory implements Factory<CooltraWalkthroughPreferenceModelMapper> {
  private final Provider<Gson> gsonProvider;

  public CooltraWalkthroughPreferenceModelMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CooltraWalkthroughPreferenceModelMapper get() {
    // Nothing is cached here, so two get() calls give two distinct mappers, and their Gson values
    // come from the provider each time.
    return newInstance(gsonProvider.get());
  }

  public static CooltraWalkthroughPreferenceModelMapper_Factory create(Provider<Gson> gsonProvider) {
    return new CooltraWalkthroughPreferenceModelMapper_Factory(gsonProvider);
  }

  public static CooltraWalkthroughPreferenceModelMapper newInstance(Gson gson) {
    return new CooltraWalkthroughPreferenceModelMapper(gson);
  }
}

/*
 * Builds CooltraNotificationsPreferenceModelMapper instances around a Gson supplied by a provider.
 * create wraps the provider, and get() resolves it on every call before passing it to newInstance.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraNotificationsPreferenceModelMapper_Factory implements Factory<CooltraNotificationsPreferenceModelMapper> {
  private final Provider<Gson> gsonProvider;

  public CooltraNotificationsPreferenceModelMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CooltraNotificationsPreferenceModelMapper get() {
    // The provider is queried on each call, so whether mappers share one Gson depends on the
    // provider supplied.
    return newInstance(gsonProvider.get());
  }

  public static CooltraNotificationsPreferenceModelMapper_Factory create(
      Provider<Gson> gsonProvider) {
    return new CooltraNotificationsPreferenceModelMapper_Factory(gsonProvider);
  }

  public static CooltraNotificationsPreferenceModelMapper newInstance(Gson gson) {
    return new CooltraNotificationsPreferenceModelMapper(gson);
  }
}

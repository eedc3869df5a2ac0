/*
 * Creates ManageVehiclesAnalyticsEventMapper instances for Dagger from a Context provider held in
 * a final field. Dagger reaches it through create, then calls get, which resolves the Context and
 * forwards it to newInstance. Code that already has a Context can call newInstance directly.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageVehiclesAnalyticsEventMapper_Factory implements Factory<ManageVehiclesAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public ManageVehiclesAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageVehiclesAnalyticsEventMapper get() {
    // No instance is cached, so every call yields a fresh mapper.
    return newInstance(contextProvider.get());
  }

  public static ManageVehiclesAnalyticsEventMapper_Factory create(
      Provider<Context> contextProvider) {
    return new ManageVehiclesAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ManageVehiclesAnalyticsEventMapper newInstance(Context context) {
    return new ManageVehiclesAnalyticsEventMapper(context);
  }
}

/*
 * Produces TrafficAlertsService for injection. The constructor stores a Retrofit provider, get()
 * obtains Retrofit from it, and the static provideTrafficAlertsService hands that Retrofit to
 * TrafficServerModule.INSTANCE and returns the service.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficAlertsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TrafficServerModule_ProvideTrafficAlertsServiceFactory implements Factory<TrafficAlertsService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrafficServerModule_ProvideTrafficAlertsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrafficAlertsService get() {
    return provideTrafficAlertsService(retrofitProvider.get());
  }

  public static TrafficServerModule_ProvideTrafficAlertsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrafficServerModule_ProvideTrafficAlertsServiceFactory(retrofitProvider);
  }

  public static TrafficAlertsService provideTrafficAlertsService(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from the module method fail here with a
    // NullPointerException, rather than later at a call site.
    return Preconditions.checkNotNullFromProvides(TrafficServerModule.INSTANCE.provideTrafficAlertsService(retrofit));
  }
}

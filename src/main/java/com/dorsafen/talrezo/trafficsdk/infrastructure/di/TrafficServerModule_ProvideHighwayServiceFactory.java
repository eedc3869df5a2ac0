/*
 * Turns a Retrofit instance into a HighwaysService by delegating to
 * TrafficServerModule.INSTANCE.provideHighwayService. get() resolves Retrofit from the stored
 * provider on each call and routes it through the static provideHighwayService.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.HighwaysService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TrafficServerModule_ProvideHighwayServiceFactory implements Factory<HighwaysService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrafficServerModule_ProvideHighwayServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HighwaysService get() {
    return provideHighwayService(retrofitProvider.get());
  }

  public static TrafficServerModule_ProvideHighwayServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrafficServerModule_ProvideHighwayServiceFactory(retrofitProvider);
  }

  public static HighwaysService provideHighwayService(Retrofit retrofit) {
    // The module's result is null-checked, and a NullPointerException is thrown if it is null,
    // because a provided binding must not be null.
    return Preconditions.checkNotNullFromProvides(TrafficServerModule.INSTANCE.provideHighwayService(retrofit));
  }
}

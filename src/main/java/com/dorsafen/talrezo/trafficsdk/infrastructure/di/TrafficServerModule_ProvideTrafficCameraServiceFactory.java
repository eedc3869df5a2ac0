/*
 * Produces TrafficCameraService for injection. A stored Retrofit provider is resolved on each
 * get(), and the static provideTrafficCameraService passes that Retrofit to
 * TrafficServerModule.INSTANCE and returns its result.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.di;

import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficCameraService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TrafficServerModule_ProvideTrafficCameraServiceFactory implements Factory<TrafficCameraService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrafficServerModule_ProvideTrafficCameraServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrafficCameraService get() {
    return provideTrafficCameraService(retrofitProvider.get());
  }

  public static TrafficServerModule_ProvideTrafficCameraServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrafficServerModule_ProvideTrafficCameraServiceFactory(retrofitProvider);
  }

  public static TrafficCameraService provideTrafficCameraService(Retrofit retrofit) {
    // A null service from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(TrafficServerModule.INSTANCE.provideTrafficCameraService(retrofit));
  }
}

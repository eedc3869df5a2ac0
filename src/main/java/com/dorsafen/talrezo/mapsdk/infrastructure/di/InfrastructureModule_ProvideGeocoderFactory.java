/*
 * A Dagger factory that yields a Geocoder. Each get() takes a Context from its provider and hands
 * it to InfrastructureModule.provideGeocoder; this class keeps no instance between calls.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InfrastructureModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  public InfrastructureModule_ProvideGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(contextProvider.get());
  }

  public static InfrastructureModule_ProvideGeocoderFactory create(Provider<Context> contextProvider) {
    return new InfrastructureModule_ProvideGeocoderFactory(contextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null Geocoder reaches an injection site.
    return Preconditions.checkNotNullFromProvides(InfrastructureModule.INSTANCE.provideGeocoder(context));
  }
}

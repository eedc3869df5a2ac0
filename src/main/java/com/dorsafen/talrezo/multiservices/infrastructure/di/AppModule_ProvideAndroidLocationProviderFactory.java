/*
 * Exposes AppModule's provideAndroidLocationProvider as a Factory that takes no inputs. Because it
 * holds no state, one shared factory object is enough, and create() returns it from a lazily
 * initialized holder.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAndroidLocationProviderFactory implements Factory<AndroidLocationProvider> {
  @Override
  public AndroidLocationProvider get() {
    return provideAndroidLocationProvider();
  }

  public static AppModule_ProvideAndroidLocationProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidLocationProvider provideAndroidLocationProvider() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null location provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidLocationProvider());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideAndroidLocationProviderFactory INSTANCE = new AppModule_ProvideAndroidLocationProviderFactory();
  }
}

/*
 * Exposes InfrastructureModule's AndroidLocationProvider binding as a stateless factory. get()
 * delegates to the module's INSTANCE and rejects a null result.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvideAndroidLocationProviderFactory implements Factory<AndroidLocationProvider> {
  @Override
  public AndroidLocationProvider get() {
    return provideAndroidLocationProvider();
  }

  public static InfrastructureModule_ProvideAndroidLocationProviderFactory create() {
    // The holder class is initialized on first use of create(), so all callers share one factory
    // object without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static AndroidLocationProvider provideAndroidLocationProvider() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(InfrastructureModule.INSTANCE.provideAndroidLocationProvider());
  }

  private static final class InstanceHolder {
    static final InfrastructureModule_ProvideAndroidLocationProviderFactory INSTANCE = new InfrastructureModule_ProvideAndroidLocationProviderFactory();
  }
}

/*
 * Supplies an AndroidLocationProvider by calling the CooltraSdkModule singleton, and every
 * create() call returns the same stateless factory. Nothing is cached here, so each get() asks the
 * module again.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CooltraSdkModule_ProvideAndroidLocationProviderFactory implements Factory<AndroidLocationProvider> {
  @Override
  public AndroidLocationProvider get() {
    return provideAndroidLocationProvider();
  }

  public static CooltraSdkModule_ProvideAndroidLocationProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidLocationProvider provideAndroidLocationProvider() {
    return Preconditions.checkNotNullFromProvides(CooltraSdkModule.INSTANCE.provideAndroidLocationProvider());
  }

  /**
   * The holder class defers building the shared factory until create() first touches it, and JVM
   * class initialization runs that setup once.
   */
  private static final class InstanceHolder {
    static final CooltraSdkModule_ProvideAndroidLocationProviderFactory INSTANCE = new CooltraSdkModule_ProvideAndroidLocationProviderFactory();
  }
}

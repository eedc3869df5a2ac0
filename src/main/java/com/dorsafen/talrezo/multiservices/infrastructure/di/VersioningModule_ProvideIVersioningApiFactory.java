/*
 * Supplies the IVersioningApi by delegating to the VersioningModule singleton, and create always
 * returns one shared factory instance that has no dependencies.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.commons.versioning.application.IVersioningApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersioningModule_ProvideIVersioningApiFactory implements Factory<IVersioningApi> {
  @Override
  public IVersioningApi get() {
    return provideIVersioningApi();
  }

  public static VersioningModule_ProvideIVersioningApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IVersioningApi provideIVersioningApi() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // API is never handed out.
    return Preconditions.checkNotNullFromProvides(VersioningModule.INSTANCE.provideIVersioningApi());
  }

  /**
   * This holder class is initialized only when create first reads it, so the JVM builds the shared
   * instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final VersioningModule_ProvideIVersioningApiFactory INSTANCE = new VersioningModule_ProvideIVersioningApiFactory();
  }
}

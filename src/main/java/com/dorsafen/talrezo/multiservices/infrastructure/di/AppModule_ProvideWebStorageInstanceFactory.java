/*
 * Exposes AppModule.provideWebStorageInstance as a WebStorage factory, shared through a lazily
 * created holder because it needs no inputs.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import android.webkit.WebStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWebStorageInstanceFactory implements Factory<WebStorage> {
  @Override
  public WebStorage get() {
    return provideWebStorageInstance();
  }

  public static AppModule_ProvideWebStorageInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebStorage provideWebStorageInstance() {
    // Each call reaches the module method again, and a null result triggers a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebStorageInstance());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideWebStorageInstanceFactory INSTANCE = new AppModule_ProvideWebStorageInstanceFactory();
  }
}

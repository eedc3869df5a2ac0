/*
 * Exposes AppModule.provideResourceApi as an IFirebaseResourcesApi factory. It has no inputs, so
 * create() reuses one holder instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourceApiFactory implements Factory<IFirebaseResourcesApi> {
  @Override
  public IFirebaseResourcesApi get() {
    return provideResourceApi();
  }

  public static AppModule_ProvideResourceApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFirebaseResourcesApi provideResourceApi() {
    // The module's result is null-checked, so a null API object raises a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceApi());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideResourceApiFactory INSTANCE = new AppModule_ProvideResourceApiFactory();
  }
}

/*
 * Supplies the IFirebaseResourcesApi from InfrastructureModule.INSTANCE to Dagger. With no fields,
 * the factory is shared through one lazily built holder instance, and each get() calls the
 * module's provideFirebaseResourcesInstance() again.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvideFirebaseResourcesInstanceFactory implements Factory<IFirebaseResourcesApi> {
  @Override
  public IFirebaseResourcesApi get() {
    return provideFirebaseResourcesInstance();
  }

  public static InfrastructureModule_ProvideFirebaseResourcesInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFirebaseResourcesApi provideFirebaseResourcesInstance() {
    // A null from the module fails here with an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(InfrastructureModule.INSTANCE.provideFirebaseResourcesInstance());
  }

  /**
   * The JVM initialises this holder once, on first access from create().
   */
  private static final class InstanceHolder {
    static final InfrastructureModule_ProvideFirebaseResourcesInstanceFactory INSTANCE = new InfrastructureModule_ProvideFirebaseResourcesInstanceFactory();
  }
}

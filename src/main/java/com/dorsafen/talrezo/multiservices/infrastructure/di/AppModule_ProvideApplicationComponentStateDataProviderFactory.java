/*
 * Wraps AppModule.provideApplicationComponentStateDataProvider in a Factory that needs no inputs.
 * Each get() delegates straight to the module method, and create() always hands out the same
 * holder instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.talrezo.multiservices.infrastructure.ComponentStateDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationComponentStateDataProviderFactory implements Factory<ComponentStateDataProvider> {
  @Override
  public ComponentStateDataProvider get() {
    return provideApplicationComponentStateDataProvider();
  }

  public static AppModule_ProvideApplicationComponentStateDataProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComponentStateDataProvider provideApplicationComponentStateDataProvider() {
    // A null result from the module fails right here with a NullPointerException instead of
    // reaching whoever injected the ComponentStateDataProvider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationComponentStateDataProvider());
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, and only once,
   * so all callers share one factory.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideApplicationComponentStateDataProviderFactory INSTANCE = new AppModule_ProvideApplicationComponentStateDataProviderFactory();
  }
}

/*
 * Hands Dagger a CoroutineScope from DispatcherModule.provideGlobalCoroutineScope. Both get() and
 * the static method delegate to the module singleton, and a null scope throws.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvideGlobalCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideGlobalCoroutineScope();
  }

  public static DispatcherModule_ProvideGlobalCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No caching happens here, because each call invokes the module method again. Whether the same
   * scope comes back depends on that method or the component's scoping.
   */
  public static CoroutineScope provideGlobalCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideGlobalCoroutineScope());
  }

  private static final class InstanceHolder {
    static final DispatcherModule_ProvideGlobalCoroutineScopeFactory INSTANCE = new DispatcherModule_ProvideGlobalCoroutineScopeFactory();
  }
}

/*
 * Builds DeviceRootedRepository objects for Dagger from a RootedDataProvider and a boxed debug
 * flag. get() resolves both, and newInstance passes them to the constructor.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.security.RootedDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceRootedRepository_Factory implements Factory<DeviceRootedRepository> {
  private final Provider<RootedDataProvider> rootedDataProvider;

  private final Provider<Boolean> isDebugProvider;

  public DeviceRootedRepository_Factory(Provider<RootedDataProvider> rootedDataProvider,
      Provider<Boolean> isDebugProvider) {
    this.rootedDataProvider = rootedDataProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public DeviceRootedRepository get() {
    // The Boolean from isDebugProvider is unboxed to boolean when it is passed to newInstance. A
    // null value would therefore throw NullPointerException here and never reach the repository.
    return newInstance(rootedDataProvider.get(), isDebugProvider.get());
  }

  public static DeviceRootedRepository_Factory create(Provider<RootedDataProvider> rootedDataProvider,
      Provider<Boolean> isDebugProvider) {
    return new DeviceRootedRepository_Factory(rootedDataProvider, isDebugProvider);
  }

  public static DeviceRootedRepository newInstance(RootedDataProvider rootedDataProvider,
      boolean isDebug) {
    return new DeviceRootedRepository(rootedDataProvider, isDebug);
  }
}

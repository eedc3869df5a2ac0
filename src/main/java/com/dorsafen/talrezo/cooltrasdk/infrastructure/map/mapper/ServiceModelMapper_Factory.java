/*
 * Supplies ServiceModelMapper instances to Dagger; with no dependencies, the factory is stateless,
 * and create returns one shared factory made lazily.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import dagger.internal.Factory;

public final class ServiceModelMapper_Factory implements Factory<ServiceModelMapper> {
  @Override
  public ServiceModelMapper get() {
    return newInstance();
  }

  public static ServiceModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceModelMapper newInstance() {
    // Every call builds a new mapper, even though the factory itself is shared.
    return new ServiceModelMapper();
  }

  private static final class InstanceHolder {
    static final ServiceModelMapper_Factory INSTANCE = new ServiceModelMapper_Factory();
  }
}

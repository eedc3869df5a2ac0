/*
 * Supplies ServiceNameMapper objects, which need no dependencies. create() always returns one
 * shared factory, while each get() call builds a separate mapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service;

import dagger.internal.Factory;

public final class ServiceNameMapper_Factory implements Factory<ServiceNameMapper> {
  @Override
  public ServiceNameMapper get() {
    return newInstance();
  }

  public static ServiceNameMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceNameMapper newInstance() {
    return new ServiceNameMapper();
  }

  /**
   * Created once, when create() first reads it.
   */
  private static final class InstanceHolder {
    static final ServiceNameMapper_Factory INSTANCE = new ServiceNameMapper_Factory();
  }
}

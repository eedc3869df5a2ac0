/*
 * Hands out new SystemContextMapper instances, which take no constructor arguments, from one
 * shared factory.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SystemContextMapper_Factory implements Factory<SystemContextMapper> {
  @Override
  public SystemContextMapper get() {
    return newInstance();
  }

  public static SystemContextMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemContextMapper newInstance() {
    return new SystemContextMapper();
  }

  // The holder builds the shared factory on the first create call, once, through JVM class
  // initialization.
  private static final class InstanceHolder {
    static final SystemContextMapper_Factory INSTANCE = new SystemContextMapper_Factory();
  }
}

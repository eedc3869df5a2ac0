/*
 * Hands out new PreferenceIdMapper instances, which need no dependencies, through one shared
 * factory object.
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
public final class PreferenceIdMapper_Factory implements Factory<PreferenceIdMapper> {
  @Override
  public PreferenceIdMapper get() {
    return newInstance();
  }

  public static PreferenceIdMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferenceIdMapper newInstance() {
    return new PreferenceIdMapper();
  }

  // The holder defers building the shared factory until create first runs, relying on JVM class
  // initialization to build it exactly once.
  private static final class InstanceHolder {
    static final PreferenceIdMapper_Factory INSTANCE = new PreferenceIdMapper_Factory();
  }
}

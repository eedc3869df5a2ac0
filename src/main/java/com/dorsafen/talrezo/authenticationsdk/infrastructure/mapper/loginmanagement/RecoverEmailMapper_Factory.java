/*
 * Hands out a new RecoverEmailMapper on each get(); the mapper takes no dependencies, and the
 * factory itself is one shared object.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement;

import dagger.internal.Factory;

public final class RecoverEmailMapper_Factory implements Factory<RecoverEmailMapper> {
  @Override
  public RecoverEmailMapper get() {
    return newInstance();
  }

  public static RecoverEmailMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecoverEmailMapper newInstance() {
    return new RecoverEmailMapper();
  }

  /**
   * The JVM initializes this holder once, on the first create(), so every create() returns the
   * same factory.
   */
  private static final class InstanceHolder {
    static final RecoverEmailMapper_Factory INSTANCE = new RecoverEmailMapper_Factory();
  }
}

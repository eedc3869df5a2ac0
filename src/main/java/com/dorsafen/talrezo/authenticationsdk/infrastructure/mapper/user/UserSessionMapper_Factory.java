/*
 * Constructs a new UserSessionMapper on each get(); the mapper has no dependencies, so one shared
 * factory from create() covers all callers.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user;

import dagger.internal.Factory;

public final class UserSessionMapper_Factory implements Factory<UserSessionMapper> {
  @Override
  public UserSessionMapper get() {
    return newInstance();
  }

  public static UserSessionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSessionMapper newInstance() {
    return new UserSessionMapper();
  }

  /**
   * The JVM initializes this holder once, lazily, the first time create() touches INSTANCE.
   */
  private static final class InstanceHolder {
    static final UserSessionMapper_Factory INSTANCE = new UserSessionMapper_Factory();
  }
}

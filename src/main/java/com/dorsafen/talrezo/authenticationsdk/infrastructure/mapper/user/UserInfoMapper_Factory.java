/*
 * Gives out new UserInfoMapper objects, which take no arguments, through a single factory object
 * that create() returns every time.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user;

import dagger.internal.Factory;

public final class UserInfoMapper_Factory implements Factory<UserInfoMapper> {
  @Override
  public UserInfoMapper get() {
    return newInstance();
  }

  public static UserInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserInfoMapper newInstance() {
    return new UserInfoMapper();
  }

  /**
   * Set once, when the holder class is first initialized by a create() call.
   */
  private static final class InstanceHolder {
    static final UserInfoMapper_Factory INSTANCE = new UserInfoMapper_Factory();
  }
}

/*
 * Returns a new ResetPasswordMapper from every get(), while create() always hands back the single
 * factory kept in InstanceHolder.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement;

import dagger.internal.Factory;

public final class ResetPasswordMapper_Factory implements Factory<ResetPasswordMapper> {
  @Override
  public ResetPasswordMapper get() {
    return newInstance();
  }

  public static ResetPasswordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordMapper newInstance() {
    return new ResetPasswordMapper();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final ResetPasswordMapper_Factory INSTANCE = new ResetPasswordMapper_Factory();
  }
}

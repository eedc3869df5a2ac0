/*
 * Produces a new, dependency-free ClientValidationMapper per get(). All callers of create() share
 * one factory object, held in InstanceHolder.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration;

import dagger.internal.Factory;

public final class ClientValidationMapper_Factory implements Factory<ClientValidationMapper> {
  @Override
  public ClientValidationMapper get() {
    return newInstance();
  }

  public static ClientValidationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientValidationMapper newInstance() {
    return new ClientValidationMapper();
  }

  /**
   * The holder's static field is set during class initialization, which the JVM runs once, on
   * first access.
   */
  private static final class InstanceHolder {
    static final ClientValidationMapper_Factory INSTANCE = new ClientValidationMapper_Factory();
  }
}

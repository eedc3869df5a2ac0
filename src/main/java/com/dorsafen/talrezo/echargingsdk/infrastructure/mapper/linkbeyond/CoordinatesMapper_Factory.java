/*
 * Supplies new CoordinatesMapper objects to Dagger. CardMapper_Factory and LocationMapper_Factory
 * both take a provider of this type.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class CoordinatesMapper_Factory implements Factory<CoordinatesMapper> {
  @Override
  public CoordinatesMapper get() {
    return newInstance();
  }

  public static CoordinatesMapper_Factory create() {
    // The shared stateless factory is returned instead of a new one on each call.
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesMapper newInstance() {
    return new CoordinatesMapper();
  }

  private static final class InstanceHolder {
    static final CoordinatesMapper_Factory INSTANCE = new CoordinatesMapper_Factory();
  }
}

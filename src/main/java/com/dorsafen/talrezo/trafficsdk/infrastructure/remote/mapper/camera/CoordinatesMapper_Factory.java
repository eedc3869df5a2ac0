/*
 * Supplies CoordinatesMapper objects: get builds a new mapper on each call, and create returns one
 * shared factory because the factory holds no state.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera;

import dagger.internal.Factory;

public final class CoordinatesMapper_Factory implements Factory<CoordinatesMapper> {
  @Override
  public CoordinatesMapper get() {
    return newInstance();
  }

  public static CoordinatesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoordinatesMapper newInstance() {
    return new CoordinatesMapper();
  }

  /**
   * The holder class is initialized only on the first create call, so the shared factory is built
   * lazily and the JVM's class initialization builds it once.
   */
  private static final class InstanceHolder {
    static final CoordinatesMapper_Factory INSTANCE = new CoordinatesMapper_Factory();
  }
}

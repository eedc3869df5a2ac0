/*
 * Supplies TrendMapper objects, which need no dependencies. create() returns one shared factory,
 * and each get() call produces a new mapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import dagger.internal.Factory;

public final class TrendMapper_Factory implements Factory<TrendMapper> {
  @Override
  public TrendMapper get() {
    return newInstance();
  }

  public static TrendMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrendMapper newInstance() {
    return new TrendMapper();
  }

  /**
   * Initialized lazily and only once, when create() first touches it.
   */
  private static final class InstanceHolder {
    static final TrendMapper_Factory INSTANCE = new TrendMapper_Factory();
  }
}

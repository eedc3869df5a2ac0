/*
 * Supplies CurrencyMapper objects, which need no dependencies. create() returns one shared
 * factory, and each get() constructs a new mapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service;

import dagger.internal.Factory;

public final class CurrencyMapper_Factory implements Factory<CurrencyMapper> {
  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public static CurrencyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  /**
   * Holds the shared factory lazily; it is created once, on first use.
   */
  private static final class InstanceHolder {
    static final CurrencyMapper_Factory INSTANCE = new CurrencyMapper_Factory();
  }
}

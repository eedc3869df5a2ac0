/*
 * Creates TransactionTypeFilterUiMapper objects, which need no dependencies. Each get() or
 * newInstance() call makes a new mapper, while create() returns the one shared, stateless factory.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.model;

import dagger.internal.Factory;

public final class TransactionTypeFilterUiMapper_Factory implements Factory<TransactionTypeFilterUiMapper> {
  @Override
  public TransactionTypeFilterUiMapper get() {
    return newInstance();
  }

  public static TransactionTypeFilterUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionTypeFilterUiMapper newInstance() {
    return new TransactionTypeFilterUiMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM sets this field once, when create() first touches InstanceHolder. Later calls reuse
     * it.
     */
    static final TransactionTypeFilterUiMapper_Factory INSTANCE = new TransactionTypeFilterUiMapper_Factory();
  }
}

/*
 * Supplies OperatorMapper objects to Dagger, each made with the no-argument constructor.
 * CardMapper_Factory takes them through a provider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class OperatorMapper_Factory implements Factory<OperatorMapper> {
  @Override
  public OperatorMapper get() {
    return newInstance();
  }

  public static OperatorMapper_Factory create() {
    // Returns the single factory owned by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static OperatorMapper newInstance() {
    return new OperatorMapper();
  }

  private static final class InstanceHolder {
    static final OperatorMapper_Factory INSTANCE = new OperatorMapper_Factory();
  }
}

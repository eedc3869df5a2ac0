/*
 * Supplies ClickEventMapper objects for Dagger; the mapper needs no dependencies, so one stateless
 * factory instance is shared by every create call.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.click;

import dagger.internal.Factory;

public final class ClickEventMapper_Factory implements Factory<ClickEventMapper> {
  @Override
  public ClickEventMapper get() {
    return newInstance();
  }

  public static ClickEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClickEventMapper newInstance() {
    return new ClickEventMapper();
  }

  /**
   * The nested holder delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    static final ClickEventMapper_Factory INSTANCE = new ClickEventMapper_Factory();
  }
}

/*
 * Supplies WeekDaysMapper, which has no dependencies, through one shared factory held by
 * InstanceHolder; each get() still builds a new mapper.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert;

import dagger.internal.Factory;

public final class WeekDaysMapper_Factory implements Factory<WeekDaysMapper> {
  @Override
  public WeekDaysMapper get() {
    return newInstance();
  }

  public static WeekDaysMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeekDaysMapper newInstance() {
    return new WeekDaysMapper();
  }

  /**
   * Class initialization on the first create() builds INSTANCE once.
   */
  private static final class InstanceHolder {
    static final WeekDaysMapper_Factory INSTANCE = new WeekDaysMapper_Factory();
  }
}

/*
 * Supplies new ActivityStepStatusMapper objects to Dagger. The mapper needs no dependencies, so
 * get() just calls the no-argument constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class ActivityStepStatusMapper_Factory implements Factory<ActivityStepStatusMapper> {
  @Override
  public ActivityStepStatusMapper get() {
    return newInstance();
  }

  public static ActivityStepStatusMapper_Factory create() {
    // Returns the one shared factory held by InstanceHolder rather than a new one.
    return InstanceHolder.INSTANCE;
  }

  public static ActivityStepStatusMapper newInstance() {
    return new ActivityStepStatusMapper();
  }

  private static final class InstanceHolder {
    static final ActivityStepStatusMapper_Factory INSTANCE = new ActivityStepStatusMapper_Factory();
  }
}

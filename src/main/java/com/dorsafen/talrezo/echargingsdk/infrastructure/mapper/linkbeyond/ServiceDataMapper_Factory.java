/*
 * Builds ServiceDataMapper objects for Dagger from an ActivityStepMapper and an
 * ActivityStepStatusMapper. ActivityStepMapper_Factory also takes an ActivityStepStatusMapper
 * provider. As a result, one get() here can cause the status mapper to be requested twice: once
 * directly and once while the step mapper is built.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceDataMapper_Factory implements Factory<ServiceDataMapper> {
  private final Provider<ActivityStepMapper> activityStepMapperProvider;

  private final Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider;

  public ServiceDataMapper_Factory(Provider<ActivityStepMapper> activityStepMapperProvider,
      Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider) {
    this.activityStepMapperProvider = activityStepMapperProvider;
    this.activityStepStatusMapperProvider = activityStepStatusMapperProvider;
  }

  @Override
  public ServiceDataMapper get() {
    // The step mapper is requested before the status mapper, following Java's left-to-right
    // argument order.
    return newInstance(activityStepMapperProvider.get(), activityStepStatusMapperProvider.get());
  }

  public static ServiceDataMapper_Factory create(
      Provider<ActivityStepMapper> activityStepMapperProvider,
      Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider) {
    return new ServiceDataMapper_Factory(activityStepMapperProvider, activityStepStatusMapperProvider);
  }

  public static ServiceDataMapper newInstance(ActivityStepMapper activityStepMapper,
      ActivityStepStatusMapper activityStepStatusMapper) {
    return new ServiceDataMapper(activityStepMapper, activityStepStatusMapper);
  }
}

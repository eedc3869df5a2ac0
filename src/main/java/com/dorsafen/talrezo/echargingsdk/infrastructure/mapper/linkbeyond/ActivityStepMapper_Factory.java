/*
 * Assembles ActivityStepMapper objects for Dagger from three other mappers: AddressMapper,
 * ActivityStepStatusMapper and ElectricPowerMapper. The constructor and create() only store the
 * three providers. Nothing is built until get(), which pulls one value from each provider and
 * hands them to newInstance in the order the ActivityStepMapper constructor takes them.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivityStepMapper_Factory implements Factory<ActivityStepMapper> {
  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider;

  private final Provider<ElectricPowerMapper> electricPowerMapperProvider;

  public ActivityStepMapper_Factory(Provider<AddressMapper> addressMapperProvider,
      Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider,
      Provider<ElectricPowerMapper> electricPowerMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.activityStepStatusMapperProvider = activityStepStatusMapperProvider;
    this.electricPowerMapperProvider = electricPowerMapperProvider;
  }

  @Override
  public ActivityStepMapper get() {
    // Providers are called left to right: address, then status, then electric power. If one
    // throws, the later ones are not called.
    return newInstance(addressMapperProvider.get(), activityStepStatusMapperProvider.get(), electricPowerMapperProvider.get());
  }

  public static ActivityStepMapper_Factory create(Provider<AddressMapper> addressMapperProvider,
      Provider<ActivityStepStatusMapper> activityStepStatusMapperProvider,
      Provider<ElectricPowerMapper> electricPowerMapperProvider) {
    return new ActivityStepMapper_Factory(addressMapperProvider, activityStepStatusMapperProvider, electricPowerMapperProvider);
  }

  /**
   * The parameter order here must stay in step with get() and with the constructor call below.
   */
  public static ActivityStepMapper newInstance(AddressMapper addressMapper,
      ActivityStepStatusMapper activityStepStatusMapper, ElectricPowerMapper electricPowerMapper) {
    return new ActivityStepMapper(addressMapper, activityStepStatusMapper, electricPowerMapper);
  }
}

/*
 * Builds the AlarmManager declared in this package, which is not android.app.AlarmManager. Each
 * time get() runs, it gives that AlarmManager a CanScheduleExactAlarmsUseCase taken from the
 * stored provider.
 */
package com.dorsafen.talrezo.parkingsdk.application;

import com.dorsafen.talrezo.parkingsdk.domain.alarm.usecase.CanScheduleExactAlarmsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlarmManager_Factory implements Factory<AlarmManager> {
  private final Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider;

  public AlarmManager_Factory(
      Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider) {
    this.canScheduleExactAlarmsUseCaseProvider = canScheduleExactAlarmsUseCaseProvider;
  }

  @Override
  public AlarmManager get() {
    return newInstance(canScheduleExactAlarmsUseCaseProvider.get());
  }

  public static AlarmManager_Factory create(
      Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider) {
    return new AlarmManager_Factory(canScheduleExactAlarmsUseCaseProvider);
  }

  /**
   * Lets callers that already have the use case skip the provider; get() also routes through here,
   * so construction stays in one place.
   */
  public static AlarmManager newInstance(CanScheduleExactAlarmsUseCase canScheduleExactAlarmsUseCase) {
    return new AlarmManager(canScheduleExactAlarmsUseCase);
  }
}

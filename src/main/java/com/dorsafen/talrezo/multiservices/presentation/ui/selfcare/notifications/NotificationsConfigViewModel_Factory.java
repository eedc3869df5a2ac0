/*
 * Builds a NotificationsConfigViewModel from three use cases: reading notification preferences,
 * updating them, and checking whether exact alarms can be scheduled, the last one taken from the
 * parkingsdk alarm package. The factory keeps one provider per dependency, set once in its
 * constructor. get() draws a value from each provider and passes them to newInstance, which calls
 * the ViewModel constructor directly. create and the public constructor both build a factory from
 * the same three providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications;

import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.GetNotificationsPreferencesUseCase;
import com.dorsafen.talrezo.multiservices.domain.notifications.usecase.UpdateNotificationsPreferencesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.alarm.usecase.CanScheduleExactAlarmsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsConfigViewModel_Factory implements Factory<NotificationsConfigViewModel> {
  private final Provider<GetNotificationsPreferencesUseCase> getNotificationsPreferencesUseCaseProvider;

  private final Provider<UpdateNotificationsPreferencesUseCase> updateNotificationsPreferencesUseCaseProvider;

  /**
   * The three provider fields are final and never reassigned, so one factory always draws from the
   * same sources.
   */
  private final Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider;

  public NotificationsConfigViewModel_Factory(
      Provider<GetNotificationsPreferencesUseCase> getNotificationsPreferencesUseCaseProvider,
      Provider<UpdateNotificationsPreferencesUseCase> updateNotificationsPreferencesUseCaseProvider,
      Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider) {
    this.getNotificationsPreferencesUseCaseProvider = getNotificationsPreferencesUseCaseProvider;
    this.updateNotificationsPreferencesUseCaseProvider = updateNotificationsPreferencesUseCaseProvider;
    this.canScheduleExactAlarmsUseCaseProvider = canScheduleExactAlarmsUseCaseProvider;
  }

  /**
   * Providers are queried on each call in the order get, update, can-schedule. Every call yields a
   * new ViewModel, and dependencies are shared between calls only if their providers are scoped to
   * return the same object.
   */
  @Override
  public NotificationsConfigViewModel get() {
    return newInstance(getNotificationsPreferencesUseCaseProvider.get(), updateNotificationsPreferencesUseCaseProvider.get(), canScheduleExactAlarmsUseCaseProvider.get());
  }

  public static NotificationsConfigViewModel_Factory create(
      Provider<GetNotificationsPreferencesUseCase> getNotificationsPreferencesUseCaseProvider,
      Provider<UpdateNotificationsPreferencesUseCase> updateNotificationsPreferencesUseCaseProvider,
      Provider<CanScheduleExactAlarmsUseCase> canScheduleExactAlarmsUseCaseProvider) {
    return new NotificationsConfigViewModel_Factory(getNotificationsPreferencesUseCaseProvider, updateNotificationsPreferencesUseCaseProvider, canScheduleExactAlarmsUseCaseProvider);
  }

  public static NotificationsConfigViewModel newInstance(
      GetNotificationsPreferencesUseCase getNotificationsPreferencesUseCase,
      UpdateNotificationsPreferencesUseCase updateNotificationsPreferencesUseCase,
      CanScheduleExactAlarmsUseCase canScheduleExactAlarmsUseCase) {
    return new NotificationsConfigViewModel(getNotificationsPreferencesUseCase, updateNotificationsPreferencesUseCase, canScheduleExactAlarmsUseCase);
  }
}

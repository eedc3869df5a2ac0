/*
 * Builds NotificationsRepository objects for Dagger's Factory contract from two provider handles,
 * one for the notifications data provider and one for the preferences data provider. The handles
 * are stored at construction, either directly or through create. Each get() then resolves both and
 * passes them to newInstance, which is the one place that calls the repository constructor.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.notifications;

import com.dorsafen.talrezo.multiservices.infrastructure.notifications.NotificationsSdkDataProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.preferencessdk.PreferencesSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsSdkDataProvider> notificationsSdkDataProvider;

  private final Provider<PreferencesSdkDataProvider> preferencesSdkDataProvider;

  public NotificationsRepository_Factory(
      Provider<NotificationsSdkDataProvider> notificationsSdkDataProvider,
      Provider<PreferencesSdkDataProvider> preferencesSdkDataProvider) {
    this.notificationsSdkDataProvider = notificationsSdkDataProvider;
    this.preferencesSdkDataProvider = preferencesSdkDataProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Resolves the notifications provider before the preferences provider. Because newInstance
    // uses new, every call returns a separate repository.
    return newInstance(notificationsSdkDataProvider.get(), preferencesSdkDataProvider.get());
  }

  public static NotificationsRepository_Factory create(
      Provider<NotificationsSdkDataProvider> notificationsSdkDataProvider,
      Provider<PreferencesSdkDataProvider> preferencesSdkDataProvider) {
    return new NotificationsRepository_Factory(notificationsSdkDataProvider, preferencesSdkDataProvider);
  }

  public static NotificationsRepository newInstance(
      NotificationsSdkDataProvider notificationsSdkDataProvider,
      PreferencesSdkDataProvider preferencesSdkDataProvider) {
    return new NotificationsRepository(notificationsSdkDataProvider, preferencesSdkDataProvider);
  }
}

/*
 * Produces NotificationsSdkConfigurationRepository objects for Dagger by fetching a
 * NotificationsSdkConfigurationProvider on each get and passing it to the repository constructor
 * through newInstance. create wraps the constructor so callers can obtain the factory statically.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository;

import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsSdkConfigurationRepository_Factory implements Factory<NotificationsSdkConfigurationRepository> {
  /**
   * The same provider type is also injected into ServerSentEventService, so the two may share one
   * configuration object if it is scoped that way.
   */
  private final Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider;

  public NotificationsSdkConfigurationRepository_Factory(
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider) {
    this.notificationsSdkConfigurationProvider = notificationsSdkConfigurationProvider;
  }

  @Override
  public NotificationsSdkConfigurationRepository get() {
    // Resolved eagerly here; no Lazy is involved, so the configuration provider must be obtainable
    // when the repository is built.
    return newInstance(notificationsSdkConfigurationProvider.get());
  }

  public static NotificationsSdkConfigurationRepository_Factory create(
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider) {
    return new NotificationsSdkConfigurationRepository_Factory(notificationsSdkConfigurationProvider);
  }

  public static NotificationsSdkConfigurationRepository newInstance(
      NotificationsSdkConfigurationProvider notificationsSdkConfigurationProvider) {
    return new NotificationsSdkConfigurationRepository(notificationsSdkConfigurationProvider);
  }
}

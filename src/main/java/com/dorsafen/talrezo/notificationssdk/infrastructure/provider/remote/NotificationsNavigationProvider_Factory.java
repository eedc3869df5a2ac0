/*
 * Builds NotificationsNavigationProvider objects that receive the SDK configuration provider
 * lazily. create stores the configuration provider's Provider. Each get wraps it with
 * DoubleCheck.lazy before passing it to newInstance.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote;

import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsNavigationProvider_Factory implements Factory<NotificationsNavigationProvider> {
  private final Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider;

  public NotificationsNavigationProvider_Factory(
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider) {
    this.notificationsSdkConfigurationProvider = notificationsSdkConfigurationProvider;
  }

  @Override
  public NotificationsNavigationProvider get() {
    // Wrapping the provider defers building the configuration provider until the navigation
    // provider first reads it, then caches that one instance inside this Lazy. Separate navigation
    // providers each hold their own Lazy, so they do not share the cached object.
    return newInstance(DoubleCheck.lazy(notificationsSdkConfigurationProvider));
  }

  public static NotificationsNavigationProvider_Factory create(
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider) {
    return new NotificationsNavigationProvider_Factory(notificationsSdkConfigurationProvider);
  }

  public static NotificationsNavigationProvider newInstance(
      Lazy<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationLazy) {
    return new NotificationsNavigationProvider(notificationsSdkConfigurationLazy);
  }
}

/*
 * Supplies NotificationsSdkConfigurationProvider objects, which take no dependencies. create
 * always returns one shared factory, yet each get still constructs a separate configuration
 * provider.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.configuration;

import dagger.internal.Factory;

public final class NotificationsSdkConfigurationProvider_Factory implements Factory<NotificationsSdkConfigurationProvider> {
  @Override
  public NotificationsSdkConfigurationProvider get() {
    return newInstance();
  }

  public static NotificationsSdkConfigurationProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsSdkConfigurationProvider newInstance() {
    return new NotificationsSdkConfigurationProvider();
  }

  /**
   * This nested holder class delays building the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    static final NotificationsSdkConfigurationProvider_Factory INSTANCE = new NotificationsSdkConfigurationProvider_Factory();
  }
}

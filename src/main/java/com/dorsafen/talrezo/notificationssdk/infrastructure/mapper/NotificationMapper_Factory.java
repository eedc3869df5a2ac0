/*
 * Supplies NotificationMapper objects, which take no dependencies. create returns one shared
 * factory, and each get constructs a separate mapper.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.mapper;

import dagger.internal.Factory;

public final class NotificationMapper_Factory implements Factory<NotificationMapper> {
  @Override
  public NotificationMapper get() {
    return newInstance();
  }

  public static NotificationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationMapper newInstance() {
    return new NotificationMapper();
  }

  private static final class InstanceHolder {
    static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();
  }
}

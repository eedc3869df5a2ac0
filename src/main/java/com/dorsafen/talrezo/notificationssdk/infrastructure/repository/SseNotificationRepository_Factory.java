/*
 * Builds SseNotificationRepository for Dagger by joining the activity update and activity message
 * event data providers with a deferred ServerSentEventService. get resolves the two data providers
 * immediately and wraps the service provider in DoubleCheck.lazy. This lets the repository be
 * created without obtaining the event service until it first needs it, while the two data
 * providers it receives may hold Lazy wrappers of their own.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.repository;

import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityMessageEventDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityUpdateEventDataProvider;
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SseNotificationRepository_Factory implements Factory<SseNotificationRepository> {
  private final Provider<ActivityUpdateEventDataProvider> activityUpdateEventDataProvider;

  private final Provider<ActivityMessageEventDataProvider> activityMessageEventDataProvider;

  /**
   * Used only through DoubleCheck.lazy. The repository and each event data provider hold separate
   * Lazy wrappers, so each may call a ServerSentEventService provider once on its own.
   */
  private final Provider<ServerSentEventService> serverSentEventServiceProvider;

  public SseNotificationRepository_Factory(
      Provider<ActivityUpdateEventDataProvider> activityUpdateEventDataProvider,
      Provider<ActivityMessageEventDataProvider> activityMessageEventDataProvider,
      Provider<ServerSentEventService> serverSentEventServiceProvider) {
    this.activityUpdateEventDataProvider = activityUpdateEventDataProvider;
    this.activityMessageEventDataProvider = activityMessageEventDataProvider;
    this.serverSentEventServiceProvider = serverSentEventServiceProvider;
  }

  @Override
  public SseNotificationRepository get() {
    // Arguments run in order: update provider, then message provider, then the Lazy wrapper. Only
    // the first two actually call their providers during this call.
    return newInstance(activityUpdateEventDataProvider.get(), activityMessageEventDataProvider.get(), DoubleCheck.lazy(serverSentEventServiceProvider));
  }

  public static SseNotificationRepository_Factory create(
      Provider<ActivityUpdateEventDataProvider> activityUpdateEventDataProvider,
      Provider<ActivityMessageEventDataProvider> activityMessageEventDataProvider,
      Provider<ServerSentEventService> serverSentEventServiceProvider) {
    return new SseNotificationRepository_Factory(activityUpdateEventDataProvider, activityMessageEventDataProvider, serverSentEventServiceProvider);
  }

  /**
   * The update provider comes before the message provider here, while the fields are declared in
   * the same order. Keep that order in get and in the constructor, since these two distinct types
   * would otherwise fail to compile.
   */
  public static SseNotificationRepository newInstance(
      ActivityUpdateEventDataProvider activityUpdateEventDataProvider,
      ActivityMessageEventDataProvider activityMessageEventDataProvider,
      Lazy<ServerSentEventService> serverSentEventService) {
    return new SseNotificationRepository(activityUpdateEventDataProvider, activityMessageEventDataProvider, serverSentEventService);
  }
}

/*
 * Builds GetActivityMessageEventsUseCase objects from two providers, one for the SSE notification
 * repository and one for the IO coroutine dispatcher. create wraps the providers in a factory.
 * Each get call takes a value from both providers and hands them to newInstance, which callers can
 * also use directly when they already hold the repository and dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.usecase;

import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActivityMessageEventsUseCase_Factory implements Factory<GetActivityMessageEventsUseCase> {
  private final Provider<ISseNotificationRepository> sseNotificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetActivityMessageEventsUseCase_Factory(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sseNotificationRepositoryProvider = sseNotificationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetActivityMessageEventsUseCase get() {
    // Nothing is cached here, so each call asks both providers again. Whether instances are shared
    // depends only on how those providers are scoped.
    return newInstance(sseNotificationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetActivityMessageEventsUseCase_Factory create(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetActivityMessageEventsUseCase_Factory(sseNotificationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetActivityMessageEventsUseCase newInstance(
      ISseNotificationRepository sseNotificationRepository, CoroutineDispatcher ioDispatcher) {
    return new GetActivityMessageEventsUseCase(sseNotificationRepository, ioDispatcher);
  }
}

/*
 * Builds GetActivityUpdateEventsUseCase objects from the same pair of dependencies: the SSE
 * notification repository and the IO coroutine dispatcher. create wraps the two providers once.
 * get reads both providers and passes their values to newInstance in constructor order, repository
 * first and dispatcher second.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.usecase;

import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActivityUpdateEventsUseCase_Factory implements Factory<GetActivityUpdateEventsUseCase> {
  private final Provider<ISseNotificationRepository> sseNotificationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetActivityUpdateEventsUseCase_Factory(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sseNotificationRepositoryProvider = sseNotificationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetActivityUpdateEventsUseCase get() {
    // Every get yields a new use case object. Reordering these arguments would no longer match the
    // constructor's parameter types and would not compile.
    return newInstance(sseNotificationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetActivityUpdateEventsUseCase_Factory create(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetActivityUpdateEventsUseCase_Factory(sseNotificationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetActivityUpdateEventsUseCase newInstance(
      ISseNotificationRepository sseNotificationRepository, CoroutineDispatcher ioDispatcher) {
    return new GetActivityUpdateEventsUseCase(sseNotificationRepository, ioDispatcher);
  }
}

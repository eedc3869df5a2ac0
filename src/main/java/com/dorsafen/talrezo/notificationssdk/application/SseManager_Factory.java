/*
 * Constructs SseManager for Dagger from providers of two event use cases, for activity updates and
 * activity messages, plus a CoroutineDispatcher. Dependencies stay behind providers until get
 * runs, which reads all three and passes them to newInstance in constructor order.
 */
package com.dorsafen.talrezo.notificationssdk.application;

import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityMessageEventsUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityUpdateEventsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SseManager_Factory implements Factory<SseManager> {
  private final Provider<GetActivityUpdateEventsUseCase> getActivityUpdateEventsUseCaseProvider;

  private final Provider<GetActivityMessageEventsUseCase> getActivityMessageEventsUseCaseProvider;

  /**
   * Supplies whichever CoroutineDispatcher binding the graph resolves for this parameter; nothing
   * in this class chooses or checks the dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SseManager_Factory(
      Provider<GetActivityUpdateEventsUseCase> getActivityUpdateEventsUseCaseProvider,
      Provider<GetActivityMessageEventsUseCase> getActivityMessageEventsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getActivityUpdateEventsUseCaseProvider = getActivityUpdateEventsUseCaseProvider;
    this.getActivityMessageEventsUseCaseProvider = getActivityMessageEventsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SseManager get() {
    // Each call reads the three providers again and builds a new SseManager, so two calls give two
    // managers.
    return newInstance(getActivityUpdateEventsUseCaseProvider.get(), getActivityMessageEventsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers; none are read until get.
   */
  public static SseManager_Factory create(
      Provider<GetActivityUpdateEventsUseCase> getActivityUpdateEventsUseCaseProvider,
      Provider<GetActivityMessageEventsUseCase> getActivityMessageEventsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SseManager_Factory(getActivityUpdateEventsUseCaseProvider, getActivityMessageEventsUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Takes the dispatcher as a plain argument, so callers can pass any dispatcher when building a
   * manager without the graph.
   */
  public static SseManager newInstance(
      GetActivityUpdateEventsUseCase getActivityUpdateEventsUseCase,
      GetActivityMessageEventsUseCase getActivityMessageEventsUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new SseManager(getActivityUpdateEventsUseCase, getActivityMessageEventsUseCase, ioDispatcher);
  }
}

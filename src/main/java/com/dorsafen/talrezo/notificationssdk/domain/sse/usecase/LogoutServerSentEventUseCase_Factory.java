/*
 * Builds LogoutServerSentEventUseCase objects that need only the SSE notification repository, with
 * no dispatcher. create stores the single repository provider. Each get passes the provider's
 * current value to newInstance.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.usecase;

import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutServerSentEventUseCase_Factory implements Factory<LogoutServerSentEventUseCase> {
  private final Provider<ISseNotificationRepository> sseNotificationRepositoryProvider;

  public LogoutServerSentEventUseCase_Factory(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider) {
    this.sseNotificationRepositoryProvider = sseNotificationRepositoryProvider;
  }

  @Override
  public LogoutServerSentEventUseCase get() {
    // A new use case is built on every call. Sharing of the repository is left to the scope of its
    // provider.
    return newInstance(sseNotificationRepositoryProvider.get());
  }

  public static LogoutServerSentEventUseCase_Factory create(
      Provider<ISseNotificationRepository> sseNotificationRepositoryProvider) {
    return new LogoutServerSentEventUseCase_Factory(sseNotificationRepositoryProvider);
  }

  public static LogoutServerSentEventUseCase newInstance(
      ISseNotificationRepository sseNotificationRepository) {
    return new LogoutServerSentEventUseCase(sseNotificationRepository);
  }
}

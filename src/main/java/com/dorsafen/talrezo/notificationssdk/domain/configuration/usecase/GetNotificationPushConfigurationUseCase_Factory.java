/*
 * Builds GetNotificationPushConfigurationUseCase objects from a configuration repository. get()
 * asks the stored provider for an INotificationsSdkConfigurationRepository and hands it to
 * newInstance, which calls the use case constructor. create wraps a provider in a new factory, and
 * newInstance skips providers when a repository is already at hand.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase;

import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetNotificationPushConfigurationUseCase_Factory implements Factory<GetNotificationPushConfigurationUseCase> {
  private final Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider;

  public GetNotificationPushConfigurationUseCase_Factory(
      Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider) {
    this.notificationsSdkConfigurationRepositoryProvider = notificationsSdkConfigurationRepositoryProvider;
  }

  @Override
  public GetNotificationPushConfigurationUseCase get() {
    // The repository is requested on every get(), and each call returns a new use case even if the
    // provider hands back the same repository.
    return newInstance(notificationsSdkConfigurationRepositoryProvider.get());
  }

  public static GetNotificationPushConfigurationUseCase_Factory create(
      Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider) {
    return new GetNotificationPushConfigurationUseCase_Factory(notificationsSdkConfigurationRepositoryProvider);
  }

  public static GetNotificationPushConfigurationUseCase newInstance(
      INotificationsSdkConfigurationRepository notificationsSdkConfigurationRepository) {
    return new GetNotificationPushConfigurationUseCase(notificationsSdkConfigurationRepository);
  }
}

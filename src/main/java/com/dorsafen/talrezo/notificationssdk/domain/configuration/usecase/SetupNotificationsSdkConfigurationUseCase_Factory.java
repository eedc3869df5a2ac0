/*
 * Produces SetupNotificationsSdkConfigurationUseCase objects around an
 * INotificationsSdkConfigurationRepository. get() fetches the repository from the stored provider
 * and passes it to newInstance, which runs the use case constructor. It has the same shape as the
 * factory for the reading use case, so both use cases take one repository type as their only
 * dependency.
 */
package com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase;

import com.dorsafen.talrezo.notificationssdk.domain.configuration.repository.INotificationsSdkConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetupNotificationsSdkConfigurationUseCase_Factory implements Factory<SetupNotificationsSdkConfigurationUseCase> {
  private final Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider;

  public SetupNotificationsSdkConfigurationUseCase_Factory(
      Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider) {
    this.notificationsSdkConfigurationRepositoryProvider = notificationsSdkConfigurationRepositoryProvider;
  }

  @Override
  public SetupNotificationsSdkConfigurationUseCase get() {
    return newInstance(notificationsSdkConfigurationRepositoryProvider.get());
  }

  public static SetupNotificationsSdkConfigurationUseCase_Factory create(
      Provider<INotificationsSdkConfigurationRepository> notificationsSdkConfigurationRepositoryProvider) {
    return new SetupNotificationsSdkConfigurationUseCase_Factory(notificationsSdkConfigurationRepositoryProvider);
  }

  public static SetupNotificationsSdkConfigurationUseCase newInstance(
      INotificationsSdkConfigurationRepository notificationsSdkConfigurationRepository) {
    // Builds a new use case on each call. Nothing is cached here, so any sharing of the repository
    // comes from the provider or the caller.
    return new SetupNotificationsSdkConfigurationUseCase(notificationsSdkConfigurationRepository);
  }
}

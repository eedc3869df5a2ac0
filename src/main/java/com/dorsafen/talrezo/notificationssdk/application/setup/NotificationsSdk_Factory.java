/*
 * Builds NotificationsSdk objects from nine use cases: setting the user id, clearing user data,
 * clearing push data, unregistering the push token, logging out of server-sent events, registering
 * and unregistering Sfmc, setting up configuration and reading configuration. The factory keeps
 * one Provider per use case. On each get() it asks every provider once and passes the nine results
 * in a fixed order to newInstance, which calls the NotificationsSdk constructor. create and the
 * public constructor produce the same factory, and newInstance can be called on its own when the
 * use cases are already at hand.
 */
package com.dorsafen.talrezo.notificationssdk.application.setup;

import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.GetNotificationPushConfigurationUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.SetupNotificationsSdkConfigurationUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.ClearPushDataUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.setup.usecase.ClearUserDataUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.setup.usecase.SetUserIdUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.RegisterSfmcUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.sfmc.usecase.UnregisterSfmcUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.LogoutServerSentEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsSdk_Factory implements Factory<NotificationsSdk> {
  /**
   * Providers are kept instead of values so each get() can ask for the use cases again. The field
   * order matches the constructor parameters.
   */
  private final Provider<SetUserIdUseCase> setUserIdUseCaseProvider;

  private final Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider;

  private final Provider<ClearPushDataUseCase> clearPushDataUseCaseProvider;

  private final Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider;

  private final Provider<LogoutServerSentEventUseCase> logoutServerSentEventUseCaseProvider;

  private final Provider<RegisterSfmcUseCase> registerSfmcUseCaseProvider;

  private final Provider<UnregisterSfmcUseCase> unregisterSfmcUseCaseProvider;

  /**
   * Both configuration use cases reach the SDK. The same two types are built by the factories in
   * the configuration usecase package.
   */
  private final Provider<SetupNotificationsSdkConfigurationUseCase> setupNotificationsSdkConfigurationUseCaseProvider;

  private final Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider;

  /**
   * Stores the nine providers as given, with no null check, so a null provider only fails when
   * get() calls it.
   */
  public NotificationsSdk_Factory(Provider<SetUserIdUseCase> setUserIdUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<ClearPushDataUseCase> clearPushDataUseCaseProvider,
      Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider,
      Provider<LogoutServerSentEventUseCase> logoutServerSentEventUseCaseProvider,
      Provider<RegisterSfmcUseCase> registerSfmcUseCaseProvider,
      Provider<UnregisterSfmcUseCase> unregisterSfmcUseCaseProvider,
      Provider<SetupNotificationsSdkConfigurationUseCase> setupNotificationsSdkConfigurationUseCaseProvider,
      Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider) {
    this.setUserIdUseCaseProvider = setUserIdUseCaseProvider;
    this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
    this.clearPushDataUseCaseProvider = clearPushDataUseCaseProvider;
    this.unregisterPushNotificationTokenUseCaseProvider = unregisterPushNotificationTokenUseCaseProvider;
    this.logoutServerSentEventUseCaseProvider = logoutServerSentEventUseCaseProvider;
    this.registerSfmcUseCaseProvider = registerSfmcUseCaseProvider;
    this.unregisterSfmcUseCaseProvider = unregisterSfmcUseCaseProvider;
    this.setupNotificationsSdkConfigurationUseCaseProvider = setupNotificationsSdkConfigurationUseCaseProvider;
    this.getNotificationPushConfigurationUseCaseProvider = getNotificationPushConfigurationUseCaseProvider;
  }

  @Override
  public NotificationsSdk get() {
    // The arguments are evaluated left to right, in the constructor's parameter order. If one
    // provider throws, no NotificationsSdk is built and the providers after it are not asked.
    // Whether two get() calls share use case objects depends on the providers passed in.
    return newInstance(setUserIdUseCaseProvider.get(), clearUserDataUseCaseProvider.get(), clearPushDataUseCaseProvider.get(), unregisterPushNotificationTokenUseCaseProvider.get(), logoutServerSentEventUseCaseProvider.get(), registerSfmcUseCaseProvider.get(), unregisterSfmcUseCaseProvider.get(), setupNotificationsSdkConfigurationUseCaseProvider.get(), getNotificationPushConfigurationUseCaseProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static NotificationsSdk_Factory create(
      Provider<SetUserIdUseCase> setUserIdUseCaseProvider,
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider,
      Provider<ClearPushDataUseCase> clearPushDataUseCaseProvider,
      Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider,
      Provider<LogoutServerSentEventUseCase> logoutServerSentEventUseCaseProvider,
      Provider<RegisterSfmcUseCase> registerSfmcUseCaseProvider,
      Provider<UnregisterSfmcUseCase> unregisterSfmcUseCaseProvider,
      Provider<SetupNotificationsSdkConfigurationUseCase> setupNotificationsSdkConfigurationUseCaseProvider,
      Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider) {
    return new NotificationsSdk_Factory(setUserIdUseCaseProvider, clearUserDataUseCaseProvider, clearPushDataUseCaseProvider, unregisterPushNotificationTokenUseCaseProvider, logoutServerSentEventUseCaseProvider, registerSfmcUseCaseProvider, unregisterSfmcUseCaseProvider, setupNotificationsSdkConfigurationUseCaseProvider, getNotificationPushConfigurationUseCaseProvider);
  }

  /**
   * The parameter order must match the NotificationsSdk constructor. Because all nine types
   * differ, swapping two arguments fails to compile, which keeps them aligned.
   */
  public static NotificationsSdk newInstance(SetUserIdUseCase setUserIdUseCase,
      ClearUserDataUseCase clearUserDataUseCase, ClearPushDataUseCase clearPushDataUseCase,
      UnregisterPushNotificationTokenUseCase unregisterPushNotificationTokenUseCase,
      LogoutServerSentEventUseCase logoutServerSentEventUseCase,
      RegisterSfmcUseCase registerSfmcUseCase, UnregisterSfmcUseCase unregisterSfmcUseCase,
      SetupNotificationsSdkConfigurationUseCase setupNotificationsSdkConfigurationUseCase,
      GetNotificationPushConfigurationUseCase getNotificationPushConfigurationUseCase) {
    // Each call builds a new NotificationsSdk, and this factory keeps no instance between calls.
    return new NotificationsSdk(setUserIdUseCase, clearUserDataUseCase, clearPushDataUseCase, unregisterPushNotificationTokenUseCase, logoutServerSentEventUseCase, registerSfmcUseCase, unregisterSfmcUseCase, setupNotificationsSdkConfigurationUseCase, getNotificationPushConfigurationUseCase);
  }
}

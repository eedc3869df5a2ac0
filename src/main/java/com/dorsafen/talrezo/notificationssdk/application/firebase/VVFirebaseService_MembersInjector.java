/*
 * Sets four dependencies on a VVFirebaseService that already exists: the token registration use
 * case, the notification mapper, the push notifications manager and the push configuration use
 * case. Each dependency comes from a Provider held since construction. injectMembers asks every
 * provider once per call and passes the results to static setters, which write straight into the
 * service's fields. Each static setter can also be called alone to set one field.
 */
package com.dorsafen.talrezo.notificationssdk.application.firebase;

import com.dorsafen.commons.core.presentation.PushNotificationsManager;
import com.dorsafen.talrezo.notificationssdk.domain.configuration.usecase.GetNotificationPushConfigurationUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase;
import com.dorsafen.talrezo.notificationssdk.infrastructure.mapper.NotificationMapper;

import com.dorsafen.talrezo.notificationssdk.application.di.NotificationsManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class VVFirebaseService_MembersInjector implements MembersInjector<VVFirebaseService> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider;

  public VVFirebaseService_MembersInjector(
      Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider) {
    this.registerPushNotificationTokenUseCaseProvider = registerPushNotificationTokenUseCaseProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.getNotificationPushConfigurationUseCaseProvider = getNotificationPushConfigurationUseCaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<VVFirebaseService> create(
      Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider,
      Provider<NotificationMapper> notificationMapperProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<GetNotificationPushConfigurationUseCase> getNotificationPushConfigurationUseCaseProvider) {
    return new VVFirebaseService_MembersInjector(registerPushNotificationTokenUseCaseProvider, notificationMapperProvider, pushNotificationsManagerProvider, getNotificationPushConfigurationUseCaseProvider);
  }

  @Override
  public void injectMembers(VVFirebaseService instance) {
    injectRegisterPushNotificationTokenUseCase(instance, registerPushNotificationTokenUseCaseProvider.get());
    injectNotificationMapper(instance, notificationMapperProvider.get());
    injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
    injectGetNotificationPushConfigurationUseCase(instance, getNotificationPushConfigurationUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so registerPushNotificationTokenUseCase in VVFirebaseService must
   * stay visible to this package, and making it private would break this code. The annotation
   * records the full name of the field it targets.
   */
  @InjectedFieldSignature("com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService.registerPushNotificationTokenUseCase")
  public static void injectRegisterPushNotificationTokenUseCase(VVFirebaseService instance,
      RegisterPushNotificationTokenUseCase registerPushNotificationTokenUseCase) {
    instance.registerPushNotificationTokenUseCase = registerPushNotificationTokenUseCase;
  }

  @InjectedFieldSignature("com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService.notificationMapper")
  public static void injectNotificationMapper(VVFirebaseService instance,
      NotificationMapper notificationMapper) {
    instance.notificationMapper = notificationMapper;
  }

  /**
   * Uses the same direct assignment as the other setters, and carries the NotificationsManager
   * annotation beside the field signature.
   */
  @InjectedFieldSignature("com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService.pushNotificationsManager")
  @NotificationsManager
  public static void injectPushNotificationsManager(VVFirebaseService instance,
      PushNotificationsManager pushNotificationsManager) {
    instance.pushNotificationsManager = pushNotificationsManager;
  }

  /**
   * This is the last field injectMembers sets. No null check is made here, so whatever the caller
   * passes is stored.
   */
  @InjectedFieldSignature("com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService.getNotificationPushConfigurationUseCase")
  public static void injectGetNotificationPushConfigurationUseCase(VVFirebaseService instance,
      GetNotificationPushConfigurationUseCase getNotificationPushConfigurationUseCase) {
    instance.getNotificationPushConfigurationUseCase = getNotificationPushConfigurationUseCase;
  }
}

/*
 * Fills three fields of a ParkingNotificationsBroadcastReceiver from providers held since
 * construction: the push notifications manager, the navigation-link use case and the channel-data
 * use case. injectMembers resolves each provider once and writes the result straight into the
 * receiver's field through a static setter, in that fixed order. The static setters can also be
 * called directly with ready values. The field names they assign must stay in step with the
 * receiver, because a rename there breaks compilation here.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.receiver;

import com.dorsafen.commons.core.presentation.PushNotificationsManager;
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetChannelDataUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetNavigationLinkUseCase;

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingPushNotificationsManager;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ParkingNotificationsBroadcastReceiver_MembersInjector implements MembersInjector<ParkingNotificationsBroadcastReceiver> {
  /**
   * Supplies the manager written to the receiver; the matching setter carries the
   * ParkingPushNotificationsManager qualifier, which marks the binding this value comes from.
   */
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<GetNavigationLinkUseCase> getNavigationLinkUseCaseProvider;

  private final Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider;

  public ParkingNotificationsBroadcastReceiver_MembersInjector(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<GetNavigationLinkUseCase> getNavigationLinkUseCaseProvider,
      Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider) {
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.getNavigationLinkUseCaseProvider = getNavigationLinkUseCaseProvider;
    this.getChannelDataUseCaseProvider = getChannelDataUseCaseProvider;
  }

  public static MembersInjector<ParkingNotificationsBroadcastReceiver> create(
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<GetNavigationLinkUseCase> getNavigationLinkUseCaseProvider,
      Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider) {
    return new ParkingNotificationsBroadcastReceiver_MembersInjector(pushNotificationsManagerProvider, getNavigationLinkUseCaseProvider, getChannelDataUseCaseProvider);
  }

  @Override
  public void injectMembers(ParkingNotificationsBroadcastReceiver instance) {
    injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
    injectGetNavigationLinkUseCase(instance, getNavigationLinkUseCaseProvider.get());
    injectGetChannelDataUseCase(instance, getChannelDataUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver.pushNotificationsManager")
  @ParkingPushNotificationsManager
  public static void injectPushNotificationsManager(
      ParkingNotificationsBroadcastReceiver instance, PushNotificationsManager pushNotificationsManager) {
    // Direct field write: the receiver's field must not be private, and no null check is made on
    // the value.
    instance.pushNotificationsManager = pushNotificationsManager;
  }

  @InjectedFieldSignature("com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver.getNavigationLinkUseCase")
  public static void injectGetNavigationLinkUseCase(
      ParkingNotificationsBroadcastReceiver instance,
      GetNavigationLinkUseCase getNavigationLinkUseCase) {
    // Setting one field leaves the others untouched, so a test can call any setter on its own.
    instance.getNavigationLinkUseCase = getNavigationLinkUseCase;
  }

  @InjectedFieldSignature("com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver.getChannelDataUseCase")
  public static void injectGetChannelDataUseCase(
      ParkingNotificationsBroadcastReceiver instance,
      GetChannelDataUseCase getChannelDataUseCase) {
    instance.getChannelDataUseCase = getChannelDataUseCase;
  }
}

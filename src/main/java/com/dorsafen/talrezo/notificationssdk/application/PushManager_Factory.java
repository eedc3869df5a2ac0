/*
 * Constructs PushManager for Dagger from providers of four push use cases: navigation links,
 * channel data, and registering and unregistering the notification token. The constructor or
 * create stores the providers, and they are read only when get runs, so nothing is resolved until
 * a PushManager is requested. get then calls newInstance, which passes the four values straight to
 * the constructor.
 */
package com.dorsafen.talrezo.notificationssdk.application;

import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetChannelDataUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetNavigationLinksUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase;
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  /**
   * Stored unresolved; each get call reads it again rather than caching a value.
   */
  private final Provider<GetNavigationLinksUseCase> getNavigationLinksUseCaseProvider;

  private final Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider;

  private final Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider;

  private final Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider;

  public PushManager_Factory(Provider<GetNavigationLinksUseCase> getNavigationLinksUseCaseProvider,
      Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider,
      Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider,
      Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider) {
    this.getNavigationLinksUseCaseProvider = getNavigationLinksUseCaseProvider;
    this.getChannelDataUseCaseProvider = getChannelDataUseCaseProvider;
    this.registerPushNotificationTokenUseCaseProvider = registerPushNotificationTokenUseCaseProvider;
    this.unregisterPushNotificationTokenUseCaseProvider = unregisterPushNotificationTokenUseCaseProvider;
  }

  @Override
  public PushManager get() {
    // Providers are read left to right in constructor parameter order; each call constructs a new
    // PushManager, and this factory does no caching of its own.
    return newInstance(getNavigationLinksUseCaseProvider.get(), getChannelDataUseCaseProvider.get(), registerPushNotificationTokenUseCaseProvider.get(), unregisterPushNotificationTokenUseCaseProvider.get());
  }

  /**
   * Static entry point for the graph; it only wraps the providers and calls none of them.
   */
  public static PushManager_Factory create(
      Provider<GetNavigationLinksUseCase> getNavigationLinksUseCaseProvider,
      Provider<GetChannelDataUseCase> getChannelDataUseCaseProvider,
      Provider<RegisterPushNotificationTokenUseCase> registerPushNotificationTokenUseCaseProvider,
      Provider<UnregisterPushNotificationTokenUseCase> unregisterPushNotificationTokenUseCaseProvider) {
    return new PushManager_Factory(getNavigationLinksUseCaseProvider, getChannelDataUseCaseProvider, registerPushNotificationTokenUseCaseProvider, unregisterPushNotificationTokenUseCaseProvider);
  }

  /**
   * Builds a PushManager from ready instances with no provider lookup; get goes through it so
   * construction lives in one place.
   */
  public static PushManager newInstance(GetNavigationLinksUseCase getNavigationLinksUseCase,
      GetChannelDataUseCase getChannelDataUseCase,
      RegisterPushNotificationTokenUseCase registerPushNotificationTokenUseCase,
      UnregisterPushNotificationTokenUseCase unregisterPushNotificationTokenUseCase) {
    return new PushManager(getNavigationLinksUseCase, getChannelDataUseCase, registerPushNotificationTokenUseCase, unregisterPushNotificationTokenUseCase);
  }
}

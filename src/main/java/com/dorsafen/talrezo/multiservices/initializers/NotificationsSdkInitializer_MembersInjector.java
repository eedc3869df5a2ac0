/*
 * Populates a NotificationsSdkInitializer with seven dependencies drawn from providers passed at
 * construction. Three of them, the AuthenticationManager, PushManager and NotificationsSdk, arrive
 * as Lazy wrappers and are not built until the initializer calls get() on them. The analytics SDK
 * and the three resource use cases are fetched from their providers during injectMembers itself.
 * Each static inject method writes one field directly and can be called on its own with an
 * explicit value, for example to set up an instance by hand.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk;
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSalesForceResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSingularResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase;
import com.dorsafen.talrezo.notificationssdk.application.PushManager;
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class NotificationsSdkInitializer_MembersInjector implements MembersInjector<NotificationsSdkInitializer> {
  /**
   * The providers are kept unresolved; nothing is obtained from any of them until injectMembers
   * runs.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsSdk> analyticsSdkProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NotificationsSdk> notificationSdkProvider;

  private final Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider;

  private final Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider;

  private final Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider;

  /**
   * The argument order matches create and the field list. Every provider has a different generic
   * type, so swapping two of them fails to compile, but all seven must still be passed.
   */
  public NotificationsSdkInitializer_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsSdk> analyticsSdkProvider, Provider<PushManager> pushManagerProvider,
      Provider<NotificationsSdk> notificationSdkProvider,
      Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider,
      Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsSdkProvider = analyticsSdkProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.notificationSdkProvider = notificationSdkProvider;
    this.getSalesForceResourcesUseCaseProvider = getSalesForceResourcesUseCaseProvider;
    this.getSingularResourcesUseCaseProvider = getSingularResourcesUseCaseProvider;
    this.getUrlsResourcesUseCaseProvider = getUrlsResourcesUseCaseProvider;
  }

  public static MembersInjector<NotificationsSdkInitializer> create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsSdk> analyticsSdkProvider, Provider<PushManager> pushManagerProvider,
      Provider<NotificationsSdk> notificationSdkProvider,
      Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider,
      Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider) {
    return new NotificationsSdkInitializer_MembersInjector(authenticationManagerProvider, analyticsSdkProvider, pushManagerProvider, notificationSdkProvider, getSalesForceResourcesUseCaseProvider, getSingularResourcesUseCaseProvider, getUrlsResourcesUseCaseProvider);
  }

  @Override
  public void injectMembers(NotificationsSdkInitializer instance) {
    // The steps run in this order. If one of the eager providers below throws, the fields set
    // before it stay assigned and those after it keep their previous values, leaving the instance
    // partly injected.
    injectAuthenticationManager(instance, DoubleCheck.lazy(authenticationManagerProvider));
    // Unlike the Lazy fields around it, the analytics SDK is resolved now, so any cost or failure
    // in building it falls inside injectMembers.
    injectAnalyticsSdk(instance, analyticsSdkProvider.get());
    // Because of the Lazy wrapper, the push manager's provider is not touched until the
    // initializer's first pushManager.get().
    injectPushManager(instance, DoubleCheck.lazy(pushManagerProvider));
    injectNotificationSdk(instance, DoubleCheck.lazy(notificationSdkProvider));
    // The three resource use cases are obtained eagerly, with one get() call per provider for each
    // injection.
    injectGetSalesForceResourcesUseCase(instance, getSalesForceResourcesUseCaseProvider.get());
    injectGetSingularResourcesUseCase(instance, getSingularResourcesUseCaseProvider.get());
    injectGetUrlsResourcesUseCase(instance, getUrlsResourcesUseCaseProvider.get());
  }

  public static void injectAuthenticationManager(NotificationsSdkInitializer instance,
      Lazy<AuthenticationManager> authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectAnalyticsSdk(NotificationsSdkInitializer instance,
      AnalyticsSdk analyticsSdk) {
    // The setters store whatever they are given, including null, with no checks. The lazy ones
    // expect a Lazy and the rest expect a resolved object.
    instance.analyticsSdk = analyticsSdk;
  }

  public static void injectPushManager(NotificationsSdkInitializer instance,
      Lazy<PushManager> pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectNotificationSdk(NotificationsSdkInitializer instance,
      Lazy<NotificationsSdk> notificationSdk) {
    instance.notificationSdk = notificationSdk;
  }

  public static void injectGetSalesForceResourcesUseCase(NotificationsSdkInitializer instance,
      GetSalesForceResourcesUseCase getSalesForceResourcesUseCase) {
    instance.getSalesForceResourcesUseCase = getSalesForceResourcesUseCase;
  }

  public static void injectGetSingularResourcesUseCase(NotificationsSdkInitializer instance,
      GetSingularResourcesUseCase getSingularResourcesUseCase) {
    instance.getSingularResourcesUseCase = getSingularResourcesUseCase;
  }

  public static void injectGetUrlsResourcesUseCase(NotificationsSdkInitializer instance,
      GetUrlsResourcesUseCase getUrlsResourcesUseCase) {
    instance.getUrlsResourcesUseCase = getUrlsResourcesUseCase;
  }
}

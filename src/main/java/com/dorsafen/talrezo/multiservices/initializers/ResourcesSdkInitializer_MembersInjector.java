/*
 * Populates a ResourcesSdkInitializer with seven dependencies: the notifications and analytics
 * SDKs, a sync use case, three resource getter use cases and an IFirebaseResourcesApi. Every
 * provider is asked for its value inside injectMembers, with no Lazy wrapping, so all seven are
 * built or fetched as part of injection. Each static inject method sets one field and can be used
 * alone to supply a chosen value.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsSdk;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSalesForceResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetSingularResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetUrlsResourcesUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.SyncResourcesUseCase;
import com.dorsafen.talrezo.notificationssdk.application.setup.NotificationsSdk;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResourcesSdkInitializer_MembersInjector implements MembersInjector<ResourcesSdkInitializer> {
  /**
   * Unlike in the notifications initializer's injector, NotificationsSdk is held here as a plain
   * provider and resolved during injection rather than on first use.
   */
  private final Provider<NotificationsSdk> notificationSdkProvider;

  private final Provider<AnalyticsSdk> analyticsSdkProvider;

  private final Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider;

  private final Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider;

  private final Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider;

  private final Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider;

  private final Provider<IFirebaseResourcesApi> resourcesApiProvider;

  /**
   * Each constructor argument is stored as it is, and no provider is called until injectMembers.
   */
  public ResourcesSdkInitializer_MembersInjector(
      Provider<NotificationsSdk> notificationSdkProvider,
      Provider<AnalyticsSdk> analyticsSdkProvider,
      Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider,
      Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider,
      Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider,
      Provider<IFirebaseResourcesApi> resourcesApiProvider) {
    this.notificationSdkProvider = notificationSdkProvider;
    this.analyticsSdkProvider = analyticsSdkProvider;
    this.syncResourcesUseCaseProvider = syncResourcesUseCaseProvider;
    this.getUrlsResourcesUseCaseProvider = getUrlsResourcesUseCaseProvider;
    this.getSalesForceResourcesUseCaseProvider = getSalesForceResourcesUseCaseProvider;
    this.getSingularResourcesUseCaseProvider = getSingularResourcesUseCaseProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  /**
   * create mirrors the constructor, taking the same seven arguments in the same order.
   */
  public static MembersInjector<ResourcesSdkInitializer> create(
      Provider<NotificationsSdk> notificationSdkProvider,
      Provider<AnalyticsSdk> analyticsSdkProvider,
      Provider<SyncResourcesUseCase> syncResourcesUseCaseProvider,
      Provider<GetUrlsResourcesUseCase> getUrlsResourcesUseCaseProvider,
      Provider<GetSalesForceResourcesUseCase> getSalesForceResourcesUseCaseProvider,
      Provider<GetSingularResourcesUseCase> getSingularResourcesUseCaseProvider,
      Provider<IFirebaseResourcesApi> resourcesApiProvider) {
    return new ResourcesSdkInitializer_MembersInjector(notificationSdkProvider, analyticsSdkProvider, syncResourcesUseCaseProvider, getUrlsResourcesUseCaseProvider, getSalesForceResourcesUseCaseProvider, getSingularResourcesUseCaseProvider, resourcesApiProvider);
  }

  @Override
  public void injectMembers(ResourcesSdkInitializer instance) {
    // The calls run top to bottom, so the NotificationsSdk provider is resolved first and the
    // resources API last. If any get() throws, the fields after it are not set by this call, while
    // the earlier ones keep their new values.
    injectNotificationSdk(instance, notificationSdkProvider.get());
    injectAnalyticsSdk(instance, analyticsSdkProvider.get());
    // Every value is resolved here, so injecting this initializer builds the sync use case and all
    // resource getters up front, even if the initializer later uses only some of them.
    injectSyncResourcesUseCase(instance, syncResourcesUseCaseProvider.get());
    injectGetUrlsResourcesUseCase(instance, getUrlsResourcesUseCaseProvider.get());
    injectGetSalesForceResourcesUseCase(instance, getSalesForceResourcesUseCaseProvider.get());
    injectGetSingularResourcesUseCase(instance, getSingularResourcesUseCaseProvider.get());
    // The resources API is requested through its interface type, so the field receives whichever
    // implementation the provider is bound to.
    injectResourcesApi(instance, resourcesApiProvider.get());
  }

  public static void injectNotificationSdk(ResourcesSdkInitializer instance,
      NotificationsSdk notificationSdk) {
    instance.notificationSdk = notificationSdk;
  }

  public static void injectAnalyticsSdk(ResourcesSdkInitializer instance,
      AnalyticsSdk analyticsSdk) {
    instance.analyticsSdk = analyticsSdk;
  }

  public static void injectSyncResourcesUseCase(ResourcesSdkInitializer instance,
      SyncResourcesUseCase syncResourcesUseCase) {
    instance.syncResourcesUseCase = syncResourcesUseCase;
  }

  public static void injectGetUrlsResourcesUseCase(ResourcesSdkInitializer instance,
      GetUrlsResourcesUseCase getUrlsResourcesUseCase) {
    instance.getUrlsResourcesUseCase = getUrlsResourcesUseCase;
  }

  public static void injectGetSalesForceResourcesUseCase(ResourcesSdkInitializer instance,
      GetSalesForceResourcesUseCase getSalesForceResourcesUseCase) {
    instance.getSalesForceResourcesUseCase = getSalesForceResourcesUseCase;
  }

  public static void injectGetSingularResourcesUseCase(ResourcesSdkInitializer instance,
      GetSingularResourcesUseCase getSingularResourcesUseCase) {
    instance.getSingularResourcesUseCase = getSingularResourcesUseCase;
  }

  public static void injectResourcesApi(ResourcesSdkInitializer instance,
      IFirebaseResourcesApi resourcesApi) {
    // The field must be accessible from this class in the same package, because it is written
    // directly rather than through a setter on the target, exactly as the other six setters do.
    instance.resourcesApi = resourcesApi;
  }
}

/*
 * Supplies ResourcesSdkDataProvider objects under Dagger's Factory contract from six providers: a
 * coroutine dispatcher, two base URL strings, a debug flag, the Firebase resources API and a Gson
 * instance. The providers are stored at construction or through create. Each get() resolves all
 * six in declaration order and passes them to newInstance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResourcesSdkDataProvider_Factory implements Factory<ResourcesSdkDataProvider> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Two fields share the type Provider<String>, so only their position in the constructor and in
   * create tells the app base URL apart from the authentication base URL. Swapping them compiles
   * but mixes up the values.
   */
  private final Provider<String> appBaseUrlProvider;

  private final Provider<String> authenticationBaseUrlProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<IFirebaseResourcesApi> resourcesApiProvider;

  private final Provider<Gson> gsonProvider;

  public ResourcesSdkDataProvider_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<String> appBaseUrlProvider, Provider<String> authenticationBaseUrlProvider,
      Provider<Boolean> isDebugProvider, Provider<IFirebaseResourcesApi> resourcesApiProvider,
      Provider<Gson> gsonProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.appBaseUrlProvider = appBaseUrlProvider;
    this.authenticationBaseUrlProvider = authenticationBaseUrlProvider;
    this.isDebugProvider = isDebugProvider;
    this.resourcesApiProvider = resourcesApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResourcesSdkDataProvider get() {
    // The Boolean from isDebugProvider is unboxed into newInstance's boolean parameter, so a null
    // from that provider would throw NullPointerException here.
    return newInstance(dispatcherProvider.get(), appBaseUrlProvider.get(), authenticationBaseUrlProvider.get(), isDebugProvider.get(), resourcesApiProvider.get(), gsonProvider.get());
  }

  public static ResourcesSdkDataProvider_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<String> appBaseUrlProvider,
      Provider<String> authenticationBaseUrlProvider, Provider<Boolean> isDebugProvider,
      Provider<IFirebaseResourcesApi> resourcesApiProvider, Provider<Gson> gsonProvider) {
    return new ResourcesSdkDataProvider_Factory(dispatcherProvider, appBaseUrlProvider, authenticationBaseUrlProvider, isDebugProvider, resourcesApiProvider, gsonProvider);
  }

  public static ResourcesSdkDataProvider newInstance(CoroutineDispatcher dispatcher,
      String appBaseUrl, String authenticationBaseUrl, boolean isDebug,
      IFirebaseResourcesApi resourcesApi, Gson gson) {
    return new ResourcesSdkDataProvider(dispatcher, appBaseUrl, authenticationBaseUrl, isDebug, resourcesApi, gson);
  }
}

/*
 * Supplies ResourcesProvider instances wrapping an IFirebaseResourcesApi. The provider is kept at
 * construction and only resolved inside get().
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  private final Provider<IFirebaseResourcesApi> firebaseResourcesApiProvider;

  public ResourcesProvider_Factory(
      Provider<IFirebaseResourcesApi> firebaseResourcesApiProvider) {
    this.firebaseResourcesApiProvider = firebaseResourcesApiProvider;
  }

  /**
   * Each call resolves the API and returns a new ResourcesProvider. Whether calls share one API
   * object depends on its provider's scope.
   */
  @Override
  public ResourcesProvider get() {
    return newInstance(firebaseResourcesApiProvider.get());
  }

  public static ResourcesProvider_Factory create(
      Provider<IFirebaseResourcesApi> firebaseResourcesApiProvider) {
    return new ResourcesProvider_Factory(firebaseResourcesApiProvider);
  }

  /**
   * Builds directly from an API instance the caller already holds.
   */
  public static ResourcesProvider newInstance(IFirebaseResourcesApi firebaseResourcesApi) {
    return new ResourcesProvider(firebaseResourcesApi);
  }
}

/*
 * Creates ResourcesRepository objects around one IFirebaseResourcesApi, which is resolved from its
 * provider every time get runs. Each call therefore returns a new repository wrapping whatever API
 * instance the provider supplies.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository;

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<IFirebaseResourcesApi> resourcesApiProvider;

  public ResourcesRepository_Factory(Provider<IFirebaseResourcesApi> resourcesApiProvider) {
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public ResourcesRepository get() {
    return newInstance(resourcesApiProvider.get());
  }

  public static ResourcesRepository_Factory create(
      Provider<IFirebaseResourcesApi> resourcesApiProvider) {
    return new ResourcesRepository_Factory(resourcesApiProvider);
  }

  /**
   * A direct path for callers that already hold an API instance, skipping provider resolution.
   */
  public static ResourcesRepository newInstance(IFirebaseResourcesApi resourcesApi) {
    return new ResourcesRepository(resourcesApi);
  }
}

/*
 * Supplies ResourcesRepository objects under Dagger's Factory contract. It keeps a provider of the
 * resources data source, and on each get() resolves it and passes it to newInstance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.resources;

import com.dorsafen.talrezo.multiservices.infrastructure.resourcessdk.ResourcesSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<ResourcesSdkDataProvider> resourcesSdkDataProvider;

  public ResourcesRepository_Factory(
      Provider<ResourcesSdkDataProvider> resourcesSdkDataProvider) {
    this.resourcesSdkDataProvider = resourcesSdkDataProvider;
  }

  @Override
  public ResourcesRepository get() {
    return newInstance(resourcesSdkDataProvider.get());
  }

  public static ResourcesRepository_Factory create(
      Provider<ResourcesSdkDataProvider> resourcesSdkDataProvider) {
    return new ResourcesRepository_Factory(resourcesSdkDataProvider);
  }

  /**
   * Builds the repository straight from an already resolved data source, so code holding a
   * ResourcesSdkDataProvider can skip the provider step. get() relies on this method too.
   */
  public static ResourcesRepository newInstance(ResourcesSdkDataProvider resourcesSdkDataProvider) {
    return new ResourcesRepository(resourcesSdkDataProvider);
  }
}

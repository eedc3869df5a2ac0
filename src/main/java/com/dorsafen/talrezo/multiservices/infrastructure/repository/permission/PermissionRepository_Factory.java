/*
 * Supplies PermissionRepository objects under Dagger's Factory contract. The constructor, or
 * create, stores the provider of the permissions data source, and get() resolves it and passes the
 * result to newInstance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.permission;

import com.dorsafen.talrezo.multiservices.infrastructure.permission.PermissionsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  private final Provider<PermissionsDataProvider> providerProvider;

  public PermissionRepository_Factory(Provider<PermissionsDataProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PermissionRepository get() {
    // Each call yields a distinct repository, because newInstance always constructs with new.
    return newInstance(providerProvider.get());
  }

  public static PermissionRepository_Factory create(
      Provider<PermissionsDataProvider> providerProvider) {
    return new PermissionRepository_Factory(providerProvider);
  }

  public static PermissionRepository newInstance(PermissionsDataProvider provider) {
    return new PermissionRepository(provider);
  }
}

/*
 * Builds GetTermsAndConditionsUrlUseCase objects from an IResourcesRepository supplied through a
 * Provider. Each get() asks the provider for a repository and passes it to newInstance, so a new
 * use case is constructed on every call.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.resources.usecase;

import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTermsAndConditionsUrlUseCase_Factory implements Factory<GetTermsAndConditionsUrlUseCase> {
  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  public GetTermsAndConditionsUrlUseCase_Factory(
      Provider<IResourcesRepository> resourcesRepositoryProvider) {
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public GetTermsAndConditionsUrlUseCase get() {
    // The repository is fetched when get() runs, not in the constructor, so the new use case
    // receives whatever the provider returns at that moment.
    return newInstance(resourcesRepositoryProvider.get());
  }

  public static GetTermsAndConditionsUrlUseCase_Factory create(
      Provider<IResourcesRepository> resourcesRepositoryProvider) {
    return new GetTermsAndConditionsUrlUseCase_Factory(resourcesRepositoryProvider);
  }

  public static GetTermsAndConditionsUrlUseCase newInstance(
      IResourcesRepository resourcesRepository) {
    return new GetTermsAndConditionsUrlUseCase(resourcesRepository);
  }
}

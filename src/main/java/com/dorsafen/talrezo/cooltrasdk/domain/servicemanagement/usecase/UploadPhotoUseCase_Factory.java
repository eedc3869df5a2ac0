/*
 * Dagger factory for UploadPhotoUseCase, which takes only a core repository. The stored provider
 * is resolved on each get(), and the repository is handed to newInstance, which constructs the use
 * case.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  private final Provider<ICoreRepository> coreRepositoryProvider;

  public UploadPhotoUseCase_Factory(Provider<ICoreRepository> coreRepositoryProvider) {
    this.coreRepositoryProvider = coreRepositoryProvider;
  }

  @Override
  public UploadPhotoUseCase get() {
    // Every call builds a new UploadPhotoUseCase rather than returning a cached one.
    return newInstance(coreRepositoryProvider.get());
  }

  public static UploadPhotoUseCase_Factory create(
      Provider<ICoreRepository> coreRepositoryProvider) {
    // Equivalent to calling the constructor.
    return new UploadPhotoUseCase_Factory(coreRepositoryProvider);
  }

  public static UploadPhotoUseCase newInstance(ICoreRepository coreRepository) {
    return new UploadPhotoUseCase(coreRepository);
  }
}

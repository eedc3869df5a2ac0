/*
 * Produces an OkHttpClient.Builder from an SSL-required flag and an IResourcesRepository by
 * calling CommonServerModule.provideOkHttpClient. It returns a builder rather than a built client,
 * and that type matches the OkHttpClient.Builder inputs of the Retrofit factories in this
 * document.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class CommonServerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final Provider<Boolean> sslRequiredProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  public CommonServerModule_ProvideOkHttpClientFactory(Provider<Boolean> sslRequiredProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider) {
    this.sslRequiredProvider = sslRequiredProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // sslRequiredProvider yields a Boolean that is unboxed here, so a null would throw
    // NullPointerException. Each call resolves both providers again.
    return provideOkHttpClient(sslRequiredProvider.get(), resourcesRepositoryProvider.get());
  }

  public static CommonServerModule_ProvideOkHttpClientFactory create(
      Provider<Boolean> sslRequiredProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider) {
    return new CommonServerModule_ProvideOkHttpClientFactory(sslRequiredProvider, resourcesRepositoryProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClient(boolean sslRequired,
      IResourcesRepository resourcesRepository) {
    // A null builder from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonServerModule.INSTANCE.provideOkHttpClient(sslRequired, resourcesRepository));
  }
}

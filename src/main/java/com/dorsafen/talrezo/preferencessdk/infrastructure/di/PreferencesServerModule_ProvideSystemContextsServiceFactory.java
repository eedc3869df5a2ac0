/*
 * Wraps the server module's provideSystemContextsService method as a Dagger Factory. get pulls a
 * Retrofit instance from its provider and passes it to the module singleton, which returns the
 * SystemContextsService used by the remote data provider.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di;

import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api.SystemContextsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferencesServerModule_ProvideSystemContextsServiceFactory implements Factory<SystemContextsService> {
  private final Provider<Retrofit> retrofitProvider;

  public PreferencesServerModule_ProvideSystemContextsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SystemContextsService get() {
    // Each call resolves Retrofit again and requests a new service from the module.
    return provideSystemContextsService(retrofitProvider.get());
  }

  public static PreferencesServerModule_ProvideSystemContextsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PreferencesServerModule_ProvideSystemContextsServiceFactory(retrofitProvider);
  }

  public static SystemContextsService provideSystemContextsService(Retrofit retrofit) {
    // A null service from the module fails fast with a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(PreferencesServerModule.INSTANCE.provideSystemContextsService(retrofit));
  }
}

/*
 * Supplies ClientRegistrationService instances by passing a Retrofit from its provider to
 * ServerModule.INSTANCE.provideClientRegistrationService. get() and the static
 * provideClientRegistrationService share this path, so code that already holds a Retrofit can skip
 * the factory object.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.registration.ClientRegistrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideClientRegistrationServiceFactory implements Factory<ClientRegistrationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideClientRegistrationServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientRegistrationService get() {
    return provideClientRegistrationService(retrofitProvider.get());
  }

  public static ServerModule_ProvideClientRegistrationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideClientRegistrationServiceFactory(retrofitProvider);
  }

  public static ClientRegistrationService provideClientRegistrationService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideClientRegistrationService(retrofit));
  }
}

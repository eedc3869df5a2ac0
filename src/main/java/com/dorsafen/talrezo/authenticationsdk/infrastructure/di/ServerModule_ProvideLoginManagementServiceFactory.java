/*
 * Supplies LoginManagementService instances. get() takes a Retrofit from the stored provider and
 * routes it through the static provideLoginManagementService, which delegates to the shared
 * ServerModule.INSTANCE. Nothing is cached here, so each get() repeats both the provider lookup
 * and the module call.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.loginmanagement.LoginManagementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideLoginManagementServiceFactory implements Factory<LoginManagementService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideLoginManagementServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginManagementService get() {
    return provideLoginManagementService(retrofitProvider.get());
  }

  public static ServerModule_ProvideLoginManagementServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideLoginManagementServiceFactory(retrofitProvider);
  }

  public static LoginManagementService provideLoginManagementService(Retrofit retrofit) {
    // A null result from the module method becomes a NullPointerException at this point instead of
    // being handed on to callers.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideLoginManagementService(retrofit));
  }
}

/*
 * Builds ClientRegistrationRemoteProvider objects from a ClientRegistrationService, passed as a
 * Lazy, and an AuthenticationNetworkThrowableMapper, the same mapper type that
 * LoginManagementDataProvider_Factory takes. create stores the providers, get resolves them, and
 * newInstance runs the constructor, giving a new object per call.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.registration.ClientRegistrationService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientRegistrationRemoteProvider_Factory implements Factory<ClientRegistrationRemoteProvider> {
  private final Provider<ClientRegistrationService> clientRegistrationServiceProvider;

  private final Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider;

  public ClientRegistrationRemoteProvider_Factory(
      Provider<ClientRegistrationService> clientRegistrationServiceProvider,
      Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.clientRegistrationServiceProvider = clientRegistrationServiceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public ClientRegistrationRemoteProvider get() {
    // The registration service provider is not called here. DoubleCheck.lazy defers that call to
    // the first use and then caches the result in this Lazy, so an error while building the
    // service appears at first use rather than during get.
    return newInstance(DoubleCheck.lazy(clientRegistrationServiceProvider), networkThrowableMapperProvider.get());
  }

  public static ClientRegistrationRemoteProvider_Factory create(
      Provider<ClientRegistrationService> clientRegistrationServiceProvider,
      Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new ClientRegistrationRemoteProvider_Factory(clientRegistrationServiceProvider, networkThrowableMapperProvider);
  }

  public static ClientRegistrationRemoteProvider newInstance(
      Lazy<ClientRegistrationService> clientRegistrationService,
      AuthenticationNetworkThrowableMapper networkThrowableMapper) {
    return new ClientRegistrationRemoteProvider(clientRegistrationService, networkThrowableMapper);
  }
}

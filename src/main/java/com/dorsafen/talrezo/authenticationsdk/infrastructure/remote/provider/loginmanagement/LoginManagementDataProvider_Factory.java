/*
 * Supplies LoginManagementDataProvider objects by pairing a LoginManagementService, passed as a
 * Lazy, with a network throwable mapper. create stores both providers, get resolves them, and
 * newInstance calls the constructor, so every get returns a separate data provider.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.loginmanagement.LoginManagementService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginManagementDataProvider_Factory implements Factory<LoginManagementDataProvider> {
  private final Provider<LoginManagementService> loginManagementServiceProvider;

  private final Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider;

  public LoginManagementDataProvider_Factory(
      Provider<LoginManagementService> loginManagementServiceProvider,
      Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider) {
    this.loginManagementServiceProvider = loginManagementServiceProvider;
    this.networkThrowableMapperProvider = networkThrowableMapperProvider;
  }

  @Override
  public LoginManagementDataProvider get() {
    // DoubleCheck.lazy wraps the service provider without calling it. The service is fetched on
    // the first Lazy.get and then reused by that data provider. The mapper is resolved at once.
    return newInstance(DoubleCheck.lazy(loginManagementServiceProvider), networkThrowableMapperProvider.get());
  }

  public static LoginManagementDataProvider_Factory create(
      Provider<LoginManagementService> loginManagementServiceProvider,
      Provider<AuthenticationNetworkThrowableMapper> networkThrowableMapperProvider) {
    return new LoginManagementDataProvider_Factory(loginManagementServiceProvider, networkThrowableMapperProvider);
  }

  /**
   * This takes a Lazy rather than the service itself, so direct callers must also wrap the
   * service.
   */
  public static LoginManagementDataProvider newInstance(
      Lazy<LoginManagementService> loginManagementService,
      AuthenticationNetworkThrowableMapper networkThrowableMapper) {
    return new LoginManagementDataProvider(loginManagementService, networkThrowableMapper);
  }
}

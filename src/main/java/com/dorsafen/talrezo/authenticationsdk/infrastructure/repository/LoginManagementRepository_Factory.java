/*
 * Creates LoginManagementRepository objects by combining the login management data provider with
 * two mappers, one for password reset and one for email recovery. The providers are held until
 * get, which resolves all three and delegates to newInstance. Each call returns a separate
 * repository, so any sharing comes from how the providers are bound.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.RecoverEmailMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.ResetPasswordMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement.LoginManagementDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginManagementRepository_Factory implements Factory<LoginManagementRepository> {
  /**
   * When this provider is backed by LoginManagementDataProvider_Factory, resolving it yields a
   * data provider whose service is still a Lazy. Building the repository therefore does not yet
   * create LoginManagementService.
   */
  private final Provider<LoginManagementDataProvider> loginManagementDataProvider;

  private final Provider<ResetPasswordMapper> resetPasswordMapperProvider;

  private final Provider<RecoverEmailMapper> recoverEmailMapperProvider;

  public LoginManagementRepository_Factory(
      Provider<LoginManagementDataProvider> loginManagementDataProvider,
      Provider<ResetPasswordMapper> resetPasswordMapperProvider,
      Provider<RecoverEmailMapper> recoverEmailMapperProvider) {
    this.loginManagementDataProvider = loginManagementDataProvider;
    this.resetPasswordMapperProvider = resetPasswordMapperProvider;
    this.recoverEmailMapperProvider = recoverEmailMapperProvider;
  }

  @Override
  public LoginManagementRepository get() {
    // All three providers are asked again on each call, in this order: data provider, reset
    // mapper, recovery mapper. An exception from any of them means no repository is returned.
    return newInstance(loginManagementDataProvider.get(), resetPasswordMapperProvider.get(), recoverEmailMapperProvider.get());
  }

  public static LoginManagementRepository_Factory create(
      Provider<LoginManagementDataProvider> loginManagementDataProvider,
      Provider<ResetPasswordMapper> resetPasswordMapperProvider,
      Provider<RecoverEmailMapper> recoverEmailMapperProvider) {
    return new LoginManagementRepository_Factory(loginManagementDataProvider, resetPasswordMapperProvider, recoverEmailMapperProvider);
  }

  public static LoginManagementRepository newInstance(
      LoginManagementDataProvider loginManagementDataProvider,
      ResetPasswordMapper resetPasswordMapper, RecoverEmailMapper recoverEmailMapper) {
    return new LoginManagementRepository(loginManagementDataProvider, resetPasswordMapper, recoverEmailMapper);
  }
}

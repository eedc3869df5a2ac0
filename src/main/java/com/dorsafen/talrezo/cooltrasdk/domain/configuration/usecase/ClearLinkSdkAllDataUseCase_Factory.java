/*
 * Supplies ClearLinkSdkAllDataUseCase objects by reading a configuration repository from its
 * single provider on each get call and passing it to the use case constructor through newInstance.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.configuration.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.configuration.repository.ICooltraSdkConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearLinkSdkAllDataUseCase_Factory implements Factory<ClearLinkSdkAllDataUseCase> {
  /**
   * Only dependency; the use case receives whatever repository this provider returns at the moment
   * get is called, not when the factory is created.
   */
  private final Provider<ICooltraSdkConfigurationRepository> cooltraSdkConfigurationRepositoryProvider;

  public ClearLinkSdkAllDataUseCase_Factory(
      Provider<ICooltraSdkConfigurationRepository> cooltraSdkConfigurationRepositoryProvider) {
    this.cooltraSdkConfigurationRepositoryProvider = cooltraSdkConfigurationRepositoryProvider;
  }

  @Override
  public ClearLinkSdkAllDataUseCase get() {
    return newInstance(cooltraSdkConfigurationRepositoryProvider.get());
  }

  public static ClearLinkSdkAllDataUseCase_Factory create(
      Provider<ICooltraSdkConfigurationRepository> cooltraSdkConfigurationRepositoryProvider) {
    return new ClearLinkSdkAllDataUseCase_Factory(cooltraSdkConfigurationRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository, with no provider
   * involved.
   */
  public static ClearLinkSdkAllDataUseCase newInstance(
      ICooltraSdkConfigurationRepository cooltraSdkConfigurationRepository) {
    return new ClearLinkSdkAllDataUseCase(cooltraSdkConfigurationRepository);
  }
}

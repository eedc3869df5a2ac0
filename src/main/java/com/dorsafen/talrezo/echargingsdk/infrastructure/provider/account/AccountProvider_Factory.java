/*
 * Supplies AccountProvider objects to Dagger: the factory keeps a ContractManager provider, and
 * get asks it for a ContractManager and hands that to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider.account;

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountProvider_Factory implements Factory<AccountProvider> {
  private final Provider<ContractManager> contractManagerProvider;

  public AccountProvider_Factory(Provider<ContractManager> contractManagerProvider) {
    this.contractManagerProvider = contractManagerProvider;
  }

  @Override
  public AccountProvider get() {
    // A new AccountProvider is built on every call; nothing is cached in this factory.
    return newInstance(contractManagerProvider.get());
  }

  public static AccountProvider_Factory create(
      Provider<ContractManager> contractManagerProvider) {
    return new AccountProvider_Factory(contractManagerProvider);
  }

  public static AccountProvider newInstance(ContractManager contractManager) {
    return new AccountProvider(contractManager);
  }
}

/*
 * Supplies AccountRepository objects to Dagger by pulling an AccountProvider from the stored
 * provider on each get and passing it to the constructor through newInstance; create wraps a given
 * provider in a new factory.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.account;

import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.account.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountProvider> accountProvider;

  public AccountRepository_Factory(Provider<AccountProvider> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(accountProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountProvider> accountProvider) {
    return new AccountRepository_Factory(accountProvider);
  }

  /**
   * Can be used without a factory when the caller already holds an AccountProvider.
   */
  public static AccountRepository newInstance(AccountProvider accountProvider) {
    return new AccountRepository(accountProvider);
  }
}

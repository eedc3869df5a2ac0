/*
 * Supplies PreferencesSdk objects through Dagger's Factory contract, building each one from a
 * single ClearUserDataUseCase taken from a provider.
 */
package com.dorsafen.talrezo.preferencessdk.application;

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.ClearUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesSdk_Factory implements Factory<PreferencesSdk> {
  private final Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider;

  public PreferencesSdk_Factory(Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider) {
    this.clearUserDataUseCaseProvider = clearUserDataUseCaseProvider;
  }

  @Override
  public PreferencesSdk get() {
    // Asks the provider once per call and always returns a new PreferencesSdk from newInstance.
    return newInstance(clearUserDataUseCaseProvider.get());
  }

  public static PreferencesSdk_Factory create(
      Provider<ClearUserDataUseCase> clearUserDataUseCaseProvider) {
    return new PreferencesSdk_Factory(clearUserDataUseCaseProvider);
  }

  public static PreferencesSdk newInstance(ClearUserDataUseCase cuduc) {
    return new PreferencesSdk(cuduc);
  }
}

/*
 * Builds TransportsManager for Dagger from a provider of ClearLinkSdkAllDataUseCase. create() or
 * the constructor stores the provider, and each get() resolves the use case and hands it to
 * newInstance, which calls the TransportsManager constructor.
 */
package com.dorsafen.talrezo.transportssdk.application.manager;

import com.dorsafen.talrezo.transportssdk.domain.link.ClearLinkSdkAllDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransportsManager_Factory implements Factory<TransportsManager> {
  private final Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider;

  public TransportsManager_Factory(
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    this.clearLinkSdkAllDataUseCaseProvider = clearLinkSdkAllDataUseCaseProvider;
  }

  @Override
  public TransportsManager get() {
    // The provider is read on every call, so each manager gets whatever instance that binding
    // yields at that moment.
    return newInstance(clearLinkSdkAllDataUseCaseProvider.get());
  }

  public static TransportsManager_Factory create(
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    return new TransportsManager_Factory(clearLinkSdkAllDataUseCaseProvider);
  }

  public static TransportsManager newInstance(
      ClearLinkSdkAllDataUseCase clearLinkSdkAllDataUseCase) {
    return new TransportsManager(clearLinkSdkAllDataUseCase);
  }
}

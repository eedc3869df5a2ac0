/*
 * Assembles LoadCardUseCase from the shared request-sending use case and a load response mapper.
 * The constructor stores the two providers, and get() resolves them in order. newInstance then
 * calls the use-case constructor, so each get() yields a new LoadCardUseCase.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.request.data.MessLoadApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadCardUseCase_Factory implements Factory<LoadCardUseCase> {
  private final Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider;

  private final Provider<MessLoadApiResponseMapper> messLoadApiResponseMapperProvider;

  public LoadCardUseCase_Factory(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessLoadApiResponseMapper> messLoadApiResponseMapperProvider) {
    this.tipTopSdkSendRequestUseCaseProvider = tipTopSdkSendRequestUseCaseProvider;
    this.messLoadApiResponseMapperProvider = messLoadApiResponseMapperProvider;
  }

  @Override
  public LoadCardUseCase get() {
    // If the request-use-case provider throws, the mapper provider is not called, because Java
    // evaluates arguments left to right.
    return newInstance(tipTopSdkSendRequestUseCaseProvider.get(), messLoadApiResponseMapperProvider.get());
  }

  public static LoadCardUseCase_Factory create(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessLoadApiResponseMapper> messLoadApiResponseMapperProvider) {
    return new LoadCardUseCase_Factory(tipTopSdkSendRequestUseCaseProvider, messLoadApiResponseMapperProvider);
  }

  /**
   * Lets callers with ready instances build the use case without any providers.
   */
  public static LoadCardUseCase newInstance(
      TipTopSdkSendRequestUseCase tipTopSdkSendRequestUseCase,
      MessLoadApiResponseMapper messLoadApiResponseMapper) {
    return new LoadCardUseCase(tipTopSdkSendRequestUseCase, messLoadApiResponseMapper);
  }
}

/*
 * Creates ReadCardInformationUseCase from the request-sending use case and a read response mapper.
 * Both providers are kept as given and resolved only inside get(), whose results go through
 * newInstance to the constructor. newInstance can also be called directly with ready objects.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.request.data.MessReadApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReadCardInformationUseCase_Factory implements Factory<ReadCardInformationUseCase> {
  /**
   * The products, attributes and load use-case factories use the same provider type, so all four
   * use cases send through a TipTopSdkSendRequestUseCase.
   */
  private final Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider;

  private final Provider<MessReadApiResponseMapper> messReadApiResponseMapperProvider;

  public ReadCardInformationUseCase_Factory(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessReadApiResponseMapper> messReadApiResponseMapperProvider) {
    this.tipTopSdkSendRequestUseCaseProvider = tipTopSdkSendRequestUseCaseProvider;
    this.messReadApiResponseMapperProvider = messReadApiResponseMapperProvider;
  }

  @Override
  public ReadCardInformationUseCase get() {
    // Request use case first, then mapper, matching the constructor.
    return newInstance(tipTopSdkSendRequestUseCaseProvider.get(), messReadApiResponseMapperProvider.get());
  }

  public static ReadCardInformationUseCase_Factory create(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessReadApiResponseMapper> messReadApiResponseMapperProvider) {
    return new ReadCardInformationUseCase_Factory(tipTopSdkSendRequestUseCaseProvider, messReadApiResponseMapperProvider);
  }

  public static ReadCardInformationUseCase newInstance(
      TipTopSdkSendRequestUseCase tipTopSdkSendRequestUseCase,
      MessReadApiResponseMapper messReadApiResponseMapper) {
    return new ReadCardInformationUseCase(tipTopSdkSendRequestUseCase, messReadApiResponseMapper);
  }
}

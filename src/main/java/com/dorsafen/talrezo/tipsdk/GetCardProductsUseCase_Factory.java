/*
 * Provides GetCardProductsUseCase by combining the request-sending use case with a products-list
 * response mapper. The constructor only keeps the providers, and get() resolves both when called
 * and passes them to newInstance. newInstance always calls the constructor, so every get() returns
 * a new use-case object.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.request.data.MessProductsListApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCardProductsUseCase_Factory implements Factory<GetCardProductsUseCase> {
  private final Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider;

  private final Provider<MessProductsListApiResponseMapper> messProductsListApiResponseMapperProvider;

  public GetCardProductsUseCase_Factory(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessProductsListApiResponseMapper> messProductsListApiResponseMapperProvider) {
    this.tipTopSdkSendRequestUseCaseProvider = tipTopSdkSendRequestUseCaseProvider;
    this.messProductsListApiResponseMapperProvider = messProductsListApiResponseMapperProvider;
  }

  @Override
  public GetCardProductsUseCase get() {
    // Resolution order is request use case, then mapper. This mirrors the constructor's parameter
    // order and must stay aligned with it if either side changes.
    return newInstance(tipTopSdkSendRequestUseCaseProvider.get(), messProductsListApiResponseMapperProvider.get());
  }

  public static GetCardProductsUseCase_Factory create(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessProductsListApiResponseMapper> messProductsListApiResponseMapperProvider) {
    return new GetCardProductsUseCase_Factory(tipTopSdkSendRequestUseCaseProvider, messProductsListApiResponseMapperProvider);
  }

  public static GetCardProductsUseCase newInstance(
      TipTopSdkSendRequestUseCase tipTopSdkSendRequestUseCase,
      MessProductsListApiResponseMapper messProductsListApiResponseMapper) {
    return new GetCardProductsUseCase(tipTopSdkSendRequestUseCase, messProductsListApiResponseMapper);
  }
}

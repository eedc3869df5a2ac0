/*
 * Supplies GetCardProductAttributesUseCase, built from a request-sending use case and two response
 * mappers: one for product data and one for attribute settings. Construction stores the three
 * providers. get() resolves them in declaration order and passes the results through newInstance
 * to the use-case constructor. create() is a static alias for the constructor.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.request.data.MessAttributeSettingApiResponseMapper;
import com.dorsafen.talrezo.tipsdk.request.data.MessProductDataApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCardProductAttributesUseCase_Factory implements Factory<GetCardProductAttributesUseCase> {
  /**
   * The GetCardProductsUseCase, LoadCardUseCase and ReadCardInformationUseCase factories take the
   * same TipTopSdkSendRequestUseCase provider type. Whether they all receive one shared instance
   * depends on the binding, not on this class.
   */
  private final Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider;

  private final Provider<MessProductDataApiResponseMapper> messProductDataApiResponseMapperProvider;

  /**
   * The GetLoadCardRequestUseCase factory also injects this mapper type, so changing its
   * constructor or behaviour affects both factories.
   */
  private final Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider;

  public GetCardProductAttributesUseCase_Factory(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessProductDataApiResponseMapper> messProductDataApiResponseMapperProvider,
      Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider) {
    this.tipTopSdkSendRequestUseCaseProvider = tipTopSdkSendRequestUseCaseProvider;
    this.messProductDataApiResponseMapperProvider = messProductDataApiResponseMapperProvider;
    this.messAttributeSettingApiResponseMapperProvider = messAttributeSettingApiResponseMapperProvider;
  }

  @Override
  public GetCardProductAttributesUseCase get() {
    // Each call resolves all three providers and constructs a new use case. A provider that throws
    // stops the ones after it from being called.
    return newInstance(tipTopSdkSendRequestUseCaseProvider.get(), messProductDataApiResponseMapperProvider.get(), messAttributeSettingApiResponseMapperProvider.get());
  }

  public static GetCardProductAttributesUseCase_Factory create(
      Provider<TipTopSdkSendRequestUseCase> tipTopSdkSendRequestUseCaseProvider,
      Provider<MessProductDataApiResponseMapper> messProductDataApiResponseMapperProvider,
      Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider) {
    return new GetCardProductAttributesUseCase_Factory(tipTopSdkSendRequestUseCaseProvider, messProductDataApiResponseMapperProvider, messAttributeSettingApiResponseMapperProvider);
  }

  public static GetCardProductAttributesUseCase newInstance(
      TipTopSdkSendRequestUseCase tipTopSdkSendRequestUseCase,
      MessProductDataApiResponseMapper messProductDataApiResponseMapper,
      MessAttributeSettingApiResponseMapper messAttributeSettingApiResponseMapper) {
    return new GetCardProductAttributesUseCase(tipTopSdkSendRequestUseCase, messProductDataApiResponseMapper, messAttributeSettingApiResponseMapper);
  }
}

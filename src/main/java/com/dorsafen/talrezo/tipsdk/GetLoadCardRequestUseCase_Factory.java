/*
 * Builds GetLoadCardRequestUseCase from a DecimalFormat for amounts, an attribute-setting response
 * mapper and a signed request payload mapper. Unlike the read, products, attributes and load use
 * cases, it takes no TipTopSdkSendRequestUseCase, so constructing it never pulls in the card
 * manager chain. get() resolves the three providers in field order and forwards them through
 * newInstance.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.request.MessSignedRequestPayloadMapper;
import com.dorsafen.talrezo.tipsdk.request.data.MessAttributeSettingApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class GetLoadCardRequestUseCase_Factory implements Factory<GetLoadCardRequestUseCase> {
  /**
   * java.text.DecimalFormat is mutable and not synchronized. This factory passes on whatever
   * instance the provider returns, so whether that instance is shared is decided by the binding.
   */
  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  private final Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider;

  private final Provider<MessSignedRequestPayloadMapper> messSignedRequestPayloadMapperProvider;

  public GetLoadCardRequestUseCase_Factory(Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider,
      Provider<MessSignedRequestPayloadMapper> messSignedRequestPayloadMapperProvider) {
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
    this.messAttributeSettingApiResponseMapperProvider = messAttributeSettingApiResponseMapperProvider;
    this.messSignedRequestPayloadMapperProvider = messSignedRequestPayloadMapperProvider;
  }

  @Override
  public GetLoadCardRequestUseCase get() {
    return newInstance(amountDecimalFormatProvider.get(), messAttributeSettingApiResponseMapperProvider.get(), messSignedRequestPayloadMapperProvider.get());
  }

  public static GetLoadCardRequestUseCase_Factory create(
      Provider<DecimalFormat> amountDecimalFormatProvider,
      Provider<MessAttributeSettingApiResponseMapper> messAttributeSettingApiResponseMapperProvider,
      Provider<MessSignedRequestPayloadMapper> messSignedRequestPayloadMapperProvider) {
    return new GetLoadCardRequestUseCase_Factory(amountDecimalFormatProvider, messAttributeSettingApiResponseMapperProvider, messSignedRequestPayloadMapperProvider);
  }

  /**
   * Parameter order is format, attribute mapper, payload mapper. get() and the use-case
   * constructor both rely on that order.
   */
  public static GetLoadCardRequestUseCase newInstance(DecimalFormat amountDecimalFormat,
      MessAttributeSettingApiResponseMapper messAttributeSettingApiResponseMapper,
      MessSignedRequestPayloadMapper messSignedRequestPayloadMapper) {
    return new GetLoadCardRequestUseCase(amountDecimalFormat, messAttributeSettingApiResponseMapper, messSignedRequestPayloadMapper);
  }
}

/*
 * Builds TipTopSdkSendRequestUseCase, the request path shared by the read, products, attributes
 * and load use cases. It combines an InternalTipTopManager with four mappers: SDK actions, card
 * errors, request payloads and request errors. get() resolves the five providers in declaration
 * order and passes them through newInstance to the constructor. create() is a static alias for the
 * constructor.
 */
package com.dorsafen.talrezo.tipsdk;

import com.dorsafen.talrezo.tipsdk.actions.TipTopSdkActionsMapper;
import com.dorsafen.talrezo.tipsdk.error.TipCardErrorMapper;
import com.dorsafen.talrezo.tipsdk.request.MessRequestPayloadMapper;
import com.dorsafen.talrezo.tipsdk.request.error.MessRequestErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipTopSdkSendRequestUseCase_Factory implements Factory<TipTopSdkSendRequestUseCase> {
  /**
   * Despite its name, this provider yields InternalTipTopManager, the wrapper its own factory
   * builds around a TipTopManager, not TipTopManager itself.
   */
  private final Provider<InternalTipTopManager> tipTopManagerProvider;

  private final Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider;

  private final Provider<TipCardErrorMapper> tipCardErrorMapperProvider;

  private final Provider<MessRequestPayloadMapper> messRequestPayloadMapperProvider;

  private final Provider<MessRequestErrorMapper> messRequestErrorMapperProvider;

  public TipTopSdkSendRequestUseCase_Factory(Provider<InternalTipTopManager> tipTopManagerProvider,
      Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider,
      Provider<TipCardErrorMapper> tipCardErrorMapperProvider,
      Provider<MessRequestPayloadMapper> messRequestPayloadMapperProvider,
      Provider<MessRequestErrorMapper> messRequestErrorMapperProvider) {
    this.tipTopManagerProvider = tipTopManagerProvider;
    this.tipTopSdkActionsMapperProvider = tipTopSdkActionsMapperProvider;
    this.tipCardErrorMapperProvider = tipCardErrorMapperProvider;
    this.messRequestPayloadMapperProvider = messRequestPayloadMapperProvider;
    this.messRequestErrorMapperProvider = messRequestErrorMapperProvider;
  }

  @Override
  public TipTopSdkSendRequestUseCase get() {
    // All five dependencies are fetched on each call, so a new use case is returned every time. If
    // one provider throws, the providers after it are not called.
    return newInstance(tipTopManagerProvider.get(), tipTopSdkActionsMapperProvider.get(), tipCardErrorMapperProvider.get(), messRequestPayloadMapperProvider.get(), messRequestErrorMapperProvider.get());
  }

  public static TipTopSdkSendRequestUseCase_Factory create(
      Provider<InternalTipTopManager> tipTopManagerProvider,
      Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider,
      Provider<TipCardErrorMapper> tipCardErrorMapperProvider,
      Provider<MessRequestPayloadMapper> messRequestPayloadMapperProvider,
      Provider<MessRequestErrorMapper> messRequestErrorMapperProvider) {
    return new TipTopSdkSendRequestUseCase_Factory(tipTopManagerProvider, tipTopSdkActionsMapperProvider, tipCardErrorMapperProvider, messRequestPayloadMapperProvider, messRequestErrorMapperProvider);
  }

  /**
   * Parameter order is manager, actions mapper, card error mapper, payload mapper, request error
   * mapper, the same order in which get() resolves the providers.
   */
  public static TipTopSdkSendRequestUseCase newInstance(InternalTipTopManager tipTopManager,
      TipTopSdkActionsMapper tipTopSdkActionsMapper, TipCardErrorMapper tipCardErrorMapper,
      MessRequestPayloadMapper messRequestPayloadMapper,
      MessRequestErrorMapper messRequestErrorMapper) {
    return new TipTopSdkSendRequestUseCase(tipTopManager, tipTopSdkActionsMapper, tipCardErrorMapper, messRequestPayloadMapper, messRequestErrorMapper);
  }
}

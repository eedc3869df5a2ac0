/*
 * Assembles TipSdkInformationUseCase from four providers: the TipTopManager, the SDK actions
 * mapper, the information mapper and the card error mapper. The constructor only stores the
 * providers; nothing is resolved until get(), which fetches one value from each and hands them to
 * newInstance. create() builds a fresh factory per call, so the providers given to it fix where
 * each dependency comes from.
 */
package com.dorsafen.talrezo.tipsdk.information;

import ccm.tech.tiptopccm.TipTopManager;

import com.dorsafen.talrezo.tipsdk.actions.TipTopSdkActionsMapper;
import com.dorsafen.talrezo.tipsdk.error.TipCardErrorMapper;
import com.dorsafen.talrezo.tipsdk.information.data.TipSdkInformationMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipSdkInformationUseCase_Factory implements Factory<TipSdkInformationUseCase> {
  private final Provider<TipTopManager> tipTopManagerProvider;

  private final Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider;

  /**
   * Feeds the use case's cardInformationMapper parameter; the field name differs from the
   * TipSdkInformationMapper type it provides.
   */
  private final Provider<TipSdkInformationMapper> cardInformationMapperProvider;

  private final Provider<TipCardErrorMapper> tipCardErrorMapperProvider;

  public TipSdkInformationUseCase_Factory(Provider<TipTopManager> tipTopManagerProvider,
      Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider,
      Provider<TipSdkInformationMapper> cardInformationMapperProvider,
      Provider<TipCardErrorMapper> tipCardErrorMapperProvider) {
    this.tipTopManagerProvider = tipTopManagerProvider;
    this.tipTopSdkActionsMapperProvider = tipTopSdkActionsMapperProvider;
    this.cardInformationMapperProvider = cardInformationMapperProvider;
    this.tipCardErrorMapperProvider = tipCardErrorMapperProvider;
  }

  @Override
  public TipSdkInformationUseCase get() {
    // Each provider is called once per get(), so every call yields a new use case along with
    // whatever instances those providers return.
    return newInstance(tipTopManagerProvider.get(), tipTopSdkActionsMapperProvider.get(), cardInformationMapperProvider.get(), tipCardErrorMapperProvider.get());
  }

  public static TipSdkInformationUseCase_Factory create(Provider<TipTopManager> tipTopManagerProvider,
      Provider<TipTopSdkActionsMapper> tipTopSdkActionsMapperProvider,
      Provider<TipSdkInformationMapper> cardInformationMapperProvider,
      Provider<TipCardErrorMapper> tipCardErrorMapperProvider) {
    return new TipSdkInformationUseCase_Factory(tipTopManagerProvider, tipTopSdkActionsMapperProvider, cardInformationMapperProvider, tipCardErrorMapperProvider);
  }

  /**
   * Lets callers build the use case directly from objects they already hold, bypassing the
   * providers.
   */
  public static TipSdkInformationUseCase newInstance(TipTopManager tipTopManager,
      TipTopSdkActionsMapper tipTopSdkActionsMapper, TipSdkInformationMapper cardInformationMapper,
      TipCardErrorMapper tipCardErrorMapper) {
    return new TipSdkInformationUseCase(tipTopManager, tipTopSdkActionsMapper, cardInformationMapper, tipCardErrorMapper);
  }
}

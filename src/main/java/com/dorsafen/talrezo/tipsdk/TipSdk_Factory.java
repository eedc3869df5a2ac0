/*
 * Assembles the top-level TipSdk from the application Context, the raw TipTopManager, an
 * information use case and five card use cases. The read, products, attributes and load use cases
 * are each built with a TipTopSdkSendRequestUseCase. That use case is built with an
 * InternalTipTopManager wrapping a TipTopManager, while the load-request use case works from
 * formatting and mapping helpers only. get() resolves all eight providers in order and hands them
 * to newInstance.
 */
package com.dorsafen.talrezo.tipsdk;

import android.content.Context;

import ccm.tech.tiptopccm.TipTopManager;

import com.dorsafen.talrezo.tipsdk.information.TipSdkInformationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TipSdk_Factory implements Factory<TipSdk> {
  /**
   * This factory passes on whatever Context the provider returns, without any check of its own.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * TipSdk receives the unwrapped manager directly, as well as use cases that reach a manager
   * through InternalTipTopManager. Both paths may end at one manager object if the binding shares
   * it.
   */
  private final Provider<TipTopManager> tipTopManagerProvider;

  private final Provider<TipSdkInformationUseCase> tipSdkInformationUseCaseProvider;

  private final Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider;

  private final Provider<GetCardProductsUseCase> getCardProductsUseCaseProvider;

  private final Provider<GetCardProductAttributesUseCase> getCardProductAttributesUseCaseProvider;

  private final Provider<GetLoadCardRequestUseCase> getLoadCardRequestUseCaseProvider;

  private final Provider<LoadCardUseCase> loadCardUseCaseProvider;

  public TipSdk_Factory(Provider<Context> applicationContextProvider,
      Provider<TipTopManager> tipTopManagerProvider,
      Provider<TipSdkInformationUseCase> tipSdkInformationUseCaseProvider,
      Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider,
      Provider<GetCardProductsUseCase> getCardProductsUseCaseProvider,
      Provider<GetCardProductAttributesUseCase> getCardProductAttributesUseCaseProvider,
      Provider<GetLoadCardRequestUseCase> getLoadCardRequestUseCaseProvider,
      Provider<LoadCardUseCase> loadCardUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.tipTopManagerProvider = tipTopManagerProvider;
    this.tipSdkInformationUseCaseProvider = tipSdkInformationUseCaseProvider;
    this.readCardInformationUseCaseProvider = readCardInformationUseCaseProvider;
    this.getCardProductsUseCaseProvider = getCardProductsUseCaseProvider;
    this.getCardProductAttributesUseCaseProvider = getCardProductAttributesUseCaseProvider;
    this.getLoadCardRequestUseCaseProvider = getLoadCardRequestUseCaseProvider;
    this.loadCardUseCaseProvider = loadCardUseCaseProvider;
  }

  @Override
  public TipSdk get() {
    // The eight providers are resolved left to right, and a failure in any one stops the rest, so
    // no TipSdk is built. Each call constructs a new TipSdk, even when the providers return shared
    // objects.
    return newInstance(applicationContextProvider.get(), tipTopManagerProvider.get(), tipSdkInformationUseCaseProvider.get(), readCardInformationUseCaseProvider.get(), getCardProductsUseCaseProvider.get(), getCardProductAttributesUseCaseProvider.get(), getLoadCardRequestUseCaseProvider.get(), loadCardUseCaseProvider.get());
  }

  public static TipSdk_Factory create(Provider<Context> applicationContextProvider,
      Provider<TipTopManager> tipTopManagerProvider,
      Provider<TipSdkInformationUseCase> tipSdkInformationUseCaseProvider,
      Provider<ReadCardInformationUseCase> readCardInformationUseCaseProvider,
      Provider<GetCardProductsUseCase> getCardProductsUseCaseProvider,
      Provider<GetCardProductAttributesUseCase> getCardProductAttributesUseCaseProvider,
      Provider<GetLoadCardRequestUseCase> getLoadCardRequestUseCaseProvider,
      Provider<LoadCardUseCase> loadCardUseCaseProvider) {
    return new TipSdk_Factory(applicationContextProvider, tipTopManagerProvider, tipSdkInformationUseCaseProvider, readCardInformationUseCaseProvider, getCardProductsUseCaseProvider, getCardProductAttributesUseCaseProvider, getLoadCardRequestUseCaseProvider, loadCardUseCaseProvider);
  }

  /**
   * Callers that already hold all eight objects can build a TipSdk here without providers. The
   * argument order is the one get() uses and TipSdk's constructor expects.
   */
  public static TipSdk newInstance(Context applicationContext, TipTopManager tipTopManager,
      TipSdkInformationUseCase tipSdkInformationUseCase,
      ReadCardInformationUseCase readCardInformationUseCase,
      GetCardProductsUseCase getCardProductsUseCase,
      GetCardProductAttributesUseCase getCardProductAttributesUseCase,
      GetLoadCardRequestUseCase getLoadCardRequestUseCase, LoadCardUseCase loadCardUseCase) {
    return new TipSdk(applicationContext, tipTopManager, tipSdkInformationUseCase, readCardInformationUseCase, getCardProductsUseCase, getCardProductAttributesUseCase, getLoadCardRequestUseCase, loadCardUseCase);
  }
}

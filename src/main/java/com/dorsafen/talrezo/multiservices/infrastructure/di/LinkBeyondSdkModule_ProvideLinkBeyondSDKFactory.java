/*
 * Assembles the LinkBeyondSDK from eight String settings, a Locale and a debug flag, each read
 * from its own provider on every get() and passed to LinkBeyondSdkModule.provideLinkBeyondSDK. The
 * constructor, create(), get() and provideLinkBeyondSDK all list the inputs in the same order.
 * Because eight of them share the String type, the compiler cannot catch two being swapped, so any
 * change must keep all four lists aligned.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Locale;

public final class LinkBeyondSdkModule_ProvideLinkBeyondSDKFactory implements Factory<LinkBeyondSDK> {
  /**
   * The fields hold providers rather than values, so no setting is resolved until get() runs, and
   * each get() may see the providers' current values.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> appIdProvider;

  private final Provider<String> merchantIdProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<String> versionCodeProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> labelIdProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Boolean> isDebugProvider;

  public LinkBeyondSdkModule_ProvideLinkBeyondSDKFactory(Provider<String> baseUrlProvider,
      Provider<String> appIdProvider, Provider<String> merchantIdProvider,
      Provider<String> appVersionProvider, Provider<String> versionNameProvider,
      Provider<String> versionCodeProvider, Provider<String> apiKeyProvider,
      Provider<String> labelIdProvider, Provider<Locale> localeProvider,
      Provider<Boolean> isDebugProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.appIdProvider = appIdProvider;
    this.merchantIdProvider = merchantIdProvider;
    this.appVersionProvider = appVersionProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.labelIdProvider = labelIdProvider;
    this.localeProvider = localeProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public LinkBeyondSDK get() {
    // The providers are called left to right in the order shown. isDebugProvider's Boolean is
    // unboxed here, so a null value throws a NullPointerException before the module method runs.
    return provideLinkBeyondSDK(baseUrlProvider.get(), appIdProvider.get(), merchantIdProvider.get(), appVersionProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), apiKeyProvider.get(), labelIdProvider.get(), localeProvider.get(), isDebugProvider.get());
  }

  public static LinkBeyondSdkModule_ProvideLinkBeyondSDKFactory create(
      Provider<String> baseUrlProvider, Provider<String> appIdProvider,
      Provider<String> merchantIdProvider, Provider<String> appVersionProvider,
      Provider<String> versionNameProvider, Provider<String> versionCodeProvider,
      Provider<String> apiKeyProvider, Provider<String> labelIdProvider,
      Provider<Locale> localeProvider, Provider<Boolean> isDebugProvider) {
    return new LinkBeyondSdkModule_ProvideLinkBeyondSDKFactory(baseUrlProvider, appIdProvider, merchantIdProvider, appVersionProvider, versionNameProvider, versionCodeProvider, apiKeyProvider, labelIdProvider, localeProvider, isDebugProvider);
  }

  public static LinkBeyondSDK provideLinkBeyondSDK(String baseUrl, String appId, String merchantId,
      String appVersion, String versionName, String versionCode, String apiKey, String labelId,
      Locale locale, boolean isDebug) {
    // The module's result is passed through checkNotNullFromProvides, so a null SDK throws a
    // NullPointerException instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(LinkBeyondSdkModule.INSTANCE.provideLinkBeyondSDK(baseUrl, appId, merchantId, appVersion, versionName, versionCode, apiKey, labelId, locale, isDebug));
  }
}

/*
 * Supplies VersioningSdkDataProvider objects under Dagger's Factory contract from providers of the
 * versioning API, an app id, a release id and a debug flag. get() resolves the string and flag
 * values right away. The API is instead handed over as a Lazy, so it is not resolved when the data
 * provider is built.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.versioningsdk;

import com.dorsafen.commons.versioning.application.IVersioningApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VersioningSdkDataProvider_Factory implements Factory<VersioningSdkDataProvider> {
  private final Provider<IVersioningApi> versioningApiProvider;

  private final Provider<String> appIdProvider;

  private final Provider<String> releaseIdProvider;

  private final Provider<Boolean> isDebugProvider;

  public VersioningSdkDataProvider_Factory(Provider<IVersioningApi> versioningApiProvider,
      Provider<String> appIdProvider, Provider<String> releaseIdProvider,
      Provider<Boolean> isDebugProvider) {
    this.versioningApiProvider = versioningApiProvider;
    this.appIdProvider = appIdProvider;
    this.releaseIdProvider = releaseIdProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public VersioningSdkDataProvider get() {
    // DoubleCheck.lazy wraps the provider so that its get() runs on the first Lazy.get() and the
    // value is cached for later calls. The Boolean flag is unboxed, so a null would throw here.
    return newInstance(DoubleCheck.lazy(versioningApiProvider), appIdProvider.get(), releaseIdProvider.get(), isDebugProvider.get());
  }

  public static VersioningSdkDataProvider_Factory create(
      Provider<IVersioningApi> versioningApiProvider, Provider<String> appIdProvider,
      Provider<String> releaseIdProvider, Provider<Boolean> isDebugProvider) {
    return new VersioningSdkDataProvider_Factory(versioningApiProvider, appIdProvider, releaseIdProvider, isDebugProvider);
  }

  public static VersioningSdkDataProvider newInstance(Lazy<IVersioningApi> versioningApi,
      String appId, String releaseId, boolean isDebug) {
    return new VersioningSdkDataProvider(versioningApi, appId, releaseId, isDebug);
  }
}

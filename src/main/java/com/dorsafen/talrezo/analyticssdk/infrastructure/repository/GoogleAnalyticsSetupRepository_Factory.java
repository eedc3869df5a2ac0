/*
 * Creates GoogleAnalyticsSetupRepository objects for Dagger around a GoogleAnalyticsDataProvider.
 * The data provider comes from a stored provider when get runs and is passed through newInstance
 * to the repository constructor.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository;

import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleAnalyticsSetupRepository_Factory implements Factory<GoogleAnalyticsSetupRepository> {
  private final Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider;

  public GoogleAnalyticsSetupRepository_Factory(
      Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider) {
    this.googleAnalyticsDataProvider = googleAnalyticsDataProvider;
  }

  @Override
  public GoogleAnalyticsSetupRepository get() {
    // A new repository is built on every call. Whether repositories share one data provider
    // depends on what googleAnalyticsDataProvider returns, since this factory does no caching of
    // its own.
    return newInstance(googleAnalyticsDataProvider.get());
  }

  public static GoogleAnalyticsSetupRepository_Factory create(
      Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider) {
    return new GoogleAnalyticsSetupRepository_Factory(googleAnalyticsDataProvider);
  }

  public static GoogleAnalyticsSetupRepository newInstance(
      GoogleAnalyticsDataProvider googleAnalyticsDataProvider) {
    return new GoogleAnalyticsSetupRepository(googleAnalyticsDataProvider);
  }
}

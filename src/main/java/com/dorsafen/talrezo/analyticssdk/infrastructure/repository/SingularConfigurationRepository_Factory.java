/*
 * Creates SingularConfigurationRepository objects for Dagger by wrapping the
 * SingularAnalyticsDataProvider that a stored provider supplies. create binds the provider, get
 * resolves it and builds a repository, and newInstance serves callers that already hold a data
 * provider.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository;

import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingularConfigurationRepository_Factory implements Factory<SingularConfigurationRepository> {
  private final Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider;

  public SingularConfigurationRepository_Factory(
      Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider) {
    this.singularAnalyticsDataProvider = singularAnalyticsDataProvider;
  }

  @Override
  public SingularConfigurationRepository get() {
    // Resolves the data provider fresh on each call and builds a new repository around it. Any
    // sharing of the SingularAnalyticsDataProvider between repositories comes from the provider
    // passed to create, not from this factory.
    return newInstance(singularAnalyticsDataProvider.get());
  }

  public static SingularConfigurationRepository_Factory create(
      Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider) {
    return new SingularConfigurationRepository_Factory(singularAnalyticsDataProvider);
  }

  public static SingularConfigurationRepository newInstance(
      SingularAnalyticsDataProvider singularAnalyticsDataProvider) {
    return new SingularConfigurationRepository(singularAnalyticsDataProvider);
  }
}

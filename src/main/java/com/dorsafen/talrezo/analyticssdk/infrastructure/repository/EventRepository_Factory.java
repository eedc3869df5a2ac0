/*
 * Assembles EventRepository objects from three analytics data providers, one each for Google
 * Analytics, Salesforce and Singular. create bundles the three providers into a factory, get
 * resolves all three and hands them to newInstance, and newInstance passes them to the
 * EventRepository constructor in that fixed order.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository;

import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider;
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SalesforceAnalyticsDataProvider;
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  /**
   * The three providers are kept unresolved as fields, so none of the data providers is built when
   * the factory is created, only when get runs.
   */
  private final Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider;

  private final Provider<SalesforceAnalyticsDataProvider> salesforceAnalyticsDataProvider;

  private final Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider;

  public EventRepository_Factory(Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider,
      Provider<SalesforceAnalyticsDataProvider> salesforceAnalyticsDataProvider,
      Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider) {
    this.googleAnalyticsDataProvider = googleAnalyticsDataProvider;
    this.salesforceAnalyticsDataProvider = salesforceAnalyticsDataProvider;
    this.singularAnalyticsDataProvider = singularAnalyticsDataProvider;
  }

  @Override
  public EventRepository get() {
    // Java evaluates these arguments left to right, so Google is resolved first, then Salesforce,
    // then Singular. If one provider throws, those after it are not called and no repository is
    // built.
    return newInstance(googleAnalyticsDataProvider.get(), salesforceAnalyticsDataProvider.get(), singularAnalyticsDataProvider.get());
  }

  public static EventRepository_Factory create(
      Provider<GoogleAnalyticsDataProvider> googleAnalyticsDataProvider,
      Provider<SalesforceAnalyticsDataProvider> salesforceAnalyticsDataProvider,
      Provider<SingularAnalyticsDataProvider> singularAnalyticsDataProvider) {
    return new EventRepository_Factory(googleAnalyticsDataProvider, salesforceAnalyticsDataProvider, singularAnalyticsDataProvider);
  }

  /**
   * Parameter order matches the EventRepository constructor. The three parameter types are
   * distinct, so swapping two arguments fails to compile instead of passing the wrong provider
   * through.
   */
  public static EventRepository newInstance(
      GoogleAnalyticsDataProvider googleAnalyticsDataProvider,
      SalesforceAnalyticsDataProvider salesforceAnalyticsDataProvider,
      SingularAnalyticsDataProvider singularAnalyticsDataProvider) {
    return new EventRepository(googleAnalyticsDataProvider, salesforceAnalyticsDataProvider, singularAnalyticsDataProvider);
  }
}

/*
 * Builds SalesforceAnalyticsDataProvider objects, which take no dependencies, through one shared
 * factory object.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider;

import dagger.internal.Factory;

public final class SalesforceAnalyticsDataProvider_Factory implements Factory<SalesforceAnalyticsDataProvider> {
  @Override
  public SalesforceAnalyticsDataProvider get() {
    return newInstance();
  }

  public static SalesforceAnalyticsDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SalesforceAnalyticsDataProvider newInstance() {
    return new SalesforceAnalyticsDataProvider();
  }

  /**
   * INSTANCE is created only when create first reads it, and JVM class initialization ensures this
   * happens once, even across threads.
   */
  private static final class InstanceHolder {
    static final SalesforceAnalyticsDataProvider_Factory INSTANCE = new SalesforceAnalyticsDataProvider_Factory();
  }
}

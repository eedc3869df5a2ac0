/*
 * Creates GoogleAnalyticsDataProvider objects whose FirebaseAnalytics dependency is deferred. get
 * wraps the FirebaseAnalytics provider in a Dagger Lazy, so the analytics object is not obtained
 * until the data provider first asks for it.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.provider;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleAnalyticsDataProvider_Factory implements Factory<GoogleAnalyticsDataProvider> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public GoogleAnalyticsDataProvider_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public GoogleAnalyticsDataProvider get() {
    // DoubleCheck.lazy caches the first value it gets from the provider, so repeated Lazy.get
    // calls within one data provider return the same FirebaseAnalytics. Each get here makes a new
    // Lazy, so two data providers do not share that cache.
    return newInstance(DoubleCheck.lazy(firebaseAnalyticsProvider));
  }

  public static GoogleAnalyticsDataProvider_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new GoogleAnalyticsDataProvider_Factory(firebaseAnalyticsProvider);
  }

  public static GoogleAnalyticsDataProvider newInstance(
      Lazy<FirebaseAnalytics> firebaseAnalyticsLazy) {
    return new GoogleAnalyticsDataProvider(firebaseAnalyticsLazy);
  }
}

/*
 * Supplies PersonalAreaAnalyticsEventMapper objects: the factory is made through create() with a
 * Context provider, and each get() resolves that provider and constructs a mapper via newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalAreaAnalyticsEventMapper_Factory implements Factory<PersonalAreaAnalyticsEventMapper> {
  private final Provider<Context> contextProvider;

  public PersonalAreaAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalAreaAnalyticsEventMapper get() {
    return newInstance(contextProvider.get());
  }

  public static PersonalAreaAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new PersonalAreaAnalyticsEventMapper_Factory(contextProvider);
  }

  /**
   * Usable without the factory when a Context is already at hand; it adds nothing beyond the
   * constructor call.
   */
  public static PersonalAreaAnalyticsEventMapper newInstance(Context context) {
    return new PersonalAreaAnalyticsEventMapper(context);
  }
}

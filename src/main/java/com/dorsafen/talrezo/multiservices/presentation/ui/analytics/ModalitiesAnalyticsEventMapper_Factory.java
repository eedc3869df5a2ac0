/*
 * Hands out ModalitiesAnalyticsEventMapper instances built from a Context: get() asks the stored
 * provider for one and calls newInstance, which invokes the mapper's constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModalitiesAnalyticsEventMapper_Factory implements Factory<ModalitiesAnalyticsEventMapper> {
  /**
   * Set once in the constructor; get() reads it each time, so a provider that returns different
   * Contexts yields mappers with different Contexts.
   */
  private final Provider<Context> contextProvider;

  public ModalitiesAnalyticsEventMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ModalitiesAnalyticsEventMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ModalitiesAnalyticsEventMapper_Factory create(Provider<Context> contextProvider) {
    return new ModalitiesAnalyticsEventMapper_Factory(contextProvider);
  }

  public static ModalitiesAnalyticsEventMapper newInstance(Context context) {
    return new ModalitiesAnalyticsEventMapper(context);
  }
}

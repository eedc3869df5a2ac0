/*
 * Supplies ConsumptionChartEntryMapper objects to Dagger: get() takes an Android Context from the
 * held provider and passes it to the mapper's constructor through newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumptionChartEntryMapper_Factory implements Factory<ConsumptionChartEntryMapper> {
  private final Provider<Context> contextProvider;

  public ConsumptionChartEntryMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumptionChartEntryMapper get() {
    // The Context is read when get() runs, not when the factory is built, so the factory can exist
    // before the provider can supply a Context.
    return newInstance(contextProvider.get());
  }

  public static ConsumptionChartEntryMapper_Factory create(Provider<Context> contextProvider) {
    return new ConsumptionChartEntryMapper_Factory(contextProvider);
  }

  public static ConsumptionChartEntryMapper newInstance(Context context) {
    return new ConsumptionChartEntryMapper(context);
  }
}

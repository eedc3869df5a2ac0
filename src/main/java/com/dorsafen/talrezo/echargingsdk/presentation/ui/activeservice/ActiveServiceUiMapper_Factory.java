/*
 * Creates ActiveServiceUiMapper objects from three providers: a Context, a ConsumptionUiMapper and
 * a DurationUiMapper. create stores the providers. get resolves all three on every call and passes
 * them to newInstance, which calls the mapper's constructor. No state is shared between calls
 * apart from the stored providers.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice;

import android.content.Context;

import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.ConsumptionUiMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.DurationUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveServiceUiMapper_Factory implements Factory<ActiveServiceUiMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ConsumptionUiMapper> consumptionUiMapperProvider;

  private final Provider<DurationUiMapper> durationUiMapperProvider;

  public ActiveServiceUiMapper_Factory(Provider<Context> contextProvider,
      Provider<ConsumptionUiMapper> consumptionUiMapperProvider,
      Provider<DurationUiMapper> durationUiMapperProvider) {
    this.contextProvider = contextProvider;
    this.consumptionUiMapperProvider = consumptionUiMapperProvider;
    this.durationUiMapperProvider = durationUiMapperProvider;
  }

  /**
   * Each call returns a new ActiveServiceUiMapper. Whether the context and the inner mappers are
   * shared between calls depends on how their providers are bound.
   */
  @Override
  public ActiveServiceUiMapper get() {
    return newInstance(contextProvider.get(), consumptionUiMapperProvider.get(), durationUiMapperProvider.get());
  }

  public static ActiveServiceUiMapper_Factory create(Provider<Context> contextProvider,
      Provider<ConsumptionUiMapper> consumptionUiMapperProvider,
      Provider<DurationUiMapper> durationUiMapperProvider) {
    return new ActiveServiceUiMapper_Factory(contextProvider, consumptionUiMapperProvider, durationUiMapperProvider);
  }

  /**
   * The argument order matches the ActiveServiceUiMapper constructor. Because the three types
   * differ, a mix-up fails at compile time.
   */
  public static ActiveServiceUiMapper newInstance(Context context,
      ConsumptionUiMapper consumptionUiMapper, DurationUiMapper durationUiMapper) {
    return new ActiveServiceUiMapper(context, consumptionUiMapper, durationUiMapper);
  }
}

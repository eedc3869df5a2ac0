package com.dorsafen.talrezo.multiservices.presentation.ui.consumption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules which {@link Binds} the type {@link ConsumptionViewModel} to the key in {@link ConsumptionViewModel_HiltModules.KeyModule#provide} for use in a
 * {@link ViewModel} map.
 */
public final class ConsumptionViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private ConsumptionViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true, so only the presence of the ConsumptionViewModel key carries
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the view model into the ViewModel map under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionViewModel viewModel);
  }
}

/*
 * Registers ShortDurationConfigurationViewModel with Hilt's view model lookup through two map
 * entries keyed lazily by the class: one binds the injected instance as a ViewModel, the other
 * puts true under that key in the key set.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShortDurationConfigurationViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules; the private constructor blocks instantiation.
   */
  private ShortDurationConfigurationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShortDurationConfigurationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShortDurationConfigurationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShortDurationConfigurationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers ParkingMapViewModel in Hilt's view model maps under its class key. BindsModule maps
 * that key to the view model as a ViewModel, and KeyModule records the same key with the value
 * true.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingMapViewModel_HiltModules {
  /**
   * The private constructor stops anyone instantiating the outer holder; only its nested modules
   * carry bindings.
   */
  private ParkingMapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParkingMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingMapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParkingMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

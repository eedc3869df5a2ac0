/*
 * Registers ParkingHistoryFilterViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model binding. KeyModule puts a true flag under the
 * same class key into the key-set map.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingHistoryFilterViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a plain container for the nested modules.
   */
  private ParkingHistoryFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ParkingHistoryFilterViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingHistoryFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ParkingHistoryFilterViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry. Hilt reads the presence of the class key in the key set,
      // not this boolean.
      return true;
    }
  }
}

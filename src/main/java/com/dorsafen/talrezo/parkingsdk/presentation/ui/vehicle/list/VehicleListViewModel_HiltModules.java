/*
 * Declares two Dagger modules for VehicleListViewModel that share the same lazy class key.
 * KeyModule adds the class to Hilt's key set. BindsModule puts the view model, typed as ViewModel,
 * into the Hilt view model map. Because the keys match, an entry found in the key set lines up
 * with the binding stored in the map.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register {@link VehicleListViewModel} in the class-keyed view model maps.
 */
public final class VehicleListViewModel_HiltModules {
  /**
   * Private constructor, since the class only serves as a holder for the two nested modules.
   */
  private VehicleListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no information; only the presence of the class key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VehicleListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleListViewModel vm);
  }
}

/*
 * Registers VehicleInformationFormViewModel with Hilt through two Dagger modules keyed by the same
 * lazy class key. KeyModule contributes the key to the key set. BindsModule binds the view model,
 * typed as ViewModel, into the map under that key. Because the two keys match, a key from the set
 * can be used to look up the view model binding.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register {@link VehicleInformationFormViewModel} in the class-keyed view
 * model maps.
 */
public final class VehicleInformationFormViewModel_HiltModules {
  private VehicleInformationFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's membership in the set counts; the returned true is never inspected as data
     * here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(VehicleInformationFormViewModel.class)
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
    @LazyClassKey(VehicleInformationFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VehicleInformationFormViewModel vm);
  }
}

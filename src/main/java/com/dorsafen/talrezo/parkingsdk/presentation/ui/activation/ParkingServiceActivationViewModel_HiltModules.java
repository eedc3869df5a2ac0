/*
 * Registers ParkingServiceActivationViewModel with Hilt's view-model map under a lazy class key.
 * BindsModule binds the class into the ViewModel map, and KeyModule adds the same key to the key
 * set with the value true.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingServiceActivationViewModel_HiltModules {
  private ParkingServiceActivationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructors keep the outer class and both modules from being instantiated; Dagger
     * reads only their annotated methods.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParkingServiceActivationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingServiceActivationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParkingServiceActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

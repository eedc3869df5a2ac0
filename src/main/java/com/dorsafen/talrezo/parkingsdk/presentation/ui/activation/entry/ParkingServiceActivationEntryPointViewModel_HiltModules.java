/*
 * Registers ParkingServiceActivationEntryPointViewModel in Hilt's view model maps. BindsModule
 * binds the view model into a map keyed lazily by its class, and KeyModule puts an entry under the
 * same key into the key set. Private constructors keep both holders from being created.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ParkingServiceActivationEntryPointViewModel_HiltModules {
  private ParkingServiceActivationEntryPointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ParkingServiceActivationEntryPointViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingServiceActivationEntryPointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParkingServiceActivationEntryPointViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is constant; what matters is that the key is present in the set.
      return true;
    }
  }
}

/*
 * Registers StationInstructionsViewModel with Hilt: BindsModule places the instance in the
 * class-keyed ViewModel map, while KeyModule records the same class key in the set of Hilt-managed
 * ViewModel keys.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationInstructionsViewModel_HiltModules {
  private StationInstructionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class-name key lets lookup happen without loading StationInstructionsViewModel early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StationInstructionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StationInstructionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a key-set entry whose value is always true; its presence marks the ViewModel as
     * registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StationInstructionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

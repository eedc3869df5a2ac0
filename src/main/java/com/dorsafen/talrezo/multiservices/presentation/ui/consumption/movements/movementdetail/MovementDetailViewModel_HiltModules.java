/*
 * Registers MovementDetailViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by that class. BindsModule places the instance in the HiltViewModelMap. KeyModule adds the same
 * class key to the key set, marking it as available.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MovementDetailViewModel_HiltModules {
  private MovementDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type as ViewModel lets a lookup by this class key return
     * MovementDetailViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MovementDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MovementDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters, so the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MovementDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

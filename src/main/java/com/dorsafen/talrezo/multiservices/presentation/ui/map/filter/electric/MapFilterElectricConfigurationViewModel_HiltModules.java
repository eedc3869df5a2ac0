/*
 * Registers MapFilterElectricConfigurationViewModel with Hilt through two Dagger modules. One
 * module binds the instance and the other lists its key, and both use the same lazy class key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapFilterElectricConfigurationViewModel_HiltModules {
  private MapFilterElectricConfigurationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the HiltViewModelMap as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        MapFilterElectricConfigurationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapFilterElectricConfigurationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is used; the true value just fills the key set entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        MapFilterElectricConfigurationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

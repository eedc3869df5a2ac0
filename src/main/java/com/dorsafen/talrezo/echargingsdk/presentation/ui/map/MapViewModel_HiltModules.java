/*
 * Registers MapViewModel with Hilt through two Dagger modules. KeyModule adds its class to the key
 * set of Hilt view models, and BindsModule maps the same class key to the MapViewModel instance
 * typed as ViewModel.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the map entry carries meaning only through its class key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapViewModel vm);
  }
}

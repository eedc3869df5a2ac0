/*
 * Registers MapViewModel with Hilt's ViewModel lookup through two map contributions, both keyed
 * lazily by MapViewModel's class name. BindsModule maps the key to the injected MapViewModel as a
 * ViewModel, and KeyModule adds the same key to the key set with the value true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private MapViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers MapFilterViewModel with Hilt's ViewModel lookup through two map contributions, both
 * keyed lazily by MapFilterViewModel's class name. BindsModule maps the key to the injected
 * MapFilterViewModel as a ViewModel, and KeyModule adds the same key to the key set with the value
 * true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapFilterViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private MapFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers MapSearchViewModel through two modules. BindsModule puts it into the HiltViewModelMap,
 * keyed lazily by its class, and KeyModule adds that same class key to the key set.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapSearchViewModel_HiltModules {
  private MapSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the only value this entry ever holds; the class key under
      // LazyClassKey is what tells it apart from other entries.
      return true;
    }
  }
}

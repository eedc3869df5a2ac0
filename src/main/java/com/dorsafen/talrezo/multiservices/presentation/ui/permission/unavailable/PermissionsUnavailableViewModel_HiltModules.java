/*
 * Registers PermissionsUnavailableViewModel with Hilt's view model lookup through two modules.
 * BindsModule puts the view model into the ViewModel map under a lazy class key. KeyModule adds
 * the same key, with the value true, to the key set map.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionsUnavailableViewModel_HiltModules {
  private PermissionsUnavailableViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsUnavailableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionsUnavailableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsUnavailableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

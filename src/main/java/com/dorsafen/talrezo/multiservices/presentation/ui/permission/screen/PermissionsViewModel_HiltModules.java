/*
 * Registers PermissionsViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its lazy class key. KeyModule adds
 * the same key to the key set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionsViewModel_HiltModules {
  private PermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value of this map entry is fixed at true, so the class key carries the information.
      return true;
    }
  }
}

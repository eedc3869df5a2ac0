/*
 * Registers WalkthroughViewModel with Hilt. BindsModule puts the instance binding into the
 * ViewModel map, and KeyModule puts the same lazy class key into the key set, so both must name
 * the same class.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalkthroughViewModel_HiltModules {
  private WalkthroughViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WalkthroughViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker, because only the key's presence in the set is used.
      return true;
    }
  }
}

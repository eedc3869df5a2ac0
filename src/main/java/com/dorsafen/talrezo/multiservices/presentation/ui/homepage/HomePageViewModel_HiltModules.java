/*
 * Registers HomePageViewModel with Hilt's ViewModel maps through two Dagger modules that use the
 * same class key. BindsModule puts the ViewModel itself, typed as ViewModel, into the map keyed by
 * its class. KeyModule puts a true flag under that key into the key-set map. The outer class only
 * groups the two modules and cannot be instantiated.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomePageViewModel_HiltModules {
  private HomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomePageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

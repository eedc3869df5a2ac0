/*
 * Registers TollCalculatorMapViewModel with Hilt through two Dagger modules that share one lazy
 * class key. BindsModule maps the instance, and KeyModule marks the key as present.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TollCalculatorMapViewModel_HiltModules {
  private TollCalculatorMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the HiltViewModelMap as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        TollCalculatorMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TollCalculatorMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is irrelevant; the entry's key is what places the class in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        TollCalculatorMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

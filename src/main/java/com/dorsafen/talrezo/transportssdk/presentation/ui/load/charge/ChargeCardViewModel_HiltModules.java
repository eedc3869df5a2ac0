/*
 * Registers ChargeCardViewModel with Hilt's view model lookup through two map contributions keyed
 * by the class. BindsModule adds the view model binding, and KeyModule adds a marker entry to the
 * key set.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargeCardViewModel_HiltModules {
  private ChargeCardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChargeCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChargeCardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChargeCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks that the class key is present in the key set. The key carries
      // the meaning, not the boolean.
      return true;
    }
  }
}

/*
 * Registers BalancesViewModel with Hilt's view model map through two Dagger modules: KeyModule
 * adds its class key to the key set, and BindsModule maps the same key to the BalancesViewModel
 * binding, typed as ViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BalancesViewModel_HiltModules {
  private BalancesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BalancesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here; the entry's value is a constant true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BalancesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BalancesViewModel vm);
  }
}

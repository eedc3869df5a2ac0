/*
 * Declares two Dagger modules that register ActiveServiceStatusViewModel with Hilt's view model
 * maps under a lazy class key. BindsModule maps the key to the view model itself. KeyModule puts
 * the same key into a key set.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActiveServiceStatusViewModel_HiltModules {
  private ActiveServiceStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ActiveServiceStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActiveServiceStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActiveServiceStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

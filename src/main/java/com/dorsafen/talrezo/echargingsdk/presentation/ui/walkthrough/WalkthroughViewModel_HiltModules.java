/*
 * Registers WalkthroughViewModel with Hilt's view model maps through two Dagger modules. Both
 * modules key their entry by the WalkthroughViewModel class.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalkthroughViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    /**
     * Adds a true entry under the WalkthroughViewModel key to the KeySet map, which marks the
     * class as a known Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Has no body because Dagger supplies WalkthroughViewModel as a ViewModel into the map under
     * the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WalkthroughViewModel vm);

    private BindsModule() {
    }
  }

  private WalkthroughViewModel_HiltModules() {
  }
}

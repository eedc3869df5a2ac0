/*
 * Registers WalkthroughViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the instance into the class-keyed map of ViewModel bindings. KeyModule adds the
 * same key to the key set that lists which classes Hilt may create.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalkthroughViewModel_HiltModules {
  private WalkthroughViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WalkthroughViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WalkthroughViewModel.class)
    @SuppressWarnings("KotlinInternal")
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning; the value true just records that the key is present.
      return true;
    }
  }
}

/*
 * Makes LandingPageViewModel known to Hilt's ViewModel maps through two Dagger modules that share
 * its class key. BindsModule contributes the ViewModel instance, typed as ViewModel, and KeyModule
 * contributes a true entry to the key set. The private outer constructor keeps this grouping class
 * from being instantiated.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LandingPageViewModel_HiltModules {
  private LandingPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LandingPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LandingPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

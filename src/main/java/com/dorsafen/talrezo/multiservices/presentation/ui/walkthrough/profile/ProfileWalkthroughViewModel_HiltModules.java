/*
 * Registers ProfileWalkthroughViewModel in Hilt's view model maps under a class key. BindsModule
 * contributes the instance binding, and KeyModule contributes a marker entry under the same key so
 * the class appears in Hilt's key set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileWalkthroughViewModel_HiltModules {
  private ProfileWalkthroughViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileWalkthroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileWalkthroughViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileWalkthroughViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key matters.
      return true;
    }
  }
}

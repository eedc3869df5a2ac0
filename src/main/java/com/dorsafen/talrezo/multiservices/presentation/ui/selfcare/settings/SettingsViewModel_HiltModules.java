/*
 * Registers SettingsViewModel with Hilt's view-model maps through two Dagger modules. KeyModule
 * adds its class key to the key set. BindsModule maps the same key to the injected instance, typed
 * as ViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  /**
   * This class only holds the two modules and is never instantiated.
   */
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a placeholder; the key's presence in the set is what marks the view model as
      // available.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger binds the injected SettingsViewModel as its ViewModel
     * supertype under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }
}

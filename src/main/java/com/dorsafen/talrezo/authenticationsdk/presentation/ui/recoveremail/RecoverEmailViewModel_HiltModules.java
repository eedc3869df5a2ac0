/*
 * Registers RecoverEmailViewModel with Hilt's view-model map through two Dagger modules that use
 * the same lazy class key.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoverEmailViewModel_HiltModules {
  private RecoverEmailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model under its class key, so Hilt can create it when that class is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecoverEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecoverEmailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecoverEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, so the value is a constant marker.
      return true;
    }
  }
}

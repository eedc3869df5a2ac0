/*
 * Adds ActiveServiceInstructionViewModel to Hilt's view model maps. BindsModule maps its lazy
 * class key to the injected instance as a ViewModel. KeyModule puts the same key into the key set
 * with a true marker.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActiveServiceInstructionViewModel_HiltModules {
  private ActiveServiceInstructionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method has no body. The map entry is filled from whatever binding the graph
     * holds for ActiveServiceInstructionViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ActiveServiceInstructionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActiveServiceInstructionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActiveServiceInstructionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

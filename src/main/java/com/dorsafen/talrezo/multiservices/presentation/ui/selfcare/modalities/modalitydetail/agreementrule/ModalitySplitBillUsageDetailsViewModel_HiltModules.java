/*
 * Registers ModalitySplitBillUsageDetailsViewModel with Hilt's ViewModel lookup through two Dagger
 * modules keyed by the same class. KeyModule adds the class to the key set of ViewModels Hilt may
 * create. BindsModule maps that key to the injected instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModalitySplitBillUsageDetailsViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, and its private constructor blocks instances.
   */
  private ModalitySplitBillUsageDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.ModalitySplitBillUsageDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every key-set entry carries this same true value, so only the class key tells entries
      // apart.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ModalitySplitBillUsageDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalitySplitBillUsageDetailsViewModel vm);
  }
}

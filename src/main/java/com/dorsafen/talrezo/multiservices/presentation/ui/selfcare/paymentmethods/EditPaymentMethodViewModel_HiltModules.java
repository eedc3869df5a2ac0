/*
 * Registers EditPaymentMethodViewModel in Hilt's view-model map through two Dagger modules keyed
 * by the same class. BindsModule adds the instance binding, exposed as ViewModel. KeyModule adds a
 * true entry to the key set. Private constructors keep the holder classes from being instantiated.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditPaymentMethodViewModel_HiltModules {
  private EditPaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPaymentMethodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditPaymentMethodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPaymentMethodViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

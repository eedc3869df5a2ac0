/*
 * Exposes KeyModule.provide() as a shared, stateless Dagger factory whose get() boxes the constant
 * true into a Boolean.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule;

import dagger.internal.Factory;

public final class ModalitySplitBillUsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModalitySplitBillUsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModalitySplitBillUsageDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call, so the single instance is made lazily
   * and only once, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    static final ModalitySplitBillUsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalitySplitBillUsageDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

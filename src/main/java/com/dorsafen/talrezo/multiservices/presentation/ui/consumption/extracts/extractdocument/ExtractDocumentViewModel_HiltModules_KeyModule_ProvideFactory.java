/*
 * Exposes the true value from KeyModule.provide as a Dagger Boolean factory. get boxes it on each
 * call, and create always returns the same instance, which the holder class initializes when it is
 * first accessed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument;

import dagger.internal.Factory;

public final class ExtractDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExtractDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtractDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExtractDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtractDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

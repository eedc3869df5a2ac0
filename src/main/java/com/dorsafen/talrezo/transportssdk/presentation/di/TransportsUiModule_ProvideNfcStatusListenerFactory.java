/*
 * Supplies an NfcStatusListener built from a Context. The Context comes from the injected
 * provider, and TransportsUiModule.INSTANCE.provideNfcStatusListener does the building. get() only
 * resolves the Context and delegates to the static method, which is also callable directly when a
 * Context is already at hand.
 */
package com.dorsafen.talrezo.transportssdk.presentation.di;

import android.content.Context;

import com.dorsafen.commons.core.presentation.nfc.NfcStatusListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransportsUiModule_ProvideNfcStatusListenerFactory implements Factory<NfcStatusListener> {
  /**
   * Resolved again on each get(), so whether listeners share a Context depends on how Context is
   * bound.
   */
  private final Provider<Context> contextProvider;

  public TransportsUiModule_ProvideNfcStatusListenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcStatusListener get() {
    return provideNfcStatusListener(contextProvider.get());
  }

  public static TransportsUiModule_ProvideNfcStatusListenerFactory create(
      Provider<Context> contextProvider) {
    return new TransportsUiModule_ProvideNfcStatusListenerFactory(contextProvider);
  }

  public static NfcStatusListener provideNfcStatusListener(Context context) {
    // A null from the module is rejected here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(TransportsUiModule.INSTANCE.provideNfcStatusListener(context));
  }
}

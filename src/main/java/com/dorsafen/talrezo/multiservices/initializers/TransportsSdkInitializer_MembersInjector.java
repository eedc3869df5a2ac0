/*
 * Sets the tipSdk field of a TransportsSdkInitializer, reading one TipSdk from the stored provider
 * each time injectMembers runs; injectTipSdk sets a given TipSdk directly without any provider.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.talrezo.tipsdk.TipSdk;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransportsSdkInitializer_MembersInjector implements MembersInjector<TransportsSdkInitializer> {
  private final Provider<TipSdk> tipSdkProvider;

  public TransportsSdkInitializer_MembersInjector(Provider<TipSdk> tipSdkProvider) {
    this.tipSdkProvider = tipSdkProvider;
  }

  public static MembersInjector<TransportsSdkInitializer> create(Provider<TipSdk> tipSdkProvider) {
    return new TransportsSdkInitializer_MembersInjector(tipSdkProvider);
  }

  @Override
  public void injectMembers(TransportsSdkInitializer instance) {
    // Resolution happens on each call, so injecting two instances asks the provider twice.
    injectTipSdk(instance, tipSdkProvider.get());
  }

  public static void injectTipSdk(TransportsSdkInitializer instance, TipSdk tipSdk) {
    instance.tipSdk = tipSdk;
  }
}

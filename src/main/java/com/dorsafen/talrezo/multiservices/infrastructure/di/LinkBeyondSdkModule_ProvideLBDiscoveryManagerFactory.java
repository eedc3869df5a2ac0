/*
 * Exposes LinkBeyondSdkModule.provideLBDiscoveryManager as a Factory with no inputs, so create()
 * always returns the single holder-backed instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkBeyondSdkModule_ProvideLBDiscoveryManagerFactory implements Factory<LBDiscoveryManager> {
  @Override
  public LBDiscoveryManager get() {
    return provideLBDiscoveryManager();
  }

  public static LinkBeyondSdkModule_ProvideLBDiscoveryManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LBDiscoveryManager provideLBDiscoveryManager() {
    // A null manager from the module causes a NullPointerException here, which means injected
    // LBDiscoveryManager values are never null.
    return Preconditions.checkNotNullFromProvides(LinkBeyondSdkModule.INSTANCE.provideLBDiscoveryManager());
  }

  private static final class InstanceHolder {
    static final LinkBeyondSdkModule_ProvideLBDiscoveryManagerFactory INSTANCE = new LinkBeyondSdkModule_ProvideLBDiscoveryManagerFactory();
  }
}

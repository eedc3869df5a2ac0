/*
 * Wraps LinkBeyondSdkModule.provideLBProvisionManager in a stateless Factory that is shared
 * through a lazily initialized holder class.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkBeyondSdkModule_ProvideLBProvisionManagerFactory implements Factory<LBProvisionManager> {
  @Override
  public LBProvisionManager get() {
    return provideLBProvisionManager();
  }

  public static LinkBeyondSdkModule_ProvideLBProvisionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LBProvisionManager provideLBProvisionManager() {
    // Each get() calls the module method again and null-checks the result. Any reuse of one
    // manager depends on the module itself.
    return Preconditions.checkNotNullFromProvides(LinkBeyondSdkModule.INSTANCE.provideLBProvisionManager());
  }

  private static final class InstanceHolder {
    static final LinkBeyondSdkModule_ProvideLBProvisionManagerFactory INSTANCE = new LinkBeyondSdkModule_ProvideLBProvisionManagerFactory();
  }
}

/*
 * Supplies LinkBeyondProvider instances from a LinkBeyondSDK, an AuthenticationManager and two
 * managers that are handed over lazily. get() resolves the SDK and the authentication manager at
 * once. It wraps the LBDiscoveryManager and LBProvisionManager providers in Lazy handles, so those
 * two are not obtained until the new LinkBeyondProvider first asks for them. newInstance is the
 * one place the constructor is called.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager;
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager;
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK;
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkBeyondProvider_Factory implements Factory<LinkBeyondProvider> {
  private final Provider<LinkBeyondSDK> linkBeyondSDKProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<LBDiscoveryManager> discoveryManagerProvider;

  private final Provider<LBProvisionManager> provisionManagerProvider;

  public LinkBeyondProvider_Factory(Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LBDiscoveryManager> discoveryManagerProvider,
      Provider<LBProvisionManager> provisionManagerProvider) {
    this.linkBeyondSDKProvider = linkBeyondSDKProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.provisionManagerProvider = provisionManagerProvider;
  }

  /**
   * DoubleCheck.lazy returns a Lazy that calls its provider on the first get() and keeps the
   * result for later calls, locking so that concurrent first calls see one value. Because new Lazy
   * wrappers are made on every call here, each LinkBeyondProvider caches its own managers.
   */
  @Override
  public LinkBeyondProvider get() {
    return newInstance(linkBeyondSDKProvider.get(), authenticationManagerProvider.get(), DoubleCheck.lazy(discoveryManagerProvider), DoubleCheck.lazy(provisionManagerProvider));
  }

  public static LinkBeyondProvider_Factory create(Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LBDiscoveryManager> discoveryManagerProvider,
      Provider<LBProvisionManager> provisionManagerProvider) {
    return new LinkBeyondProvider_Factory(linkBeyondSDKProvider, authenticationManagerProvider, discoveryManagerProvider, provisionManagerProvider);
  }

  /**
   * Takes ready Lazy handles, so callers that bypass get() decide when the two managers are
   * resolved.
   */
  public static LinkBeyondProvider newInstance(LinkBeyondSDK linkBeyondSDK,
      AuthenticationManager authenticationManager,
      Lazy<LBDiscoveryManager> discoveryManager, Lazy<LBProvisionManager> provisionManager) {
    return new LinkBeyondProvider(linkBeyondSDK, authenticationManager, discoveryManager, provisionManager);
  }
}

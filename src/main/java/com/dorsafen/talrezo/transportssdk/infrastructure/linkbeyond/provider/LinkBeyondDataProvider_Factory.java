/*
 * Assembles LinkBeyondDataProvider objects from four providers: the LinkBeyondSDK and
 * AuthenticationManager are resolved eagerly when get runs, while the discovery and provision
 * managers are passed as Lazy handles. create stores the providers in a new factory, and
 * newInstance is the constructor call that get ends in, so callers holding ready instances can use
 * it directly.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.linkbeyond.provider;

import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager;
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager;
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK;
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkBeyondDataProvider_Factory implements Factory<LinkBeyondDataProvider> {
  private final Provider<LinkBeyondSDK> linkBeyondSDKProvider;

  private final Provider<LBDiscoveryManager> discoveryManagerProvider;

  private final Provider<LBProvisionManager> provisionManagerProvider;

  /**
   * Held only as providers; nothing is resolved until get runs.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public LinkBeyondDataProvider_Factory(Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<LBDiscoveryManager> discoveryManagerProvider,
      Provider<LBProvisionManager> provisionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.linkBeyondSDKProvider = linkBeyondSDKProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.provisionManagerProvider = provisionManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public LinkBeyondDataProvider get() {
    // Argument order must match newInstance: SDK, discovery, provision, authentication. Each
    // DoubleCheck.lazy handle calls its provider at most once, on the first Lazy.get, and caches
    // that result for this one LinkBeyondDataProvider; a later get call on this factory builds
    // fresh handles.
    return newInstance(linkBeyondSDKProvider.get(), DoubleCheck.lazy(discoveryManagerProvider), DoubleCheck.lazy(provisionManagerProvider), authenticationManagerProvider.get());
  }

  public static LinkBeyondDataProvider_Factory create(
      Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<LBDiscoveryManager> discoveryManagerProvider,
      Provider<LBProvisionManager> provisionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new LinkBeyondDataProvider_Factory(linkBeyondSDKProvider, discoveryManagerProvider, provisionManagerProvider, authenticationManagerProvider);
  }

  public static LinkBeyondDataProvider newInstance(LinkBeyondSDK linkBeyondSDK,
      Lazy<LBDiscoveryManager> discoveryManager, Lazy<LBProvisionManager> provisionManager,
      AuthenticationManager authenticationManager) {
    return new LinkBeyondDataProvider(linkBeyondSDK, discoveryManager, provisionManager, authenticationManager);
  }
}

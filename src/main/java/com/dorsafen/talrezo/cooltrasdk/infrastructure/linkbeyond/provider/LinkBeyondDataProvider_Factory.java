/*
 * Assembles a LinkBeyondDataProvider from the LinkBeyond SDK, a discovery manager, a provision
 * manager and an authentication manager. The SDK and the authentication manager are resolved when
 * get() runs. Discovery and provisioning are handed over as Lazy wrappers, so those managers are
 * obtained only when the data provider first uses them. Each get() builds a separate data
 * provider.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.provider;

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

  /**
   * Argument order matters because newInstance forwards positionally to the constructor: SDK
   * first, then discovery, provision and authentication. Each DoubleCheck.lazy call memoizes its
   * manager once per data provider, so separate data providers each resolve their own.
   */
  @Override
  public LinkBeyondDataProvider get() {
    return newInstance(linkBeyondSDKProvider.get(), DoubleCheck.lazy(discoveryManagerProvider), DoubleCheck.lazy(provisionManagerProvider), authenticationManagerProvider.get());
  }

  public static LinkBeyondDataProvider_Factory create(
      Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<LBDiscoveryManager> discoveryManagerProvider,
      Provider<LBProvisionManager> provisionManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new LinkBeyondDataProvider_Factory(linkBeyondSDKProvider, discoveryManagerProvider, provisionManagerProvider, authenticationManagerProvider);
  }

  /**
   * Lets callers that already hold these values skip the providers, though the two managers must
   * still be supplied as Lazy wrappers.
   */
  public static LinkBeyondDataProvider newInstance(LinkBeyondSDK linkBeyondSDK,
      Lazy<LBDiscoveryManager> discoveryManager, Lazy<LBProvisionManager> provisionManager,
      AuthenticationManager authenticationManager) {
    return new LinkBeyondDataProvider(linkBeyondSDK, discoveryManager, provisionManager, authenticationManager);
  }
}

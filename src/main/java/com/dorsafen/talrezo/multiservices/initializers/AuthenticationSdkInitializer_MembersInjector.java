/*
 * Gives an AuthenticationSdkInitializer deferred access to a LinkBeyondSDK and an
 * AuthenticationManager. injectMembers does not resolve either dependency during injection. It
 * wraps each provider in a Lazy, so each object is only obtained when the initializer first calls
 * get() on it.
 */
package com.dorsafen.talrezo.multiservices.initializers;

import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK;
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AuthenticationSdkInitializer_MembersInjector implements MembersInjector<AuthenticationSdkInitializer> {
  private final Provider<LinkBeyondSDK> linkBeyondSDKProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthenticationSdkInitializer_MembersInjector(
      Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.linkBeyondSDKProvider = linkBeyondSDKProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static MembersInjector<AuthenticationSdkInitializer> create(
      Provider<LinkBeyondSDK> linkBeyondSDKProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthenticationSdkInitializer_MembersInjector(linkBeyondSDKProvider, authenticationManagerProvider);
  }

  @Override
  public void injectMembers(AuthenticationSdkInitializer instance) {
    // DoubleCheck.lazy does not call the provider here. The first Lazy.get() does, and that Lazy
    // then returns the same cached object on later calls, guarded against concurrent first use.
    injectLinkBeyondSDK(instance, DoubleCheck.lazy(linkBeyondSDKProvider));
    injectAuthenticationManager(instance, DoubleCheck.lazy(authenticationManagerProvider));
  }

  public static void injectLinkBeyondSDK(AuthenticationSdkInitializer instance,
      Lazy<LinkBeyondSDK> linkBeyondSDK) {
    // The field holds the Lazy itself, so code reading it must call get() to reach the SDK.
    instance.linkBeyondSDK = linkBeyondSDK;
  }

  public static void injectAuthenticationManager(AuthenticationSdkInitializer instance,
      Lazy<AuthenticationManager> authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}

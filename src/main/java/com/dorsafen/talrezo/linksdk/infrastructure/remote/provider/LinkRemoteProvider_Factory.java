/*
 * Builds LinkRemoteProvider instances for Dagger from five providers: three Strings, a LinkService
 * and a LinkNetworkThrowableMapper. The constructor and create only store these providers. Each
 * get() call asks them for values and passes the values to newInstance, which calls the
 * LinkRemoteProvider constructor. The LinkService is the one dependency not fetched at get() time;
 * it is handed over wrapped as a Lazy.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.provider;

import com.dorsafen.talrezo.linksdk.infrastructure.common.LinkNetworkThrowableMapper;
import com.dorsafen.talrezo.linksdk.infrastructure.remote.api.LinkService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkRemoteProvider_Factory implements Factory<LinkRemoteProvider> {
  private final Provider<String> appIdProvider;

  private final Provider<String> merchantProvider;

  private final Provider<String> languageProvider;

  private final Provider<LinkService> linkServiceProvider;

  private final Provider<LinkNetworkThrowableMapper> linkNetworkThrowableMapperProvider;

  public LinkRemoteProvider_Factory(Provider<String> appIdProvider,
      Provider<String> merchantProvider, Provider<String> languageProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<LinkNetworkThrowableMapper> linkNetworkThrowableMapperProvider) {
    this.appIdProvider = appIdProvider;
    this.merchantProvider = merchantProvider;
    this.languageProvider = languageProvider;
    this.linkServiceProvider = linkServiceProvider;
    this.linkNetworkThrowableMapperProvider = linkNetworkThrowableMapperProvider;
  }

  @Override
  public LinkRemoteProvider get() {
    // The three String providers are told apart only by their position, so this argument order
    // must match the LinkRemoteProvider constructor. DoubleCheck.lazy wraps linkServiceProvider so
    // the LinkService is requested on the first Lazy.get() and that same instance is returned by
    // the Lazy after that.
    return newInstance(appIdProvider.get(), merchantProvider.get(), languageProvider.get(), DoubleCheck.lazy(linkServiceProvider), linkNetworkThrowableMapperProvider.get());
  }

  public static LinkRemoteProvider_Factory create(Provider<String> appIdProvider,
      Provider<String> merchantProvider, Provider<String> languageProvider,
      Provider<LinkService> linkServiceProvider,
      Provider<LinkNetworkThrowableMapper> linkNetworkThrowableMapperProvider) {
    return new LinkRemoteProvider_Factory(appIdProvider, merchantProvider, languageProvider, linkServiceProvider, linkNetworkThrowableMapperProvider);
  }

  public static LinkRemoteProvider newInstance(String appId, String merchant, String language,
      Lazy<LinkService> linkService, LinkNetworkThrowableMapper linkNetworkThrowableMapper) {
    return new LinkRemoteProvider(appId, merchant, language, linkService, linkNetworkThrowableMapper);
  }
}

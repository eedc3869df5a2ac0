/*
 * Builds BannersDatabaseProvider objects from a BannersDao and a BannersMapper taken from two
 * providers when get() runs. newInstance passes the DAO first and the mapper second, matching the
 * constructor's parameter order.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.banners;

import com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners.BannersMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannersDatabaseProvider_Factory implements Factory<BannersDatabaseProvider> {
  private final Provider<BannersDao> bannersDaoProvider;

  private final Provider<BannersMapper> bannersMapperProvider;

  public BannersDatabaseProvider_Factory(Provider<BannersDao> bannersDaoProvider,
      Provider<BannersMapper> bannersMapperProvider) {
    this.bannersDaoProvider = bannersDaoProvider;
    this.bannersMapperProvider = bannersMapperProvider;
  }

  @Override
  public BannersDatabaseProvider get() {
    // Both providers are queried on every call, and a fresh BannersDatabaseProvider is built each
    // time. Nothing is cached in this factory.
    return newInstance(bannersDaoProvider.get(), bannersMapperProvider.get());
  }

  public static BannersDatabaseProvider_Factory create(Provider<BannersDao> bannersDaoProvider,
      Provider<BannersMapper> bannersMapperProvider) {
    return new BannersDatabaseProvider_Factory(bannersDaoProvider, bannersMapperProvider);
  }

  public static BannersDatabaseProvider newInstance(BannersDao bannersDao,
      BannersMapper bannersMapper) {
    return new BannersDatabaseProvider(bannersDao, bannersMapper);
  }
}

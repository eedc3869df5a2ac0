/*
 * Supplies the WebView CookieManager through AppModule.provideCookieManagerInstance, using a
 * single shared factory object obtained from create().
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCookieManagerInstanceFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    // Each get() returns to the module method. The factory keeps no CookieManager of its own.
    return provideCookieManagerInstance();
  }

  public static AppModule_ProvideCookieManagerInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager provideCookieManagerInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCookieManagerInstance());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideCookieManagerInstanceFactory INSTANCE = new AppModule_ProvideCookieManagerInstanceFactory();
  }
}

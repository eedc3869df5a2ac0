/*
 * Hands Dagger a Locale from AppModule.provideLinkBeyondLanguage. It delegates to the module
 * singleton and rejects null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * The Locale type keeps this binding separate from AppBuildConfigModule's String binding with the
 * same method name.
 */
public final class AppModule_ProvideLinkBeyondLanguageFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLinkBeyondLanguage();
  }

  public static AppModule_ProvideLinkBeyondLanguageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLinkBeyondLanguage() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLinkBeyondLanguage());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideLinkBeyondLanguageFactory INSTANCE = new AppModule_ProvideLinkBeyondLanguageFactory();
  }
}

/*
 * Supplies MessFieldApiResponseMapper instances to Dagger. Each get() fetches a TipDateParser from
 * the provider held since construction and passes it to newInstance, which wraps the mapper
 * constructor.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import com.dorsafen.talrezo.tipsdk.TipDateParser;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessFieldApiResponseMapper_Factory implements Factory<MessFieldApiResponseMapper> {
  private final Provider<TipDateParser> tipDateParserProvider;

  public MessFieldApiResponseMapper_Factory(Provider<TipDateParser> tipDateParserProvider) {
    this.tipDateParserProvider = tipDateParserProvider;
  }

  @Override
  public MessFieldApiResponseMapper get() {
    return newInstance(tipDateParserProvider.get());
  }

  public static MessFieldApiResponseMapper_Factory create(
      Provider<TipDateParser> tipDateParserProvider) {
    return new MessFieldApiResponseMapper_Factory(tipDateParserProvider);
  }

  /**
   * Can be used without Dagger, for example in tests, whenever a TipDateParser is at hand.
   */
  public static MessFieldApiResponseMapper newInstance(TipDateParser tipDateParser) {
    return new MessFieldApiResponseMapper(tipDateParser);
  }
}

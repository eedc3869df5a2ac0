/*
 * Builds PinCardUiMapper instances for dependency injection from four providers: an Android
 * Context and three DecimalFormat instances, one each for charger electric power, charger scoring
 * and amounts. create wraps the providers in a factory. get pulls one value from each provider on
 * every call and hands them to newInstance. newInstance calls the mapper's constructor directly,
 * so callers that already hold the four values can skip the providers.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PinCardUiMapper_Factory implements Factory<PinCardUiMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DecimalFormat> chargerElectricPowerDecimalFormatProvider;

  private final Provider<DecimalFormat> chargerScoringDecimalFormatProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public PinCardUiMapper_Factory(
      Provider<Context> contextProvider,
      Provider<DecimalFormat> chargerElectricPowerDecimalFormatProvider,
      Provider<DecimalFormat> chargerScoringDecimalFormatProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.contextProvider = contextProvider;
    this.chargerElectricPowerDecimalFormatProvider = chargerElectricPowerDecimalFormatProvider;
    this.chargerScoringDecimalFormatProvider = chargerScoringDecimalFormatProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  @Override
  public PinCardUiMapper get() {
    // Providers are read left to right in constructor order on every call; because the three
    // DecimalFormat arguments share one type, their position alone keeps the power, scoring and
    // amount formats apart, and swapping two still compiles.
    return newInstance(contextProvider.get(), chargerElectricPowerDecimalFormatProvider.get(), chargerScoringDecimalFormatProvider.get(), amountDecimalFormatProvider.get());
  }

  public static PinCardUiMapper_Factory create(Provider<Context> contextProvider,
      Provider<DecimalFormat> chargerElectricPowerDecimalFormatProvider,
      Provider<DecimalFormat> chargerScoringDecimalFormatProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new PinCardUiMapper_Factory(contextProvider, chargerElectricPowerDecimalFormatProvider, chargerScoringDecimalFormatProvider, amountDecimalFormatProvider);
  }

  public static PinCardUiMapper newInstance(Context context,
      DecimalFormat chargerElectricPowerDecimalFormat, DecimalFormat chargerScoringDecimalFormat,
      DecimalFormat amountDecimalFormat) {
    return new PinCardUiMapper(context, chargerElectricPowerDecimalFormat, chargerScoringDecimalFormat, amountDecimalFormat);
  }
}

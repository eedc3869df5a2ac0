/*
 * Builds InformationItemBuilder instances for dependency injection by taking the amount
 * DecimalFormat from a provider on each get call and passing it to the constructor.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class InformationItemBuilder_Factory implements Factory<InformationItemBuilder> {
  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public InformationItemBuilder_Factory(Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  @Override
  public InformationItemBuilder get() {
    // The format is fetched here, not when the factory is built, so the provider's own scoping
    // decides whether several builders share one DecimalFormat.
    return newInstance(amountDecimalFormatProvider.get());
  }

  public static InformationItemBuilder_Factory create(
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new InformationItemBuilder_Factory(amountDecimalFormatProvider);
  }

  public static InformationItemBuilder newInstance(DecimalFormat amountDecimalFormat) {
    return new InformationItemBuilder(amountDecimalFormat);
  }
}

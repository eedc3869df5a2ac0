/*
 * Holds composable lambdas as fields of a singleton object. Each lambda is built once, when the
 * object is initialised, and the same instance is reused wherever it is passed. The lambdas
 * provide a list spacer, two loader bodies and a preview of the payment methods section.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

object ComposableSingletonsEditPaymentMethodScreenKt {
  /**
   * Lazy-list item body that only adds the standard vertical gap. The LazyItemScope receiver lets
   * it be passed directly as an item's content.
   */
  internal val verticalSpacerItem: @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer07()
  }

  /**
   * Box body that draws a size-64 loader. Where it sits depends on the alignment of the box that
   * hosts it.
   */
  internal val loaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
  }

  /**
   * Same content as loaderLayerContent, but kept as its own field so the two call sites receive
   * separate lambda instances.
   */
  internal val trailingLoaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
  }

  // Sample content for the payment methods list section.
  internal val paymentMethodsListSectionPreview: @Composable () -> Unit = {
    PaymentMethodsListSection(
      PaddingValues(0.dp),
      0.dp,
      "",
      false,
      listOf(
        PaymentMethodModel(
          "111111111",
          PaymentMethodType.DEBIT_CARD,
          "Pagamento automático - Debito Direto",
          null,
          null
        )
      ),
      null,
      { },
      { }
    )
  }
}

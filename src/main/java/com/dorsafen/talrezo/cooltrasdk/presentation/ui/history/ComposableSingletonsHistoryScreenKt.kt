package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.historyitem.HistoryItem
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Composable lambdas of the history screen, held once so they are not recreated on recomposition.
 */
internal object ComposableSingletonsHistoryScreenKt {
  /**
   * Magnifying-glass illustration with a null content description, so accessibility services treat
   * it as decorative.
   */
  internal val emptyStateIllustration: @Composable () -> Unit = { Image(
        painter = painterResource(R.drawable.illustration_magnifying_glass),
        contentDescription = null,
    ) }

  /**
   * BoxScope receiver means this loader can only be placed inside a Box content block.
   */
  internal val loaderContent: @Composable BoxScope.() -> Unit = { Loader(LoaderSize.SIZE_64)}

  internal val historyItemContent: @Composable (ScooterTransactionModel) -> Unit = { item -> HistoryItem(scooterTransaction = item) }

  /**
   * Error icon tinted with the theme's red, read from TalreZoTheme at composition so it follows
   * the active theme.
   */
  internal val errorIcon: @Composable () -> Unit = { Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_error_32),
        contentDescription = null,
        colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.getContentRed300Color()),
    ) }

  /**
   * Same decorative illustration as emptyStateIllustration, held as its own instance.
   */
  internal val filterEmptyStateIllustration: @Composable () -> Unit = { Image(
        painter = painterResource(R.drawable.illustration_magnifying_glass),
        contentDescription = null,
    ) }
}

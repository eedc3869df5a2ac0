/*
 * Holds two composable lambdas as properties of one object, so each is created once and the same
 * instance can be passed to any slot that takes it.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object ComposableSingletonsFeedbackBottomSheetContent {
  val closeIcon: @Composable () -> Unit = @Composable {
    // The accessibility label is read from a string resource, so it follows the app's locale.
    Icon(
      imageVector = TalreZoTheme.icons.close.size24,
      contentDescription = stringResource(R.string.parking_helper_feedback_close),
    )
  }

  /**
   * The BoxScope receiver lets this lambda be passed as the content of a Box.
   */
  val loaderContent: @Composable BoxScope.() -> Unit = @Composable {
    Loader(LoaderSize.SIZE_64)
  }
}

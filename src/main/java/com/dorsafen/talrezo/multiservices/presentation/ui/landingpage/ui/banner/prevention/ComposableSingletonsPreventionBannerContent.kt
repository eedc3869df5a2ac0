/*
 * Four pairs of composable lambdas are held as fields of a single object, so each lambda is
 * created once and reused. Each outer lambda lays out a BoxWithConstraints and passes its paired
 * inner lambda as the content. The inner lambda then calls PreventionBannerContentPreview with the
 * box's maxHeight, so the preview sizes to the height its parent allows.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

public object ComposableSingletonsPreventionBannerContentKt {
  /**
   * maxHeight is the incoming maximum height constraint. It can be Dp.Infinity when the parent
   * leaves height unbounded.
   */
  internal val lambda492318357: @Composable BoxWithConstraintsScope.() -> Unit = {
    PreventionBannerContentPreview(
      height = maxHeight,
    )
  }

  internal val lambda1935744811: @Composable () -> Unit = {
    BoxWithConstraints(
      content = ComposableSingletonsPreventionBannerContentKt.lambda492318357,
    )
  }

  internal val lambda190109873: @Composable BoxWithConstraintsScope.() -> Unit = {
    PreventionBannerContentPreview(
      height = maxHeight,
    )
  }

  internal val lambda1633536327: @Composable () -> Unit = {
    BoxWithConstraints(
      content = ComposableSingletonsPreventionBannerContentKt.lambda190109873,
    )
  }

  internal val lambda711994802: @Composable BoxWithConstraintsScope.() -> Unit = {
    PreventionBannerContentPreview(
      height = maxHeight,
    )
  }

  internal val lambda_2139546040: @Composable () -> Unit = {
    BoxWithConstraints(
      content = ComposableSingletonsPreventionBannerContentKt.lambda711994802,
    )
  }

  internal val lambda686724618: @Composable BoxWithConstraintsScope.() -> Unit = {
    PreventionBannerContentPreview(
      height = maxHeight,
    )
  }

  /**
   * The inner lambda is read from the field each time this runs, so its declaration order does not
   * matter.
   */
  internal val lambda2130151072: @Composable () -> Unit = {
    BoxWithConstraints(
      content = ComposableSingletonsPreventionBannerContentKt.lambda686724618,
    )
  }
}

/*
 * Holds fixed composable lambdas that render ElectricActiveServiceBannerContent with sample
 * values. Each outer preview lambda draws a BoxWithConstraints and passes the matching content
 * lambda as its content, so the banner is laid out inside measured constraints. The four content
 * lambdas pass the same arguments: the theme's spacingLevel06 as both top and bottom padding, a
 * CHARGE_SLOW type, fixed title, address and status text, and a terminate callback that does
 * nothing. Each lambda is built once, when the object is initialized.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.electric

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

object ComposableSingletonsElectricActiveServiceBannerContentKt {
  /**
   * This lambda names fourthPreviewContent, which is declared further down. That is fine because
   * the name is only read when the lambda runs, after the object has finished initializing.
   */
  internal val fourthPreview: @Composable () -> Unit = {
        BoxWithConstraints(
            content = ComposableSingletonsElectricActiveServiceBannerContentKt.fourthPreviewContent
        )
    }
  internal val firstPreview: @Composable () -> Unit = {
        BoxWithConstraints(
            content = ComposableSingletonsElectricActiveServiceBannerContentKt.firstPreviewContent
        )
    }
  internal val thirdPreview: @Composable () -> Unit = {
        BoxWithConstraints(
            content = ComposableSingletonsElectricActiveServiceBannerContentKt.thirdPreviewContent
        )
    }
  internal val secondPreview: @Composable () -> Unit = {
        BoxWithConstraints(
            content = ComposableSingletonsElectricActiveServiceBannerContentKt.secondPreviewContent
        )
    }
  /**
   * The banner height is the box's maxHeight. For example, a 200.dp bound gives a 200.dp banner,
   * while a parent with no height bound gives Dp.Infinity.
   */
  internal val firstPreviewContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        ElectricActiveServiceBannerContent(
            height = maxHeight,
            topPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            title = "00:49:12",
            type = TypeEnum.CHARGE_SLOW,
            address = "Praça Luís de Camões",
            status = "A carregar",
            onTerminateCharging = {  }
            )
    }
  /**
   * This lambda takes the same arguments as firstPreviewContent, so secondPreview renders the same
   * banner.
   */
  internal val secondPreviewContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        ElectricActiveServiceBannerContent(
            height = maxHeight,
            topPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            title = "00:49:12",
            type = TypeEnum.CHARGE_SLOW,
            address = "Praça Luís de Camões",
            status = "A carregar",
            onTerminateCharging = {  }
            )
    }
  /**
   * Its arguments match the other content lambdas.
   */
  internal val thirdPreviewContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        ElectricActiveServiceBannerContent(
            height = maxHeight,
            topPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            title = "00:49:12",
            type = TypeEnum.CHARGE_SLOW,
            address = "Praça Luís de Camões",
            status = "A carregar",
            onTerminateCharging = {  }
            )
    }
  /**
   * Runs inside fourthPreview's BoxWithConstraints scope, which is what provides maxHeight.
   */
  internal val fourthPreviewContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        ElectricActiveServiceBannerContent(
            height = maxHeight,
            topPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06,
            title = "00:49:12",
            type = TypeEnum.CHARGE_SLOW,
            address = "Praça Luís de Camões",
            status = "A carregar",
            onTerminateCharging = {  }
            )
    }
}

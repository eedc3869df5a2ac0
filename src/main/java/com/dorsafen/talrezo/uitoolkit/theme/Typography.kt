/*
 * Defines the app's Material 3 text styles on the Noto Sans family: a Typography value built from
 * Material's defaults with the display, headline and title slots replaced, plus extension
 * properties on Typography that add more named styles. Every explicit style uses the two shared
 * settings declared first, so text is centered in its line height and font padding is off. The
 * extensions form a chain: semibold and medium bases fix size, spacing and line height, and the
 * medium, regular and body variants copy a base and change only weight or line height. Each getter
 * builds a new TextStyle on every read, and any attribute it does not set comes from the receiver
 * slot it copies.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Center splits any extra line height evenly above and below the glyphs, and Trim.None keeps that
 * space on the first and last lines too, so every line of a style takes its full lineHeight.
 */
private val defaultLineHeightStyle =
    LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    )

/**
 * Turning off includeFontPadding drops Android's extra top and bottom font padding, so lineHeight
 * alone sets the vertical spacing.
 */
private val defaultPlatformTextStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * run makes Material's default Typography() the receiver, so the slots read on the right of copy,
 * and the extension properties used for the body and label slots, are evaluated against that
 * default instance and not against this value.
 */
val Typography = Typography().run {
    copy(
        displayLarge = displayLarge.copy(
            fontSize = 72.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 86.4.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        displayMedium = displayMedium.copy(
            fontSize = 64.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 76.8.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        displaySmall = displaySmall.copy(
            fontSize = 56.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 67.2.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        headlineLarge = headlineLarge.copy(
            fontSize = 48.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 60.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        headlineMedium = headlineMedium.copy(
            fontSize = 40.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 50.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        headlineSmall = headlineSmall.copy(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 40.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        titleLarge = titleLarge.copy(
            fontSize = 30.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 37.5.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        titleMedium = titleMedium.copy(
            fontSize = 26.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 32.5.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        titleSmall = titleSmall.copy(
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 28.6.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        ),
        bodyLarge = textMediumL.copy(),
        bodyMedium = textMediumM.copy(),
        bodySmall = textMediumS.copy(),
        labelLarge = componentLabelMediumL.copy(),
        labelMedium = componentLabelMediumM.copy(),
        labelSmall = componentLabelMediumS.copy()
    )
}

/**
 * Extends the display scale above displayLarge at the same 1.2 ratio: 80sp gives 96sp. Attributes
 * not listed, such as color, come from the receiver's displayLarge.
 */
val Typography.displayExtraLarge: TextStyle
    get() {
        return displayLarge.copy(
            fontSize = 80.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 96.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * 34sp at the 1.25 title ratio gives 42.5sp. Unlisted attributes come from the receiver's
 * displayLarge, not from a title slot.
 */
val Typography.titleExtraLarge: TextStyle
    get() {
        return displayLarge.copy(
            fontSize = 34.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 42.5.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * 18sp with a 1.4 ratio gives 25.2sp, with lighter -0.2sp tracking than the larger titles.
 */
val Typography.titleExtraSmall: TextStyle
    get() {
        return displayLarge.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 25.2.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * The semibold text bases set the numbers every text weight inherits: XL is 20/28 and L is 18/25
 * with negative tracking, and M, S and XS use a 1.5 ratio with zero tracking (16/24, 14/21,
 * 12/18).
 */
val Typography.textSemiBoldXL: TextStyle
    get() {
        return titleLarge.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.4).sp,
            lineHeight = 28.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.textSemiBoldL: TextStyle
    get() {
        return titleLarge.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = (-0.2).sp,
            lineHeight = 25.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.textSemiBoldM: TextStyle
    get() {
        return titleMedium.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.textSemiBoldS: TextStyle
    get() {
        return titleMedium.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 21.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.textSemiBoldXS: TextStyle
    get() {
        return titleMedium.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 18.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * Medium text styles change only the weight of the matching semibold base, so a size or
 * line-height change made there carries through to all three weights.
 */
val Typography.textMediumXL: TextStyle
    get() {
        return textSemiBoldXL.copy(fontWeight = FontWeight.Medium)
    }

val Typography.textMediumL: TextStyle
    get() {
        return textSemiBoldL.copy(fontWeight = FontWeight.Medium)
    }

val Typography.textMediumM: TextStyle
    get() {
        return textSemiBoldM.copy(fontWeight = FontWeight.Medium)
    }

val Typography.textMediumS: TextStyle
    get() {
        return textSemiBoldS.copy(fontWeight = FontWeight.Medium)
    }

val Typography.textMediumXS: TextStyle
    get() {
        return textSemiBoldXS.copy(fontWeight = FontWeight.Medium)
    }

/**
 * Regular text styles copy the same semibold bases with FontWeight.Normal, so they follow any
 * change made to those bases.
 */
val Typography.textRegularXL: TextStyle
    get() {
        return textSemiBoldXL.copy(fontWeight = FontWeight.Normal)
    }

val Typography.textRegularL: TextStyle
    get() {
        return textSemiBoldL.copy(fontWeight = FontWeight.Normal)
    }

val Typography.textRegularM: TextStyle
    get() {
        return textSemiBoldM.copy(fontWeight = FontWeight.Normal)
    }

val Typography.textRegularS: TextStyle
    get() {
        return textSemiBoldS.copy(fontWeight = FontWeight.Normal)
    }

val Typography.textRegularXS: TextStyle
    get() {
        return textSemiBoldXS.copy(fontWeight = FontWeight.Normal)
    }

/**
 * Component labels set line height equal to font size (18/18 down to 10/10), so lines get no
 * leading beyond the font size, and the shared Center style splits any overflow evenly above and
 * below. Each label copies the receiver's labelLarge.
 */
val Typography.componentLabelMediumL: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 18.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.componentLabelMediumM: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 16.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.componentLabelMediumS: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 14.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.componentLabelMediumXS: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 12.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

val Typography.componentLabelMediumXXS: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 10.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * Regular labels copy the medium label of the same size and change only the weight.
 */
val Typography.componentLabelRegularL: TextStyle
    get() {
        return componentLabelMediumL.copy(fontWeight = FontWeight.Normal)
    }

val Typography.componentLabelRegularM: TextStyle
    get() {
        return componentLabelMediumM.copy(fontWeight = FontWeight.Normal)
    }

val Typography.componentLabelRegularS: TextStyle
    get() {
        return componentLabelMediumS.copy(fontWeight = FontWeight.Normal)
    }

val Typography.componentLabelRegularXS: TextStyle
    get() {
        return componentLabelMediumXS.copy(fontWeight = FontWeight.Normal)
    }

val Typography.componentLabelRegularXXS: TextStyle
    get() {
        return componentLabelMediumXXS.copy(fontWeight = FontWeight.Normal)
    }

/**
 * Uses the same size, weight and line height as textSemiBoldXL (20/28 SemiBold) but with zero
 * tracking, and takes its unlisted attributes from labelLarge.
 */
val Typography.headingMobileH5: TextStyle
    get() {
        return labelLarge.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = notoSansFontFamily,
            letterSpacing = 0.sp,
            lineHeight = 28.sp,
            platformStyle = defaultPlatformTextStyle,
            lineHeightStyle = defaultLineHeightStyle
        )
    }

/**
 * Sets no size, spacing or family itself: on the Typography value above this is 22sp with a 28.6sp
 * line height in SemiBold, but on any other receiver it follows that receiver's titleSmall
 * entirely.
 */
val Typography.headerSemiBoldS: TextStyle
    get() = titleSmall.copy(fontWeight = FontWeight.SemiBold)

/**
 * Reopens the tight label line height to 1.5 times the size: the 14sp regular label goes from 14sp
 * to 21sp, matching textRegularS in size, weight, spacing and line height.
 */
val Typography.bodySRegular: TextStyle
    get() {
        return componentLabelRegularS.copy(lineHeight = 21.sp)
    }

/**
 * The 16sp regular label gets a 24sp line height (1.5 times), matching textRegularM in those
 * values.
 */
val Typography.bodyMRegular: TextStyle
    get() {
        return componentLabelRegularM.copy(lineHeight = 24.sp)
    }

/**
 * The 12sp regular label gets an 18sp line height (1.5 times), matching textRegularXS in those
 * values.
 */
val Typography.bodyXSRegular: TextStyle
    get() {
        return componentLabelRegularXS.copy(lineHeight = 18.sp)
    }

/*
 * Draws the two kinds of marketing banner on the landing page: a text banner and an image banner.
 * The text banner stacks a themed header, an optional price, an optional subtitle and a full-width
 * button that fires a plain callback. The image banner layers a decoded image, a translucent dark
 * band and an S-curve in a ConstraintLayout. Its title and description sit above an optional
 * button, which passes its shown label back to the caller. Banner height picks the image banner's
 * button size, and the final private composables render the image banner at four fixed heights in
 * the theme.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.darkBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isLargeHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldL
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalWeight

/**
 * Lays out a text-only banner in one column. Header, price and subtitle appear in that order under
 * topPadding, and the button sits last. A null price or subtitle leaves out that block and its own
 * spacer or divider, so nothing stays behind as empty space.
 */
@Composable
fun MarketingTextBannerContent(
    theme: MarketingBannerTheme,
    contentPadding: PaddingValues,
    topPadding: Dp,
    headerTitle: String,
    subtitle: String? = null,
    price: MarketingBannerPrice? = null,
    buttonText: String,
    onButtonAction: () -> Unit
) {
    // The theme's modifier comes before the size and padding, so anything it adds wraps the whole
    // padded area and not just the inner content.
    Box(
        modifier = theme.backgroundModifier
            .fillMaxSize()
            .padding(contentPadding)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(top = topPadding)
            ) {
                // The header theme is copied with the banner's colours, and iconColor is used for
                // both the icon background and its tint.
                Header(
                    title = headerTitle,
                    theme = theme.headerTheme.copy(
                        iconBackgroundColor = theme.iconColor,
                        textColor = theme.textColor,
                        iconTintColor = theme.iconColor
                    )
                )
            }

            // The price block comes with its own VerticalSpacer07 above it, so dropping the price
            // also removes that gap.
            price?.let {
                VerticalSpacer07()
                MarketingPriceContent(price, theme.textColor)
            }

            subtitle?.let {
                // The divider is a short fixed-width rule of spacingLevel05, spacingLevel01 thick,
                // with vertical padding of spacingLevel03 that keeps it off the price and the
                // subtitle.
                HorizontalDivider(
                    modifier = Modifier
                        .width(TalreZoTheme.spacingDimensions.spacingLevel05)
                        .padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
                    thickness = TalreZoTheme.spacingDimensions.spacingLevel01,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )

                Text(
                    text = subtitle,
                    style = TalreZoTheme.typography.textRegularS,
                    color = theme.textColor
                )
            }

            VerticalWeight()

            // The button gets spacingLevel06 above it and the default padding below it, and it
            // always uses the medium filled style here, unlike the image banner.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        bottom = TalreZoTheme.paddingDimensions.default
                    ),
                text = buttonText,
                theme = ButtonTheme.filledM,
                onClick = onButtonAction
            )
        }
    }
}

/**
 * Shows an optional "starting from" label over a single line that joins the price value and its
 * unit.
 */
@Composable
private fun MarketingPriceContent(
    price: MarketingBannerPrice,
    color: Color
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (price.showFromLabel) {
            Text(
                text = stringResource(R.string.starting_from),
                style = TalreZoTheme.typography.textSemiBoldS,
                color = color
            )
        }

        // Value and unit go into one annotated string, each in its own span style, with no
        // separator between them. For example, value "19" and unit "/mo" render as "19/mo", with
        // the "19" in displayMedium and "/mo" in textSemiBoldL.
        val text = buildAnnotatedString {
            withStyle(
                style =
                TalreZoTheme.typography.displayMedium.toSpanStyle()
            ) {
                append(price.value)
            }
            withStyle(
                style =
                TalreZoTheme.typography.textSemiBoldL.toSpanStyle()
            ) {
                append(price.unit)
            }
        }

        Text(
            text = text,
            color = color
        )
    }
}

/**
 * Lays out an image banner inside a box pushed down by backgroundImageHeight. Children are drawn
 * in declaration order, so the image sits at the bottom, then the dark band and the curve, then
 * the button, with the text on top. Without onButtonAction there is no button, and the text block
 * anchors to the bottom padding.
 */
@Composable
fun MarketingImageBannerContent(
    height: Dp,
    backgroundImageHeight: Dp,
    bottomPadding: Dp,
    image: String?,
    titleText: String? = null,
    descriptionText: String? = null,
    buttonText: String? = null,
    onButtonAction: ((String) -> Unit)? = null
) {
    val theme = MarketingBannerTheme.image

    // Use default button style in case of any device with specific height out of the expected
    var buttonTheme = ButtonTheme.filledM

    // The dark band takes half of the height left after the top offset. For example, a height of
    // 812dp with a backgroundImageHeight of 40dp gives (812 − 40) / 2 = 386dp. A
    // backgroundImageHeight larger than height makes this value negative.
    val gradientHeight = (height - backgroundImageHeight) / 2

    // The checks run in order and the first match wins. Only a very small height switches to
    // filledS, and every other branch, or no match at all, keeps filledM.
    if (height.isVerySmallHeightResolution()) buttonTheme = ButtonTheme.filledS
    else if (height.isSmallHeightResolution()) buttonTheme = ButtonTheme.filledM
    else if (height.isMediumHeightResolutionResolution()) buttonTheme = ButtonTheme.filledM
    else if (height.isLargeHeightResolution()) buttonTheme = ButtonTheme.filledM

    Box(
        modifier = Modifier
            .padding(top = backgroundImageHeight)
            .fillMaxSize()
    ) {
        ConstraintLayout(
            modifier = theme.backgroundModifier.fillMaxSize()
        ) {
            // All five references are created on every pass, but icon and button are only
            // constrained when their branches run. The text block reads button only when
            // onButtonAction is present.
            val (gradient, icon, text, button, curve) = createRefs()

            // Read here into a local value so the constrainAs block below can use the spacing as a
            // margin.
            val spacingLevel07 = TalreZoTheme.spacingDimensions.spacingLevel07

            // The image fills the space from the top of the layout down to the top of the curve.
            // ContentScale.Fit keeps its aspect ratio inside that area.
            image?.let { encodedImage ->
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(icon) {
                            top.linkTo(parent.top)
                            bottom.linkTo(curve.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    // The image arrives as a Base64 encoded bitmap
                    bitmap = run {
                        // A string that is not Base64 of a format BitmapFactory can decode gives
                        // an empty bitmap. The decode runs inside the composition, so it repeats
                        // on every recomposition of this branch.
                        val decodedBytes = runCatching { Base64.decode(encodedImage, Base64.DEFAULT) }
                            .getOrDefault(ByteArray(0))
                        // BitmapFactory returns null for bytes it cannot read, and the elvis
                        // operator below then puts a 1×1 ImageBitmap in its place.
                        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                    }?.asImageBitmap() ?: ImageBitmap(1, 1),
                    contentDescription = "banner image description",
                    contentScale = ContentScale.Fit
                )
            }

            // The dark band is pinned to the bottom at 80% opacity and drawn over the image's
            // lower part, so the text placed there stands out against it.
            Box(
                modifier = Modifier
                    .alpha(0.8f)
                    .height(gradientHeight)
                    .fillMaxWidth()
                    .darkBackground()
                    .constrainAs(gradient) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            // The curve is pinned to the bottom, and its top edge sets the lower limit for the
            // image.
            SCurveLayout(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(curve) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                SCurveShapeMode.BottomStart
            )

            // With no button text, the label falls back to the know_more string resource. The
            // callback receives that same label, so the caller learns which text was shown.
            onButtonAction?.let { onAction ->
                val label = buttonText ?: stringResource(R.string.know_more)

                // The padding comes before constrainAs, so bottomPadding lifts the visible button
                // off the bottom edge. The text block is then placed against the padded button's
                // top.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                            end = TalreZoTheme.paddingDimensions.default,
                            bottom = bottomPadding
                        )
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = label,
                    theme = buttonTheme,
                    onClick = { onAction(label) }
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(text) {
                        // The text block hangs above the button with a spacingLevel07 gap, or above
                        // the bottom padding when there is no button, so its height grows upward.
                        if (onButtonAction != null) bottom.linkTo(button.top, margin = spacingLevel07)
                        else bottom.linkTo(parent.bottom, margin = bottomPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                // The title and description are each optional, and the spacer before the
                // description only appears when there is a description.
                titleText?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = TalreZoTheme.colorScheme.surfaceTint,
                        style = TalreZoTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                }

                descriptionText?.let {
                    VerticalSpacer02()

                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = TalreZoTheme.colorScheme.surfaceTint,
                        style = TalreZoTheme.typography.textRegularS,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Builds a sample image banner at the given height, using spacingLevel06 for both the top offset
 * and the bottom padding and an empty button action.
 */
@Composable
internal fun MarketingImageBannerContentPreview(height: Dp) {
    val backgroundImageHeight = TalreZoTheme.spacingDimensions.spacingLevel06
    val bottomPadding = TalreZoTheme.spacingDimensions.spacingLevel06

    MarketingImageBannerContent(
        height = height,
        backgroundImageHeight = backgroundImageHeight,
        bottomPadding = bottomPadding,
        image = "https://assets.example/uploads/logo.png",
        buttonText = "Saber mais",
        onButtonAction = { }
    )
}

/**
 * Renders the sample banner at 926dp inside TalreZoTheme, so the theme values the banner reads are
 * available.
 */
@Composable
private fun MarketingImageBannerContent926() {
    TalreZoTheme {
        MarketingImageBannerContentPreview(926.dp)
    }
}

/**
 * Renders the sample banner at 812dp inside TalreZoTheme.
 */
@Composable
private fun MarketingImageBannerContent812() {
    TalreZoTheme {
        MarketingImageBannerContentPreview(812.dp)
    }
}

/**
 * Renders the sample banner at 736dp inside TalreZoTheme.
 */
@Composable
private fun MarketingImageBannerContent736() {
    TalreZoTheme {
        MarketingImageBannerContentPreview(736.dp)
    }
}

/**
 * Renders the sample banner at 640dp, the smallest of the four heights, inside TalreZoTheme.
 */
@Composable
private fun MarketingImageBannerContent640() {
    TalreZoTheme {
        MarketingImageBannerContentPreview(640.dp)
    }
}

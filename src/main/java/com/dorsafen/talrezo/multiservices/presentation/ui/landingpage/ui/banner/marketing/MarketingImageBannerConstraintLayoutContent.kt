/*
 * Draws a marketing banner as a ConstraintLayout whose children are stacked from the bottom edge.
 * Stacked in drawing order, they are an optional Base64-decoded image, an 80% opaque dark strip,
 * an S-curve shape, an optional full-width button, and a centred title and description column. The
 * image, strip, curve and button are pinned to the parent's bottom. The text column floats a fixed
 * spacing above the button's top. The button appears only when a click callback is supplied, and
 * that callback receives the label the button actually shows.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.darkBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02

/**
 * A null image skips the picture, a null onButtonAction hides the button, and a null title or
 * description drops that line of text.
 */
@Composable
internal fun MarketingImageBannerConstraintLayoutContent(
    image: String?,
    gradientHeight: Dp,
    onButtonAction: ((String?) -> Unit)?,
    buttonText: String?,
    buttonTheme: ButtonTheme,
    bottomPadding: Dp,
    titleText: String?,
    descriptionText: String?,
) {
    ConstraintLayout {
        // The five refs are used under the names given here, and only margin_content and
        // margin_button are referenced by other children's constraints.
        val (margin_contentBg, margin_image, margin_bar, margin_button, margin_content) = createRefs()

        // Used further down as the gap between the bottom of the text column and the top of the
        // button.
        val floatMargin01 = TalreZoTheme.spacingDimensions.spacingLevel07
        if (image != null) {
            Image(
                // The banner image arrives Base64-encoded
                bitmap = run {
                    // With Base64.DEFAULT flags, the string is turned into raw bytes, and
                    // BitmapFactory then builds a bitmap from the whole array, from offset 0 to
                    // its full length.
                    val decodedString = Base64.decode(image, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(
                        decodedString,
                        0,
                        decodedString.size
                    )
                }.asImageBitmap(),
                contentDescription = "banner image description",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(margin_image) {
                        // The top is tied to the parent and the bottom to the S-curve's bottom,
                        // which is itself on the parent's bottom, so the image sits between the
                        // layout's top and bottom edges.
                        top.linkTo(parent.top)
                        bottom.linkTo(margin_content.bottom)
                    },
                contentScale = ContentScale.Fit,
            )
        }

        // Declared after the image, so it draws over the image's lower part. It is a dark band of
        // gradientHeight at 0.8 alpha.
        Box(
            modifier = Modifier
                .alpha(0.8f)
                .height(gradientHeight)
                .fillMaxWidth()
                .darkBackground()
                .constrainAs(margin_contentBg) {
                    bottom.linkTo(parent.bottom)
                }
        )

        SCurveLayout(
            mode = SCurveShapeMode.BottomStart,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(margin_content) {
                    bottom.linkTo(parent.bottom)
                },
        )

        // When buttonText is null, the localized know_more string is used for both the label and
        // the callback argument, so the callback never receives null.
        onButtonAction?.let { onAction ->
            val kmText = buttonText
                ?: stringResource(R.string.know_more)
            CustomButton(
                onClick = {
                    onAction(kmText)
                },
                text = kmText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = bottomPadding
                    )
                    .constrainAs(margin_button) {
                        // Anchored to the parent bottom, with bottomPadding inside the modifier
                        // raising the visible button above that edge.
                        bottom.linkTo(parent.bottom)
                    },
                theme = buttonTheme,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(margin_bar) {
                    // The column's bottom is placed floatMargin01 above the button's top, so the
                    // text stacks upward from there.
                    bottom.linkTo(margin_button.top, margin = floatMargin01)
                },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            titleText?.let { titleText ->
                Text(
                    text = titleText,
                    style = TalreZoTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth(),
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    textAlign = TextAlign.Center,
                )
            }

            // The spacer comes only with the description, so it separates the description from the
            // title, or from the column top when there is no title.
            descriptionText?.let { descriptionText ->
                VerticalSpacer02()
                Text(
                    text = descriptionText,
                    style = TalreZoTheme.typography.textRegularS,
                    modifier = Modifier.fillMaxWidth(),
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

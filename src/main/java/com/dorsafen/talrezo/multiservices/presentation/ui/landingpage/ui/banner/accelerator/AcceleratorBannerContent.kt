/*
 * Draws a landing-page banner. The colour theme comes from the service type, and the header, title
 * and description styles and the gap between suggestion rows come from the available height. A
 * bottom-anchored background image sits under a column holding a header, an optional description
 * and the suggestion rows. AcceleratorBannerContent resolves the theme and spacing and lays out
 * the frame. The private SuggestionContent turns each triple into a SuggestionItem and passes a
 * clicked row's coordinates to the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isLargeHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.component.SuggestionItem
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

@Composable
fun AcceleratorBannerContent(
    height: Dp,
    topSpacing: Dp,
    bottomSpacing: Dp,
    title: String,
    description: String,
    suggestionItems: List<Triple<CoordinatesModel?, String, String>>,
    serviceType: DigitalServiceType,
    onSuggestionClick: (CoordinatesModel) -> Unit
) {
    // ELECTRIC gets the electric theme and every other service type gets the parking theme; it is
    // a var because the height branches below replace it with modified copies.
    var theme = when(serviceType) {
        DigitalServiceType.ELECTRIC -> AcceleratorBannerTheme.electric
        else -> AcceleratorBannerTheme.parking
    }
    // Spacing lives in remembered state and is reassigned on each composition; if no height branch
    // matches, it keeps the value from the previous composition, which is 0.dp the first time.
    var spacing = remember {
        mutableStateOf(0.dp)
    }

    when {
        // Branches are checked in order, so if a height satisfied more than one predicate, the
        // earlier, more compact branch would apply.
        isVerySmallHeightResolution(height) -> {
            // The very small layout uses the small header theme with semibold S item titles and
            // regular XS descriptions.
            theme = theme.copy(
                headerTheme = HeaderTheme.vvOutlinedS,
                itemTitleStyle = TalreZoTheme.typography.textSemiBoldS,
                descriptionStyle = TalreZoTheme.typography.textRegularXS
            )
            spacing.value = TalreZoTheme.spacingDimensions.spacingLevel03
        }
        // The small layout uses the same header as very small, with fonts one step larger:
        // semibold M titles and regular S descriptions.
        isSmallHeightResolution(height) -> {
            theme = theme.copy(
                headerTheme = HeaderTheme.vvOutlinedS,
                itemTitleStyle = TalreZoTheme.typography.textSemiBoldM,
                descriptionStyle = TalreZoTheme.typography.textRegularS
            )
            spacing.value = TalreZoTheme.spacingDimensions.spacingLevel03
        }
        // Medium and large heights keep the base theme's styles unchanged; only the row spacing
        // changes, to the default padding.
        isMediumHeightResolutionResolution(height) ||
                isLargeHeightResolution(height) -> {
            spacing.value = TalreZoTheme.paddingDimensions.default
        }
    }

    // The image is declared before the column, so the column is drawn on top of it.
    Box(
        modifier = theme.backgroundModifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is decorative, so its null contentDescription keeps accessibility services
        // from announcing it; FillBounds stretches it to the full width at the bottom edge.
        Image(
            painter = painterResource(R.drawable.accelerator_banner_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(height = topSpacing)
            // The icon border, text and icon tint are recoloured to the banner's content colour
            // and the icon background is cleared, so the header matches the banner.
            val headerTheme = theme.headerTheme.copy(
                iconBorderColor = theme.contentColor,
                iconBackgroundColor = Color.Unspecified,
                textColor = theme.contentColor,
                iconTintColor = theme.contentColor
            )
            Header(
                title = title,
                theme = headerTheme
            )
            // An empty description drops both the text and its spacer, so the header runs straight
            // into VerticalSpacer05.
            if(description.isNotEmpty()) {
                VerticalSpacer08()
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = theme.contentColor,
                    textAlign = TextAlign.Center,
                    style = theme.descriptionStyle
                )
            }
            VerticalSpacer05()
            SuggestionContent(theme, spacing.value, suggestionItems, onSuggestionClick)
            VerticalSpacer(height = bottomSpacing)
        }
    }

}

@Composable
private fun SuggestionContent(
    theme: AcceleratorBannerTheme,
    spacing: Dp,
    suggestionItems: List<Triple<CoordinatesModel?, String, String>>,
    onSuggestionClick: (CoordinatesModel) -> Unit
) {
    // spacedBy adds gaps only between rows, not before the first or after the last; for example,
    // three rows with 8.dp spacing get two gaps totalling 16.dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows appear in list order, and an empty list leaves an empty column between the two
        // spacers.
        suggestionItems.forEach {
            // Each triple unpacks as coordinates, title and description, in that order.
            val (model, title, description) = it
            SuggestionItem(
                modifier = Modifier.fillMaxWidth(),
                theme = theme,
                title = title,
                description = description,
                onSuggestionClick = {
                    model?.let {
                        // A row with null coordinates still renders, but its clicks are dropped,
                        // because the caller's callback only accepts a non-null CoordinatesModel.
                        onSuggestionClick(model)
                    }
                }
            )
        }
    }
}

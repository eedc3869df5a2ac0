/*
 * Builds the Compose bodies for a map feature's bottom sheet: a full detail view and a shorter
 * peek view with route and trip buttons. FeatureDetailContent stacks optional sections (address,
 * opening hours, footnote, numbered topics and an appointment button), and each appears only when
 * its inputs are non-null. FeatureDetailPeekContent shows a title, an optional HTML description
 * and a plain detail line above two action buttons. Both pass HTML strings to HtmlText, which
 * hosts a classic TextView that shows the text after HtmlCompat parses it. Neither view keeps
 * state beyond the remembered scroll position, so each render follows from its parameters alone.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.NumberedTopics
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme.NumberedTopicsTheme
import com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * Every parameter has a default, so callers pass only the sections they have. bottomSpacing is
 * used only in the appointment button's padding, so it has no effect when onRequestAppointment is
 * null.
 */
@Composable
internal fun FeatureDetailContent(
    address: String? = null,
    openingHours: String? = null,
    topicsTitle: String? = null,
    topics: List<InformationItemModel>? = null,
    footnote: String? = null,
    bottomSpacing: Dp = 0.dp,
    onRequestAppointment: (() -> Unit)? = null
) {
    // The whole stack scrolls as one, so a long topic list pushes the appointment button further
    // down instead of being squeezed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This bordered header column is always composed, even when address, openingHours and
        // footnote are all null, so its padding and bottom border still show as an empty band.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The address theme's own padding is zeroed so the text lines up with the padding this
            // column already applies.
            address?.let {
                InformationAddress(
                    address = it,
                    theme = InformationAddressTheme.sizeM.copy(
                        addressStyle = TalreZoTheme.typography.textRegularS,
                        addressColor = TalreZoTheme.colorScheme.secondaryDark300,
                        contentPadding = PaddingValues(0.dp)
                    )
                )
            }

            // The spacer sits before the row rather than after the address, so it also appears
            // when address is null and adds to the column's top padding.
            openingHours?.let {
                VerticalSpacer06()
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The clock icon is decorative for accessibility, because the hours text
                    // beside it carries the meaning.
                    Icon(
                        imageVector = TalreZoTheme.icons.clock.size24,
                        contentDescription = null
                    )

                    HorizontalSpacer03()

                    // Opening hours go through HtmlText, so markup in the string such as line
                    // breaks is rendered rather than shown as text.
                    HtmlText(it)
                }
            }

            // In this header the footnote is parsed as HTML, as the opening hours are.
            footnote?.let {
                VerticalSpacer06()
                HtmlText(footnote)
            }
        }

        // Both values are required. A title with a null list, or a list with a null title, hides
        // the whole section, including its copy of the footnote.
        if (topicsTitle != null && topics != null) {
            Column(
                modifier = Modifier.padding(
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // mapNotNull drops items whose text is null. For example, three items with one
                // null text give two entries.
                NumberedTopics(
                    title = topicsTitle,
                    topics = topics.mapNotNull { it.text },
                    theme = NumberedTopicsTheme.default.copy(
                        titleTextStyle = TalreZoTheme.typography.bodyMedium
                    )
                )
                // Here the footnote is a plain Text, indented and in a smaller, lighter style than
                // the HTML copy in the header.
                footnote?.let {
                    VerticalSpacer03()
                    Text(
                        text = footnote,
                        modifier = Modifier.padding(
                            start = TalreZoTheme.spacingDimensions.spacingLevel06
                        ),
                        color = TalreZoTheme.colorScheme.secondaryDark100,
                        style = TalreZoTheme.typography.textRegularXS
                    )
                }
            }
        }

        // The button is shown only when a callback is given. Its bottom padding is the theme
        // default plus bottomSpacing. For example, a 16.dp default with 24.dp of bottomSpacing
        // leaves 40.dp below the button.
        if (onRequestAppointment != null) {
            VerticalSpacer08()

            CustomButton(
                onClick = onRequestAppointment,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default
                    )
                    .padding(
                        bottom = TalreZoTheme.paddingDimensions.default + bottomSpacing
                    ),
                text = stringResource(R.string.request_an_appointment),
                theme = ButtonTheme.filledM
            )
        }
    }
}

/**
 * description has no default, so every caller must state it explicitly, even when it passes null,
 * while detail may be omitted.
 */
@Composable
internal fun FeatureDetailPeekContent(
    title: String,
    description: String?,
    detail: String? = null,
    onShowRoute: () -> Unit,
    onStartTrip: () -> Unit,
    extraSpacing: Dp = 0.dp
) {
    // extraSpacing only grows the bottom padding: spacingLevel02 plus extraSpacing. The horizontal
    // padding stays at the theme default.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            )
            .padding(
                bottom = TalreZoTheme.spacingDimensions.spacingLevel02 + extraSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        // The description is rendered as HTML, while detail below it is plain text in the theme's
        // regular style.
        description?.let {
            VerticalSpacer04()
            HtmlText(it)
        }

        detail?.let {
            VerticalSpacer03()
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark300,
                style = TalreZoTheme.typography.textRegularS
            )
        }

        VerticalSpacer05()

        // SpaceBetween pins the route button to the start edge and the trip button to the end
        // edge, whatever the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            CustomButton(
                onClick = onShowRoute,
                text = stringResource(R.string.see_route),
                startIcon = TalreZoTheme.icons.route.size20,
                theme = ButtonTheme.noBackgroundPrimaryM
            )
            CustomButton(
                onClick = onStartTrip,
                text = stringResource(R.string.start_trip),
                theme = ButtonTheme.outlinedM
            )
        }
    }
}

// Renders HTML content through a classic TextView, as Compose Text has no HTML support here.
@Composable
fun HtmlText(text: String) {
    // The TextView is configured inside the factory, which runs when the view is first
    // created. Colour and size are set there once, and the update block sets the current text.
    AndroidView(factory = { context ->
        TextView(context).apply {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks. trim then
            // drops surrounding whitespace, such as a trailing newline left by a closing block
            // tag, so no empty line pads the view.
            val textHtml = HtmlCompat.fromHtml(
                text,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).trim();
            // Setting the text here lets the first frame show content. The update block then sets
            // it again whenever the composable runs with a new string.
            setText(textHtml)
            // Colour and size are fixed here rather than read from TalreZoTheme, so this text does
            // not follow changes to the theme's colours or typography.
            setTextColor(Color(0xFF494949).toArgb())
            // Using SP units means the size still scales with the user's system font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
    }, update = { view ->
        view.text = HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).trim()
    })
}

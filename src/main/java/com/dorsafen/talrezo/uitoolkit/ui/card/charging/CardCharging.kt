/*
 * Renders a charging-point entry in two layouts reached through CardCharging's companion. Normal
 * draws a full-width card with the socket icon, a power title, an availability label, an
 * IconNumber badge and optional details. Simple draws a bare row with the same icon and title,
 * plus details and the badge on the right. Both public entry points only forward their arguments
 * to a private layout function. Both layouts share ChargerTitle, which builds one styled
 * single-line string from the value, the unit and the socket description.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card.charging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.dorsafen.talrezo.uitoolkit.extension.appendSpacer
import com.dorsafen.talrezo.uitoolkit.extension.spacerInlineContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.AvailabilityLabel
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.CardChargingTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.ChargingCardSocket
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.fullCardStateThemeEnabled
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.fullCardStateThemeDisabled
import com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme.simplifiedCardStateThemeEnabled
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.IconNumber
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.IconNumberTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * Empty class whose companion object is the receiver for the Normal and Simple extension
 * composables, so callers write CardCharging.Normal(...).
 */
class CardCharging {
    companion object
}

/**
 * Default chargingUnit for both variants. It is appended right after chargingValue with no space,
 * so "2.3" and "kW" show as 2.3kW.
 */
const val KW = "kW"

/**
 * Full variant. Unlike Simple, details may be null, while theme and availabilityTheme have no
 * defaults. iconNumberTheme defaults to IconNumberTheme.sizeL.
 */
@Composable
fun CardCharging.Companion.Normal(
    modifier: Modifier = Modifier,
    socket: ChargingCardSocket,
    chargingValue: String,
    chargingUnit: String = KW,
    number: String,
    details: String? = null,
    theme: CardChargingTheme,
    availabilityTheme: AvailabilityLabelTheme,
    iconNumberTheme: IconNumberTheme = IconNumberTheme.sizeL,
) {
    CompleteChargingCard(
        modifier = modifier,
        socket = socket,
        chargingValue = chargingValue,
        chargingUnit = chargingUnit,
        number = number,
        details = details,
        theme = theme,
        availabilityTheme = availabilityTheme,
        iconNumberTheme = iconNumberTheme
    )
}

/**
 * Compact variant. details is required and no availability label is drawn. theme defaults to
 * simplifiedCardStateThemeEnabled and iconNumberTheme defaults to sizeM.
 */
@Composable
fun CardCharging.Companion.Simple(
    modifier: Modifier = Modifier,
    socket: ChargingCardSocket,
    chargingValue: String,
    chargingUnit: String = KW,
    number: String,
    details: String,
    theme: CardChargingTheme = CardChargingTheme.simplifiedCardStateThemeEnabled,
    iconNumberTheme: IconNumberTheme = IconNumberTheme.sizeM,
) {
    SimplifiedChargingCard(
        modifier = modifier,
        socket = socket,
        chargingValue = chargingValue,
        chargingUnit = chargingUnit,
        number = number,
        details = details,
        iconNumberTheme = iconNumberTheme,
        theme = theme
    )
}

/**
 * Places the icon, title, details and badge in one bottom-aligned Row with no card container, so
 * theme.containerColor and theme.elevation are never read here.
 */
@Composable
private fun SimplifiedChargingCard(
    modifier: Modifier,
    socket: ChargingCardSocket,
    chargingValue: String,
    chargingUnit: String,
    number: String,
    details: String,
    iconNumberTheme: IconNumberTheme,
    theme: CardChargingTheme
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // socket.description is both the icon's accessibility text and, through ChargerTitle,
        // visible text.
        Icon(
            imageVector = socket.icon,
            contentDescription = socket.description
        )

        HorizontalSpacer04()

        // Row measures weighted children last, so the title takes whatever width the icon and the
        // trailing group leave, and it is the title that gets ellipsized.
        // height(IntrinsicSize.Min) gives ChargerTitle's inner fillMaxHeight a bounded height.
        ChargerTitle(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .weight(1f),
            unitTextColor = theme.unitTextColor,
            descriptionTextColor = theme.descriptionTextColor,
            chargingValue = chargingValue,
            chargingUnit = chargingUnit,
            description = socket.description,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is sized to its intrinsic height and bottom-aligned within it, while the
            // inner Row centers it vertically against the badge.
            Text(
                text = details,
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.Bottom),
                color = TalreZoTheme.colorScheme.secondaryDark100,
                style = TalreZoTheme.typography.textRegularXS
            )
            HorizontalSpacer02()
            IconNumber(
                value = number,
                theme = iconNumberTheme
            )
        }
    }
}

/**
 * Stretches CustomCard to full width whatever modifier is passed, and takes its color and
 * elevation from theme. The top row is always drawn; details adds a second line.
 */
@Composable
private fun CompleteChargingCard(
    modifier: Modifier,
    socket: ChargingCardSocket,
    chargingValue: String,
    chargingUnit: String,
    number: String,
    details: String?,
    theme: CardChargingTheme,
    availabilityTheme: AvailabilityLabelTheme,
    iconNumberTheme: IconNumberTheme
) {
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = theme.containerColor,
        elevation = theme.elevation
    ) {
        // Padding of spacingLevel06 on every side keeps the content away from the card edge.
        Column(
            modifier = Modifier
                .padding(
                    TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = socket.icon,
                    contentDescription = socket.description
                )

                HorizontalSpacer04()

                // weight(1f) gives the title and label column all the width between the icon and
                // the badge, which pushes the badge to the right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // IntrinsicSize.Max gives ChargerTitle a definite height for its inner Text's
                    // fillMaxHeight to fill.
                    ChargerTitle(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        unitTextColor = theme.unitTextColor,
                        descriptionTextColor = theme.descriptionTextColor,
                        chargingValue = chargingValue,
                        chargingUnit = chargingUnit,
                        description = socket.description,
                    )
                    AvailabilityLabel(theme = availabilityTheme)
                }

                IconNumber(
                    value = number,
                    theme = iconNumberTheme
                )
            }


            // A null details emits neither spacer nor text, so the card ends after the top row. An
            // empty string still adds the spacer and an empty Text.
            if (details != null) {
                VerticalSpacer04()
                ChargerInformation(information = details)
            }
        }
    }
}

/**
 * Builds one AnnotatedString in this order: chargingValue in titleLarge, chargingUnit in
 * textSemiBoldS, both inside a unitTextColor span, then the output of appendSpacer, then
 * description in textMediumS inside a descriptionTextColor span. Everything renders as a single
 * Text with maxLines = 1 and end ellipsis, so an overlong title loses the description first. For
 * example, "2.3", "kW" and "CCS" read 2.3kW, then the spacer, then CCS.
 */
@Composable
private fun ChargerTitle(
    modifier: Modifier,
    unitTextColor: Color,
    descriptionTextColor: Color,
    chargingValue: String,
    chargingUnit: String,
    description: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This map is built from spacingLevel04 and is passed below as the Text's inlineContent,
        // next to the string in which appendSpacer is called.
        val contentValue = spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel04)
        val titleString = buildAnnotatedString {
            // The nested typography spans are merged over this outer color span.
            withStyle(
                SpanStyle(color = unitTextColor)
            ) {
                withStyle(TalreZoTheme.typography.titleLarge.toSpanStyle()) {
                    append(chargingValue)
                }

                withStyle(TalreZoTheme.typography.textSemiBoldS.toSpanStyle()) {
                    append(chargingUnit)
                }
            }
            appendSpacer()
            withStyle(
                SpanStyle(color = descriptionTextColor)
            ) {
                withStyle(
                    TalreZoTheme.typography.textMediumS.toSpanStyle()
                ) {
                    append(description)
                }
            }
        }
        // fillMaxHeight then wrapContentHeight(Bottom) pins the text to the bottom of the height
        // set by the caller's modifier. color applies to any span that has no color of its own.
        Text(
            text = titleString,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.Bottom),
            color = unitTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            inlineContent = contentValue
        )
    }
}

/**
 * The details line for the full card uses the same color and style as the details text in the
 * simple layout.
 */
@Composable
private fun ChargerInformation(information: String) {
    Text(
        text = information,
        color = TalreZoTheme.colorScheme.secondaryDark100,
        style = TalreZoTheme.typography.textRegularXS
    )
}


/**
 * Shows three Normal and three Simple cards with different sockets, availability labels and themes
 * in one themed column. The third Normal card leaves out details to show the card without its
 * bottom line.
 */
@Composable
internal fun PreviewChargingCard(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(modifier = modifier) {
            Column(
                modifier = Modifier.padding(
                    TalreZoTheme.spacingDimensions.spacingLevel08
                ),
            ) {
                CardCharging.Normal(
                    socket = ChargingCardSocket(TalreZoTheme.icons.eCharging.size24, "CCS"),
                    chargingValue = "2.3",
                    number = "467",
                    availabilityTheme = AvailabilityLabelTheme(Color.Green, "Disponível"),
                    details = "Aguarda procedimento",
                    theme = CardChargingTheme.fullCardStateThemeEnabled
                )
                VerticalSpacer08()
                CardCharging.Normal(
                    socket = ChargingCardSocket(TalreZoTheme.icons.car.size24, "Tipo 2"),
                    chargingValue = "1.3",
                    number = "366",
                    availabilityTheme = AvailabilityLabelTheme(Color.Red, "Ocupado"),
                    details = "Aguarda procedimento",
                    theme = CardChargingTheme.fullCardStateThemeEnabled
                )
                VerticalSpacer08()
                CardCharging.Normal(
                    socket = ChargingCardSocket(TalreZoTheme.icons.connectedCar.size24, "CHAdeMO"),
                    chargingValue = "0.0",
                    number = "0",
                    availabilityTheme = AvailabilityLabelTheme(Color.Gray, "Fora de serviço"),
                    theme = CardChargingTheme.fullCardStateThemeEnabled
                )
                VerticalSpacer08()
                CardCharging.Simple(
                    socket = ChargingCardSocket(TalreZoTheme.icons.eCharging.size24, "CCS"),
                    chargingValue = "2.3",
                    number = "467",
                    details = "Aguarda procedimento",
                    theme = CardChargingTheme.simplifiedCardStateThemeEnabled
                )
                VerticalSpacer08()
                CardCharging.Simple(
                    socket = ChargingCardSocket(TalreZoTheme.icons.car.size24, "Tipo 2"),
                    chargingValue = "1.3",
                    number = "366",
                    details = "Aguarda procedimento",
                    theme = CardChargingTheme.fullCardStateThemeDisabled
                )
                VerticalSpacer08()
                CardCharging.Simple(
                    socket = ChargingCardSocket(TalreZoTheme.icons.connectedCar.size24, "CHAdeMO"),
                    chargingValue = "0.0",
                    number = "0",
                    details = "Aguarda procedimento",
                    theme = CardChargingTheme.fullCardStateThemeDisabled
                )
            }
        }
    }
}

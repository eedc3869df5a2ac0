/*
 * Renders the landing-page banner that greets the user and shows the accumulated balance, with a
 * warning when an expired balance is positive. BalanceConsumptionBanner picks header and text
 * styles from the maxHeight size bucket, then stacks GreetingsContent and a balance column in the
 * same Box. The greeting's measured height is stored in remembered state and fed back as a spacer,
 * so the balance column starts below the greeting. BalanceConsumptionAmount draws the clickable
 * title, then either the formatted amount or an error row, then the optional warning label. The
 * previews render the banner at several fixed heights.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.balance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorsafen.commons.core.presentation.compose.text.buildMonetaryDecimalSizeSpanAnnotatedString
import com.dorsafen.commons.core.presentation.compose.text.buildMultipleStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedS
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.collections.hashMapOf

/**
 * Keys into the span style map built in GreetingsContent; each key pairs a style with the text it
 * applies to.
 */
private const val MESSAGE_TAG = "message_tag"
private const val USER_NAME_TAG = "user_name_tag"
/**
 * Fixed for every size bucket, while the greeting's text styles change with maxHeight.
 */
private val GREETING_LINE_HEIGHT = 28.sp

/**
 * Shows the greeting and the balance block for one screen height; maxHeight chooses the styles,
 * contentHeight becomes the greeting's end padding and footerHeight reserves empty space at the
 * bottom.
 */
@Composable
fun BalanceConsumptionBanner(
    maxHeight: Dp,
    contentHeight: Dp,
    footerHeight: Dp,
    decimalFormat: DecimalFormat,
    greetingsUserName: String?,
    message: String,
    balance: BigDecimal?,
    expiredBalance: BigDecimal?,
    consumption: BigDecimal?,
    onBalanceClicked: () -> Unit,
    onConsumptionClicked: () -> Unit,
) {
    // These defaults are used only when maxHeight falls in neither the small nor the medium
    // bucket; the branches below replace some of them.
    var headerTheme = HeaderTheme.vvOutlinedL
    var themeParameters = BalanceConsumptionBannerTheme.default
    var consumptionTextStyle = TalreZoTheme.typography.textRegularM
    var greetingsMessageTextStyle = TalreZoTheme.typography.titleMedium
    // Starts at 0.dp, so before the greeting is measured the balance column overlaps it; once the
    // measured height is written here, the state change recomposes the banner with the correct
    // offset.
    var footerColorHeight: Dp by remember { mutableStateOf(0.dp) }

    // Small and very small screens share one set of overrides and are checked before medium, so a
    // height matching both takes the small styles.
    if (maxHeight.isSmallHeightResolution() || maxHeight.isVerySmallHeightResolution()) {
        headerTheme = HeaderTheme.vvOutlinedS
        themeParameters = BalanceConsumptionBannerTheme.default.copy(
            textStyle = TalreZoTheme.typography.displaySmall
        )
        consumptionTextStyle = TalreZoTheme.typography.textRegularS
        greetingsMessageTextStyle = TalreZoTheme.typography.titleSmall
    } else if (maxHeight.isMediumHeightResolutionResolution()) {
        themeParameters = BalanceConsumptionBannerTheme.default.copy(
            textStyle = TalreZoTheme.typography.displayMedium
        )
    }

    // The Box draws its children on top of each other from the top start, so the balance column's
    // top spacer is what keeps it clear of the greeting.
    Box(
        modifier = themeParameters.backgroundModifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // contentHeight is passed as horizontalPadding and ends up as end padding, which narrows
        // the greeting's width.
        GreetingsContent(
            modifier = Modifier.heightOnGloballyPositioned { footerColorHeight = it },
            horizontalPadding = contentHeight,
            message = message,
            userName = greetingsUserName,
            greetingMessageStyle = consumptionTextStyle,
            greetingUserNameStyle = greetingsMessageTextStyle,
            color = themeParameters.textColor
        )

        Box(
            modifier = Modifier
                .padding(horizontal = TalreZoTheme.paddingDimensions.default)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equal to the greeting's last measured height, so the header begins right under
                // the greeting text.
                VerticalSpacer(
                    height = footerColorHeight
                )

                VerticalSpacer07()

                val balanceString = stringResource(R.string.via_verde_balance)
                Header(
                    title = balanceString,
                    theme = headerTheme.copy(
                        iconTintColor = themeParameters.iconColor,
                        iconBackgroundColor = Color.Unspecified,
                        iconBorderColor = themeParameters.iconColor,
                        textColor = themeParameters.textColor
                    ),
                )

                VerticalSpacer06()

                val title = stringResource(R.string.balance_accumulated)
                // A warning is built only for a strictly positive expired balance; null, zero or
                // negative values give null, so no label is shown. For example, with
                // DecimalFormat("0.00") an expired value of 1.5 is inserted into the format string
                // as "1.50".
                val warning = expiredBalance?.takeIf { it > BigDecimal.ZERO }
                    ?.let { stringResource(R.string.via_verde_expired_balance_format, decimalFormat.format(it)) }

                BalanceConsumptionAmount(
                    theme = themeParameters,
                    decimalFormat = decimalFormat,
                    title = title,
                    amount = balance,
                    warning = warning,
                    onClick = onBalanceClicked
                )

                // Keeps the balance block clear of the bottom area of height footerHeight.
                VerticalSpacer(height = footerHeight)
            }
        }
    }
}

/**
 * Builds a one- or two-line greeting in which the message and the user name can have different
 * span styles, and reports its size through the caller's modifier.
 */
@Composable
fun GreetingsContent(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    message: String,
    userName: String?,
    greetingMessageStyle: TextStyle,
    greetingUserNameStyle: TextStyle,
    color: Color
) {
    // The caller's modifier comes first, so the height it measures includes the padding and the
    // status bar inset.
    Column(
        modifier = modifier
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = horizontalPadding
            )
            .statusBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // With userName "X" the text is "message,\nX"; with no name it is "message!" on a single
        // line, and the name part becomes "".
        val greetingsMessage = if (userName == null) "$message!" else "$message,\n$userName"
        val messageGreetingsText = if (userName == null) "$message!" else "$message,"
        val userNameGreetingsText = userName ?: ""

        // The message is drawn at 70% of the given color's alpha, which dims it next to the name.
        val messageStyle = greetingMessageStyle.toSpanStyle()?.copy(
            color = color.copy(alpha = 0.7F)
        )
        val nameStyle = greetingUserNameStyle.toSpanStyle()?.copy(
            color = color
        )

        // When there is no user name, the lone "message!" takes the name style at full color
        // instead of the dimmed message style.
        val legalTextFormattedArgs: HashMap<String, Pair<SpanStyle?, String>> = hashMapOf(
            MESSAGE_TAG to Pair(
                if (userName != null && messageStyle != null) messageStyle else nameStyle,
                messageGreetingsText
            ),
            USER_NAME_TAG to Pair(nameStyle, userNameGreetingsText),
        )

        val greetingsText = buildMultipleStyledSpanAnnotatedString(
            text = greetingsMessage,
            spanStyles = legalTextFormattedArgs
        )

        // color applies to any text that no span style covers.
        Text(
            text = greetingsText,
            color = color,
            lineHeight = GREETING_LINE_HEIGHT,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Only the title row sits inside the TextButton, so a tap on the title or chevron calls onClick,
 * while the amount and warning below it do not respond to taps.
 */
@Composable
private fun BalanceConsumptionAmount(
    theme: BalanceConsumptionBannerTheme,
    decimalFormat: DecimalFormat,
    title: String,
    amount: BigDecimal?,
    warning: String? = null,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextButton(onClick = onClick) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    color = theme.textColor,
                    style = theme.titleStyle
                )

                HorizontalSpacer02()

                Icon(
                    imageVector = TalreZoTheme.icons.chevronRight.size16,
                    contentDescription = null,
                    tint = theme.textColor,
                )
            }
        }

        // A null amount shows an error icon and text in place of the value, so a failed balance
        // load is still visible.
        if (amount != null) {
            // The amount stays on one line and is clipped at the edge rather than wrapped or
            // ellipsized.
            Text(
                text = buildMonetaryDecimalSizeSpanAnnotatedString(
                    amount,
                    0.5F,
                    decimalFormat
                ),
                color = theme.textColor,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                style = theme.textStyle
            )
        } else {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VerticalSpacer07()

                Icon(
                    imageVector = TalreZoTheme.icons.error.size24,
                    contentDescription = null,
                    tint = theme.textColor
                )

                Text(
                    text = stringResource(R.string.error),
                    modifier = Modifier.padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel03
                    ),
                    color = theme.textColor,
                    style = TalreZoTheme.typography.bodySmall
                )
            }
        }

        // Shown under the amount or error row, and only when the caller passed a non-null warning.
        if (warning != null) {
            Label(
                text = warning,
                theme = LabelTheme.warningPrimaryS,
            )
        }
    }
}

/**
 * Each preview wraps the shared preview builder in the theme and passes a fixed maxHeight, which
 * selects the size bucket being shown.
 */
@Composable
@Preview(name = "Modern", widthDp = 412, heightDp = 926)
@Preview(name = "Android 14", widthDp = 412, heightDp = 812)
private fun BalanceConsumptionBannerContent926() {
    TalreZoTheme {
        BalanceConsumptionBannerPreview(
            maxHeight = 926.dp
        )
    }
}

@Composable
@Preview(name = "XL", widthDp = 412, heightDp = 812)
private fun BalanceConsumptionBannerContent812() {
    TalreZoTheme {
        BalanceConsumptionBannerPreview(
            maxHeight = 812.dp
        )
    }
}

@Composable
@Preview(name = "L", widthDp = 412, heightDp = 736)
private fun BalanceConsumptionBannerContent736() {
    TalreZoTheme {
        BalanceConsumptionBannerPreview(
            maxHeight = 736.dp
        )
    }
}

@Composable
@Preview(name = "Min Heights", widthDp = 412, heightDp = 640)
private fun BalanceConsumptionBannerContent640() {
    TalreZoTheme {
        BalanceConsumptionBannerPreview(
            maxHeight = 640.dp
        )
    }
}

/**
 * Derives the other sizes from maxHeight: at 640.dp, contentHeight is about 106.67.dp and
 * footerHeight is 32.dp. The expired balance is zero, so no warning label appears.
 */
@Composable
internal fun BalanceConsumptionBannerPreview(maxHeight: Dp) {
    TalreZoTheme {
        BalanceConsumptionBanner(
            maxHeight = maxHeight,
            contentHeight = maxHeight / 6,
            footerHeight = maxHeight * 0.05F,
            decimalFormat = DecimalFormat("0.00"),
            greetingsUserName = "Rita",
            message = "Boa tarde",
            balance = "23".toBigDecimal(),
            expiredBalance = "0".toBigDecimal(),
            consumption = "23".toBigDecimal(),
            onBalanceClicked = {},
            onConsumptionClicked = {}
        )
    }
}

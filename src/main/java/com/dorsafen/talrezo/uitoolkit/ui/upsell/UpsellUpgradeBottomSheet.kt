/*
 * Renders a modal upsell sheet that shows an error view, a loading view or the full upgrade
 * content, picked from two flags. The public UpsellUpgradeBottomSheet owns the coroutine scope and
 * sheet state handling, then hands the content data to UpsellUpgradeBottomSheetContent. That
 * content stacks a service activation block, a list of service cards and a clickable "Know More"
 * row inside one vertically scrolling column. Each service card reports taps by passing its own
 * url back through its callback, so the caller decides what opening a service means. Colours,
 * typography and spacing come from TalreZoTheme, with some text styles taken from MaterialTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.ServiceActivationLayout
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.DropdownConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.KnowMoreInfo
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ServiceInfo
import kotlinx.coroutines.launch

/**
 * Bottom sheet for upsell upgrade flow with service information.
 *
 * @param modifier Modifier for the bottom sheet
 * @param theme The theme for the bottom sheet (defaults to [ServiceActivationBottomSheetTheme.default])
 * @param bottomSheetState The state of the bottom sheet
 * @param showLoading Whether to show the loading content instead of the normal content
 * @param showError Whether to show the error content instead of the normal content
 * @param textTitle The title of the service activation
 * @param textCenter The main description text
 * @param textBottom The text at the bottom, with its optional formatted version and click callback
 * @param dropdownConfiguration Optional dropdown for service selection
 * @param buttonConfiguration Configuration for the action button
 * @param serviceTitle Title for the service list section
 * @param services List of available services to display
 * @param knowMoreInfo Configuration for the "Know More" section
 * @param loadingContent What to display when [showLoading] is true
 * @param errorContent What to display when [showError] is true
 * @param onDismissRequest Callback when the bottom sheet should be dismissed
 */
@Composable
fun UpsellUpgradeBottomSheet(
    modifier: Modifier = Modifier,
    theme: ServiceActivationBottomSheetTheme = ServiceActivationBottomSheetTheme.default,
    bottomSheetState: SheetState,
    showLoading: Boolean = false,
    showError: Boolean = false,
    textTitle: String,
    textCenter: String,
    textBottom: UpsellText,
    dropdownConfiguration: DropdownConfiguration? = null,
    buttonConfiguration: ButtonConfiguration,
    serviceTitle: String,
    services: List<ServiceInfo>,
    knowMoreInfo: KnowMoreInfo,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The same scope goes to the modal and to the dismiss handler, so hiding the sheet runs in a
    // coroutine tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    // On dismiss, launch returns at once, so onDismissRequest is called while the hide animation
    // may still be running rather than after it ends.
    CustomBottomSheet.modal(
        modifier = modifier,
        scope = coroutineScope,
        sheetState = bottomSheetState,
        onDismiss = {
            coroutineScope.launch { bottomSheetState.hide() }
            onDismissRequest()
        },
    ) {
        // Error wins over loading: with showError = true and showLoading = true, only errorContent
        // is shown. The normal content appears only when both flags are false.
        if (showError) {
            errorContent()
        } else if (showLoading) {
            loadingContent()
        } else {
            // The UpsellText is split into its plain text, optional formatted text and optional
            // click callback, because the content function takes them as separate parameters.
            UpsellUpgradeBottomSheetContent(
                textTitle = textTitle,
                textCenter = textCenter,
                dropdownConfiguration = dropdownConfiguration,
                textBottom = textBottom.text,
                spannableTextBottom = textBottom.spannableText,
                onClickBottom = textBottom.onClick,
                buttonConfiguration = buttonConfiguration,
                serviceTitle = serviceTitle,
                services = services,
                knowMoreInfo = knowMoreInfo,
                theme = theme
            )
        }
    }
}

/**
 * Lays out the sheet's normal state from plain values, with no knowledge of the loading or error
 * flags. It is internal, so it can be reused inside this module apart from the modal wrapper.
 */
@Composable
internal fun UpsellUpgradeBottomSheetContent(
    textTitle: String,
    textCenter: String,
    dropdownConfiguration: DropdownConfiguration? = null,
    textBottom: String,
    spannableTextBottom: String? = null,
    onClickBottom: (() -> Unit)?,
    buttonConfiguration: ButtonConfiguration,
    serviceTitle: String,
    services: List<ServiceInfo>,
    knowMoreInfo: KnowMoreInfo,
    theme: ServiceActivationBottomSheetTheme
) {
    // One vertical scroll covers the whole body, so the activation block, the service list and the
    // "Know More" row scroll together as one column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // termsText uses the formatted version when it is present and falls back to the plain text
        // otherwise. For example, spannableTextBottom = null with textBottom = "Terms" shows
        // "Terms". The top border is turned off here, and ServiceListSection draws the divider
        // above the list instead.
        ServiceActivationLayout(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
            title = textTitle,
            message = textCenter,
            configuration = dropdownConfiguration,
            termsText = spannableTextBottom ?: textBottom,
            onTermsClick = onClickBottom,
            buttonText = buttonConfiguration.text,
            buttonEnabled = buttonConfiguration.isEnabled,
            showTopBorder = false,
            onButtonClick = buttonConfiguration.onClick,
            sheetTheme = theme
        )
        // Separates the activation block from the service list header.
        VerticalSpacer09()

        // The services are composed eagerly inside the scrolling column, not lazily, so every item
        // is built at once. Long lists cost layout time in proportion to their size.
        ServiceListSection(
            title = serviceTitle,
            services = services
        )

        // Placed last so the "Know More" row ends the scrollable content.
        KnowMoreSection(info = knowMoreInfo)

    }
}

/**
 * Section showing the services list
 */
@Composable
private fun ServiceListSection(title: String, services: List<ServiceInfo>) {
    // The header carries a top border with horizontal padding that matches the activation block
    // above, so the text edges line up.
    Text(
        text = title,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.titleExtraSmall,
        modifier = Modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel06,
            )
    )

    // Each ServiceInfo becomes one ServiceItem, in list order. An empty list leaves only the
    // header and its border on screen.
    services.forEach { service ->
        ServiceItem(
            icon = service.icon,
            title = service.title,
            description = service.description,
            buttonText = service.buttonText,
            onClickAction = service.onClick,
            url = service.url,
        )
    }
}

/**
 * Individual service item card
 */
@Composable
private fun ServiceItem(
    icon: ImageVector,
    title: String,
    description: String,
    buttonText: String,
    url: String,
    onClickAction: (String) -> Unit
) {
    // Every card draws its own bottom border, so consecutive cards are separated by a single line
    // each.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel06,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel03,
            )
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read the title instead.
        Icon(
            imageVector = icon,
            contentDescription = null
        )
        HorizontalSpacer03()
        // weight(1f) gives the text column all the width left after the icon and spacer, so long
        // titles and descriptions wrap instead of pushing past the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // The title sits in its own weighted slot in a SpaceBetween row spanning the full
            // column width.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = title,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = MaterialTheme.typography.textRegularL,
                    modifier = Modifier.weight(1f)
                )
            }

            VerticalSpacer03()

            Text(
                text = description,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = MaterialTheme.typography.textRegularS
            )

            VerticalSpacer03()

            // The click forwards this card's url to onClickAction. One shared callback can serve
            // every card and still tell which service was tapped.
            CustomButton(
                onClick = { onClickAction(url) },
                text = buttonText,
                theme = ButtonTheme.noBackgroundPrimaryS
            )
        }

    }
}

/**
 * Section showing "Know More" information
 */
@Composable
private fun KnowMoreSection(
    info: KnowMoreInfo
) {
    // clickable comes before padding in the modifier chain, so the padded area also responds to
    // taps and the whole row acts as the touch target.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { info.onClick() },
            )
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
    ) {
        // The weighted column fills the width not used by the chevron, which keeps the icon pinned
        // to the end edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = info.title,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = MaterialTheme.typography.textRegularL
            )

            Text(
                text = info.description,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = MaterialTheme.typography.textRegularS
            )
        }

        // The chevron is decorative, with no content description. The clickable row above handles
        // the interaction.
        Icon(
            imageVector = TalreZoTheme.icons.chevronRight.size16,
            contentDescription = null
        )
    }
}

@Composable
fun UpsellUpgradeBottomSheetPreview(modifier: Modifier = Modifier) {
    TalreZoTheme {
    }
}

/*
 * Builds a scrollable maintenance screen: a header, a message and an illustration, followed by
 * customer-support contact details when they are available. MaintenanceContent is the public entry
 * point. Given a non-null CustomerSupportEntity, it hands the customer center data to
 * CustomerCenterSection and the social network list to SocialNetworkSection. SocialNetworkSection
 * calls getIcon to turn each SocialNetworkType into a size20 icon. The only state held here is the
 * scroll position; user actions leave through two callbacks, one receiving the phone number string
 * and the other the whole SocialNetwork item. Two light/dark previews render the empty case and
 * the loaded case.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerCenterEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.SocialNetwork
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.SocialNetworkType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvFilledL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * The caller's modifier is applied to the inner Column, not the Surface. With a null
 * customerSupportEntity, only the header, message, illustration and spacers are shown.
 */
@Composable
fun MaintenanceContent(
    modifier: Modifier = Modifier,
    customerSupportEntity: CustomerSupportEntity?,
    onCustomerCenterDialClicked: (String) -> Unit,
    onSocialNetworkClicked: (SocialNetwork) -> Unit
) {
    // The Surface builds its own Modifier, so it always fills the screen and scrolls no matter
    // what the caller passes. rememberScrollState keeps the scroll position across recompositions,
    // and verticalScroll lets the support sections extend beyond the screen height.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Default padding is appended after whatever the caller's modifier already contains. The
        // CenterHorizontally alignment set here also applies to the children that the two private
        // sections emit.
        Column(
            modifier = modifier.padding(TalreZoTheme.paddingDimensions.default),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            VerticalSpacer05()

            // The vvFilledL header theme is copied with only iconBackgroundColor replaced, so the
            // header icon's backdrop matches the screen background.
            Header(
                title = stringResource(R.string.maintenance_title),
                theme = HeaderTheme.vvFilledL
                    .copy(
                        iconBackgroundColor = TalreZoTheme.colorScheme.background
                    )
            )

            VerticalSpacer03()

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.maintenance_message),
                color = TalreZoTheme.colorScheme.secondaryDark100,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.textRegularS
            )

            VerticalSpacer06()

            // The illustration is decorative, so contentDescription is null and accessibility
            // services skip it. No size modifier is set, so its size comes from the vector's own
            // dimensions.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_unauthorized
                ),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )

            // The let block runs only for a non-null entity. In the loading preview, for example,
            // nothing from here to the closing spacer is drawn.
            customerSupportEntity?.let { entity ->
                VerticalSpacer07()

                CustomerCenterSection(
                    customerCenterEntity = entity.customerCenterEntity,
                    onCustomerCenterDialClicked = onCustomerCenterDialClicked
                )

                // CustomerCenterSection is always drawn for a present entity, but this call draws
                // nothing if socialNetworkList is empty.
                SocialNetworkSection(
                    socialNetworkList = entity.socialNetworkList,
                    onSocialNetworkClicked = onSocialNetworkClicked
                )
            }

            VerticalSpacer05()
        }
    }
}

/**
 * The section has no layout container of its own. Its icon, texts and button go straight into the
 * caller's Column, in call order, and take on its centering.
 */
@Composable
private fun CustomerCenterSection(
    customerCenterEntity: CustomerCenterEntity,
    onCustomerCenterDialClicked: (String) -> Unit
) {
    // The phone icon is decorative, so it has no content description.
    Icon(
        imageVector = TalreZoTheme.icons.phone.size32,
        contentDescription = null,
        tint = TalreZoTheme.colorScheme.secondaryDark400
    )
    VerticalSpacer04()
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.customer_center_title),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textRegularS
    )
    // The phone number shown in titleSmall is the same string that the Call button passes to
    // onCustomerCenterDialClicked.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = customerCenterEntity.phoneNumber,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.titleSmall
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = customerCenterEntity.scheduleInformation,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textRegularS
    )
    VerticalSpacer05()
    // The two spans are concatenated into one centered line. The label is semibold, and the
    // roadside schedule is regular weight in secondaryDark100. The color argument below applies to
    // any span that does not set its own color.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = buildAnnotatedString {
            withStyle(
                style = TalreZoTheme.typography.textSemiBoldS.toSpanStyle()
            ) {
                append(stringResource(id =R.string.roadside_assistance_schedule_label))
            }
            withStyle(
                style = TalreZoTheme.typography.textRegularS
                    .copy(color = TalreZoTheme.colorScheme.secondaryDark100)
                    .toSpanStyle()
            ) {
                // The value is appended directly after the label with no separator added here, so
                // any spacing between them must come from the label resource. In the preview, the
                // value "24h/dia" follows the label.
                append(customerCenterEntity.roadsideAssistanceScheduleInformation)
            }
        },
        color = TalreZoTheme.colorScheme.secondaryDark400,
        textAlign = TextAlign.Center
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.call_national_phone_network),
        color = TalreZoTheme.colorScheme.secondaryDark100,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textRegularS
    )
    VerticalSpacer06()
    // The button does not dial anything itself. It calls onCustomerCenterDialClicked with
    // phoneNumber, and the caller decides what happens next.
    CustomButton(
        modifier = Modifier.fillMaxWidth(),
        onClick =  { onCustomerCenterDialClicked(customerCenterEntity.phoneNumber) },
        text = stringResource(id = R.string.call),
        textColor = TalreZoTheme.colorScheme.secondaryDark500,
        theme = ButtonTheme.filledM
    )
}

/**
 * Draws a heading and one round icon button per SocialNetwork. Taps are reported through
 * onSocialNetworkClicked with the tapped item.
 */
@Composable
private fun SocialNetworkSection(
    socialNetworkList: List<SocialNetwork>,
    onSocialNetworkClicked: (SocialNetwork) -> Unit
) {
    // An empty list returns without drawing anything, so no heading or extra spacing is left
    // behind.
    if (socialNetworkList.isNotEmpty()) {
        VerticalSpacer08()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.social_network),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularL
        )
        VerticalSpacer04()
        // SpaceEvenly spreads the fixed 40dp buttons evenly across the full width. For example,
        // the six entries in the loaded preview each get an equal share of the gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Buttons appear in list order. A duplicated entry produces a second identical button,
            // and `it` is captured per iteration, so each button reports its own item.
            socialNetworkList.forEach {
                FilledIconButton(
                    modifier = Modifier.size(40.dp),
                    onClick = { onSocialNetworkClicked(it) },
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = TalreZoTheme.colorScheme.primary200,
                        contentColor = TalreZoTheme.colorScheme.onPrimary,
                        disabledContainerColor = TalreZoTheme.colorScheme.secondaryLight200,
                        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500,
                    )
                ) {
                    // The entity's description is used as the icon's accessibility label, because
                    // the button contains no text.
                    Icon(
                        imageVector = getIcon(it.type),
                        contentDescription = it.description,
                        tint = TalreZoTheme.colorScheme.secondaryDark500
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a SocialNetworkType constant stops compilation until an
 * icon is mapped for it here.
 */
@Composable
private fun getIcon(type: SocialNetworkType): ImageVector {
    return when(type) {
        SocialNetworkType.FACEBOOK -> TalreZoTheme.icons.facebook.size20
        SocialNetworkType.TWITTER -> TalreZoTheme.icons.twitter.size20
        SocialNetworkType.LINKEDIN -> TalreZoTheme.icons.linkedin.size20
        SocialNetworkType.YOUTUBE -> TalreZoTheme.icons.youtube.size20
        SocialNetworkType.INSTAGRAM -> TalreZoTheme.icons.instagram.size20
        SocialNetworkType.PINTEREST -> TalreZoTheme.icons.pinterest.size20
    }
}

/**
 * With customerSupportEntity set to null, this preview shows only the static part of the screen,
 * in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun MaintenanceLoadingContentPreview() {
    TalreZoTheme {
        MaintenanceContent(
            customerSupportEntity = null,
            onCustomerCenterDialClicked = {},
            onSocialNetworkClicked = {}
        )
    }
}

/**
 * Uses all six network types, so every getIcon branch is rendered. The url values are empty, which
 * has no effect here because the callbacks are no-ops. Modifier.fillMaxSize reaches the inner
 * Column, not the scrolling Surface.
 */
@PreviewLightDark
@Composable
private fun MaintenanceLoadedContentPreview() {
    val customerSupportEntityMock = CustomerSupportEntity(
        customerCenterEntity = CustomerCenterEntity(
            phoneNumber = "200 000 000",
            roadsideAssistanceScheduleInformation = "24h/dia",
            scheduleInformation = "8h30 - 20h30 (dias úteis)"
        ),
        socialNetworkList = listOf(
            SocialNetwork(type = SocialNetworkType.FACEBOOK, description = "Facebook", url = ""),
            SocialNetwork(type = SocialNetworkType.TWITTER, description = "Twitter", url = ""),
            SocialNetwork(type = SocialNetworkType.LINKEDIN, description = "Linkedin", url = ""),
            SocialNetwork(type = SocialNetworkType.YOUTUBE, description = "Youtube", url = ""),
            SocialNetwork(type = SocialNetworkType.INSTAGRAM, description = "Instagram", url = ""),
            SocialNetwork(type = SocialNetworkType.PINTEREST, description = "Pinterest", url = "")
        )
    )
    TalreZoTheme {
        Surface {
            MaintenanceContent(
                modifier = Modifier.fillMaxSize(),
                customerSupportEntity = customerSupportEntityMock,
                onCustomerCenterDialClicked = {},
                onSocialNetworkClicked = {}
            )
        }
    }
}

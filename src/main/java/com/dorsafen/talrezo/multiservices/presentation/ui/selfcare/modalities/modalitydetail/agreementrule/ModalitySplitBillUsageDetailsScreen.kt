/*
 * Shows the details of a split-bill agreement. It collects the view model's UI state and, based on
 * the two initialization flags, shows a loader, a full-screen error layout or the agreement
 * content. The content lists each service's usage rules as two timelines: one for working days and
 * one for weekends and holidays. Above the timelines are a disclaimer and a colour legend whose
 * wording depends on whether the viewer is the split-bill holder. For the holder, the footer is an
 * external-link button. For anyone else, the footer is an alert chosen by SplitBillAlertType,
 * followed by a tappable cancellation sentence. All navigation leaves through the callbacks passed
 * in, so the screen keeps nothing of its own beyond a scroll state and remembered click handlers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.model.SplitBillAlertType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondarySuccess
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.timeline.Timeline
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineHourConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineTheme
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Entry composable for the screen. The view model defaults to hiltViewModel(), so callers normally
 * supply only the navigation callbacks. onContactsClick serves both the error layout's button and
 * the cancellation link in the content.
 */
@Composable
internal fun ModalitySplitBillUsageDetailsScreen(
    model: ModalitySplitBillUsageDetailsViewModel = hiltViewModel(),
    onContactsClick: () -> Unit,
    onNavigateToSplitBilling: () -> Unit,
    onNavigateToActivateAdditive: () -> Unit,
    onNavigateToManageAdditive: () -> Unit,
    onClose: () -> Unit
) {
    // Collecting as state recomposes the screen each time the view model's state flow emits a new
    // value.
    val uiState by model.modalitySplitBillUsageDetailsUiState.collectAsState()
    // This when is used as a value and has a single Data branch. It compiles only because Data is
    // the only case of the state type, so any new state case must be handled here.
    val dataUiState = when (val state = uiState) {
        is ModalitySplitBillUsageDetailsUiState.Data -> state
    }

    // The flags and data are read once from the Data state, so the branches below work with plain
    // values.
    val isInitializing = dataUiState.isInitializing
    val isInitializingError = dataUiState.isInitializingError
    val isSplitBillHolder = dataUiState.isSplitBillHolder
    val detailedUsageRules = dataUiState.detailedUsageRules
    val alertType = dataUiState.alertType

    Box(contentAlignment = Alignment.TopStart) {
        // The branch order sets priority. If both isInitializing and isInitializingError are true,
        // the loader is shown. The error layout appears only when loading has finished, and the
        // content appears only when neither flag is set.
        when {
            isInitializing -> {
                // While initializing, the loader fills the whole box and replaces every other
                // element, including the top bar.
                LoaderLayer(modifier = Modifier.fillMaxSize(), Color.Unspecified, content = ComposableSingletonsModalitySplitBillUsageDetailsScreenKt.loaderLayerContent)
            }

            isInitializingError -> {
                // The error layout brings its own top bar. Its close action still calls onClose,
                // and its main button calls onContactsClick.
                ErrorContent(
                    onContactsClick = onContactsClick,
                    onClose = onClose
                )
            }

            else -> {
                // The content receives onContactsClick under the name onNavigateToContacts; it is
                // used there by the deal-cancellation link.
                ModalitySplitBillUsageDetailsScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    isSplitBillHolder = isSplitBillHolder,
                    detailedUsageRules = detailedUsageRules,
                    alertType = alertType,
                    onNavigateToContacts = onContactsClick,
                    onNavigateToActivateAdditive = onNavigateToActivateAdditive,
                    onNavigateToManageAdditive = onNavigateToManageAdditive,
                    onNavigateToSplitBilling = onNavigateToSplitBilling,
                    onClose = onClose,
                )
            }
        }
    }
}

/**
 * Lays out the loaded agreement inside a Scaffold. The sections appear in this fixed order:
 * disclaimer, colour legend, one rules block per service, the usage-rules note, a divider, and
 * then a footer that depends on the role.
 */
@Composable
internal fun ModalitySplitBillUsageDetailsScreenContent(
    modifier: Modifier,
    isSplitBillHolder: Boolean,
    detailedUsageRules: List<ServicesRules>,
    alertType: SplitBillAlertType?,
    onNavigateToContacts: () -> Unit,
    onNavigateToActivateAdditive: () -> Unit,
    onNavigateToManageAdditive: () -> Unit,
    onNavigateToSplitBilling: () -> Unit,
    onClose: () -> Unit
) {
    // The top bar uses the back theme, and its navigation icon calls onClose, the same callback
    // the error layout uses.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.split_bill_agreement),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = paddingValues.calculateTopPadding(),
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = paddingValues.calculateBottomPadding()
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08)
        ) {
            // The disclaimer's wording switches on isSplitBillHolder. The legend below uses the
            // same flag, so the two always describe the same role.
            HeaderDescription(
                isSplitBillHolder = isSplitBillHolder
            )
            TimelineColorRepresentation(
                isSplitBillHolder = isSplitBillHolder
            )
            // The rules blocks sit in their own column with Arrangement.Top. This keeps the outer
            // spacedBy from adding gaps between services; the only separation comes from the
            // dividers' vertical padding.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                // Each ServicesRules entry becomes one UsageRules block, fed with its working-day
                // schedule and its weekend-and-holiday schedule.
                detailedUsageRules.forEachIndexed { index, rules ->
                    UsageRules(
                        name = rules.name,
                        serviceTypeId = rules.serviceTypeId,
                        schedule = rules.workDaysSchedule,
                        weekendAndHolidaysSchedule = rules.weekendAndHolidaysPaymentSchedule
                    )
                    // A divider is drawn only between blocks. For example, with three rules
                    // lastIndex is 2, so dividers follow indices 0 and 1. A single rule gets no
                    // divider, and an empty list renders nothing in this column.
                    if (index < detailedUsageRules.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel08),
                            thickness = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        )
                    }
                }
            }
            // Builds the usage-rules note from two string resources, passing the span resource
            // with a bold SpanStyle so that part stands out from the surrounding text.
            val usageRuleText = buildStyledSpanAnnotatedString(
                spanText = stringResource(R.string.usage_rules_alert_span),
                text = stringResource(R.string.usage_rules_alert),
                spanStyle = SpanStyle(fontWeight = FontWeight.Bold),
                identifierTag = ""
            )
            Text(
                text = usageRuleText,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
            // This plain divider separates the rules and their note from the role-specific footer.
            HorizontalDivider()
            // Holders only get the external agreement link. Other users get the alert, which may
            // render nothing, followed by the cancellation label.
            if (isSplitBillHolder) {
                MoreInformationLink(onNavigateToSplitBilling = onNavigateToSplitBilling)
            } else {
                InformationAlert(
                    type = alertType,
                    onNavigateToActivateAdditive = onNavigateToActivateAdditive,
                    onNavigateToManageAdditive = onNavigateToManageAdditive
                )
                DealCancellationLabel(onNavigateToContacts = onNavigateToContacts)
            }
        }
    }
}

/**
 * Picks the holder or user payment-responsibility disclaimer and renders it in the smallest
 * regular text style, with top padding.
 */
@Composable
private fun HeaderDescription(
    isSplitBillHolder: Boolean
) {
    val text = if (isSplitBillHolder) {
        stringResource(R.string.holder_payment_responsibility_disclaimer)
    } else {
        stringResource(R.string.user_payment_responsibility_disclaimer)
    }

    Text(
        modifier = Modifier.padding(top = TalreZoTheme.spacingDimensions.spacingLevel08),
        text = text,
        color = TalreZoTheme.colorScheme.secondaryDark200,
        style = TalreZoTheme.typography.textRegularXS
    )
}

/**
 * Holder footer: an explanatory sentence, a borderless button with an external-link icon that
 * calls onNavigateToSplitBilling, and a vertical spacer that leaves room below the button.
 */
@Composable
private fun MoreInformationLink(
    onNavigateToSplitBilling: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.visit_website_to_see_split_bill_agreement),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
        CustomButton(
            onClick = onNavigateToSplitBilling,
            startIcon = TalreZoTheme.icons.externalLink.size20,
            text = stringResource(R.string.see_agreement_in_via_verde),
            theme = ButtonTheme.noBackgroundPrimaryM
        )
        VerticalSpacer08()
    }
}

/**
 * Maps the alert type to an alert theme, optional title, description, optional emphasised span and
 * optional button, then renders a single Alert. A null type renders nothing.
 */
@Composable
private fun InformationAlert(
    type: SplitBillAlertType?,
    onNavigateToActivateAdditive: () -> Unit,
    onNavigateToManageAdditive: () -> Unit
) {
    // A remembered no-op click handler for the state that has no button. Because it is remembered,
    // the same lambda instance is passed across recompositions.
    val onNothing = remember { { } }

    // These vals are declared without values. Kotlin's definite-assignment check forces every
    // non-returning branch below to assign all seven before Alert reads them.
    val theme: AlertTheme
    val title: String?
    val description: String
    val spanText: String?
    val buttonLabel: String?
    val buttonIcon: ImageVector?
    val onButtonClick: () -> Unit

    when (type) {
        // Activation is still available: informative styling, no title, part of the description
        // emphasised, and a button with an external-link icon that calls
        // onNavigateToActivateAdditive.
        SplitBillAlertType.TO_ACTIVATE -> {
            theme = AlertTheme.secondaryInformative
            description = stringResource(R.string.split_bill_alert_activate_label)
            spanText = stringResource(R.string.split_bill_alert_activate_span_label)
            buttonLabel = stringResource(R.string.split_bill_alert_activate_button_label)
            buttonIcon = TalreZoTheme.icons.externalLink.size16
            onButtonClick = onNavigateToActivateAdditive
            title = null
        }

        // Pending: informative styling with a title and description only. Button label and icon
        // are null, and the click handler is the remembered no-op.
        SplitBillAlertType.PENDING -> {
            theme = AlertTheme.secondaryInformative
            title = stringResource(R.string.split_bill_alert_pending_title_label)
            description = stringResource(R.string.split_bill_alert_pending_label)
            spanText = null
            buttonIcon = null
            buttonLabel = null
            onButtonClick = onNothing
        }

        // Active: success styling with a title, and a button with an external-link icon that calls
        // onNavigateToManageAdditive; there is no emphasised span.
        SplitBillAlertType.ACTIVE -> {
            theme = AlertTheme.secondarySuccess
            title = stringResource(R.string.split_bill_alert_active_title_label)
            description = stringResource(R.string.split_bill_alert_active_label)
            buttonLabel = stringResource(R.string.split_bill_alert_active_button_label)
            buttonIcon = TalreZoTheme.icons.externalLink.size16
            onButtonClick = onNavigateToManageAdditive
            spanText = null
        }

        // Returning early from the composable emits no UI, so a non-holder with no alert type sees
        // only the cancellation label after the divider.
        null -> return
    }

    // The alert theme is copied so that its message uses textRegularS. The description is built
    // with the semibold span style; when spanText is null, an empty span is passed instead.
    Alert(
        modifier = Modifier.fillMaxWidth(),
        theme = theme.copy(messageStyle = TalreZoTheme.typography.textRegularS),
        title = title,
        annotatedDescription = buildStyledSpanAnnotatedString(
            spanText = spanText ?: "",
            text = description,
            spanStyle = TalreZoTheme.typography.textSemiBoldS.toSpanStyle(),
            identifierTag = ""
        ),
        buttonText = buttonLabel,
        buttonEndIcon = buttonIcon,
        onButtonClick = onButtonClick,
    )
}

/**
 * Renders the cancellation sentence, whose span is styled as a primary600 link. Only taps that
 * land on the tagged span call onNavigateToContacts; taps elsewhere in the sentence do nothing.
 */
@Composable
fun DealCancellationLabel(onNavigateToContacts: () -> Unit) {
    val text = stringResource(R.string.split_bill_cancel_deal_label)
    // The same tag string is used when building the annotated text and when looking up annotations
    // on tap. Both places must use identical text for the link to respond.
    val linkIdentifier = "DEAL_CANCELLATION_TAG"

    val textAndSpan = buildStyledSpanAnnotatedString(
        text = text,
        spanText = stringResource(R.string.split_bill_cancel_deal_span_label),
        spanStyle = TalreZoTheme.typography.textMediumS
            .copy(color = TalreZoTheme.colorScheme.primary600)
            .toSpanStyle(),
        identifierTag = linkIdentifier
    )

    // ClickableText reports the character offset of each tap. The rest of the sentence is drawn in
    // textRegularS using the secondaryDark200 colour.
    ClickableText(
        text = textAndSpan,
        style = TalreZoTheme.typography.textRegularS.copy(
            color = TalreZoTheme.colorScheme.secondaryDark200
        ),
        onClick = remember(onNavigateToContacts, textAndSpan) {
            { offset ->
                textAndSpan
                    .getStringAnnotations(
                        tag = linkIdentifier,
                        start = offset,
                        end = offset
                    )
                    .firstOrNull()
                    ?.let {
                        // This is reached only when an annotation tagged DEAL_CANCELLATION_TAG
                        // covers the tapped offset. For instance, if the span covered characters
                        // 20 to 35, a tap at 25 would navigate, while a tap at 5 would give an
                        // empty list and firstOrNull would return null.
                        onNavigateToContacts()
                    }
            }
        }
    )

    HorizontalSpacer08()
}

/**
 * Full-screen generic error state built with GenericStateLayout: a close action in the top bar, a
 * title, a description, the generic error illustration from the toolkit resources, and one button
 * that calls onContactsClick.
 */
@Composable
private fun ErrorContent(
    onContactsClick: () -> Unit,
    onClose: () -> Unit
) {
    val buttonLabel = stringResource(
        com.dorsafen.talrezo.multiservices.presentation.R.string.generic_error_button_text
    )
    stringResource(com.dorsafen.talrezo.multiservices.presentation.R.string.contacts_endpoint)

    val topBarNavigationConfiguration = TopBarNavigationConfiguration(
        onClose = onClose
    )
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        topBarNavigationConfiguration = topBarNavigationConfiguration,
        title = stringResource(
            com.dorsafen.talrezo.multiservices.presentation.R.string.generic_error_message
        ),
        description = stringResource(
            com.dorsafen.talrezo.multiservices.presentation.R.string.generic_error_description
        ),
        image = ImageVector.vectorResource(
            id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error
        ),
        buttonConfiguration = ButtonConfiguration(
            text = buttonLabel,
            onClick = onContactsClick
        )
    )
}

/**
 * One service's rules block: a coloured icon with the service name, followed by a working-days
 * timeline and a weekends-and-holidays timeline, spaced by spacingLevel07.
 */
@Composable
private fun UsageRules(
    name: String,
    serviceTypeId: Int,
    schedule: RulesSchedule,
    weekendAndHolidaysSchedule: RulesSchedule
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel07)
    ) {
        // serviceTypeId supplies both the icon, in its 32 size, and the tint, through the mapping
        // extensions, so a service's icon and colour always come from the same id.
        ServiceIconAndTitle(
            vector = serviceTypeId.mapToDigitalServiceIcon().size32,
            title = name,
            color = serviceTypeId.mapToDigitalServiceColor()
        )
        TimelineCategory(
            categoryTitle = stringResource(R.string.working_days_category_title),
            rulesSchedule = schedule
        )
        TimelineCategory(
            categoryTitle = stringResource(R.string.weekends_and_holidays_category_title),
            rulesSchedule = weekendAndHolidaysSchedule
        )
    }
}

/**
 * The icon's content description is null, so accessibility services read only the title text next
 * to it.
 */
@Composable
private fun ServiceIconAndTitle(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    title: String,
    color: Color
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            tint = color
        )
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
    }
}

/**
 * Turns a RulesSchedule into the start and end values given to the Timeline, plus an optional
 * description line and a flag that says whether the active range is drawn.
 */
@Composable
private fun TimelineCategory(
    categoryTitle: String,
    rulesSchedule: RulesSchedule
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05)
    ) {
        // Each pair's first and second values go, in that order, into TimelineHourConfiguration
        // and into the description format arguments.
        val startHour: Pair<Int, Int>
        val endHour: Pair<Int, Int>
        val description: String?
        val showTimeline: Boolean

        // The when covers the three schedule cases, and every case assigns all four locals before
        // they are used below.
        when (rulesSchedule) {
            is RulesSchedule.DefaultDate -> {
                // DefaultDate passes its from and to pairs straight through. For example, from (8,
                // 30) and to (18, 0) give the format arguments 8, 30, 18, 0 and a timeline drawn
                // between those points.
                startHour = rulesSchedule.from
                endHour = rulesSchedule.to
                showTimeline = true
                description = stringResource(
                    R.string.working_days_category_description,
                    startHour.first,
                    startHour.second,
                    endHour.first,
                    endHour.second
                )
            }

            is RulesSchedule.NoDate -> {
                // NoDate uses zero pairs only so that the Timeline still receives a configuration.
                // With showActiveRange false, no range is highlighted, and a null description
                // hides the second text line.
                startHour = Pair(0, 0)
                endHour = Pair(0, 0)
                showTimeline = false
                description = null
            }

            is RulesSchedule.SpecificDate -> {
                // SpecificDate reads the time out of its from and to entries, and the timeline
                // always draws the full start-to-end range.
                startHour = rulesSchedule.from.time
                endHour = rulesSchedule.to.time
                showTimeline = true
                description = when {
                    // When the start is marked for display, the full range text is used. Otherwise
                    // the until text is formatted with only the end values, even though the
                    // timeline still begins at the start values.
                    rulesSchedule.from.shouldBeDisplayed -> {
                        stringResource(
                            R.string.working_days_category_description,
                            startHour.first,
                            startHour.second,
                            endHour.first,
                            endHour.second
                        )
                    }

                    else -> stringResource(
                        R.string.working_days_category_until_description,
                        endHour.first,
                        endHour.second
                    )
                }
            }
        }
        // The category title and its optional description come before the timeline inside this
        // spacedBy column.
        CategoryTitleAndDescription(
            title = categoryTitle,
            description = description
        )
        // The active range uses primary400 and the inactive track uses secondaryLight300. These
        // match the legend colours, where primary400 means paid by me and secondaryLight300 means
        // paid by the other party.
        Timeline(
            showActiveRange = showTimeline,
            configuration = TimelineConfiguration(
                start = TimelineHourConfiguration(startHour.first, startHour.second),
                end = TimelineHourConfiguration(endHour.first, endHour.second)
            ),
            theme = TimelineTheme.default.copy(
                trackInactiveColor = TalreZoTheme.colorScheme.secondaryLight300,
                trackActiveColor = TalreZoTheme.colorScheme.primary400
            )
        )
    }
}

/**
 * Emits the two Text elements without a container of its own, so they are spaced by the calling
 * TimelineCategory column. When description is null, only the title is shown.
 */
@Composable
private fun CategoryTitleAndDescription(
    title: String,
    description: String?
) {
    Text(
        text = title,
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.textRegularL
    )
    // A null description, as set for NoDate, leaves out the second line entirely rather than
    // rendering an empty Text.
    if (description != null) {
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

@Composable
private fun TimelineColorRepresentation(
    isSplitBillHolder: Boolean
) {
    // The legend row is pushed below the disclaimer by spacingLevel07 of top padding, and its two
    // items are separated by an 8-level horizontal spacer.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel07,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        // The first legend entry always means paid by me and uses primary400, the active-track
        // colour of every timeline.
        ColorRepresentationItem(
            text = stringResource(R.string.service_usage_paid_by_me),
            color = TalreZoTheme.colorScheme.primary400
        )
        HorizontalSpacer08()
        ColorRepresentationItem(
            text = when {
                // The second entry names the other party: a holder sees paid by user, and a
                // non-holder sees paid by holder. Both use the inactive-track colour.
                isSplitBillHolder -> stringResource(R.string.service_usage_paid_by_user)
                else -> stringResource(R.string.service_usage_paid_by_holder)
            },
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    }
}

/**
 * One legend entry: a small rounded colour swatch, a small gap, and its label in the same row,
 * centred vertically.
 */
@Composable
private fun ColorRepresentationItem(
    text: String,
    color: Color
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The swatch is a Spacer sized by spacingLevel07 in width and spacingLevel05 in height,
        // filled with the given colour and clipped to the extraLarge shape.
        Spacer(
            modifier = Modifier
                .width(TalreZoTheme.spacingDimensions.spacingLevel07)
                .height(TalreZoTheme.spacingDimensions.spacingLevel05)
                .background(
                    color = color,
                    shape = TalreZoTheme.shapes.extraLarge
                )
        )
        // A three-level horizontal gap keeps the label from touching the swatch.
        HorizontalSpacer03()
        Text(
            text = text,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ModalitySplitBillUsageDetailsScreenPreview() {
    TalreZoTheme {
    }
}

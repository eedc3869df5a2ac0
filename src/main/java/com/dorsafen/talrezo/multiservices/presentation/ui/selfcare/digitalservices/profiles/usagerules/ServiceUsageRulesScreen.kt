/*
 * Shows a screen of the usage rules for each digital service in a profile, driven by the state
 * flow of ServiceUsageRulesViewModel. ServiceUsageRulesScreen maps that state to one of three
 * views: a loader, the rules list or a full-screen error. Rules are drawn per entry, parking or
 * electric, as titled timelines coloured to match the legend at the top. Parking entries can add a
 * passes line and a license-plate line. The shared helpers emit their Text children straight into
 * the caller's layout, so spacing comes from whatever Column holds them.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceParkingAuthorizedVehicles
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceParkingRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServiceUsageRulesUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.timeline.Timeline
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineHourConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.TimelineTheme
import com.dorsafen.talrezo.uitoolkit.ui.timeline.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import timber.log.Timber

private const val EMPTY = ""

/**
 * Tag for the Timber log line that records each state this screen receives.
 */
private const val SCREEN_TAG = "ServiceUsageRulesScreen"

/**
 * Reads the view model's state flow as Compose state, so every new emission recomposes this
 * function and may switch between loader, rules and error. The view model comes from Hilt unless a
 * caller passes one, which lets tests supply their own.
 */
@Composable
fun ServiceUsageRulesScreen(
    modifier: Modifier = Modifier,
    model: ServiceUsageRulesViewModel = hiltViewModel(),
    onContactsClick: (
        retryButton: String,
        phoneNumber: String
    ) -> Unit,
    onBackClick: () -> Unit
) {

    val serviceUsageRulesUiState by model.serviceUsageRulesUiState.collectAsState()

    // Logs at warn level on every recomposition, not only when the state changes.
    Timber.tag(SCREEN_TAG).w("new state: $serviceUsageRulesUiState")

    // Defaults for the three views. The when below sets just the one that matches the current
    // state, so the others keep these values.
    var servicesRules = emptyList<ServicesRules>()
    var isInitializing = false
    var showError = false

    // Loading keeps an empty list and sets isInitializing, so the Scaffold shows the loader. Data
    // passes its list through. Error only raises showError and leaves the list empty.
    when (val state = serviceUsageRulesUiState) {
        ServiceUsageRulesUiState.Initializing -> isInitializing = true
        is ServiceUsageRulesUiState.Data -> servicesRules = state.servicesRules
        is ServiceUsageRulesUiState.Error -> showError = true
    }

    // The error view replaces the whole Scaffold, top bar included. Its own top bar configuration
    // is given onBackClick as its close action so the user can still leave.
    if (showError)
        ErrorContent(
            onContactsClick = onContactsClick,
            onBackClick = onBackClick
        )
    else
        ServiceUsageRulesScreenContent(
            modifier = modifier.fillMaxSize(),
            isInitializing = isInitializing,
            servicesRules = servicesRules,
            onBackClick = onBackClick
        )
}

/**
 * Full-screen generic error built from shared string and image resources.
 */
@Composable
private fun ErrorContent(
    onContactsClick: (
        retryButton: String,
        phoneNumber: String
    ) -> Unit,
    onBackClick: () -> Unit
) {
    // Both strings are resolved here, during composition, because the button's onClick lambda runs
    // outside composition, where stringResource cannot be called.
    val retryActionText = stringResource(id = R.string.generic_error_button_text)
    val contactsPhoneNumber = stringResource(id = R.string.contacts_endpoint)

    // The button label and the contacts number are passed together to onContactsClick. The caller
    // decides what to do with the number; nothing here dials or retries.
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        buttonConfiguration = ButtonConfiguration(
            text = retryActionText,
            onClick = {
                onContactsClick(retryActionText, contactsPhoneNumber)
            }
        ),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onBackClick
        )
    )
}

/**
 * Internal rather than private so the preview, and any other caller in the module, can render the
 * content straight from a plain list without a view model.
 */
@Composable
internal fun ServiceUsageRulesScreenContent(
    modifier: Modifier,
    isInitializing: Boolean,
    servicesRules: List<ServicesRules>,
    onBackClick: () -> Unit,
) {
    // The top bar stays visible while loading, so the user can go back before any data arrives.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.usage_rules),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        },
        content = { parentPadding ->
            if (isInitializing)
                LoaderLayer(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Unspecified,
                    content = loaderLambda
                )
            else
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = TalreZoTheme.paddingDimensions.default,
                            top = parentPadding.calculateTopPadding(),
                            end = TalreZoTheme.paddingDimensions.default,
                            bottom = parentPadding.calculateBottomPadding()
                        )
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = TalreZoTheme.spacingDimensions.spacingLevel08
                            ),
                        text = stringResource(id = R.string.usage_rules_explanation),
                        color = TalreZoTheme.colorScheme.secondaryDark200,
                        style = TalreZoTheme.typography.textRegularXS
                    )

                    // The legend uses the same two colours as the timeline theme in
                    // TimelineCategory: secondaryLight300 for not covered and primary400 for paid
                    // by holder. Change both places together.
                    TimelineColorRepresentation()

                    VerticalSpacer08()

                    // Each entry is matched by its serviceTypeId against the parking and electric
                    // ids. An entry whose id matches neither draws nothing, but it still counts
                    // for the dividers below.
                    servicesRules.forEachIndexed { index, rules ->
                        when (rules.serviceTypeId) {
                            // Parking is the only service given the weekend-and-holidays schedule
                            // and the extra parking rules.
                            DigitalServiceType.PARKING.id -> {
                                ParkingUsageRules(
                                    workDaysSchedule = rules.workDaysSchedule,
                                    weekendAndHolidaysSchedule = rules.weekendAndHolidaysPaymentSchedule,
                                    rules = rules.parkingRules
                                )
                            }
                            // Electric gets a single timeline built from workDaysSchedule, shown
                            // under the everyday title.
                            DigitalServiceType.ELECTRIC.id -> {
                                ElectricUsageRules(
                                    schedule = rules.workDaysSchedule
                                )
                            }
                        }

                        // Puts dividers only between entries, never after the last. For 3 entries
                        // lastIndex is 2, so dividers follow indices 0 and 1. A single entry gets
                        // none, and an empty list draws nothing between the legend and the alert.
                        if (index < servicesRules.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel08
                                ),
                                thickness = TalreZoTheme.borderDimensions.borderM,
                                color = TalreZoTheme.colorScheme.secondaryLight300
                            )
                        }
                    }

                    VerticalSpacer08()

                    // The alert and its span part are passed as separate resources, with a bold
                    // SpanStyle for the span.
                    Text(
                        text = buildStyledSpanAnnotatedString(
                            spanText = stringResource(id = R.string.usage_rules_alert_span),
                            text = stringResource(id = R.string.usage_rules_alert),
                            spanStyle = SpanStyle(fontWeight = FontWeight.Bold),
                            identifierTag = EMPTY
                        ),
                        color = TalreZoTheme.colorScheme.secondaryDark200,
                        style = TalreZoTheme.typography.textRegularS
                    )
                }
        }
    )
}

/**
 * Draws the header, then two timelines. The passes and license-plate lines come only when rules is
 * present.
 */
@Composable
private fun ParkingUsageRules(
    workDaysSchedule: RulesSchedule,
    weekendAndHolidaysSchedule: RulesSchedule,
    rules: ServiceParkingRules?
) {
    ServiceIconAndTitle(
        icon = TalreZoTheme.icons.parking.size32,
        title = stringResource(id = R.string.digital_services_parking_label),
        color = TalreZoTheme.colorScheme.serviceParksColor
    )

    VerticalSpacer07()

    TimelineCategory(
        title = stringResource(id = R.string.working_days_category_title),
        schedule = workDaysSchedule
    )

    VerticalSpacer07()

    TimelineCategory(
        title = stringResource(id = R.string.weekends_and_holidays_category_title),
        schedule = weekendAndHolidaysSchedule
    )

    // A null rules value ends the section after the two timelines, so the passes and plates lines
    // are simply not drawn.
    if(rules == null)
        return

    VerticalSpacer08()

    // The passes line always shows one of two fixed texts. hasPasses picks paid-by-holder,
    // otherwise it reads not covered, the same label the legend uses.
    CategoryTitleAndDescription(
        title = stringResource(id = R.string.passes_category_title),
        description = stringResource(
            id = if(rules.hasPasses) R.string.passes_paid_by_holder
            else R.string.not_covered_label
        )
    )

    VerticalSpacer05()

    CategoryTitleAndDescription(
        title = stringResource(id = R.string.authorized_license_plates_category_title),
        description = rules.authorizedVehicles.buildAuthorizedVehiclesDescription()
    )
}

/**
 * Builds the plates line as the plates joined with the default ", " separator. Once the display
 * limit is reached, it adds the count sentence as a postfix. Example: plates [A1, B2],
 * reachedMaxDisplay true and remainingLicensePlates 3 give "A1, B2" followed by the resource text
 * filled with "3".
 */
@Composable
private fun ServiceParkingAuthorizedVehicles.buildAuthorizedVehiclesDescription(): String {
    // Mentions the plates left out once the display limit is reached
    val additionalDescription =
        if(this.reachedMaxDisplay)
            // The count is passed as a String, so the resource's placeholder must accept a string
            // argument.
            stringResource(
                id = R.string.authorized_license_plates_category_additional_description,
                this.remainingLicensePlates.toString()
            )
        else EMPTY

    return StringBuilder()
        .append(this.licensePlates.joinToString(postfix = additionalDescription))
        .toString()
}

/**
 * Electric section: a header and one timeline. There are no passes or plates lines.
 */
@Composable
private fun ElectricUsageRules(
    schedule: RulesSchedule
) {
    ServiceIconAndTitle(
        icon = TalreZoTheme.icons.eCharging.size32,
        title = stringResource(id = R.string.digital_services_electric_label),
        color = TalreZoTheme.colorScheme.serviceEchargingDarkColor
    )

    VerticalSpacer07()

    TimelineCategory(
        title = stringResource(id = R.string.everyday_category_title),
        schedule = schedule
    )
}

/**
 * The icon is decorative, with a null contentDescription, because the title next to it already
 * names the service. Its tint takes the service colour while the title keeps the shared dark
 * colour.
 */
@Composable
private fun ServiceIconAndTitle(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    color: Color,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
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
 * Turns a RulesSchedule into a title, an optional time description and a Timeline. Each schedule
 * time is a pair whose first value is the hour and whose second is the minute, as the Timeline
 * configuration below shows.
 */
@Composable
private fun TimelineCategory(
    title: String,
    schedule: RulesSchedule
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05)
    ) {
        // These zero defaults remain only for NoDate. In that case showActiveRange is false, so
        // the 00:00 range is never shown as active.
        var timeFrom = 0 to 0
        var timeTo = 0 to 0
        var timelineDescription: String? = null
        // Only NoDate turns off the active range. Both dated kinds draw it.
        val showTimelineDegrade =
            when (schedule) {
                is RulesSchedule.DefaultDate -> true
                is RulesSchedule.NoDate -> false
                is RulesSchedule.SpecificDate -> true
            }

        // Example: a DefaultDate from (8, 30) to (20, 0) fills the description resource with 8,
        // 30, 20, 0 and sets the Timeline start to 8:30 and the end to 20:00.
        when (schedule) {
            is RulesSchedule.DefaultDate -> {
                timeFrom = schedule.from
                timeTo = schedule.to
                timelineDescription = stringResource(
                    id = R.string.working_days_category_description,
                    schedule.from.first,
                    schedule.from.second,
                    schedule.to.first,
                    schedule.to.second
                )
            }
            is RulesSchedule.SpecificDate -> {
                // The Timeline always uses both times of a SpecificDate, even when the start time
                // is left out of the text below.
                timeFrom = schedule.from.time
                timeTo = schedule.to.time

                // If from.shouldBeDisplayed is false, the "until" resource is used and only the
                // end time is written. For example, to (18, 0) fills it with 18 and 0 while the
                // bar still starts at from.time.
                timelineDescription =
                    if(schedule.from.shouldBeDisplayed)
                        stringResource(
                            id = R.string.working_days_category_description,
                            schedule.from.time.first,
                            schedule.from.time.second,
                            schedule.to.time.first,
                            schedule.to.time.second
                        )
                    else
                        stringResource(
                            id = R.string.working_days_category_until_description,
                            schedule.to.time.first,
                            schedule.to.time.second
                        )
            }
            else -> {}
        }

        // Placed inside this Column, the title and description Texts get the same spacedBy gap as
        // the Timeline.
        CategoryTitleAndDescription(
            title = title,
            description = timelineDescription
        )

        // The inactive and active track colours override the default theme so the timeline matches
        // the legend drawn by TimelineColorRepresentation.
        Timeline(
            showActiveRange = showTimelineDegrade,
            configuration = TimelineConfiguration(
                start = TimelineHourConfiguration(
                    hour = timeFrom.first,
                    minute = timeFrom.second
                ),
                end = TimelineHourConfiguration(
                    hour = timeTo.first,
                    minute = timeTo.second
                )
            ),
            theme = TimelineTheme.default.copy(
                trackInactiveColor = TalreZoTheme.colorScheme.secondaryLight300,
                trackActiveColor = TalreZoTheme.colorScheme.primary400
            )
        )
    }
}

/**
 * Emits one or two Texts with no container of its own, so they stack in the caller's Column. In
 * ParkingUsageRules that is the screen's scrolling Column, which puts no gap between title and
 * description.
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

    // A null description drops the second Text, leaving only the title.
    if(description != null)
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
}

/**
 * Legend row explaining the two timeline track colours. It is top-aligned so two items of
 * different heights line up at their top edge.
 */
@Composable
private fun TimelineColorRepresentation() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel07
            ),
        verticalAlignment = Alignment.Top,
    ) {
        ColorRepresentationItem(
            text = stringResource(id = R.string.not_covered_label),
            color = TalreZoTheme.colorScheme.secondaryLight300
        )

        HorizontalSpacer08()

        ColorRepresentationItem(
            text = stringResource(id = R.string.service_usage_paid_by_holder),
            color = TalreZoTheme.colorScheme.primary400
        )
    }
}

/**
 * One legend entry: a coloured swatch followed by its label.
 */
@Composable
private fun ColorRepresentationItem(text: String, color: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Spacer acts as the colour swatch. Its size comes from spacing dimensions and its
        // background is clipped to the extraLarge shape, which gives the rounded pill look.
        Spacer(
            modifier = Modifier
                .width(
                    width = TalreZoTheme.spacingDimensions.spacingLevel07
                )
                .height(
                    height = TalreZoTheme.spacingDimensions.spacingLevel05
                )
                .background(
                    color = color,
                    shape = TalreZoTheme.shapes.extraLarge
                )
        )

        HorizontalSpacer03()

        Text(
            text = text,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS
        )
    }
}

/**
 * Previews the content with an empty list, which shows only the explanation, the legend and the
 * alert under the top bar.
 */
@Preview
@Composable
private fun ServiceUsageRulesScreenContentPreview() {
    TalreZoTheme {
        ServiceUsageRulesScreenContent(
            modifier = Modifier,
            isInitializing = false,
            servicesRules = emptyList(),
            onBackClick = {}
        )
    }
}

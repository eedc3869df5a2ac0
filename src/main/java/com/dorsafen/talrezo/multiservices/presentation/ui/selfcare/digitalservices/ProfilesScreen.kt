/*
 * Shows a list of the user's primary and secondary profiles, each with icons for its digital
 * services, plus an optional search field, and opens a profile when its row is tapped.
 * ProfilesScreen reads the view model's UI state and search query, clears the search and reloads
 * on each start lifecycle event, and copies the last Data state into remembered variables.
 * DataSection picks between a loader and the list. The rows come from view model callbacks called
 * while the list is built, not from the remembered profiles. An Error state replaces the whole
 * screen with a generic error layout.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnStart
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

/**
 * Entry point for the profiles screen. The view model comes from Hilt unless one is passed in. The
 * bottom inset defaults to Dp.Hairline, so the list gets almost no bottom padding unless the
 * caller passes the height of its bottom bar.
 */
@Composable
fun ProfilesScreen(
    viewModel: ProfilesViewModel = hiltViewModel(),
    bottomNavigationBarHeight: Dp = Dp.Hairline,
    onNavigateToPersonalProfile: () -> Unit,
    onNavigateToNonPersonalProfile: (profileId: String) -> Unit,
    onBackNavigate: () -> Unit
) {
    // Both flows are collected as Compose state, so a new UI state or query recomposes this
    // function.
    val state by viewModel.profileUiState.collectAsState()
    val search by viewModel.search.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    // These three values are remembered so they persist across recompositions. A Loading or Error
    // state leaves them holding the last Data values, and a later Data state overwrites them.
    var profiles: Profiles? by remember {
        mutableStateOf(null)
    }
    var showFilterBar: Boolean by remember {
        mutableStateOf(false)
    }
    var userType: UserType? by remember {
        mutableStateOf(null)
    }

    // The key is the lifecycle event, so the effect restarts on every new event but acts only on
    // start events. The query is cleared before loadData, so a returning user sees a fresh load
    // without an old filter.
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent.isOnStart) {
            viewModel.setSearch("")
            viewModel.loadData()
        }
    }

    // These are plain locals recomputed on each composition, so they reflect only the current
    // state. Both start false and are set by at most one branch below.
    var isScreenLoading = false
    var isError = false

    // The when covers Loading, Error and Data, and each branch sets only the values it owns.
    when (val uiState = state) {
        is ProfileUiState.Loading -> {
            isScreenLoading = true
        }

        is ProfileUiState.Error -> isError = true

        is ProfileUiState.Data -> {
            // The remembered state is written during composition. This is how a later Loading
            // state can still see the profiles and userType from the last Data state.
            profiles = uiState.profiles
            showFilterBar = uiState.showFilterBar
            userType = uiState.userType
        }
    }

    when {
        // Error takes priority, and the error layout replaces the Scaffold and its top bar. Every
        // other state, including Loading, goes through DataSection.
        isError -> ScreenLoadingErrorContent(onBackNavigate)
        else -> DataSection(
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            profiles = profiles,
            showFilterBar = showFilterBar,
            userType = userType,
            isScreenLoading = isScreenLoading,
            search = search,
            onSearchQueryChange = viewModel::setSearch,
            getAvailableProfiles = { viewModel.getAvailableProfiles() },
            getPrimaryProfileDigitalServices = viewModel::getPrimaryProfileActiveDigitalServices,
            getSecondaryProfileDigitalServices = viewModel::getSecondaryProfileActiveDigitalServices,
            onNavigateToNonPersonalProfile = onNavigateToNonPersonalProfile,
            onNavigateToPersonalProfile = onNavigateToPersonalProfile,
            onBackNavigate = onBackNavigate
        )
    }
}

/**
 * Wraps the body in a Scaffold whose top bar always offers back navigation. The body is a loader
 * while loading and the profile list once both profiles and userType are non-null. Otherwise it is
 * empty, for example before the first Data state arrives.
 */
@Composable
internal fun DataSection(
    bottomNavigationBarHeight: Dp,
    profiles: Profiles?,
    showFilterBar: Boolean,
    userType: UserType?,
    isScreenLoading: Boolean,
    search: String,
    onSearchQueryChange: (query: String) -> Unit,
    getAvailableProfiles: () -> Profiles?,
    getPrimaryProfileDigitalServices: (primaryProfile: ProfileSummaryModel) -> Map<Int, ServiceStatus>,
    getSecondaryProfileDigitalServices: (secondaryProfile: ProfileSummaryModel) -> Map<Int, ServiceStatus>,
    onNavigateToNonPersonalProfile: (profileId: String) -> Unit,
    onNavigateToPersonalProfile: () -> Unit,
    onBackNavigate: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.profiles_top_bar_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackNavigate
            )
        }
    ) { paddingValue ->
        when {
            // Loading is checked first, so the loader shows even when earlier profiles are still
            // remembered.
            isScreenLoading -> ScreenLoadingContent()
            // The non-null profiles and userType only decide whether the list is shown. The rows
            // themselves come from getAvailableProfiles, and userType is not passed on.
            profiles != null && userType != null -> SuccessStateSection(
                values = paddingValue,
                search = search,
                onSearchQueryChange = onSearchQueryChange,
                getAvailableProfiles = getAvailableProfiles,
                getPrimaryProfileDigitalServices = getPrimaryProfileDigitalServices,
                getSecondaryProfileDigitalServices = getSecondaryProfileDigitalServices,
                showFilterBar = showFilterBar,
                bottomNavigationBarHeight = bottomNavigationBarHeight,
                onNavigateToPersonalProfile = onNavigateToPersonalProfile,
                onNavigateToNonPersonalProfile = onNavigateToNonPersonalProfile
            )
        }
    }
}

/**
 * Lays out the optional search field above a lazy list. The list has the primary profile first,
 * when there is one, then one row per secondary profile. The list is inset by the bottom
 * navigation bar height so its last rows are not hidden.
 */
@Composable
private fun SuccessStateSection(
    values: PaddingValues,
    search: String,
    showFilterBar: Boolean,
    bottomNavigationBarHeight: Dp,
    onSearchQueryChange: (query: String) -> Unit,
    getAvailableProfiles: () -> Profiles?,
    getPrimaryProfileDigitalServices: (primaryProfile: ProfileSummaryModel) -> Map<Int, ServiceStatus>,
    getSecondaryProfileDigitalServices: (secondaryProfile: ProfileSummaryModel) -> Map<Int, ServiceStatus>,
    onNavigateToNonPersonalProfile: (profileId: String) -> Unit,
    onNavigateToPersonalProfile: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
    ) {
        // The search field appears only when the state allows filtering. Each edit goes straight
        // to onSearchQueryChange, and the query shown is the collected search value.
        if (showFilterBar) {
            Search(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel08,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                theme = SearchTheme.outlinedSizeL,
                elevation = 0.dp,
                placeholder = stringResource(R.string.search),
                query = search,
                onQueryChanged = onSearchQueryChange,
                leadingIcon = TalreZoTheme.icons.search.size24
            )
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomNavigationBarHeight)
        ) {
            // Without the search field, a spacer keeps a gap between the top bar and the first
            // row.
            if (!showFilterBar) {
                item {
                    VerticalSpacer04()
                }
            }
            // This is called while the lazy list content is built. A null result produces no
            // profile rows, leaving at most the spacer.
            val profiles = getAvailableProfiles()
            // The primary profile gets a single item with its alias and a personal profile label.
            // A tap opens the personal profile without passing an id.
            profiles?.primaryProfile?.let { profile ->
                item {
                    GenericButtonItem(
                        modifier = Modifier.bottomBorder(
                            strokeWidth = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        ),
                        onClickAction = onNavigateToPersonalProfile,
                        content = {
                            Text(
                                text = profile.alias,
                                color = TalreZoTheme.colorScheme.secondaryDark400,
                                style = TalreZoTheme.typography.textMediumXL
                            )
                            Text(
                                text = stringResource(R.string.personal_profile),
                                color = TalreZoTheme.colorScheme.secondaryDark200,
                                style = TalreZoTheme.typography.textRegularS
                            )
                            DigitalServicesSection(getPrimaryProfileDigitalServices(profile))
                        }
                    )
                }
            }

            // orEmpty turns a null list into zero rows. Each row's tap passes that row's profileId
            // to onNavigateToNonPersonalProfile.
            val secondaryProfiles = profiles?.secondaryProfiles.orEmpty()
            items(secondaryProfiles) { profile ->
                GenericButtonItem(
                    modifier = Modifier.bottomBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                    onClickAction = { onNavigateToNonPersonalProfile(profile.profileId) },
                    content = {
                        Text(
                            text = profile.alias,
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            style = TalreZoTheme.typography.textRegularL
                        )
                        DigitalServicesSection(getSecondaryProfileDigitalServices(profile))
                    }
                )
            }
        }
    }
}

/**
 * Draws one icon per entry in a row of digital services, with the entry's key choosing the icon
 * and the color.
 */
@Composable
private fun DigitalServicesSection(map: Map<Int, ServiceStatus>?) {
    // A null or empty map draws nothing, not even the spacer, so rows without services stay
    // compact.
    if (!map.isNullOrEmpty()) {
        VerticalSpacer02()
        Row(
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02),
            verticalAlignment = Alignment.Top
        ) {
            // Icons follow the map's iteration order. The tint depends on whether the status is
            // ServiceStatus.ACTIVE. For example, a map with two entries, one ACTIVE and one with
            // another status, draws two icons: the first gets the active tint and the second gets
            // the tint for false.
            map.entries.forEach {
                Icon(
                    imageVector = it.key.mapToDigitalServiceIcon().size24,
                    contentDescription = null,
                    tint = it.key.mapToDigitalServiceColor(it.value == ServiceStatus.ACTIVE)
                )
            }
        }
    }
}

/**
 * Fills the Scaffold body with a transparent layer and centers a size 64 loader. The top bar stays
 * visible above it.
 */
@Composable
private fun ScreenLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent,
        alignment = Alignment.Center,
        content = {
            Loader(loaderSize = LoaderSize.SIZE_64)
        }
    )
}

/**
 * The error layout fills the height and has its own close action wired to onBackNavigate. This
 * action is the user's only way out, since no Scaffold top bar is shown in the error state.
 */
@Composable
private fun ScreenLoadingErrorContent(onBackNavigate: () -> Unit) {
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onBackNavigate)
    )
}

/**
 * Previews only the error layout inside the app theme, with a back action that does nothing.
 */
@Preview
@Composable
private fun ManageTrafficCamerasScreenPreview() {
    TalreZoTheme {
        ScreenLoadingErrorContent(onBackNavigate = {})
    }
}

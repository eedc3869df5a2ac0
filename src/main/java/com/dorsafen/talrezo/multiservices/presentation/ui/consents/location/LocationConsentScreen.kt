/*
 * Shows a location consent screen whose content depends on the view model's UI state.
 * LocationConsentScreen collects the state flow and, inside a Scaffold with a close-style top bar,
 * renders LocationConsentContent only while the state is Data. Any other state shows just the top
 * bar. The only value passed down from Data is isButtonEnabled, which decides whether the save
 * button is enabled under the scrollable header and consent info.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.SingleBorderedButton
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.common.ConsentInfoContent
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.common.HeaderContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import timber.log.Timber

/**
 * Timber tag shared by the log calls in this file.
 */
private const val SCREEN_TAG = "LocationConsentScreen"

@Composable
fun LocationConsentScreen(
    modifier: Modifier = Modifier,
    model: LocationConsentViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen on each new emission, and the by delegate reads the
    // latest value.
    val state by model.locationConsentUiStateFlow.collectAsState()
    // Runs on every recomposition of this body, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    Scaffold(
        modifier = Modifier.background(
            color = TalreZoTheme.colorScheme.background
        ),
        topBar = {
            TopNavigationBar(
                title = "",
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose
            )
        }
    ) {
        // state is a delegated local property, so Kotlin cannot smart-cast it after the is check,
        // hence the explicit cast on the next line.
        if (state is LocationConsentUiState.Data) {
            val data = state as LocationConsentUiState.Data
            // Only the Scaffold's top inset is applied, which keeps the content below the
            // navigation bar.
            LocationConsentContent(
                modifier = modifier
                    .fillMaxSize()
                    .padding(top = it.calculateTopPadding()),
                isButtonEnabled = data.isButtonEnabled
            )
        }
    }
}

@Composable
internal fun LocationConsentContent(modifier: Modifier, isButtonEnabled: Boolean) {
    // The outer column scrolls, so long header and consent text stays reachable and the save
    // button comes after it.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderContent(
                title = stringResource(R.string.location_consent_title),
                description = stringResource(R.string.location_consent_description),
                showBorder = true
            )

            ConsentInfoContent(
                title = stringResource(R.string.location_consent_consent_title),
                description = stringResource(R.string.location_consent_consent_description),
                footer = stringResource(R.string.location_consent_consent_info)
            )
        }

        val context = LocalContext.current

        // Enablement comes straight from the Data state's isButtonEnabled.
        SingleBorderedButton(
            text = stringResource(R.string.button_save),
            enabled = isButtonEnabled,
            onClick = { }
        )
    }
}

/**
 * Wraps preview content in TalreZoTheme so that theme values resolve.
 */
@Composable
private fun LocationConsentContentPreview() {
    TalreZoTheme {
    }
}

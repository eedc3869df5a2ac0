/*
 * Renders the onboarding step where the user picks which identity document they will provide, as a
 * scrollable column with a title, an illustration and two radio options. The public entry point
 * places the body at the top of a full-size box. The body lays out the header and image, then
 * hands off to the chooser. The chooser keeps its own selection seeded from the incoming type and
 * reports every pick upward through the callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.IdDocumentType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

/**
 * A null type means nothing is preselected, so both radio options start unselected.
 */
@Composable
fun OnboardingIdInformationContent(
    type: IdDocumentType?,
    onIdDocumentTypeSelected: (IdDocumentType) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Body
            OnboardingIdInformationBodyContent(type, onIdDocumentTypeSelected)
        }
    }
}

@Composable
private fun OnboardingIdInformationBodyContent(
    type: IdDocumentType?,
    onIdDocumentTypeSelected: (IdDocumentType) -> Unit
) {
    // Only horizontal theme padding is applied. The vertical scroll lets the title, image and
    // options stay reachable when together they are taller than the full-size box around them.
    Column(
        modifier = Modifier
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = 0.dp
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer08()
        Text(
            stringResource(R.string.onboarding_screen_id_information_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
        VerticalSpacer07()
        // The image is decorative, so a null content description makes accessibility services skip
        // it. ContentScale.Inside can shrink the illustration to fit the width but never enlarges
        // it beyond its own size.
        Image(
            imageVector = TalreZoTheme.illustrations.cooltra.idInformation,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Inside
        )
        VerticalSpacer05()
        OnboardingIdInformationChooser(type, onIdDocumentTypeSelected)
    }
}

@Composable
private fun OnboardingIdInformationChooser(
    type: IdDocumentType?,
    onIdDocumentTypeSelected: (IdDocumentType) -> Unit
) {
    // This is remembered without a key, so it takes the caller's type only on first composition.
    // Later changes to the type parameter do not overwrite the local selection.
    val state = remember {
        mutableStateOf(type)
    }

    Text(
        stringResource(R.string.onboarding_screen_id_information_sub_title),
        color = TalreZoTheme.colorScheme.secondaryDark400,
        style = TalreZoTheme.typography.titleSmall
    )
    Text(
        stringResource(R.string.onboarding_screen_id_information_description),
        color = TalreZoTheme.colorScheme.secondaryDark100,
        style = TalreZoTheme.typography.bodySmall
    )
    VerticalSpacer05()

    // The local state is set before the callback runs, so the radio redraws from this composable's
    // own state whatever the caller does with the event.
    CustomRadioButton(
        label = stringResource(R.string.onboarding_screen_id_information_cc_label),
        selected = state.value == IdDocumentType.CC,
        onSelect = {
            state.value = IdDocumentType.CC
            onIdDocumentTypeSelected(IdDocumentType.CC)
        }
    )

    VerticalSpacer07()

    // Both options read the same state, so choosing CR deselects CC and vice versa. At most one
    // option is ever marked selected.
    CustomRadioButton(
        label = stringResource(R.string.onboarding_screen_id_information_cr_label),
        selected = state.value == IdDocumentType.CR,
        onSelect = {
            state.value = IdDocumentType.CR
            onIdDocumentTypeSelected(IdDocumentType.CR)
        }
    )
}

@Preview
@Composable
private fun Preview() {
    TalreZoTheme {
        // The null type and no-op callback show the screen with no selection made.
        OnboardingIdInformationContent(type = null, onIdDocumentTypeSelected = { })
    }
}

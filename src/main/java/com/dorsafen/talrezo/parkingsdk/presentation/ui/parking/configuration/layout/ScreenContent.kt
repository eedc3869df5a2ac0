/*
 * Builds the parking configuration screen. A header holding the address card and optional extra
 * content shares a full-size Box with the configuration content, which is pushed down by top
 * padding. A segmented control turns each configuration model into an option: tapping one writes
 * its type into caller-owned state, and each layout pass writes the control's measured height into
 * another caller-owned state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.drawOnTop
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.SegmentedControl
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.SegmentedControlOption
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.SegmentedControlTheme
import com.dorsafen.talrezo.uitoolkit.ui.segmentedcontrol.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

@Composable
internal fun ScreenContent(
    paddingValues: PaddingValues,
    address: String,
    showExtra: Boolean = false,
    bottomPadding: Dp = 0.dp,
    extraContent: (@Composable () -> Unit)? = null,
    configurationContent: @Composable () -> Unit
) {
    // Both children fill the same Box and overlap, so the top padding on the second Box is the
    // only thing that separates them vertically.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Compose paints later Box children over earlier ones, so drawOnTop is applied to keep
        // this header in front of the configuration box declared after it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .drawOnTop(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoAddressContent(address = address)

            // The spacer is added whenever showExtra is true, even if extraContent is null, and
            // extraContent alone never shows while showExtra is false.
            if (showExtra) {
                VerticalSpacer05()
                extraContent?.invoke()
            }
        }

        // bottomPadding is used here as top padding, so with the default 0.dp the configuration
        // content starts at the top edge, underneath the header.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = bottomPadding)
        ) {
            configurationContent.invoke()
        }
    }
}

@Composable
private fun InfoAddressContent(
    modifier: Modifier = Modifier,
    address: String
) {
    Surface {
        InformationAddress(
            modifier = modifier
                .fillMaxWidth(),
            address = address,
            theme = InformationAddressTheme.sizeM
        )
    }
}

@Composable
internal fun ConfigurationSegmentedControl(
    configurationTypes: List<ConfigurationModel>,
    selectedConfigurationType: MutableState<ConfigurationType>,
    segmentedControlHeight: MutableState<Dp>
) {
    // The density is captured during composition so the layout callback can convert pixel sizes to
    // dp.
    val density = LocalDensity.current

    // The height is written again on every layout pass, for example 120 px at density 3.0 becomes
    // 40.dp, so anything reading this state recomposes when it changes.
    SegmentedControl(modifier = Modifier
        .padding(start = 5.dp, top = 5.dp, end = 5.dp)
        .onGloballyPositioned {
            // Report the measured height of the control in dp
            segmentedControlHeight.value = with(density) { it.size.height.toDp() }
        },
        options = configurationTypes.map {
            // Options keep the order of configurationTypes, and each click sets the shared
            // selection to the type of that option's model.
            SegmentedControlOption(
                text = it.label
            ) {
                selectedConfigurationType.value = it.type
            }
        },
        theme = SegmentedControlTheme.defaultStyle.copy(
            containerColor = TalreZoTheme.colorScheme.secondaryLight100,
            selectedOptionColor = TalreZoTheme.colorScheme.secondaryLight100
        )

    )
}

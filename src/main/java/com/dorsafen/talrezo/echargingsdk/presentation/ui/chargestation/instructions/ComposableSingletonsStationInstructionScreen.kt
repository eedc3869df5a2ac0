/*
 * Keeps composable lambdas as values in a singleton object, so the instruction screen's countdown
 * slot and its preview reuse the same instances. The preview lambdas nest in one chain:
 * previewSurface wraps previewScreenContent, which passes emptyHeaderContent and
 * previewProfileContent to StationInstructionScreenContent. The sample content fills a profile
 * row, a fixed CHADEMO service and the continue buttons.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECSocket
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ServiceUiModel

object ComposableSingletonsStationInstructionScreen {
    /**
     * Forwards the remaining time value unchanged to TimerContent.
     */
    internal val timerContent: @Composable (Long) -> Unit = { time ->
        TimerContent(time)
    }

    /**
     * A header slot that draws nothing, so the preview shows only the profile section.
     */
    internal val emptyHeaderContent: @Composable () -> Unit = { }

    // Sample profile, service and buttons shown in the screen preview
    internal val previewProfileContent: @Composable () -> Unit = {
        Profile("Sample Profile", false, { })
        SelectedService(
            ServiceUiModel(
                1,
                "",
                "",
                ECSocket.CHADEMO,
                "22",
                ECAvailabilityType.AVAILABLE,
                "",
                ECServiceInfo("", "", ""),
            ),
        )
        BottomButtons(stringResource(R.string.button_continue), true, { }, { })
    }

    internal val previewScreenContent: @Composable () -> Unit = {
        StationInstructionScreenContent(emptyHeaderContent, previewProfileContent, { })
    }

    /**
     * Outermost preview entry, which puts the whole preview screen inside a Material Surface.
     */
    internal val previewSurface: @Composable () -> Unit = {
        Surface(content = previewScreenContent)
    }
}

/*
 * Holds prebuilt composable lambdas that assemble the notifications configuration screen in two
 * fixed variants, general and parking. Each variant forms a chain: the surface lambda wraps the
 * config-content lambda in a Surface, which calls NotificationsConfigContent with a view type and
 * passes the matching configs lambda as its content slot. Both configs lambdas ignore the view
 * type they receive, remember a dialog flag that starts false, and build a preference model with
 * every boolean set to true. The two models differ only in the on-street list, which is empty for
 * general and holds 5L for parking. All callbacks are empty lambdas, so user actions change
 * nothing outside the remembered dialog flag.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content.NotificationsGeneralConfigsContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content.NotificationsParkingConfigsContent
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Shared composable lambdas used by the notifications configuration screen.
 */
internal object ComposableSingletons {

    // Loader shown inside the loader layer
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    // General notifications settings with fixed sample preferences
    internal val generalConfigsContent: @Composable (PaddingValues, NotificationsConfigViewType) -> Unit =
        { paddingValues, _ ->
            val dialogState = remember { mutableStateOf(false) }
            val preferenceModel = NotificationsPreferenceModel(
                OnStreetNotificationsPreferenceModel(true, emptyList(), true, true),
                ElectricNotificationsPreferenceModel(true),
                TrafficNotificationsPreferenceModel(true),
                CooltraNotificationsPreferenceModel(true)
            )
            NotificationsGeneralConfigsContent(
                paddingValues,
                true,
                dialogState,
                preferenceModel,
                {},
                {}
            )
        }

    /**
     * Passes a plain Modifier, the GENERAL type, a no-op callback and generalConfigsContent as the
     * slot; how the type and slot are used is decided inside NotificationsConfigContent.
     */
    internal val generalConfigContent: @Composable () -> Unit = {
        NotificationsConfigContent(
            Modifier,
            NotificationsConfigViewType.GENERAL,
            {},
            generalConfigsContent
        )
    }

    /**
     * Surface takes its background and content colors from the current Material 3 theme, so the
     * general screen renders on themed colors rather than a transparent background.
     */
    internal val generalConfigSurface: @Composable () -> Unit = {
        Surface(content = generalConfigContent)
    }

    // Parking notifications settings with fixed sample preferences
    internal val parkingConfigsContent: @Composable (PaddingValues, NotificationsConfigViewType) -> Unit =
        { paddingValues, _ ->
            val dialogState = remember { mutableStateOf(false) }
            val preferenceModel = NotificationsPreferenceModel(
                OnStreetNotificationsPreferenceModel(true, listOf(5L), true, true),
                ElectricNotificationsPreferenceModel(true),
                TrafficNotificationsPreferenceModel(true),
                CooltraNotificationsPreferenceModel(true)
            )
            NotificationsParkingConfigsContent(
                paddingValues,
                true,
                dialogState,
                preferenceModel,
                {}
            )
        }

    /**
     * Mirrors generalConfigContent, differing only in the PARKING type and the
     * parkingConfigsContent slot.
     */
    internal val parkingConfigContent: @Composable () -> Unit = {
        NotificationsConfigContent(
            Modifier,
            NotificationsConfigViewType.PARKING,
            {},
            parkingConfigsContent
        )
    }

    /**
     * Gives the parking screen the same themed Surface wrapper as generalConfigSurface.
     */
    internal val parkingConfigSurface: @Composable () -> Unit = {
        Surface(content = parkingConfigContent)
    }
}

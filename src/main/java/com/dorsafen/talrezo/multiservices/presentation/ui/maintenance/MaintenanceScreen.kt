/*
 * Shows the maintenance screen from the customer-support data held by the view model. It maps
 * Loading to a null entity and Loaded to its entity, and passes that entity to MaintenanceContent.
 * It also passes two callbacks: one dials the customer center and one opens a social network link.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.commons.core.presentation.openUrl
import com.dorsafen.talrezo.multiservices.domain.customersupport.model.SocialNetwork
import com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.ui.MaintenanceContent
import timber.log.Timber

private const val SCREEN_TAG = "MaintenanceScreen"

@Composable
fun MaintenanceScreen(
    modifier: Modifier = Modifier,
    model: MaintenanceViewModel = hiltViewModel()
) {
    val maintenanceScreenState = model.maintenanceUiStateFlow.collectAsState()

    // This runs on every recomposition, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: ${maintenanceScreenState.value}")

    // While loading, MaintenanceContent gets no entity. The when covers each subclass of the
    // sealed state, so any new state type must be handled here.
    val maintenanceEntity = when(val state = maintenanceScreenState.value) {
        MaintenanceUiState.Loading -> {
            null
        }
        is MaintenanceUiState.Loaded -> {
            state.customerSupportEntity
        }
    }

    val context = LocalContext.current

    val modifierWithFill = modifier.fillMaxSize()

    val onCallPhone = { phoneNumber: String ->
        context.callPhone(
            phoneNumber = phoneNumber,
            onApplicationNotFound = {
                Timber.e(Throwable("callPhone | onApplicationNotFound: phoneNumber = $phoneNumber"))
            }
        )
    }

    // If no app handles the link, the failure is logged and openUrl is called a second time with
    // only the url, as the log message notes for Android 12+.
    val onSocialNetworkClick = { socialNetwork: SocialNetwork ->
        context.openUrl(
            url = socialNetwork.url,
            onApplicationNotFound = {
                Timber.e(Throwable("OpenUrl | onApplicationNotFound: url = ${socialNetwork.url} Trying to open url without chooser due to Android 12+"))
                context.openUrl(socialNetwork.url)
            }
        )

    }

    MaintenanceContent(
        modifier = modifierWithFill,
        customerSupportEntity = maintenanceEntity,
        onCustomerCenterDialClicked = onCallPhone,
        onSocialNetworkClicked = onSocialNetworkClick
    )
}

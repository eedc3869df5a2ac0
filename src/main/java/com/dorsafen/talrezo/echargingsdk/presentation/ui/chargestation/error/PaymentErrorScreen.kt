/*
 * Shows the payment error with a payment icon, a title, a message and a button that calls
 * onNavigateMessageCenter, and logs the payment error to analytics once it enters composition.
 * Unlike the timeout screen, the button and the close action call different callbacks. The
 * illustration is passed as a composable slot rather than a painter, so this screen sets the
 * icon's size itself.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.ErrorType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
internal fun PaymentErrorScreen(
    viewModel: ErrorViewModel = hiltViewModel(),
    onNavigateMessageCenter: () -> Unit,
    onClose: () -> Unit
) {
    GenericStateLayout(
        modifier = Modifier.navigationBarsPadding(),
        message = stringResource(id = R.string.error_payment_title),
        description = stringResource(R.string.error_payment_message),
        illustration = {
            Image(
                painter = painterResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.ic_payment),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
        },
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = "",
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.error_payment_button),
            onClick = onNavigateMessageCenter
        )
    )

    // The key never changes, so PAYMENT_ERROR is sent once per entry into composition and
    // recompositions do not send it again.
    LaunchedEffect(Unit) {
        viewModel.logErrorType(ErrorType.PAYMENT_ERROR)
    }
}

@Preview
@Composable
private fun PreviewPaymentErrorScreen() {
    TalreZoTheme {
        // Passes empty callbacks and leaves the view model to its hiltViewModel() default.
        PaymentErrorScreen(
            onNavigateMessageCenter = {},
            onClose = {}
        )
    }
}

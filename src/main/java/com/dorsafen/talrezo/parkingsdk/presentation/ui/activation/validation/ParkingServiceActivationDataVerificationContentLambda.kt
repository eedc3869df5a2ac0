package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.parkingsdk.presentation.R

/**
 * Design-time preview content only; ParkingServiceActivationScreenPreview draws it.
 */
@Composable
internal fun ParkingServiceActivationScreenPreviewContent() {
    val phoneNumberMask = stringResource(id = R.string.phone_number_mask)
    // Each '#' in the mask stands for one digit of the phone number
    val phoneNumberMaxLength = phoneNumberMask.filter { it == '#' }.length
    Surface {
        // Empty lists, nulls, false and no-op callbacks let the content render without data or
        // handlers. Only the mask and its length come from real resources.
        ParkingServiceActivationDataVerificationContent(
            emptyList(),
            emptyList(),
            null,
            null,
            phoneNumberMask,
            phoneNumberMaxLength,
            null,
            false,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

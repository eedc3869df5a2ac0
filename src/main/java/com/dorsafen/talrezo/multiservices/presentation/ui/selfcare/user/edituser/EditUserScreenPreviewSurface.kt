/*
 * Shows the edit-user screen inside a Material surface, with a view model built from a new, empty
 * SavedStateHandle.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle

@Composable
fun EditUserScreenPreviewSurface() {
    Surface {
        // Each callback is an empty lambda, so back, electric terms and movements clicks do
        // nothing here.
        EditUserScreen(
            modifier = Modifier,
            model = EditUserViewModel(savedStateHandle =  SavedStateHandle()),
            onBackClick = {},
            onElectricTermsClick = {},
            onMovementsClick = {}
        )
    }
}

/*
 * Wraps a ServiceTypeData so ServiceDetailsContent can be rendered on its own, called like a
 * composable function through the invoke operator, with no tariff options and empty click
 * handlers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.model.ServiceTypeData

@Suppress("ktlint:standard:function-naming")
internal class ServiceDetailsContentPreviewLambda(private val serviceData: ServiceTypeData) {
    @Composable
    operator fun invoke() {
        // Each handler is a remembered empty lambda, so the same instance survives recomposition.
        ServiceDetailsContent(
            data = serviceData,
            options = null,
            onServiceActivateClick = remember { {} },
            onFaqsClick = remember { {} },
            onBottomButtonClick = remember { {} },
            onServiceFavoriteClick = remember { {} },
        )
    }
}

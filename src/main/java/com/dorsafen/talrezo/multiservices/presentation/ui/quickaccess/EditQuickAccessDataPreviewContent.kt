/*
 * Renders the edit quick access screen for previews as a full-size column, stacked from the top
 * and centred horizontally, with the top bar above the editable content built from the supplied
 * entities.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

// Preview body: top bar and content for the given list, with no-op callbacks.
@Composable
private fun EditQuickAccessDataPreviewContent(
    quickAccessList: List<QuickAccessEntity>
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Declared first, so the bar sits at the top of the column.
        EditQuickAccessTopNavigationBar(
            onCloseRequest = {},
        )
        // Takes the given list as its items; with empty lambdas, no favourite or save action
        // reaches any handler.
        EditQuickAccessContent(
            quickAccessItems = quickAccessList,
            onFavoriteChange = { _, _ ->  },
            onRemoveServiceFromFavorites = {  },
            onAddServiceToFavorites = {  },
            onSaveService = {  },
        )
    }
}

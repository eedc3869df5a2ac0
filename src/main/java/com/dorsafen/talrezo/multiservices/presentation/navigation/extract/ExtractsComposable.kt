/*
 * Builds the extracts part of the navigation graph: a list screen, a filter screen and a document
 * screen. Filters travel between the list and the filter screen through the savedStateHandle of
 * the list's back stack entry, under one shared key. Before the list navigates forward it stores
 * its filters on its own entry, and the filter screen reads them as the previous entry. On apply,
 * the filter screen overwrites that entry and pops; the list reads the value back when it starts
 * again.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.extract

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.ExtractsScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument.ExtractDocumentScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.ExtractsFilterScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * The single savedStateHandle key used by all four helpers at the end of the file, so they read
 * and write the same slot.
 */
private const val FILTER_CONFIGURATION = "filterConfiguration"

fun NavGraphBuilder.extractsGraph(
    navController: NavHostController,
    bottomNavigationBarHeight: Dp,
    webViewNavigationHandler: WebViewNavigationHandler
) {
    composable(route = Screen.Extracts.route) {
        val lifecycleEvent = rememberLifecycleEvent()
        // Holds the filters last read from the back stack. It starts as null, so the list screen
        // first renders with no filter configuration.
        val filterConfigurationFromBackstack = rememberSaveable { mutableStateOf<ExtractsFilterConfigurationModel?>(null) }

        ExtractsScreen(
            bottomPadding = bottomNavigationBarHeight,
            filterConfiguration = filterConfigurationFromBackstack.value,
            onNavigateToFilters = { filters ->
                navController.setFiltersForNextScreen(filters)
                navController.navigate(Screen.ExtractFilter.route)
            },
            onDocumentButtonClick = { pdfDocumentType, statementId ->
                navController.navigate("${Screen.ExtractDocument.route}/$pdfDocumentType/$statementId") {
                    // Stops a second copy of the same document route being pushed when that route
                    // is already on top, for example after a double tap.
                    launchSingleTop = true
                }
            },
            onClose = navController::navigateUp
        )

        // Picks up the filters stored by the filter screen when returning to this screen
        LaunchedEffect(key1 = lifecycleEvent) {
            // Runs again each time the lifecycle event changes, and acts only on ON_START. That
            // includes coming back from the filter screen.
            when (lifecycleEvent) {
                Lifecycle.Event.ON_START -> {
                    // If the filter screen was closed without applying, this entry still holds
                    // what setFiltersForNextScreen stored, so the list gets its earlier filters
                    // back.
                    filterConfigurationFromBackstack.value = navController.getCurrentBackstackFilters()
                }

                else -> {}
            }
        }
    }

    composable(route = Screen.ExtractFilter.route) {
        // When this screen is on top, the previous entry is the list screen, where the filters
        // were stored before navigating.
        val filterConfiguration = navController.getPreviousBackstackFilter()

        ExtractsFilterScreen(
            filters = filterConfiguration,
            onApplyFilters = { filters ->
                navController.setFiltersForPreviousScreen(filters)
                navController.popBackStack()
            },
            onContactsClick = { title, endpoint ->
                webViewNavigationHandler.handle(WebScreenNavData(title, endpoint))
            },
            onClose = navController::popBackStack
        )
    }

    // pdfDocumentType must be the name of a PDFDocumentType constant, and statementId must parse
    // as a Long, or the path does not match.
    composable(
        route = "${Screen.ExtractDocument.route}/{pdfDocumentType}/{statementId}",
        arguments = listOf(
            navArgument("pdfDocumentType") { type = NavType.EnumType(PDFDocumentType::class.java) },
            navArgument("statementId") { type = NavType.LongType }
        )
    ) { backstackEntry ->
        val pdfDocumentType = backstackEntry.arguments?.getSerializable("pdfDocumentType") as? PDFDocumentType
        ExtractDocumentScreen(
            navigationBarOffset = bottomNavigationBarHeight,
            pdfDocumentType = pdfDocumentType,
            onClose = navController::navigateUp
        )
    }
}

private fun NavHostController.getPreviousBackstackFilter(): ExtractsFilterConfigurationModel? {
    return previousBackStackEntry?.savedStateHandle?.get(FILTER_CONFIGURATION)
}

private fun NavHostController.setFiltersForPreviousScreen(filterConfiguration: ExtractsFilterConfigurationModel?) {
    previousBackStackEntry?.savedStateHandle?.set(FILTER_CONFIGURATION, filterConfiguration)
}

internal fun NavHostController.getCurrentBackstackFilters(): ExtractsFilterConfigurationModel? {
    return currentBackStackEntry?.savedStateHandle?.get(FILTER_CONFIGURATION)
}

private fun NavHostController.setFiltersForNextScreen(filterConfiguration: ExtractsFilterConfigurationModel?) {
    // Writes to the entry that is current before navigating, which becomes the previous entry once
    // the filter screen is pushed.
    currentBackStackEntry?.savedStateHandle?.set(FILTER_CONFIGURATION, filterConfiguration)
}

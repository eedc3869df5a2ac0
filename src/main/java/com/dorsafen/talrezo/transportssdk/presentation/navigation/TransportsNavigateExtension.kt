/*
 * Entry point for other modules to open the transports flow.
 */
package com.dorsafen.talrezo.transportssdk.presentation.navigation

import androidx.navigation.NavController
import com.dorsafen.talrezo.transportssdk.presentation.navigation.screen.TransportsGraph

/**
 * Navigates to the graph root route, "transports_graph".
 */
fun NavController.navigateToTransportsSdk() = navigate(TransportsGraph.createRoute())

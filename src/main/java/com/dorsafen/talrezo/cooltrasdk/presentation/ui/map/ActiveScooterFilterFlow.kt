/*
 * Wraps a source flow so that each collection sends its models through an
 * ActiveScooterFilterCollector, which checks each model against the view model's state as it
 * arrives.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveScooterFilterFlow(
    private val sourceFlow: Flow<ActiveScooterModel>,
    private val viewModel: MapViewModel,
) : Flow<ActiveScooterModel> {

    override suspend fun collect(collector: FlowCollector<ActiveScooterModel>) {
        sourceFlow.collect(ActiveScooterFilterCollector(collector, viewModel))
    }
}

/*
 * Turns a Boolean flow into a flow of one fixed ActiveScooterModel, emitting it once for each
 * upstream value. Each collection collects the wrapped flow again.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScooterStatusMapFlow(
    private val flow: Flow<Boolean>,
    private val model: ActiveScooterModel,
) : Flow<ActiveScooterModel> {
    override suspend fun collect(collector: FlowCollector<ActiveScooterModel>) =
        flow.collect(ScooterStatusMapCollector(collector, model))
}

/*
 * Replaces every Boolean from upstream with the same fixed ActiveScooterModel and passes it on;
 * the Boolean value itself is ignored.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.FlowCollector

internal class ScooterStatusMapCollector(
    private val collector: FlowCollector<ActiveScooterModel>,
    private val model: ActiveScooterModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collector.emit(model)
}

/*
 * Clears the four last-date fields of the bootstrap configuration by loading it, nulling them in
 * place and saving it back.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase

internal class ResetLabelsConfigurationDateUseCase(
    private val getBootstrapConfigurationUseCase: GetBootstrapConfigurationUseCase,
    private val updateBootstrapConfigurationUseCase: UpdateBootstrapConfigurationUseCase,
) {

    suspend fun execute() {
        val bootstrapConfiguration = getBootstrapConfigurationUseCase.execute()
        // The loaded object is changed in place, so the save below must come after this block or
        // the cleared dates are never persisted.
        bootstrapConfiguration.apply {
            lastAppDate = null
            lastMessageDate = null
            lastLabelDate = null
            lastRegionDate = null
        }
        updateBootstrapConfigurationUseCase.execute(bootstrapConfiguration)
    }

}

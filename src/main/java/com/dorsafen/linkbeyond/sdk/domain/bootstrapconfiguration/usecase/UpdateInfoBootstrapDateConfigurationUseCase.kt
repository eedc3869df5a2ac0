/*
 * Records new last app, message and label dates by loading the bootstrap configuration,
 * overwriting those three fields and saving it.
 */
package com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase

internal class UpdateInfoBootstrapDateConfigurationUseCase(
    private val getBootstrapConfigurationUseCase: GetBootstrapConfigurationUseCase,
    private val updateBootstrapConfigurationUseCase: UpdateBootstrapConfigurationUseCase,
) {

    /**
     * Each argument is stored as given, so a null clears that date; lastRegionDate is left as it
     * was, unlike in ResetLabelsConfigurationDateUseCase.
     */
    suspend fun execute(appDate: Long?, messageDate: Long?, labelDate: Long?) {
        val bootstrapConfiguration = getBootstrapConfigurationUseCase.execute()
        bootstrapConfiguration.lastAppDate = appDate
        bootstrapConfiguration.lastMessageDate = messageDate
        bootstrapConfiguration.lastLabelDate = labelDate
        updateBootstrapConfigurationUseCase.execute(bootstrapConfiguration)
    }

}

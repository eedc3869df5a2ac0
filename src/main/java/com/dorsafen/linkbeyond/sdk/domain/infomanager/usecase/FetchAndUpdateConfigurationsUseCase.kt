/*
 * Pulls configuration changes from a repository and stores them locally, using dates kept in a
 * bootstrap configuration to decide what to request. The single execute method reads the bootstrap
 * record, passes its three stored dates to the repository fetch, then replaces each returned
 * section with a paired delete and save use case. It then copies the dates carried by the fetched
 * message, label and version sections back into the record and saves it. Sections are processed in
 * a fixed sequence, and the record is written only after every section has been handled.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.GetBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.bootstrapconfiguration.usecase.UpdateBootstrapConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.IInitialConfigurationRepository
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.DeleteFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.filter.SaveFilterConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.DeleteFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.functionbuttons.SaveFunctionButtonsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.DeleteInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.SaveInfoEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.DeleteLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.label.SaveLabelConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.DeleteMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.message.SaveMessageConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.DeleteReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.report.SaveReportConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.DeleteTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.terms.SaveTermsConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.DeleteThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.theme.SaveThemeConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.DeleteTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.tutorial.SaveTutorialConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.DeleteTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.types.SaveTypesConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.DeleteVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.version.SaveVersionConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.DeleteVoiceConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.voice.SaveVoiceConfigurationUseCase

/**
 * Holds one delete and one save use case for each of the twelve configuration sections, plus the
 * bootstrap read and update use cases and the repository. The class keeps no state of its own
 * between calls, so each execution starts from whatever bootstrap record is stored.
 */
internal class FetchAndUpdateConfigurationsUseCase(
    private val initialConfigurationRepository: IInitialConfigurationRepository,
    private val getBootstrapConfigurationUseCase: GetBootstrapConfigurationUseCase,
    private val updateBootstrapConfigurationUseCase: UpdateBootstrapConfigurationUseCase,
    private val deleteInfoEndpointConfigurationUseCase: DeleteInfoEndpointConfigurationUseCase,
    private val saveInfoEndpointConfigurationUseCase: SaveInfoEndpointConfigurationUseCase,
    private val deleteVersionConfigurationUseCase: DeleteVersionConfigurationUseCase,
    private val saveVersionConfigurationUseCase: SaveVersionConfigurationUseCase,
    private val deleteFunctionButtonsConfigurationUseCase: DeleteFunctionButtonsConfigurationUseCase,
    private val saveFunctionButtonsConfigurationUseCase: SaveFunctionButtonsConfigurationUseCase,
    private val deleteFilterConfigurationUseCase: DeleteFilterConfigurationUseCase,
    private val saveFilterConfigurationUseCase: SaveFilterConfigurationUseCase,
    private val deleteMessageConfigurationUseCase: DeleteMessageConfigurationUseCase,
    private val saveMessageConfigurationUseCase: SaveMessageConfigurationUseCase,
    private val deleteReportConfigurationUseCase: DeleteReportConfigurationUseCase,
    private val saveReportConfigurationUseCase: SaveReportConfigurationUseCase,
    private val deleteTermsConfigurationUseCase: DeleteTermsConfigurationUseCase,
    private val saveTermsConfigurationUseCase: SaveTermsConfigurationUseCase,
    private val deleteThemeConfigurationUseCase: DeleteThemeConfigurationUseCase,
    private val saveThemeConfigurationUseCase: SaveThemeConfigurationUseCase,
    private val deleteTutorialConfigurationUseCase: DeleteTutorialConfigurationUseCase,
    private val saveTutorialConfigurationUseCase: SaveTutorialConfigurationUseCase,
    private val deleteTypesConfigurationUseCase: DeleteTypesConfigurationUseCase,
    private val saveTypesConfigurationUseCase: SaveTypesConfigurationUseCase,
    private val deleteVoiceConfigurationUseCase: DeleteVoiceConfigurationUseCase,
    private val saveVoiceConfigurationUseCase: SaveVoiceConfigurationUseCase,
    private val deleteLabelConfigurationUseCase: DeleteLabelConfigurationUseCase,
    private val saveLabelConfigurationUseCase: SaveLabelConfigurationUseCase,
) {
    // Suspends for the whole run. If any call throws, execution stops before the final update, so
    // the stored dates keep their old values. Sections already replaced in that run stay replaced.
    suspend fun execute() {
        // This object is changed in place further down and then written back, so the same instance
        // has to reach the final update.
        val bootstrapConfiguration = getBootstrapConfigurationUseCase.execute()
        // The three dates select what the repository returns, and any section may come back null.
        // For example, if only a newer message exists, the result may carry a message while label
        // and version are null.
        val fetchedBootstrap = initialConfigurationRepository.fetchConfigurations(
            bootstrapConfiguration.lastAppDate,
            bootstrapConfiguration.lastMessageDate,
            bootstrapConfiguration.lastLabelDate
        )
        // The same rule applies to every section below: a null section triggers no calls, so the
        // stored copy is left untouched. A non-null section has its old data deleted before the
        // new value is saved.
        fetchedBootstrap.infoEndpoint?.let {
            deleteInfoEndpointConfigurationUseCase.execute()
            saveInfoEndpointConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.version?.let {
            deleteVersionConfigurationUseCase.execute()
            saveVersionConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.functionButtonList?.let {
            deleteFunctionButtonsConfigurationUseCase.execute()
            saveFunctionButtonsConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.filter?.let {
            deleteFilterConfigurationUseCase.execute()
            saveFilterConfigurationUseCase.execute(it)
        }
        // The message section is saved here, but its timestamp is applied to the bootstrap record
        // only after all sections have been stored.
        fetchedBootstrap.message?.let {
            deleteMessageConfigurationUseCase.execute()
            saveMessageConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.report?.let {
            deleteReportConfigurationUseCase.execute()
            saveReportConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.terms?.let {
            deleteTermsConfigurationUseCase.execute()
            saveTermsConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.theme?.let {
            deleteThemeConfigurationUseCase.execute()
            saveThemeConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.tutorial?.let {
            deleteTutorialConfigurationUseCase.execute()
            saveTutorialConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.typeList?.let {
            deleteTypesConfigurationUseCase.execute()
            saveTypesConfigurationUseCase.execute(it)
        }
        fetchedBootstrap.voiceConfig?.let {
            deleteVoiceConfigurationUseCase.execute()
            saveVoiceConfigurationUseCase.execute(it)
        }
        // The label section is the last one replaced. Its date is read again below to advance
        // lastLabelDate.
        fetchedBootstrap.label?.let {
            deleteLabelConfigurationUseCase.execute()
            saveLabelConfigurationUseCase.execute(it)
        }

        // Each date advances only when both its section and the section's date field are non-null.
        // In the example above, lastMessageDate takes the message timestamp, while lastLabelDate
        // and lastAppDate keep their previous values and are sent again on the next call.
        fetchedBootstrap.message?.timestamp?.let {
            bootstrapConfiguration.lastMessageDate = it
        }
        fetchedBootstrap.label?.date?.let {
            bootstrapConfiguration.lastLabelDate = it
        }
        // Here the version section's date becomes lastAppDate, which is the first argument passed
        // to the fetch.
        fetchedBootstrap.version?.date?.let {
            bootstrapConfiguration.lastAppDate = it
        }

        // The record is written on every successful run, even when no date changed.
        updateBootstrapConfigurationUseCase.execute(bootstrapConfiguration)
    }
}

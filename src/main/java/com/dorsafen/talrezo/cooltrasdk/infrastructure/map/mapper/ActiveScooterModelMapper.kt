/*
 * Turns three kinds of active-service record into the shared active-scooter model, raising a
 * domain exception first when the record's metadata carries a scooter error code. Each public
 * overload passes its metadata string to handleError, which parses it through the location
 * metadata mapper and maps the error code to an exception. A non-null result is thrown before any
 * model is built. The overloads differ in which fields they can fill and in how they set the
 * parsing and retry flags.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterMissingHelmetException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterStandNotDownException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterUnavailableException
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.LocationMetadataMapper
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject

class ActiveScooterModelMapper @Inject constructor(
    private val locationMetadataMapper: LocationMetadataMapper
) {

    companion object {
        /**
         * These codes are compared with the errorCode parsed from metadata; any other non-null
         * code is treated as the scooter being unavailable.
         */
        private const val ERROR_CODE_TOP_CASE_MUST_BE_CLOSED = "ERR069"
        private const val ERROR_CODE_HELMET_MUST_BE_PRESENT = "ERR070"
        private const val ERROR_CODE_STAND_NOT_DOWN = "ERR071"
    }

    fun mapToActiveScooterModel(
        activityStep: LBUserActivityStep,
        profileId: String,
    ): ActiveScooterModel {
        activityStep.serviceData
            ?.activityStep
            ?.metadata
            ?.let { handleError(it)?.run { throw this } }

        // activityStepId falls back to an empty string when any link in the chain is null, while
        // the other nullable fields stay null.
        return ActiveScooterModel(
            activityStepId = activityStep.serviceData?.activityStep?.activityStepId.orEmpty(),
            profileId = profileId,
            licensePlate = activityStep.serviceData?.location,
            status = activityStep.serviceData?.activityStep?.status?.name?.let {
                // valueOf needs the source status name to match an ActiveScooterStatus constant
                // exactly and throws IllegalArgumentException otherwise; a missing status gives
                // null instead.
                ActiveScooterStatus.valueOf(
                    it
                )
            },
            startDate = activityStep.serviceData?.activityStep?.startActivityStepDate,
            endDate = activityStep.serviceData?.activityStep?.stopActivityStepDate,
            duration = activityStep.serviceData?.activityStep?.duration
        )
    }

    fun mapToActiveScooterModel(
        activityStep: LBActivityStep,
    ): ActiveScooterModel {
        // Errors are only checked while the step is not terminated
        activityStep.metadata
            ?.let { handleError(it, activityStep.status != LBActivityStepStatus.TERMINATED)?.run { throw this } }

        // Profile and plate are not read from this input and stay null.
        return ActiveScooterModel(
            activityStepId = activityStep.activityStepId,
            profileId = null,
            licensePlate = null,
            status = ActiveScooterStatus.valueOf(activityStep.status.name),
            startDate = activityStep.startActivityStepDate,
            endDate = activityStep.stopActivityStepDate,
            duration = activityStep.duration
        )
    }

    fun mapToActiveScooterModel(
        activeService: ActiveServicesModel,
        isSseFallback: Boolean,
        isRetry: Boolean
    ): ActiveScooterModel {
        // Parsing only runs when isSseFallback is true; with isRetry true, top-case and helmet
        // codes give no exception, so the model is still returned.
        activeService.metadata
            ?.let { handleError(it, isSseFallback, isRetry = isRetry)?.run { throw this } }

        return ActiveScooterModel(
            activityStepId = activeService.id,
            profileId = activeService.profileId,
            licensePlate = activeService.location?.name,
            status = ActiveScooterStatus.valueOf(activeService.status.name),
            startDate = activeService.startDate,
            endDate = activeService.endDate,
            duration = activeService.duration
        )
    }

    /**
     * Returns the exception rather than throwing it, so each caller decides with ?.run { throw
     * this }; null means no error code or parsing was skipped. Example: isSSEFallback true,
     * isRetry false and an errorCode of ERR071 give ScooterStandNotDownException, while ERR069 in
     * the same call gives ScooterMissingHelmetException.
     */
    private fun handleError(
        metadata: String,
        isSSEFallback: Boolean = false,
        isRetry: Boolean = false
    ): Throwable? =
        if (isSSEFallback) {
            // backslashes are stripped from the metadata before parsing
            val metadataObject = locationMetadataMapper.mapToLocationMetadata(metadata.replace("""\""", ""))
            val errorCode = metadataObject.errorCode

            if (errorCode != null) {
                // top case and helmet errors are only reported when this is not a retry
                when (errorCode) {
                    // The top-case and helmet codes share this branch and produce the same
                    // exception.
                    ERROR_CODE_TOP_CASE_MUST_BE_CLOSED,
                    ERROR_CODE_HELMET_MUST_BE_PRESENT -> if (isRetry.not()) {
                        ScooterMissingHelmetException()
                    } else {
                        null
                    }

                    ERROR_CODE_STAND_NOT_DOWN -> ScooterStandNotDownException()
                    else -> ScooterUnavailableException()
                }
            } else {
                null
            }
        } else {
            null
        }
}

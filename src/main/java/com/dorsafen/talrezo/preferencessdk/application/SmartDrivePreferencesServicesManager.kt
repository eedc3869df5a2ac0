/*
 * Turns three generic preference use cases into typed get, update and delete calls for two
 * preferences. The walkthrough model is stored under the smart drive service context and the
 * vehicle association model under the multiservices app context. Each call passes a fixed system
 * context and the model's PREFERENCE_ID, and reads and writes also pass the matching mapper. The
 * Flow returned by each read or update unwraps the emitted Preference to its value. Apart from the
 * injected collaborators, the class holds no state.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle.SmartDriveVehicleAssociationPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle.VehicleAssociationPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.walkthrough.SmartDriveWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.walkthrough.SmartDriveWalkthroughPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SmartDrivePreferencesServicesManager @Inject constructor(
    private val getPreferenceUseCase: GetPreferenceUseCase,
    private val updatePreferenceUseCase: UpdatePreferenceUseCase,
    private val deletePreferenceUseCase: DeletePreferenceUseCase,
    private val smartDriveWalkthroughPreferenceModelMapper: SmartDriveWalkthroughPreferenceModelMapper,
    private val smartDriveVehicleAssociationPreferenceModelMapper: SmartDriveVehicleAssociationPreferenceModelMapper,
) {

    /**
     * The cache mode is passed through unchanged. When the use case emits null, this flow also
     * emits null, so callers must handle a missing walkthrough preference themselves.
     */
    fun getWalkthroughPreference(cacheMode: CacheMode): Flow<SmartDriveWalkthroughPreferenceModel?> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = SYSTEM_CONTEXT,
            preferenceId = SmartDriveWalkthroughPreferenceModel.PREFERENCE_ID,
            mapper = smartDriveWalkthroughPreferenceModelMapper,
        ).map {
            it?.value
        }
    }

    /**
     * The value is wrapped in a Preference with the smart drive context and walkthrough id. The
     * flow emits the value of each Preference the use case emits, which is non-null here.
     */
    fun updateWalkthroughPreference(preference: SmartDriveWalkthroughPreferenceModel): Flow<SmartDriveWalkthroughPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = SYSTEM_CONTEXT,
                preferenceId = SmartDriveWalkthroughPreferenceModel.PREFERENCE_ID,
                value = preference,
            ),
            mapper = smartDriveWalkthroughPreferenceModelMapper
        ).map {
            it.value
        }
    }

    /**
     * Only the context and id are needed to delete, so no mapper is passed; the use case's Unit
     * emissions are returned as they are.
     */
    fun deleteWalkthroughPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = SYSTEM_CONTEXT,
            preferenceId = SmartDriveWalkthroughPreferenceModel.PREFERENCE_ID,
        )
    }

    /**
     * Reads from the multiservices context, not the smart drive one, so this entry is separate
     * from the walkthrough preference.
     */
    fun getVehicleAssociationPreference(cacheMode: CacheMode): Flow<VehicleAssociationPreferenceModel> {
        return getPreferenceUseCase.execute(
            cacheMode = cacheMode,
            systemContext = MULTISERVICES_SYSTEM_CONTEXT,
            preferenceId = VehicleAssociationPreferenceModel.PREFERENCE_ID,
            mapper = smartDriveVehicleAssociationPreferenceModelMapper,
        ).map {
            // A missing preference becomes a model with an empty list, so this flow never emits
            // null; for example, with nothing stored, callers receive list = [].
            it?.value ?: VehicleAssociationPreferenceModel(
                list = emptyList()
            )
        }
    }

    /**
     * Writes under the same context and id that the read and delete use, so all three address one
     * stored entry.
     */
    fun updateVehicleAssociationPreference(preference: VehicleAssociationPreferenceModel): Flow<VehicleAssociationPreferenceModel> {
        return updatePreferenceUseCase.execute(
            preference = Preference(
                systemContext = MULTISERVICES_SYSTEM_CONTEXT,
                preferenceId = VehicleAssociationPreferenceModel.PREFERENCE_ID,
                value = preference,
            ),
            mapper = smartDriveVehicleAssociationPreferenceModelMapper
        ).map {
            it.value
        }
    }

    /**
     * Removes the multiservices entry; a later read then falls back to the empty-list model.
     */
    fun deleteVehicleAssociationPreference(): Flow<Unit> {
        return deletePreferenceUseCase.execute(
            systemContext = MULTISERVICES_SYSTEM_CONTEXT,
            preferenceId = VehicleAssociationPreferenceModel.PREFERENCE_ID,
        )
    }

    companion object {
        /**
         * Used only by the walkthrough calls; vehicle association calls use the constant below.
         */
        private val SYSTEM_CONTEXT = SystemContext.SMART_DRIVE_SERVICE

        private val MULTISERVICES_SYSTEM_CONTEXT = SystemContext.MULTISERVICES_APP
    }
}

/*
 * Presenter for the vehicle detail screen: it turns four view intents (load information, form
 * changes, load models, save) into view states, and subscribeViewState hands them to
 * StateRenderer::render. The last form the user edited is kept in currentForm. formUpdate sets it,
 * loadModelsByBrandId writes a newly chosen brand into it, and loadInformation prefers it over
 * other form data. Because currentForm is lateinit, every read is guarded by hasCurrentForm.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_data

import am.VehicleFormValidator
import cx.VehicleDetailDataIntent
import cx.VehicleDetailDataViewState
import dx.VehicleLookupParams
import ex.VehicleInformationData
import lx.ModelsQuery
import lx.VehicleInfoRequest
import lx.VehicleModelsMapper
import pg.a_2
import pg.o_2
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand
import s10.StateRenderer

class VehicleDetailDataActivityPresenter(
    accidentStatementInteractor: AccidentStatementInteractor,
    vehicleFormValidator: VehicleFormValidator
) : BaseVVMultiservicesPresenter<VehicleDetailDataIntent, VehicleDetailDataViewState>() {
    private val interactor = accidentStatementInteractor
    private val formValidator = vehicleFormValidator
    /**
     * Turns a VehicleBrand into the request for the models lookup; it is passed together with
     * modelsQuery.
     */
    private val vehicleModelsMapper = VehicleModelsMapper()
    private val modelsQuery = ModelsQuery()

    /**
     * Unset until first assigned; reading it earlier throws UninitializedPropertyAccessException,
     * so check hasCurrentForm first.
     */
    lateinit var currentForm: AccidentStatementData.Vehicle.Data

    /**
     * In this class currentForm is first assigned only by formUpdate, so this stays false until
     * the user changes the form.
     */
    val hasCurrentForm: Boolean
        get() = this::currentForm.isInitialized

    /**
     * Each intent is mapped through its handler; the four resulting streams are passed together to
     * o_2.j0 and rendered by StateRenderer::render.
     */
    override fun bindIntents() {
        val loadVehicleInformation = intent(VehicleDetailDataIntent::loadInformation).F0 { loadInformation(it) }
        val formChanges = intent(VehicleDetailDataIntent::formChanges).F0 { formUpdate(it) }
        val loadModels = intent(VehicleDetailDataIntent::loadModels).F0 { loadModelsByBrandId(it) }
        val validateAndSave = intent(VehicleDetailDataIntent::saveVehicle).F0 { validateAndSaveVehicleData(it) }

        subscribeViewState(
            o_2.j0(
                loadVehicleInformation,
                formChanges,
                loadModels,
                validateAndSave
            ),
            StateRenderer::render
        )
    }

    /**
     * Storing the form lets later information and model loads build on the user's edits instead of
     * overwriting them.
     */
    private fun formUpdate(data: AccidentStatementData.Vehicle.Data) = o_2.d0(VehicleDetailDataViewState.FormUpdate(data)).also { currentForm = data }

    /**
     * Fetches the country list and the vehicle information for the form's brand id and vehicle id,
     * then builds InformationLoaded with the vehicle information first and the countries second.
     */
    private fun loadInformation(currentForm: AccidentStatementData.Vehicle.Data) =
        o_2.N0(
            interactor.getAndUpdateGetCountryList(VehicleInfoRequest).z(),
            interactor.getVehicleInformationData(
                currentForm.brand?.id,
                VehicleLookupParams(currentForm.vehicleId)
            ).s {
                // The parameter currentForm shadows the property here, so the qualified this@
                // reference is needed to reach the user's edited form.
                it.run {
                    // The form being edited wins, then a complete incoming form, then the fetched data
                    copy(vehicleData = if (hasCurrentForm) this@VehicleDetailDataActivityPresenter.currentForm else if (currentForm.isComplete) currentForm else it.vehicleData)
                }
            }.z(),
            { t1: List<Country>, t2: VehicleInformationData ->
                VehicleDetailDataViewState.InformationLoaded(t2, t1)
            }
        )
            .O { o_2.d0(it) }
            .k(VehicleDetailDataViewState::class.java)
            .z0(VehicleDetailDataViewState.IdleState)
            .p0(VehicleDetailDataViewState::ErrorState)

    /**
     * Requests the models for the brand, with LoadingModels and ModelsErrorState supplied as the
     * loading and error states.
     */
    private fun loadModelsByBrandId(brand: VehicleBrand) = interactor
        .getModelsByBrandId(vehicleModelsMapper.toRequest(brand), modelsQuery)
        .n { models ->
            if (hasCurrentForm) {
                // Guarded by hasCurrentForm so a brand pick before any form edit does not touch
                // the uninitialised property.
                currentForm = currentForm.copy(brand = brand)
            }
            o_2.d0<VehicleDetailDataViewState>(VehicleDetailDataViewState.ModelsLoaded(models))
        }
        .k(VehicleDetailDataViewState::class.java)
        .z0(VehicleDetailDataViewState.LoadingModels)
        .p0(VehicleDetailDataViewState::ModelsErrorState)

    /**
     * Validates brand, model, registration (required), vehicle type and, when insured, the policy,
     * in that order. isSaved == true yields SaveSuccess; false or null yields SaveInProgress
     * carrying the data, so an unsaved form is sent on to be saved.
     */
    private fun validateAndSaveVehicleData(vehicleData: AccidentStatementData.Vehicle.Data) =
        formValidator.validateBrand(vehicleData.brand?.code)
            .c(formValidator.validateModel(vehicleData.model?.id))
            .c(
                formValidator.validateRegistration(
                    vehicleData.plateNumber,
                    isRequired = true,
                    inputAllowed = true
                )
            )
            .c(formValidator.validateVehicleType(vehicleData.vehicleType?.id))
            .c(
                // The policy is only checked when the vehicle is insured
                if (vehicleData.hasInsurance) formValidator.validateInsurance(vehicleData.insurancePolicy)
                else a_2.f()
            )
            .d(
                o_2.d0(
                    if (vehicleData.isSaved == true) VehicleDetailDataViewState.SaveSuccess
                    else VehicleDetailDataViewState.SaveInProgress(vehicleData)
                )
            )
            .k(VehicleDetailDataViewState::class.java)
            .z0(VehicleDetailDataViewState.IdleState)
            .p0(VehicleDetailDataViewState::SaveErrorState)
}

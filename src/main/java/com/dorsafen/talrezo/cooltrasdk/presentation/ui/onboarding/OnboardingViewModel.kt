/*
 * Runs a multi-step onboarding flow for a transport digital service. At start-up it loads the
 * account summary, primary profile, payment methods and contracts, and merges them into one Data
 * state that holds a stack of screens. Every change goes through updateState, which replaces the
 * single MutableStateFlow value with a new state built by the current state's own methods (add,
 * pop, setLoading and others). handleNavigation moves forward from the top of the stack, uploading
 * captured photos on scan screens, and handleBackNavigation clears a captured photo before it
 * pops. Each upload stores a photo id keyed by PhotoType, and activation later sends all stored
 * ids.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.text.ObfuscateTextTransform
import com.dorsafen.commons.core.presentation.toByteArray
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.model.PhotoType
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.ActivateServiceUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetContractsUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetPrimaryProfileUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.UploadPhotoUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeShowInvalidDocumentsArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.ASSOCIATE_INFO
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.CAMERA_PERMISSION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.CONFIRMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.DIRECT_DEBIT_FORM
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.DRIVING_LICENSE_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.FACE_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.ID_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.INSURANCE_INFORMATION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.INTRODUCTION
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.INVALID_DOCUMENTS
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.PRE_REQUISITES
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_DRIVING_LICENSE_BACK
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_FACE
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_ID_BACK
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SCAN_ID_FRONT
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType.SUCCESS
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PaymentMethodRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.enums.PaymentMethodType as ContractPaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every public action reads getCurrentState(), derives a new state from it and writes it back; the
 * camera states passed in are owned by the UI and only read or cleared here.
 */
class OnboardingViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getPrimaryProfileUseCase: GetPrimaryProfileUseCase,
    private val getContractsUseCase: GetContractsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    internal val uploadPhotoUseCase: UploadPhotoUseCase,
    private val activateServiceUseCase: ActivateServiceUseCase
) : ViewModel() {

    /**
     * Stays Initialization until all four sources in initialization() have emitted at least once,
     * or until one of them fails.
     */
    private val _onboardingUiState = MutableStateFlow<OnboardingUiState>(OnboardingUiState.Initialization)

    val onboardingUiState = _onboardingUiState.asStateFlow()

    init {
        // Loading starts when the ViewModel is built, before any screen collects
        // onboardingUiState.
        initialization()
    }

    /**
     * The lambda ignores the previous value, so the result is exactly what the caller computed,
     * usually from getCurrentState().
     */
    internal fun updateState(newState: OnboardingUiState) {
        _onboardingUiState.update { newState }
    }

    internal fun getCurrentState() = _onboardingUiState.value

    private fun initialization() {
        viewModelScope.launch {

            // combine emits only after each of the four flows has produced a value, then rebuilds
            // the state whenever any of them emits again. Each rebuild creates a fresh Data whose
            // screen stack holds a single entry. Only the account summary is requested with
            // CacheMode.CACHE_MODE.
            combine(
                getAccountSummaryUseCase.execute(cacheMode = CacheMode.CACHE_MODE),
                getPrimaryProfileUseCase.execute(),
                getPaymentMethodsUseCase.execute(),
                getContractsUseCase.execute(),
            ) { accountSummary, profile, paymentMethods, contracts ->
                val primaryPaymentMethod = profile.digitalServices?.firstOrNull {
                    // Takes the payment method of the first digital service whose type id is
                    // TRANSPORTS; it is null when digitalServices is null or no service matches.
                    it.serviceTypeId == DigitalServiceType.TRANSPORTS.id
                }?.paymentMethod

                // If no contract matches the profile's contract number, the throw is turned into
                // OnboardingUiState.Error by the catch below.
                val primaryProfileContract = contracts.items.firstOrNull {
                    it.contractId == profile.contractNumber
                } ?: throw IllegalArgumentException()

                val validDirectDebitMethods = paymentMethods
                    .items
                    .filter {
                        // Only VALID direct-debit methods are kept, and this filtered list is also
                        // what the state offers as paymentMethods.
                        it.method == ContractPaymentMethodType.DIRECT_DEBIT && it.state == PaymentMethodState.VALID
                    }

                // Yields a pair of the preselected method and its masked IBAN. A method whose
                // reference matches the profile's transport method wins. Failing that, a list for
                // which isSingle() holds has its first entry preselected. Otherwise both values
                // are null and no method is preselected.
                val chosenPaymentMethod = validDirectDebitMethods
                    .let { list ->
                        when {
                            list.firstOrNull { it.reference == primaryPaymentMethod?.reference } != null -> {
                                val existingMethod = list.first { it.reference == primaryPaymentMethod?.reference }
                                // Only the reference is passed to ChosenPaymentMethodModel; the
                                // second argument stays null. For a 24-character IBAN the masking
                                // ranges become IntRange(0, 6) and IntRange(21, 24).
                                ChosenPaymentMethodModel(
                                    existingMethod.reference,
                                    null
                                ) to existingMethod.iban?.let { iban ->
                                    ObfuscateTextTransform(
                                        listOf(IntRange(0, 6), IntRange(iban.length - 3, iban.length))
                                    ).transform(iban)
                                }
                            }

                            // Uses the same masking ranges as the branch above, computed from this
                            // entry's IBAN length.
                            list.isSingle() -> ChosenPaymentMethodModel(
                                list.firstOrNull()?.reference,
                                null
                            ) to list.firstOrNull()?.iban?.let { iban ->
                                ObfuscateTextTransform(
                                    listOf(IntRange(0, 6), IntRange(iban.length - 3, iban.length))
                                ).transform(iban)
                            }

                            else -> null to null
                        }
                    }

                // The Boolean result picks the first screen, INVALID_DOCUMENTS when true and
                // INTRODUCTION otherwise. It is evaluated again on every emission of the combined
                // flow.
                val showData = savedStateHandle
                    .removeShowInvalidDocumentsArgument()

                OnboardingUiState.Data(
                    accountSummary = accountSummary,
                    contract = primaryProfileContract,
                    paymentMethod = chosenPaymentMethod.first,
                    iban = chosenPaymentMethod.second,
                    paymentMethods = validDirectDebitMethods,
                    configViewTypeStack = if (showData)
                        listOf(INVALID_DOCUMENTS)
                    else
                        listOf(INTRODUCTION)
                )
            }
                .catch {
                    // Errors from any source flow or from the block above end the combined flow,
                    // so the state stays Error and no later emission arrives.
                    Timber.e(it)
                    updateState(OnboardingUiState.Error)
                }
                .collect { updateState(it) }
        }
    }

    /**
     * Each setter below delegates to the matching method on the current state and publishes the
     * result.
     */
    fun updateIdDocumentType(idDocumentType: IdDocumentType) {
        updateState(
            getCurrentState().updateIdDocumentType(idDocumentType)
        )
    }

    fun setPhotoPreviewAvailable(isAvailable: Boolean) {
        updateState(
            getCurrentState().setPhotoPreviewAvailable(isAvailable)
        )
    }

    /**
     * Wraps the form fields in a DIRECT_DEBIT PaymentMethodRequest whose last argument is null,
     * then stores it through the state's updateNewDirectDebit.
     */
    fun validateAndUpdateNewPaymentMethod(
        name: String,
        iban: String,
        email: String,
        amountThreshold: Long?,
        emailDebitWarning: Boolean
    ) {
        updateState(
            getCurrentState().updateNewDirectDebit(
                PaymentMethodRequest(
                    PaymentMethodType.DIRECT_DEBIT,
                    name,
                    iban,
                    email,
                    emailDebitWarning,
                    amountThreshold,
                    null
                )
            )
        )
    }

    fun updateContract(contractModel: ContractModel) {
        updateState(getCurrentState().updateContract(contractModel))
    }

    fun updateDirectDebit(reference: String, iban: String) {
        updateState(getCurrentState().updateDirectDebit(reference, iban))
    }

    /**
     * Pushes a screen onto the current state's stack; the top of that stack decides what
     * handleNavigation does next.
     */
    internal fun navigateTo(contentViewContentType: OnboardingViewContentType) {
        updateState(
            newState = getCurrentState().add(contentViewContentType)
        )
    }

    /**
     * Back is checked in a fixed order. At the root screen onClose is called. Otherwise a captured
     * document photo is discarded, then a captured face photo, and only when neither exists is the
     * top screen popped. Because the document camera is checked first, a leftover document photo
     * is cleared before a face photo.
     */
    fun handleBackNavigation(
        scanDocumentsCameraState: CameraPreviewState,
        scanFaceCameraState: CameraPreviewState,
        onClose: () -> Unit
    ) {
        if (getCurrentState().stackSize == 1) {
            onClose()
        } else if (scanDocumentsCameraState.capturedPhoto != null) {
            scanDocumentsCameraState.clearCapturedPhoto()
        } else if (scanFaceCameraState.capturedPhoto != null) {
            scanFaceCameraState.clearCapturedPhoto()
        } else {
            updateState(
                newState = getCurrentState().pop()
            )
        }
    }

    fun handleNavigation(
        scanDocumentsCameraState: CameraPreviewState,
        scanFaceCameraState: CameraPreviewState
    ) {
        // Information screens push a fixed next screen. Scan screens call uploadPhoto, which
        // pushes the next screen only after the upload succeeds.
        when (getCurrentState().lastInStack) {
            INTRODUCTION -> navigateTo(INSURANCE_INFORMATION)

            INSURANCE_INFORMATION -> navigateTo(PRE_REQUISITES)

            // Both entry screens lead to the same ID information step, so the invalid-documents
            // path joins the normal flow here.
            INVALID_DOCUMENTS,
            PRE_REQUISITES -> navigateTo(ID_INFORMATION)

            ID_INFORMATION -> {
                navigateTo(CAMERA_PERMISSION)
            }

            CAMERA_PERMISSION -> {
                navigateTo(SCAN_ID_FRONT)
            }

            // Front and back of the ID, and then of the driving licence, share
            // scanDocumentsCameraState; each upload clears its photo, so the next side starts with
            // no capture.
            SCAN_ID_FRONT -> uploadPhoto(
                photo = scanDocumentsCameraState.capturedPhoto,
                photoType = PhotoType.FRONT_ID,
                nextContentType = SCAN_ID_BACK,
                cameraPreviewState = scanDocumentsCameraState
            )

            SCAN_ID_BACK -> uploadPhoto(
                photo = scanDocumentsCameraState.capturedPhoto,
                photoType = PhotoType.BACK_ID,
                nextContentType = DRIVING_LICENSE_INFORMATION,
                cameraPreviewState = scanDocumentsCameraState
            )

            DRIVING_LICENSE_INFORMATION -> {
                navigateTo(SCAN_DRIVING_LICENSE_FRONT)
            }

            SCAN_DRIVING_LICENSE_FRONT -> uploadPhoto(
                photo = scanDocumentsCameraState.capturedPhoto,
                photoType = PhotoType.FRONT_DRIVING_LICENSE,
                nextContentType = SCAN_DRIVING_LICENSE_BACK,
                cameraPreviewState = scanDocumentsCameraState
            )

            SCAN_DRIVING_LICENSE_BACK -> uploadPhoto(
                photo = scanDocumentsCameraState.capturedPhoto,
                photoType = PhotoType.BACK_DRIVING_LICENSE,
                nextContentType = FACE_INFORMATION,
                cameraPreviewState = scanDocumentsCameraState
            )

            FACE_INFORMATION -> navigateTo(SCAN_FACE)

            // The screen after the face scan is chosen now, before the upload starts: the
            // direct-debit form when the state asks for it, otherwise associate info, otherwise
            // confirmation.
            SCAN_FACE -> uploadPhoto(
                photo = scanFaceCameraState.capturedPhoto,
                photoType = PhotoType.FACE,
                nextContentType = when {
                    getCurrentState().showDirectDebitForm() -> DIRECT_DEBIT_FORM
                    getCurrentState().showAssociateInfo() -> ASSOCIATE_INFO
                    else -> CONFIRMATION
                },
                cameraPreviewState = scanFaceCameraState
            )

            DIRECT_DEBIT_FORM,
            ASSOCIATE_INFO -> navigateTo(CONFIRMATION)

            CONFIRMATION -> activateDigitalService()

            // SUCCESS is the last screen, so moving forward from it does nothing.
            SUCCESS -> {}
        }
    }

    /**
     * Does nothing when no photo has been captured, so pressing next on a scan screen without a
     * capture changes no state.
     */
    private fun uploadPhoto(
        photo: Bitmap?,
        photoType: PhotoType,
        cameraPreviewState: CameraPreviewState,
        nextContentType: OnboardingViewContentType
    ) {

        viewModelScope.launch {
            if (photo != null) {
                // Compressed as JPEG at quality 100 before it is sent.
                val photoToBytes = photo.toByteArray(Bitmap.CompressFormat.JPEG, quality = 100)

                uploadPhotoUseCase.execute(
                    byteArray = photoToBytes,
                    photoType = photoType
                )
                    .onStart { updateState(getCurrentState().setLoading()) }
                    .catch {
                        Timber.e(it)
                        // An upload failure keeps the collected data and only sets the submit
                        // error, unlike start-up and activation failures, which replace the whole
                        // state with Error.
                        updateState(getCurrentState().setSubmitError())
                    }
                    .collect {
                        // The returned id is stored under photoType, so scanning the same side
                        // again overwrites the earlier id instead of adding a second one.
                        updateState(newState = getCurrentState().updatePhotoIds(photoType, it))
                        // Clearing the photo before the screen changes means the next scan screen
                        // does not show this capture.
                        cameraPreviewState.clearCapturedPhoto()
                        navigateTo(nextContentType)
                    }
            }
        }

    }

    /**
     * Needs a contract and a chosen payment method in the current data. If either is missing, the
     * coroutine returns without changing the state.
     */
    private fun activateDigitalService() {

        viewModelScope.launch {
            val data = getCurrentState().data
            val contractId = data.contract?.contractId ?: return@launch
            val chosenPaymentMethod = data.paymentMethod ?: return@launch

            // Activation runs only when at least one photo id was stored; the ids are sent in the
            // map's value order.
            if (data.photoIds.isNotEmpty()) {
                activateServiceUseCase.execute(
                    contractId = contractId,
                    chosenPaymentMethodModel = chosenPaymentMethod,
                    documentIds = data.photoIds.values.toList()
                )
                    .onStart { updateState(getCurrentState().setLoading()) }
                    .catch {
                        Timber.e(it)
                        // Any failure here replaces the state with Error, which drops the
                        // collected data and the screen stack.
                        updateState(OnboardingUiState.Error)
                    }
                    .collect {
                        // Each value the activation flow emits pushes SUCCESS onto the stack.
                        navigateTo(SUCCESS)
                    }
            }
        }

    }
}

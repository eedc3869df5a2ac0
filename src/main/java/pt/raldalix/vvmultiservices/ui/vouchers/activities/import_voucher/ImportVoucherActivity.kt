/*
 * Lets the user import a voucher either by typing its number or by scanning a QR code in
 * ReadQrCodeActivity. A QR result arrives in onActivityResult and is parked in qrCodeResult.
 * onResume then pushes it into voucherNumberInput. importVoucherEvents merges those values with
 * the field text taken on each import-button click, and exposes them through the ImportVoucherView
 * interface. The import button's enabled state is driven both by the validation binding and by a
 * text watcher. render turns view states into loading, dialogs or the feedback screen, and
 * returning from that screen finishes this activity with RESULT_OK.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.import_voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment

import com.jakewharton.rxbinding4.view.clicks

import forms.VoucherFormBinder
import forms.VoucherFormResult
import forms.VoucherTextEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import navigation.ActivityStarter

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.vvmultiservices.databinding.ActivityImportVoucherBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.read_qr_code.ReadQrCodeActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.vouchers.activities.import_voucher_feedback.ImportVoucherFeedbackActivity

import textwatcher.SimpleTextWatcher

import validation.VoucherFormValidator

import voucherview.ImportVoucherView

class ImportVoucherActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityImportVoucherBinding = ActivityImportVoucherBinding::inflate
) : BaseVVMultiservicesActivity<ImportVoucherView, AddAssociatedUserPresenter, ActivityImportVoucherBinding>(),
    ImportVoucherView,
    View.OnClickListener {

    companion object {

        /**
         * Request codes let onActivityResult tell a QR scan result apart from a return from the
         * feedback screen.
         */
        private const val REQUEST_CODE_QR_CODE: Int = 0
        private const val REQUEST_CODE_FEEDBACK: Int = 1

        /**
         * The activity is started from a fragment, so its result goes back to that fragment under
         * the caller's requestCode.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) {
            ActivityStarter.startForResultFromFragment(
                fragment,
                Intent(fragment.requireContext(), ImportVoucherActivity::class.java),
                requestCode
            )
        }

    }

    @Inject
    lateinit var voucherFormValidator: VoucherFormValidator

    /**
     * Holds a scanned number from onActivityResult until onResume emits it.
     */
    private var qrCodeResult: String? = null

    // Events feeding the voucher number validation
    private val voucherFormEvents: PublishSubject<VoucherTextEvent> = VoucherTextEvent.createSubject()

    // Voucher numbers read from QR codes
    private val voucherNumberInput: PublishSubject<String> = PublishSubject.create<String>()

    /**
     * onClick reacts only to cvQrCode; import clicks reach the presenter through clicks() in
     * importVoucherEvents.
     */
    private fun setupListeners() {
        viewBinding.cvQrCode.setOnClickListener(this)
        viewBinding.btnImport.setOnClickListener(this)
        
        // Re-evaluates the import button on every edit, alongside the validation binding set up
        // earlier in onCreate.
        viewBinding.etVoucherNumber.addTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateImportButtonState()
            }
        })
    }

    /**
     * Only the positive response acts, opening the app's system settings; any other response just
     * closes the dialog.
     */
    private fun showCameraRefusedAlert() {
        VVAlertDialog().show(
            this,
            getString(R.string.inactive_camera),
            getString(R.string.activate_camera),
            getString(R.string.settings),
            getString(R.string.cancel_label)
        ) { response ->
            when (response) {
                VVAlertDialog.Response.POSITIVE -> VVIntentUtils.openAppSettings(this)
                else -> {}
            }
        }
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        // States delivered after the view has detached are dropped.
        if (isViewDetached()) return

        when (viewState) {
            is AddAssociatedUserViewState.CompletedState -> {
                hideLoading()
                // Launched with REQUEST_CODE_FEEDBACK, so any return from the feedback screen
                // finishes this screen.
                ImportVoucherFeedbackActivity.startForResult(
                    this,
                    REQUEST_CODE_FEEDBACK,
                    viewState.data.voucherTitle(this),
                    viewState.data.imageResource(this)
                )
            }

            is AddAssociatedUserViewState.Charging  -> {
                hideLoading()

                // The alert has a single OK button and does nothing when dismissed.
                VVAlertDialog().show(
                    this,
                    viewState.data.title(this),
                    viewState.data.message(this),
                    getString(R.string.ok)
                ) { }
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                hideLoading()
                FragmentDialogs.show(this, viewState.message)
            }

            is AddAssociatedUserViewState.ErrorMessageState -> {
                showLoading()
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_CODE_QR_CODE -> {
                // Only successful results with data are read. If both extras are present, the QR
                // value wins and the camera-refused flag is ignored.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    if (intent.extras?.containsKey("EXTRA_QR_CODE_RESULT") == true) {
                        // The value is not emitted here but held until onResume.
                        qrCodeResult = intent.getStringExtra("EXTRA_QR_CODE_RESULT")
                    }else if (intent.extras?.containsKey("EXTRA_CAMERA_REFUSED_RESULT") == true) {
                        val isCameraRefused = intent.getBooleanExtra("EXTRA_CAMERA_REFUSED_RESULT", false)
                        if (isCameraRefused) {
                            showCameraRefusedAlert()
                        }
                    }
                }
            }
            REQUEST_CODE_FEEDBACK ->{
                // The feedback screen's resultCode is not checked, so any return reports RESULT_OK
                // to the caller.
                setResult(Activity.RESULT_OK)
                finishAfterTransition()
            }
        }
        // super runs after the local handling for every request code, including codes not matched
        // above.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cvQrCode -> ReadQrCodeActivity.startForResult(this, REQUEST_CODE_QR_CODE, getString(R.string.voucher_qr_code_instructions))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbImportVoucher)
        setupVoucherValidation()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // On returning from a started activity, Android calls onActivityResult before onResume, so
        // a fresh scan is emitted here exactly once. Clearing the field afterwards keeps later
        // resumes from re-sending it.
        qrCodeResult?.let {
            voucherNumberInput.onNext(it)
        }
        qrCodeResult = null
    }

    /**
     * Validates the voucher number field and ties the result to the import button.
     */
    fun setupVoucherValidation() {
        // Each VoucherTextEvent re-runs the validator on the field's current text, and the result
        // highlights the field. Starting from VoucherFormResult.initial(), the combined result
        // controls btnImport, and subscriptions are held in compositeDisposable. It needs
        // viewBinding, so it is called in onCreate.
        VoucherFormBinder.bindSubmitButton(
            compositeDisposable,
            arrayOf(
                VoucherFormBinder.bind(
                    viewBinding.etVoucherNumber,
                    voucherFormEvents
                ).flatMap { event ->
                    VoucherFormBinder.showValidationResult(
                        voucherFormValidator.validate(viewBinding.etVoucherNumber.text, event.type),
                        viewBinding.etVoucherNumber,
                        highlightField = true
                    )
                } to VoucherFormResult.initial()
            ),
            this,
            viewBinding.btnImport
        )
    }

    
    override fun importVoucherEvents(): Observable<String> {
        // Scanned numbers go straight to the stream without being written into the field or
        // passing validation.
        return Observable.merge(
            voucherNumberInput, // QR code results
            viewBinding.btnImport.clicks().map {
                // A null field text is sent as an empty string.
                viewBinding.etVoucherNumber.text?.toString() ?: ""
            }
            // Import button clicks
        )
    }

    private fun updateImportButtonState() {
        // For example, empty text disables the button, and "A" enables it.
        viewBinding.btnImport.isEnabled = !viewBinding.etVoucherNumber.text.isNullOrEmpty()
    }
}

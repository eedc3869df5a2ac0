/*
 * Collects a signature code for one driver of an accident statement and exposes the user's actions
 * as Rx streams. start() passes the statement signature in as an extra; it supplies the toolbar
 * driver letter and the phone sent with each submit. Submit clicks become SubmitSignatureEvent.
 * renderViewState maps incoming states onto the loading or content layer and dialogs. A
 * SignRequested state is turned into a SignAccidentReportRequest and pushed out through
 * signRequests.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_signature.validate_signature

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jakewharton.rxbinding4.view.clicks
import databinding.ActivityValidateSignatureBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import metadata.SignatureOrigin
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.models.AccidentStatementSignature
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import signing.SignAccidentReportRequest
import signing.SubmitSignatureEvent
import validation.ValidateSignatureView
import verification.SignatureCodeInput

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor the framework
 * uses to create the activity. A caller can still supply a different inflater.
 */
class ValidateSignatureActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityValidateSignatureBinding =
            ActivityValidateSignatureBinding::inflate
) :
    BaseVVMultiservicesActivity<ValidateSignatureView, ValidateSignaturePresenter, ActivityValidateSignatureBinding>(),
    ValidateSignatureView {

    companion object {
        private const val EXTRA_ACCIDENT_STATEMENT = "EXTRA_ACCIDENT_STATEMENT"

        /**
         * A null context makes this do nothing. The signature must be Parcelable, because it is
         * read back with getParcelableExtra.
         */
        fun start(context: Context?, accidentStatementSignature: AccidentStatementSignature) {
            context?.also {
                val startIntent = Intent(context, ValidateSignatureActivity::class.java).apply {
                    putExtra(EXTRA_ACCIDENT_STATEMENT, accidentStatementSignature)
                }
                context.startActivity(startIntent)
            }
        }
    }

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext. A request
     * emitted before getSignRequestEvents is subscribed is not replayed.
     */
    private val signRequests: PublishSubject<SignAccidentReportRequest> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of the lazy accidentStatementSignature, so a missing extra fails
        // here. driverListOrder picks the letter shown in the title.
        setupToolbar(viewBinding.tbSignature, getDriverLetterTitle(accidentStatementSignature.driverListOrder))
        setupToolbarIcon(ToolbarHome.ARROW)
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityValidateSignatureBinding {
        return viewBindingLayoutInflater
    }

    override fun renderViewState(viewState: ValidateSignatureViewState) {
        when (viewState) {
            is ValidateSignatureViewState.Loading -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is ValidateSignatureViewState.SignRequested -> {
                // This state leaves the loading or content layer unchanged. It only forwards a
                // request built from the state's input.
                signRequests.onNext(buildSignRequest(viewState.input))
            }
            is ValidateSignatureViewState.ErrorState -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                // Both button handlers do nothing, so after the dialog the screen remains on the
                // content state.
                VVDialogUtils.showAlertDialogWithDefaults(
                    this,
                    getString(R.string.error_to_submit_code),
                    getString(R.string.error_to_submit_code_details),
                    getString(R.string.confirm),
                    this::onConfirmClicked,
                    getString(R.string.cancel),
                    this::onCancelClicked
                )
            }
            is ValidateSignatureViewState.Submitting -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is ValidateSignatureViewState.Completed -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                // After a successful completion, the normal back handling closes this screen.
                onBackPressed()
            }
            is ValidateSignatureViewState.MessageDialogState -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                FragmentDialogs.showErrorDialog(this, viewState.message)
            }
        }
    }

    private fun onConfirmClicked(dialog: DialogInterface?, which: Int) {
        // no-op
    }

    private fun onCancelClicked(dialog: DialogInterface?, which: Int) {
        // no-op
    }

    override fun getSubmitEvents(): Observable<SubmitSignatureEvent> {
        // The code field is read at click time, and a null text becomes "". Every click produces
        // an event, including repeated taps.
        return viewBinding.btnSubmit.clicks().map { _ ->
            SubmitSignatureEvent(viewBinding.etCode.text ?: "", accidentStatementSignature.driverPhone)
        }
    }

    override fun getSignRequestEvents(): Observable<SignAccidentReportRequest> {
        return signRequests
    }

    /**
     * The code comes from the state's input, but the second value is re-read from the text field
     * now. Anything typed after submitting is therefore included.
     */
    private fun buildSignRequest(input: SignatureCodeInput): SignAccidentReportRequest {
        return SignAccidentReportRequest(
            input.code ?: "",
            viewBinding.etCode.text ?: "",
            SignatureOrigin(1)
        )
    }

    /**
     * position must be between 0 and 25. For example, 2 gives 'C' for the drivers_formatted
     * string, while 26 or more throws an index exception.
     */
    private fun getDriverLetterTitle(position: Int): String {
        val driverLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        return getString(R.string.drivers_formatted, driverLetters[position])
    }

    /**
     * Resolved on first access, which is in onCreate. The !! throws if the activity was started
     * without the extra.
     */
    private val accidentStatementSignature: AccidentStatementSignature by lazy {
        intent.getParcelableExtra(EXTRA_ACCIDENT_STATEMENT)!!
    }
}

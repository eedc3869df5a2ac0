/*
 * Lists the signatures of one accident statement and lets the user open one for validation. The
 * statement id arrives as an intent extra set by start. On every resume the id is pushed through a
 * subject exposed as resumeEvents, for whatever listens to it. Rendered states switch the
 * multi-state view, show a dialog or rebuild the list. Picking a row shows loading and opens
 * ValidateSignatureActivity, and coming back resumes this screen, which emits the id again.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivitySignaturesListBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.models.AccidentStatementSignature
import pt.raldalix.vvmultiservices.ui.accident_statement_signature.validate_signature.ValidateSignatureActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import signaturesadapter.SignaturesAdapter
import signaturesadapter.SignaturesAdapterContract
import signatureslist.SignaturesListView
import wi.o_2

/**
 * Signatures list activity
 */
class SignaturesListActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySignaturesListBinding = ActivitySignaturesListBinding::inflate
) : BaseVVMultiservicesActivity<SignaturesListView, SignaturesListPresenter, ActivitySignaturesListBinding>(), SignaturesListView, SignaturesAdapterContract.Listener {

    companion object {

        /**
         * Extra Accident statement Id
         */
        const val EXTRA_ACCIDENT_STATEMENT_ID = "EXTRA_ACCIDENT_STATEMENT_ID"

        /**
         * A null context makes this call do nothing, so no activity is launched.
         */
        fun start(context: Context?, accidentStatementId: String) {
            if (context != null) {
                val intent = Intent(context, SignaturesListActivity::class.java)
                intent.putExtra(EXTRA_ACCIDENT_STATEMENT_ID, accidentStatementId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * PublishSubject does not replay, so a subscriber attached after an onResume misses that
     * emission and waits for the next one.
     */
    private val accidentStatementIdSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * The extra is read once, on first access; the !! throws if the activity was started without
     * the extra, for example not through start.
     */
    private val accidentStatementIdLazy by lazy { intent.getStringExtra(EXTRA_ACCIDENT_STATEMENT_ID)!! }
    private val accidentStatementId: String get() = accidentStatementIdLazy

    override val resumeEvents: o_2<String>
        get() = accidentStatementIdSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(
            binding.tbSignaturesList,
            getString(R.string.signatures)
        )
    }

    override fun onResume() {
        super.onResume()
        accidentStatementIdSubject.onNext(accidentStatementId)
    }

    private fun showSignatures(accidentStatementSignature: List<AccidentStatementSignature>) {
        // Each call builds a fresh layout manager and adapter, replacing the whole previous list;
        // the adapter gets a mutable copy of the signatures.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = SignaturesAdapter(accidentStatementSignature.toMutableList(), this)
    }

    override fun onSignatureSelected(accidentStatementSignature: AccidentStatementSignature) {
        // The loading state stays until a later rendered state changes it.
        binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
        ValidateSignatureActivity.start(this, accidentStatementSignature)
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.FieldsVisibleState ->
                FragmentDialogs.showDialog(this, viewState.message)

            is AddAssociatedUserViewState.Charging -> {
                if (!isClosing()) {
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    // A null signatures list is shown as an empty list rather than failing.
                    showSignatures(viewState.result.signatures ?: emptyList())
                }
            }
        }
    }
}

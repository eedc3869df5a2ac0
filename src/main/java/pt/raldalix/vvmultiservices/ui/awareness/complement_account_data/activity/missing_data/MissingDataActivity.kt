/*
 * Screen that tells the user account data is missing and offers to complete it later, with its
 * layout inflated through the constructor's default binding inflater. Clicks on the action button
 * emit the current checked state of the csv view's switch through switchClicks, which switchValues
 * exposes. AddAssociatedUserViewState values drive renderState, which toggles mainStateView and
 * submitStateView and shows errors in a dialog. On SearchRequestedState it fills in the
 * missing-data text with the email, and on SearchResultState it finishes.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.missing_data

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import missingdata.MissingDataView

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityMissingDataBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs

class MissingDataActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMissingDataBinding = ActivityMissingDataBinding::inflate
) : BaseVVMultiservicesActivity<MissingDataView, MissingDataPresenter, ActivityMissingDataBinding>(),
    MissingDataView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MissingDataActivity::class.java))
        }
    }

    /**
     * As a PublishSubject, it delivers a value only to subscribers attached at click time; earlier
     * clicks are not replayed.
     */
    private val switchClicks = PublishSubject.create<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            setupToolbar(toolbar = tb)
            actionButton.setOnClickListener {
                // Sends the switch state as it is at the moment of the button click, not on every
                // toggle.
                switchClicks.onNext(csv.getSwitch().isChecked)
            }
        }
    }

    override fun switchValues(): Observable<Boolean> =
        switchClicks

    override fun loadingState(): Observable<Boolean> =
        getInitialLoading().map { true }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.mainStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.mainStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                binding.mainStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showMissingDataMessage(viewState.email)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.submitStateView.setViewState(MultiStateView.ViewState.CONTENT)
                FragmentDialogs.showErrorDialog(this, viewState.message)
            }
            AddAssociatedUserViewState.Charging -> {
                binding.submitStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                binding.submitStateView.setViewState(MultiStateView.ViewState.CONTENT)
                finish()
            }
        }
    }

    /**
     * The email is appended after the localized link prompt with a single space. The switch row's
     * text is set through csv.bind.
     */
    private fun showMissingDataMessage(email: String) {
        binding.missingDataTextView.text = getString(R.string.data_is_missing)
        binding.emailLinkTextView.text =
            "${getString(R.string.complete_data_using_email_link)} $email"
        binding.csv.bind(
            text = getString(R.string.prefer_complete_data_on_next_access)
        )
    }
}

/*
 * Shows the final details of one accident statement whose id arrives as an intent extra. On each
 * onResume the id is pushed into a PublishSubject, which is exposed through loadStatementIntent.
 * render then switches the screen between loading, error and content states. The content state
 * fills in the image, the date and time, the description and the list of involved vehicles. A
 * button opens the URL supplied by urlRepository.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_final_details

import adapters.VehiclesInvolvedAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import contracts.StatementFinalDetailsView
import extensions.ContextColors
import formatting.DateUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import models.StatementFinalDetails
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.loadImageBase64
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityStatementFinalDetailsBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import repositories.UrlRepository
import wi.o_2

class StatementFinalDetailsActivity(
    override val viewBindingInflater: (LayoutInflater) -> ActivityStatementFinalDetailsBinding = ActivityStatementFinalDetailsBinding::inflate
) : BaseVVMultiservicesActivity<StatementFinalDetailsView, StatementFinalDetailsPresenter, ActivityStatementFinalDetailsBinding>(),
    StatementFinalDetailsView {

    companion object {
        private const val EXTRA_ACCIDENT_STATEMENT_ID = "EXTRA_ACCIDENT_STATEMENT_ID"

        /**
         * Does nothing when the context is null; otherwise it launches the screen with the
         * statement id as an extra.
         */
        fun start(
            activity: Context?,
            accidentStatementId: String
        ) {
            activity?.run {
                Intent(this, StatementFinalDetailsActivity::class.java).putExtra(
                    EXTRA_ACCIDENT_STATEMENT_ID, accidentStatementId
                ).run(::startActivity)
            }
        }
    }

    @Inject
    lateinit var urlRepository: UrlRepository

    /**
     * Read lazily on first use; the !! throws if the activity was launched without the extra,
     * which start always sets.
     */
    private val accidentStatementId by lazy { intent.getStringExtra(EXTRA_ACCIDENT_STATEMENT_ID)!! }

    /**
     * A PublishSubject delivers only values emitted after a subscriber attaches, so an id pushed
     * before subscription is not replayed.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tbFinalDetailsStatement.let { toolbar ->
            setupToolbar(toolbar, getString(R.string.accident_statement))
        }

        viewBinding.btnOpenStatement.setOnClickListener {
            urlRepository.accidentStatementUrl().let {
                ContextColors.openUrl(
                    this,
                    it
                )
            }
        }


    }

    override fun onResume() {
        super.onResume()

        // Emitting in onResume rather than onCreate sends the id again every time the screen comes
        // back to the foreground.
        subject.onNext(accidentStatementId)
    }

    override fun render(viewState: StatementFinalDetailsViewState) {
        when (viewState) {
            is StatementFinalDetailsViewState.LoadingViewState -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is StatementFinalDetailsViewState.ErrorViewState -> {
                // An error only shows a dialog, so multiStateView keeps whatever state it had
                // before, for example loading.
                FragmentDialogs.showError(this, viewState.error)
            }
            is StatementFinalDetailsViewState.ContentViewState -> {
                // Skips the view updates if the view has already been destroyed by the time the
                // content arrives.
                if (!isViewDestroyed()) {
                    viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)

                    renderStatement(viewState.details)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderStatement(details: StatementFinalDetails) {
        viewBinding.rvVehiclesInvolved.layoutManager = LinearLayoutManager(this)

        details.image?.base64?.let {
            viewBinding.ivAccidentStatement.loadImageBase64(it)
        }

        // The date is formatted twice, as dd/MM/yyyy and then HH:mm, joined by " - "; the !!
        // throws if the details carry no date.
        viewBinding.tvDate.text = "${DateUtils.formatDate(details.date!!, "dd/MM/yyyy")} - ${DateUtils.formatDate(details.date, "HH:mm")}"
        viewBinding.tvDescription.text = details.description

        // The !! requires vehiclesInvolved to be present, and the adapter gets a mutable copy of
        // that list.
        viewBinding.rvVehiclesInvolved.adapter = VehiclesInvolvedAdapter(details.vehiclesInvolved!!.toMutableList())
    }

    /**
     * Returns the subject that onResume feeds with the statement id.
     */
    override fun loadStatementIntent(): o_2<String> {
        return subject
    }
}

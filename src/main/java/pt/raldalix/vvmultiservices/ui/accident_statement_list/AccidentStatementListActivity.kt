/*
 * Shows the user's accident statements and turns user actions into streams of events.
 * resumeEventStream, editRequestStream and deleteRequestStream carry resumes and statement ids
 * out. render receives AccidentStatementListViewState values and switches two MultiStateViews,
 * msvSession for the session area and msvList for the list. Selecting a row either emits an edit
 * request or opens the final-details or signatures screen, depending on its status. Swiping a row
 * asks for confirmation, removes it from the adapter and emits its id, while optional start
 * coordinates travel as an extra and are handed on when a new statement is created.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browser.openBrowser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import location.LocationPoint
import location.toCoordinates
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.accident_statement.model.AccidentStatementStatusCode
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementListBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.AccidentStatementDataActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_final_details.StatementFinalDetailsActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_new.NewAccidentStatementActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.SignaturesListActivity
import pt.raldalix.vvmultiservices.ui.account.views.NoSessionView
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.EmptyStateView
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import recycler.applyDecoration
import repository.UrlRepository
import statement.AccidentStatement
import statementadapter.AccidentStatementListItemAdapter
import statementitem.AccidentStatementViewHolder
import statementlist.AccidentStatementListView
import swipe.SwipeToDeleteCallback

/**
 * View binding inflation is passed in as a function that defaults to
 * ActivityAccidentStatementListBinding::inflate; because every constructor parameter has a
 * default, Kotlin also emits the no-argument constructor the framework needs to create the
 * activity.
 */
class AccidentStatementListActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementListBinding = ActivityAccidentStatementListBinding::inflate
) :
    BaseVVMultiservicesActivity<AccidentStatementListView, AccidentStatementListPresenter, ActivityAccidentStatementListBinding>(),
    AccidentStatementListView, SwipeToDeleteCallback.Listener, AccidentStatementViewHolder.Listener, NoSessionView.NoSessionListener {

    /**
     * Injected, so it must be set before onHelp runs; reading the lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var urlRepository: UrlRepository

    /**
     * PublishSubjects do not replay, so each of these three streams only reaches subscribers
     * present at the moment of emission; a resume or request emitted before subscription is lost.
     */
    private val resumeEvents = PublishSubject.create<Unit>()
    private val editRequests = PublishSubject.create<String>()
    private val deleteRequests = PublishSubject.create<String>()

    private val accidentStatementListItemAdapter by lazy { AccidentStatementListItemAdapter(this) }
    /**
     * Read lazily from the COORDINATES extra put by start; it is null when start was called
     * without coordinates or the activity was launched with a plain createIntent.
     */
    private val userCoordinates by lazy<Coordinates?> {
        intent.getParcelableExtra("COORDINATES")
    }

    companion object {

        fun start(activity: Activity?, coordinates: LocationPoint? = null) {
            activity?.startActivity(
                createIntent(activity).apply {
                    // The extra is only added for a non-null point, after converting it to the
                    // Coordinates type that userCoordinates reads back.
                    coordinates?.let {
                        putExtra("COORDINATES", it.toCoordinates())
                    }
                }
            )
        }

        fun createIntent(context: Context) = Intent(context, AccidentStatementListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tbAccidentList.run {
            setupToolbar(this, getString(R.string.accident_statement))
            setupToolbarHome(ToolbarHome.ARROW)
        }

        viewBinding.noSessionView.listener = this

        viewBinding.rvAccidentStatements.run {
            adapter = accidentStatementListItemAdapter
            layoutManager = LinearLayoutManager(this@AccidentStatementListActivity)
            isNestedScrollingEnabled = false
            applyDecoration(
                VVDividerItemDecoration
                    .LINEAR
                    .createDecoration(
                        context = this@AccidentStatementListActivity,
                        padStart = true
                    )
            )
            (ItemTouchHelper(SwipeToDeleteCallback(this@AccidentStatementListActivity))).attachToRecyclerView(this)
        }

        viewBinding.btnNewStatement.setOnClickListener {
            onAddClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Emitted on every resume, including the first one after onCreate, so subscribers can
        // reload the list each time the screen comes back.
        resumeEvents.onNext(Unit)
    }

    override fun openUrl(url: String) {
        openBrowser(url)
    }

    override fun render(viewState: AccidentStatementListViewState) {
        // Skipped entirely while isClosing() is true, so no view or dialog is touched then.
        if (isClosing()) return

        when (viewState) {
            is AccidentStatementListViewState.Loading -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.LOADING
            }
            is AccidentStatementListViewState.Content -> {
                viewBinding.noSessionView.gone()
                viewBinding.clSessionView.show()
                viewBinding.btnNewStatement.isEnabled = true

                // Example: two items fill the adapter and show CONTENT; zero items leave the
                // adapter as it was and show the EMPTY view instead.
                if (viewState.items.isNotEmpty()) {
                    accidentStatementListItemAdapter.setItems(viewState.items)
                    viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
                } else {
                    // The empty view is built once and registered with msvList; later empty
                    // renders reuse it, and setupForAccidentStatements runs each time.
                    var emptyView = viewBinding.msvList.getViewForState(MultiStateView.ViewState.EMPTY) as? EmptyStateView
                    if (emptyView == null) {
                        emptyView = EmptyStateView(this)
                        viewBinding.msvList.setStateView(emptyView, MultiStateView.ViewState.EMPTY)
                    }
                    emptyView.setupForAccidentStatements()
                    viewBinding.msvList.viewState = MultiStateView.ViewState.EMPTY
                }
            }
            is AccidentStatementListViewState.SessionLoading -> {
                // Session states drive msvSession while list states drive msvList; NoSession hides
                // the session content, turns the toolbar white and shows the no-session view with
                // the FAQ url.
                viewBinding.msvSession.viewState = MultiStateView.ViewState.LOADING
            }
            is AccidentStatementListViewState.NoSession -> {
                viewBinding.msvSession.viewState = MultiStateView.ViewState.CONTENT
                updateToolbarColor(VVColor.Toolbar.WHITE)
                viewBinding.clSessionView.gone()
                viewBinding.noSessionView.run {
                    setupFaqsButton(viewState.faqsUrl)
                    show()
                }
            }
            is AccidentStatementListViewState.ErrorMessage -> {
                // Unlike ErrorDialog, this only restores msvSession and leaves the list's state
                // and the new-statement button untouched.
                viewBinding.msvSession.viewState = MultiStateView.ViewState.CONTENT
                FragmentDialogs.show(this, viewState.message)
            }
            is AccidentStatementListViewState.ErrorDialog -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
                FragmentDialogs.show(
                    context = this,
                    message = viewState.message
                )
                // Re-enabled here as in Content; no other branch of render changes the button.
                viewBinding.btnNewStatement.isEnabled = true
            }
            is AccidentStatementListViewState.OpenStatement -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
                AccidentStatementDataActivity.start(this, viewState.accidentStatement)
            }

            // Refreshing and Idle are matched by equality rather than by type, and only switch
            // msvList between LOADING and CONTENT.
            AccidentStatementListViewState.Refreshing -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.LOADING
            }
            AccidentStatementListViewState.Idle -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
            }
            is AccidentStatementListViewState.MessageDialog -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
                FragmentDialogs.show(this, viewState.message)
            }
        }
    }

    override fun onStatementSelected(accidentStatement: AccidentStatement) {
        // Loading is shown before dispatch. EDIT is handed to the presenter. DONE and
        // PENDING_SIGNATURE open their screens directly. A null or other status code restores the
        // list content.
        viewBinding.msvList.viewState = MultiStateView.ViewState.LOADING
        when (accidentStatement.status?.code) {
            AccidentStatementStatusCode.EDIT -> {
                editRequests.onNext(accidentStatement.id)
            }
            AccidentStatementStatusCode.DONE -> {
                // For DONE and PENDING_SIGNATURE the LOADING state set above is not reset here; it
                // stays until a later render changes msvList.
                StatementFinalDetailsActivity.start(this, accidentStatement.id)
            }
            AccidentStatementStatusCode.PENDING_SIGNATURE -> {
                SignaturesListActivity.start(this, accidentStatement.id)
            }
            else -> {
                viewBinding.msvList.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun onDeleteSwipe(viewHolder: RecyclerView.ViewHolder, position: Int) {
        VVAlertDialog().createDialog(
            context = this,
            title = getString(R.string.accident_statement_delete_title),
            message = getString(R.string.accident_statement_delete_msg),
            positiveText = getString(R.string.confirm),
            negativeText = getString(R.string.cancel_label)
        ) { response ->
            when (response) {
                VVAlertDialog.Response.POSITIVE -> {
                    // The item is looked up by the swiped position when the user confirms, and if
                    // getItem returns null nothing is removed or emitted; otherwise it leaves the
                    // adapter first, then its id goes to deleteRequests.
                    accidentStatementListItemAdapter.getItem(position)?.also { removeItem ->
                        accidentStatementListItemAdapter.removeItem(removeItem)
                        deleteRequests.onNext(removeItem.id)
                    }
                }
                // Cancelling rebinds the swiped row so it is drawn again in place; any other
                // response does nothing.
                VVAlertDialog.Response.NEGATIVE -> accidentStatementListItemAdapter.notifyItemChanged(position)
                else -> {}
            }
        }
    }

    override fun onRegister() {
        // Registering leaves this screen for MainActivity with the about deep link; onClose does
        // the same with the contacts deep link.
        MainActivity.startWithDeepLink(this, Uri.parse(getString(R.string.deep_link_about)))
    }

    override fun onHelp() {
        openBrowser(urlRepository.getHelpUrl())
    }

    override fun resumeEventStream(): Observable<Unit> = resumeEvents

    override fun editRequestStream(): Observable<String> = this.editRequests

    override fun deleteRequestStream(): Observable<String> = this.deleteRequests

    override fun onClose() {
        MainActivity.startWithDeepLink(this, Uri.parse(getString(R.string.deep_link_contacts)))
    }

    override fun onLogin() {
        AuthActivity.start(this)
    }

    private fun onAddClicked() {
        // Passes the coordinates this screen was started with, or null, on to the new-statement
        // screen.
        NewAccidentStatementActivity.start(this, userCoordinates)
    }
}

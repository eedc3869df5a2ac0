/*
 * A confirmation screen shown for a submitted accident statement. start() passes the statement id
 * as an extra. The screen only titles its toolbar and, from its signatures button, opens
 * SignaturesListActivity for that id. View states are accepted but ignored, and back ends the
 * activity.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_submitted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import databinding.ActivitySubmittedStatementBinding
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.SignaturesListActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import submission.ActivityViewStateModel
import submission.ActivityViewStateRenderer
import submission.SubmittedStatementPresenter

/**
 * All parameters have defaults, so a no-argument constructor exists for the framework. The
 * inflater can be replaced by a caller.
 */
class SubmittedStatementActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySubmittedStatementBinding =
        ActivitySubmittedStatementBinding::inflate
) : BaseVVMultiservicesActivity<Any, SubmittedStatementPresenter, ActivitySubmittedStatementBinding>(), ActivityViewStateRenderer {

    companion object {
        private const val EXTRA_ACCIDENT_STATEMENT_ID = "EXTRA_ACCIDENT_STATEMENT_ID"

        fun start(context: Context?, accidentStatementId: String) {
            context?.also {
                val startIntent = Intent(context, SubmittedStatementActivity::class.java).apply {
                    putExtra(EXTRA_ACCIDENT_STATEMENT_ID, accidentStatementId)
                }
                context.startActivity(startIntent)
            }
        }
    }

    /**
     * Read lazily, only when the signatures button is tapped. A missing extra fails at that tap
     * rather than at creation.
     */
    private val accidentStatementId: String by lazy {
        intent.getStringExtra(EXTRA_ACCIDENT_STATEMENT_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbSubmitterdStatement, getString(R.string.submitted_statement))
        viewBinding.btnSignatures.setOnClickListener {
            openSignaturesList()
        }
    }

    /**
     * finish() runs after the base back handling, so this screen is closed in either case.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun openSignaturesList() {
        SignaturesListActivity.start(this, accidentStatementId)
    }

    /**
     * The renderer interface is satisfied, but no state changes the UI.
     */
    override fun renderViewState(viewState: ActivityViewStateModel) {
        // no-op
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivitySubmittedStatementBinding {
        return viewBindingLayoutInflater
    }

}

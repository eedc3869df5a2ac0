/*
 * Shows a notes screen with a toolbar and an editable comment prefilled from the launching intent,
 * and on save returns the edited text as an OK result and finishes. launch builds the intent and
 * hands it to ActivityNavigator. The result carries the text under the same extra key that was
 * used for the input.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch_comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import hn.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivitySketchCommentBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import s20.ActivityViewState
import s20.ActivityViewStateModel
import s20.ActivityViewStateRenderer

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system needs to create the activity; the inflater can be swapped when constructing it
 * directly.
 */
class SketchCommentActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySketchCommentBinding = ActivitySketchCommentBinding::inflate,
) : BaseVVMultiservicesActivity<Any?, ActivityViewState, ActivitySketchCommentBinding>(), ActivityViewStateRenderer,
    View.OnClickListener {

    companion object {
        private const val EXTRA_COMMENT = "EXTRA_COMMENT"

        fun launch(
            activity: Activity,
            comment: String,
        ) {
            val intent = Intent(activity, SketchCommentActivity::class.java)
            intent.putExtra(EXTRA_COMMENT, comment)
            ActivityNavigator.navigate(
                activity,
                intent,
            )
        }
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivitySketchCommentBinding {
        return viewBindingLayoutInflater
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(
            toolbar = binding.tbSketchComments,
            title = getString(R.string.notes),
        )
        setHomeIcon(ToolbarHome.ARROW)
        // A missing extra yields null from getStringExtra, and that value is passed to setText as
        // is.
        binding.etComment.setText(intent.getStringExtra(EXTRA_COMMENT))
        binding.btnSaveComment.setOnClickListener(this)
    }

    override fun render(viewState: ActivityViewStateModel) {
        //do nothing
    }

    override fun onClick(v: View) {
        // Only the save button is handled; clicks from any other view do nothing.
        when (v.id) {
            R.id.btnSaveComment -> {
                val returnIntent = Intent()
                returnIntent.putExtra(EXTRA_COMMENT, binding.etComment.text.toString())
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }
}

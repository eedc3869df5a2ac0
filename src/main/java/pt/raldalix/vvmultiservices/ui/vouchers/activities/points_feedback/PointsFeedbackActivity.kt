/*
 * Shows a points feedback screen that callers open for a result. The binding comes from a
 * constructor-supplied inflater function, defaulting to the generated inflate, and the toolbar is
 * set up in onCreate once super.onCreate has run.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.points_feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import navigation.Navigator
import pointsfeedback.ActivityViewState
import pointsfeedback.ActivityViewStateModel
import pointsfeedback.ActivityViewStateRenderer
import pt.raldalix.vvmultiservices.databinding.ActivityPointsFeedbackBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity

/**
 * Passing another inflater here changes which binding getViewBindingInflater hands to the base
 * class.
 */
class PointsFeedbackActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityPointsFeedbackBinding = ActivityPointsFeedbackBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityPointsFeedbackBinding>(), ActivityViewStateRenderer {

    companion object {

        /**
         * The caller's requestCode is forwarded so its onActivityResult can tell this screen's
         * result apart from others.
         */
        fun start(activity: Activity, requestCode: Int) {
            Navigator.startActivityForResult(activity, Intent(activity, PointsFeedbackActivity::class.java), requestCode)
        }
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityPointsFeedbackBinding = viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setupToolbar(tbPointsFeedback)
        }
    }

    override fun render(viewState: ActivityViewStateModel) {
    }
}

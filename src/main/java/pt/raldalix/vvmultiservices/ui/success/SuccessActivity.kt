/*
 * Base screen for success pages that share one layout. Subclasses supply the view and presenter
 * types and a titleText. onCreate sets up the toolbar and shows that title.
 */
package pt.raldalix.vvmultiservices.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import databinding.ActivitySuccessBinding
import presentation.ActivityPresenter
import presentation.ActivityViewStateRenderer
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity

abstract class SuccessActivity<VIEW : ActivityViewStateRenderer<out Any>, PRESENTER : ActivityPresenter<VIEW, out Any>> :
    BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivitySuccessBinding>() {

    abstract val titleText: String

    /**
     * Calls super.onCreate first, then uses viewBinding to wire the toolbar and set the title
     * text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tb)
        viewBinding.title.text = titleText
    }

    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySuccessBinding
        get() = ActivitySuccessBinding::inflate

}

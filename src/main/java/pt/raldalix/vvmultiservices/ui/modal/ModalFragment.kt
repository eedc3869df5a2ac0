/*
 * Abstract base for modal screens that share the FragmentModalBinding layout. Subclasses must
 * supply the header title and may override the description, button text and the flags that hide
 * the action and help views. onViewCreated applies these values to the views and stores the action
 * button. Every modal uses a cross home icon, a transparent green toolbar and landscape-only
 * orientation.
 */
package pt.raldalix.vvmultiservices.ui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import presentation.ActivityPresenter
import presentation.ActivityViewStateRenderer
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.vvmultiservices.databinding.FragmentModalBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

abstract class ModalFragment<VIEW : ActivityViewStateRenderer<*>, PRESENTER : ActivityPresenter<VIEW, *>>(
        viewBindingLayoutInflater: (LayoutInflater) -> (FragmentModalBinding) = FragmentModalBinding::inflate
) : BaseVVMultiservicesFragment<VIEW, PRESENTER, FragmentModalBinding>() {

    /**
     * The default is FragmentModalBinding::inflate, and any replacement must still produce a
     * FragmentModalBinding.
     */
    override val bindingInflater = viewBindingLayoutInflater

    abstract val headerTitle: String
    open val description: String? = null

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionButton: VVButton

    open val buttonText: String = ""
    open val isActionHidden: Boolean = false

    open val isHelpHidden: Boolean = false

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.CROSS
    override val toolbarColor: Toolbar
        get() = Toolbar.TRANSPARENT_GREEN
    override val isLandscapeOnly: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses invisible rather than gone, so the button keeps its layout space when hidden.
        binding.btnAction.isInvisible = isActionHidden

        // The help text and the call button are always shown or hidden together.
        if (isHelpHidden) {
            binding.tvHelp.gone()
            binding.btnCall.gone()
        } else {
            binding.tvHelp.show()
            binding.btnCall.show()
        }

        actionButton = binding.btnAction

        binding.btnCall.setOnClickListener { callSupport(it) }

        binding.textModalHeaderTitle.text = this.headerTitle

        // If the description is null, its view is hidden; otherwise the text is set and the view
        // keeps its current visibility.
        this.description?.let { binding.tvDescription.text = it } ?: binding.tvDescription.gone()

        binding.btnAction.text = buttonText
    }

    private fun callSupport(view: View) {
        // Opens the dialer with the support number taken from string resources.
        VVIntentUtils.dial(requireContext(), getString(R.string.customer_support_contact_number))
    }
}

/*
 * Base for the account-completion step fragments, which all read the same account data handed to
 * them through their arguments.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.common

import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment
import mvi.ActivityViewStateRenderer
import mvi.AddAssociatedUserPresenter
import pt.raldalix.domain.repositories.account.models.ComplementAccountDataEntity

abstract class CommunicationScreenStepFragment<VIEW, PRESENTER, VIEW_BINDING> : BaseBindingFragment<VIEW, PRESENTER, VIEW_BINDING>()
        where VIEW : ActivityViewStateRenderer<*>, PRESENTER : AddAssociatedUserPresenter<VIEW, *>, VIEW_BINDING : ViewBinding {

    /**
     * Read lazily, on first access, from the arguments under "EXTRA_START_MODEL". It throws if the
     * arguments are missing or the value is not a ComplementAccountDataEntity.
     */
    protected val complementAccountData: ComplementAccountDataEntity by lazy {
        requireArguments().getSerializable("EXTRA_START_MODEL") as ComplementAccountDataEntity
    }
}

/*
 * Shows the welcome screen's Continue and Ignore buttons and turns presenter view states into
 * calls on the hosting activity, which onAttach casts to Navigation. A completed state stores the
 * permissions and reveals the content. A later search request sends the user to the permissions
 * screen unless the stored permissions are fully granted, and to auth otherwise. The Ignore button
 * feeds the stream returned by retrySignals, while Continue opens the steps with whatever
 * permissions are stored. initialLoad turns each state emission into the current
 * notifications-enabled flag.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import io.reactivex.rxjava3.core.Observable
import ph0.WelcomeFragmentView
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import rj.a
import vt.FragmentWelcomeBinding

class WelcomeFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentWelcomeBinding = FragmentWelcomeBinding::inflate
) : BaseVVMultiservicesFragment<WelcomeFragmentView, AddAssociatedUserPresenter, FragmentWelcomeBinding>(),
    WelcomeFragmentView,
    View.OnClickListener {

    /**
     * Returned as the retry signal stream; the Ignore button feeds Unit into it.
     */
    private val ignoreSubject: a<Unit> = a.Q0()
    /**
     * Set in onAttach and cleared in onDetach, so every navigation call uses a safe call and is
     * dropped while detached.
     */
    private var listener: Navigation? = null
    /**
     * Stays null until a completed state arrives, so earlier clicks and requests pass null on to
     * the activity.
     */
    private var permissions: Permissions? = null

    override fun getBindingInflater(): (LayoutInflater) -> FragmentWelcomeBinding = viewBindingLayoutInflater

    interface Navigation {
        fun openSteps(permissions: Permissions?)
        fun openPermissions(permissions: Permissions?)
        fun openAuth()
        fun showContent()
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> {
                // Errors are handed to the base fragment's onError; the visible and charging
                // states need no extra handling here.
                onError(viewState.error)
            }
            is AddAssociatedUserViewState.FieldsVisibleState,
            is AddAssociatedUserViewState.Charging -> {
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                // Ask for the missing permissions before going on to authentication
                if (permissions == null || permissions?.isLocationOk() == false || permissions?.isNotificationsOk == false) {
                    // The stored value is forwarded as is, possibly null. For example, location OK
                    // with isNotificationsOk false takes this branch, and only both OK reaches
                    // openAuth.
                    listener?.openPermissions(this.permissions)
                } else {
                    listener?.openAuth()
                }
            }
            is AddAssociatedUserViewState.CompletedState -> {
                // Stored before content is revealed, so a Continue click after that point sends
                // these permissions.
                permissions = viewState.permissions
                listener?.showContent()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Navigation; WelcomeActivity
        // does.
        listener = context as Navigation
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnIgnore -> {
                ignoreSubject.d(Unit)
            }
            R.id.btnContinue -> {
                listener?.openSteps(permissions)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2.btnContinue.setOnClickListener(this)
        binding2.btnIgnore.setOnClickListener(this)
    }

    override fun retrySignals(): Observable<Unit> {
        return ignoreSubject
    }

    override fun initialLoad(): Observable<Boolean> {
        return createStateObservable().map {
            // The value is read on each emission rather than cached, and requireContext throws if
            // the fragment is detached at that moment.
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
    }
}

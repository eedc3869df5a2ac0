/*
 * Shows a landscape-only screen that asks the user to turn on location, with a configure button
 * and a leave-it-for-later button. Taps on btnAuthorize and calls to onAction both push Unit into
 * actionSubject, which actions() hands to the presenter. render then maps the resulting state
 * back: it shows errors and dismisses on any state other than Idle, Checking or Error. The host
 * context must implement DismissListener, which is cast in onAttach and cleared in onDetach.
 */
package pt.raldalix.vvmultiservices.ui.permissions.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import io.reactivex.rxjava3.subjects.PublishSubject
import k90.ServiceActionListener
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import ta0.AddAssociatedUserView
import vt.FragmentLocationBinding
import wi.Observable

class LocationFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentLocationBinding = FragmentLocationBinding::inflate,
) : BaseVVMultiservicesFragment<AddAssociatedUserView, AddAssociatedUserPresenter, FragmentLocationBinding>(),
    AddAssociatedUserView,
    View.OnClickListener,
    ServiceActionListener {

    private var listener: DismissListener? = null
    /**
     * PublishSubject delivers only to observers subscribed at the moment of onNext, so taps made
     * before the presenter subscribes to actions() are dropped.
     */
    private val actionSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentLocationBinding {
        return viewBindingInflater
    }

    override fun getToolbarColor() = VVColor.Toolbar.TRANSPARENT_DARK

    override fun getToolbarHome() = ToolbarHome.CROSS

    override fun usesCustomBack(): Boolean = true

    override fun isLandscapeOnly() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement DismissListener, so
        // every hosting context must implement it.
        listener = context as DismissListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.btnAuthorize.setOnClickListener(this)
        binding.btnIgnore.setOnClickListener(this)
        binding.tvTitle.text = getString(R.string.activate_your_location)
        binding.tvDescription.text = getString(R.string.activate_your_location_explanation)
        binding.btnAuthorize.text = getString(R.string.configure_location)
        binding.btnIgnore.text = getString(R.string.leave_it_for_later)
    }

    override fun onViewCreatedHook() {
        listener?.onDismiss()
    }

    /**
     * Only the two buttons register this listener in bindViews, so any other id falls through to
     * the empty branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAuthorize -> {
                actionSubject.onNext(Unit)
            }

            R.id.btnIgnore -> {
                listener?.onDismiss()
            }

            else -> {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is null, later clicks or renders that reach listener?.onDismiss() do nothing
        // instead of calling a detached host.
        listener = null
    }

    override fun actions(): Observable<Unit> {
        return actionSubject
    }

    override fun render(viewState: LocationViewState) {
        when (viewState) {
            is LocationViewState.Idle, is LocationViewState.Checking -> {
            }

            is LocationViewState.Error -> {
                showError(viewState.message)
            }

            // Any other state means the location step is done
            else -> listener?.onDismiss()
        }
    }

    /**
     * The Boolean is ignored, so any service action result triggers the same emission as tapping
     * btnAuthorize.
     */
    override fun onAction(value: Boolean) {
        actionSubject.onNext(Unit)
    }

    /**
     * The host implements this; NotificationsFragment.PermissionsListener extends it, so one host
     * can serve both screens.
     */
    interface DismissListener {
        fun onDismiss()
    }
}

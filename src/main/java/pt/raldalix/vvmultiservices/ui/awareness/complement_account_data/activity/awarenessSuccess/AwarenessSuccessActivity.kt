/*
 * Success screen opened once every account-completion step is done, built on SuccessActivity with
 * its title taken from the awareness_completed string. start launches it only when given a
 * non-null context. loadingState maps each initial loading emission to false, so this screen
 * reports no loading.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.awarenessSuccess

import android.content.Context
import android.content.Intent

import io.reactivex.rxjava3.core.Observable

import awarenesssuccess.AwarenessSuccessPresenter
import awarenesssuccess.AwarenessSuccessView
import awarenesssuccess.AwarenessSuccessViewState

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.success.SuccessActivity

class AwarenessSuccessActivity : SuccessActivity<AwarenessSuccessView, AwarenessSuccessPresenter>(),
    AwarenessSuccessView {

    companion object {
        fun start(context: Context?) {
            context?.run {
                context.startActivity(Intent(context, AwarenessSuccessActivity::class.java))
            }
        }
    }

    /**
     * Resolved lazily on the first read of titleText rather than at construction, when string
     * resources may not yet be reachable.
     */
    private val title by lazy { getString(R.string.awareness_completed)}

    override val titleText: String
        get() = title

    override fun renderState(viewState: AwarenessSuccessViewState) {
        when (viewState) {
            is AwarenessSuccessViewState.InitialState -> {
                MultiStateView.ViewState.CONTENT
            }
            is AwarenessSuccessViewState.SecondState -> {
                MultiStateView.ViewState.CONTENT
            }
            is AwarenessSuccessViewState.ThirdState -> {
                MultiStateView.ViewState.CONTENT
            }
        }
    }


    override fun loadingState(): Observable<Boolean> =
        getInitialLoading().map { false }
}

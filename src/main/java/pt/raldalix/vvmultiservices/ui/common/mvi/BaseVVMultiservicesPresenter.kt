package pt.raldalix.vvmultiservices.ui.common.mvi

import io.reactivex.rxjava3.core.Observable
import pt.raldalix.vvmultiservices.extensions.subscribeDistinctOnMain
import renderer.StateRenderer
import vd.d_2

/**
 * A baseline presenter that enhances default functionality.
 *
 * Adds auto-saving and restoring of ViewState.
 */
abstract class BaseVVMultiservicesPresenter<VIEW : StateRenderer<VIEW_STATE>, VIEW_STATE> :
    vd.d_2<VIEW, VIEW_STATE>() {

    /**
     * Caches the previously loaded viewstate.
     */
    protected var loadedViewState: VIEW_STATE? = null

    /**
     * Helper to facilite the flow:
     * View starts -> data is requested as if it was totally empty -> data previously loaded is used
     *
     * Emits a **loading** viewstate, and connects it to the provided viewstate.
     */
    fun Observable<VIEW_STATE>.startWithLoading(
        loadingViewState: VIEW_STATE,
        silentLoadingViewState: VIEW_STATE,
        silent: Boolean = hasLoadedViewState()
    ): Observable<VIEW_STATE> =
        if (silent) startWithItem(silentLoadingViewState) else startWithItem(loadingViewState)

    /**
     * Whether some `VIEW_STATE` provided in [startWithLoadedState] should be used.
     */
    private fun hasLoadedViewState() = loadedViewState != null

    /**
     * [i] overridden to support storing loaded viewstates.
     */
    override fun i(
        viewStateObservable: Observable<VIEW_STATE>,
        consumer: d_2.d_3<VIEW, VIEW_STATE>
    ) {
        // The wrapped stream, not the raw one, feeds the caching step, so only states that pass
        // through it can become loadedViewState.
        subscribeDistinctOnMain(viewStateObservable)
            .let {
                // doOnNext runs before the consumer gets each state, so loadedViewState already
                // holds a matching state when render runs. Matching is by exact class, so
                // subclasses are never cached, and each match overwrites the last. With a null
                // class nothing is cached, and startWithLoading falls back to the non-silent
                // loading state.
                super.i(it.doOnNext { viewState ->
                    // Stores the viewstate as loadedViewState when its class matches getViewStateClass()
                    getViewStateClass()?.let { clazz ->
                        if (viewState!!::class.java == clazz) loadedViewState = viewState
                    }
                }, consumer)
            }
    }

    /**
     * Should return the class of the `VIEW_STATE` that will be stored as [loadedViewState].
     *
     * If null, no `VIEW_STATE` is stored.
     */
    open fun getViewStateClass(): Class<*>? = null

    /**
     * Helper to facilite the flow:
     * View starts -> data is requested as if it was totally empty -> data previously loaded is used
     *
     * Emits the items of this observable, followed by the previously loaded viewstate.
     */
    fun Observable<VIEW_STATE>.startWithLoadedState(): Observable<VIEW_STATE> =
        Observable.just<VIEW_STATE>(loadedViewState!!).startWith(this)
}

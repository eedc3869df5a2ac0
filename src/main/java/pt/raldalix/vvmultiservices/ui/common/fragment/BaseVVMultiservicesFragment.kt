/*
 * Serves as a base for fragments that own a view binding, an injected presenter and a host
 * activity reached through FragmentDialogs. onAttach casts the context to FragmentDialogs, so
 * every host must implement it, and dialogs, loading, errors and toolbar titles are all passed on
 * to that host. onCreate injects the fields before anything else runs, onCreateView inflates the
 * binding through the subclass's getBindingInflater, and onDestroyView clears the binding again.
 * restoredFromBackstack and the hidden/visible stream together control when the state observables
 * emit, which lets subclasses reload data when the fragment is shown again.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import he.ScheduleVehicleInspectionView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import bn.DisposableUtil
import bn.NavigationUtil
import s20.ActivityPresenter
import s20.ActivityViewStateRenderer
import wt.isActivityResumed
import wt.isActivityStateSet
import xh.Injector
import yp.AnalyticsRepository

/**
 * Base fragment holding the view binding, the injected presenter and the callbacks to the host activity.
 */
abstract class BaseVVMultiservicesFragment<VIEW : ActivityViewStateRenderer<*>, PRESENTER : ActivityPresenter<VIEW, *>, VIEW_BINDING : ViewBinding> :
    ScheduleVehicleInspectionView<VIEW, PRESENTER>() {
    /**
     * Injector.inject fills this in onCreate, and it is only used there, when isAnalyticsEnabled
     * returns true.
     */
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * createPresenter hands back this injected instance instead of building a new one.
     */
    @Inject
    lateinit var presenter: PRESENTER
    /**
     * It is created lazily on first access and disposed in onDestroy, so subscriptions added to it
     * live until the fragment is destroyed.
     */
    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * This is assigned in onAttach, so any method that reaches callback before attachment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var callback: FragmentDialogs

    /**
     * It becomes true when onCreate receives saved state, or after onStop or onDestroyView, and it
     * is never reset to false afterwards.
     */
    private var restoredFromBackstack = false
    /**
     * The value is null before onCreateView and after onDestroyView.
     */
    private var binding: VIEW_BINDING? = null
    /**
     * This is a one-shot flag: setPendingFlag raises it and isPendingFlag reads and clears it.
     */
    private var pendingFlag = false

    /**
     * The value is a delay in milliseconds used by scheduleEnable.
     */
    private var delayLicenseFlag = 700L
    /**
     * deactivate sets this to false, so a delayed scheduleEnable task that runs afterwards skips
     * enableSchedule.
     */
    private var enabled = true

    /**
     * A PublishSubject does not replay, which is why createStateObservable starts it with the
     * current !isHidden value.
     */
    private val visibilitySubject = PublishSubject.create<Boolean>()

    private var analyticsEnabled = true

    abstract fun getBindingInflater(): (LayoutInflater) -> VIEW_BINDING

    /**
     * Returns true if the fragment has a toolbar.
     */
    open fun hasToolbar(): Boolean = true

    /**
     * The color of the toolbar.
     */
    open fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.TRANSPARENT

    /**
     * Resource of the title.
     */
    open fun getTitleResId(): Int? = null

    /**
     * Toolbar home icon.
     */
    open fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    /**
     * Returns true if the fragment is analytics enabled.
     */
    open fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    /**
     * Returns true if the fragment implements custom back event
     */
    open fun usesCustomBack(): Boolean = false

    /**
     * Returns true if the fragment is landscape only.
     */
    open fun isLandscapeOnly(): Boolean = false

    fun setPendingFlag(flag: Boolean) {
        this.pendingFlag = flag
    }

    protected fun setBinding(binding: VIEW_BINDING) {
        this.binding = binding
    }

    protected fun getBindingOrNull(): VIEW_BINDING? = binding

    /**
     * This is simply forwarded to the host through callback.
     */
    protected fun setLoadingVisible(visible: Boolean) {
        callback.setLoadingVisible(visible)
    }

    /**
     * The dialog title is always R.string.error, and the lambda is wrapped as a dismiss listener.
     */
    protected fun showErrorDialog(
        message: String,
        listener: ((DialogInterface) -> Unit)? = null
    ) {
        showDialog(
            getString(R.string.error),
            message,
            listener?.let { DialogInterface.OnDismissListener(it) }
        )
    }

    /**
     * Example: calling scheduleEnable and then deactivate within 700 ms means enableSchedule never
     * runs. A second scheduleEnable sets enabled back to true, though, so an earlier task that is
     * still pending will also fire.
     */
    fun scheduleEnable() {
        enabled = true
        Handler(Looper.getMainLooper()).postDelayed({
            if (enabled) {
                callback.enableSchedule()
            }
        }, delayLicenseFlag)
    }

    open fun showOkDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        updateCloseableAndColor: Boolean? = true
    ) {
        showDialog(
            getString(title), getString(message), onDismissListener,
            updateCloseableAndColor = updateCloseableAndColor
        )
    }

    fun showDialog(
        title: String,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        forcedColor: Int? = null,
        updateCloseableAndColor: Boolean? = true
    ) {
        // If the fragment is not added, the dialog is dropped without any notice.
        if (isAdded) {
            callback.showDialog(
                title, message, onDismissListener, forcedColor,
                updateCloseableAndColor
            )
        }
    }

    open fun showConfirmDialog(
        title: String, message: String, positiveButtonText: String, onPositiveButtonClick: DialogInterface.OnClickListener,
        negativeButtonText: String, onNegativeButtonClick: DialogInterface.OnClickListener
    ) {
        // Unlike showDialog, this does not check isAdded before calling the host.
        callback.showConfirmDialog(
            title, message, positiveButtonText, onPositiveButtonClick, negativeButtonText,
            onNegativeButtonClick
        )
    }

    /**
     * origin defaults to this fragment, and the host decides how the result is delivered.
     */
    protected fun finishWithResult(result: Bundle = Bundle(), origin: BaseVVMultiservicesFragment<*, *, *> = this) {
        callback.finishWithResult(result, origin)
    }

    fun setToolbarTitle(title: String) {
        callback.setToolbarTitle(title)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The stream receives true when the fragment is shown and false when it is hidden.
        visibilitySubject.onNext(!hidden)
    }

    /**
     * Emits whenever the fragment is visible and the application's refresh signal is true.
     */
    protected fun createStateObservable(): Observable<Unit> {
        // combineLatest emits again whenever either source changes. Example: forceRefresh is true
        // while the fragment is hidden, giving false, which is filtered out; when the fragment is
        // shown, the result is true and one Unit is emitted.
        return Observable.combineLatest(
            VVMultiservicesApplication.forceRefresh, visibilitySubject.startWithItem(!isHidden),
            { t1: Boolean, t2: Boolean -> (t1 && t2) }
        )
            .filter { it == true }
            .map { _ -> Unit }
    }

    /**
     * Like [createStateObservable], but only while the view is loading or after the fragment was restored.
     */
    protected fun createInitialStateObservable(multiStateView : MultiStateView): Observable<Unit> {
        // The filter reads the view state and restoredFromBackstack at the moment each emission
        // arrives, not when this method is called.
        val observable = createStateObservable()
            .filter { multiStateView.getViewState() == MultiStateView.ViewState.LOADING || restoredFromBackstack }
        return observable
    }

    /**
     * Like [createStateObservable], but only while the view is loading.
     */
    protected fun createLoadingStateObservable(multiStateView : MultiStateView): Observable<Unit> {
        val observable = createStateObservable()
            .filter { multiStateView.getViewState() == MultiStateView.ViewState.LOADING }
        return observable
    }

    /**
     * This is false whenever no activity is attached.
     */
    protected val isActivityResumed: Boolean
        get() = activity?.isActivityResumed ?: false

    protected val isActivityStateSet: Boolean
        get() = activity?.isActivityStateSet ?: false

    /**
     * When the fragment is hidden, nothing is shown and true is returned. Otherwise the result
     * comes from callback.handleError.
     */
    fun onError(
        error: Throwable,
        updateCloseableAndColor: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ): Boolean {
        return if (!isHidden) {
            callback.handleError(error, updateCloseableAndColor, onDismissListener)
        } else {
            true
        }
    }

    protected fun mapErrorMessage(error: Throwable): String {
        return callback.mapErrorMessage(error)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentDialogs makes this line throw ClassCastException.
        callback = context as FragmentDialogs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before trackScreen, so analyticsRepository and
        // presenter are already set when they are used.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        if (isAnalyticsEnabled()) {
            analyticsRepository.trackScreen(this.javaClass, this)
        }
        // Saved state means the fragment is being recreated rather than opened for the first time.
        restoredFromBackstack = savedInstanceState != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding set here stays until onDestroyView, which is the only stretch in which
        // getBinding can be used.
        binding = getBindingInflater().invoke(inflater)
        return requireNotNull(binding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal runs before deactivate, which stops pending scheduleEnable work and notifies
        // the host.
        DisposableUtil.dispose(compositeDisposable)
        deactivate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so a view created later counts as a restored one.
        restoredFromBackstack = true
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Dialogs that the host held back while the fragment was not resumed get their chance to
        // show here.
        callback.resumeDialogs()
    }

    override fun onStop() {
        super.onStop()
        restoredFromBackstack = true
    }

    override fun startIntentSenderForResult(
        intent: IntentSender, requestCode: Int, fillInIntent: Intent?,
        flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?
    ) {
        // If the fragment is not added, the request is dropped instead of being passed to super.
        if (isAdded) {
            super.startIntentSenderForResult(
                intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags,
                options
            )
        }
    }

    override fun createPresenter(): PRESENTER {
        return presenter
    }

    fun deactivate() {
        // Clearing enabled cancels the effect of any scheduleEnable task that is still pending.
        enabled = false
        callback.onDeactivated()
    }

    protected fun navigateTo(directions: NavDirections, navOptions: NavOptions? = null) {
        NavigationUtil.navigate(this, directions, navOptions)
    }

    protected fun navigateBack() {
        findNavController().u()
    }

    open val title: String
        get() = ""

    val isRestoredFromBackstack: Boolean
        get() = restoredFromBackstack

    /**
     * Returns the pending flag and clears it.
     */
    fun isPendingFlag(): Boolean {
        // Example: after setPendingFlag(true), the first call returns true and the second returns
        // false.
        if (this.pendingFlag) {
            this.pendingFlag = false
            return true
        }
        return false
    }

    open fun onNavigationItemDoubleClick() {}

    /**
     * Call this only between onCreateView and onDestroyView; outside that range, use
     * getBindingOrNull.
     */
    protected fun getBinding(): VIEW_BINDING {
        return binding as VIEW_BINDING
    }
}

/*
 * Base presenter for web-view screens. Each URL the view sends, for initial loading or for opening
 * a website, goes to the session interactor's getUrlWithSession. The returned string is stored in
 * url or openWebsiteUrl, and a state built from getViewState() is emitted. Subclasses supply
 * getViewState() and may add streams through getCustomIntentList(), which are rendered with the
 * two built-in ones.
 */
package pt.raldalix.vvmultiservices.ui.web_view.base.activity

import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import rxutils.withErrorState
import webviewbase.MviView
import webviewbase.MviViewState

abstract class WebViewBaseActivityPresenter<VIEW : MviView<VIEW_STATE>, VIEW_STATE : MviViewState<VIEW_STATE>>(
	val sessionInteractor: SessionInteractor,
) : BaseVVMultiservicesPresenter<VIEW, VIEW_STATE>() {
	
	/**
	 * Set in the s lambdas after getUrlWithSession returns. Both are lateinit, so reading either
	 * before then throws UninitializedPropertyAccessException.
	 */
	lateinit var url: String
	lateinit var openWebsiteUrl: String
	
	abstract fun getViewState(): VIEW_STATE
	
	/**
	 * Defaults to empty. Overrides add streams that bindIntents appends after the two built-in
	 * ones, before the list goes to o_2.g0.
	 */
	open fun getCustomIntentList(): List<o_2<VIEW_STATE>> = listOf()
	
	private fun fetchUrl(url: String): v_2<String> {
		return sessionInteractor.getUrlWithSession(url)
	}
	
	private fun openWebsite(url: String): o_2<out VIEW_STATE> {
		return fetchUrl(url)
			.s {
				openWebsiteUrl = it
				getViewState().successState()
			}
			.z()
			.withErrorState(getViewState().errorState())
			.k(getViewState()::class.java)
	}
	
	private fun startInitialLoading(url: String): o_2<out VIEW_STATE> {
		return fetchUrl(url)
			.s {
				this.url = it
				getViewState().loadingState()
			}
			.z()
			.withErrorState(getViewState().errorState())
			.k(getViewState()::class.java)
	}
	
	override fun bindIntents() {
		val startInitialLoadingIntent = intent(MviView<VIEW_STATE>::startInitialLoadingIntent)
			.F0 {
				startInitialLoading(it)
			}
		
		val openWebsiteIntent = intent(MviView<VIEW_STATE>::openWebsiteIntent)
			.F0 {
				openWebsite(it)
			}
		
		val intentList = mutableListOf(
			startInitialLoadingIntent,
			openWebsiteIntent,
		)
		intentList.addAll(getCustomIntentList())
		
		render(o_2.g0(intentList), MviView<VIEW_STATE>::renderState)
	}
}

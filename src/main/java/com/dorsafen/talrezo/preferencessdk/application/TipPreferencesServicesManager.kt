/*
 * Reads, writes and deletes the tip walkthrough preference under the tip-service system context by
 * delegating to generic preference use cases. Reads and writes hand the walkthrough mapper to the
 * use case. Each returned flow is then mapped from the Preference wrapper down to the bare
 * walkthrough model.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModelMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.DeletePreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.GetPreferenceUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.UpdatePreferenceUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TipPreferencesServicesManager @Inject constructor(
	private val getPreferenceUseCase: GetPreferenceUseCase,
	private val updatePreferenceUseCase: UpdatePreferenceUseCase,
	private val deletePreferenceUseCase: DeletePreferenceUseCase,
	private val tipWalkthroughPreferenceModelMapper: TipWalkthroughPreferenceModelMapper
) {

	companion object {
		/**
		 * Context used by update and delete; the read passes SystemContext.TIP_SERVICE directly,
		 * which is the same value.
		 */
		private val SYSTEM_CONTEXT: SystemContext = SystemContext.TIP_SERVICE
	}

	/**
	 * Emits null whenever the use case emits a null preference, because the wrapper is unwrapped
	 * with a safe call.
	 */
	fun getWalkthroughPreference(cacheMode: CacheMode): Flow<TipWalkthroughPreferenceModel?> {
		return getPreferenceUseCase.execute(
			cacheMode = cacheMode,
			systemContext = SystemContext.TIP_SERVICE,
			preferenceId = TipWalkthroughPreferenceModel.PREFERENCE_ID,
			mapper = tipWalkthroughPreferenceModelMapper
		).map { it?.value }
	}


	/**
	 * Wraps the model in a Preference keyed by the walkthrough ID and emits the value of the
	 * preference the use case emits back.
	 */
	fun updateWalkthroughPreference(preference: TipWalkthroughPreferenceModel): Flow<TipWalkthroughPreferenceModel> {
		return updatePreferenceUseCase.execute(
			preference = Preference(
				systemContext = SYSTEM_CONTEXT,
				preferenceId = TipWalkthroughPreferenceModel.PREFERENCE_ID,
				value = preference
			),
			mapper = tipWalkthroughPreferenceModelMapper
		).map { it.value }
	}

	/**
	 * Targets the walkthrough ID under the tip-service context and returns the use case's flow
	 * unchanged.
	 */
	fun deleteWalkthroughPreference(): Flow<Unit> {
		return deletePreferenceUseCase.execute(
			systemContext = SYSTEM_CONTEXT,
			preferenceId = TipWalkthroughPreferenceModel.PREFERENCE_ID
		)
	}
}

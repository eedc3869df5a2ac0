/*
 * Clears user data by returning the injected clear use case's flow unchanged.
 */
package com.dorsafen.talrezo.preferencessdk.application

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase.ClearUserDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PreferencesSdk @Inject constructor(
	private val clearUserDataUseCase: ClearUserDataUseCase
) {

	fun clearUserData(): Flow<Unit> {
		return clearUserDataUseCase.execute()
	}

	/**
	 * Performs no other clearing beyond user data, so it emits what clearUserData emits.
	 */
	fun clearAllData(): Flow<Unit> {
		return clearUserData()
	}
}

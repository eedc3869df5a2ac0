/*
 * Abstracts account operations behind a Flow-returning contract that AddAdditiveUseCase calls.
 */
package com.dorsafen.talrezo.echargingsdk.domain.account.repository

import kotlinx.coroutines.flow.Flow

interface IAccountRepository {

    fun addAdditive(iai: String): Flow<Unit>
}

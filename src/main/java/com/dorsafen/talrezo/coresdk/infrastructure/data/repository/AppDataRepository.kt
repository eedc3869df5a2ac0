/*
 * Gives the domain layer the app version through IAppDataRepository, reading it from the injected
 * AppDataProvider on each call.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.data.repository

import com.dorsafen.talrezo.coresdk.domain.version.repository.IAppDataRepository
import com.dorsafen.talrezo.coresdk.infrastructure.data.provider.AppDataProvider
import javax.inject.Inject

class AppDataRepository @Inject constructor(
    private val appDataProvider: AppDataProvider
) : IAppDataRepository {

    override fun getVersion(): String =
        appDataProvider.version
}

/*
 * Compares the installed app version with a remotely configured minimum and stores the remote
 * mandatory flag and minimum version locally. The returned value joins the save with the version
 * result through c, so the save is built even when the version is fine.
 */
package pt.raldalix.domain.interactors.app_update

import appupdaterepo.LocalAppUpdateRepository
import pg.a_2
import pt.raldalix.domain.interactors.boot.errors.InvalidAppVersionException
import remoteconfig.RemoteConfigRepository
import utilsrepo.UtilsRepository

class AppUpdateInteractor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val utilsRepository: UtilsRepository,
    private val localAppUpdateRepository: LocalAppUpdateRepository,
) {

    fun checkIfAppUpdateRequired(): a_2 {
        val isMandatory = remoteConfigRepository.isMandatory()
        val minimumVersion = remoteConfigRepository.getMinimumVersion()

        val save = localAppUpdateRepository.save(isMandatory, minimumVersion = minimumVersion)

        // Only a strictly lower installed version is checked further: with minimum 5, version 4
        // goes on and versions 5 or 6 give a_2.f().
        val valid = if(minimumVersion > utilsRepository.getAppVersion()) {
            if(isMandatory) {
                a_2.j(InvalidAppVersionException(true))
            } else {
                // For a non-mandatory update, the stored record's isValid picks between a_2.f()
                // and InvalidAppVersionException(false).
                localAppUpdateRepository.fetch(isMandatory)
                    .l {
                        if (it.isValid) {
                            a_2.f()
                        } else {
                            a_2.j(InvalidAppVersionException(false))
                        }
                    }
            }
        } else a_2.f()

        return save.c(valid)
    }

    fun syncAppUpdate(): a_2 {
        // Reads both remote values at call time and passes a fixed true as the second argument.
        return localAppUpdateRepository.sync(remoteConfigRepository.isMandatory(), true, minimumVersion = remoteConfigRepository.getMinimumVersion())
    }
}

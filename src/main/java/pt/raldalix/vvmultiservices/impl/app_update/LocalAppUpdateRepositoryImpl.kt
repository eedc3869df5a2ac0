/*
 * Stores app-update settings through Database. Reads map an AppUpdateSettingsRealm to the domain
 * model and fall back to defaults when no record exists. A save first runs that read, so the new
 * record starts from the stored or default settings.
 */
package pt.raldalix.vvmultiservices.impl.app_update

import appupdate.LocalAppUpdateRepository
import appupdatemapper.AppUpdateSettingsMapper
import appupdatemodel.AppUpdateSettings
import localdatabase.Database
import pg.a_2
import pg.v_2
import pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm

internal class LocalAppUpdateRepositoryImpl(
    val database: Database,
) : LocalAppUpdateRepository {

    /**
     * The mandatory argument matters only when nothing is stored, where it becomes
     * isForceMandatory of the default settings.
     */
    override fun getAppUpdateSettings(mandatory: Boolean): v_2<AppUpdateSettings> =
        database.find(AppUpdateSettingsRealm::class.java)
            .s { RealmToAppUpdateSettings(it) }
            .u(AppUpdateSettingsFallback(mandatory))

    /**
     * Example with isMandatory null, stored isMandatory false and stored minVersion 3: saving
     * isForceMandatory false with minVersion 3 gives (false || true) && 3 <= 3 = true, and saving
     * isForceMandatory true gives false.
     */
    override fun saveAppUpdateSettings(
        isForceMandatory: Boolean,
        isMandatory: Boolean?,
        minVersion: Int,
    ): a_2 =
        getAppUpdateSettings(isForceMandatory)
            .l { settings ->
                database.save(
                    AppUpdateSettingsMapper.toRealm(
                        settings.copy(
                            isForceMandatory = isForceMandatory,
                            // Without an explicit value, derive it from the stored settings and the requested version
                            isMandatory = isMandatory ?: ((settings.isMandatory || !isForceMandatory) && minVersion <= settings.minVersion),
                            minVersion = minVersion,
                        ),
                    ),
                )
            }
}

package pt.raldalix.vvmultiservices.impl.app_update

import appupdatemapper.AppUpdateSettingsMapper
import appupdatemodel.AppUpdateSettings
import pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm

internal object RealmToAppUpdateSettings : (AppUpdateSettingsRealm) -> AppUpdateSettings {
    override fun invoke(realm: AppUpdateSettingsRealm): AppUpdateSettings =
        AppUpdateSettingsMapper.toDomain(realm)
}

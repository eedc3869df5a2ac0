/*
 * Error handler that replaces a missing stored record with AppUpdateSettings built from the
 * constructor flag.
 */
package pt.raldalix.vvmultiservices.impl.app_update

import appupdatemodel.AppUpdateSettings
import pg.v_2
import pg.z_2
import pt.raldalix.multiservices.database.error.ItemNotFoundException

// Supplies default settings when nothing has been stored yet
internal class AppUpdateSettingsFallback(
    private val isForceMandatory: Boolean,
) : (Throwable) -> z_2<out AppUpdateSettings?> {
    /**
     * Only ItemNotFoundException is replaced, with isMandatory false and isForceMandatory taken
     * from the constructor; every other throwable goes unchanged to v_2.h.
     */
    override fun invoke(throwable: Throwable): z_2<out AppUpdateSettings?> =
        if (throwable is ItemNotFoundException) {
            v_2.r(
                AppUpdateSettings(
                    isForceMandatory = isForceMandatory,
                    isMandatory = false,
                )
            )
        } else {
            v_2.h(throwable)
        }
}

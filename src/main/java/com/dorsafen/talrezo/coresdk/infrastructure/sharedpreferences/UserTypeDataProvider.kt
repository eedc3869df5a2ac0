/*
 * Stores the user type as a string in the injected SharedPreferences under one key and reads it
 * back as a flow. Writes save the enum constant's name, reads turn the stored string back into a
 * UserType with valueOf, and clearing writes null. A stored string that matches no constant makes
 * valueOf throw IllegalArgumentException inside the returned flow.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreferenceFlow
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class UserTypeDataProvider @Inject constructor(
    @CoreSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * A missing value stays null through the let, so the flow emits null rather than failing when
     * no type has been saved.
     */
    internal fun getUserType(): Flow<UserType?> {
        return sharedPreferences.getStringPreferenceFlow(
            preferenceName = USER_TYPE_KEY
        ).map { it?.let(UserType::valueOf) }
    }

    internal fun setUserType(userType: UserType?) {
        sharedPreferences.setStringPreference(
            preferenceName = USER_TYPE_KEY,
            value = userType?.name
        )
    }

    /**
     * The write happens as soon as this function is called, not when the flow is collected; the
     * returned flowOf(Unit) only reports completion.
     */
    fun clearUserType(): Flow<Unit> {
        sharedPreferences.setStringPreference(
            preferenceName = USER_TYPE_KEY,
            value = null
        )
        return flowOf(Unit)
    }

    companion object {
        private const val USER_TYPE_KEY = "SP::USER_TYPE_KEY"
    }
}

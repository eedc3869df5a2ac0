/*
 * Builds the domain user from optional user info: a display name made of the first and last words,
 * initials, email and a collaborator flag.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.common.toInitials
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import java.util.Locale
import javax.inject.Inject

class UserMapper @Inject constructor() {

    /**
     * Null input gives an empty name and email and isCollaborator false; toInitials receives the
     * name even when it is null.
     */
    fun mapToUserEntity(entity: UserInfoEntity?): UserEntity {
        return UserEntity(
            name = getCapitalizedName(entity?.name.orEmpty()),
            initials = entity?.name.toInitials().capitalized(),
            email = entity?.email.orEmpty(),
            isCollaborator = entity?.isCollaborator == true
        )
    }

    /**
     * The name is trimmed, lowercased and split on single spaces, and only the first and last
     * words are kept, each passed through capitalized. For example, "  ANA de la ROSA " splits
     * into four words and keeps "ana" and "rosa".
     */
    private fun getCapitalizedName(name: String): String {
        val capitalizedName = StringBuilder()
        val splitName = name.trim().lowercase(Locale.ROOT).split(SPACE)

        if (splitName.isNotEmpty()) {
            capitalizedName.append(splitName.first().capitalized())
        }
        // split never returns an empty list, so the check above always passes; an empty name
        // yields one empty word and no added space.
        if (splitName.isSingle().not()) {
            capitalizedName.append(SPACE)
            capitalizedName.append(splitName.last().capitalized())
        }

        return capitalizedName.toString()
    }

    companion object {
        private const val SPACE = " "
    }

}

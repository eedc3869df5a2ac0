/*
 * Draws one account cell of a lazy list. Each call looks up the model by index in items and stacks
 * an avatar above the alias, with the styling chosen by the account status. ACTIVE and PENDING
 * accounts show initials on a dark background, and PENDING also gets a small badge next to the
 * name. Every other status shows a close icon on a light background with a dimmed name. Tapping
 * the avatar in either branch sends the alias and model to onEditUserClick.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.kotlin.common.toInitials
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalAccountStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryAccountSummaryModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.contentBlue200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.avatar.Avatar
import com.dorsafen.talrezo.uitoolkit.ui.avatar.theme.AvatarTheme
import com.dorsafen.talrezo.uitoolkit.ui.avatar.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

/**
 * items is the list that gets indexed for content. secondaryAccounts is only used to decide
 * whether the trailing spacer is drawn.
 */
internal class UsersSectionItem(
    private val items: List<SecondaryAccountSummaryModel>,
    private val secondaryAccounts: List<SecondaryAccountSummaryModel>?,
    private val onEditUserClick: (alias: String?, account: SecondaryAccountSummaryModel) -> Unit
) {

    /**
     * Precondition: index must lie within items, because the lookup below has no bounds check and
     * would throw otherwise.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val model = items[index]
        val avatarTheme = AvatarTheme.sizeS
        // Caps the name's width at the small avatar's size, so a long alias wraps under the avatar
        // and is cut off after two lines instead of widening the cell.
        val modifierForTitle = Modifier.widthIn(
            max = avatarTheme.size
        )
        // The alias may be null. Text falls back to an empty string, while the click callback
        // receives the alias exactly as stored.
        val accountAlias = model.alias
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ACTIVE and PENDING share one layout. Every other status value goes to the else
            // branch.
            when (model.status) {
                DigitalAccountStatus.ACTIVE,
                DigitalAccountStatus.PENDING -> {
                    val textStyle = TalreZoTheme.typography.bodyXSRegular
                    Avatar(
                        theme = AvatarTheme.sizeS.copy(
                            tint = Color.White,
                            backgroundColor = TalreZoTheme.colorScheme.secondaryDark200,
                        ),
                        onClick = {
                            onEditUserClick(accountAlias, model)
                        },
                        initials = accountAlias.toInitials()
                    )
                    VerticalSpacer03()
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Color.Unspecified leaves the text color to the style and the surrounding
                        // defaults. The else branch sets secondaryDark100 explicitly instead.
                        Text(
                            modifier = modifierForTitle,
                            color = Color.Unspecified,
                            text = model.alias.orEmpty(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = textStyle,
                        )
                        // This spacer is added for ACTIVE accounts too, so the name sits in the
                        // same place whether or not the badge follows.
                        HorizontalSpacer02()
                        if (model.status == DigitalAccountStatus.PENDING) {
                            // The 6dp square badge is aligned to the bottom of the row and then
                            // lifted 6dp, so it sits roughly one badge height above the row's
                            // bottom edge.
                            Badge(
                                containerColor = TalreZoTheme.colorScheme.contentBlue200Color,
                                modifier = Modifier
                                    .height(6.dp)
                                    .width(6.dp)
                                    .align(Alignment.Bottom)
                                    .offset(y = (-6).dp)
                            )
                        }
                    }
                }

                else -> {
                    // Non-active accounts keep the same click callback, so they can still be
                    // opened for editing.
                    Avatar(
                        theme = AvatarTheme.sizeS.copy(
                            tint = Color.White,
                            backgroundColor = TalreZoTheme.colorScheme.secondaryLight500,
                        ),
                        onClick = {
                            onEditUserClick(accountAlias, model)
                        },
                        icon = TalreZoTheme.icons.close.size24
                    )
                    VerticalSpacer03()
                    Text(
                        modifier = modifierForTitle,
                        color = TalreZoTheme.colorScheme.secondaryDark100,
                        text = model.alias.orEmpty(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TalreZoTheme.typography.bodyXSRegular
                    )
                }
            }
        }
        // Trailing margin after the last account
        if (index == secondaryAccounts?.lastIndex) {
            // This compares against the last index of secondaryAccounts, not items. With three
            // accounts the last index is 2, so only the cell at index 2 gets the spacer. A null
            // list gives null, which never equals an Int index, so no spacer is drawn.
            HorizontalSpacer06()
        }
    }
}

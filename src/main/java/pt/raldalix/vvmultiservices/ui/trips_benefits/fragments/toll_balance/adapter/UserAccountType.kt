/*
 * A single account type whose display text is the localized balance string, looked up through the
 * application context each time it is printed.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.adapter

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication

enum class UserAccountType {
    TOLL_BALANCE;

    override fun toString(): String =
        VVMultiservicesApplication.appContext.getString(R.string.via_verde_balance)
}

package pt.raldalix.vvmultiservices.ui.account.user.enums;

import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser;

public enum UserType {
    LEGACY,
    COMPANY,
    LOYALTY,
    BASIC,
    SUB_USER,
    RESTRICTED,
    VISITOR;

    // check if sub user is also a company user
    public final boolean hasCompanyUser(AssociatedUser user) {
        // Ignores this constant entirely; a null or inactive user gives false.
        return (user != null && user.getActive());
    }

    // company, loyalty and basic users are standard accounts
    public final boolean isStandardAccount() {
        boolean bool;

        switch (this) {

            case LOYALTY:
            case BASIC:
            case COMPANY:
                bool = true;
                break;
            // LEGACY, SUB_USER, RESTRICTED and VISITOR land here and return false.
            default:
                bool = false;
        }

        return bool;
    }

    // check if key can be enabled for user
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Only COMPANY; unlike isStandardAccount, LOYALTY and BASIC give false.
     */
    public final boolean isCompany() {
        return (this == UserType.COMPANY);
    }
}

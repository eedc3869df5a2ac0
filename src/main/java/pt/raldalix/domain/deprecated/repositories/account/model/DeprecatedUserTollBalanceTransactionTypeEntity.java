package pt.raldalix.domain.deprecated.repositories.account.model;

/**
 * Indicates the type of transaction that was performed.
 */
public enum DeprecatedUserTollBalanceTransactionTypeEntity {

    /**
     * Represents all transactions.
     */
    All(0),

    /**
     * Represents transactions related to debit operations.
     */
    Debit(1),

    /**
     * Represents transactions related to charge operations.
     */
    Credit(2);


    /**
     * Creates a new instance of type {@link DeprecatedUserTollBalanceTransactionTypeEntity}.
     * @param value Transaction type value.
     */
    DeprecatedUserTollBalanceTransactionTypeEntity(final int value) {
    }
}

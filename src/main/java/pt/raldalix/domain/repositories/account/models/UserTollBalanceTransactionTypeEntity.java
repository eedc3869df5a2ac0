package pt.raldalix.domain.repositories.account.models;

/**
 * enum para representar as transacções possiveis na conta corrente
 */
public enum UserTollBalanceTransactionTypeEntity {
    /**
     * Declaration order gives ordinals 0, 1 and 2, the same as the numbers passed.
     */
    All(0), // as debitadas e as creditadas
    Debit(1), // apenas debitadas
    Credit(2); // apenas creditadas
    UserTollBalanceTransactionTypeEntity(int i) {
    }
}

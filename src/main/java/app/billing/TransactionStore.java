/*
 * Declares the store of verified transactions and its value type, a pair of non-null strings
 * compared on both fields.
 */
package app.billing;

import java.util.Objects;

public interface TransactionStore {

    class Transaction {

        public final String value;
        public final String key;

        /**
         * Both strings are required; a null throws NullPointerException, so equals and hashCode
         * can use them without null checks.
         */
        public Transaction(String key, String value) {
            Objects.requireNonNull(key, "Object can not be null");
            Objects.requireNonNull(value, "Object can not be null");
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares exact classes, so an instance of a subclass never equals a Transaction,
            // even with the same key and value.
            if (o == null || Transaction.class != o.getClass()) return false;

            final Transaction that = (Transaction) o;

            return this.key.equals(that.key) &&
                    this.value.equals(that.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }

    }

}

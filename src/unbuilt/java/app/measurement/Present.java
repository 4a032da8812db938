/*
 * Optional that holds a value: isPresent always returns true and get returns the stored instance.
 */
package app.measurement;

public final class Present<T> extends Optional<T> {
    public final T instance;

    public Present(T instance) {
        super();
        this.instance = instance;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.instance;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Present whose instance equals this one.
        if (obj instanceof Present) {
            return this.instance.equals(((Present) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a constant to the instance's hash, so a Present hashes differently from its value.
        return this.instance.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // The capacity is the text length plus 13, the length of "Optional.of(" and ")". For
        // example, "ab" gives capacity 15 and "Optional.of(ab)".
        int length = valueOf.length();
        return app.text.StringHelper.build(new StringBuilder(length + 13), "Optional.of(", valueOf, ")");
    }
}

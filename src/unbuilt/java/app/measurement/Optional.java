/*
 * Abstract holder of an optional value, queried through isPresent and get.
 */
package app.measurement;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public abstract T get();
    public abstract boolean isPresent();
}

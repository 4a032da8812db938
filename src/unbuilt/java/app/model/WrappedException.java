/*
 * Unchecked exception whose only state is the throwable given as its cause.
 */
package app.model;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}

package tasks;

/** A RuntimeException that wraps an arbitrary {@link Throwable} as its cause. */
public class TaskRuntimeException extends RuntimeException {
    /**
     * Unchecked wrapper, so any cause can propagate through methods declaring no exceptions.
     */
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}

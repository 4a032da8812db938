/*
 * An IllegalStateException built either from a message and an integer kind, or from a message and
 * a cause passed straight through. With a kind, the message is null-checked unless the kind is 2.
 */
package tasks;

import checks.NullChecks;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    public TaskStateException(String message, int kind) {
        super(checkMessage(message, kind));
    }

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

    // Every kind except 2 requires a non-null message.
    private static String checkMessage(String message, int kind) {
        if (kind != 2) {
            NullChecks.checkParameter(message, "message");
        }
        return message;
    }
}

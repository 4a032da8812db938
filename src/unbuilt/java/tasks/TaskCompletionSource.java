package tasks;

import com.google.android.gms.common.internal.Preconditions;

/** Allows completing a {@link Task} manually. */
@SuppressWarnings("TypeParameterUnusedInFormals")
public class TaskCompletionSource<TResult> {

  public final TaskImpl<TResult> task = new TaskImpl<>();

  /**
   * Sets the exception of the {@link Task}, provided it has not already been resolved, and ensures any listeners get
   * notified of the update.
   *
   * @return {@code true} if the underlying task was updated; {@code false} if it was already resolved.
   */
  public boolean trySetException(Exception exception) {
    TaskImpl<TResult> task = this.task;
    // A null exception is rejected even when the task is already resolved.
    Preconditions.checkNotNull(exception, "Exception must not be null");
    // The complete check and the field write share the task lock, so among concurrent calls only
    // the first wins.
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      task.exception = exception;
    }
    // Dispatch runs after the lock is released, so listeners run without holding the task lock.
    task.listenerQueue.dispatch(task);
    return true;
  }

  /**
   * Sets the result of the {@link Task}, provided it has not already been resolved, and ensures any listeners get
   * notified of the update.
   *
   * @return {@code true} if the underlying task was updated; {@code false} if it was already resolved.
   */
  public boolean trySetResult(TResult result) {
    TaskImpl<TResult> task = this.task;
    synchronized (task.lock) {
      if (task.complete) {
        return false;
      }
      task.complete = true;
      // A null result is accepted and still marks the task complete.
      task.result = result;
    }
    task.listenerQueue.dispatch(task);
    return true;
  }
}

package tasks;

import adapters.CollectionContinuation;

import callbacks.OnSuccessListener;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listeners.OnFailureListener;

import providers.CryptoProvider;

import runnables.TaskRunnable;

/** Utility methods for working with {@link Task} objects. */
public final class Tasks {

  /**
   * Blocks the current thread until the provided {@code task} has completed. This check profiles
   * on the status of the task, it will directly return the result if the task has already
   * completed or throw an exception if the task has failed.
   *
   * <p><b>WARNING:</b> To avoid blocking the task should be completed on a different thread. You
   * should never call this method from the thread that is responsible for updating the Task, or
   * you will deadlock.
   *
   * @param task the task to await completion on.
   * @param <TResult> the type of return value for the task.
   * @return the result of the completed task.
   * @throws InterruptedException if the waiting thread is interrupted.
   * @throws ExecutionException if the task is failed.
   */
  public static <TResult> TResult await(Task<TResult> task)
      throws ExecutionException, InterruptedException {
    // Blocking the main thread would stall any completion delivered through MAIN_THREAD_EXECUTOR.
    Preconditions.checkNotMainThread("Must not be called on the main application thread");
    Preconditions.checkNotNull(task, "Task must not be null");

    // Fast path that returns or throws without registering a listener.
    if (task.isComplete()) {
      return getResult(task);
    }

    // The latch opens on success, failure or cancel, so any outcome ends the wait.
    BlockingListener blockingListener = new BlockingListener(null);
    // Listeners use DIRECT_EXECUTOR, so the latch is released on the thread that completes the
    // task.
    addListener(task, blockingListener);
    blockingListener.latch.await();
    return getResult(task);
  }

  /**
   * Blocks the current thread until the provided {@code task} has completed or times out. This
   * check profiles on the status of the task, it will directly return the result if the task has
   * already completed or throw an exception if the task has failed or does not complete before the
   * timeout elapses.
   *
   * <p><b>WARNING:</b> To avoid blocking the task should be completed on a different thread. You
   * should never call this method from the thread that is responsible for updating the Task, or
   * you will deadlock.
   *
   * @param task the task to await completion on.
   * @param timeout the maximum time to wait, in terms of specified {@code timeUnit}, before
   *     returning.
   * @param timeUnit the time unit of the {@code timeout} argument.
   * @param <TResult> the type of return value for the task.
   * @return the result of the completed task.
   * @throws InterruptedException if the waiting thread is interrupted.
   * @throws ExecutionException if the task is failed.
   * @throws TimeoutException if the wait times out.
   */
  public static <TResult> TResult awaitWithTimeout(
      Task<TResult> task, long timeout, TimeUnit timeUnit)
      throws ExecutionException, InterruptedException, TimeoutException {
    Preconditions.checkNotMainThread("Must not be called on the main application thread");
    Preconditions.checkNotNull(task, "Task must not be null");
    Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");

    if (task.isComplete()) {
      return getResult(task);
    }

    BlockingListener blockingListener = new BlockingListener(null);
    addListener(task, blockingListener);
    // await returns false on timeout; the task is not canceled and keeps running.
    if (blockingListener.latch.await(timeout, timeUnit)) {
      return getResult(task);
    }

    // A zero or negative timeout reaches here at once unless the task is already complete.
    throw new TimeoutException("Timed out waiting for Task");
  }

  /**
   * Runs the provided {@code callable} on the given executor and returns a {@link Task} to track
   * it.
   *
   * @param executor the executor to submit the work to.
   * @param callable the operation to run on the executor.
   * @param <TResult> the return type of the task.
   * @return a {@link Task} to track the operation.
   */
  @Deprecated
  public static <TResult> Task<TResult> callInBackground(
      Executor executor, Callable<TResult> callable) {
    Preconditions.checkNotNull(executor, "Executor must not be null");

    TaskImpl<TResult> task = new TaskImpl<>();
    // Returns immediately; the task completes only when the executor runs the runnable.
    executor.execute(new TaskRunnable(task, callable, 20));
    return task;
  }

  /**
   * Returns a {@link Task} that has been completed with the given {@code exception}.
   *
   * @param exception the exception to set as the cause of the task's failure.
   * @param <TResult> the return type of the task.
   * @return the completed task.
   */
  public static <TResult> Task<TResult> forException(Exception exception) {
    TaskImpl<TResult> task = new TaskImpl<>();
    task.setException(exception);
    return task;
  }

  /**
   * Returns a {@link Task} that has been completed with the given {@code result}.
   *
   * @param result the result to set on the task.
   * @param <TResult> the return type of the task.
   * @return the completed task.
   */
  public static <TResult> Task<TResult> forResult(TResult result) {
    TaskImpl<TResult> task = new TaskImpl<>();
    task.setResult(result);
    return task;
  }

  /**
   * Returns a task that will be complete when all of the provided {@code tasks} are finished. The
   * results of the provided {@code tasks} are ignored.
   *
   * @param tasks the tasks that must complete before the returned task is done.
   * @return a task that fails if any of the provided {@code tasks} failed, is canceled if any was
   *     canceled, and otherwise succeeds with {@code null}.
   */
  public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
    // A null or empty collection yields an already successful task with a null result.
    if (tasks == null || tasks.isEmpty()) {
      return forResult(null);
    }

    // Every element is checked before any listener is attached, so a null element leaves no task
    // partly registered.
    for (Task<?> task : tasks) {
      Objects.requireNonNull(task, "null tasks are not accepted");
    }

    TaskImpl<Void> source = new TaskImpl<>();
    // One shared listener counts outcomes for all tasks against size().
    CountdownListener countdownListener = new CountdownListener(tasks.size(), source);
    for (Task<?> task : tasks) {
      addListener(task, countdownListener);
    }
    return source;
  }

  /**
   * Returns a task that will be complete when all of the provided {@code tasks} are finished,
   * whether or not they succeed.
   *
   * <p>The task returned by {@link #whenAll(Collection)} is continued on the main thread with a
   * continuation that holds the provided {@code tasks}.
   */
  @SuppressWarnings("unchecked")
  public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
    // An empty array returns an already completed empty list without calling whenAll.
    if (tasks.length == 0) {
      return forResult(Collections.<Task<?>>emptyList());
    }

    Collection<Task<?>> taskList = Arrays.asList(tasks);
    Task<List<Task<?>>> result;
    if (taskList != null && !taskList.isEmpty()) {
      Task<Void> allTask = whenAll(taskList);
      // whenAll only returns a TaskImpl, from forResult or new TaskImpl, so the raw cast holds.
      // The continuation runs on the main thread.
      result = ((TaskImpl) allTask).continueWith(TaskExecutors.MAIN_THREAD_EXECUTOR,
          new CollectionContinuation(taskList, 9));
    } else {
      result = forResult(Collections.<Task<?>>emptyList());
    }
    return result;
  }

  /**
   * Returns the resolution for the provided {@code task} if it is already complete, throwing if not
   * complete or if the task has failed.
   */
  public static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
    // Canceled is checked before failure, so a canceled task surfaces as CancellationException
    // rather than ExecutionException.
    if (task.isSuccessful()) {
      return task.getResult();
    }

    if (task.isCanceled()) {
      throw new CancellationException("Task is already canceled");
    }

    throw new ExecutionException(task.getException());
  }

  /**
   * One object receives all three outcomes; onCanceled arrives through CryptoProvider.
   */
  public interface TaskListener<T>
      extends CryptoProvider, OnFailureListener, OnSuccessListener<T> {}

  /** A listener that blocks on a CountDownLatch until it has been notified by a Task. */
  public static final class BlockingListener implements TaskListener<Object> {
    /**
     * Count of 1: the first outcome releases every waiter, and later countDown calls do nothing.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * The argument is ignored.
     */
    public BlockingListener(TaskRunnable ignored) {}

    @Override
    public final void submitResult(Object result) {
      latch.countDown();
    }

    @Override
    public final void onCanceled() {
      latch.countDown();
    }

    @Override
    public final void onFailure(Exception e) {
      latch.countDown();
    }
  }

  /** A listener that keeps a count of the number of pending tasks. */
  public static final class CountdownListener implements TaskListener<Object> {
    public final int totalCount;
    public final TaskImpl<Void> resultSource;
    public final Object lock = new Object();

    /**
     * These counters and fields are only touched while holding lock.
     */
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public boolean hasCanceled;

    public CountdownListener(int totalCount, TaskImpl<Void> resultSource) {
      this.totalCount = totalCount;
      this.resultSource = resultSource;
    }

    @Override
    public final void submitResult(Object result) {
      synchronized (lock) {
        successCount++;
        checkDone();
      }
    }

    @Override
    public final void onCanceled() {
      synchronized (lock) {
        cancelCount++;
        hasCanceled = true;
        checkDone();
      }
    }

    @Override
    public final void onFailure(Exception e) {
      synchronized (lock) {
        failureCount++;
        // Only the most recent failure is kept as the cause.
        exception = e;
        checkDone();
      }
    }

    public final void checkDone() {
      // Fires once, when the last outstanding task reports. Example: 3 tasks, 2 succeed and 1
      // fails, giving "1 out of 3 underlying tasks failed".
      if (successCount + failureCount + cancelCount == totalCount) {
        // Failure takes precedence over cancellation; a mix of both fails the result.
        if (exception != null) {
          resultSource.setException(new ExecutionException(
              failureCount + " out of " + totalCount + " underlying tasks failed", exception));
        } else if (hasCanceled) {
          resultSource.setCanceled();
        } else {
          resultSource.setResult(null);
        }
      }
    }
  }


  /**
   * Adds a TaskListener to the Task and ensures that all the different flows result in notifying
   * the listener.
   */
  public static <T> void addListener(Task<T> task, TaskListener<? super T> listener) {
    // Listeners run inline on the completing thread; each callback only counts or releases a
    // latch.
    Executor executor = TaskExecutors.DIRECT_EXECUTOR;
    task.addOnSuccessListener(executor, listener);
    task.addOnCanceledListener(executor, listener);
    task.addOnFailureListener(executor, listener);
  }
}

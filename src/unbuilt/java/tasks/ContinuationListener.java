/*
 * Runs a continuation once the watched Task completes and records its outcome on resultSource.
 * onComplete hands the task and this listener to a TaskRunnable on the stored executor. The
 * runnable's code is picked by mode: 0 gives 14, any other value gives 15. The cancel, failure and
 * success callbacks each forward straight to resultSource. They complete it as canceled, failed,
 * or with the continuation's value.
 */
package tasks;

import callbacks.OnSuccessListener;

import continuation.TaskContinuation;

import java.util.concurrent.Executor;

import listeners.OnFailureListener;

import providers.CryptoProvider;

import runnables.TaskRunnable;

/** A listener that invokes a Continuation function and records the result on a source. */
public final class ContinuationListener<TResult, TContinuationResult>
    implements OnCompleteListener<TResult>,
        CryptoProvider,
        OnFailureListener,
        OnSuccessListener<TContinuationResult> {

  // Selects which work the runnable does on completion.
  public final int mode;
  public final Executor executor;
  public final TaskContinuation<TResult, TContinuationResult> continuation;
  /**
   * The task this listener completes; it is distinct from the Task passed to onComplete.
   */
  public final TaskImpl<TContinuationResult> resultSource;

  public ContinuationListener(
      Executor executor,
      TaskContinuation<TResult, TContinuationResult> continuation,
      TaskImpl<TContinuationResult> resultSource,
      int mode) {
    this.mode = mode;
    this.executor = executor;
    this.continuation = continuation;
    this.resultSource = resultSource;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Any mode other than 0, including negative values, falls through to the default branch.
    switch (mode) {
      case 0:
        executor.execute(new TaskRunnable(this, task, 14, null));
        return;
      default:
        executor.execute(new TaskRunnable(this, task, 15, null));
        return;
    }
  }

  @Override
  public void onCanceled() {
    // Transfer the cancel back to the new source.
    resultSource.setCanceled();
  }

  @Override
  public void onFailure(Exception e) {
    // Passes the exception object through unchanged, without wrapping it.
    resultSource.setException(e);
  }

  @Override
  public void submitResult(TContinuationResult result) {
    resultSource.setResult(result);
  }
}

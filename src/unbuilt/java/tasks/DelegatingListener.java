/*
 * Forwards a Task's completion to one delegate, running it on an executor. Each constructor fixes
 * mode by the delegate's type: 0 canceled, 1 complete, 2 failure, 3 success, and 4 continuation.
 * onComplete first drops outcomes the mode does not handle. It then reads the delegate under lock
 * and returns if it is null, and only then posts a runnable to the executor. In mode 4 the lock
 * field holds the continuation and delegate holds the TaskImpl to complete. submitResult,
 * onCanceled and onFailure cast delegate to TaskImpl, so they assume mode 4.
 */
package tasks;

import actions.ActionRunnable;

import callbacks.OnSuccessListener;

import continuation.TaskContinuation;

import java.util.concurrent.Executor;

import listeners.OnFailureListener;

import app.model.AppServices;

import providers.CryptoProvider;

import runnables.TaskRunnable;

/**
 * A listener that forwards the completion of a {@link Task} to a delegate on an executor. Modes
 * 0 to 3 notify a canceled, complete, failure or success delegate; mode 4 runs a continuation and
 * completes a {@link TaskImpl}.
 */
public final class DelegatingListener<TResult>
    implements OnCompleteListener<TResult>,
        CryptoProvider,
        OnFailureListener,
        OnSuccessListener<TResult> {

  public final Executor executor;
  // Guards the delegate; in mode 4 it holds the continuation instead.
  public final Object lock;

  /**
   * Not final: holds the mode's delegate, or the TaskImpl in mode 4.
   */
  public Object delegate;

  public final int mode;

  public DelegatingListener(Executor executor,
                     OnSuccessListener<TResult> delegate) {
    mode = 3;
    this.lock = new Object();
    this.executor = executor;
    this.delegate = delegate;
  }

  public DelegatingListener(Executor executor, TaskContinuation continuation, TaskImpl resultSource) {
    mode = 4;
    this.executor = executor;
    // The continuation is stored in the lock slot; mode 4 never synchronizes on it in onComplete.
    this.lock = continuation;
    this.delegate = resultSource;
  }

  public DelegatingListener(Executor executor, OnFailureListener delegate) {
    mode = 2;
    this.lock = new Object();
    this.executor = executor;
    this.delegate = delegate;
  }

  public DelegatingListener(Executor executor, AppServices delegate) {
    mode = 1;
    this.lock = new Object();
    this.executor = executor;
    this.delegate = delegate;
  }

  public DelegatingListener(Executor executor, CryptoProvider delegate) {
    mode = 0;
    this.lock = new Object();
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void submitResult(TResult result) {
    ((TaskImpl) delegate).setResult(result);
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    switch (mode) {
      case 0:
        if (!task.isCanceled()) {
          return;
        }
        // delegate is mutable, so it is read under lock; posting happens after release, so an
        // executor running inline never holds it.
        synchronized (lock) {
          if (((CryptoProvider)delegate) == null) {
            return;
          }
        }

        executor.execute(new ActionRunnable(this, 4));
        return;
      case 1:
        synchronized (lock) {
          if (((AppServices)delegate) == null) {
            return;
          }
        }

        // Mode 1 has no outcome filter: success, failure and cancel all reach the delegate.
        executor.execute(new TaskRunnable(this, task, 16, null));
        return;
      case 2:
        // Failure means neither successful nor canceled, so a canceled task is skipped here
        // although it did not succeed.
        if (task.isSuccessful() || task.isCanceled()) {
          return;
        }
        synchronized (lock) {
          if (((OnFailureListener)delegate) == null) {
            return;
          }
        }

        executor.execute(new TaskRunnable(this, task, 17, null));
        return;
      case 3:
        if (!task.isSuccessful()) {
          return;
        }
        synchronized (lock) {
          if (((OnSuccessListener)delegate) == null) {
            return;
          }
        }

        executor.execute(new TaskRunnable(this, task, 18, null));
        return;
      default:
        // Mode 4 posts unconditionally, with no outcome filter and no null check.
        executor.execute(new TaskRunnable(this, task, 19, null));
        return;
    }


  }

  @Override
  public void onCanceled() {
    ((TaskImpl) delegate).setCanceled();
  }

  @Override
  public void onFailure(Exception e) {
    ((TaskImpl) delegate).setException(e);
  }
}

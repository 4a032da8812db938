package tasks;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

import resources.ResourceLookup;

import text.StringConcat;

/**
 * Holds a queue of {@link OnCompleteListener}s and dispatches a completed {@link Task} to them.
 * When created with a {@link Context}, it instead resolves the Unity Editor version from the app
 * resources.
 *
 * @param <TResult> the result of the task.
 */
public class TaskSupport<TResult> {

  /**
   * Queue mode: true while a dispatch drains. Context mode: true once the version lookup has run.
   */
  public boolean resolved;
  /**
   * Holds the listener queue or the cached version string, depending on constructor.
   */
  public Object listeners;
  /**
   * The Context constructor stores the Context here.
   */
  public final Object lock;

  public TaskSupport() {
    this.lock = new Object();
  }

  public TaskSupport(Context context) {
    this.resolved = false;
    this.lock = context;
  }

  public String getUnityVersion() {

    // The lookup result, null included, is cached after the first call. There is no
    // synchronization.
    if (!resolved) {
      Context context = (Context) lock;
      int id = ResourceLookup.getIdentifier(
          context, "com.google.firebase.crashlytics.unity_version", "string");
      String unityVersion;
      // getIdentifier returns 0 when the resource is absent.
      if (id != 0) {
        unityVersion = context.getResources().getString(id);
        String message = StringConcat.concat("Unity Editor version is: ", unityVersion);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
          Log.v("FirebaseCrashlytics", message, null);
        }
      } else {
        unityVersion = null;
      }
      listeners = unityVersion;
      resolved = true;
    }
    String result = (String) listeners;
    if (result != null) {
      return result;
    }
    return null;
  }

  /** Adds a listener to the Task that will be notified when it completes. */
  @SuppressWarnings("unchecked")
  public void enqueue(OnCompleteListener<TResult> listener) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque<OnCompleteListener<TResult>>();
      }

      ((Queue<OnCompleteListener<TResult>>) listeners).add(listener);
    }
  }

  /**
   * Submits the provided task to any queued listeners. Only one caller drains the queue at a
   * time.
   */
  @SuppressWarnings("unchecked")
  public void dispatch(Task<TResult> task) {
    synchronized (lock) {
      // If another caller is already draining, this call returns; that loop also picks up
      // listeners enqueued meanwhile.
      if (listeners == null || resolved) {
        return;
      }
      resolved = true;
    }

    while (true) {
      OnCompleteListener<TResult> listener;
      synchronized (lock) {
        listener = ((Queue<OnCompleteListener<TResult>>) listeners).poll();
        if (listener == null) {
          // Cleared under the same lock as the empty poll, so a later enqueue needs another
          // dispatch to be delivered.
          resolved = false;
          return;
        }
      }
      // Called outside the lock, so a listener can enqueue or dispatch without blocking on it.
      listener.onComplete(task);
    }
  }
}

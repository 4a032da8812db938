package tasks;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

/** Executor implementations for Tasks to simplify submitting tasks to other threads. */
public final class TaskExecutors {

  /** An Executor that submits the task using {@link Handler#post}, to run on the UI thread. */
  public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

  /** An Executor that submits the task using {@link Runnable#run} directly on the calling thread. */
  public static final Executor DIRECT_EXECUTOR = new DirectExecutor();

  /** Executor that submits the runnable by posting to the main thread using a Handler. */
  public static final class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper, so runnables run on the main thread whichever thread calls
     * execute.
     */
    public final Handler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
      // Always enqueues, even from the main thread; the runnable runs later, never inline.
      handler.post(runnable);
    }
  }

}

package tasks;

import java.util.concurrent.Executor;

/** An Executor that submits the task using {@link Runnable#run} directly on the calling thread. */
public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable runnable) {
    // Runs inline on the caller's thread; any exception propagates to the caller.
    runnable.run();
  }
}

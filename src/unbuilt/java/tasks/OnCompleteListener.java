package tasks;

/** Listener interface that is invoked upon {@link Task} completion. */
public interface OnCompleteListener<TResult> {

  /**
   * Called when the provided {@link Task} is completed.
   *
   * @param task the completed {@linkplain Task}.
   */
  void onComplete(Task<TResult> task);
}

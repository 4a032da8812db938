package app.pomodoro

import com.jalverex.notanotherpomodoroapp.domain.pomodoro.PomodoroType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PomodoroIntervalController(
  private val intervals: Array<PomodoroInterval>,
  private val mutableIntervalIndex: MutableStateFlow<Int>,
  private val autoplay: MutableStateFlow<Boolean>,
  private val dispatcher: CoroutineDispatcher
) {

  private val mutableState = MutableStateFlow(
    value = buildState()
  )

  data class State(
    val interval: PomodoroIntervalState,
    val intervals: List<PomodoroIntervalState>,
    val intervalType: PomodoroType
  )

  /**
   * The state of the current interval together with the states of all the intervals.
   *
   * It is rebuilt each time the current interval's state changes, unless that change finishes
   * the interval.
   */
  val state: StateFlow<State> = mutableState

  val intervalIndex: StateFlow<Int> = mutableIntervalIndex

  init {
    // The collection runs in its own scope built from dispatcher and lasts until that scope is
    // cancelled. It must stay after state and intervalIndex, which it reads.
    CoroutineScope(dispatcher).launch {
      var previousIndex: Int? = null

      intervalIndex
        // Pairs each index with the one that was current before it
        .transformLatest { index ->
          val indexes = previousIndex to index
          previousIndex = index
          emit(indexes)
        }
        // Cancels the previously current interval and follows the new one
        .flatMapLatest { (previous, current) ->
          previous?.let { intervals[it].cancel() }
          intervals[current].stateFlow
        }
        .collect { newState ->
          if (newState.isCompleted() && !autoplay.value) {
            setIntervalIndex(intervalIndex.value + 1)
          } else if (newState.isCompleted() && autoplay.value) {
            setIntervalIndex(intervalIndex.value + 1)

            start()
          } else {
            mutableState.value = buildState().copy(interval = newState)
          }
        }
    }
  }

  fun buildState(): State {
    return State(
      interval = currentInterval().state,
      intervals = intervals.map { it.stateFlow.value },
      intervalType = currentInterval().type
    )
  }

  /**
   * Compares against the last published state rather than this interval's previous value. It is
   * true only on a running to not-running change where the new state has ended.
   */
  private fun PomodoroIntervalState.isCompleted(): Boolean {
    return this@PomodoroIntervalController.state.value.interval.isRunning() &&
      !isRunning() &&
      isEnded()
  }

  fun setIntervalIndex(index: Int) {
    // This wraps both ways: with 4 intervals, -1 becomes 3 and 4 becomes 0. An empty array fails
    // here with a division by zero.
    mutableIntervalIndex.value = (index % intervals.size)
      .let { if (it < 0) it + intervals.size else it }
  }

  fun currentInterval(): PomodoroInterval = intervals[mutableIntervalIndex.value]

  // A refused start ends its job quietly; without this the failed check would crash the process.
  private val refusedStart = CoroutineExceptionHandler { _, _ -> }

  fun start(): Job = CoroutineScope(dispatcher).launch(refusedStart) {
    val interval = currentInterval()

    // A failed check throws inside the launched job, not to the caller.
    require(interval.duration > 0L && !interval.state.isRunning())

    // The state is reset before runFor, so progress restarts from zero.
    interval.state
      .withRunning(true)
      .withPaused(false)
      .withOvertime(false)
      .withProgress(0f)
      .also { interval.mutableState.value = it }

    interval.runFor(interval.duration)
  }
}

/*
 * A WorkManager coroutine worker that passes its injected aggregator to recordIntervals on the
 * injected dispatcher and reports that call's value as the job's outcome.
 */
package com.jalverex.notanotherpomodoroapp.pomodoro.database

import aggregation.IntervalAggregator
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The extra constructor parameters mean WorkManager's default reflective factory cannot build this
 * worker; a custom WorkerFactory must supply the dispatcher and aggregator.
 */
class IntervalRecordWorker(
    context: Context,
    parameters: WorkerParameters,
    val dispatcher: CoroutineDispatcher,
    val aggregator: IntervalAggregator,
) : CoroutineWorker(context, parameters) {
    /**
     * withContext runs the call on the supplied dispatcher instead of CoroutineWorker's default,
     * so recordIntervals must return a Result.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        recordIntervals(aggregator)
    }
}

/*
 * An abstract database that gives access to two DAOs, one for interval records and one for
 * interval moments.
 */
package com.jalverex.notanotherpomodoroapp.pomodoro.database;

import records.IntervalMomentDao;
import records.IntervalRecordDao;

import storage.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {
    public abstract IntervalRecordDao intervalRecordDao();

    public abstract IntervalMomentDao intervalMomentDao();
}

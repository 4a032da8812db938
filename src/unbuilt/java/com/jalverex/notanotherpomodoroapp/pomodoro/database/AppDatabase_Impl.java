/*
 * A concrete AppDatabase that fills in the storage layer's setup hooks. It declares no
 * auto-migrations and no migration specs. Its invalidation tracker watches the interval_moments
 * and interval_records tables, with no shadow tables or views. Opening is delegated to
 * AppDatabaseOpenDelegate, and each DAO is built on its first request through a DaoFactory held in
 * a LazyValue.
 */
package com.jalverex.notanotherpomodoroapp.pomodoro.database;

import records.DaoFactory;
import records.AppDatabaseOpenDelegate;
import records.IntervalMomentDao;
import records.IntervalRecordDao;

import lazies.Lazies;

import result.LazyValue;

import storage.OpenDelegate;
import storage.TableTracker;

import runtime.ClassRef;
import runtime.ClassRefs;

import lists.EmptyItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final
class AppDatabase_Impl extends AppDatabase {
  // Factory index 0 must build an IntervalMomentDao and index 1 an IntervalRecordDao, because the
  // accessors below cast each lazy value to that type; swapping the indices fails with
  // ClassCastException on first use.
  public final LazyValue intervalMomentDaoLazy =
      Lazies.create(new DaoFactory(this, 0));

  public final LazyValue intervalRecordDaoLazy =
      Lazies.create(new DaoFactory(this, 1));

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final TableTracker createInvalidationTracker() {
    final LinkedHashMap<java.lang.String, java.lang.String> _shadowTablesMap = new LinkedHashMap<>();
    LinkedHashMap<java.lang.String, java.util.Set<java.lang.String>> _viewTables = new LinkedHashMap<>();
    // Only the tables named here are tracked, so a new table needs its name added for changes to
    // it to be reported.
    return new TableTracker(this, _shadowTablesMap, _viewTables, "interval_moments","interval_records");
  }

  @Override
  public final OpenDelegate createOpenDelegate() {
    return new AppDatabaseOpenDelegate(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap getTypeConverters() {
    // Each DAO class maps to EmptyItems, meaning neither declares any type converters.
    final LinkedHashMap<ClassRef, java.lang.Object> _typeConvertersMap = new LinkedHashMap<>();
    _typeConvertersMap.put(ClassRefs.of(IntervalMomentDao.class),
        EmptyItems.INSTANCE);
    _typeConvertersMap.put(ClassRefs.of(IntervalRecordDao.class),
        EmptyItems.INSTANCE);
    return _typeConvertersMap;
  }

  @Override
  public final IntervalMomentDao intervalMomentDao() {
    return (IntervalMomentDao)intervalMomentDaoLazy.getValue();
  }

  @Override
  public final IntervalRecordDao intervalRecordDao() {
    return (IntervalRecordDao)intervalRecordDaoLazy.getValue();
  }
}

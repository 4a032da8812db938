/*
 * Pomodoro kinds, each paired with a fixed lowercase string value.
 */
package com.jalverex.notanotherpomodoroapp.domain.pomodoro

enum class PomodoroType(val value: String) { Work("work"), ShortBreak("short_break"), LongBreak("long_break") }

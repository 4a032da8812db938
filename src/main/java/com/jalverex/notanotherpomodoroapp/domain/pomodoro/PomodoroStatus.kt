/*
 * Lists the three states a pomodoro run can be in.
 */
package com.jalverex.notanotherpomodoroapp.domain.pomodoro

enum class PomodoroStatus { RUNNING, COMPLETED, CANCELLED }

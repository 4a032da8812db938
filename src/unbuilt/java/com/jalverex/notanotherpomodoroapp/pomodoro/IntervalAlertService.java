/*
 * When started, the service promotes itself to the foreground with a notification. If sound is
 * enabled, it raises the alarm stream to the user's chosen volume and plays a bundled ringtone. If
 * vibration is enabled, it vibrates a fixed pattern. It then launches an AlertTimeoutJob on its
 * own lifecycle scope. onCreate must run first: it pulls the view model, the notification builder
 * and three setting streams from the singleton component, looks up the audio manager and vibrator,
 * prepares the ringtone and records the alarm volume. onDestroy stops the ringtone and puts that
 * recorded volume back, so the volume change lasts only as long as the service.
 */
package com.jalverex.notanotherpomodoroapp.pomodoro;

import alerts.AlertTimeoutJob;
import alerts.IntervalAlertServiceInjector;
import alerts.Notifications;

import compat.ForegroundServices;
import compat.VibrationEffects;

import components.ServiceComponentHolder;

import core.ServiceComponentImpl;
import core.SingletonComponentImpl;

import injection.ComponentProvider;

import logging.AppLog;

import model.Compat;
import model.PomodoroState;
import model.PomodoroViewModel;

import numbers.Rounding;

import result.Done;
import result.Failure;
import result.Results;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleService;

import streams.MutableValueStream;
import streams.ValueStream;

import tasks.Launcher;

import text.Strings;

public final class IntervalAlertService extends LifecycleService implements ComponentProvider {
    /**
     * Each entry is a duration in milliseconds, alternating off and on: no initial delay, then
     * four 600 ms pulses separated by 200 ms pauses, which is 3000 ms in all.
     */
    public static final long[] VIBRATION_PATTERN = {0L, 600L, 200L, 600L, 200L, 600L, 200L, 600L};
    /**
     * Volatile so that a holder assigned inside the synchronized block in component() is seen
     * fully built by threads that read it without taking the lock.
     */
    public volatile ServiceComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Plain flag that makes inject() fetch its dependencies only on the first call.
     */
    public boolean injected = false;

    public Ringtone ringtone;
    /**
     * Alarm stream volume captured in onCreate before anything changes it; it is null when no
     * AudioManager was found, and onDestroy skips the restore in that case.
     */
    public Integer originalVolume;

    public AudioManager audioManager;
    public Vibrator vibrator;

    public PomodoroViewModel pomodoro;

    public Notifications notificationsBuilder;

    /**
     * Read in onStartCommand as a Boolean through MutableValueStream.getValue; the same holds for
     * soundEnabled, while soundVolume is read as a Number and treated as a percentage of the
     * maximum.
     */
    public ValueStream vibrationEnabled;

    public ValueStream soundEnabled;

    public ValueStream soundVolume;

    /**
     * The cast chain requires component() to return a ServiceComponentImpl; any other type fails
     * with ClassCastException before a single field is set.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            SingletonComponentImpl singletonComponent =
                    ((ServiceComponentImpl) (IntervalAlertServiceInjector) component()).singletonComponent;
            pomodoro = (PomodoroViewModel) singletonComponent.pomodoroProvider.get();
            notificationsBuilder = (Notifications) singletonComponent.notificationsProvider.get();
            vibrationEnabled = (ValueStream) singletonComponent.vibrationEnabledProvider.get();
            soundEnabled = (ValueStream) singletonComponent.soundEnabledProvider.get();
            soundVolume = (ValueStream) singletonComponent.soundVolumeProvider.get();
        }
        // super.onCreate is called here rather than in onCreate, so onCreate must call inject()
        // before it does anything else, or the LifecycleService never reaches its created state.
        super.onCreate();
    }

    @Override
    public final Object component() {
        // Lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return componentManager.component();
    }

    @Override
    public final void onCreate() {
        inject();

        AudioManager manager = (AudioManager) Compat.systemService(this, AudioManager.class);
        // A missing AudioManager is only logged; every later use checks the field for null, so
        // sound and volume handling are silently skipped.
        if (manager == null) {
            AppLog.tree.error("AudioManager not available");
        }
        audioManager = manager;

        Vibrator systemVibrator = (Vibrator) Compat.systemService(this, Vibrator.class);
        if (systemVibrator == null) {
            AppLog.tree.error("Vibrator not available");
        }
        vibrator = systemVibrator;

        // getRingtone can return null for an unplayable URI, which is why every later use of
        // ringtone checks for null.
        Ringtone alertRingtone =
            RingtoneManager.getRingtone(
                this,
                Uri.parse("android.resource://" + getPackageName() + "/raw/pomodoro_complete"));
        if (alertRingtone != null) {
            // USAGE_ALARM routes playback to the alarm stream, the same stream whose volume
            // onStartCommand sets and onDestroy restores.
            alertRingtone.setAudioAttributes(
                    new AudioAttributes
                        .Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
        }
        ringtone = alertRingtone;
        originalVolume = audioManager != null
                ? Integer.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_ALARM))
                : null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final int onStartCommand(
        Intent intent,
        int flags,
        int startId
    ) {
        // LifecycleService needs this call to dispatch its start event to lifecycle observers.
        super.onStartCommand(intent, flags, startId);

        AppLog.tree.info(Strings.concat("alert starting for interval ",
                ((PomodoroState) ((MutableValueStream) pomodoro.timer.state).getValue()).type));

        Object outcome;
        // Any Throwable from building the notification or going foreground becomes a Failure and
        // is only logged, so sound and vibration still run.
        try {
            Notification notification =
                notificationsBuilder
                    .build();

            // Below Android Q the platform startForeground is called with the fixed notification
            // id 420; from Q on, the call goes through the ForegroundServices helper.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                startForeground(
                    420,
                    notification
                );
            } else {
                ForegroundServices.startForeground(
                    this,
                    notification
                );
            }
            outcome = Done.INSTANCE;
        } catch (Throwable e) {
            outcome = Compat.failureOf(e);
        }
        if (outcome instanceof Failure) {
            AppLog.tree.failure(Results.exceptionOf(outcome), "Failed to start as foreground service");
        }

        if ((Boolean) ((MutableValueStream) soundEnabled).getValue()) {
            AudioManager manager = audioManager;
            if (manager != null) {
                float maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                // For example, a setting of 50 with a maximum alarm volume of 7 gives 50 / 100 × 7
                // = 3.5, which Rounding.round then turns into a whole step.
                float targetVolume =
                        ((Number) ((MutableValueStream) soundVolume).getValue()).floatValue() / 100f * maxVolume;
                int targetVolumeRounded = Rounding.round(targetVolume);
                // A flags value of 0 changes the volume without showing the system volume UI.
                manager.setStreamVolume(AudioManager.STREAM_ALARM, targetVolumeRounded, 0);
            }
            if (ringtone != null) {
                ringtone.play();
            }
        }

        if ((Boolean) ((MutableValueStream) vibrationEnabled).getValue()) {
            // Before Android O, only the deprecated vibrate(long[], int) overload exists; a repeat
            // index of -1 plays the pattern once. From O on, the same pattern is wrapped as a
            // waveform effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (vibrator != null) {
                    vibrator.vibrate(VIBRATION_PATTERN, -1);
                }
            } else {
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffects.waveform(VIBRATION_PATTERN));
                }
            }
        }

        // Job bound to this service's lifecycle scope
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AlertTimeoutJob(this, null), 3);

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the alert runs again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ringtone is stopped and the volume restored only when each was set up in onCreate.
        if (ringtone != null) {
            ringtone.stop();
        }
        Integer volume = originalVolume;
        if (volume != null) {
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume.intValue(), 0);
            }
        }
    }
}

/*
 * Any broadcast it receives starts the interval alert. It first checks that the Application
 * supplies an injection component, logs the action and data, and holds a partial wake lock for up
 * to five seconds so the device does not sleep during the hand-off. It then starts
 * IntervalAlertService, as a foreground service from Android O on and as a plain service before
 * that. Errors from the wake lock are discarded, and errors from starting the service are logged,
 * so onReceive does not throw on either.
 */
package com.jalverex.notanotherpomodoroapp.pomodoro;

import alerts.IntervalBroadcastReceiverInjector;

import compat.ServiceLaunchers;

import contexts.ApplicationLookup;

import injection.ComponentProvider;

import logging.AppLog;

import model.Compat;

import result.Done;
import result.Failure;
import result.Results;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

public final class IntervalBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile flag paired with injectedLock, so the check in inject() runs once even when
     * broadcasts arrive on several threads.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    /**
     * Throws IllegalArgumentException when the Application is not a ComponentProvider. The cast of
     * its component is itself a check: a component that is not an
     * IntervalBroadcastReceiverInjector fails here with ClassCastException, and nothing from it is
     * kept.
     */
    public final void inject(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    Application application = ApplicationLookup.find(context.getApplicationContext());
                    boolean isComponentProvider = application instanceof ComponentProvider;
                    Class applicationClass = application.getClass();
                    if (!isComponentProvider) {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                + applicationClass);
                    }
                    ((IntervalBroadcastReceiverInjector) ((ComponentProvider) application).component()).getClass();
                    // The flag is set only after both checks pass, so a failed attempt is repeated
                    // on the next broadcast.
                    injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(
        Context context,
        Intent intent
    ) {
        inject(context, intent);
        AppLog.tree.info("IntervalBroadcastReceive " + intent.getAction() + "; " + intent.getDataString());

        PowerManager powerManager = (PowerManager) Compat.systemService(context, PowerManager.class);
        if (powerManager != null) {
            try {
                // acquire(5000L) releases the lock by itself after five seconds, so nothing here
                // has to release it.
                powerManager
                    .newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "com.example.notanotherpomodoroapp:InternvalComplete"
                    ).acquire(5000L);
            } catch (Throwable e) {
                // The failure value is dropped, so a wake lock error does not stop the service
                // start below.
                Compat.failureOf(e);
            }
        }

        Intent serviceIntent = new Intent(context, IntervalAlertService.class);
        Object outcome;
        try {
            // From Android O, a service started this way must call startForeground soon after it
            // starts, which IntervalAlertService.onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceLaunchers.startForegroundService(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
            outcome = Done.INSTANCE;
        } catch (Throwable e) {
            outcome = Compat.failureOf(e);
        }
        if (outcome instanceof Failure) {
            AppLog.tree.failure(Results.exceptionOf(outcome), "Failed to launch IntervalAlertService");
        }
    }
}

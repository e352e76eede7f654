/*
 * Runs the splash screen under Robolectric once with both location permissions granted and once
 * with both denied, and sends both cases through one helper. The helper builds the activity and,
 * if little real time has passed, checks that nothing has started yet. It then advances the main
 * looper's clock by the minimum intro time and expects MainActivity to be started, the splash to
 * be finishing and the Bluetooth singleton to hold an adapter.
 */
package com.renrelia.controller;

import android.Manifest;
import android.app.Application;

import com.renrelia.controller.Activity.IntroActivity;
import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Bluetooth.BluetoothManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash checks the adapter and the location permission, then opens MainActivity after one
 * second, whether the permission is granted or denied.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void opensMainAfterTheSplashWithLocationGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        opensMainAfterOneSecond();
    }

    @Test
    public void opensMainAfterTheSplashWithLocationDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        opensMainAfterOneSecond();
    }

    private void opensMainAfterOneSecond() {
        Application app = RuntimeEnvironment.getApplication();
        // Wall-clock start, read before the activity is built, so the elapsed-time check below
        // covers onCreate.
        long begun = System.currentTimeMillis();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Robot.idle();
        // The splash counts real time from onCreate: unless setting up took a second, it waits.
        if (System.currentTimeMillis() - begun < IntroActivity.INTRO_LOADING_MIN_TIME) {
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Advances the looper's clock by the minimum intro time and runs the tasks now due, so the
        // delayed start fires however much real time has passed.
        ShadowLooper.idleMainLooper(IntroActivity.INTRO_LOADING_MIN_TIME, TimeUnit.MILLISECONDS);
        // getNextStartedActivity removes the intent it returns, so the earlier null check leaves
        // this one still queued.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // The singleton must hold an adapter after the splash in both permission cases.
        assertNotNull(BluetoothManager.Instance().getBleAdapter());
    }
}

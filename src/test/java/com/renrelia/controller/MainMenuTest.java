/*
 * Starts the app with location granted, then from the same MainActivity clicks each menu button in
 * turn and checks the class and the finishing state of the activity it launched.
 */
package com.renrelia.controller;

import android.app.Activity;

import com.renrelia.controller.Activity.CardCordingActivity;
import com.renrelia.controller.Activity.ControllerActivity;
import com.renrelia.controller.Activity.DemoMotionActivity;
import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Activity.TempActivity;
import com.renrelia.controller.Activity.VoiceCordingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Each main-menu button opens its screen, and the screen starts without error.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        MainActivity main = Robot.start(true);
        // The two arrays pair by index, so a new menu entry needs its button and its expected
        // class at the same position.
        int[] buttons = {R.id.btController, R.id.btCardCording, R.id.btVoiceCording, R.id.btDemoMotion, R.id.btSetting};
        Class<?>[] screens = {ControllerActivity.class, CardCordingActivity.class, VoiceCordingActivity.class,
                DemoMotionActivity.class, TempActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each open takes the next intent started by main; if a click started no activity or
            // two, later iterations would read the wrong intent.
            Activity screen = Robot.open(main, main.findViewById(buttons[i]));
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }
}

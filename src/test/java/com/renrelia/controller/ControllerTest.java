/*
 * Drives ControllerActivity under Robolectric with a connected Robot and compares the hex frames
 * the app writes with expected ones. Each test calls open first, which starts the app, opens the
 * controller screen, connects and drains earlier frames. Button and speed-bar frames are read
 * after a main-looper idle. Joystick and tilt frames come from the app's own sender thread and are
 * polled through sends. Those two tests return to button mode in finally, so the sender stops even
 * when an assertion fails.
 */
package com.renrelia.controller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renrelia.controller.Activity.ControllerActivity;
import com.renrelia.controller.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The controller screen shows the robot's calibration reply, and its button pad, speed bar,
 * joystick, tilt, eye colours and sounds write their frames to a connected robot.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
    /**
     * FORWARD is what Top writes before the speed bar is touched and STOP what Center writes; the
     * tilt test expects both from the sender, and the joystick test ends on STOP.
     */
    private static final String FORWARD = "EE 05 00 96 00 FF E0";
    private static final String STOP = "EE 05 04 FF 00 FF E0";

    private ControllerActivity screen;
    private Robot robot;

    private void open() throws Exception {
        MainActivity main = Robot.start(true);
        screen = Robot.open(main, main.findViewById(R.id.btController));
        robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        Robot.idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        Robot.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the sender thread's next frames until the last one is the given frame. */
    private void sends(String frame) throws InterruptedException {
        // Each robot.sent() drains the robot's list, so frames are gathered here across polls;
        // only the last is compared, which lets repeats or earlier frames come first.
        List<String> got = new ArrayList<>();
        Robot.waitUntil(() -> {
            got.addAll(robot.sent());
            return !got.isEmpty() && got.get(got.size() - 1).equals(frame);
        }, 3000);
    }

    @Test
    public void buttonPadSendsItsNineMotions() throws Exception {
        open();
        // Buttons are listed row by row from top-left, so the n-th frame belongs to the n-th
        // button: Top and Down write 00 and 01 with 96 (150), the left and right columns write 02
        // and 03 with 2D (45), 5A (90) or 87 (135) by row, and Center writes STOP.
        int[] buttons = {R.id.btTopLeft, R.id.btTop, R.id.btTopRight, R.id.btLeft, R.id.btCenter, R.id.btRight,
                R.id.btDownLeft, R.id.btDown, R.id.btDownRight};
        for (int button : buttons) {
            click(button);
        }
        assertEquals(Arrays.asList("EE 05 02 2D 00 FF E0", FORWARD, "EE 05 03 2D 00 FF E0",
                "EE 05 02 5A 00 FF E0", STOP, "EE 05 03 5A 00 FF E0",
                "EE 05 02 87 00 FF E0", "EE 05 01 96 00 FF E0", "EE 05 03 87 00 FF E0"), robot.sent());
    }

    @Test
    public void calibrationReplyIsShownAndScaledByTheSpeedBar() throws Exception {
        open();
        // The reply's fourth byte C8 (200) is shown as "Receive : 200" and its sixth byte 07 as
        // the battery value.
        robot.reply(0xEE, 0x12, 0x35, 0xC8, 0x00, 0x07, 0xE0);
        assertEquals("Battery : 7", text(R.id.tvBat));
        assertEquals("Receive : 200", text(R.id.tvTest));
        View bar = screen.findViewById(R.id.sbVertical);
        assertTrue(bar.getWidth() > 0 && bar.getHeight() > 0);
        // Left edge, middle and right edge; each Top frame carries the speed as two bytes, low
        // first: 64 00 = 100, C8 00 = 200, 90 01 = 0x190 = 400, so the middle gives the received
        // 200 and the edges half and twice it.
        float[] at = {0, bar.getWidth() / 2f, bar.getWidth()};
        String[] forward = {"EE 05 00 64 00 FF E0", "EE 05 00 C8 00 FF E0", "EE 05 00 90 01 FF E0"};
        for (int i = 0; i < at.length; i++) {
            touch(bar, MotionEvent.ACTION_DOWN, at[i], bar.getHeight() / 2f);
            touch(bar, MotionEvent.ACTION_UP, at[i], bar.getHeight() / 2f);
            click(R.id.btTop);
            assertEquals(Arrays.asList(forward[i]), robot.sent());
        }
        // Down keeps the last bar position, so it writes the same 400 with 01 in place of Top's
        // 00.
        click(R.id.btDown);
        assertEquals(Arrays.asList("EE 05 01 90 01 FF E0"), robot.sent());
    }

    @Test
    public void joystickDirectionIsSentEveryTwoSecondsAndButtonModeSendsNothing() throws Exception {
        open();
        click(R.id.btJoystic);
        View stick = screen.findViewById(R.id.joystickView);
        float c = stick.getWidth() / 2f;
        assertTrue(c > 0 && stick.getHeight() == stick.getWidth());
        try {
            // The point (c/4, 7c/4) lies toward the bottom-left, and the expected frame is the one
            // the Down-Left button writes.
            touch(stick, MotionEvent.ACTION_DOWN, c / 4, 2 * c - c / 4);
            sends("EE 05 02 87 00 FF E0");
            // paused and resumed while the sender sleeps: one sender goes on, at 0 and 2 s
            Robot.lifecycle(screen).pause().resume();
            Thread.sleep(3000);
            assertEquals(2, robot.sent().size());
            touch(stick, MotionEvent.ACTION_UP, 2 * c, c);
            sends(STOP);
        } finally {
            click(R.id.btButton);
        }
        // The drain, then a wait just past one 2 s period, shows that button mode writes nothing
        // on its own.
        robot.sent();
        Thread.sleep(2100);
        assertEquals(0, robot.sent().size());
    }

    @Test
    public void tiltPicksTheDirectionMovesThePinAndPressTakesItAsNeutral() throws Exception {
        open();
        // The accelerometer is added to the shadow sensor manager before tilt mode is chosen, so
        // the screen has a sensor to listen to.
        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        click(R.id.btGyro);
        click(R.id.btGyro);
        View pin = screen.findViewById(R.id.ivGyroPin);
        float restX = pin.getX(), restY = pin.getY();
        assertTrue(restY > 0);
        // readings (x, y) and the pin's offset (x, y) from its rest; after Press, (4, 0) is neutral
        float[][] cases = {{0, -5, 0, -35}, {1, -1, 0, 0}, {4, 0, -28, 0}, {4, 0, 0, 0}};
        try {
            // Worked through: (0, -5) raises the pin 35 and writes FORWARD, (1, -1) leaves it at
            // rest, (4, 0) moves it 28 left and Press is tapped, after which the same (4, 0)
            // leaves it at rest.
            for (float[] reading : cases) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{reading[0], reading[1], 9.8f}).build());
                assertEquals(restX + reading[2], pin.getX(), 0.01);
                assertEquals(restY + reading[3], pin.getY(), 0.01);
                // Only the first case is checked for FORWARD; the first case with a sideways
                // offset taps Press, which is why the next identical reading expects no offset.
                if (reading[1] == -5) {
                    sends(FORWARD);
                } else if (reading[2] != 0) {
                    click(R.id.tvPress);
                }
            }
            sends(STOP);
        } finally {
            click(R.id.btButton);
        }
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void eachEyeColourSendsItsCodeAndIsTheOnlyOneSelected() throws Exception {
        open();
        int[] colours = {R.id.btColorSky, R.id.btColorRed, R.id.btColorBlue, R.id.btColorGreen, R.id.btColorYellow,
                R.id.btColorViolet, R.id.btColorGray};
        // The button index is the expected colour code, written as "0" plus one digit, which works
        // only while codes stay below 10.
        for (int code = 0; code < colours.length; code++) {
            click(colours[code]);
            assertEquals(Arrays.asList("EE 0B FF FF 0" + code + " FF E0"), robot.sent());
            for (int other = 0; other < colours.length; other++) {
                assertEquals(other == code, screen.findViewById(colours[other]).isSelected());
            }
        }
    }

    @Test
    public void pickedSoundIsSentAndShownAndTheChoiceReopensTheList() throws Exception {
        open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View listPanel = screen.findViewById(R.id.llayoutSoundList);
        View choice = screen.findViewById(R.id.llayoutSoundSelected);
        assertEquals(40, list.getChildCount());
        for (int i = 0; i < 40; i++) {
            assertEquals("SOUND " + (i + 1), ((TextView) list.getChildAt(i)).getText().toString());
        }
        // Row 11 is labelled SOUND 12, and the frame carries 0B (11): the zero-based index goes
        // out while the label counts from one.
        list.getChildAt(11).performClick();
        Robot.idle();
        assertEquals(Arrays.asList("EE 0B FF 0B FF FF E0"), robot.sent());
        assertEquals("SOUND 12", text(R.id.tvSoundSelected));
        assertEquals(View.GONE, listPanel.getVisibility());
        assertEquals(View.VISIBLE, choice.getVisibility());
        choice.performClick();
        assertEquals(View.VISIBLE, listPanel.getVisibility());
        assertEquals(View.GONE, choice.getVisibility());
    }
}

/*
 * Opens the demo screen from the main menu, connects a Robot and drains its frames, then clicks
 * each mode button and checks the frames written right after it.
 */
package com.renrelia.controller;

import com.renrelia.controller.Activity.DemoMotionActivity;
import com.renrelia.controller.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The demo screen's mode buttons send the mode in their tag; Stop sends mode 6, then a wheel stop.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoMotionTest {

    @Test
    public void modeButtonsSendTheirTagAndStopAlsoStopsTheWheels() throws Exception {
        MainActivity main = Robot.start(true);
        DemoMotionActivity demo = Robot.open(main, main.findViewById(R.id.btDemoMotion));
        Robot robot = Robot.connect(demo.findViewById(R.id.btBluetooth));
        robot.sent();

        // Each pair is a button id and the mode number in the third byte, printed as two hex
        // digits so 7 becomes 07; mode 6 belongs to Stop.
        int[][] modes = {{R.id.btLine, 1}, {R.id.btPaper, 2}, {R.id.btHand, 3}, {R.id.btAvoid, 4},
                {R.id.btGestureCoding, 5}, {R.id.btGestureFollow, 7}};
        for (int[] mode : modes) {
            demo.findViewById(mode[0]).performClick();
            assertEquals(Collections.singletonList(String.format("EE 0F %02X FF FF FF E0", mode[1])), robot.sent());
        }

        demo.findViewById(R.id.btStop).performClick();
        // Stop writes the mode-6 frame first, then the same wheel stop frame as the controller's
        // Center button.
        assertEquals(Arrays.asList("EE 0F 06 FF FF FF E0", "EE 05 04 FF 00 FF E0"), robot.sent());
    }
}

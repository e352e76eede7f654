/*
 * Tests the Setting screen through table-driven cases, with the robot connected from the main menu
 * before the screen opens. openConnected drains the frames so each case sees only its own writes.
 * The click helper asserts the exact frames a button writes and, when there are any, that tvTx
 * echoes the last one in decimal; calling it with no frames asserts that nothing was written. Read
 * cases feed a reply through Robot.reply and check tvReceive and the fields that reply fills.
 */
package com.renrelia.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Activity.TempActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Setting screen (TempActivity) with a connected robot: write buttons, MinMaxFilter, read
 * buttons and the replies, the hidden admin panel with Save, Load and the spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Robot robot;
    private TempActivity screen;

    /**
     * Connecting from the main menu before Setting opens means the screen must use a connection
     * made elsewhere.
     */
    private void openConnected() throws Exception {
        MainActivity main = Robot.start(true);
        robot = Robot.connect(main.findViewById(R.id.btBluetooth));
        screen = Robot.open(main, main.findViewById(R.id.btSetting));
        robot.sent();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the button and checks the frames written, and the last one echoed in decimal on tvTx. */
    private void click(int button, String... frames) {
        screen.findViewById(button).performClick();
        Robot.idle();
        assertEquals(List.of(frames), robot.sent());
        if (frames.length > 0) {
            StringBuilder tx = new StringBuilder();
            for (String b : frames[frames.length - 1].split(" ")) {
                // For example "EE 11 02 1E 00 FF E0" becomes "238  17  2  30  0  255  224", each
                // byte parsed from hex and joined by two spaces.
                tx.append(tx.length() == 0 ? "" : "  ").append(Integer.parseInt(b, 16));
            }
            assertEquals(tx.toString(), text(R.id.tvTx));
        }
    }

    @Test
    public void writeButtonsSendTheirFieldRaisedToItsFloorLowByteFirst() throws Exception {
        openConnected();
        // Columns: button, field, typed text, expected frame, field text after the click. Values
        // below a floor are raised and written as two bytes, low first: 99 becomes 100 = 64 00,
        // 299 becomes 300 = 0x012C = 2C 01, and 60000 = 0xEA60 = 60 EA. Volume and serial go as
        // one byte in the sixth place, so 99 = 63.
        Object[][] cases = {
                {R.id.btTurn, R.id.etTurn, "30", "EE 11 02 1E 00 FF E0", "30"},
                {R.id.btOneStep, R.id.etOneStep, "99", "EE 11 03 64 00 FF E0", "100"},
                {R.id.btOneStep, R.id.etOneStep, "30000", "EE 11 03 30 75 FF E0", "30000"},
                {R.id.btSleep, R.id.etSleepTime, "299", "EE 11 09 2C 01 FF E0", "300"},
                {R.id.btSleep, R.id.etSleepTime, "60000", "EE 11 09 60 EA FF E0", "60000"},
                {R.id.btCardCoding, R.id.etCardCoding, "59", "EE 11 08 3C 00 FF E0", "60"},
                {R.id.btMusic, R.id.etMusicTime, "499", "EE 11 07 F4 01 FF E0", "500"},
                {R.id.btVolumeSet, R.id.etVolumeSet, "7", "EE 0B FF FF FF 07 E0", "7"},
                {R.id.btRobotSnSet, R.id.etRobotSn, "99", "EE 01 01 FF FF 63 E0", "99"},
        };
        for (Object[] c : cases) {
            ((EditText) screen.findViewById((int) c[1])).setText((String) c[2]);
            click((int) c[0], (String) c[3]);
            // The field is rewritten to the raised value, so 99 reads 100 after the click.
            assertEquals((String) c[4], text((int) c[1]));
        }
    }

    @Test
    public void fieldsRefuseValuesPastTheirBoundsAndEmptyFieldsSendNothing() throws Exception {
        openConnected();
        int[][] fields = {{R.id.etTurn, R.id.btTurn, 30}, {R.id.etOneStep, R.id.btOneStep, 30000},
                {R.id.etSleepTime, R.id.btSleep, 60000}, {R.id.etCardCoding, R.id.btCardCoding, 60000},
                {R.id.etMusicTime, R.id.btMusic, 2000}, {R.id.etVolumeSet, R.id.btVolumeSet, 7},
                {R.id.etRobotSn, R.id.btRobotSnSet, 99}};
        for (int[] f : fields) {
            EditText field = screen.findViewById(f[0]);
            String max = String.valueOf(f[2]);
            // The bound is typed as its first digit and then the rest, and a trailing 0 is
            // appended; the field keeps the bound, so the extra digit is refused and 30 stays 30
            // rather than 300. For 7 the rest is empty and "70" is refused.
            field.setText(max.substring(0, 1));
            field.getText().append(max.substring(1));
            field.getText().append("0");
            assertEquals(max, field.getText().toString());
            // Setting -1 or bound + 1 leaves the field empty, and the empty field then makes the
            // button write nothing.
            field.setText("-1");
            assertEquals("", field.getText().toString());
            field.setText(String.valueOf(f[2] + 1));
            assertEquals("", field.getText().toString());
            click(f[1]);
        }
    }

    @Test
    public void threeValueBlocksSendOnlyWithAllThreeValues() throws Exception {
        openConnected();
        // Each row is a button, its three fields and the third byte of its frame.
        int[][] blocks = {{R.id.btLine, R.id.etLinePara2, R.id.etLinePara3, R.id.etLinePara4, 4},
                {R.id.btForw, R.id.etForwPara2, R.id.etForwPara3, R.id.etForwPara4, 5},
                {R.id.btCard, R.id.etCardPara2, R.id.etCardPara3, R.id.etCardPara4, 6}};
        String[] values = {"10", "20", "200"};
        for (int[] block : blocks) {
            // Each pass leaves one field empty and expects one new toast and no frame; after the
            // last pass only the third field is empty, so refilling it lets 10, 20, 200 go out as
            // 0A 14 C8.
            for (int empty = 1; empty <= 3; empty++) {
                for (int i = 1; i <= 3; i++) {
                    ((EditText) screen.findViewById(block[i])).setText(i == empty ? "" : values[i - 1]);
                }
                // Counting before and after checks for exactly one new toast per refused click,
                // not just any toast.
                int toasts = ShadowToast.shownToastCount();
                click(block[0]);
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("값을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
            }
            ((EditText) screen.findViewById(block[3])).setText(values[2]);
            click(block[0], String.format("EE 11 %02X 0A 14 C8 E0", block[4]));
        }
    }

    @Test
    public void readButtonsSendTheirQueryAndTheReplyFillsTheirFields() throws Exception {
        openConnected();
        // Columns: button, query frame, reply bytes, filled fields, expected texts. Two-byte
        // values are read low first, so 2C 01 = 300, D0 07 = 2000 and 60 EA = 60000, while the
        // three-value blocks and the line, front and card sensor reads give one byte per field.
        Object[][] cases = {
                {R.id.btStraitRead, "EE 11 33 FF FF FF E0", new int[]{0xEE, 0x12, 0x33, 0x2C, 0x01, 0x00, 0xE0},
                        new int[]{R.id.tvStrait}, new String[]{"300"}},
                {R.id.btTurnRead, "EE 11 34 FF FF FF E0", new int[]{0xEE, 0x12, 0x34, 0x1E, 0x00, 0x00, 0xE0},
                        new int[]{R.id.etTurn}, new String[]{"30"}},
                {R.id.btOneStepRead, "EE 11 35 FF FF FF E0", new int[]{0xEE, 0x12, 0x35, 0x30, 0x75, 0x00, 0xE0},
                        new int[]{R.id.etOneStep}, new String[]{"30000"}},
                {R.id.btLineRead, "EE 11 36 FF FF FF E0", new int[]{0xEE, 0x12, 0x36, 0x0A, 0x14, 0xC8, 0xE0},
                        new int[]{R.id.etLinePara2, R.id.etLinePara3, R.id.etLinePara4}, new String[]{"10", "20", "200"}},
                {R.id.btForwRead, "EE 11 37 FF FF FF E0", new int[]{0xEE, 0x12, 0x37, 0x01, 0x02, 0x03, 0xE0},
                        new int[]{R.id.etForwPara2, R.id.etForwPara3, R.id.etForwPara4}, new String[]{"1", "2", "3"}},
                {R.id.btCardRead, "EE 11 38 FF FF FF E0", new int[]{0xEE, 0x12, 0x38, 0x04, 0x05, 0x06, 0xE0},
                        new int[]{R.id.etCardPara2, R.id.etCardPara3, R.id.etCardPara4}, new String[]{"4", "5", "6"}},
                {R.id.btMusicRead, "EE 11 39 FF FF FF E0", new int[]{0xEE, 0x12, 0x39, 0xD0, 0x07, 0x00, 0xE0},
                        new int[]{R.id.etMusicTime}, new String[]{"2000"}},
                {R.id.btCardCodingRead, "EE 11 3A FF FF FF E0", new int[]{0xEE, 0x12, 0x3A, 0x60, 0xEA, 0x00, 0xE0},
                        new int[]{R.id.etCardCoding}, new String[]{"60000"}},
                {R.id.btSleepRead, "EE 11 3B FF FF FF E0", new int[]{0xEE, 0x12, 0x3B, 0x2C, 0x01, 0x00, 0xE0},
                        new int[]{R.id.etSleepTime}, new String[]{"300"}},
                {R.id.btVol, "EE 0B FF FF FF 08 E0", new int[]{0xEE, 0x0B, 0xFF, 0xFF, 0xFF, 0x05, 0xE0},
                        new int[]{R.id.etVolumeSet}, new String[]{"5"}},
                {R.id.btRobotSnRead, "EE 01 02 FF FF FF E0", new int[]{0xEE, 0x01, 0x02, 0xFF, 0xFF, 0x2A, 0xE0},
                        new int[]{R.id.etRobotSn}, new String[]{"42"}},
                {R.id.btAllSensor, "EE 0D 01 FF FF FF E0", new int[]{0xEE, 0x0D, 0xB4, 0xE4, 0x3A, 0x00, 0xE0},
                        new int[]{R.id.tvLineValue0, R.id.tvLineValue1, R.id.tvLineValue2, R.id.tvLineValue3,
                                R.id.tvCardValue0, R.id.tvCardValue1, R.id.tvCardValue2, R.id.tvFrontValue0, R.id.tvFrontValue1},
                        new String[]{"0", "1", "3", "2", "0", "1", "2", "10", "3"}},
                {R.id.btLineSensor, "EE 0D 02 FF FF FF E0", new int[]{0xEE, 0x0D, 0x05, 0x06, 0x07, 0x08, 0xE0},
                        new int[]{R.id.tvLineValue0, R.id.tvLineValue1, R.id.tvLineValue2, R.id.tvLineValue3},
                        new String[]{"5", "6", "7", "8"}},
                {R.id.btFrontSensor, "EE 0D 04 FF FF FF E0", new int[]{0xEE, 0x0D, 0x09, 0x0A, 0x00, 0x00, 0xE0},
                        new int[]{R.id.tvFrontValue0, R.id.tvFrontValue1}, new String[]{"9", "10"}},
                {R.id.btCardSensor, "EE 0D 03 FF FF FF E0", new int[]{0xEE, 0x0D, 0x0B, 0x0C, 0x0D, 0x00, 0xE0},
                        new int[]{R.id.tvCardValue0, R.id.tvCardValue1, R.id.tvCardValue2}, new String[]{"11", "12", "13"}},
        };
        for (Object[] c : cases) {
            click((int) c[0], (String) c[1]);
            int[] reply = (int[]) c[2];
            robot.reply(reply);
            // tvReceive shows bytes 1 to 5 of the reply in decimal, leaving out the first and last
            // byte.
            assertEquals(String.format("  인덱스 : %d  수신1창 : %d  수신2창 : %d  수신3창 : %d  수신4창 : %d",
                    reply[1], reply[2], reply[3], reply[4], reply[5]), text(R.id.tvReceive));
            int[] fields = (int[]) c[3];
            for (int i = 0; i < fields.length; i++) {
                assertEquals(((String[]) c[4])[i], text(fields[i]));
            }
        }
    }

    @Test
    public void fiveTapsRevealTheAdminPanelWhoseSaveAsksFirst() throws Exception {
        openConnected();
        View hidden = screen.findViewById(R.id.llayoutHidding);
        View admin = screen.findViewById(R.id.llayoutAdmain);
        // The screen's vibrator field is read directly so the shadow can report the vibration.
        Vibrator vibrator = screen.vibrator;
        // Four taps leave the panel hidden with no vibration; the fifth shows it and vibrates for
        // 150 ms.
        for (int i = 0; i < 4; i++) {
            hidden.performClick();
        }
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(View.GONE, admin.getVisibility());
        hidden.performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(150, shadowOf(vibrator).getMilliseconds());
        assertEquals(View.VISIBLE, admin.getVisibility());

        // Save itself writes nothing and only opens a confirmation dialog; its negative button
        // keeps it that way.
        click(R.id.btSave);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Robot.idle();
        assertEquals(Collections.emptyList(), robot.sent());
        click(R.id.btSave);
        // Only the positive button writes the frame, after the click helper has run, so tvTx is
        // checked by hand here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robot.idle();
        assertEquals(List.of("EE 13 53 53 53 53 E0"), robot.sent());
        assertEquals("238  19  83  83  83  83  224", text(R.id.tvTx));

        click(R.id.btLoad, "EE 13 10 10 10 10 E0");
        ((Spinner) screen.findViewById(R.id.spEtc1)).setSelection(5);
        click(R.id.btEtc1, "EE 0D 05 FF FF FF E0");
    }
}

package com.renrelia.controller;

import android.Manifest;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Activity.VoiceCordingActivity;
import com.renrelia.controller.Adapter.VoiceCordingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: a tapped slot takes the card whose word is spoken; Play runs the program on the robot.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCodingTest {
    private VoiceCordingActivity screen;
    private RecyclerView bottom;
    private Button play;

    private Robot open(boolean connect) throws Exception {
        MainActivity main = Robot.start(true);
        screen = Robot.open(main, main.findViewById(R.id.btVoiceCording));
        bottom = screen.findViewById(R.id.recyclerViewBottom);
        play = screen.findViewById(R.id.btPlay);
        if (!connect) {
            return null;
        }
        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        return robot;
    }

    private View row(int position) {
        return bottom.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the slot and lets the recognizer hear the word (null: a recognition error). */
    private void say(int slot, String word) {
        row(slot).performClick();
        Robot.idle();
        assertEquals(View.VISIBLE, row(slot).findViewById(R.id.tvSelectedCover).getVisibility());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (word == null) {
            shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        } else {
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(word)));
            shadowOf(recognizer).triggerOnResults(results);
        }
        Robot.idle();
        assertEquals(View.GONE, row(slot).findViewById(R.id.tvSelectedCover).getVisibility());
    }

    private List<Integer> program() {
        return Robot.cards(((VoiceCordingAdapter) bottom.getAdapter()).getCardCodings());
    }

    private void setProgram(Integer... cards) {
        Robot.setCards(bottom, ((VoiceCordingAdapter) bottom.getAdapter()).getCardCodings(), cards);
    }

    /** Presses Play and waits for the run to show stop, then play again. */
    private void play(long millis) throws InterruptedException {
        play.performClick();
        Robot.waitUntil(() -> "정지".contentEquals(play.getText()), 2000);
        Robot.waitUntil(() -> play.getText().length() == 0, millis);
    }

    @Test
    public void spokenCardsMakeTheProgramThatPlaySends() throws Exception {
        Robot robot = open(true);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNull(shadowOf(recognizer).getLastRecognizerIntent());
        say(0, "START");
        assertEquals("en-US", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        say(1, "FORWARD");
        assertEquals(Arrays.asList(0, 1, -1, -1, -1, -1, -1, -1, -1, -1), program());
        play(3000);
        assertEquals(Arrays.asList("EE 05 00 96 00 FF E0"), robot.sent());
    }

    @Test
    public void wordsFillTheTappedSlotAndTheListGrows() throws Exception {
        open(false);
        setProgram(5, -1, -1, -1);
        say(1, "TIHIGH");
        assertEquals(Arrays.asList(5, 36, -1, -1, -1), program());
        say(2, "left");
        assertEquals(Arrays.asList(5, 36, 3, -1, -1, -1), program());
        say(3, "JUMP");
        say(3, null);
        assertEquals(Arrays.asList(5, 36, 3, -1, -1, -1), program());

        row(0).findViewById(R.id.tvDelete).performClick();
        Robot.idle();
        assertEquals(Arrays.asList(-1, 36, 3, -1, -1, -1), program());
        screen.findViewById(R.id.btDelete).performClick();
        assertEquals(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1), program());
    }

    @Test
    public void asksForTheMicrophoneUnlessGranted() throws Exception {
        open(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        open(false);
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void playSendsFromStartToEndWithCountsAndLoops() throws Exception {
        Robot robot = open(true);
        // RIGHT, START, FOR_START, RIGHT, FOR_END, 1, FOR_START, LEFT, FOR_END, 2, FORWARD, 2, LIGHT, 3, SOUND,
        // PLAYING, RE, END, REVERSE
        setProgram(4, 0, 8, 4, 9, 13, 8, 3, 9, 14, 1, 14, 5, 15, 6, 7, 24, 11, 2);
        play(16000);
        assertEquals(Arrays.asList("EE 05 03 5A 00 FF E0", "EE 05 02 5A 00 FF E0", "EE 05 02 5A 00 FF E0", "EE 05 00 2C 01 FF E0",
                "EE 0B FF FF 03 FF E0", "EE 0B FF 00 FF FF E0", "EE 0B FF 17 FF FF E0"), robot.sent());
    }

    @Test
    public void playNeedsAConnectionAndPlayAgainStops() throws Exception {
        open(false);
        setProgram(0, 1);
        play.performClick();
        Thread.sleep(100);
        Robot.idle();
        assertEquals("블루투스 연결이 필요합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("", play.getText().toString());

        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        play.performClick();
        Robot.waitUntil(() -> "정지".contentEquals(play.getText()), 2000);
        play.performClick();
        Robot.waitUntil(() -> play.getText().length() == 0, 3000);
        assertEquals(Arrays.asList(), robot.sent());
    }

    @Test
    public void playDuringAStoppedRunsSleepRunsOnlyTheNewRunAndLeavingTheScreenEndsIt() throws Exception {
        Robot robot = open(true);
        // LEFT, START, FORWARD, 2, RIGHT, RIGHT, END
        setProgram(3, 0, 1, 14, 4, 4, 11);
        List<String> got = new ArrayList<>();
        play.performClick();
        Robot.waitUntil(() -> got.addAll(robot.sent()), 3000);
        play.performClick();
        play.performClick();
        Robot.waitUntil(() -> play.getText().length() == 0, 10000);
        String right = "EE 05 03 5A 00 FF E0";
        assertEquals(Arrays.asList("EE 05 00 2C 01 FF E0", right, right), robot.sent());

        play.performClick();
        Robot.waitUntil(() -> got.addAll(robot.sent()), 3000);
        screen.findViewById(R.id.ivHome).performClick();
        Robot.lifecycle(screen).pause().stop().destroy();
        Thread.sleep(3500);
        assertEquals(Arrays.asList(), robot.sent());
    }
}

/*
 * Drives the voice coding screen through the shared CodingScreen base. The overrides tell the base
 * which menu button opens this screen, where its card list lives and how the play button shows its
 * state. The tests feed speech results into the recognizer that Robolectric records. Each word
 * goes through the same tap-then-hear cycle in say: the selection cover must appear on the tap and
 * vanish once a result or an error arrives. Programs are compared as lists of ints, with -1
 * marking an empty slot.
 */
package com.renrelia.controller;

import android.Manifest;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;

import com.renrelia.controller.Adapter.VoiceCordingAdapter;
import com.renrelia.controller.Model.ItemCardCoding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Voice coding: a tapped slot takes the card whose word is spoken; Play runs the program on the
 * robot (the Play cases are CodingScreen's).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCodingTest extends CodingScreen {

    @Override
    int menuButton() {
        return R.id.btVoiceCording;
    }

    @Override
    List<ItemCardCoding> cardCodings() {
        return ((VoiceCordingAdapter) bottom.getAdapter()).getCardCodings();
    }

    @Override
    boolean showsStop() {
        // While the program runs, the play button's text reads 정지.
        return "정지".contentEquals(((Button) play).getText());
    }

    @Override
    boolean showsPlay() {
        // The idle play button carries no text, so an empty label counts as Play.
        return ((Button) play).getText().length() == 0;
    }

    private View row(int position) {
        // Works only for positions the RecyclerView has laid out: an off-screen slot gives a null
        // holder and a NullPointerException here.
        return bottom.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the slot and lets the recognizer hear the word (null: a recognition error). */
    private void say(int slot, String word) {
        row(slot).performClick();
        Robot.idle();
        assertEquals(View.VISIBLE, row(slot).findViewById(R.id.tvSelectedCover).getVisibility());
        // The recognizer the screen created most recently; its shadow delivers results or errors
        // to the screen's listener.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (word == null) {
            shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        } else {
            Bundle results = new Bundle();
            // A one-item result list holding only the spoken word.
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(word)));
            shadowOf(recognizer).triggerOnResults(results);
        }
        Robot.idle();
        assertEquals(View.GONE, row(slot).findViewById(R.id.tvSelectedCover).getVisibility());
    }

    @Test
    public void spokenCardsMakeTheProgramThatPlaySends() throws Exception {
        Robot robot = open(true);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Nothing has started recognition before the first slot is tapped.
        assertNull(shadowOf(recognizer).getLastRecognizerIntent());
        say(0, "START");
        // The tap starts recognition with English as the requested language.
        assertEquals("en-US", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        say(1, "FORWARD");
        // Ten slots: START and FORWARD fill the first two as 0 and 1, and the rest stay empty.
        assertEquals(Arrays.asList(0, 1, -1, -1, -1, -1, -1, -1, -1, -1), program());
        play(3000);
        // Three seconds of play send exactly this one frame to the robot.
        assertEquals(Arrays.asList("EE 05 00 96 00 FF E0"), robot.sent());
    }

    @Test
    public void wordsFillTheTappedSlotAndTheListGrows() throws Exception {
        open(false);
        setProgram(5, -1, -1, -1);
        say(1, "TIHIGH");
        // TIHIGH becomes 36 in slot 1, and an empty slot is appended, so the list grows from four
        // entries to five.
        assertEquals(Arrays.asList(5, 36, -1, -1, -1), program());
        // Lowercase left still matches card 3, and the list grows by one more slot.
        say(2, "left");
        assertEquals(Arrays.asList(5, 36, 3, -1, -1, -1), program());
        // JUMP matches no card, and a recognition error follows on the same slot: neither fills
        // slot 3 or grows the list.
        say(3, "JUMP");
        say(3, null);
        assertEquals(Arrays.asList(5, 36, 3, -1, -1, -1), program());

        // The row's delete empties that slot to -1 but keeps its place, so the list length stays
        // six.
        row(0).findViewById(R.id.tvDelete).performClick();
        Robot.idle();
        assertEquals(Arrays.asList(-1, 36, 3, -1, -1, -1), program());
        // The screen's delete button resets the program to ten empty slots, the same as the
        // program built by the first test before any word.
        screen.findViewById(R.id.btDelete).performClick();
        assertEquals(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1), program());
    }

    @Test
    public void asksForTheMicrophoneUnlessGranted() throws Exception {
        open(false);
        // Opening without the microphone permission requests RECORD_AUDIO alone.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The second open, with the permission now held, leaves no request recorded.
        open(false);
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }
}

package com.renrelia.controller;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;

import com.renrelia.controller.Activity.CardCordingActivity;
import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Adapter.CardCordingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: cards dragged from the palette make the program; Play runs it on the robot, paced.
 */
@RunWith(RobolectricTestRunner.class)
public class CardCodingTest {
    private CardCordingActivity screen;
    private RecyclerView top, bottom;

    private Robot open(boolean connect) throws Exception {
        MainActivity main = Robot.start(true);
        screen = Robot.open(main, main.findViewById(R.id.btCardCording));
        top = screen.findViewById(R.id.recyclerViewTop);
        bottom = screen.findViewById(R.id.recyclerViewBottom);
        if (!connect) {
            return null;
        }
        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        return robot;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Moves a finger down on the row, then lets Android deliver the drop at the target's x
     * (from its left edge) through the window; tells whether the touch started a drag.
     */
    private boolean drag(View row, View target, int x) {
        ShadowWindowManagerGlobal.clearLastDragClipData();
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 30, 0));
        boolean started = ShadowWindowManagerGlobal.getLastDragClipData() != null;
        int[] at = new int[2];
        target.getLocationInWindow(at);
        ViewRootImpl window = row.getViewRootImpl();
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setX(at[0] + x).setY(at[1] + target.getHeight() / 2f).build());
            Robot.idle();
        }
        return started;
    }

    private List<Integer> program() {
        return Robot.cards(((CardCordingAdapter) bottom.getAdapter()).getCardCodings());
    }

    private void setProgram(Integer... cards) {
        Robot.setCards(bottom, ((CardCordingAdapter) bottom.getAdapter()).getCardCodings(), cards);
    }

    private int playIcon() {
        return shadowOf(screen.findViewById(R.id.btPlay).getBackground()).getCreatedFromResId();
    }

    /** Presses Play and waits for the run to show stop, then play again. */
    private void play(long millis) throws InterruptedException {
        screen.findViewById(R.id.btPlay).performClick();
        Robot.waitUntil(() -> playIcon() == R.drawable.cardcording_stop, 2000);
        Robot.waitUntil(() -> playIcon() == R.drawable.cardcording_play, millis);
    }

    @Test
    public void draggedCardsMakeTheProgramThatPlaySends() throws Exception {
        Robot robot = open(true);
        assertTrue(drag(row(top, 0), row(bottom, 0), 30));
        assertTrue(drag(row(top, 1), row(bottom, 1), 30));
        assertEquals(Arrays.asList(0, 1, -1, -1, -1, -1, -1, -1, -1, -1), program());
        play(3000);
        assertEquals(Arrays.asList("EE 05 00 96 00 FF E0"), robot.sent());
    }

    @Test
    public void dropsFillInsertOrAppendAndDeleteClears() throws Exception {
        open(false);
        setProgram(5, -1, -1, -1);
        assertTrue(drag(row(top, 3), bottom, bottom.getWidth() - 10));
        assertEquals(Arrays.asList(5, -1, -1, -1, 3), program());
        drag(row(top, 3), row(bottom, 0), 30);
        assertEquals(Arrays.asList(3, 5, -1, -1, -1, 3), program());
        drag(row(top, 4), row(bottom, 2), 30);
        assertEquals(Arrays.asList(3, 5, 4, -1, -1, 3, -1), program());
        drag(row(top, 2), row(top, 1), 30);
        assertFalse(drag(row(bottom, 1), row(bottom, 3), 30));
        assertEquals(Arrays.asList(3, 5, 4, -1, -1, 3, -1), program());
        assertEquals(38, top.getAdapter().getItemCount());

        row(bottom, 0).findViewById(R.id.tvDelete).performClick();
        Robot.idle();
        assertEquals(Arrays.asList(-1, 5, 4, -1, -1, 3, -1), program());
        screen.findViewById(R.id.btDelete).performClick();
        assertEquals(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1), program());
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
        screen.findViewById(R.id.btPlay).performClick();
        Thread.sleep(100);
        Robot.idle();
        assertEquals("블루투스 연결이 필요합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.cardcording_play, playIcon());

        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        screen.findViewById(R.id.btPlay).performClick();
        Robot.waitUntil(() -> playIcon() == R.drawable.cardcording_stop, 2000);
        screen.findViewById(R.id.btPlay).performClick();
        Robot.waitUntil(() -> playIcon() == R.drawable.cardcording_play, 3000);
        assertEquals(Arrays.asList(), robot.sent());
    }

    @Test
    public void playDuringAStoppedRunsSleepRunsOnlyTheNewRunAndLeavingTheScreenEndsIt() throws Exception {
        Robot robot = open(true);
        // LEFT, START, FORWARD, 2, RIGHT, RIGHT, END
        setProgram(3, 0, 1, 14, 4, 4, 11);
        View play = screen.findViewById(R.id.btPlay);
        List<String> got = new ArrayList<>();
        play.performClick();
        Robot.waitUntil(() -> got.addAll(robot.sent()), 3000);
        play.performClick();
        play.performClick();
        Robot.waitUntil(() -> playIcon() == R.drawable.cardcording_play, 10000);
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

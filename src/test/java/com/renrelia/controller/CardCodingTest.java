/*
 * Robolectric tests of the card coding screen, plugged into the shared CodingScreen cases through
 * hooks for the menu button, the bottom adapter's slots and the play button's background drawable.
 * Cards are moved by a helper that starts a drag with touch events and then delivers the drop
 * through the window. Each test reads the program back as card indexes.
 */
package com.renrelia.controller;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;

import com.renrelia.controller.Adapter.CardCordingAdapter;
import com.renrelia.controller.Model.ItemCardCoding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card coding: cards dragged from the palette make the program; Play runs it on the robot, paced
 * (the Play cases are CodingScreen's).
 */
@RunWith(RobolectricTestRunner.class)
public class CardCodingTest extends CodingScreen {

    @Override
    int menuButton() {
        return R.id.btCardCording;
    }

    @Override
    List<ItemCardCoding> cardCodings() {
        // The bottom list's adapter must be a CardCordingAdapter, or the cast fails.
        return ((CardCordingAdapter) bottom.getAdapter()).getCardCodings();
    }

    @Override
    boolean showsStop() {
        return playIcon() == R.drawable.cardcording_stop;
    }

    @Override
    boolean showsPlay() {
        return playIcon() == R.drawable.cardcording_play;
    }

    private int playIcon() {
        // Play and stop are told apart by the background's source resource id.
        return shadowOf(play.getBackground()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out rows have a view holder; for an off-screen position the lookup returns
        // null and itemView fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Moves a finger down on the row, then lets Android deliver the drop at the target's x
     * (from its left edge) through the window; tells whether the touch started a drag.
     */
    private boolean drag(View row, View target, int x) {
        // Cleared first, so a non-null clip after the touch proves that this touch started the
        // drag.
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

    @Test
    public void draggedCardsMakeTheProgramThatPlaySends() throws Exception {
        Robot robot = open(true);
        RecyclerView top = screen.findViewById(R.id.recyclerViewTop);
        // Dropping cards 0 and 1 on the first two slots fills them, and the program keeps ten
        // slots.
        assertTrue(drag(row(top, 0), row(bottom, 0), 30));
        assertTrue(drag(row(top, 1), row(bottom, 1), 30));
        assertEquals(Arrays.asList(0, 1, -1, -1, -1, -1, -1, -1, -1, -1), program());
        play(3000);
        assertEquals(Arrays.asList("EE 05 00 96 00 FF E0"), robot.sent());
    }

    @Test
    public void dropsFillInsertOrAppendAndDeleteClears() throws Exception {
        open(false);
        RecyclerView top = screen.findViewById(R.id.recyclerViewTop);
        setProgram(5, -1, -1, -1);
        // A drop 10 px from the bottom list's right edge appends, so four slots become five.
        assertTrue(drag(row(top, 3), bottom, bottom.getWidth() - 10));
        assertEquals(Arrays.asList(5, -1, -1, -1, 3), program());
        // A drop on a filled slot inserts before it, and 5 moves to index 1.
        drag(row(top, 3), row(bottom, 0), 30);
        assertEquals(Arrays.asList(3, 5, -1, -1, -1, 3), program());
        // A drop on the empty slot at index 2 puts 4 there, and the list grows to seven with a
        // trailing -1.
        drag(row(top, 4), row(bottom, 2), 30);
        assertEquals(Arrays.asList(3, 5, 4, -1, -1, 3, -1), program());
        // A drop inside the palette must leave the program and the palette's 38 cards unchanged,
        // as checked below.
        drag(row(top, 2), row(top, 1), 30);
        // Touching a program row must not start a drag.
        assertFalse(drag(row(bottom, 1), row(bottom, 3), 30));
        assertEquals(Arrays.asList(3, 5, 4, -1, -1, 3, -1), program());
        assertEquals(38, top.getAdapter().getItemCount());

        // A row's delete empties that slot to -1 without shifting the others; btDelete then resets
        // to ten empty slots.
        row(bottom, 0).findViewById(R.id.tvDelete).performClick();
        Robot.idle();
        assertEquals(Arrays.asList(-1, 5, 4, -1, -1, 3, -1), program());
        screen.findViewById(R.id.btDelete).performClick();
        assertEquals(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1), program());
    }
}

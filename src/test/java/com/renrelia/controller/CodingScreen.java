package com.renrelia.controller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrelia.controller.Activity.MainActivity;
import com.renrelia.controller.Model.ItemCardCoding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Card and voice coding share how Play runs the program on the robot; each coding screen's test
 * runs these cases on its own screen.
 */
public abstract class CodingScreen {
    protected Activity screen;
    protected RecyclerView bottom;
    protected View play;

    /** The main menu's button that opens the screen. */
    abstract int menuButton();

    /** The program's slots, as the bottom list's adapter holds them. */
    abstract List<ItemCardCoding> cardCodings();

    /** Whether the play button shows stop (a run is going) or play. */
    abstract boolean showsStop();

    abstract boolean showsPlay();

    protected Robot open(boolean connect) throws Exception {
        MainActivity main = Robot.start(true);
        screen = Robot.open(main, main.findViewById(menuButton()));
        bottom = screen.findViewById(R.id.recyclerViewBottom);
        play = screen.findViewById(R.id.btPlay);
        if (!connect) {
            return null;
        }
        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        return robot;
    }

    /** The card indexes of the program. */
    protected List<Integer> program() {
        List<Integer> cards = new ArrayList<>();
        for (ItemCardCoding item : cardCodings()) {
            cards.add(item.getIndex());
        }
        return cards;
    }

    /** Replaces the program shown in the bottom list with these cards. */
    protected void setProgram(Integer... cards) {
        List<ItemCardCoding> program = cardCodings();
        program.clear();
        for (int card : cards) {
            program.add(new ItemCardCoding(card));
        }
        bottom.getAdapter().notifyDataSetChanged();
        Robot.idle();
    }

    /** Presses Play and waits for the run to show stop, then play again. */
    protected void play(long millis) throws InterruptedException {
        play.performClick();
        Robot.waitUntil(this::showsStop, 2000);
        Robot.waitUntil(this::showsPlay, millis);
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
        assertTrue(showsPlay());

        Robot robot = Robot.connect(screen.findViewById(R.id.btBluetooth));
        robot.sent();
        play.performClick();
        Robot.waitUntil(this::showsStop, 2000);
        play.performClick();
        Robot.waitUntil(this::showsPlay, 3000);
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
        Robot.waitUntil(this::showsPlay, 10000);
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

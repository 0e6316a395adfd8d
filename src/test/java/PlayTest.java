/*
 * Plays single balls and whole overs, both batting and bowling, by pressing keys and polling the
 * game's ball state until it reaches the state wanted. Some fields are overwritten mid-delivery to
 * force a bowled or caught result. The helpers are shared, so StoreTest reuses toss and
 * toFirstBall, and toFirstBall builds on NewMatchTest.toSquad.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest {
    /** Main menu to the first ball of a 5 over match, batting (bat) or bowling. */
    static Emulator toFirstBall(boolean bat, String... options) throws Exception {
        // Passing false picks team 0 and the 5 over choice in toSquad.
        return toss(NewMatchTest.toSquad(false, options), bat);
    }

    /** From the squad through a won toss to the first ball, batting (bat) or bowling. */
    static Emulator toss(Emulator emu, boolean bat) throws Exception {
        emu.key(Emulator.LSK);
        emu.waitMenu(6);
        // Seed 4 wins the toss; DOWN in menu 7 then switches the choice from batting to bowling.
        emu.seed(4);
        emu.key(Emulator.LSK);
        emu.waitMenu(7);
        if (!bat) emu.key(Emulator.DOWN);
        emu.key(Emulator.LSK);
        emu.waitScreen("canvas");
        // Key 5 clears the guide screen shown before the first ball.
        emu.key('5');
        return emu;
    }

    static int state(Emulator emu) throws Exception {
        return emu.num("gameCanvas.ball.state");
    }

    /** Waits for the ball to reach one of the states. */
    static int waitState(Emulator emu, int... states) throws Exception {
        // The state is polled every 10 ms for up to 20 seconds; if none of the states comes up,
        // the AssertionError reports the last state seen.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            int s = state(emu);
            for (int want : states) if (s == want) return s;
            Thread.sleep(10);
        }
        throw new AssertionError("ball state " + state(emu));
    }

    /**
     * Bats one ball: the delivery bowled, the shot played as the ball reaches the bat (none for
     * shot 0), one run taken with 8 once the ball is in the field; returns when the ball is dead.
     */
    static int batBall(Emulator emu, int shot) throws Exception {
        emu.key('5');
        waitState(emu, 5);
        // Adding the shot to the character '0' gives its digit key; for example, shot 8 presses
        // '8'.
        if (shot > 0) emu.key('0' + shot);
        int s = waitState(emu, 10, 7);
        // State 10 means the ball is in the field, and only then does key 8 take a run; in state 7
        // no run is attempted.
        if (s == 10) emu.key('8');
        // States 6, 15 and 16 are the ones every delivery in these tests ends in.
        return waitState(emu, 6, 15, 16);
    }

    @Test
    public void batAnOver() throws Exception {
        Emulator emu = toFirstBall(true);
        int fours = 0, sixes = 0;
        for (int ball = 1; ball <= 6; ball++) {
            int runsBefore = emu.num("gameCanvas.matchState.runs");
            if (ball == 4) {
                // a full ball on the stumps, left alone
                waitState(emu, 6, 9, 15);
                emu.key('5');
                waitState(emu, 3, 4);
                // The line and length are overwritten once state 3 or 4 is reached, after the
                // bowler has set them and before the ball reaches the stumps.
                emu.set("gameCanvas.ball.line", 1);
                emu.set("gameCanvas.ball.length", 2);
                assertEquals(15, waitState(emu, 6, 15, 16));
                assertEquals("bowled", 1, emu.num("gameCanvas.matchState.wickets"));
                assertEquals("B", emu.get("gameCanvas.matchState.dismissalCode"));
                // After a bowled dismissal the game waits in state 15 until key 5 brings the next
                // batsman in, at state 9.
                emu.key('5');
                waitState(emu, 9);
            } else if (ball == 2) {
                // batting manual: key 1 plays its own shot, the square cut
                emu.set("gameCanvas.autoBatting", false);
                batBall(emu, 1);
                assertEquals(1, ((short[]) emu.get("gameCanvas.batter.animFrames"))[0]);
                emu.set("gameCanvas.autoBatting", true);
            } else {
                batBall(emu, 8);
            }
            // Runs for the ball are the change in the total; they are checked only when the game
            // flags a six, which must be worth exactly 6.
            int scored = emu.num("gameCanvas.matchState.runs") - runsBefore;
            if (Boolean.TRUE.equals(emu.get("gameCanvas.ball.isSix"))) {
                assertEquals(6, scored);
                sixes++;
            }
            // A wicket also counts as a ball, so the count matches the loop index each time.
            assertEquals("balls in the over", ball, emu.num("gameCanvas.ball.ballsInOver"));
        }
        short[] runs = (short[]) emu.get("gameCanvas.matchState.batRuns");
        int sum = 0;
        for (short r : runs) sum += r;
        // The total must equal the sum of batRuns; for example, batsmen on 7 and 3 make 10, so the
        // over can hold no extras.
        assertEquals("the batsmen's runs make the total", sum, emu.num("gameCanvas.matchState.runs"));
        assertTrue("the over is done", (Boolean) emu.get("gameCanvas.matchState.roundEnded"));
        assertTrue("a run was taken", emu.num("gameCanvas.runsTaken") > 0);
        // Key 5 after the finished over moves to the stats screen.
        emu.key('5');
        emu.waitScreen("stats");
    }

    @Test
    public void aCatchWithAFourFrameMoveIsOneWicketAndOneBall() throws Exception {
        Emulator emu = toFirstBall(true);
        batBall(emu, 8);
        int wickets = emu.num("gameCanvas.matchState.wickets");
        int balls = emu.num("gameCanvas.ball.ballsInOver");
        // the ball reaches a fielder in the air, as BallState hands it over
        Object fielders = emu.get("gameCanvas.fielders");
        // Fielder 0, an unbounced ball that is not a six, tick 0 and state 11 together set up a
        // catch in the outfield.
        emu.set("gameCanvas.fielders.hitIndex", (short) 0);
        emu.set("gameCanvas.fielders.hitOutfield", true);
        emu.set("gameCanvas.ball.ballBounced", false);
        emu.set("gameCanvas.ball.isSix", false);
        emu.set("gameCanvas.ball.tick", 0);
        emu.set("gameCanvas.ball.state", (short) 11);
        // Shot type 2 gives the fielder's four-frame move that the test name refers to.
        fielders.getClass().getMethod("setShotType", short.class).invoke(fielders, (short) 2);
        waitState(emu, 6, 15, 16);
        assertEquals("one wicket", wickets + 1, emu.num("gameCanvas.matchState.wickets"));
        // The catch must add exactly one wicket and one ball, not one per frame of the move.
        assertEquals("one ball", balls + 1, emu.num("gameCanvas.ball.ballsInOver"));
    }

    @Test
    public void bowlAnOver() throws Exception {
        Emulator emu = toFirstBall(false);
        int intoTheField = 0;
        for (int ball = 1; ball <= 6; ball++) {
            emu.key('5');
            // Key 5 puts the ball in state 1, where the bowler places the mark.
            assertEquals("the mark to place", 1, state(emu));
            emu.keys('4', '8');
            assertEquals("off the stumps", 0, emu.num("gameCanvas.ball.markLine"));
            assertEquals("a short length", 0, emu.num("gameCanvas.ball.markLength"));
            emu.key('5');
            waitState(emu, 2);
            // In state 2, key 6 sets the swing to 1, and LEFT and RIGHT each move it one step.
            emu.key('6');
            assertEquals("swing", 1, emu.num("gameCanvas.ball.swingOffset"));
            emu.key(Emulator.LEFT);
            assertEquals("one step left", 0, emu.num("gameCanvas.ball.swingOffset"));
            emu.key(Emulator.RIGHT);
            assertEquals("one step right", 1, emu.num("gameCanvas.ball.swingOffset"));
            // The power level is set directly instead of being timed by a key.
            emu.set("gameCanvas.ball.powerLevel", (short) 2);
            emu.key('5');
            // The computer's shot counts as going into the field when state 10 follows the
            // delivery instead of state 7.
            if (waitState(emu, 10, 7) == 10) intoTheField++;
            if (waitState(emu, 6, 15, 16) == 15) {
                emu.key('5');
                waitState(emu, 9);
            }
            assertEquals("balls in the over", ball, emu.num("gameCanvas.ball.ballsInOver"));
        }
        assertTrue((Boolean) emu.get("gameCanvas.matchState.roundEnded"));
        assertTrue("the computer hit into the field", intoTheField > 0);
        Object match = emu.get("gameCanvas.matchState");
        String[] teams = (String[]) emu.get("gameCanvas.teamNames");
        // loadTeam with the home team's name fills runsConceded for the bowling side.
        match.getClass().getMethod("loadTeam", String.class).invoke(match, teams[emu.num("gameCanvas.homeTeam")]);
        short[] conceded = (short[]) emu.get("gameCanvas.matchState.runsConceded");
        // The current bowler's conceded runs must equal the total less extras.
        assertEquals("the bowler's figures",
                emu.num("gameCanvas.matchState.runs") - emu.num("gameCanvas.matchState.extras"),
                conceded[emu.num("gameCanvas.matchState.currentBowler")]);
    }
}

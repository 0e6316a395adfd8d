/*
 * Drives whole matches through the emulator and checks the game's state fields as play goes on. It
 * covers the in-match menus, stats cards, bowler and field changes, leaving for the main menu and
 * resuming, and the innings change and result. playBall is the unit every test repeats: it presses
 * '5' through one delivery, waiting on ball states polled by PlayTest. pick moves the selection on
 * whichever menu is showing, and playMatch chains innings on top of playBall.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchTest {
    /** Bats or bowls one ball to its end, with a shot as the ball reaches the bat. */
    static void playBall(Emulator emu) throws Exception {
        // States 6, 9 and 15 are the points where a ball can start. From 15 the ball needs one
        // extra '5' to reach state 9.
        if (PlayTest.waitState(emu, 6, 9, 15) == 15) {
            emu.key('5');
            PlayTest.waitState(emu, 9);
        }
        emu.key('5');
        // In phase 2 the two extra presses come at once. Otherwise the second press waits for
        // state 5, which is when the ball reaches the bat.
        if (emu.num("gameCanvas.matchState.phase") == 2) {
            emu.keys('5', '5');
        } else {
            PlayTest.waitState(emu, 5);
            emu.key('5');
        }
        // 6, 15 or 16 ends the ball. The loops in the tests stop at 16.
        PlayTest.waitState(emu, 6, 15, 16);
    }

    /** Plays both innings of a match to its last ball, the next innings picked on the menu. */
    static void playMatch(Emulator emu) throws Exception {
        while (PlayTest.state(emu) != 16) playBall(emu);
        // At state 16, four FIREs step past the end-of-innings screens to menu 14, where row 0
        // starts the next innings.
        emu.keys(Emulator.FIRE, Emulator.FIRE, Emulator.FIRE, Emulator.FIRE);
        emu.waitMenu(14);
        pick(emu, 0);
        emu.waitScreen("canvas");
        while (PlayTest.state(emu) != 16) playBall(emu);
    }

    /** Picks a row of the menu on show. */
    static void pick(Emulator emu, int row) throws Exception {
        // rows is read only once. The loop relies on each DOWN changing the selection inside this
        // same array, indexed by the current menu.
        byte[] rows = (byte[]) emu.get("gameCanvas.menuSelection");
        int menu = emu.num("gameCanvas.currentMenu");
        while (rows[menu] != row) emu.key(Emulator.DOWN);
        emu.key(Emulator.LSK);
    }

    /** Picks a row that opens the stats screen, and checks that it shows the named card. */
    static void pickStats(Emulator emu, int row, String card) throws Exception {
        pick(emu, row);
        emu.waitScreen("stats");
        assertTrue(card, (Boolean) emu.get("gameCanvas.matchState." + card));
    }

    @Test
    public void inMatchMenuWhileBatting() throws Exception {
        Emulator emu = PlayTest.toFirstBall(true);
        playBall(emu);
        // Records the ball state so the check below can prove that every menu and card visited
        // returns to the same ball.
        int state = emu.num("gameCanvas.ball.state");
        emu.key(Emulator.RSK);
        emu.waitMenu(8);
        pick(emu, 0);
        emu.waitMenu(29);
        emu.key(Emulator.RSK);
        emu.waitMenu(8);
        pickStats(emu, 1, "showBattingStats");
        emu.key(Emulator.RSK);
        emu.waitMenu(8);
        pickStats(emu, 2, "showBowlingStats");
        // After one ball only one bowler has bowled, so their conceded runs equal the total. For
        // example, a four gives runs 4 and runsConceded[currentBowler] 4.
        short[] conceded = (short[]) emu.get("gameCanvas.matchState.runsConceded");
        assertEquals("the bowler's runs", emu.num("gameCanvas.matchState.runs"),
                conceded[emu.num("gameCanvas.matchState.currentBowler")]);
        emu.key(Emulator.RSK);
        emu.waitMenu(8);
        pickStats(emu, 3, "showScoreboard");
        emu.key(Emulator.RSK);
        emu.waitMenu(8);
        emu.key(Emulator.RSK);
        emu.waitScreen("canvas");
        assertEquals("the same ball", state, emu.num("gameCanvas.ball.state"));
        assertEquals(1, emu.num("gameCanvas.ball.ballsInOver"));
    }

    @Test
    public void afterAnOverTheBowlerAndTheFieldChange() throws Exception {
        Emulator emu = PlayTest.toFirstBall(false);
        // With two overs allowed, six balls end an over rather than the innings, which leads to
        // menu 11 and a bowler change.
        emu.set("gameCanvas.matchState.oversLimit", (short) 2);
        for (int ball = 0; ball < 6; ball++) playBall(emu);
        int first = emu.num("gameCanvas.matchState.currentBowler");
        emu.key(Emulator.FIRE);
        emu.waitScreen("stats");
        emu.keys(Emulator.FIRE, Emulator.FIRE);
        emu.waitMenu(11);
        pickStats(emu, 1, "showChangeBowler");
        // DOWN then FIRE on the change-bowler card picks a different bowler, as the check after it
        // expects.
        emu.keys(Emulator.DOWN, Emulator.FIRE);
        emu.waitMenu(11);
        int second = emu.num("gameCanvas.matchState.currentBowler");
        assertNotEquals(first, second);
        pick(emu, 0);
        emu.waitScreen("canvas");
        assertEquals("the new over", 1, emu.num("gameCanvas.ball.overs"));
        assertEquals(second, emu.num("gameCanvas.matchState.currentBowler"));
        emu.key(Emulator.RSK);
        // While bowling, RSK opens menu 10, not the batting menu 8.
        emu.waitMenu(10);
        pick(emu, 0);
        emu.waitMenu(29);
        // The clone keeps the old positions even if the game moves the fielders within the same
        // array.
        short[] before = ((short[]) emu.get("gameCanvas.fielders.fielderPosX")).clone();
        emu.key(Emulator.RIGHT);
        assertEquals("aggressive", 1, emu.num("gameCanvas.fieldSetting"));
        emu.key(Emulator.LSK);
        assertNotEquals(before[0], ((short[]) emu.get("gameCanvas.fielders.fielderPosX"))[0]);
        emu.key(Emulator.RSK);
        emu.waitMenu(10);
        pickStats(emu, 2, "showBattingStats");
        emu.key(Emulator.RSK);
        emu.waitMenu(10);
        int state = emu.num("gameCanvas.ball.state");
        pick(emu, 1);
        emu.waitScreen("canvas");
        assertEquals("the same ball", state, emu.num("gameCanvas.ball.state"));
    }

    @Test
    public void aMatchLeftForTheMainMenuResumes() throws Exception {
        Emulator emu = PlayTest.toFirstBall(true);
        for (int ball = 0; ball < 6; ball++) playBall(emu);
        int runs = emu.num("gameCanvas.matchState.runs");
        int wickets = emu.num("gameCanvas.matchState.wickets");
        // Three FIREs reach menu 14 after an over, one fewer than at the end of an innings.
        emu.keys(Emulator.FIRE, Emulator.FIRE, Emulator.FIRE);
        emu.waitMenu(14);
        // Row 3 leaves for main menu 1, where canResume is checked. Row 0 there returns to menu
        // 14.
        pick(emu, 3);
        emu.waitMenu(1);
        assertTrue("RESUME shows", (Boolean) emu.get("gameCanvas.canResume"));
        pick(emu, 0);
        emu.waitMenu(14);
        pick(emu, 0);
        emu.waitScreen("canvas");
        assertEquals("the next over", 1, emu.num("gameCanvas.ball.overs"));
        assertEquals(runs, emu.num("gameCanvas.matchState.runs"));
        assertEquals(wickets, emu.num("gameCanvas.matchState.wickets"));
        playBall(emu);
        assertEquals(1, emu.num("gameCanvas.ball.ballsInOver"));
        // LSK during play goes straight to main menu 1. Resuming must keep both the over and the
        // ball count.
        emu.key(Emulator.LSK);
        emu.waitMenu(1);
        pick(emu, 0);
        emu.waitScreen("canvas");
        assertEquals("the same over", 1, emu.num("gameCanvas.ball.overs"));
        assertEquals("the same ball", 1, emu.num("gameCanvas.ball.ballsInOver"));
    }

    @Test
    public void inningsChangeAndResult() throws Exception {
        Emulator emu = PlayTest.toFirstBall(true);
        // A one-over limit makes state 16 come after six balls.
        emu.set("gameCanvas.matchState.oversLimit", (short) 1);
        while (PlayTest.state(emu) != 16) playBall(emu);
        int first = emu.num("gameCanvas.matchState.runs");
        assertTrue((Boolean) emu.get("gameCanvas.matchState.inningsOver"));
        emu.keys(Emulator.FIRE, Emulator.FIRE, Emulator.FIRE, Emulator.FIRE);
        emu.waitMenu(14);
        pick(emu, 0);
        emu.waitScreen("canvas");
        assertEquals("the other side bats", 2, emu.num("gameCanvas.matchState.side"));
        assertEquals("the target", first, emu.num("gameCanvas.matchState.target"));
        assertEquals(0, emu.num("gameCanvas.matchState.runs"));
        while (PlayTest.state(emu) != 16) playBall(emu);
        int second = emu.num("gameCanvas.matchState.runs");
        assertTrue((Boolean) emu.get("gameCanvas.matchState.matchOver"));
        emu.key(Emulator.FIRE);
        emu.waitScreen("stats");
        assertTrue((Boolean) emu.get("gameCanvas.matchState.showMatchResult"));
        Thread.sleep(300);
        String[] teams = (String[]) emu.get("gameCanvas.teamNames");
        // A tie skips the winner check. A higher first-innings score expects the home team's name.
        if (first != second) {
            int winner = first > second ? emu.num("gameCanvas.homeTeam") : emu.num("gameCanvas.awayTeam");
            assertEquals(teams[winner], emu.get("gameCanvas.matchState.winnerName"));
        }
        emu.key(Emulator.FIRE);
        // The next FIRE moves from the result card to the man of the match card.
        assertTrue((Boolean) emu.get("gameCanvas.matchState.showManOfMatch"));
        assertTrue(((String) emu.get("gameCanvas.matchState.manOfMatch")).length() > 0);
    }
}

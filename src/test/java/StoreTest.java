/*
 * Checks that saved games and best scores persist across emulator restarts that share one
 * file-backed record store. Each test clears the store first and then passes the same "--rms file"
 * options to every emulator it starts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoreTest {
    @Test
    public void aSavedGameLoadsAfterARestart() throws Exception {
        Emulator.clearStore();
        Emulator emu = Emulator.atMainMenu("--rms", "file");
        emu.keys(Emulator.DOWN, Emulator.LSK);
        // The second row on an empty store opens the load screen, which shows that there is no
        // saved game.
        assertTrue("no saved games", (Boolean) emu.get("gameCanvas.showNoSavedGame"));
        emu.close();
        emu = PlayTest.toss(NewMatchTest.toSquad(true, "--rms", "file"), true);
        // Six balls finish the first over, after which FIRE three times reaches menu 14 and its
        // third row saves.
        for (int ball = 0; ball < 6; ball++) MatchTest.playBall(emu);
        int runs = emu.num("gameCanvas.matchState.runs");
        int wickets = emu.num("gameCanvas.matchState.wickets");
        emu.keys(Emulator.FIRE, Emulator.FIRE, Emulator.FIRE);
        emu.waitMenu(14);
        MatchTest.pick(emu, 2);
        assertTrue("are you sure", (Boolean) emu.get("gameCanvas.confirmSave"));
        emu.key(Emulator.LSK);
        assertTrue("game saved", (Boolean) emu.get("gameCanvas.showGameSaved"));
        emu.close();

        // A new emulator on the same store; the second row now opens saved game menu 27.
        emu = Emulator.atMainMenu("--rms", "file");
        emu.keys(Emulator.DOWN, Emulator.LSK);
        emu.waitMenu(27);
        emu.key(Emulator.LSK);
        emu.waitScreen("canvas");
        assertEquals(1, emu.num("gameCanvas.homeTeam"));
        assertEquals(0, emu.num("gameCanvas.awayTeam"));
        assertEquals("batting", 1, emu.num("gameCanvas.matchState.side"));
        assertEquals(runs, emu.num("gameCanvas.matchState.runs"));
        assertEquals(wickets, emu.num("gameCanvas.matchState.wickets"));
        assertEquals(10, emu.num("gameCanvas.matchState.oversLimit"));
        // The game resumes at the start of over 1 with no balls bowled and the saved score.
        assertEquals("the next over", 1, emu.num("gameCanvas.ball.overs"));
        assertEquals(0, emu.num("gameCanvas.ball.ballsInOver"));
        emu.key('5');
        MatchTest.playBall(emu);
        assertEquals(1, emu.num("gameCanvas.ball.ballsInOver"));
    }

    @Test
    public void theBestFiguresOfAFinishedMatchAreKept() throws Exception {
        Emulator.clearStore();
        Emulator emu = PlayTest.toFirstBall(true, "--rms", "file");
        // A limit of one over keeps the whole match short.
        emu.set("gameCanvas.matchState.oversLimit", (short) 1);
        MatchTest.playMatch(emu);
        Object match = emu.get("gameCanvas.matchState");
        String[] teams = (String[]) emu.get("gameCanvas.teamNames");
        match.getClass().getMethod("loadTeam", String.class).invoke(match, teams[emu.num("gameCanvas.homeTeam")]);
        int best = 0;
        // The highest batsman's score across both teams, loaded in turn with loadTeam, must be
        // what the store kept as playerScore.
        for (short r : (short[]) emu.get("gameCanvas.matchState.batRuns")) best = Math.max(best, r);
        match.getClass().getMethod("loadTeam", String.class).invoke(match, teams[emu.num("gameCanvas.awayTeam")]);
        for (short r : (short[]) emu.get("gameCanvas.matchState.batRuns")) best = Math.max(best, r);
        assertEquals(best, emu.num("recordStore.playerScore"));
        Object captain = emu.get("recordStore.captainName");
        emu.close();

        emu = Emulator.atMainMenu("--rms", "file");
        assertEquals("the profile read whole", captain, emu.get("recordStore.captainName"));
        // The store was cleared before the first start, so two starts give a count of 2.
        assertEquals("started twice", 2, emu.num("recordStore.startCount"));
        Object store = emu.get("recordStore");
        store.getClass().getMethod("loadRecord", int.class).invoke(store, 3);
        // The fifth main menu row opens the scores screen, which must show the same best score.
        for (int i = 0; i < 4; i++) emu.key(Emulator.DOWN);
        emu.key(Emulator.LSK);
        emu.waitScreen("scores");
        assertEquals("kept after a restart", best, emu.num("scoresScreen.playerScore"));
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
    }
}

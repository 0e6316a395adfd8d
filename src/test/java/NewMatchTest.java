/*
 * Plays through the new match menus to the squad screen, swaps players and makes the toss, then
 * checks which team bats and what the first ball shows. The seed is set just before the toss LSK,
 * so each seeded test gets a fixed toss result.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewMatchTest {
    /** From the main menu to the squad: team 1 and 10 overs, or team 0 and 5 overs. */
    static Emulator toSquad(boolean teamOne, String... options) throws Exception {
        Emulator emu = Emulator.atMainMenu(options);
        emu.key(Emulator.FIRE);
        emu.waitMenu(3);
        // RIGHT moves the team choice in menu 3 from team 0 to team 1.
        if (teamOne) emu.key(Emulator.RIGHT);
        emu.key(Emulator.LSK);
        emu.waitMenu(5);
        // In menu 5, DOWN moves from the 5 overs choice to 10 overs.
        if (teamOne) emu.key(Emulator.DOWN);
        emu.key(Emulator.LSK);
        emu.waitMenu(20);
        emu.key(Emulator.LSK);
        emu.waitMenu(21);
        emu.key(Emulator.LSK);
        emu.waitMenu(4);
        return emu;
    }

    @Test
    public void newGameThroughTheTossToTheFirstBall() throws Exception {
        Emulator emu = toSquad(true);
        // The test holds the game's own array, so swaps made by key presses show up in it without
        // another read.
        String[] names = (String[]) emu.get("gameCanvas.matchState.playerNames");
        String first = names[0];
        String third = names[2];
        // FIRE marks row 0, two DOWNs move to row 2, and the second FIRE swaps the two players.
        emu.keys(Emulator.FIRE, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE);
        assertEquals(third, names[0]);
        assertEquals(first, names[2]);
        emu.key(Emulator.LSK);
        emu.waitMenu(6);
        // With seed 4 the toss is won, so menu 7 offers the choice of batting or bowling.
        emu.seed(4);
        emu.key(Emulator.LSK);
        emu.waitMenu(7);
        emu.key(Emulator.LSK);
        emu.waitScreen("canvas");
        assertEquals(1, emu.num("gameCanvas.homeTeam"));
        assertEquals("the first group game", 0, emu.num("gameCanvas.awayTeam"));
        assertEquals(10, emu.num("gameCanvas.matchState.oversLimit"));
        assertEquals("batting", 1, emu.num("gameCanvas.matchState.side"));
        assertEquals(Boolean.TRUE, emu.get("gameCanvas.showBattingGuide"));
        // Key 5 dismisses the batting guide and leaves the ball waiting in state 9 with no runs
        // scored.
        emu.key('5');
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.showBattingGuide"));
        assertEquals(9, emu.num("gameCanvas.ball.state"));
        assertEquals(0, emu.num("gameCanvas.matchState.runs"));
    }

    @Test
    public void aKeeperSwapsOnlyWithinTheElevenOrWithAKeeper() throws Exception {
        Emulator emu = toSquad(true);
        String[] names = (String[]) emu.get("gameCanvas.matchState.playerNames");
        String batsman = names[0];
        String reserveKeeper = names[13];
        emu.key(Emulator.FIRE);
        // Thirteen DOWNs move the cursor from row 0 to row 13, the reserve keeper; the FIRE that
        // follows is refused, so both names stay where they were.
        for (int i = 0; i < 13; i++) emu.key(Emulator.DOWN);
        emu.key(Emulator.FIRE);
        assertEquals(batsman, names[0]);
        assertEquals(reserveKeeper, names[13]);
        String reserveBatsman = names[11];
        String reserveBowler = names[12];
        // From row 13, UP selects row 12 and a second UP and FIRE swap it with row 11, two
        // reserves outside the keeper rule.
        emu.keys(Emulator.UP, Emulator.FIRE, Emulator.UP, Emulator.FIRE);
        assertEquals(reserveBowler, names[11]);
        assertEquals(reserveBatsman, names[12]);
    }

    @Test
    public void lostTossLeavesTheChoiceToTheOpponent() throws Exception {
        Emulator emu = toSquad(true);
        emu.key(Emulator.LSK);
        emu.waitMenu(6);
        // With seed 2 the toss is lost, so menu 22 reports the opponent's choice instead of
        // offering menu 7.
        emu.seed(2);
        emu.key(Emulator.LSK);
        emu.waitMenu(22);
        assertTrue((Boolean) emu.get("gameCanvas.electsBat"));
        emu.key(Emulator.LSK);
        emu.waitScreen("canvas");
        // The opponent elected to bat, so side is 2 and the bowling guide shows.
        assertEquals("the opponent bats", 2, emu.num("gameCanvas.matchState.side"));
        assertEquals("bowling guide", Boolean.TRUE, emu.get("gameCanvas.showBowlingGuide"));
    }
}

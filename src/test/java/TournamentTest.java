/*
 * Checks tournament flow: a finished group match updates the standings and leads to the next
 * round, and a lost semi-final goes through the outcome screens back to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TournamentTest {
    @Test
    public void aGroupMatchScoresTheStandingsAndLeadsToTheNextRound() throws Exception {
        Emulator emu = PlayTest.toFirstBall(true);
        emu.set("gameCanvas.matchState.oversLimit", (short) 1);
        // A copy keeps the group order as it was before the match, even if the game's array
        // changes.
        short[] teams = ((short[]) emu.get("gameCanvas.groupTeams")).clone();
        MatchTest.playMatch(emu);
        // Five FIREs step through the post-match screens to the standings.
        for (int i = 0; i < 5; i++) emu.key(Emulator.FIRE);
        assertTrue((Boolean) emu.get("gameCanvas.matchState.showStandings"));
        short[] points = (short[]) emu.get("gameCanvas.matchState.groupPoints");
        int sum = 0;
        for (short p : points) sum += p;
        // Every group game awards 2 points in all; four games therefore make 8.
        assertEquals("four games played, two points each", 8, sum);
        String winner = (String) emu.get("gameCanvas.matchState.winnerName");
        String[] names = (String[]) emu.get("gameCanvas.teamNames");
        // Group entry 0 gets 2 points if its team won this match and 0 if it lost.
        assertEquals(names[teams[0]].equals(winner) ? 2 : 0, points[0]);
        emu.key(Emulator.FIRE);
        emu.waitMenu(25);
        // The first row of menu 25 goes on to round 2, against the team at group index 2.
        MatchTest.pick(emu, 0);
        emu.waitMenu(21);
        assertEquals("the second group game", teams[2], emu.num("gameCanvas.awayTeam"));
        assertEquals(2, emu.num("gameCanvas.tournamentRound"));
    }

    @Test
    public void losingTheSemiFinalEndsTheTournament() throws Exception {
        Emulator emu = Emulator.atMainMenu();
        String[] names = (String[]) emu.get("gameCanvas.teamNames");
        // These fields recreate the stats screen after a semi-final the player lost: the away team
        // won, and 40 runs fell short of 55.
        emu.set("gameCanvas.tournamentRound", (short) 4);
        emu.set("gameCanvas.matchState.semiFinal", true);
        emu.set("gameCanvas.matchState.tournamentMode", true);
        emu.set("gameCanvas.matchState.winnerName", names[emu.num("gameCanvas.awayTeam")]);
        emu.set("gameCanvas.matchState.runs", (short) 40);
        emu.set("gameCanvas.matchState.target", (short) 55);
        emu.set("gameCanvas.matchState.subScreen", true);
        emu.set("gameCanvas.matchState.showBowlingStats", true);
        emu.set("gameCanvas.midlet.screenName", "stats");
        emu.key(Emulator.FIRE);
        assertTrue("the tournament's outcome", (Boolean) emu.get("gameCanvas.matchState.showTournamentOutcome"));
        emu.key(Emulator.FIRE);
        assertTrue("who won it", (Boolean) emu.get("gameCanvas.matchState.showTournamentWinner"));
        emu.key(Emulator.FIRE);
        assertTrue((Boolean) emu.get("gameCanvas.matchState.showManOfSeries"));
        // After the man of the series screen, FIRE ends the tournament at main menu 1.
        emu.key(Emulator.FIRE);
        emu.waitMenu(1);
    }
}

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The one match object: both squads, the score of the innings in play, the tournament and the
 * flags that the menus and the stats screens read. The per-player arrays (playerNames, batRuns,
 * oversBowled ...) refer to one team at a time, the one named in the last loadTeam call; the
 * figures of every team are kept here by team index, in the order of game.teamNames.
 */
public final class MatchState {
    public GameState game;
    public short activeEnd;
    public boolean alertVisible;
    public boolean allDone;
    public Vector availableBowlers = new Vector();
    public short[] awaySlots = {3, 5, 7, 3, 6, 7, 2, 7, 6};
    public byte fixtureIndex;
    public short balls1;
    public short[] ballsFaced;
    public boolean bannerOff;
    public short[] batRuns;
    public boolean[] bowledLastOver;
    public Vector batsmanQueue = new Vector();
    public boolean batting;
    public short battingSide;
    public short[] bowlerMaidens;
    public short bowlerSelection;
    public short[] bowlingStyle;
    public short clearTimer;
    public boolean cleared;
    public short currentBall;
    public short currentBowler;
    public short currentOver;
    public int currentRound;
    public short currentSide;
    public short delta;
    public String dismissalCode = "";
    public short[] dismissalType;
    public boolean eliminated;
    public short endSide = 1;
    public boolean ended;
    public boolean exitPrompt;
    public boolean exitRequested;
    public byte extraByte;
    public boolean extraFlag;
    public String[] manOfMatchNames = {"", "", "", "", "", "", ""};
    public short[] manOfMatchPoints = new short[7];
    public short extras;
    public boolean finalWon;
    public boolean finished;
    public boolean firstInningsOverDone;
    public boolean semiFinal;
    public boolean finalMatch;
    public boolean flagTwo;
    public short[] fours;
    public short[] groupPoints = new short[8];
    public boolean[] hasBatted;
    public boolean[] hasBowled;
    public boolean hasExtras;
    public boolean hattrickDone;
    public boolean hattrickWarn;
    public boolean hidden;
    public short[] homeSlots = {2, 4, 6, 1, 4, 5, 1, 4, 5};
    public boolean inningsBreak;
    public boolean inningsChanging;
    public short inningsNumber;
    public boolean inningsOver;
    public short inningsStep;
    public boolean isNewGame;
    public boolean[] isOut;
    public boolean isOverDone;
    public boolean keepSide;
    public boolean keyDone;
    public boolean keyF;
    public boolean keyH;
    public short bowlerArm = 1;
    public String lastBallResult = "";
    public short lastBatter;
    public String lastDismissal = "";
    public short lastOverRuns;
    public short[] semiFinalists = {18, 18, 18, 18, 18};
    public String manOfMatch = "";
    public boolean matchDecided;
    public boolean matchEnded;
    public boolean matchOver;
    public short matchesPlayed;
    public boolean menuFlag;
    public boolean menuLocked;
    public boolean menuOpen;
    public boolean menuReset;
    public short mode;
    public boolean needsSave;
    public short nonStriker;
    public Vector orderList = new Vector();
    public boolean overFinished;
    public boolean tournamentMode;
    public short overSets;
    public boolean overlayHidden;
    public boolean overrideInput;
    public short overs1;
    public short runsToPass;
    public short[] oversBowled;
    public short oversLimit = 5;
    public short oversPlayed;
    public short oversTotal;
    public boolean pendingOpen;
    public boolean pendingStart;
    public short phase = 1;
    public boolean[] playerAvailable;
    public boolean[] playerInjured;
    public String[] playerNames;
    public String[] scorerNames = new String[8];
    public short[] playerRating;
    public short[] playerScores = new short[8];
    public String[] playerTeams = new String[8];
    public boolean popupVisible;
    public byte[] positions;
    public short prevScore;
    public boolean qualified;
    public boolean resetPending;
    public boolean resultVisible;
    public Vector retiredQueue = new Vector();
    public boolean[] rightHanded;
    public boolean roundEnded;
    public short runs;
    public short[] runsConceded;
    public short firstWicketsInHand;
    public short wicketsInHand;
    public short scoreA;
    public short scoreB;
    public boolean scoreShown;
    public boolean fiftyPassed;
    public boolean secondHalf;
    public boolean secondInningsOverDone;
    public boolean selecting;
    public boolean semiFinalWon;
    public boolean setFieldFlag;
    public boolean showBattingStats;
    public boolean showBowlingStats;
    public boolean showChangeBowler;
    public boolean showManOfMatch;
    public boolean showManOfSeries;
    public boolean showMatchResult;
    public boolean showScore;
    public boolean showScoreboard;
    public boolean showStandings;
    public boolean showTournamentOutcome;
    public boolean showTournamentWinner;
    public short side = 1;
    public short[] sixes;
    public boolean skipIntro;
    public String[] squadCountries = {"", "", "", "", "", "", "", ""};
    public String[] squadNames = {"", "", "", "", "", "", "", ""};
    public short[] squadRatings = new short[8];
    public boolean statsPending;
    public String statusLine = "";
    public short striker;
    public boolean subScreen;
    public short subSelect;
    public boolean secondInnings;
    public boolean superOverFlag;
    public boolean swapReady;
    public short swingCount;
    public boolean swingReset;
    public short target;
    public boolean teamFlag;
    public boolean[] teamSelected = new boolean[10];
    public boolean tossWon;
    public short total1;
    public short total2;
    public boolean turnDone;
    public short viewMode;
    public boolean waiting;
    public short wicketType;
    public short wickets;
    public short wickets1;
    public short wickets2;
    public short[] wicketsTaken;
    public boolean homeTeamOut;
    public String winnerName = "";

    // squad size and the first eleven
    private static final int SQUAD = 14;
    private static final int XI = 11;

    // every team's squad and figures, by team index
    private String[][] names;
    private byte[][] roles;
    private short[][] ratings;
    private boolean[][] injured;
    private boolean[][] available;
    private short[][] styles;
    private boolean[][] rightArm;
    private boolean[][] batted;
    private boolean[][] out;
    private short[][] runsMade;
    private short[][] ballsMet;
    private short[][] foursHit;
    private short[][] sixesHit;
    private short[][] howOut;
    private short[][] oversDone;
    private short[][] runsGiven;
    private short[][] wicketsWon;
    private short[][] maidens;
    private boolean[][] bowling;
    private boolean[][] lastOver;
    // runs scored off the over in play, to tell a maiden
    private short overRuns;
    // the sixth ball is bowled: the next over starts with the next setUpOver
    private boolean overComplete;
    // the first innings' wickets, and what the man of the match was worth
    private short firstWickets;
    private short bestWorth;
    // wickets the bowler has taken with consecutive balls
    private int wicketsInRow;
    private static final String[] HOW_OUT = {"", "Bowled", "LBW", "Run Out", "Caught"};

    public MatchState(GameState game) {
        this.game = game;
        // Every team in game.teamNames gets a squad of 14 slots. Players that players.txt does not
        // list keep null names and stay unavailable.
        int teams = game.teamNames.length;
        names = new String[teams][SQUAD];
        roles = new byte[teams][SQUAD];
        ratings = new short[teams][SQUAD];
        injured = new boolean[teams][SQUAD];
        available = new boolean[teams][SQUAD];
        styles = new short[teams][SQUAD];
        rightArm = new boolean[teams][SQUAD];
        batted = new boolean[teams][SQUAD];
        out = new boolean[teams][SQUAD];
        runsMade = new short[teams][SQUAD];
        ballsMet = new short[teams][SQUAD];
        foursHit = new short[teams][SQUAD];
        sixesHit = new short[teams][SQUAD];
        howOut = new short[teams][SQUAD];
        oversDone = new short[teams][SQUAD];
        runsGiven = new short[teams][SQUAD];
        wicketsWon = new short[teams][SQUAD];
        maidens = new short[teams][SQUAD];
        bowling = new boolean[teams][SQUAD];
        lastOver = new boolean[teams][SQUAD];
        readSquads();
        loadTeam(game.teamNames[game.homeTeam]);
    }

    /**
     * Reads /players.txt: a team's name on a line of its own, then one line per player of that
     * team: name, role (0 batsman, 1 bowler, 2 wicket keeper, 3 all-rounder, 4 keeper-batsman),
     * bowling style (0 and 1 fast, 2 medium fast, 3 and 5 off spin, 4 leg spin) and R or L for the
     * bowling arm.
     */
    private void readSquads() {
        InputStream in = getClass().getResourceAsStream("/players.txt");
        StringBuffer line = new StringBuffer();
        int team = -1;
        int player = 0;
        int c;
        try {
            do {
                c = in.read();
                // A line ends at '\n' or at the end of the stream, so a last line without a
                // newline is still read. trim drops a trailing '\r'.
                if (c != '\n' && c != -1) {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().trim();
                line.setLength(0);
                int comma = text.indexOf(',');
                // A line with no comma names a team. An unknown name gives -1, and the lines after
                // it are skipped until a known team.
                if (text.length() > 0 && comma < 0) {
                    team = teamIndex(text);
                    player = 0;
                } else if (comma > 0 && team >= 0 && player < SQUAD) {
                    int second = text.indexOf(',', comma + 1);
                    int third = text.indexOf(',', second + 1);
                    names[team][player] = text.substring(0, comma);
                    roles[team][player] = (byte) Integer.parseInt(text.substring(comma + 1, second));
                    styles[team][player] = (short) Integer.parseInt(text.substring(second + 1, third));
                    // Only 'R' is right arm; any other letter reads as left arm.
                    rightArm[team][player] = text.charAt(third + 1) == 'R';
                    available[team][player] = true;
                    player++;
                }
            } while (c != -1);
            in.close();
        } catch (IOException e) {
        }
    }

    private int teamIndex(String name) {
        for (int t = 0; t < game.teamNames.length; t++) {
            if (game.teamNames[t].equals(name)) {
                return t;
            }
        }
        return -1;
    }

    private int battingTeam() {
        // side 1 means the home team bats.
        return side == 1 ? game.homeTeam : game.awayTeam;
    }

    private int fieldingTeam() {
        return side == 1 ? game.awayTeam : game.homeTeam;
    }

    /** Points the per-player arrays at the named team's squad and figures. */
    public final void loadTeam(String name) {
        int t = teamIndex(name);
        // An unknown name leaves the arrays on the team loaded before.
        if (t < 0) {
            return;
        }
        // These assignments share the team's rows rather than copying them, so writes through
        // playerNames, batRuns and the rest change the stored figures.
        playerNames = names[t];
        positions = roles[t];
        playerRating = ratings[t];
        playerInjured = injured[t];
        playerAvailable = available[t];
        bowlingStyle = styles[t];
        rightHanded = rightArm[t];
        hasBatted = batted[t];
        isOut = out[t];
        batRuns = runsMade[t];
        ballsFaced = ballsMet[t];
        fours = foursHit[t];
        sixes = sixesHit[t];
        dismissalType = howOut[t];
        oversBowled = oversDone[t];
        runsConceded = runsGiven[t];
        wicketsTaken = wicketsWon[t];
        bowlerMaidens = maidens[t];
        hasBowled = bowling[t];
        bowledLastOver = lastOver[t];
    }

    /** Clears what a ball, an over or a finished match leaves set, keeping the score. */
    public final void reset() {
        ended = false;
        matchOver = false;
        matchDecided = false;
        matchEnded = false;
        roundEnded = false;
        exitRequested = false;
        subScreen = false;
        showMatchResult = false;
        showManOfMatch = false;
        showScoreboard = false;
        showBattingStats = false;
        showBowlingStats = false;
        showChangeBowler = false;
        showStandings = false;
        showTournamentOutcome = false;
        showTournamentWinner = false;
        showManOfSeries = false;
        firstInningsOverDone = false;
        secondInningsOverDone = false;
        secondHalf = false;
        swapReady = false;
        menuOpen = false;
        inningsBreak = false;
        inningsOver = false;
        hattrickWarn = false;
        hattrickDone = false;
        setFieldFlag = false;
        fiftyPassed = false;
        finished = false;
    }

    /** Starts a match: both teams' figures cleared and the first innings set up. */
    public final void startNewMatch() {
        // Every team's match figures are cleared, not only the two playing. Names, roles and
        // styles stay.
        for (int t = 0; t < names.length; t++) {
            for (int p = 0; p < SQUAD; p++) {
                batted[t][p] = false;
                out[t][p] = false;
                runsMade[t][p] = 0;
                ballsMet[t][p] = 0;
                foursHit[t][p] = 0;
                sixesHit[t][p] = 0;
                howOut[t][p] = 0;
                oversDone[t][p] = 0;
                runsGiven[t][p] = 0;
                wicketsWon[t][p] = 0;
                maidens[t][p] = 0;
                bowling[t][p] = false;
                lastOver[t][p] = false;
            }
        }
        reset();
        // the previous match's end left the match controls off
        game.matchControlsOn = true;
        isNewGame = true;
        secondInnings = false;
        target = 0;
        runsToPass = 0;
        startInnings();
        loadTeam(game.teamNames[game.homeTeam]);
    }

    /** Starts the second innings, once the batting side has been swapped. */
    public final void startSecondInnings() {
        reset();
        secondInnings = true;
        startInnings();
    }

    private void startInnings() {
        runs = 0;
        wickets = 0;
        extras = 0;
        lastOverRuns = 0;
        overRuns = 0;
        game.ball.overs = 0;
        game.ball.ballsInOver = 0;
        overComplete = false;
        int t = battingTeam();
        striker = 0;
        nonStriker = 1;
        // The openers are players 0 and 1, so setUpOver's queue starts at player 2.
        batted[t][0] = true;
        batted[t][1] = true;
        retiredQueue = new Vector();
        // -1 makes setUpOver pick the first bowler with nextBowler.
        currentBowler = -1;
        setUpOver();
    }

    /**
     * Sets up the over in play, and a new over once six balls are bowled: ends changed, the
     * next bowler on, the ball back in the bowler's hand.
     */
    public final void setUpOver() {
        int bowlers = fieldingTeam();
        // Phase 1 when the home side bats, with the computer bowling; phase 2 when the player
        // bowls.
        phase = (short) (side == 1 ? 1 : 2);
        endSide = side;
        battingSide = (short) battingTeam();
        roundEnded = false;
        firstInningsOverDone = false;
        secondInningsOverDone = false;
        secondHalf = false;
        swapReady = false;
        batsmanQueue = new Vector();
        // The batting order is squad order among the first eleven, skipping those who have batted.
        for (int p = 0; p < XI; p++) {
            if (!batted[battingTeam()][p]) {
                batsmanQueue.addElement(new Integer(p));
            }
        }
        availableBowlers = new Vector();
        // Only bowlers (role 1) and all-rounders (role 3) of the first eleven can bowl.
        for (int p = 0; p < XI; p++) {
            if (roles[bowlers][p] == 1 || roles[bowlers][p] == 3) {
                availableBowlers.addElement(new Integer(p));
            }
        }
        if (!overComplete && game.ball.ballsInOver >= 6) {
            // a game loaded at the end of an over: its bowler has just bowled it
            overComplete = true;
            lastOver[bowlers][currentBowler] = true;
        }
        if (overComplete || currentBowler < 0) {
            if (overComplete) {
                // the over is done: the bowler's over and the team's count, the ends change
                game.ball.overs++;
                oversDone[bowlers][currentBowler]++;
                short s = striker;
                striker = nonStriker;
                nonStriker = s;
            }
            overComplete = false;
            game.ball.ballsInOver = 0;
            lastOverRuns = overRuns;
            overRuns = 0;
            // The bowler changes only when he has bowled the over just ended. changeBowler clears
            // the new bowler's flag so he stays on.
            if (currentBowler < 0 || lastOver[bowlers][currentBowler]) {
                currentBowler = nextBowler(bowlers);
            }
            if (side == 1) {
                // the computer sets its field for the over: attacking to start, defensive
                // after an expensive over, aggressive otherwise
                int level = game.ball.overs == 0 ? 1 : lastOverRuns >= 10 ? 3 : 2;
                game.fieldSetting = level - 1;
                game.fielders.setField(level);
                setFieldFlag = true;
            }
            // Cleared only after the next bowler is picked, since the pick reads the flag.
            for (int p = 0; p < SQUAD; p++) {
                lastOver[bowlers][p] = false;
            }
        }
        // 1 for right arm, 2 for left, as resetBall reads it.
        bowlerArm = (short) (rightArm[bowlers][currentBowler] ? 1 : 2);
        // Styles 0 to 2 are pace (mode 0); the spin styles are mode 1.
        game.ball.bowlMode = (short) (styles[bowlers][currentBowler] <= 2 ? 0 : 1);
        game.ball.resetBall();
        game.ball.state = 9;
    }

    /** The next bowler after the current one who has overs left, by squad order. */
    private short nextBowler(int team) {
        // Each bowler's share of the overs: 5 overs give 1 each, 20 give 4.
        int quota = oversLimit / 5;
        int n = availableBowlers.size();
        int from = 0;
        // The search starts after the current bowler's place in the list, or at the top when he is
        // not in it.
        for (int i = 0; i < n; i++) {
            if (((Integer) availableBowlers.elementAt(i)).intValue() == currentBowler) {
                from = i + 1;
            }
        }
        for (int i = 0; i < n; i++) {
            int p = ((Integer) availableBowlers.elementAt((from + i) % n)).intValue();
            if (p != currentBowler && oversDone[team][p] < quota) {
                return (short) p;
            }
        }
        // When everyone has used his quota, the next in the list bowls anyway. With one bowler
        // that is the current bowler again.
        return (short) ((Integer) availableBowlers.elementAt(from % n)).intValue();
    }

    /** Runs off the bat go to the striker; an odd number of runs changes the ends. */
    public final void addBatsmanRuns(int r) {
        int t = battingTeam();
        runsMade[t][striker] += r;
        if (r == 4) {
            foursHit[t][striker]++;
        } else if (r == 6) {
            sixesHit[t][striker]++;
        }
        // 1 or 3 runs change the ends; 2, 4 and 6 do not.
        if (r % 2 == 1) {
            short s = striker;
            striker = nonStriker;
            nonStriker = s;
        }
    }

    /** Runs to the batting side, against the bowler; each fifty passed is announced. */
    public final void addTeamRuns(int r) {
        // True only on the ball that crosses a multiple of 50: 48 + 4 gives 52 / 50 = 1 against 0.
        fiftyPassed = (runs + r) / 50 > runs / 50;
        runs += r;
        overRuns += r;
        // Every team run is charged to the current bowler, the no-ball extra included, and counts
        // against a maiden.
        runsGiven[fieldingTeam()][currentBowler] += r;
    }

    /** The striker has faced a ball. */
    public final void updateBatsmanStats() {
        ballsMet[battingTeam()][striker]++;
    }

    /**
     * The bowler has bowled a ball: a wicket other than a run out is his, and the sixth ball
     * completes his over, a maiden when no run came off it.
     */
    public final void updateBowlerStats() {
        int t = fieldingTeam();
        int b = battingTeam();
        bowling[t][currentBowler] = true;
        // Run outs (3) are not the bowler's and end his sequence. Two wickets in a row warn of a
        // hat-trick, three make it. The count carries across overs, and no-balls do not touch it.
        if (out[b][striker] && howOut[b][striker] != 3) {
            wicketsWon[t][currentBowler]++;
            wicketsInRow++;
        } else {
            wicketsInRow = 0;
        }
        hattrickWarn = wicketsInRow == 2;
        hattrickDone = wicketsInRow == 3;
        // Only balls that reach here count toward the over. The sixth one marks it complete for
        // setUpOver.
        game.ball.ballsInOver++;
        if (game.ball.ballsInOver == 6) {
            overComplete = true;
            if (overRuns == 0) {
                maidens[t][currentBowler]++;
            }
            lastOver[t][currentBowler] = true;
        }
    }

    /** The striker is out: the next batsman in the order comes in. */
    public final void nextBatsman() {
        int t = battingTeam();
        // The out batsman and his dismissal are read before the striker is replaced. HOW_OUT is
        // indexed by dismissalType 0 to 4.
        lastBatter = striker;
        lastDismissal = HOW_OUT[howOut[t][striker]];
        game.ball.showStats = true;
        game.ball.wicketWatch = true;
        // Nine batsmen wait after the openers. The tenth wicket finds the queue empty and leaves
        // the striker as he is, and endBall ends the innings on it.
        if (batsmanQueue.size() > 0) {
            striker = ((Integer) batsmanQueue.elementAt(0)).shortValue();
            batsmanQueue.removeElementAt(0);
            batted[t][striker] = true;
        }
    }

    /**
     * Called when a ball is dead: the innings ends with ten wickets, the last over or the target
     * passed, the match with the second innings; otherwise the sixth ball ends the over. Each
     * end shows its summary, and the next fire press opens the stats screens.
     */
    public final void endBall() {
        boolean chase = secondInnings;
        // The over just finished counts before setUpOver adds it: 4 overs plus 6 balls make 5,
        // which ends a 5-over innings.
        int overs = game.ball.overs + game.ball.ballsInOver / 6;
        if (wickets >= 10 || overs >= oversLimit || chase && runs > target) {
            ended = true;
            roundEnded = true;
            if (!chase) {
                // The first innings' total becomes the one to pass.
                runsToPass = runs;
                firstWickets = wickets;
                inningsOver = true;
                inningsBreak = true;
                secondHalf = true;
                swapReady = true;
                showScoreboard = true;
            } else {
                manOfMatch = bestPlayer();
                // a tie goes to the side with more wickets in hand
                wicketsInHand = (short) (10 - wickets);
                firstWicketsInHand = (short) (10 - firstWickets);
                keepRecords();
                // Up to seven matches of a tournament keep their man of the match.
                if (tournamentMode && matchesPlayed < manOfMatchNames.length) {
                    manOfMatchNames[matchesPlayed] = manOfMatch;
                    manOfMatchPoints[matchesPlayed] = bestWorth;
                    matchesPlayed++;
                }
                matchOver = true;
                matchDecided = true;
                matchEnded = true;
                subScreen = true;
                showMatchResult = true;
            }
        } else if (game.ball.ballsInOver == 6) {
            roundEnded = true;
            game.ball.overDone = true;
            game.showInfoPanel = true;
            showScoreboard = true;
            if (chase) {
                secondInningsOverDone = true;
            } else {
                firstInningsOverDone = true;
            }
        }
    }

    /**
     * The hall of fame: the best individual score and innings bowling of the match, and each
     * side's total, where they beat what the store keeps.
     */
    private void keepRecords() {
        GameStore store = game.midlet.recordStore;
        int[] teams = {game.homeTeam, game.awayTeam};
        for (int i = 0; i < 2; i++) {
            int t = teams[i];
            // A record holder's name is stored with his team's code in brackets.
            String label = "(" + game.teamCodes[t] + ")";
            for (int p = 0; p < SQUAD; p++) {
                if (runsMade[t][p] > store.playerScore) {
                    store.setPlayer(names[t][p] + label, runsMade[t][p]);
                }
                // A bowling record needs more wickets, or as many wickets (at least one) for fewer
                // runs.
                if (wicketsWon[t][p] > store.bowlerWickets
                        || wicketsWon[t][p] > 0 && wicketsWon[t][p] == store.bowlerWickets && runsGiven[t][p] < store.bowlerRuns) {
                    store.setBowler(names[t][p] + label, wicketsWon[t][p], runsGiven[t][p]);
                }
            }
        }
        // the side batting second is the one batting now
        int home = side == 1 ? runs : runsToPass;
        int away = side == 1 ? runsToPass : runs;
        if (home > store.countryScore) {
            store.setCountry(game.teamNames[game.homeTeam], home);
        }
        if (away > store.opponentScore) {
            store.setOpponent(game.teamNames[game.awayTeam], away);
        }
    }

    /** The man of the match: the most runs, with twenty for each wicket taken, from both sides. */
    private String bestPlayer() {
        String best = "";
        // Starting below zero means someone is picked even when nobody scored. Ties keep the first
        // found: home side first, lowest squad index.
        int most = -1;
        bestWorth = 0;
        int[] teams = {game.homeTeam, game.awayTeam};
        for (int i = 0; i < 2; i++) {
            int t = teams[i];
            for (int p = 0; p < SQUAD; p++) {
                // 35 runs and 2 wickets are worth 35 + 40 = 75.
                int worth = runsMade[t][p] + 20 * wicketsWon[t][p];
                if (worth > most) {
                    most = worth;
                    best = names[t][p];
                    bestWorth = (short) worth;
                }
            }
        }
        return best;
    }

    /** The multi-innings match sets up its over the same way. */
    public final void setUpTestMatchOver() {
        setUpOver();
    }

    public final void setPhase(int p) {
        phase = (short) p;
    }

    public final void setStep(int s) {
        inningsStep = (short) s;
    }

    /**
     * Puts on the bowler picked in the change-bowler list, where the row counts the bowlers other
     * than the current one, and goes back to the menu after the over.
     */
    public final void changeBowler(short index) {
        short row = 0;
        // Rows skip the current bowler, so row 0 is the first other bowler in the list. An index
        // past the last row changes no one.
        for (int i = 0; i < availableBowlers.size(); i++) {
            short p = ((Integer) availableBowlers.elementAt(i)).shortValue();
            if (p != currentBowler) {
                if (row == index) {
                    lastOver[fieldingTeam()][currentBowler] = true;
                    currentBowler = p;
                    // With the picked bowler's flag cleared, setUpOver keeps him on rather than
                    // calling nextBowler.
                    lastOver[fieldingTeam()][p] = false;
                    break;
                }
                row++;
            }
        }
        bowlerSelection = 0;
        showChangeBowler = false;
        game.midlet.screenName = "menu";
        game.setMode(game.currentMenu, (byte) 11);
        game.repaint();
    }
}

import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Canvas for the cricket game. The key handlers move the match through its screens by flipping
 * flags on matchState and setting midlet.screenName.
 */
public final class GameState extends FullCanvas implements Runnable {
    public cricket midlet;

    public boolean paused = false;

    public boolean          running = true;

    public short panelWidth = 128;

    public short           panelHeight = 128;

    public String footerText;

    public boolean awaitingInput = false;

    public Thread          gameThread;
    public boolean actionPending = false;

    /**
     * Font.getFont(0, 0, 0) is the system face, plain style, medium size.
     */
    public Font font = Font.getFont(0, 0, 0);

    public boolean exited;

    public short cursorX;

    public short battingScroll;

    /**
     * Static, so one message list is shared by all instances.
     */
    public static Vector messages = null;

    public byte currentMode;

    /**
     * Also used as the page step when scrolling messages.
     */
    public static byte difficulty = 4;

    public boolean blinkOn;

    public Image cursorImage;

    public Image        bgImage;

    public Image           ballImage2;

    public Image           ballImage3;

    public Image        backgroundImage;

    public Image logoImage;

    public MatchState matchState;

    public boolean dirty;
    public boolean exitRequested;
    public boolean exitDialog;
    public boolean confirmNewGame;
    public boolean inDialog;
    public boolean bowlerPanel;
    public boolean winnerShown;
    public short animFrame;
    public short animTick;
    public Image powerIndicator;
    public boolean fieldVisible;

    public byte alternateMode;

    public static byte[] stepTable = {0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2,
            1, 1, 2, 1};

    public byte[] ballStates;

    public boolean inningsComplete;

    public boolean matchOver;

    public boolean delivering;

    public boolean returnToMatch;

    public boolean swingActive;

    public boolean ballInPlay;

    public boolean scoreboardShown;

    public boolean soundOn;

    public boolean vibrateOn;

    public boolean tossDone;

    public String teamNames[];

    public String ballLabels[];

    public short homeTeam;

    public short awayTeam;

    public int cellHeight;
    public short fieldPositionsA[];
    public short difficultyLevel;
    public boolean electsBat;
    public boolean electsBowl;

    public int totalOvers;

    public int runsTarget;

    public boolean matchComplete;

    /**
     * Each key runs through two switches: raw codes first (-7 and -6, the right and left soft keys
     * on Nokia devices), then the MIDP game action. A return in the first switch skips the second,
     * while a break falls through to it.
     */
    private void handleKeyPressed(int keyCode) {
        switch (keyCode) {

            case -7:
                cursorX = 0;

                battingScroll = 0;

                // With the match complete, the key acts only if a row, column or list is active;
                // it then clears all three and returns to the menu.
                if (matchComplete && !matchState.subScreen) {
                    if (!matchState.rowActive && !matchState.colActive && !matchState.listActive) {
                        break;
                    }
                    matchState.rowActive = false;
                    matchState.colActive = false;
                    matchState.listActive = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }

                if (matchState.exitPrompt) {
                    if (matchState.menuOpen) {
                        // Returning instead of breaking also skips the game-action switch below,
                        // so the key does nothing else.
                        return;
                    }
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                // This is the only exit here that sets returnToMatch to true.
                if (matchState.menuOpen && exited && !matchState.selecting) {
                    matchState.subScreen = false;
                    returnToMatch = true;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (matchState.subScreen && exited && !matchState.matchValid) {
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (!matchState.subScreen && exited && !matchState.listMode) {
                    midlet.screenName = "menu";
                    repaint();
                    break;
                }
                if (!matchState.subScreen && !matchState.listMode && matchState.menuOpen) {
                    return;
                }

                break;

            // In list mode the left soft key applies the current selection, as fire does below.
            case -6:
                if (matchState.listMode) {
                    matchState.updateSelection(matchState.selIndex);
                    System.out.println(" i am i gggggggggggggggggggggggggggggggg");
                    break;
                } else {
                    break;
                }
        }
        // Game actions 1, 6 and 8 are Canvas.UP, DOWN and FIRE.
        switch (getGameAction(keyCode)) {
            default:
                break;
            case 1:
                if (matchState.listMode) {
                    if (matchState.selIndex > 0) {
                        matchState.selIndex--;
                    } else {
                        // Wraps to the last item; with an empty items list this gives -1.
                        matchState.selIndex = (short) (matchState.items.size() - 1);
                    }
                } else {
                    // cursorX stays in 0..6 and battingScroll in 0..5, matching the bounds used
                    // for DOWN.
                    if (matchState.rowActive && cursorX > 0)
                        cursorX--;
                    if (matchState.colActive && battingScroll > 0) {
                        battingScroll--;
                    }
                }
                // serviceRepaints blocks until the pending paint finishes, so the new selection is
                // drawn before subSelect changes.
                repaint();
                serviceRepaints();
                // subSelect toggles between 0 and 1 in both directions.
                if (matchState.selecting) {
                    if (matchState.subSelect > 0) {
                        matchState.subSelect--;
                    } else {
                        matchState.subSelect = 1;
                    }
                }
                repaint();
                serviceRepaints();
                break;

            case 6:
                if (matchState.listMode) {
                    if (matchState.selIndex < matchState.items.size() - 1) {
                        matchState.selIndex++;
                    } else {
                        matchState.selIndex = 0;
                    }
                } else {
                    if (matchState.rowActive && cursorX < 6) {
                        cursorX++;
                    }

                }
                if (matchState.colActive && battingScroll < 5) {
                    battingScroll++;
                }
                if (matchState.selecting) {
                    if (matchState.subSelect < 1) {
                        matchState.subSelect++;
                    } else {
                        matchState.subSelect = 0;
                    }
                }
                repaint();
                serviceRepaints();
                break;

            case 8:
                // Fire is ignored once the match is complete.
                if (matchComplete) {
                    break;
                }

                cursorX = 0;

                battingScroll = 0;
                // subSelect 0 sets teamFlag and pendingStart; 1 clears teamFlag and leaves
                // pendingStart unchanged.
                if (matchState.selecting) {
                    if (matchState.subSelect == 0) {
                        matchState.teamFlag = true;
                        matchState.selecting = false;
                        matchState.pendingStart = true;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                        bowlerPanel = true;
                    } else {
                        matchState.teamFlag = false;
                        matchState.selecting = false;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                        bowlerPanel = true;
                    }
                }
                // Only the first matching branch of this chain runs, so the order of the tests
                // decides which screen a press advances to.
                if (matchState.pendingOpen) {
                    matchState.pendingOpen = false;
                    matchState.teamFlag = true;
                    matchState.pendingStart = true;
                    setMode(alternateMode, (byte) 25);
                    midlet.screenName = "menu";
                    repaint();
                    bowlerPanel = true;
                } else if (matchState.menuOpen && matchState.rowActive && !matchState.subScreen) {
                    matchState.turnDone = false;
                    matchState.menuOpen = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;
                    if (matchState.resetPending) {
                        matchState.resetPending = false;
                    }

                    // Here side 2 picks the home team's name.
                    if (matchState.side == 2) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.listActive = true;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.menuOpen && matchState.listActive && !matchState.pendingOpen) {
                    matchState.subScreen = false;
                    midlet.screenName = "menu";

                    setMode((byte) 0, (byte) 25);
                    repaint();
                } else if (matchState.firstRun && matchState.rowActive && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;
                    matchState.firstRun = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;

                    if (matchState.side == 2) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.listActive = true;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.firstRun && matchState.listActive && !matchState.subScreen) {
                    bowlerPanel = true;
                    matchState.subScreen = false;
                    matchState.firstRun = false;
                    // Runs gained since the last snapshot, after which the snapshot advances. A
                    // scoreTotal of 120 with prevScore 95 gives delta 25 and prevScore 120. The
                    // difference is narrowed to short.
                    matchState.delta = (short) (matchState.scoreTotal - matchState.prevScore);
                    matchState.prevScore = matchState.scoreTotal;
                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();
                } else if (matchState.secondRun && matchState.rowActive && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;

                    matchState.secondRun = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;

                    if (matchState.side == 2) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.listActive = true;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondRun && matchState.listActive && !matchState.subScreen) {
                    bowlerPanel = true;
                    matchState.subScreen = false;
                    matchState.secondRun = false;

                    matchState.delta = (short) (matchState.scoreTotal - matchState.prevScore);
                    matchState.prevScore = matchState.scoreTotal;

                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();
                } else if (matchState.secondHalf && matchState.swapReady) {
                    matchState.secondHalf = true;

                    matchState.swapReady = false;

                    matchState.rowActive = true;
                    matchState.colActive = false;
                    matchState.listActive = false;

                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondHalf && matchState.rowActive && !matchState.subScreen) {
                    actionPending = false;
                    matchState.turnDone = false;

                    matchState.secondHalf = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;

                    if (matchState.side == 2) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.listActive = true;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.secondHalf && matchState.listActive && !matchState.subScreen && matchState.phase != 5) {
                    bowlerPanel = true;
                    matchState.subScreen = false;
                    matchState.delta = (short) (matchState.scoreTotal - matchState.prevScore);
                    matchState.prevScore = matchState.scoreTotal;
                    midlet.screenName = "menu";
                    if (matchState.side == 1) {
                        setMode(alternateMode, (byte) 14);
                    } else {
                        setMode(alternateMode, (byte) 11);
                    }
                    repaint();

                }

                // This chain is separate from the one above, so a single fire press can make one
                // transition there and another here. Merging or reordering the two chains changes
                // which screens a press skips.
                if (matchState.subScreen && matchState.ready
                        && matchState.overFinished && matchState.allDone) {
                    returnToMatch = false;
                    midlet.screenName = "menu";
                    setMode(alternateMode, (byte) 2);
                    repaint();
                } else if (matchState.subScreen && matchState.ready) {
                    matchState.subScreen = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;
                    matchState.listActive = false;
                    matchState.ready = false;

                    matchState.showRound = true;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.showRound) {
                    matchState.turnDone = false;
                    matchState.menuOpen = false;
                    matchState.subScreen = true;
                    matchState.showRound = false;
                    // Unlike the other branches, side 1 selects the home team here.
                    if (matchState.side == 1) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.rowActive = true;
                    matchState.colActive = false;
                    matchState.listActive = false;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.rowActive) {
                    matchState.turnDone = false;
                    matchState.menuOpen = false;
                    matchState.subScreen = true;
                    matchState.rowActive = false;
                    matchState.colActive = false;

                    if (matchState.side == 2) {
                        matchState.setTeam(teamNames[homeTeam]);
                    } else {
                        matchState.setTeam(teamNames[awayTeam]);
                    }
                    matchState.listActive = true;
                    matchState.ready = false;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.subScreen && matchState.listActive) {
                    if (matchState.matchValid) {
                        if (matchState.extraRound) {
                            matchState.needsReview = true;
                            matchState.subScreen = true;
                            matchState.listActive = false;
                            if (teamNames[homeTeam].equals(matchState.userTeam)) {
                                actionPending = true;
                                winnerShown = true;
                            }
                            midlet.screenName = "stats";
                            repaint();
                        }

                        // This is not an else of the extraRound block, so both blocks can run on
                        // the same press.
                        if (!matchState.finalRound) {
                            matchState.subScreen = true;
                            matchState.listActive = false;
                            // A decided fixture gives 2 points and a tie (scoreTotal equal to
                            // targetScore) gives 1 to each slot. Slot 0 takes the win when the
                            // home team's name equals userTeam; otherwise slot difficultyLevel
                            // does.
                            if (teamNames[homeTeam].equals(matchState.userTeam) && matchState.scoreTotal != matchState.targetScore) {
                                matchState.scores[0] += 2;
                            } else if (matchState.scoreTotal == matchState.targetScore) {
                                matchState.scores[difficultyLevel]++;
                                matchState.scores[0]++;
                            } else {
                                matchState.scores[difficultyLevel] += 2;
                            }

                            // difficultyLevel both counts rounds and indexes scores, so it stops
                            // at 4. Each round also settles three more fixtures from
                            // homeSlots/awaySlots starting at ballIndex, and ballIndex then moves
                            // on by 3 (from 0 it uses entries 0, 1 and 2, then starts at 3).
                            if (difficultyLevel <= 3) {
                                difficultyLevel++;
                                for (byte ballIdx = matchState.ballIndex; ballIdx < matchState.ballIndex + 3; ballIdx++) {
                                    short side;
                                    // A draw of 1 gives the 2 points to the home slot; any other
                                    // value gives them to the away slot.
                                    if ((side = nextRandom(2)) == 1) {
                                        matchState.scores[matchState.homeSlots[ballIdx]] += 2;
                                    } else {
                                        matchState.scores[matchState.awaySlots[ballIdx]] += 2;
                                    }
                                }

                                matchState.ballIndex += 3;
                                matchState.needSort = true;
                                midlet.screenName = "stats";
                                repaint();
                            }
                        } else if (difficultyLevel > 3 && matchState.finalRound) {
                            // && binds tighter than ||. The first case is a different home team
                            // without a tie. The second is a tie decided by runs, where side 2
                            // needs runsTotal above runsOther and side 1 needs it below.
                            if (!teamNames[homeTeam].equals(matchState.userTeam) && matchState.scoreTotal != matchState.targetScore
                                    || matchState.scoreTotal == matchState.targetScore
                                    && (matchState.side == 2 && matchState.runsTotal > matchState.runsOther || matchState.side == 1 && matchState.runsTotal < matchState.runsOther)) {
                                matchState.subScreen = true;
                                matchState.listActive = false;
                                matchState.needsReview = true;
                                midlet.screenName = "stats";
                                repaint();
                            } else {
                                midlet.screenName = "menu";
                                setMode(alternateMode, (byte) 25);
                                repaint();
                            }
                        }
                    } else {
                        matchState.subScreen = false;
                        returnToMatch = false;
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 1);
                        repaint();
                    }
                } else if (matchState.subScreen && matchState.needSort) {
                    matchState.needSort = false;
                    if (difficultyLevel <= 3 || matchState.finalRound) {
                        midlet.screenName = "menu";
                        setMode(alternateMode, (byte) 25);
                        repaint();
                    } else {
                        // sort each group of four by points, keeping the team indices in step
                        for (int index = 0; index < 4; index++) {
                            for (int jIdx = index + 1; jIdx < 4; jIdx++) {
                                if (matchState.scores[index] < matchState.scores[jIdx]) {
                                    short tmp = matchState.scores[index];
                                    matchState.scores[index] = matchState.scores[jIdx];
                                    matchState.scores[jIdx] = tmp;
                                    short tmp2 = fieldPositionsA[index];
                                    fieldPositionsA[index] = fieldPositionsA[jIdx];
                                    fieldPositionsA[jIdx] = tmp2;
                                }
                            }
                        }

                        // Same descending exchange sort over the second group of four,
                        // scores[4..7], with fieldPositionsA swapped in step.
                        for (int index = 4; index < 8; index++) {
                            for (int jIdx = index + 1; jIdx < 8; jIdx++) {
                                if (matchState.scores[index] < matchState.scores[jIdx]) {
                                    short tmp = matchState.scores[index];
                                    matchState.scores[index] = matchState.scores[jIdx];
                                    matchState.scores[jIdx] = tmp;
                                    short tmp2 = fieldPositionsA[index];
                                    fieldPositionsA[index] = fieldPositionsA[jIdx];
                                    fieldPositionsA[jIdx] = tmp2;
                                }
                            }
                        }

                        // tmp starts at 1 so that slot 0 stays reserved for homeTeam when it
                        // finished in the top two of the first group; the other top-two team fills
                        // from slot 1.
                        int tmp = 1;
                        for (int index = 0; index < 2; index++) {
                            if (fieldPositionsA[index] == homeTeam) {
                                matchState.order[0] = fieldPositionsA[index];
                            } else {
                                matchState.order[tmp] = fieldPositionsA[index];
                                tmp++;
                            }
                        }

                        // The top two of the second group take order[2] and order[3], after the
                        // first group's entries.
                        for (int index = 0; index < 2; index++) {
                            matchState.order[index + 2] = fieldPositionsA[index + 4];
                        }

                        if (matchState.order[0] == 18) {
                            matchState.needsReview = true;
                            matchState.winFlag = true;
                            midlet.screenName = "stats";
                            repaint();
                        } else {
                            midlet.screenName = "menu";
                            setMode(alternateMode, (byte) 25);
                            repaint();
                        }
                    }
                } else if (matchState.needsReview) {
                    matchState.subScreen = false;
                    matchState.needsReview = false;

                    if (!teamNames[homeTeam].equals(matchState.userTeam)) {
                        matchState.winFlag = true;
                    }

                    if (!matchState.winFlag) {
                        winnerShown = false;
                        actionPending = false;
                        matchState.pendingSecond = true;
                    } else {
                        matchState.pendingThird = true;
                        matchState.winFlag = false;
                        actionPending = true;
                        winnerShown = true;
                    }
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                } else if (matchState.pendingSecond) {
                    matchState.subScreen = false;

                    matchState.pendingSecond = false;

                    returnToMatch = false;

                    midlet.screenName = "menu";
                    setMode(alternateMode, (byte) 1);
                    repaint();
                } else if (matchState.pendingThird) {
                    matchState.needsReview = false;
                    matchState.pendingThird = false;
                    actionPending = false;
                    winnerShown = false;
                    matchState.pendingSecond = true;
                    midlet.screenName = "stats";
                    repaint();
                    serviceRepaints();
                }

                // Fire also applies the list selection, after any transition above.
                if (matchState.listMode) {
                    matchState.updateSelection(matchState.selIndex);
                }
                break;
        }
    }

    /**
     * Handles held keys: the right soft key leaves for the menu and drops the message list, and up
     * and down page through messages.
     */
    private void handleKeyRepeated(int keyCode) {
        switch (keyCode) {

            case -7:
                midlet.screenName = "menu";
                // The list is static and shared; System.gc only requests a collection.
                messages = null;
                System.gc();
                repaint();
                setMode((byte) 0, (byte) 1);
                break;
        }
        // == compares references. It matches when screenName was assigned the literal "scores",
        // since string literals are interned.
        if (midlet.screenName == "scores")
            return;
        switch (keyCode) {
            // 56 is the '8' key; 50 below is '2'.
            case -2:
            case 56:
                // currentMode is the first shown message and difficulty is the page size. A full
                // step is taken while another full page still fits, or when the new page would
                // hold at least two messages. With 10 messages and a step of 4 this goes 0 → 4 → 8
                // and then stays at 8.
                if (currentMode + difficulty + difficulty < messages.size()) {
                    currentMode += difficulty;
                } else if (currentMode + difficulty + 1 < messages.size()) {
                    currentMode += difficulty;
                }
                repaint();
                return;

            case -1:
            case 50:
                // Steps back one page, clamping at 0: 8 → 4 → 0.
                if (currentMode > 0 && currentMode <= messages.size() - 1) {
                    if (currentMode - difficulty > 0)
                        currentMode -= difficulty;
                    else
                        currentMode = 0;
                }
                repaint();
                return;
        }
        repaint();
    }

}

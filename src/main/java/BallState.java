import java.util.Vector;

/**
 * The ball in play and the bowler who delivers it. state follows a delivery: 9, 6 and 15 wait
 * for fire (16 once an innings or the match is over); 1 shows the mark where the ball will
 * pitch (the player bowling moves it with 2/4/6/8 and locks it with 5); 2 is the player's
 * swing and speed meter; 3 the bowler's run-up; 4 and 5 the ball coming down the pitch, when a
 * shot can be played; 7 the ball past the bat to the keeper; 10 to 13 the field view after a
 * shot: the ball travelling, the fielder on it, the throw back, the ball dead. In the field
 * view ballX, ballY and the camera are in field units, the batsman standing at the centre the
 * fielders are placed around; on the pitch view they are screen units.
 */
public final class BallState {
    public GameState game;
    public boolean active;
    public short animStep = -1;
    public boolean animationDone;
    public boolean ballBounced;
    public boolean ballSettled;
    public short ballX;
    public short ballY;
    public short ballsInOver;
    public short markDir;
    public short batSpeed;
    public boolean bonusRound;
    public short bowlMode;
    public boolean bowlerReady;
    public short camX;
    public short camY;
    public boolean caughtFlag;
    public boolean dotHidden;
    public short dotX;
    public short dotY;
    public short markLine = 1;
    public short markLength = 1;
    public boolean forceMark;
    public short frameCounter;
    // the bowler's sheet ("b"): eight run-up frames of 20x40 side by side
    public short[] frameHeight = {40, 40, 40, 40, 40, 40, 40, 40};
    public short[] frameSrcX = {0, 20, 40, 60, 80, 100, 120, 140};
    public short[] frameSrcY = {0, 0, 0, 0, 0, 0, 0, 0};
    public short[] frameWidth = {20, 20, 20, 20, 20, 20, 20, 20};
    public boolean freeHit;
    public short gridX;
    public short gridY;
    public Vector hitLog = new Vector();
    public boolean markMoveQueued;
    public boolean inField;
    public boolean inFlight;
    public short inningsIdx;
    public boolean isSix;
    public short layer;
    public boolean leftHanded;
    public short lineEndX;
    public short lineEndY;
    public short lineStartX = 64;
    public short lineStartY = 96;
    public boolean markHidden;
    public boolean mirrored;
    public boolean overDone;
    public boolean catchSlide;
    public short overIdx;
    public short overs;
    public short pauseTicks;
    public boolean pitchReady;
    public short placementState;
    public short powerLevel;
    public short resetPending;
    public Vector runLog = new Vector();
    public short selectedShot;
    public short shadowX;
    public short shadowY;
    public short shiftX;
    public short shiftY;
    public short shotAngle;
    public short shotDistance;
    public Vector shotLog = new Vector();
    public short shotQuadrant;
    public short shotType;
    public boolean catchTaken;
    public boolean showStats;
    public short state = 9;
    public short[] stepFrame = {0, 1, 2, 3, 4, 5, 6, 7};
    public short[] stepOffsetX = {0, 0, 1, 1, 2, 2, 3, 3};
    public short[] stepOffsetY = {0, -2, -4, -6, -8, -10, -12, -14};
    public short stumpPose;
    public short stumpTick;
    public boolean suspendNext;
    public short runUpFrame;
    public boolean swingBegun;
    public boolean swingFinished;
    public short swingOffset;
    public short swingPower;
    public boolean useBatsman;
    public short viewHeight = 128;
    public boolean waitingReturn;
    public boolean wicketFell;
    public short wicketIdx;
    public boolean wicketWatch;
    public short bowlerX;
    public short bowlerY;

    // where the batsman stands in the field, the centre the fielders are placed around
    private short centreX;
    private short centreY;
    // the delivery: length (0 short, 1 good, 2 full) and line (0 off, 1 stumps, 2 leg)
    private int length;
    private int line;
    private boolean noBall;
    // frames into the state in play, and the frames the ball takes from the hand to the bat
    private int tick;
    private int travel;
    // a wicket decided at the bat, taken when the keeper has the ball
    private short pendingOut;
    // the shot in the field view: how far it carries, whether in the air, and runs run so far
    private int carried;
    private boolean aerial;
    private int runsAtShot;
    private int runsPlanned;

    // quadrant, angle, distance and lofted for the nine shots of the batting guide
    private static final short[] SHOT_QUADRANT = {2, 1, 3, 2, 2, 3, 2, 1, 1};
    private static final short[] SHOT_ANGLE = {10, 80, 20, 50, 80, 40, 60, 80, 60};
    private static final short[] SHOT_REACH = {300, 60, 340, 320, 50, 280, 420, 360, 420};
    private static final boolean[] SHOT_LOFTED = {false, false, true, false, false, false, true, false, true};
    // the field panel's marker for each shot, as drawFieldPanel places them
    private static final short[] ZONE_X = {91, 11, 119, 91, 11, 119, 91, 105, 119};
    private static final short[] ZONE_Y = {78, 78, 78, 50, 63, 50, 91, 63, 91};
    private static final short BOUNDARY = 400;

    public BallState(GameState game) {
        this.game = game;
        // The field centre, in field units. On a 128x128 screen this gives centreX 3*128 + 64 =
        // 448 and centreY 3*128 + 42 = 426.
        centreX = (short) (3 * game.screenWidth + game.screenWidth / 2);
        centreY = (short) (3 * game.screenHeight + game.screenHeight / 3);
    }

    /** The ball back in the bowler's hand, the view back on the pitch. */
    public final void resetBall() {
        active = false;
        inField = false;
        inFlight = false;
        ballBounced = false;
        isSix = false;
        wicketFell = false;
        catchTaken = false;
        caughtFlag = false;
        animStep = -1;
        useBatsman = false;
        runUpFrame = 0;
        swingPower = 0;
        swingOffset = 0;
        powerLevel = 0;
        swingBegun = false;
        markMoveQueued = false;
        placementState = 0;
        overDone = false;
        stumpPose = 0;
        stumpTick = 0;
        tick = 0;
        pendingOut = 0;
        game.ballLive = false;
        game.runningBetween = false;
        game.takingRun = false;
        game.runningBack = false;
        game.runnerAPos = 3;
        game.runnerBPos = 27;
        // setUpOver sets bowlerArm to 1 for a right-arm bowler and 2 otherwise.
        leftHanded = game.matchState.bowlerArm != 1;
    }

    /** A delivery starts: the mark shows where the ball is to pitch. */
    public final void launch() {
        MatchState m = game.matchState;
        if (m.roundEnded || m.matchOver) {
            // the over or the innings is over: the next ball waits for the menu after it
            state = 9;
            return;
        }
        // This points the per-player arrays at the batting side before anything reads them for
        // this ball.
        m.loadTeam(game.teamNames[m.battingSide]);
        m.isNewGame = false;
        m.setFieldFlag = false;
        resetBall();
        game.runsScored = 0;
        showStats = false;
        wicketWatch = false;
        active = true;
        state = 1;
        // In phase 1 the mark stays up while swingPower climbs from 20 to 28, which takes eight
        // frames; then the run-up starts. In phase 2, updateBall leaves state 1 once swingPower
        // reaches 28.
        swingPower = 20;
        if (m.phase == 1) {
            // the computer bowls: its line, length, swing and speed
            length = game.nextRandom(3);
            line = game.nextRandom(3);
            swingOffset = (short) (game.nextRandom(5) - 2);
            powerLevel = (short) (1 + game.nextRandom(4));
        } else {
            // The player's mark starts at a good length on the stumps.
            markLine = 1;
            markLength = 1;
        }
        placeMark();
    }

    /** The bowler's spot on the pitch view, where placeBowler leaves him before the run-up. */
    public final void placeBowler(int x, int y) {
        bowlerX = (short) x;
        bowlerY = (short) y;
    }

    /** The player has set swing and speed: the bowler runs in. Speed 5 passes the mark, a no-ball. */
    public final void advance() {
        length = markLength;
        line = markLine;
        // The meter in state 2 cycles powerLevel from 0 to 5, so only its top step is a no-ball.
        noBall = powerLevel >= 5;
        startRunUp();
    }

    private void startRunUp() {
        state = 3;
        tick = 0;
        animStep = 0;
        useBatsman = true;
        // Frames from hand to bat: speed 0 gives 14, speed 2 gives 10, and 4 or 5 give 6. The
        // minimum of 6 keeps both halves of deliver's division non-zero.
        travel = 14 - 2 * Math.min(powerLevel, 4);
    }

    // the mark for the line and length, between the bowler's spot and the bat
    private void placeMark() {
        // The line moves the mark 6 sideways from the bat: off is +6 and leg is -6. Length sets y:
        // short 58, good 50, full 42, with full being nearest the bat at y 38.
        shadowX = (short) (game.batter.x + 9 + (1 - line) * 6);
        shadowY = (short) (42 + (2 - length) * 8);
        dotX = shadowX;
        dotY = shadowY;
    }

    /** The ideal shot for the ball in play: the batting guide's grid of length and line. */
    public final short idealShot() {
        // Rows of three by length, columns by line. A short ball outside off gives 1, a full ball
        // on leg gives 9.
        return (short) (3 * length + line + 1);
    }

    /** Moves the delivery on by one frame, on the pitch view and for the dead ball in the field. */
    public final void updateBall() {
        MatchState m = game.matchState;
        m.loadTeam(game.teamNames[m.battingSide]);
        // Runs 1 to 5 frames after playShot sets 1. selectedShot must be 1 to 9 to index the zone
        // tables.
        if (placementState > 0 && placementState < 6) {
            placementState++;
            lineEndX = ZONE_X[selectedShot - 1];
            lineEndY = ZONE_Y[selectedShot - 1];
        }
        // stumpPose 5 is the bowled pose that keeperTakesBall sets. stumpTick times it.
        if (stumpPose == 5) {
            stumpTick++;
        }
        tick++;
        if (state == 1) {
            if (m.phase == 1) {
                if (swingPower < 28) {
                    swingPower++;
                } else {
                    startRunUp();
                }
            } else {
                // markDir 1 and 3 step the line toward off and leg. 2 and 4 make the ball fuller
                // and shorter. Each is held within 0 to 2.
                if (markMoveQueued) {
                    markMoveQueued = false;
                    if (markDir == 1 && markLine > 0) {
                        markLine--;
                    } else if (markDir == 3 && markLine < 2) {
                        markLine++;
                    } else if (markDir == 2 && markLength < 2) {
                        markLength++;
                    } else if (markDir == 4 && markLength > 0) {
                        markLength--;
                    }
                    line = markLine;
                    length = markLength;
                    placeMark();
                }
                if (swingPower >= 28) {
                    state = 2;
                    tick = 0;
                }
            }
        } else if (state == 2) {
            // Every third frame the meter steps, wrapping 5 back to 0, so the speed taken depends
            // on the frame the player stops it.
            if (tick % 3 == 0) {
                powerLevel = (short) ((powerLevel + 1) % 6);
            }
        } else if (state == 3) {
            // The six run-up frames each last two ticks.
            runUpFrame = (short) (tick / 2 % 6);
            // animStep walks the eight step entries; the frame after the last one is the release.
            if (animStep < stepFrame.length - 1) {
                animStep++;
            } else {
                // release: the ball leaves the hand for the bat
                state = 4;
                tick = 0;
                animStep = -1;
                useBatsman = false;
                // The release point. deliver starts its first half from the same bowlerX + 10,
                // bowlerY + 4.
                ballX = (short) (bowlerX + 10);
                ballY = (short) (bowlerY + 4);
                markHidden = false;
                game.fielders.setState((short) 1);
            }
        } else if (state == 4 || state == 5) {
            deliver(m);
        } else if (state == 7) {
            ballY -= 4;
            if (tick == 2) {
                game.fielders.setState((short) 8);
            }
        } else if (state == 13) {
            if (tick > 20) {
                endOfBall(m);
            }
        }
    }

    // the ball comes down the pitch: to the mark, then off it to the bat
    private void deliver(MatchState m) {
        // The first half of travel goes from hand to mark, the second from mark to bat, at y 38.
        // With travel 14, the ball pitches at tick 7.
        int half = travel / 2;
        // Swing only acts after the ball pitches, moving it 2 * swingOffset sideways at the bat.
        int batX = game.batter.x + 9 + swingOffset * (tick > half ? 2 : 0);
        if (tick <= half) {
            ballX = (short) (bowlerX + 10 + (dotX - bowlerX - 10) * tick / half);
            ballY = (short) (bowlerY + 4 + (dotY - bowlerY - 4) * tick / half);
        } else {
            ballX = (short) (dotX + (batX - dotX) * (tick - half) / (travel - half));
            ballY = (short) (dotY + (38 - dotY) * (tick - half) / (travel - half));
        }
        // State 5 covers the last five frames before the bat. The computer batsman picks its shot
        // as that window opens.
        if (state == 4 && tick >= travel - 5) {
            state = 5;
            if (m.phase == 2) {
                computerShot();
            }
        }
        if (tick >= travel) {
            atTheBat(m);
        }
    }

    // the computer batsman picks a shot: the ideal one more often against a straight, slow ball
    private void computerShot() {
        // The chance of the ideal shot: a straight ball at speed 0 gives 75, and swing ±2 at speed
        // 4 gives 75 - 20 - 16 = 39.
        int chance = 75 - 10 * Math.abs(swingOffset) - 4 * powerLevel;
        short shot = idealShot();
        if (game.nextRandom(100) >= chance) {
            shot = (short) (1 + game.nextRandom(9));
        }
        game.batter.playShot(shot);
    }

    // the ball reaches the bat: a shot into the field, a miss or an edge to the keeper
    private void atTheBat(MatchState m) {
        BallScene bat = game.batter;
        // Only a shot still stepping counts; a finished one is no shot. (4n - 3 + 3) / 4 gives
        // back the shot number n.
        int shot = bat.animating && bat.animIndex < bat.animFrames.length - 1 ? (bat.animFrames[0] + 3) / 4 : 0;
        int ideal = idealShot();
        int quality = 0;
        if (shot == ideal) {
            quality = 100;
        } else if (shot > 0 && ((shot - 1) / 3 == (ideal - 1) / 3 || (shot - 1) % 3 == (ideal - 1) % 3)) {
            quality = game.nextRandom(100) < 60 ? 60 : 0;
        }
        if (quality > 0) {
            hit(shot, quality);
            return;
        }
        // past the bat: on the stumps it is bowled when full, leg before when of a good length;
        // otherwise an edge may carry to the keeper
        if (!noBall && !freeHit) {
            if (line == 1 && length == 2) {
                pendingOut = 1;
            } else if (line == 1 && length == 1 && game.nextRandom(2) == 0) {
                pendingOut = 2;
            } else if (shot > 0 && game.nextRandom(100) < 20) {
                // The pendingOut codes are the HOW_OUT indices: 1 Bowled, 2 LBW, 4 Caught. The run
                // out, 3, comes from finishDelivery.
                pendingOut = 4;
            }
        }
        state = 7;
        tick = 0;
    }

    // a shot into the field: its direction and carry, and the fielder who goes for it
    private void hit(int shot, int quality) {
        shotQuadrant = SHOT_QUADRANT[shot - 1];
        // The angle varies about the table value and is capped at 90. With the lowest base of 10,
        // shotAngle / 10 stays a 0 to 9 index into the trig tables.
        shotAngle = (short) (SHOT_ANGLE[shot - 1] - 5 + game.nextRandom(11));
        if (shotAngle > 90) {
            shotAngle = 90;
        }
        // Carry scales with quality, then gets a random spread. Shot 7 at full quality gives 420 -
        // 40 = 380 plus that spread.
        shotDistance = (short) (SHOT_REACH[shot - 1] * quality / 100 - 40 + game.nextRandom(100));
        aerial = SHOT_LOFTED[shot - 1];
        carried = 0;
        // A ground shot counts as bounced from the start; a lofted one only once it lands.
        ballBounced = !aerial;
        isSix = false;
        inFlight = true;
        game.ballLive = true;
        // runsScored is counted from this snapshot, so only runs taken after the shot count.
        runsAtShot = game.runsTaken;
        // Thresholds 150, 250 and 350 give 0 to 3 runs for the computer's batsmen to take. A 260
        // carry plans 2.
        runsPlanned = shotDistance < 150 ? 0 : shotDistance < 250 ? 1 : shotDistance < 350 ? 2 : 3;
        layer = shotQuadrant;
        // The shot's direction and distance are all set before checkHit.
        game.fielders.checkHit();
        inField = true;
        state = 10;
        tick = 0;
        followBall();
    }

    // the ball's place in the field, and the view centred on it
    private void followBall() {
        // The trig tables are scaled by 1000, and the long arithmetic keeps carried * table from
        // overflowing an int.
        int dx = (int) (carried * BallController.cosTable[shotAngle / 10] / 1000L);
        int dy = (int) (carried * BallController.sinTable[shotAngle / 10] / 1000L);
        // Quadrants 1 and 3 go to the left of the centre, and quadrants 1 and 2 go up the field.
        ballX = (short) (centreX + (shotQuadrant == 1 || shotQuadrant == 3 ? -dx : dx));
        ballY = (short) (centreY + (shotQuadrant <= 2 ? -dy : dy));
        shadowX = ballX;
        shadowY = ballY;
        // The camera is offset by half a panel, so the ball sits at the panel's centre.
        camX = (short) (ballX - game.panelWidth / 2);
        camY = (short) (ballY - game.panelHeight / 2);
        placeView();
    }

    private void placeView() {
        // The panel grid cell and the offset within it. With 128-wide panels, camX 300 gives gridX
        // 2 and shiftX 44.
        gridX = (short) (camX / game.panelWidth);
        gridY = (short) (camY / game.panelHeight);
        shiftX = (short) (camX % game.panelWidth);
        shiftY = (short) (camY % game.panelHeight);
    }

    /**
     * Moves the shot on in the field view, with the runs run so far: the ball carries to the
     * fielder going for it or to the boundary, the fielder gathers it and throws it back.
     */
    public final void finishDelivery() {
        MatchState m = game.matchState;
        tick++;
        // Recomputed every frame from runs taken since the shot.
        game.runsScored = (short) (game.runsTaken - runsAtShot);
        if (m.phase == 2) {
            // the computer's batsmen run what the shot is worth
            if (!game.takingRun && !game.runningBack && game.runsScored < runsPlanned && state != 12) {
                game.takingRun = true;
            }
        }
        game.runningBetween = game.takingRun || game.runningBack;
        BallController fielders = game.fielders;
        if (state == 10) {
            // With no fielder going for it, the ball can carry as far as the boundary.
            int reach = fielders.hitIndex >= 0 ? fielders.hitDistance : BOUNDARY;
            // 24 units a frame, so a 300 carry with no fielder stops on the 13th frame, at 312
            // clamped to 300.
            carried += 24;
            if (aerial && carried > shotDistance / 2) {
                ballBounced = carried >= shotDistance;
            }
            if (carried >= Math.min(shotDistance, reach)) {
                carried = Math.min(shotDistance, reach);
                followBall();
                inFlight = false;
                // The fielder gets the ball where it stops within 20 of his distance. The shot
                // type comes from how far the angle is off his, giving 2 to 7.
                if (fielders.hitIndex >= 0 && carried >= reach - 20) {
                    ballBounced = !aerial || carried < shotDistance;
                    state = 11;
                    tick = 0;
                    fielders.setShotType((short) (2 + Math.abs(shotAngle - fielders.hitAngle) / 2 % 6));
                } else if (shotDistance >= BOUNDARY) {
                    boundary(m);
                } else {
                    // The ball stops short with no fielder on it. It still goes through the
                    // fielding state.
                    state = 11;
                    tick = 0;
                }
            } else {
                followBall();
            }
        } else if (state == 11) {
            // The throw starts once the fielder's shot is over and at least 20 frames have passed.
            if (!fielders.shotActive && tick > 20) {
                finishFielding();
            }
        } else if (state == 12) {
            // The throw takes 18 frames. Completed runs count even when the run in progress ends
            // in a run out.
            if (tick > 18) {
                // the throw is in: a batsman short of his crease is run out
                if (game.takingRun || game.runningBack) {
                    game.takingRun = false;
                    game.runningBack = false;
                    game.runsScored = (short) (game.runsTaken - runsAtShot);
                    addRuns(m, game.runsScored);
                    wicket(m, (short) 3, "R");
                } else {
                    addRuns(m, game.runsScored);
                }
                state = 13;
                tick = 0;
            }
        }
    }

    private void boundary(MatchState m) {
        isSix = aerial;
        addRuns(m, aerial ? 6 : 4);
        game.takingRun = false;
        game.runningBack = false;
        state = 13;
        tick = 0;
    }

    private void addRuns(MatchState m, int runs) {
        // No runs still make the ball dead, but leave the totals alone.
        if (runs > 0) {
            m.addTeamRuns(runs);
            m.addBatsmanRuns(runs);
        }
        game.ballLive = false;
    }

    /** The fielder has the ball and throws it back; the batsmen have until it arrives. */
    public final void finishFielding() {
        inFlight = false;
        state = 12;
        tick = 0;
    }

    /** The keeper has the ball: a wicket decided at the bat is taken, and the ball is dead. */
    public final void keeperTakesBall() {
        MatchState m = game.matchState;
        animationDone = false;
        if (pendingOut > 0) {
            if (pendingOut == 1) {
                stumpPose = 5;
            }
            wicket(m, pendingOut, pendingOut == 1 ? "B" : pendingOut == 2 ? "L" : "C");
            pendingOut = 0;
        }
        game.fielders.setState((short) 0);
        state = 13;
        tick = 0;
    }

    // the striker is out, as BallController takes a catch
    private void wicket(MatchState m, short how, String code) {
        // The bowler's stats read out and dismissalType for the striker, so both updates must run
        // before nextBatsman replaces him. wicket counts the ball, and endOfBall skips it when
        // wicketFell.
        m.isOut[m.striker] = true;
        m.dismissalType[m.striker] = how;
        m.dismissalCode = code;
        m.updateBatsmanStats();
        m.updateBowlerStats();
        m.nextBatsman();
        m.wickets++;
        m.lastBallResult = code;
        wicketFell = true;
        // 12 is the out pose; endOfBall passes it on to placeBatsman.
        game.batter.state = 12;
    }

    // the ball is dead: counted, the over or innings may end, and the next ball waits for fire
    private void endOfBall(MatchState m) {
        if (catchTaken) {
            catchSlide = true;
            catchTaken = false;
        }
        // A no-ball gives one extra and a free hit, and does not reach updateBowlerStats.
        // ballsInOver stays as it was, so the ball is bowled again.
        if (noBall) {
            m.extras++;
            m.addTeamRuns(1);
            freeHit = true;
        } else {
            if (!wicketFell) {
                m.updateBatsmanStats();
                m.updateBowlerStats();
            }
            freeHit = false;
        }
        noBall = false;
        ballSettled = true;
        inField = false;
        m.endBall();
        active = false;
        game.runningBetween = false;
        game.batter.placeBatsman(58, game.batter.state == 12 ? 12 : 0);
        // 16 after the innings or match ends, 15 after a wicket, 6 otherwise.
        state = (short) (m.ended ? 16 : wicketFell ? 15 : 6);
        // after a wicket the next fire brings the new batsman in before the ball is bowled
        resetPending = (short) (state == 15 ? 1 : 0);
    }

    /** The first of the multi-innings match's innings is over: its total is the one to pass. */
    public final void endFirstInnings() {
        // If the first innings makes 200, runsToPass becomes 200.
        game.matchState.runsToPass = game.matchState.runs;
    }

    /** The second innings is over: the side batting third has the lead to make up. */
    public final void endSecondInnings() {
        // A second innings of 150 against 200 leaves 50 for the side batting third to make up.
        game.matchState.runsToPass = (short) (game.matchState.runsToPass - game.matchState.runs);
    }

    /** The third innings is over: the side batting last chases what it left. */
    public final void endThirdInnings() {
        // A third innings of 120 against a lead of 50 leaves 70 for the side batting last.
        game.matchState.runsToPass = (short) (game.matchState.runs - game.matchState.runsToPass);
    }
}

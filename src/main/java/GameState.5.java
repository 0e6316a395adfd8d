import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that turns key presses into match actions. FullCanvas lets it receive the soft-key
 * codes -6 and -7 used below.
 */
public final class GameState extends FullCanvas
implements Runnable {

    public cricket midlet;
    public boolean isStarted = false;
    public boolean paused = false;
    public boolean running = true;
    public boolean initialised = false;
    public int frameCount;
    public int tickCount = 50;
    public int introScroll = 128;
    public int primaryColor = 7902268;
    public int secondaryColor = 15825966;
    public int introCol = 0;
    public boolean track;
    public boolean assetsLoaded;
    public boolean scoreSent = false;
    public boolean gameOver = false;
    public boolean actionPending = false;
    /**
     * Font.getFont(0, 0, 0) is the system face, plain style, medium size.
     */
    public Font font = Font.getFont(0, 0, 0);
    public boolean soundOn;
    public Image backgroundImage;
    public Image logoImage;
    public BallScene batter;
    public BallState ball;
    public BallController ballState;
    public MatchState matchState;
    public short ballDelay;
    public short batsmanY;
    public boolean swingChanged;
    public boolean canSwing;
    public short moveCount;
    public boolean blinkOn;
    public boolean comment;
    public boolean bowlerPanel;
    public boolean help;
    public short animFrame;
    //text message
    public Vector eventLog;
    public boolean fastMode;
    public boolean ballDelivered;
    public Image panelImage;
    public Image iconImage;
    public byte screenId;
    public boolean batsmenLeftShown;
    public boolean allOutShown;
    public boolean gamePaused;
    public boolean menuFromGame;
    public boolean bowlerHidden;
    public boolean softKeyHeld;
    public short posX;
    public short posY;
    public int offsetX;
    public int offsetY;
    public boolean isBye;
    public short savedPosX;
    public short savedPosY;
    public short savedProgress;

    /**
     * Takes one key code through two switches in turn, so one key can act in both. The first
     * switch runs for every key. After the ballDelivered gate, the rest needs bowlerPanel set and
     * a code other than -10. Inside that, the arrow and -5 switch runs first and the soft-key and
     * keypad switch runs after it. Arrows -3 and -4 have cases in both. Arrows -1 and -2 and fire
     * -5 reach the second switch's default and return. Only the breaks in the -7 and -6 cases
     * reach the repaint at the end.
     */
    private void handleKey(int i) {
        switch (i) {

            // This case does not return. Once its own work is done, the left soft key goes on to
            // the ballDelivered gate and then to case -6 in the second switch.
            case -6: // left soft key
                softKeyHeld = false;
                System.out.println("i'm in lsk pressssssssssss");

                // This compares references, not text. It matches only when screenName holds the
                // same "canvas" literal instance, as it does when assigned from a literal.
                if (midlet.screenName == "canvas" && soundOn) {
                    midlet.stopSound();
                }
                break;
        }
        // while a delivery is running only key code 0 gets through
        if (i > 0 || i < 0) {
            // Keypad codes (KEY_NUM0 to KEY_NUM9) are positive and game-action codes are negative,
            // so both are dropped here. The sound stop above has already run for -6 by this point.
            if (ballDelivered) {
                return;
            }
        }
        if (bowlerPanel) {
            // Code -10 skips both switches and the final repaint.
            if (i != -10) {
                if (bowlerPanel) {
                    switch (i) {
                        case -5: // fire
                            // Any fire press sets running to false, whatever happens after.
                            running = false;
                            // In ball phases 9, 15 and 6, fire first wipes the hit, shot, run and
                            // event logs and leaves fast mode. Then the same press may bowl again
                            // below.
                            if (ball.phase == 9 || ball.phase == 15 || ball.phase == 6) {
                                isStarted = false;
                                ball.hitLog.removeAllElements();
                                ball.shotLog.removeAllElements();
                                ball.runLog.removeAllElements();
                                if (eventLog != null) {
                                    eventLog.removeAllElements();
                                }
                                fastMode = false;
                            }
                            // While gameOver is set, fire does nothing beyond the steps above.
                            if (!gameOver) {
                                resetFrameFlags();
                                if (matchState.phase == 2) {
                                    if (!matchState.matchOver) {

                                        // Mid-delivery, with ten wickets down, or in a bonus
                                        // round, fire drives the current ball instead of bowling a
                                        // new one. In phase 1 it raises swingPower to at least 28.
                                        // In phase 2 it ends the shot.
                                        if ((ball.phase != 0 && ball.phase != 6 && ball.phase != 9) || (matchState.wickets == 10) || ball.bonusRound) {
                                            if (ball.phase == 1) {
                                                if (ball.swingPower < 28) {
                                                    ball.swingPower = 28;
                                                    // Log lines are written only when fastMode is off,
                                                    // and they assume eventLog is non-null then.
                                                    // Example: fieldX 12 and fieldY 30 log "bf 12|30|".
                                                    if (!fastMode) {
                                                        eventLog.addElement((new StringBuffer()).append("bf ").append(ball.fieldX).append("|").append(ball.fieldY).append("|").toString());
                                                    }

                                                }
                                            } else if (ball.phase == 2) {
                                                if (!fastMode) {
                                                    // Example: shotType 3 and swingOffset -2 log "fo
                                                    // 3|-2|1|". Phase is set to 0 before advance() runs.
                                                    eventLog.addElement((new StringBuffer()).append("fo ").append(ball.shotType).append("|").append(ball.swingOffset).append("|").append("1").append("|").toString());
                                                }
                                                ball.phase = 0;
                                                ball.advance();

                                            }
                                        } else {
                                            if (!fastMode) {
                                                eventLog.addElement("in d");
                                            }
                                            actionPending = true;
                                            // Target table: bowlMode 0 or 2 aims at y 64, any
                                            // other bowlMode at y 68. With homeSide 2, lane 1
                                            // gives x 40 (or 31), other lanes x 104. With any
                                            // other homeSide, lane 1 gives x 88 (or 93), other
                                            // lanes x 22 (or 20). Example: bowlMode 1, homeSide 2,
                                            // lane 3 aims at (104, 68). The same table is repeated
                                            // in every bowling path below.
                                            if (ball.bowlMode == 0 || ball.bowlMode == 2) {
                                                if (matchState.homeSide == 2) {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(40, 64);
                                                    } else {
                                                        ball.setTarget(104, 64);
                                                    }
                                                } else {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(88, 64);
                                                    } else {
                                                        ball.setTarget(22, 64);
                                                    }
                                                }
                                            } else {
                                                if (matchState.homeSide == 2) {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(31, 68);
                                                    } else {
                                                        ball.setTarget(104, 68);
                                                    }
                                                } else {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(93, 68);
                                                    } else {
                                                        ball.setTarget(20, 68);
                                                    }
                                                }
                                            }
                                            batter.playShot(58, 0);
                                            ballState.reset(59, 0);
                                            ball.launch();
                                        }

                                    }
                                }

                                // This check runs whatever matchState.phase is. It reads
                                // ball.phase as the block above left it.
                                if ((!matchState.matchOver)) {
                                    if ((ball.phase == 0 || ball.phase == 6 || ball.phase == 9) && (matchState.wickets != 10)) {
                                        actionPending = true;
                                        ball.ballSettled = false;

                                        if (ball.bowlMode == 0 || ball.bowlMode == 2) {
                                            if (matchState.homeSide == 2) {
                                                if (matchState.lane == 1) {
                                                    ball.setTarget(40, 64);
                                                } else {
                                                    ball.setTarget(104, 64);
                                                }
                                            } else {
                                                if (matchState.lane == 1) {
                                                    ball.setTarget(88, 64);
                                                } else {
                                                    ball.setTarget(22, 64);
                                                }
                                            }
                                        } else {
                                            if (matchState.homeSide == 2) {
                                                if (matchState.lane == 1) {
                                                    ball.setTarget(31, 68);
                                                } else {
                                                    ball.setTarget(104, 68);
                                                }
                                            } else {
                                                if (matchState.lane == 1) {
                                                    ball.setTarget(93, 68);
                                                } else {
                                                    ball.setTarget(20, 68);
                                                }
                                            }
                                        }
                                        batter.playShot(58, 0);
                                        ballState.reset(59, 0);
                                        // Here ball.phase is set to 1 before launch(), as on the
                                        // keypad-fire path for match phase 1.
                                        ball.phase = 1;
                                        ball.launch();
                                    }

                                }

                            }

                            break;
                        case -1: // up
                            repaint();
                            if (!gameOver) {
                                if (matchState.phase == 1) {
                                    if (!batter.busy) {
                                        // In match phase 1, a free batter with the ball in phase 4
                                        // or 5 plays the shot numbered like the keypad digit. Up
                                        // plays 2, down plays 8.
                                        if (ball.phase == 4 || ball.phase == 5) {
                                            batter.playShot(2);
                                        }
                                    }
                                    if ((ball.phase == 10 || ball.phase == 12 || ball.phase == 11) && !matchState.finished) {
                                        // Up and down split by the parity of moveCount. Up sets
                                        // blinkOn and clears canSwing when moveCount is odd. Down
                                        // does so when it is even. Otherwise both do the reverse.
                                        if (moveCount % 2 != 0)
                                        {
                                            blinkOn = true;
                                            canSwing = false;
                                            repaint();
                                        } else {
                                            blinkOn = false;
                                            canSwing = true;
                                        }
                                        repaint();

                                    }
                                } else if (matchState.phase == 2) {
                                    // Queued bat directions in match phase 2 with ball phase 1:
                                    // left 1, up 2, right 3, down 4.
                                    if (ball.phase == 1) {
                                        ball.hitQueued = true;
                                        ball.batDir = 2;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -2: //down
                            if (!gameOver) {
                                if (matchState.phase == 1) {
                                    if (!batter.busy) {
                                        if (ball.phase == 4 || ball.phase == 5 || ball.phase == 11) {
                                            batter.playShot(8);
                                        }
                                    }
                                    if ((ball.phase == 10 || ball.phase == 12 || ball.phase == 11) && !matchState.finished) {
                                        if (moveCount % 2 == 0) {
                                            blinkOn = true;
                                            canSwing = false;
                                            repaint();
                                        } else {
                                            blinkOn = false;
                                            canSwing = true;
                                        }
                                        repaint();

                                    }
                                } else if (matchState.phase == 2) {
                                    if (ball.phase == 1) {
                                        ball.hitQueued = true;
                                        ball.batDir = 4;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -3: //left
                            if (!gameOver) {
                                if (matchState.phase == 2) {
                                    if (ball.phase == 1) {
                                        ball.hitQueued = true;
                                        ball.batDir = 1;
                                    } else if (ball.phase == 2) {
                                        // In ball phase 2, left sets batSpeed 1 and right sets
                                        // batSpeed 2. swingOffset moves one step toward its end
                                        // stop.
                                        ball.swingBegun = true;
                                        ball.batSpeed = 1;
                                        swingChanged = true;
                                        // swingOffset stays within -3..3. A press at the end stop
                                        // changes the offset by nothing and logs nothing.
                                        if (ball.swingOffset > -3) {
                                            ball.swingOffset--;
                                            if (!fastMode) {
                                                // Example: an offset of -1 logs "sw -1|".
                                                eventLog.addElement((new StringBuffer()).append("sw ").append(ball.swingOffset).append("|").toString());
                                            }
                                        }
                                    }
                                } else if (!batter.busy) {
                                    // Outside match phase 2, left and right only flag the batter's
                                    // swing, and only in ball phases 1 to 3.
                                    if (ball.phase == 1 || ball.phase == 3 || ball.phase == 2) {
                                        batter.swingLeft = true;
                                    }
                                }
                            }
                            repaint();
                            break;

                        case -4: //right
                            if (!gameOver) {
                                if (matchState.phase == 2) {
                                    if (ball.phase == 1) {
                                        ball.hitQueued = true;
                                        ball.batDir = 3;
                                    } else if (ball.phase == 2) {
                                        ball.swingBegun = true;
                                        ball.batSpeed = 2;
                                        swingChanged = true;
                                        if (ball.swingOffset < 3) {
                                            ball.swingOffset++;
                                            if (!fastMode) {
                                                eventLog.addElement((new StringBuffer()).append("sw ").append(ball.swingOffset).append("|").toString());
                                            }
                                        }
                                    }
                                } else if (!batter.busy) {
                                    if (ball.phase == 1 || ball.phase == 3 || ball.phase == 2) {
                                        batter.swingRight = true;
                                    }
                                }
                            }
                            repaint();
                            break;
                    }

                }
                switch (i) {
                    case -7: // right soft key
                        // An open popup or alert, a change of innings, or a result screen makes
                        // the right soft key do nothing.
                        if (!matchState.popupVisible && !matchState.alertVisible) {
                            if (matchState.inningsChanging) {
                                return;
                            }
                            if (matchState.resultVisible) {
                                return;
                            }
                            // Batter stances 12 and 13 also block the menu.
                            if (!gameOver && !matchState.menuLocked && batter.stance != 12 && batter.stance != 13) {
                                // && binds tighter than ||, so bonusRound blocks only ball phase
                                // 0. Phases 6 and 9 open the menu even in a bonus round. At least
                                // one of matchOver, finished or ballCount < 6 must still hold.
                                if ((!ball.bonusRound && ball.phase == 0 || ball.phase == 6 || ball.phase == 9) && !matchState.matchOver
                                        && !matchState.finished && ball.ballCount < 6) {
                                    actionPending = false;
                                    if (matchState.phase == 1) {
                                        // The menu screen depends on match phase: 8 for phase 1,
                                        // 10 otherwise.
                                        switchScreen(screenId, (byte) 8);
                                    } else {
                                        switchScreen(screenId, (byte) 10);
                                    }
                                    midlet.screenName = "menu";
                                    repaint();
                                }
                                // A finished match goes to screen 16 or 17 by match phase. The
                                // break then reaches the final repaint.
                                if (matchState.finished) {
                                    midlet.screenName = "menu";
                                    if (matchState.phase == 1) {
                                        switchScreen(screenId, (byte) 16);
                                        break;
                                    }
                                    switchScreen(screenId, (byte) 17);
                                    break;
                                }
                                // The menu case above returns here without the final repaint and
                                // relies on its own repaint() call.
                                return;
                            }
                        }
                        return;

                    case -6: // left soft key
                        // Before the game is over and the match is unfinished, the left soft key
                        // opens menu screen 1 with sound 0. menuFromGame marks that play can
                        // resume.
                        if (!gameOver) {
                            if (!matchState.matchOver) {
                                actionPending = false;
                                menuFromGame = true;
                                // remember where play stood so it can resume from the menu
                                savedPosX = posX;
                                savedPosY = posY;
                                savedProgress = matchState.progress;
                                midlet.screenName = "menu";
                                midlet.startSound((byte) 0);
                                switchScreen(screenId, (byte) 1);
                                break;
                            }
                            return;
                        }
                        // After gameOver, only screenName changes. No screen switch and no sound
                        // happen.
                        if (!matchState.matchOver) {
                            actionPending = false;
                            midlet.screenName = "menu";
                            break;
                        }
                        return;

                    // The keypad digits mirror the arrows: 2 is up, 8 is down, 4 is left, 6 is
                    // right.
                    case Canvas.KEY_NUM2:
                        if (!gameOver) {
                            if (matchState.phase == 1) {
                                if (!batter.busy && (ball.phase == 4 || ball.phase == 5)) {
                                    batter.playShot(2);
                                }
                                if ((ball.phase == 10 || ball.phase == 12 || ball.phase == 11) && !matchState.finished) {
                                    if (moveCount % 2 != 0) {
                                        blinkOn = true;
                                        canSwing = false;
                                        repaint();
                                    } else {
                                        blinkOn = false;
                                        canSwing = true;
                                    }
                                    repaint();

                                }
                            } else if (matchState.phase == 2) {
                                if (ball.phase == 1) {
                                    ball.hitQueued = true;
                                    ball.batDir = 2;
                                }
                            }
                        }
                        repaint();
                        return;

                    case Canvas.KEY_NUM1:
                        // Keypad digits play the shot with their own number, only in match phase 1
                        // with a free batter and ball phase 4 or 5.
                        if (matchState.phase == 1 && !batter.busy) {
                            if (ball.phase == 4 || ball.phase == 5) {
                                batter.playShot(1);
                            }
                        }
                        return;

                    case Canvas.KEY_NUM3:
                        if (matchState.phase == 1 && !batter.busy) {
                            if (ball.phase == 4 || ball.phase == 5) {
                                batter.playShot(3);
                            }
                        }
                        return;

                    // A left arrow reaches this case after case -3 above. In match phase 2 with
                    // ball phase 2, one press moves swingOffset by up to two steps, still held in
                    // -3..3. Example: 0 becomes -2, and -3 stays -3. Nothing is logged here.
                    case -3:
                    case Canvas.KEY_NUM4: {
                        if (matchState.phase == 1) {
                            if (!batter.busy) {
                                if (ball.phase == 4 || ball.phase == 5) {
                                    batter.playShot(4);
                                    return;
                                }
                                // Outside ball phases 4 and 5, a free batter in ball phases 1 to 3
                                // starts a left swing instead.
                                if (ball.phase == 1 || ball.phase == 3 || ball.phase == 2) {
                                    batter.swingLeft = true;
                                    return;
                                }
                            }
                        } else if (matchState.phase == 2) {
                            if (ball.phase == 1) {
                                ball.hitQueued = true;
                                ball.batDir = 1;
                            } else if (ball.phase == 2) {
                                ball.swingBegun = true;
                                ball.batSpeed = 1;
                                swingChanged = true;
                                if (ball.swingOffset > -3) {
                                    ball.swingOffset--;
                                }
                            }
                        }
                    }
                    return;
                
                    // Right mirrors left: batSpeed 2, offset up to 3, and a right arrow reaches
                    // both switches. Example: 1 becomes 3.
                    case -4:
                    case Canvas.KEY_NUM6: {
                        if (matchState.phase == 1) {
                            if (!batter.busy) {
                                if (ball.phase == 4 || ball.phase == 5) {
                                    batter.playShot(6);
                                    return;
                                }
                                if (ball.phase == 1 || ball.phase == 3 || ball.phase == 2) {
                                    batter.swingRight = true;
                                    return;
                                }
                            }
                        } else if (matchState.phase == 2) {
                            if (ball.phase == 1) {
                                ball.hitQueued = true;
                                ball.batDir = 3;
                            } else if (ball.phase == 2) {
                                ball.swingBegun = true;
                                ball.batSpeed = 2;
                                swingChanged = true;
                                if (ball.swingOffset < 3) {
                                    ball.swingOffset++;
                                }
                            }
                        }
                    }
                    return;

                    case Canvas.KEY_NUM7:
                        if (matchState.phase == 1) {
                            if (!batter.busy && (ball.phase == 4 || ball.phase == 5)) {
                                batter.playShot(7);
                            }
                        }
                        return;
                    
                    case Canvas.KEY_NUM8:
                        if (matchState.phase == 1) {
                            // Down (8) also plays in ball phase 11, which up (2) does not.
                            if (!batter.busy && (ball.phase == 4 || ball.phase == 5 || ball.phase == 11)) {
                                batter.playShot(8);
                            }
                            if ((ball.phase == 10 || ball.phase == 12 || ball.phase == 11) && !matchState.finished) {
                                if (moveCount % 2 == 0) {
                                    blinkOn = true;
                                    canSwing = false;
                                    repaint();
                                } else {
                                    blinkOn = false;
                                    canSwing = true;
                                }
                                repaint();
                                return;
                            }
                        } else if (matchState.phase == 2) {
                            if (ball.phase == 1) {
                                ball.hitQueued = true;
                                ball.batDir = 4;
                            }
                        }
                        return;

                    case Canvas.KEY_NUM9:
                        if (matchState.phase == 1) {
                            if (!batter.busy && (ball.phase == 4 || ball.phase == 5)) {
                                batter.playShot(9);
                            }
                        }
                        return;

                    case Canvas.KEY_NUM5: // fire
                        running = false;
                        // suspendNext swallows exactly one fire press and then clears itself.
                        if (ball.suspendNext) {
                            ball.suspendNext = false;
                            return;
                        }
                        // isBye is cleared on every press and then set again only by the reset
                        // below. A true value afterwards always means this press did that reset.
                        if (isBye) {
                            isBye = false;
                        }
                      
                        // Ball phase 16, or a pending reset, makes this press put the ball back to
                        // phase 9. Phase 16 also moves the match to step 4 and phase 4.
                        if (ball.phase == 16 || ball.resetPending == 1) {
                            if (ball.phase == 16) {
                                matchState.setStep(4);
                                matchState.setPhase(4);
                            }
                            ball.phase = 9;
                            ball.resetBall();
                            ball.pitchReady = false;
                            ball.resetPending = 0;
                            batter.stance = 0;
                            // Setting isBye makes the rest of this press skip the log wipe and any
                            // bowling, so a reset press never bowls too.
                            isBye = true;
                            repaint();
                        }

                        if (ball.phase == 9 || ball.phase == 15 || ball.phase == 6) {
                            if (!isBye) {
                                isStarted = false;
                                ball.hitLog.removeAllElements();
                                ball.shotLog.removeAllElements();
                                ball.runLog.removeAllElements();
                                if (eventLog != null) {
                                    eventLog.removeAllElements();
                                }
                                fastMode = false;
                            }
                        }
                        if (!isBye) {
                            resetFrameFlags();
                            if (matchState.phase == 1) {
                                if (!matchState.matchOver) {
                                    if ((ball.phase == 0 || ball.phase == 6 || ball.phase == 9))
                                    {
                                        // With ten wickets down, nothing is bowled. The press
                                        // falls through to the shot check below.
                                        if ((matchState.wickets != 10)) {
                                            actionPending = true;
                                            ball.ballSettled = false;
                                            if (ball.bowlMode == 0 || ball.bowlMode == 2)
                                            {
                                                if (matchState.homeSide == 2) {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(40, 64);
                                                    } else {
                                                        ball.setTarget(104, 64);
                                                    }
                                                } else {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(88, 64);
                                                    } else {
                                                        ball.setTarget(22, 64);
                                                    }
                                                }
                                            } else {
                                                if (matchState.homeSide == 2) {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(31, 68);
                                                    } else {
                                                        ball.setTarget(104, 68);
                                                    }
                                                } else {
                                                    if (matchState.lane == 1) {
                                                        ball.setTarget(93, 68);
                                                    } else {
                                                        ball.setTarget(20, 68);
                                                    }
                                                }
                                            }
                                            batter.playShot(58, 0);
                                            ballState.reset(59, 0);
                                            ball.phase = 1;
                                            ball.launch();
                                            return;
                                        }

                                    }
                                    // Fire plays shot 5 only when nothing was bowled above.
                                    if (!batter.busy) {
                                        if (ball.phase == 4 || ball.phase == 5) {
                                            batter.playShot(5);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (!matchState.matchOver) {
                                    if ((ball.phase == 0 || ball.phase == 6 || ball.phase == 9) && (matchState.wickets != 10)) {
                                        // In a bonus round, fire outside a delivery does not bowl.
                                        // It can only act on a ball in phase 1 or 2 below.
                                        if (!ball.bonusRound) {
                                            actionPending = true;
                                            if (ball.bowlMode == 0 || ball.bowlMode== 2)
                                            {
                                                if(matchState.homeSide==2)
                                                {
                                                    if(matchState.lane == 1)
                                                    ball.setTarget(40 , 64);
                                                    else
                                                    ball.setTarget(104 , 64);
                                                }else
                                                {
                                                    if(matchState.lane == 1)
                                                    ball.setTarget(88 , 64);
                                                    else
                                                    ball.setTarget(22 , 64);
                                                }
                                            }
                                            else
                                            {
                                                if(matchState.homeSide==2)
                                                {
                                                    if(matchState.lane == 1)
                                                    ball.setTarget(31 , 68);
                                                    else
                                                    ball.setTarget(104 , 68);
                                                }else
                                                {
                                                    if(matchState.lane == 1)
                                                    ball.setTarget(93 , 68);
                                                    else
                                                    ball.setTarget(20 , 68);
                                                }
                                            }
                                            batter.playShot(58, 0);
                                            ballState.reset(59, 0);
                                            ball.launch();
                                            return;
                                        }

                                    }
                                    // On the keypad fire path the swingPower floor of 28 is
                                    // applied without a log line.
                                    if (ball.phase == 1) {
                                        if (ball.swingPower < 28) {
                                            ball.swingPower = 28;
                                            return;
                                        }
                                    } else if (ball.phase == 2) {
                                        if (!fastMode) {
                                            eventLog.addElement((new StringBuffer()).append("fo ").append(ball.shotType).append("|").append(ball.swingOffset).append("|").append("1").append("|").toString());
                                        }
                                        ball.phase = 0;
                                        ball.advance();

                                    }
                                }
                            }
                        }

                        return;

                    default:
                        return;
                }
                // Reached only by the breaks in the -7 finished case and the two -6 cases. Every
                // other path returns first.
                repaint();

            }
        }
    }

}

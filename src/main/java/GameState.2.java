import com.nokia.mid.ui.FullCanvas;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GameState extends FullCanvas implements Runnable {

    // ── Core fields
    public cricket       rootMIDlet;
    public boolean       started       = false;
    public boolean       paused        = false;
    public boolean       visible       = true;
    public boolean       busy          = false;
    public int           tick;
    public int           delayMs       = 50;
    public short         viewWidth     = 128;
    public short         viewHeight    = 128;
    public int           backgroundColor = 7902268;
    public String        message;
    public boolean       messageShown;
    public boolean       active;
    public boolean       drawn;
    public boolean       loading       = false;
    public Thread        gameThread;
    public boolean       stopped       = false;
    public boolean       releaseArmed  = false;

    // ── Default font ──────────────────────────────────────────────────────────
    public Font          defaultFont   = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public boolean       soundOn;

    // ── Sub-objects
    public Batter        batter;
    public BallState     ballState;
    public MatchState    matchState;

    public boolean       keyHeld;
    public short         ballsLeft2;
    public short         lives;
    public short         maxOvers;
    public boolean       canSwing;
    public short         moveCount;
    public boolean       blinkOn;
    public boolean       fieldVisible;
    public short         playerAY;
    public short         maxPlayers;
    public boolean       dirty;
    public boolean       bowlerPanel;
    public boolean       inputLocked;
    public short         counter;
    public Vector        eventLog;
    public boolean       fastMode;
    public Image         splashImage;
    public Image         menuImage;
    public Image         fieldImage;
    public Image         ballImage;
    public Image         batImage;
    public byte          menuIndex;
    public boolean       showHelp;
    public boolean       showPause;
    public boolean       showResult;
    public boolean       showInfo;
    public int           timer;
    public boolean       frameReset;

    // =========================================================================
    //  ANIMATION
    // =========================================================================

    /** Logs the current step, then moves the swing animation one step on. */
    private void stepAnimation() {
        // Log entry format: "rn kind|playerAY|maxPlayers|blinkOn|canSwing|", with the booleans
        // written as 1 or 0.
        eventLog.addElement("rn " + ballState.ballKind + "|" + playerAY + "|"
                + maxPlayers + "|" + (blinkOn ? 1 : 0) + "|" + (canSwing ? 1 : 0) + "|");

        // Animates only in phase 1 or while the batter is not ready; each call moves at most one
        // step and repaints once.
        if (matchState.phase == 1 || !batter.ready) {
            if (blinkOn) {
                // An even moveCount moves playerAY up towards maxOvers, an odd one moves it down
                // towards lives. maxPlayers always moves by the same delta the other way, so
                // playerAY + maxPlayers stays fixed, and both end clamps keep that sum.
                if (moveCount % 2 == 0) {
                    if (playerAY < maxOvers - 1) {
                        // Integer division: ballsLeft2 = 30 gives a step of 2, and any ballsLeft2
                        // below 12 gives 0, so playerAY does not move.
                        int delta = ballsLeft2 / 12;
                        playerAY   += delta;
                        maxPlayers -= delta;
                        // The field shows only once playerAY is within 3 of maxOvers.
                        fieldVisible = (playerAY < maxOvers - 3) ? false : true;
                    } else {
                        playerAY   = maxOvers;
                        maxPlayers = lives;
                        // Reaching the end clamps the position exactly and bumps moveCount, so the
                        // next blink run goes the other way.
                        blinkOn = false; canSwing = false; fieldVisible = true; moveCount++;
                    }
                } else {
                    if (playerAY > lives) {
                        int delta = ballsLeft2 / 12;
                        playerAY   -= delta;
                        maxPlayers += delta;
                        // The field shows only once playerAY is within 2 of lives.
                        fieldVisible = (playerAY > lives + 2) ? false : true;
                    } else {
                        playerAY   = lives;
                        maxPlayers = maxOvers;
                        blinkOn = false; canSwing = false; fieldVisible = true; moveCount++;
                    }
                }
                repaint();
            } else if (canSwing) {
                // Here an even moveCount moves downwards, the reverse of the blink branch above.
                if (moveCount % 2 == 0) {
                    if (playerAY > lives) {
                        // Only an exact hit on these values starts blinking, so a step size that
                        // jumps over both never does. The moveCount++ flips parity, so the blink
                        // branch carries on in the same direction.
                        if (playerAY == maxOvers - 3 || playerAY == maxOvers - 1) {
                            blinkOn = true; fieldVisible = true; moveCount++;
                        }
                        int delta  = ballsLeft2 / 12;
                        playerAY   -= delta;
                        maxPlayers += delta;
                        fieldVisible = false;
                    } else {
                        playerAY = lives; maxPlayers = maxOvers;
                        canSwing = false; blinkOn = false; fieldVisible = true;
                    }
                } else if (playerAY < maxOvers) {
                    // As above: exact values only, and the parity flip keeps the blink branch
                    // moving upwards.
                    if (playerAY == lives + 1 || playerAY == lives + 3) {
                        blinkOn = true; fieldVisible = true; moveCount++;
                    }
                    int delta  = ballsLeft2 / 12;
                    playerAY   += delta;
                    maxPlayers -= delta;
                    fieldVisible = false;
                } else {
                    playerAY = maxOvers; maxPlayers = lives;
                    canSwing = false; blinkOn = false; fieldVisible = true;
                }
                repaint();
            }
        }
    }

    // =========================================================================
    //  FLAG CLEANUP
    //  Clears the one-shot key flags; switches to the stats screen when the
    //  round or match is over.
    // =========================================================================
    private void resetFrameFlags() {
        frameReset = false;

        if (dirty)              { dirty = false; }
        // swingCount is cleared only on the frame after swingReset was raised, and it is cleared
        // once.
        if (matchState.swingReset) { matchState.swingCount = 0; matchState.swingReset = false; }
        // The "dk" log entries are skipped in fastMode; the flags are cleared either way.
        if (matchState.keyH)    { matchState.keyH = false; if (!fastMode) eventLog.addElement("dk h|"); }
        if (matchState.keyF)    { matchState.keyF = false; if (!fastMode) eventLog.addElement("dk f|"); }
        if (inputLocked)        { inputLocked = false; }
        if (ballState.keyD)      { ballState.keyD = false; if (!fastMode) eventLog.addElement("dk d|"); }
        if (matchState.keyDone)  { matchState.keyDone = false; }

        // Any of the three end conditions hides the bowler panel, resets the score display and
        // switches to the stats screen.
        if (matchState.roundEnded || matchState.matchEnded || matchState.exitRequested) {
            bowlerPanel       = false;
            matchState.menuReset = true;
            matchState.scoreShown = false;
            matchState.showScore  = false;
            rootMIDlet.screen = "stats";
            repaint();
        }
    }

    // ── Sound prompt: right soft key turns sound off, left soft key turns it on
    private void handleSoundPrompt(int keyCode) {
        switch (keyCode) {
            case -7:
                rootMIDlet.screen = "splash";
                soundOn = false;
                SoundManager.stopPlayer();
                repaint();
                break;
            case -6:
                soundOn = true;
                SoundManager.startPlayer(0);
                rootMIDlet.screen = "splash";
                repaint();
                return;
            // Any other key leaves the sound prompt showing.
            default:
                break;
        }
    }

    // =========================================================================
    //  KEY HANDLING
    // =========================================================================

    // ── Key released ─────────────────────────────────────────────────────────
    public final void keyReleased(int keyCode) {
        // Screens are compared with ==, so this works only while screen is always set from string
        // literals; a string with the same text built at run time would not match.
        if (rootMIDlet.screen == "logo") return;

        // While the match is not ready, the first release is swallowed and only arms the flag;
        // later releases fall through.
        if (!matchState.ready && !releaseArmed) { releaseArmed = true; return; }

        if (bowlerPanel) {
            // Game actions are looked up only for negative key codes; the number-key switch below
            // then sees the same code and matches nothing for them.
            if (keyCode < 0) {
                // MIDP game action values: UP = 1, LEFT = 2, RIGHT = 5, DOWN = 6.
                switch (getGameAction(keyCode)) {
                    case 1: // UP
                        if (matchState.phase == 2 && ballState.state == 1 && ballState.swingPending) { 
                            ballState.swingPending = false; 
                            ballState.swingTimer = 0; 
                        }
                        break;
                    case 2: // LEFT
                        if (matchState.phase == 2) {
                            if (ballState.state == 1) {
                                if (ballState.swingPending) { ballState.swingPending = false; ballState.swingTimer = 0; }
                            } else if (ballState.state == 2) {
                                // In phase 2 with the ball in state 2, releasing the key lets the
                                // ball go.
                                ballState.ballHeld = false; ballState.releaseFlag = 1; keyHeld = false;
                            }
                        } else if (!batter.isBowling && (ballState.state == 1 || ballState.state == 3 || ballState.state == 2)) {
                            batter.leftHeld = false;
                        }
                        break;
                    case 5: // RIGHT
                        if (matchState.phase == 2) {
                            if (ballState.state == 1) {
                                if (ballState.swingPending) { ballState.swingPending = false; ballState.swingTimer = 0; }
                            } else if (ballState.state == 2) {
                                ballState.ballHeld = false; ballState.releaseFlag = 1; keyHeld = false;
                            }
                        } else if (!batter.isBowling && (ballState.state == 1 || ballState.state == 3 || ballState.state == 2)) {
                            batter.rightHeld = false;
                        }
                        break;
                    case 6: // DOWN
                        if (matchState.phase == 2 && ballState.state == 1 && ballState.swingPending) { 
                            ballState.swingPending = false; 
                            ballState.swingTimer = 0; 
                        }
                        break;
                    default:
                        break;
                }
            }
            // Digit keys report their character codes ('2' = 50 ... '8' = 56). Keys 2 and 4 clear
            // leftHeld, while keys 6 and 8 clear rightHeld.
            switch (keyCode) {
                case 50: // KEY_NUM2
                    if (matchState.phase == 2) {
                        if (ballState.state == 1) {
                            if (ballState.swingPending) { ballState.swingPending = false; ballState.swingTimer = 0; }
                        } else if (ballState.state == 2) {
                            ballState.ballHeld = false; ballState.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (ballState.state == 1 || ballState.state == 3 || ballState.state == 2)) {
                        batter.leftHeld = false;
                    }
                    return;
                case 52: // KEY_NUM4
                    if (matchState.phase == 2) {
                        if (ballState.state == 1) {
                            if (ballState.swingPending) { ballState.swingPending = false; ballState.swingTimer = 0; }
                        } else if (ballState.state == 2) {
                            ballState.ballHeld = false; ballState.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (ballState.state == 1 || ballState.state == 3 || ballState.state == 2)) {
                        batter.leftHeld = false;
                    }
                    return;
                case 54: // KEY_NUM6
                case 56: // KEY_NUM8
                    if (matchState.phase == 2) {
                        if (ballState.state == 1) {
                            if (ballState.swingPending) { ballState.swingPending = false; ballState.swingTimer = 0; }
                        } else if (ballState.state == 2) {
                            ballState.ballHeld = false; ballState.releaseFlag = 1; keyHeld = false;
                        }
                    } else if (!batter.isBowling && (ballState.state == 1 || ballState.state == 3 || ballState.state == 2)) {
                        batter.rightHeld = false;
                    }
                    return;
                default:
                    break;
            }
        }
    }

    // ── Key pressed ───────────────────────────────────────────────────────────
    public final void keyPressed(int keyCode) {
        // On the stats screen, the right soft key (-7) is ignored for these menuIndex values.
        if (rootMIDlet.screen == "stats" && menuIndex == 11 && keyCode == -7) {
            System.out.println("Heres is keypressed of stats........");
            return;
        }
        
        if (rootMIDlet.screen == "stats" && menuIndex == 25 && keyCode == -7) {
            System.out.println("Heres is keypressed of stats........");
            return;
        }
        
        if (rootMIDlet.screen == "stats" && menuIndex == 9 && keyCode == -7) {
            return;
        }
        
        // Keys reach the screen handlers only when no message is up, or when overrideInput forces
        // them through. Otherwise only the confirm keys below do anything.
        if ((!messageShown && !active) || matchState.overrideInput) {
            // While drawn is set on menu 4, every key except the soft keys is swallowed, and only
            // 5 or -5 clears it.
            if (drawn && menuIndex == 4 && keyCode != -6 && keyCode != -7) {
                // 53 is the '5' key; -5 is accepted together with it as confirm throughout this
                // class.
                if (keyCode == 53 || keyCode == -5) drawn = false;
                return;
            }
            if (rootMIDlet.screen == "logo") return;

            // Key code -10 is ignored on every screen.
            if (keyCode == -10) return;

            if (rootMIDlet.screen == "asksound") { handleSoundPrompt(keyCode); return; }

            if (rootMIDlet.screen == "splash") {
                if (keyCode == 53 || keyCode == -5) {
                    setMode((byte)0, (byte)1);
                    rootMIDlet.screen = "menu";
                    menuIndex   = 1;
                    // Drops the splash image reference once the menu is entered.
                    splashImage = null;
                    repaint();
                    return;
                }
            } else {
                if (rootMIDlet.screen == "about" || rootMIDlet.screen == "instruction" || rootMIDlet.screen == "scores") {
                    handleInfoKey(keyCode);
                    return;
                }
                if (rootMIDlet.screen == "menu") {
                    handleMenuKey(keyCode);
                    return;
                }
                if (rootMIDlet.screen == "canvas") {
                    handleGameKey(keyCode);
                    return;
                }
                if (rootMIDlet.screen == "stats") {
                    handleStatsKey(keyCode);
                }
            }
            return;
        }

        // Confirm dismisses the message and clears active, so the next key goes to the screen
        // handlers.
        if (keyCode == 53 || keyCode == -5) {
            messageShown = false;
            active       = false;
        }
    }

}

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * FullCanvas covers the soft key area, so the soft keys arrive here as negative key codes: -6
 * left, -7 right, -5 select.
 */
public final class GameState extends FullCanvas implements Runnable {
    public cricket midlet;
    public boolean isStarted = false;
    public boolean paused = false;
    public boolean debugMode = false;
    public short offsetX = 0;
    public short barMax = 128;
    public boolean batWon;
    public boolean active;
    public boolean awaitingInput = false;
    public boolean actionPending = false;
    public Font font = Font.getFont(0, 0, 0);
    public boolean exited;
    public byte currentMode;
    public boolean isStatsShown;
    public Image bgImage;
    public BallState ball;
    public BallController ballState;
    public MatchState matchState;
    public boolean dirty;
    public boolean bowlerPanel;
    public short animFrame2;
    public boolean exitDialog;
    public byte defaultSelection;
    public byte menuIndex2;
    /**
     * Indexed by menuIndex2, so menuIndex2 must stay within 0..32. Each entry is how many rows
     * that menu's cursor cycles over, and it sets the wrap bound.
     */
    public static byte[] rangeLimits = new byte[]{0, 8, 6, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 6, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 1, 2, 1};
    /**
     * Rows shown at once for each menu, with the same index range. It differs from rangeLimits
     * only for menus 1 and 17.
     */
    public static byte[] menuItemCounts = new byte[]{0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 1, 2, 1};
    /**
     * Selected row of each menu, indexed by menuIndex2.
     */
    public byte[] batterRuns;
    /**
     * First visible row of each menu, indexed by menuIndex2; the selected row is kept inside the
     * window it starts.
     */
    public byte[] bowlerWickets;
    public boolean animating;
    public boolean inputLocked;
    public boolean gameInProgress;
    public boolean messageShown;
    public boolean alertShown;
    public boolean confirmSave;
    public boolean confirmLoad;
    public boolean confirmQuit2;
    public boolean confirmNewGame;
    public int optionIndex;
    public int bowlerIndex;
    /**
     * Fire on menu 4 writes slots 0 and 1, so this needs at least two elements.
     */
    public short[] highlightedRows;
    public short currentTeam;
    public short homeTeam;
    public short awayTeam;
    public int bitmapMode;
    public boolean hasDrs;
    public int menuIndex;
    public int listIndex;
    public int extras;
    public Image batsmanImage;
    public ThemedImages fontSet;

    // Key handling for the menu screens; open dialogs only react to the soft keys and fire.
    private void handleKey(int keyCode) {
        // Only -6, -7, -5 and 53 (the character code of '5') pass while one of these is open.
        // confirmQuit2 is absent here, but the branches below still ignore other keys while it is
        // set.
        if ((this.alertShown || this.messageShown || this.confirmNewGame || this.confirmLoad || this.confirmSave)
                && keyCode != -6 && keyCode != -7 && keyCode != 53 && keyCode != -5) {
            return;
        }
        // Left soft key, select and '5' accept a confirmation. The right soft key skips this and
        // reaches the cancel path below.
        if ((this.confirmSave || this.confirmLoad || this.confirmQuit2 || this.confirmNewGame)
                && (keyCode == -6 || keyCode == -5 || keyCode == 53)) {
            if (this.confirmLoad) {
                int selected = this.listIndex;
                // Entries are read by their first characters, so each must be non-empty, and one
                // starting with 'T' needs a second character. An entry starting with anything else
                // loads nothing but still closes the dialog.
                String entry = (String) this.midlet.recordStore.entries.elementAt(selected);
                if (entry.charAt(0) == 79) {
                    this.matchState.overMenu = false;
                    this.hasDrs = false;
                    this.midlet.load_game(1);
                } else if (entry.charAt(0) == 84 && entry.charAt(1) == 79) {
                    this.hasDrs = false;
                    this.midlet.load_game(4);
                } else if (entry.charAt(0) == 84) {
                    this.matchState.overMenu = false;
                    this.midlet.load_game(2);
                }

                this.confirmLoad = false;
                // Checked after the load call.
                if (this.matchState.skipIntro) {
                    this.batWon = false;
                    this.active = false;
                }
            } else if (this.confirmSave) {
                this.midlet.save_stats();
                this.confirmSave = false;
            } else if (this.confirmQuit2) {
                this.confirmQuit2 = false;
                // Passes the last visible row of the current menu, e.g. 4 for menu 2, whose
                // menuItemCounts entry is 5.
                this.midlet.sel_after_over_menu(menuItemCounts[this.menuIndex2] - 1);
            } else if (this.confirmNewGame) {
                this.confirmNewGame = false;
                this.gameInProgress = false;
                this.homeTeam = 0;
                this.awayTeam = 1;
                this.bitmapMode = 0;
                this.matchState.overMenu = true;
                // Reloading "bt" for the reset home team keeps batsmanImage in step with homeTeam
                // 0.
                this.fontSet.loadImage("bt", this.homeTeam);
                this.batsmanImage = this.fontSet.stageImages[this.homeTeam];
                this.setMode((byte) 1, (byte) 3);
            }

        } else if (!this.confirmSave && !this.confirmLoad && !this.confirmQuit2
                || keyCode == -6 || keyCode == -7 || keyCode == -5 || keyCode == 53) {
            // The left soft key always returns from this block, so it never reaches the
            // game-action switch.
            if (keyCode == -6 && keyCode != -10) {
                if (!this.alertShown && !this.messageShown) {
                    if (this.menuIndex2 == 21) {
                        this.isStatsShown = true;
                    }

                    if (this.menuIndex2 == 1) {
                        this.isStatsShown = false;
                    }

                    // Quitting needs the exit dialog already open on menu 1; an exception during
                    // shutdown is only printed.
                    if (this.menuIndex2 == 1 && this.exitDialog) {
                        try {
                            this.midlet.stopSound();
                            this.midlet.destroyApp(false);
                            this.midlet.notifyDestroyed();
                        } catch (Exception e) {
                            System.out.println(new StringBuffer().append("Exception is coming over hereeeeeeeeee").append(e).toString());
                        }
                    }

                    if (this.menuIndex2 == 4) {
                        this.midlet.odi_sel();
                        this.setMode(this.menuIndex2, (byte) 6);
                    } else if (!this.animating && !this.inputLocked && !this.exitDialog && this.menuIndex2 != 4 && this.menuIndex2 != 24) {
                        this.midlet.select(this.batterRuns[this.menuIndex2], this.gameInProgress, this.menuIndex2);
                    }
                }
                return;
            } else if (keyCode == -7 && keyCode != -10) {
                // The right soft key drops any open confirmation without acting on it.
                if (this.confirmLoad || this.confirmSave || this.confirmQuit2 || this.confirmNewGame) {
                    this.confirmLoad = false;
                    this.confirmSave = false;
                    this.confirmQuit2 = false;
                    this.confirmNewGame = false;
                    return;
                }

                // Back is ignored while an alert or message is open; only fire closes them.
                if (this.alertShown || this.messageShown) {
                    return;
                }

                if (this.menuIndex2 == 6) {
                    this.isStatsShown = false;
                }

                if (this.menuIndex2 == 5) {
                    this.setMode(this.menuIndex2, (byte) 3);
                } else if (this.menuIndex2 != 1) {
                    // Back does nothing on these menus.
                    if (this.menuIndex2 == 7 || this.menuIndex2 == 22 || this.menuIndex2 == 9 || this.menuIndex2 == 11 || this.menuIndex2 == 14) {
                        return;
                    }
                    if (this.menuIndex2 == 3) {
                        this.setMode(this.menuIndex2, (byte) 1);
                        return;
                    }
                    if (this.menuIndex2 == 4) {
                        this.setMode((byte) 4, (byte) 21);
                    } else if (this.menuIndex2 != 10 && this.menuIndex2 != 8) {
                        if (this.menuIndex2 == 6) {
                            this.setMode(this.menuIndex2, (byte) 4);
                        } else if (this.menuIndex2 != 12 && this.menuIndex2 != 13) {
                            if (this.menuIndex2 == 15) {
                                this.setMode((byte) 15, (byte) 2);
                            } else if (this.menuIndex2 == 16 || this.menuIndex2 == 17) {
                                this.midlet.screenName = "canvas";
                                this.midlet.stopSound();
                            } else if (this.menuIndex2 == 18) {
                                this.setMode((byte) 18, (byte) 16);
                            } else if (this.menuIndex2 == 19) {
                                this.setMode(this.menuIndex2, (byte) 17);
                            } else if (this.menuIndex2 == 20) {
                                this.setMode((byte) 20, (byte) 5);
                            } else if (this.menuIndex2 == 21) {
                                // Back on menu 21 is blocked while awaitingInput is set.
                                if (this.awaitingInput) {
                                    return;
                                }

                                this.setMode((byte) 21, (byte) 20);
                            } else if (this.menuIndex2 == 23) {
                                this.setMode((byte) 23, (byte) 3);
                            } else if (this.menuIndex2 == 24) {
                                this.setMode((byte) 24, (byte) 2);
                            } else if (this.menuIndex2 == 26) {
                                this.midlet.key_set();
                                this.setMode((byte) 26, (byte) 1);
                            } else if (this.menuIndex2 == 27) {
                                this.setMode((byte) 27, (byte) 1);
                            } else if (this.menuIndex2 == 28) {
                                this.setMode((byte) 28, (byte) 1);
                            } else if (this.menuIndex2 == 29) {
                                this.setMode((byte) 29, this.defaultSelection);
                            } else if (this.menuIndex2 == 30) {
                                this.midlet.screenName = "menu";
                                this.setMode((byte) 30, (byte) 2);
                                this.repaint();
                            } else if (this.menuIndex2 == 31) {
                                this.setMode((byte) 31, (byte) 1);
                            } else if (this.menuIndex2 != 25) {
                                // Any other menu except 25 goes to the stats screen while
                                // isStatsShown is set, otherwise passes menuIndex2 − 1. Back does
                                // nothing on menu 25.
                                if (this.isStatsShown) {
                                    this.midlet.screenName = "stats";
                                    this.matchState.showStats = true;
                                    this.repaint();
                                } else if (this.matchState.overMenu && this.menuIndex2 == 5) {
                                    this.setMode(this.menuIndex2, (byte) 3);
                                } else {
                                    this.setMode(this.menuIndex2, (byte) (this.menuIndex2 - 1));
                                }
                            }
                        } else if (this.menuIndex2 == 12) {
                            // The value passed depends on matchType, inningsOver, hasDrs and
                            // tossWon; once inningsOver is set every path passes 25.
                            if (this.matchState.matchType == 2) {
                                if (!this.matchState.inningsOver) {
                                    if (!this.hasDrs) {
                                        this.setMode((byte) 12, (byte) 11);
                                    } else {
                                        this.setMode((byte) 12, (byte) 14);
                                    }
                                } else {
                                    this.setMode((byte) 12, (byte) 25);
                                }
                            } else if (!this.matchState.inningsOver) {
                                if (this.matchState.tossWon) {
                                    this.setMode((byte) 12, (byte) 25);
                                } else {
                                    this.setMode((byte) 12, (byte) 9);
                                }
                            } else {
                                this.setMode((byte) 12, (byte) 25);
                            }
                        } else if (this.matchState.matchType == 1) {
                            if (!this.matchState.inningsOver) {
                                this.setMode((byte) 12, (byte) 25);
                            } else {
                                this.setMode((byte) 12, (byte) 25);
                            }
                        } else if (!this.matchState.inningsOver) {
                            if (this.matchState.tossWon) {
                                this.setMode((byte) 12, (byte) 25);
                            } else {
                                this.setMode((byte) 12, (byte) 11);
                            }
                        } else {
                            this.setMode((byte) 12, (byte) 25);
                        }
                    } else {
                        // Flags gameCanvas, clears exited, sets screenName back to "canvas" and
                        // stops the sound.
                        this.midlet.gameCanvas.actionPending = true;
                        this.exited = false;
                        this.midlet.screenName = "canvas";
                        this.midlet.stopSound();
                    }
                } else if (this.menuIndex2 == 1) {
                    // The right soft key on menu 1 toggles exitDialog.
                    if (!this.exitDialog) {
                        this.exitDialog = true;
                    } else {
                        this.exitDialog = false;
                    }
                }
            }

            // MIDP game actions: 1 up, 2 left, 5 right, 6 down, 8 fire. The right soft key also
            // reaches this switch.
            switch (this.getGameAction(keyCode)) {
                case 1:
                    if (!this.animating && !this.inputLocked && !this.exitDialog) {
                        if (!this.gameInProgress && this.menuIndex2 == 1 || this.menuIndex2 == 3 && this.menuIndex2 == 4) {
                            if (this.menuIndex2 != 3 || this.menuIndex2 != 4) {
                                // Moving up inside the window only decrements the selection. On
                                // the window's first row or on 0, the window start moves as well.
                                if (this.batterRuns[this.menuIndex2] != this.bowlerWickets[this.menuIndex2] && this.batterRuns[this.menuIndex2] != 0) {
                                    // With no game in progress, menu 1 wraps to rangeLimits − 2
                                    // instead of − 1, one row fewer; 8 gives selections 0 to 6.
                                    this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] - 1 < 0 ? (byte) (rangeLimits[this.menuIndex2] - 2) : (byte) (this.batterRuns[this.menuIndex2] - 1);
                                } else {
                                    this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] - 1 < 0 ? (byte) (rangeLimits[this.menuIndex2] - 2) : (byte) (this.batterRuns[this.menuIndex2] - 1);
                                    // The start becomes max(0, selection − (visible − 1)), so the
                                    // selection always lies inside the shown rows. For menu 1 with
                                    // no game in progress, wrapping from 0 gives selection 6 and
                                    // start 0.
                                    this.bowlerWickets[this.menuIndex2] = this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1) < 0 ? (byte) 0 : (byte) (this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1));
                                }
                            }
                        } else if (this.batterRuns[this.menuIndex2] != this.bowlerWickets[this.menuIndex2] && this.batterRuns[this.menuIndex2] != 0) {
                            this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] - 1 < 0 ? (byte) (rangeLimits[this.menuIndex2] - 1) : (byte) (this.batterRuns[this.menuIndex2] - 1);
                        } else {
                            this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] - 1 < 0 ? (byte) (rangeLimits[this.menuIndex2] - 1) : (byte) (this.batterRuns[this.menuIndex2] - 1);
                            // Wrapping from 0 lands on the last row. For menu 1 that is 7 with 7
                            // visible, so the start becomes 7 − 6 = 1.
                            this.bowlerWickets[this.menuIndex2] = this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1) < 0 ? (byte) 0 : (byte) (this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1));
                        }

                        if (this.menuIndex2 == 4) {
                            // bowlerIndex clamps at 0 rather than wrapping; with the bound of 13
                            // below it spans 14 values.
                            if (this.bowlerIndex <= 0) {
                                this.bowlerIndex = 0;
                            } else {
                                --this.bowlerIndex;
                            }
                        } else if (this.menuIndex2 == 26) {
                            // menuIndex on menu 26 and extras on menu 28 only flip between 0 and
                            // 1, whichever way is pressed.
                            if (this.menuIndex > 0) {
                                --this.menuIndex;
                            } else {
                                this.menuIndex = 1;
                            }
                        } else if (this.menuIndex2 == 28) {
                            if (this.extras > 0) {
                                --this.extras;
                            } else {
                                this.extras = 1;
                            }
                        }

                        this.repaint();
                        // serviceRepaints blocks until the new cursor is painted, before the
                        // handler returns.
                        this.serviceRepaints();
                    }
                    break;
                case 2:
                    if (this.menuIndex2 == 3) {
                        if (this.bitmapMode == 0) {
                            // homeTeam cycles 0..7 with wrap, only while bitmapMode is 0. The
                            // image is reloaded each step so batsmanImage matches.
                            if (this.homeTeam > 0) {
                                --this.homeTeam;
                            } else {
                                this.homeTeam = 7;
                            }

                            this.fontSet.loadImage("bt", this.homeTeam);
                            this.batsmanImage = this.fontSet.stageImages[this.homeTeam];
                        }
                    } else if (this.menuIndex2 == 29 && this.matchState.matchType == 2 && (this.ball.count >= this.matchState.totalOvers / 5 || this.hasDrs)) {
                        if (this.optionIndex > 0) {
                            --this.optionIndex;
                        } else {
                            this.optionIndex = 2;
                        }

                        this.ballState.setLevel(this.optionIndex + 1);
                    }
                    break;
                case 5:
                    if (this.menuIndex2 == 3) {
                        if (this.bitmapMode == 0) {
                            if (this.homeTeam < 7) {
                                ++this.homeTeam;
                            } else {
                                this.homeTeam = 0;
                            }

                            this.fontSet.loadImage("bt", this.homeTeam);
                            this.batsmanImage = this.fontSet.stageImages[this.homeTeam];
                        }
                    } else if (this.menuIndex2 == 29 && this.matchState.matchType == 2 && (this.ball.count >= this.matchState.totalOvers / 5 || this.hasDrs)) {
                        if (this.optionIndex < 2) {
                            ++this.optionIndex;
                        } else {
                            this.optionIndex = 0;
                        }

                        this.ballState.setLevel(this.optionIndex + 1);
                    }
                    break;
                case 6:
                    if (!this.animating && !this.inputLocked && !this.exitDialog) {
                        if (!this.gameInProgress && this.menuIndex2 == 1 || this.menuIndex2 == 3 && this.menuIndex2 == 4) {
                            if (this.menuIndex2 != 3 || this.menuIndex2 != 4) {
                                // Down only steps while the cursor is neither on the window's
                                // bottom row (start + visible − 1) nor on the last row; otherwise
                                // it wraps to 0 or scrolls.
                                if (this.batterRuns[this.menuIndex2] != this.bowlerWickets[this.menuIndex2] + menuItemCounts[this.menuIndex2] - 1 && this.batterRuns[this.menuIndex2] != rangeLimits[this.menuIndex2] - 2) {
                                    this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] + 1 > rangeLimits[this.menuIndex2] - 2 ? 0 : (byte) (this.batterRuns[this.menuIndex2] + 1);
                                } else {
                                    this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] + 1 > rangeLimits[this.menuIndex2] - 2 ? 0 : (byte) (this.batterRuns[this.menuIndex2] + 1);
                                    this.bowlerWickets[this.menuIndex2] = this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1) < 0 ? (byte) 0 : (byte) (this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1));
                                }
                            }
                        } else if (this.batterRuns[this.menuIndex2] != this.bowlerWickets[this.menuIndex2] + menuItemCounts[this.menuIndex2] - 1 && this.batterRuns[this.menuIndex2] != rangeLimits[this.menuIndex2] - 1) {
                            this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] + 1 > rangeLimits[this.menuIndex2] - 1 ? 0 : (byte) (this.batterRuns[this.menuIndex2] + 1);
                        } else {
                            this.batterRuns[this.menuIndex2] = this.batterRuns[this.menuIndex2] + 1 > rangeLimits[this.menuIndex2] - 1 ? 0 : (byte) (this.batterRuns[this.menuIndex2] + 1);
                            // After a wrap to 0 the start is 0. After stepping past the bottom
                            // row, the selection becomes the last shown row, e.g. selection 7 with
                            // 7 visible gives start 1.
                            this.bowlerWickets[this.menuIndex2] = this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1) < 0 ? (byte) 0 : (byte) (this.batterRuns[this.menuIndex2] - (menuItemCounts[this.menuIndex2] - 1));
                        }

                        if (this.menuIndex2 == 4) {
                            if (this.bowlerIndex >= 13) {
                                this.bowlerIndex = 13;
                            } else {
                                ++this.bowlerIndex;
                            }
                        } else if (this.menuIndex2 == 26) {
                            if (this.menuIndex < 1) {
                                ++this.menuIndex;
                            } else {
                                this.menuIndex = 0;
                            }
                        } else if (this.menuIndex2 == 28) {
                            if (this.extras < 1) {
                                ++this.extras;
                            } else {
                                this.extras = 0;
                            }
                        }

                        this.repaint();
                        this.serviceRepaints();
                    }
                    break;
                case 8:
                    if (this.menuIndex2 == 21) {
                        this.isStatsShown = true;
                    }

                    if (this.menuIndex2 == 1) {
                        this.isStatsShown = false;
                    }

                    if (keyCode != -10) {
                        if (!this.alertShown && !this.messageShown) {
                            if (this.menuIndex2 == 4) {
                                // Stores bowlerIndex for the current side. After the second pick
                                // Swap_players runs and currentTeam restarts at 0.
                                this.highlightedRows[this.currentTeam] = (short) this.bowlerIndex;
                                ++this.currentTeam;
                                if (this.currentTeam > 1) {
                                    this.midlet.Swap_players();
                                    this.currentTeam = 0;
                                }

                                this.repaint();
                            } else if (!this.animating && !this.inputLocked && !this.exitDialog && this.menuIndex2 != 4 && this.menuIndex2 != 24) {
                                // gameInProgress is set before select is called, so select already
                                // sees it once inningsOver.
                                if (this.matchState.inningsOver) {
                                    this.gameInProgress = true;
                                }

                                this.midlet.select(this.batterRuns[this.menuIndex2], this.gameInProgress, this.menuIndex2);
                            }
                        } else {
                            // With an alert or message open, fire only dismisses both.
                            this.alertShown = false;
                            this.messageShown = false;
                            this.repaint();
                        }
                    }
            }
        }

    }
}

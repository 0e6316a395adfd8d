import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas for the cricket game, holding the screen layout values and the state that
 * drawScreen paints from.
 */
public final class GameState extends FullCanvas implements Runnable {

    public cricket midlet;
    public boolean paused = false;
    public boolean running = true;
    public int frameCount;
    /**
     * Layout uses these fixed 128x160 dimensions rather than the canvas size.
     */
    public int screenHeight = 160;
    public int screenWidth = 128;
    /**
     * Translation applied while drawing the table screens, so rows are laid out from (offsetX,
     * offsetY).
     */
    public short offsetX = 0;
    public short offsetY = 16;
    public short panelWidth = 128;
    public short barMax = 128;
    public int highlightColor = 0xf17c2e;
    public int colorBlack = 0x000000;
    public int highlightColor2 = 0xd9810d;
    public String currentText;
    public String footerText;
    public boolean batWon;
    public boolean active;
    public boolean drawn;
    public Thread gameThread;
    public boolean running2 = true;
    /**
     * Font.getFont(0, 0, 0) is the system face, plain style, medium size, and size 8 in smallFont
     * is small.
     */
    public Font font = Font.getFont(0, 0, 0);
    public Font smallFont = Font.getFont(0, 0, 8);
    public boolean exited;
    /**
     * Index of the first player row on the scoreboard screen.
     */
    public short cursorX;
    /**
     * Index of the first player row on the batting stats screen.
     */
    public short battingScroll;
    public int idleTicks;
    public Image ballImage;
    public Image batImage;
    public Image bgImage;
    public Image ballImage3;
    public Image backgroundImage;
    public Image fieldImage;
    public Image frameImage;
    public BallState ball;
    public MatchState matchState;
    public short ballDelay;
    public boolean flagA;
    public boolean blinkOn;
    public boolean fieldVisible;
    public boolean dirty;
    public boolean bowlerPanel;
    public boolean exitRequested;
    public short animFrame2;
    public Image flagStrip;
    public Image logoImage;
    public Image arrowImage2;
    public byte defaultSelection;
    public byte menuIndex2;
    public byte[] batterRuns;
    public boolean flagF;
    public boolean flagH;
    public boolean confirmQuit2;
    public boolean flagJ;
    public String[] teamNames;
    public String[] ballLabels;
    public short homeTeam;
    public short awayTeam;
    /**
     * Width of one flag cell in flagStrip, also used as the clip width when a single flag is
     * shown.
     */
    public int bonusRound;
    /**
     * Height of one flag cell in flagStrip.
     */
    public int cellHeight;
    /**
     * Team indices in standings order. The first half forms one group and the second half the
     * other.
     */
    public short[] fieldPositionsA;
    public boolean electsBat;
    public boolean hasDrs;
    public ThemedImages fontSet;
    public BitmapFont textRenderer;
    public boolean finished;

    /**
     * Draws the match statistics, tournament result and change-bowler screens selected by flags in
     * matchState. Drawing has side effects: it reloads teams into matchState and records
     * winnerName.
     */
    private void drawScreen(Graphics graphics) {
        DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
        // Change-bowler mode replaces every other screen. Otherwise each show flag below adds its
        // own screen in order, and each one starts by repainting the pitch background.
        if (!this.matchState.showChangeBowler) {
            getWidth();
            getHeight();
            graphics.setColor(255, 255, 255);
            // Only a panelWidth by barMax area (128x128 by default) is cleared to white, not the
            // full 128x160 screen.
            graphics.fillRect(0, 0, this.panelWidth, this.barMax);
            if (this.matchState.showScoreboard) {
                int m2 = 0;
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "SCOREBOARD", this.screenWidth / 2, 4, 17, 8);
                // Table screens draw in coordinates shifted by (offsetX, offsetY). The clip starts
                // at minus the offset so it still covers the whole screen. Example: with offset
                // (0,16), the clip (0,-16,128,176) in shifted coordinates is real (0,0)-(128,160).
                // The matching translate back at the end of the block must stay, or every later
                // screen is drawn offset.
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.innings == 1) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    // The rows below read matchState.playerNames and the per-player arrays, so the
                    // team is loaded first to make them refer to the batting side.
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    // flagStrip holds the flags side by side, each bonusRound wide and cellHeight
                    // tall. Clipping to one cell and shifting the image left by index*bonusRound
                    // shows only that team's flag. Example: team 3 with a 20 px cell draws at
                    // 10-60=-50, so strip pixels 60..79 appear at x 10..29.
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.innings == 2) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                // This rules the lines at y=41,49,...,105, giving 8 row slots 7 px high between
                // them. The header rule at y=32 is redrawn on each pass.
                for (int j1 = 0; j1 < 8; j1++) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                    graphics.fillRect(8, 41 + (8 * j1), 113, 1);
                    graphics.fillRect(8, 41 + (8 * (j1 + 1)), 113, 1);
                }
                // At most 8 players are listed, starting at cursorX and running to player 10,
                // which matches the 8 row slots ruled above. The down arrow shows while cursorX is
                // under 6, and the up arrow shows once it is above 0.
                for (short s = this.cursorX; s < 11; s++) {
                    if (this.cursorX < 6) {
                        directGraphics.drawImage(this.arrowImage2, this.panelWidth / 2, 107, 17, com.nokia.mid.ui.DirectGraphics.FLIP_VERTICAL);
                    }
                    if (this.cursorX > 0) {
                        graphics.drawImage(this.arrowImage2, this.panelWidth / 2, 42 - this.arrowImage2.getHeight() - 2, 17);
                    }
                    short length;
                    if ((length = (short) this.matchState.playerNames[s].length()) < 14) {
                        length = (short) this.matchState.playerNames[s].length();
                    }
                    // The font frame encodes status. Frame 1 on a highlight bar means batting and
                    // not out, frame 0 means out, and frame 3 means yet to bat.
                    if (this.matchState.hasBatted[s]) {
                        if (!this.matchState.isOut[s]) {
                            graphics.setColor(this.highlightColor2);
                            graphics.fillRect(8, 42 + (8 * m2), 113, 7);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.playerNames[s], 12, 42 + (8 * m2), 20, 8);
                            if (s == this.matchState.striker) {
                                this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], " *", 38 + this.textRenderer.getTextWidth(this.matchState.playerNames[s], 7),
                                        42 + (8 * m2), 20, 7);
                            }
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.playerNames[s], 12, 42 + (8 * m2), 20, 8);
                        }
                    } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[3], "" + this.matchState.playerNames[s], 12, 42 + (8 * m2), 20, 8);
                    }
                    graphics.setColor(255, 255, 255);
                    if (this.matchState.hasBatted[s]) {
                        if (!this.matchState.isOut[s]) {
                            // In Graphics anchor terms, 24 is RIGHT|TOP and 20 is LEFT|TOP. Runs
                            // end at panelWidth-30 and "(balls)" starts there, so the two values
                            // meet at x=98.
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.batRuns[s], this.panelWidth - 30, 42 + (8 * m2), 24, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "(" + this.matchState.ballsFaced[s] + ")", this.panelWidth - 30,
                                    42 + (8 * m2), 20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.batRuns[s], this.panelWidth - 30, 42 + (8 * m2), 24, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "(" + this.matchState.ballsFaced[s] + ")", this.panelWidth - 30,
                                    42 + (8 * m2), 20, 8);
                        }
                    }
                    // Dismissal codes 1..4 print the letters B, L, R and C in the x=75 column. A
                    // code of 0 prints nothing even when the player is out.
                    if (this.matchState.isOut[s] && this.matchState.dismissalType[s] > 0) {
                        if (this.matchState.dismissalType[s] == 1) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "B", 75, 42 + (8 * m2), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 2) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "L", 75, 42 + (8 * m2), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 3) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "R", 75, 42 + (8 * m2), 20, 8);
                        }
                        if (this.matchState.dismissalType[s] == 4) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "C", 75, 42 + (8 * m2), 20, 8);
                        }
                    }
                    // This stops after the eighth row so the list never runs past the last ruled
                    // slot at y=105.
                    if (++m2 > 7) {
                        break;
                    }
                }
                // The totals share the row area, so they appear only once scrolling leaves room.
                // With cursorX at 6, players 6..10 fill five rows at y 42..74. OVERS and TOTAL
                // then sit at 82 and 90, and the innings or match notice sits at 98.
                if (this.cursorX > 5) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "TOTAL:" + this.matchState.totalRuns + "/" + this.matchState.wickets, 12, 90, 20, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "OVERS:" + this.ball.overs + "." + this.ball.balls, 12, 82, 20, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "EXTRAS:" + this.matchState.extras, this.panelWidth - 8, 82, 24, 8);
                    if (this.matchState.inningsOver) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "INNINGS OVER", this.panelWidth / 2, 98, 17, 8);
                    }
                    if (this.matchState.matchOver) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "MATCH OVER", this.panelWidth / 2, 98, 17, 8);
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                // Once finished, a BACK soft key replaces the "PRESS 5" prompt. The batting and
                // bowling screens follow the same rule.
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showTournamentOutcome) {
                drawPitchBackground(graphics);
                // The win text is shown only in the final and only when the home team's name
                // equals the winnerName recorded by the match result screen.
                if (this.matchState.inFinal && this.teamNames[this.homeTeam].equals(this.matchState.winnerName)) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "YOU WON", this.screenWidth / 2, 12, 17, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "THE TOURNAMENT", this.screenWidth / 2, 19, 17, 8);
                    // The trophy is clipped to a 34x64 box and anchored HCENTER|TOP at y = 45 +
                    // offsetY/2 (53 with the default offset).
                    graphics.setClip(this.screenWidth / 2 - this.frameImage.getWidth() / 2, 45 + this.offsetY / 2, 34, 64);
                    graphics.drawImage(this.frameImage, this.screenWidth / 2, 45 + this.offsetY / 2, 17);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                } else {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "LOSE TOURNAMENT", this.screenWidth / 2, 4, 17, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "YOU LOSE", this.screenWidth / 2, this.screenHeight / 2 - 8, 17, 8);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "THE TOURNAMENT", this.screenWidth / 2, (this.screenHeight / 2) + 3, 17, 8);
                }
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showTournamentWinner) {
                byte[] m3 = {40, 40, 40};
                byte[] ts = {0, 5, 12};
                byte[] m5 = {5, 7, 8};
                byte[] tst = {5, 7, 8};
                byte[] g1 = {55, 54, 53, 54, 55, 37, 36, 36, 35, 36, 41, 39, 40, 39, 41, 21, 21, 23};
                byte[] s1 = {14, 13, 12, 13, 14, 5, 4, 4, 38, 42, 56, 54, 54, 54, 56, 22, 22, 24};
                byte[] g2 = {1, 2, 3, 2, 1, 1, 2, 3, 2, 1, 1, 2, 3, 2, 1, 3, 2, 1};
                drawPitchBackground(graphics);
                getWidth();
                String s9;
                // In the final the named winner is the away team. Otherwise it is finalists[1].
                if (this.matchState.inFinal) {
                    s9 = this.teamNames[this.awayTeam];
                } else {
                    s9 = this.teamNames[this.matchState.finalists[1]];
                }
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], s9 + " WON", this.screenWidth / 2, 12, 17, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "THE TOURNAMENT", this.screenWidth / 2, 19, 17, 8);
                graphics.setClip(this.screenWidth / 2 - this.frameImage.getWidth() / 2, 45 + this.offsetY / 2, 34, 64);
                graphics.drawImage(this.frameImage, this.screenWidth / 2, 45 + this.offsetY / 2, 17);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showManOfSeries) {
                drawPitchBackground(graphics);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                String[] s4 = new String[5];
                short[] s5 = new short[5];
                short n4 = 0;
                int n5 = 0;
                String s6;
                // Man of the series sums topPlayerScores per distinct name over the 5 entries,
                // then takes the largest total. A strict comparison means the first name reaching
                // the top total wins a tie. Example: A30, B20, A40, C10, B25 gives A70, B45, C10,
                // so A is chosen. This assumes topPlayerNames and topPlayerScores hold at least 5
                // entries.
                if (this.matchState.inFinal && this.teamNames[this.homeTeam].equals(this.matchState.winnerName)) {
                    // Sum the scores per player name, then pick the highest total
                    for (int i = 0; i < 5; ++i) {
                        for (int j = 0; j < n4; ++j) {
                            if (s4[j].equals(this.matchState.topPlayerNames[i])) {
                                // n5 marks that the name was already listed and its score merged,
                                // and it is reset before the next entry.
                                n5 = 1;
                                s5[j] += this.matchState.topPlayerScores[i];
                            }
                        }
                        if (n5 == 0) {
                            s4[n4] = this.matchState.topPlayerNames[i];
                            s5[n4] = this.matchState.topPlayerScores[i];
                            ++n4;
                        } else {
                            n5 = 0;
                        }
                    }
                    s6 = s4[0];
                    short s7 = s5[0];
                    for (int i = 0; i < n4; ++i) {
                        if (s7 < s5[i]) {
                            s6 = s4[i];
                            s7 = s5[i];
                        }
                    }
                } else if (this.matchState.inFinal) {
                    // When the home side did not win the final, the title goes to the first player
                    // of the away team. Outside the final, it goes to the first player of
                    // finalists[1]'s team.
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    s6 = this.matchState.playerNames[0];
                } else {
                    final String str2 = this.teamNames[this.matchState.finalists[1]];
                    this.matchState.loadTeam(str2);
                    s6 = this.matchState.playerNames[0];
                }
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], s6, this.screenWidth / 2, this.screenHeight / 2 - 8, 17, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "IS MAN OF THE SERIES", this.screenWidth / 2, this.screenHeight / 2 + 3, 17, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showStandings) {
                drawPitchBackground(graphics);
                graphics.setFont(this.font);
                graphics.setColor(255, 255, 255);
                getWidth();
                getHeight();
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "STANDINGS", this.screenWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "GROUP \"A\"", 13, 29, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "GROUP \"B\"", 70, 29, 20, 8);
                for (int j2 = 0; j2 < 4; j2++) {
                    graphics.setColor(this.highlightColor2);
                    // There are four highlighted bands 19 px apart, one per team row in each
                    // group.
                    graphics.fillRect(8, 38 + (19 * j2), 113, 10);
                }
                // getPositionStatus() decides which column gets the first half of fieldPositionsA.
                // At 0 it goes on the left under GROUP "A"; otherwise the two halves swap sides.
                if (this.getPositionStatus() == 0) {
                    // fieldPositionsA holds team indices into ballLabels and the flag strip, while
                    // groupPoints is indexed by slot. The second loop starts at 4 and places rows
                    // at n11-4, so the halves line up only when the array has 8 entries.
                    for (int n10 = 0; n10 < this.fieldPositionsA.length / 2; n10++) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.ballLabels[this.fieldPositionsA[n10]], 38, 40 + 19 * n10, 20, 8);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.groupPoints[n10], 57, 40 + 19 * n10, 20, 8);
                        graphics.setClip(18, 38 + 19 * n10, this.bonusRound, this.cellHeight);
                        graphics.drawImage(this.flagStrip, 18 - this.fieldPositionsA[n10] * this.bonusRound, 38 + 19 * n10, 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                    for (int n11 = 4; n11 < this.fieldPositionsA.length; n11++) {
                        graphics.setClip(73, 38 + 19 * (n11 - 4), this.bonusRound, this.cellHeight);
                        graphics.drawImage(this.flagStrip, 73 - this.fieldPositionsA[n11] * this.bonusRound, 38 + 19 * (n11 - 4), 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.ballLabels[this.fieldPositionsA[n11]], 93, 40 + 19 * (n11 - 4), 20,
                                8);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.groupPoints[n11], 112, 40 + 19 * (n11 - 4), 20, 8);
                    }
                } else {
                    for (int n10 = 0; n10 < this.fieldPositionsA.length / 2; n10++) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.ballLabels[this.fieldPositionsA[n10]], 93, 40 + 19 * n10, 20, 8);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.groupPoints[n10], 112, 40 + 19 * n10, 20, 8);
                        graphics.setClip(73, 38 + 19 * n10, this.bonusRound, this.cellHeight);
                        graphics.drawImage(this.flagStrip, 73 - this.fieldPositionsA[n10] * this.bonusRound, 38 + 19 * n10, 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                    for (int n11 = 4; n11 < this.fieldPositionsA.length; n11++) {
                        graphics.setClip(18, 38 + 19 * (n11 - 4), this.bonusRound, this.cellHeight);
                        graphics.drawImage(this.flagStrip, 18 - this.fieldPositionsA[n11] * this.bonusRound, 38 + 19 * (n11 - 4), 0);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.ballLabels[this.fieldPositionsA[n11]], 38, 40 + 19 * (n11 - 4), 20,
                                8);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.groupPoints[n11], 57, 40 + 19 * (n11 - 4), 20, 8);
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
            if (this.matchState.showBattingStats) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "BATTING STATS", this.panelWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.innings == 1) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.innings == 2) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                graphics.setColor(this.colorBlack);
                graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "NAME", 12, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "R'S", 60, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "B'S", 78, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "4", 96, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "6", 110, 42, 20, 8);
                int n9 = 0;
                // Batting stats show up to 6 players from battingScroll onward, one row below the
                // column header. The down arrow shows while battingScroll is under 5, since from 5
                // the six rows 5..10 reach the last player.
                for (short s8 = this.battingScroll; s8 < 11 && n9 < 6; ++s8, ++n9) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 41 + (8 * (n9 + 1)), 113, 1);
                    graphics.fillRect(8, 41 + (8 * (n9 + 2)), 113, 1);
                    if (this.battingScroll < 5) {
                        directGraphics.drawImage(this.arrowImage2, this.panelWidth / 2, 101, 17, com.nokia.mid.ui.DirectGraphics.FLIP_VERTICAL);
                    }
                    if (this.battingScroll > 0) {
                        graphics.drawImage(this.arrowImage2, this.panelWidth / 2, 42 - this.arrowImage2.getHeight() - 2, 17);
                    }
                    short length2;
                    // Names are cut to 9 characters so they end before the runs column at x=60.
                    // substring never goes past the real length.
                    if ((length2 = (short) this.matchState.playerNames[s8].length()) < 9) {
                        length2 = (short) this.matchState.playerNames[s8].length();
                    } else {
                        length2 = 9;
                    }
                    if (this.matchState.hasBatted[s8]) {
                        if (!this.matchState.isOut[s8]) {
                            graphics.setColor(this.highlightColor2);
                            graphics.fillRect(8, 42 + (8 * (n9 + 1)), 113, 7);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.playerNames[s8].substring(0, length2), 12, 42 + (8 * (n9 + 1)),
                                    20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.playerNames[s8].substring(0, length2), 12, 42 + (8 * (n9 + 1)),
                                    20, 8);
                        }
                    } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[3], "" + this.matchState.playerNames[s8].substring(0, length2), 12, 42 + (8 * (n9 + 1)),
                                20, 8);
                    }
                    graphics.setColor(255, 255, 255);
                    if (this.matchState.hasBatted[s8]) {
                        if (!this.matchState.isOut[s8]) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.batRuns[s8], 60, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.ballsFaced[s8], 78, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.fours[s8], 96, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "" + this.matchState.sixes[s8], 110, 42 + (8 * (n9 + 1)), 20, 8);
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.batRuns[s8], 60, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.ballsFaced[s8], 78, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.fours[s8], 96, 42 + (8 * (n9 + 1)), 20, 8);
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.sixes[s8], 110, 42 + (8 * (n9 + 1)), 20, 8);
                        }
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showBowlingStats) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "BOWLING STATS", this.screenWidth / 2, 4, 17, 8);
                graphics.translate(this.offsetX, this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.matchState.innings == 1) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.awayTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.awayTeam]);
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.awayTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                if (this.matchState.innings == 2) {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.teamNames[this.homeTeam], 30, 24, 20, 8);
                    this.matchState.loadTeam(this.teamNames[this.homeTeam]);
                    graphics.setClip(10, 21, this.bonusRound, this.cellHeight);
                    graphics.drawImage(this.flagStrip, 10 - ((this.homeTeam) * this.bonusRound), 21, 0);
                    graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
                graphics.setColor(this.colorBlack);
                graphics.fillRect(8, 32, (this.panelWidth / 2) + 42, 1);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "NAME", 12, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "O", 70, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "R", 90, 42, 20, 8);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "W", 110, 42, 20, 8);
                short n12 = 0;
                // All 14 squad entries are scanned, and anyone who has bowled or has completed
                // overs gets the next row. Rows are not limited or scrolled, and playerNames must
                // hold at least 14 names.
                for (short bowlerIndex = 0; bowlerIndex < 14; bowlerIndex++) {
                    if (this.matchState.hasBowled[bowlerIndex] || this.matchState.oversBowled[bowlerIndex] > 0) {
                        graphics.setColor(this.colorBlack);
                        graphics.fillRect(8, 41 + (8 * (n12 + 1)), 113, 1);
                        graphics.fillRect(8, 41 + (8 * (n12 + 2)), 113, 1);
                        short length3;
                        // Names are cut to 11 characters so they end before the overs column at
                        // x=70.
                        if ((length3 = (short) this.matchState.playerNames[bowlerIndex].length()) < 11) {
                            length3 = (short) this.matchState.playerNames[bowlerIndex].length();
                        } else {
                            length3 = 11;
                        }
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.playerNames[bowlerIndex].substring(0, length3), 12, 42 + (8 * (n12 + 1)), 20, 8);
                        if (this.matchState.currentBowler == bowlerIndex) {
                            // Only the current bowler shows the over in progress, as completed
                            // overs, a dot, then balls. Example: 3 overs plus 2 balls reads "3.2".
                            // With no balls into the over, only the whole number is shown.
                            if (this.ball.balls > 0) {
                                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.oversBowled[bowlerIndex] + "." + this.ball.balls, 70, 42 + (8 * (n12 + 1)), 20,
                                        8);
                            } else {
                                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.oversBowled[bowlerIndex], 70, 42 + (8 * (n12 + 1)), 20, 8);
                            }
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.oversBowled[bowlerIndex], 70, 42 + (8 * (n12 + 1)), 20, 8);
                        }
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.runsConceded[bowlerIndex], 90, 42 + (8 * (n12 + 1)), 20, 8);
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "" + this.matchState.wicketsTaken[bowlerIndex], 110, 42 + (8 * (n12 + 1)), 20, 8);
                        ++n12;
                    }
                }
                graphics.translate(-this.offsetX, -this.offsetY);
                graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                if (this.finished) {
                    drawSoftKeys(graphics, " ", "BACK");
                } else {
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showMatchResult) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "MATCH RESULT", this.screenWidth / 2, 4, 17, 8);
                // With hasDrs set, the match result screen shows only its title.
                if (!this.hasDrs) {
                    // This branch applies no translate before this point, so shifting by minus the
                    // offset moves the origin up by offsetY. The y values passed to
                    // drawCenteredText therefore land offsetY higher on screen. That is the same
                    // spot the man-of-the-match screen reaches by subtracting offsetY directly.
                    // Example: 160/2 - 8 - 16 = 56.
                    graphics.translate(-this.offsetX, -this.offsetY);
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    if (this.matchState.matchDecided) {
                        // When innings is 1 here, totalRuns is compared against firstInningsRuns
                        // with the home team as the side being scored. Otherwise the away team is.
                        if (this.matchState.innings == 1) {
                            if (this.matchState.totalRuns > this.matchState.firstInningsRuns) {
                                final short n16;
                                // The wickets margin is 10 minus wickets lost, and the singular
                                // word is used only for a margin of 1. Example: 7 down gives "WON
                                // BY 3 WICKETS", and 9 down gives "WON BY 1 WICKET".
                                if ((n16 = (short) (10 - this.matchState.wickets)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + n16 + " WICKETS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + n16 + " WICKET", this.screenHeight / 2 + 3);
                                }
                                // Painting the result also records winnerName. The
                                // tournament-outcome and man-of-the-series screens compare against
                                // it, so this screen must be drawn before those are shown. A tie
                                // leaves winnerName unchanged.
                                this.matchState.winnerName = this.teamNames[this.homeTeam];
                            }
                            if (this.matchState.totalRuns < this.matchState.firstInningsRuns) {
                                final short n17;
                                // The runs margin is first-innings runs minus this total. Example:
                                // 150 against 142 gives "LOST BY 8 RUNS".
                                if ((n17 = (short) (this.matchState.firstInningsRuns - this.matchState.totalRuns)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "LOST BY " + n17 + " RUNS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.homeTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "LOST BY " + n17 + " RUN", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.awayTeam];
                            }
                            if (this.matchState.totalRuns == this.matchState.firstInningsRuns) {
                                drawCenteredText(graphics, " MATCH TIED ", this.screenHeight / 2 - 3);
                            }
                        } else {
                            if (this.matchState.totalRuns > this.matchState.firstInningsRuns) {
                                final short n18;
                                if ((n18 = (short) (10 - this.matchState.wickets)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + n18 + " WICKETS", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "WON BY " + n18 + " WICKET", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.awayTeam];
                            }
                            if (this.matchState.totalRuns < this.matchState.firstInningsRuns) {
                                final short n19;
                                if ((n19 = (short) (this.matchState.firstInningsRuns - this.matchState.totalRuns)) > 1) {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "Lost by " + n19 + " Runs", this.screenHeight / 2 + 3);
                                } else {
                                    drawCenteredText(graphics, this.teamNames[this.awayTeam], this.screenHeight / 2 - 8);
                                    drawCenteredText(graphics, "Lost by " + n19 + " Run", this.screenHeight / 2 + 3);
                                }
                                this.matchState.winnerName = this.teamNames[this.homeTeam];
                            }
                            if (this.matchState.totalRuns == this.matchState.firstInningsRuns) {
                                drawCenteredText(graphics, " MATCH TIED ", this.screenHeight / 2 - 3);
                            }
                        }
                    }
                    // This undoes the shift from the top of this branch, so the net translation
                    // after the match-result block is zero.
                    graphics.translate(this.offsetX, this.offsetY);
                    graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
                }
            }
            if (this.matchState.showManOfMatch) {
                drawPitchBackground(graphics);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "TOURNAMENT RESULT", this.screenWidth / 2, 4, 17, 8);
                graphics.setFont(this.font);
                graphics.setColor(255, 255, 255);
                drawCenteredText(graphics, this.matchState.manOfMatch, this.screenHeight / 2 - 8 - this.offsetY);
                drawCenteredText(graphics, "IS MAN OF THE MATCH", this.screenHeight / 2 + 3 - this.offsetY);
                this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "PRESS 5", this.screenWidth / 2, this.screenHeight - 1, 33, 8);
            }
        } else {
            // Change-bowler selection list; the current bowler is skipped
            drawPitchBackground(graphics);
            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "CHANGE BOWLER", this.screenWidth / 2, 4, 17, 8);
            graphics.translate(this.offsetX, this.offsetY);
            graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], "NAME", 25, 25, 20, 8);
            graphics.setColor(this.highlightColor2);
            // bowlerSelection counts visible rows, not positions in availableBowlers. The current
            // bowler is left out of the list, so any code that turns a selection back into a
            // player must skip that bowler the same way.
            graphics.fillRect(8, 37 + 8 * this.matchState.bowlerSelection, 113, 7);
            short row = 0;
            for (short n20 = 0; n20 < this.matchState.availableBowlers.size(); n20++) {
                short intValue;
                // availableBowlers holds Integer player indices, which also index playerNames,
                // bowlingStyle and rightHanded.
                if ((intValue = ((Integer) this.matchState.availableBowlers.elementAt(n20)).shortValue()) != this.matchState.currentBowler) {
                    graphics.setColor(this.colorBlack);
                    graphics.fillRect(8, 36 + (8 * row), 113, 1);
                    int n21;
                    // n21 selects frameImages[1] for the highlighted row and [0] for the others,
                    // and the style tag below reuses it so it matches the name.
                    if (this.matchState.bowlerSelection == row) {
                        n21 = 1;
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], (row + 1) + ". " + this.matchState.playerNames[intValue], 10, 37 + (8 * row), 20, 7);
                    } else {
                        n21 = 0;
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[0], (row + 1) + ". " + this.matchState.playerNames[intValue], 10, 37 + (8 * row), 20, 7);
                    }
                    // The tags depend only on the codes as written. Codes above 2 give the "LS"
                    // tag, except 3 and 5, which give "0S". Code 2 gives "MF", and 1 or below
                    // gives "F". rightHanded picks the "RH" or "LH" prefix.
                    if (this.matchState.bowlingStyle[intValue] > 2) {
                        if (this.matchState.rightHanded[intValue]) {
                            if (this.matchState.bowlingStyle[intValue] != 3 && this.matchState.bowlingStyle[intValue] != 5) {
                                this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(RHLS)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                            } else {
                                this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(RH0S)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                            }
                        } else if (this.matchState.bowlingStyle[intValue] != 3 && this.matchState.bowlingStyle[intValue] != 5) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(LHLS)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(LH0S)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        }
                    } else if (this.matchState.bowlingStyle[intValue] > 1) {
                        if (this.matchState.rightHanded[intValue]) {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(RHMF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        } else {
                            this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(LHMF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                        }
                    } else if (this.matchState.rightHanded[intValue]) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(RHF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                    } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[n21], "(LHF)", this.screenWidth - 15, 37 + (8 * row), 24, 7);
                    }
                    row++;
                    // Each row draws its own bottom separator, so the list stays ruled however
                    // many rows are drawn.
                    graphics.fillRect(8, 36 + (8 * row), 113, 1);
                }
            }
            graphics.translate(-this.offsetX, -this.offsetY);
            graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            drawSoftKeys(graphics, "SELECT", "");
        }
    }
}

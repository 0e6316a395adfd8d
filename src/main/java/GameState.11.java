import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas for menus, confirmation dialogs and the field-placement panel. menuIndex2
 * picks the current screen and indexes the per-screen tables menuItemCounts, ballTypes, batterRuns
 * and bowlerWickets, so all of them need an entry for every screen in use.
 */
final public class GameState extends FullCanvas implements Runnable {

    public cricket midlet;
    public int frameCount = 0;
    public int screenHeight = 160;
    public int screenWidth = 128;
    public short offsetX = 0;
    public short offsetY = 16;
    public int highlightColor = 0xF17C2E;
    public int colorBlack = 0x000000;
    public int colorBorder = 0x8D9191;
    public int highlightColor2 = 0xD9810D;
    public boolean awaitingInput = false;

    // Cached fonts
    public Font font = Font.getFont(0, 0, 0);
    public Font boldFont = Font.getFont(0, 3, 0);

    public boolean exited;
    public int maxTextWidth;
    public int lastKey;

    public Image fieldImage;
    public Image ballImage4;
    public Image frameImage;
    public BallState ball;
    public boolean blinkOn;
    public boolean fieldVisible;
    public boolean dirty;
    public boolean bowlerPanel;
    public boolean autoBatting;
    public boolean exitDialog;
    /**
     * Static and rewritten on every frame by drawScreen2. It holds the index in currentStrings of
     * the highlighted row.
     */
    public static byte bestScore;
    /**
     * Static and rewritten on every frame by drawScreen2. It holds the index in currentStrings of
     * the first row shown.
     */
    public static byte ballsLeft;
    public byte defaultSelection;
    public byte menuIndex2;
    public int rowY;
    /**
     * Number of rows per screen, indexed by menuIndex2. It is static, so every instance shares it,
     * and drawScreen2 overwrites entry 1 with 7 or 8 on each frame.
     */
    public static byte[] menuItemCounts = { 0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 1, 2, 1 };
    public byte[] ballTypes;
    public byte[] batterRuns;
    public byte[] bowlerWickets;
    public int[] rowYs;
    public String[] currentStrings;
    public boolean animating;
    public boolean flagB;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean confirmSave;
    public boolean flagH;
    public boolean confirmQuit2;
    public boolean flagJ;
    public boolean isLegBye;
    public ThemedImages fontSet;
    public BitmapFont textRenderer;
    public boolean finished;

    private void drawTitle(Graphics graphics) {
        graphics.setColor(255, 255, 255);
        graphics.setFont(boldFont);
        switch (menuIndex2) {
        case 1:
            // Anchor 17 is TOP|HCENTER, so each title is centred at the top of the screen.
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "MENU", screenWidth / 2, 4, 17, 8);
            break;
        case 3:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "SELECT TEAM", screenWidth / 2, 4, 17, 8);
            break;
        case 4:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "SELECT PLAYERS", screenWidth / 2, 4, 17, 8);
            break;
        case 5:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "SELECT OVERS", screenWidth / 2, 4, 17, 8);
            drawSoftKeys(graphics, "SELECT", "BACK");
            break;
        // Screen 6 shows SELECT and BACK, 22 shows only SELECT, and 7 draws no soft keys here.
        case 6:
        case 7:
        case 22:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "TOSS SELECTION", screenWidth / 2, 4, 17, 8);
            if (menuIndex2 == 22) {
                drawSoftKeys(graphics, "SELECT", "");
                break;
            } else if (menuIndex2 == 7) {
                break;
            } else {
                drawSoftKeys(graphics, "SELECT", "BACK");
                break;
            }
        case 8:
        case 10:
        case 16:
        case 17:
        case 18:
        case 19:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "OPTIONS", screenWidth / 2, 4, 17, 8);
            drawSoftKeys(graphics, "SELECT", "BACK");
            break;
        case 9:
        case 11:
        case 14:
        case 25:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "MENU", screenWidth / 2, 4, 17, 8);
            break;
        case 12:
        case 13:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "STATISTICS", screenWidth / 2, 4, 17, 8);
            break;
        case 20:
        case 21:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "TOURNAMENT", screenWidth / 2, 4, 17, 8);
            break;
        case 26:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "SETTINGS", screenWidth / 2, 4, 17, 8);
            break;
        case 27:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "LOAD GAME", screenWidth / 2, 4, 17, 8);
            break;
        case 29:
            this.textRenderer.drawText(graphics, fontSet.frameImages[0], "FIELD SETTINGS", screenWidth / 2, 4, 17, 8);
            break;
        }
    }

    private void drawScreen2(Graphics graphics) {
        if (flagD) {
            // When flagD is set, the main menu gains an eighth row. Without it, the seven rows
            // start one string later (see below).
            GameState.menuItemCounts[1] = 8;
            isLegBye = false;
        } else {
            GameState.menuItemCounts[1] = 7;
        }
        if (menuIndex2 == 25 || menuIndex2 >= 8 && menuIndex2 <= 13) {
            finished = true;
        }
        DirectUtils.getDirectGraphics(graphics);
        graphics.setFont(font);
        drawPitchBackground(graphics);
        ballsLeft = bowlerWickets[menuIndex2];
        bestScore = batterRuns[menuIndex2];
        if (menuIndex2 == 1 && !flagD) {
            // Without flagD the main menu skips its first string. The first row shown and the
            // highlight both move on by one, which keeps them in step with the seven-row count.
            ballsLeft = (byte) (bowlerWickets[menuIndex2] + 1);
            bestScore = (byte) (batterRuns[menuIndex2] + 1);
        }
        int stringIndex = 0;
        graphics.setColor(255, 255, 0);
        graphics.setFont(boldFont);
        drawTitle(graphics);
        if (flagB) {
            // This loop clears flagB only when menuItemCounts[defaultSelection] is at least 1. For
            // a count of 0, flagB stays set and the rows stay hidden.
            for (int step = 0; step < menuItemCounts[defaultSelection]; step++)
                if (step == menuItemCounts[defaultSelection] - 1)
                    flagB = false;
            if (!animating)
                animating = true;
        }
        if (animating)
            drawMenu(graphics);
        // Row r shows currentStrings[ballsLeft + r]. currentStrings must therefore hold ballsLeft
        // + count entries.
        stringIndex = ballsLeft;
        if (!animating && !flagB) {

            // Two- and three-row menus use rowYs from index 2, so rowYs needs at least count + 2
            // entries.
            for (int row = 0; row < menuItemCounts[menuIndex2]; row++) {
                // Menus with two or three entries start lower on the screen
                if (menuItemCounts[menuIndex2] == 2 || menuItemCounts[menuIndex2] == 3)
                    rowY = rowYs[row + 2];
                else
                    rowY = rowYs[row];
                if (menuIndex2 == 4)
                    drawBattingList(graphics);
                else if (menuIndex2 == 3)
                    drawTeamSelect(graphics);
                else if (menuIndex2 == 20)
                    drawGroupSelect(graphics);
                else if (menuIndex2 == 21)
                    drawRoundTitle(graphics);
                else if (menuIndex2 == 22)
                    drawTossResult(graphics);
                else if (menuIndex2 == 26)
                    drawSoundOptions(graphics);
                else if (menuIndex2 == 27)
                    drawResultList(graphics);
                else if(menuIndex2 == 29)
                	drawFieldView(graphics);
                else if (menuIndex2 != 3 || menuIndex2 != 4 || menuIndex2 != 20 || menuIndex2 != 22
                        || menuIndex2 != 23 || menuIndex2 != 24 || menuIndex2 != 26 || menuIndex2 != 27
                        || menuIndex2 != 29 || menuIndex2 != 30 || menuIndex2 != 32) {
                    if (menuIndex2 == 7) {
                        this.textRenderer.drawText(graphics, fontSet.frameImages[0], "YOU WON THE TOSS", screenWidth / 2, 30 + offsetY, 17, 8);
                        this.textRenderer.drawText(graphics, fontSet.frameImages[0], "SELECT TO", screenWidth / 2, 30 + 7 + offsetY, 17, 8);
                    }
                    // The highlighted row is skipped here and drawn after the loop on the
                    // highlight bar. For example, with batterRuns 3 and bowlerWickets 1, row 2 is
                    // skipped and later shows currentStrings[3], the same string it would have had
                    // here.
                    if (row != batterRuns[menuIndex2] - bowlerWickets[menuIndex2]) {
                        if (menuIndex2 == 1 || menuIndex2 == 25 || menuIndex2 > 4 && menuIndex2 < 14) {
                            graphics.setColor(colorBlack);
                            graphics.fillRect(8, rowY - 1, 113, 1);
                        }
                        this.textRenderer.drawText(graphics, fontSet.frameImages[0],
                                                   currentStrings[stringIndex], screenWidth / 2, rowY, 17, 7);
                    }
                }
                stringIndex++;
            }

            // Draws a separator below the last row. It takes rowY + 8 as the next row's top.
            if (menuIndex2 == 1 || menuIndex2 == 25 || menuIndex2 > 4 && menuIndex2 < 14) {
                graphics.setColor(colorBlack);
                graphics.fillRect(8, (rowY + 8) - 1, 113, 1);
            }
            // Screens with their own row drawing get no highlight bar.
            if (menuIndex2 != 3 && menuIndex2 != 4 && menuIndex2 != 20 && menuIndex2 != 21
                    && menuIndex2 != 22 && menuIndex2 != 23 && menuIndex2 != 24 && menuIndex2 != 26
                    && menuIndex2 != 27 && menuIndex2 != 29 && menuIndex2 != 30 && menuIndex2 != 32) {
                if (menuItemCounts[menuIndex2] == 2 || menuItemCounts[menuIndex2] == 3)
                    rowY = rowYs[(batterRuns[menuIndex2] - bowlerWickets[menuIndex2]) + 2];
                else
                    rowY = rowYs[batterRuns[menuIndex2] - bowlerWickets[menuIndex2]];
                if (menuIndex2 == 1 || menuIndex2 == 25 || menuIndex2 > 4 && menuIndex2 < 14) {
                    graphics.setColor(colorBlack);
                    graphics.fillRect(8, rowY - 1, 113, 1);
                }
                graphics.setColor(highlightColor2);
                graphics.fillRect(8, rowY, 113, 7);
                this.textRenderer.drawText(graphics, fontSet.frameImages[1], currentStrings[bestScore],
                                           screenWidth / 2, rowY, 17, 7);
            }
        }
        // Confirmation dialogs; the first three draw their own soft keys and end the frame
        if (flagH || flagJ) {
            // Three nested rectangles, each 1 px smaller per side, give a grey border, a white
            // ring and the filled body. For example, 100x50 becomes 98x48, then 96x46.
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 50, screenHeight / 2 - 25, 100, 50);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 49, screenHeight / 2 - 24, 98, 48);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 48, screenHeight / 2 - 23, 96, 46);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "CURRENT GAME", screenWidth / 2, screenHeight / 2 - 15, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "WILL BE LOST", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "DO YOU WISH TO", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "CONTINUE GAME?", screenWidth / 2, screenHeight / 2 + 8, 17, 7);
            graphics.setColor(0x807E7B);
            // Grey strip behind the soft keys on the bottom 9 px. Only this dialog draws it.
            graphics.fillRect(0, screenHeight - 9, screenWidth, 8);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (confirmSave) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 50, screenHeight / 2 - 25, 100, 50);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 49, screenHeight / 2 - 24, 98, 48);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 48, screenHeight / 2 - 23, 96, 46);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "PREVIOUS GAME", screenWidth / 2, screenHeight / 2 - 15, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "WILL BE LOST", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "DO YOU WISH TO", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "SAVE GAME?", screenWidth / 2, screenHeight / 2 + 8, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (confirmQuit2) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 60, screenHeight / 2 - 12, 120, 25);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 59, screenHeight / 2 - 11, 118, 23);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 58, screenHeight / 2 - 10, 116, 21);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "DO YOU WISH TO QUIT", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "CURRENT GAME?", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
            return;
        } else if (flagE || flagF) {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 40, screenHeight / 2 - 12, 80, 25);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 39, screenHeight / 2 - 11, 78, 23);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 38, screenHeight / 2 - 10, 76, 21);
            if (flagF)
                this.textRenderer.drawText(graphics, fontSet.frameImages[1], "NO GAME SAVED", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            else
                this.textRenderer.drawText(graphics, fontSet.frameImages[1], "GAME SAVED", screenWidth / 2, screenHeight / 2 - 7, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "PRESS 5", screenWidth / 2, screenHeight / 2 + 1, 17, 7);
        }
        if (!exitDialog) {
            graphics.setFont(font);
            graphics.setColor(255, 255, 255);
            // These checks are not exclusive. Every one that matches calls drawSoftKeys, in this
            // order.
            if (ballTypes[menuIndex2] == 9 || menuIndex2 == 12 || menuIndex2 == 13) {
                if (awaitingInput && menuIndex2 == 21) {
                    drawSoftKeys(graphics, "", "");
                } else {
                    drawSoftKeys(graphics, "", "BACK");
                }
            }
            if ((ballTypes[menuIndex2] == 1 || ballTypes[menuIndex2] == 3) && menuIndex2 != 4)
                drawSoftKeys(graphics, "SELECT", "");
            if (ballTypes[menuIndex2] == 4 && menuIndex2 != 4)
                drawSoftKeys(graphics, "MENU", "");
            if (menuIndex2 == 1) {
                drawSoftKeys(graphics, "", "EXIT");
            }
        } else {
            graphics.setColor(colorBorder);
            graphics.fillRect(screenWidth / 2 - 35, 91, 70, 23);
            graphics.setColor(16777215);
            graphics.fillRect(screenWidth / 2 - 34, 92, 68, 21);
            graphics.setColor(highlightColor2);
            graphics.fillRect(screenWidth / 2 - 33, 93, 66, 19);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "DO YOU WANT", screenWidth / 2, 95, 17, 7);
            this.textRenderer.drawText(graphics, fontSet.frameImages[1], "TO EXIT?", screenWidth / 2, 102, 17, 7);
            drawSoftKeys(graphics, "YES", "NO");
        }
    }

    private void drawMenuItem(Graphics _gc, int x, int y, int number, boolean hasBorder) {
        // Anchor 20 is TOP|LEFT, so x and y give the top-left corner of the marker.
        _gc.drawImage(ballImage4, x, y, 20);

        this.textRenderer.drawText(_gc, fontSet.frameImages[0], "" + number, x + 5, y + 2, 20, 7);

        // The selected position blinks on every other frame
        if (ball.selectedFielder == number && hasBorder) {
            if (ball.placementState >= 1 && ball.placementState <= 5) {
                if (frameCount % 2 == 0) {
                    _gc.drawImage(fieldImage, x, y, 20);

                    this.textRenderer.drawText(_gc, fontSet.frameImages[0], "" + number, x + 5, y + 2, 20, 7);
                }
            }
        }
    }

    private void drawFieldPanel(Graphics graphics) {
        // The panel draws nothing unless autoBatting is set.
        if (!autoBatting) {
            return;
        }
        graphics.setColor(0xFF6C6C);
        graphics.fillRoundRect(0, 71, screenWidth, 1, 0, 0);
        graphics.setColor(0xffffff);
        graphics.fillRoundRect(0, 30, 50, 10, 0, 0);
        graphics.fillRoundRect(screenWidth - 50, 30, 50, 10, 0, 0);
        this.textRenderer.drawText(graphics, fontSet.frameImages[0], "DEFENSIVE", 2, 30 + 1, 20, 7);
        this.textRenderer.drawText(graphics, fontSet.frameImages[0], "AGGRESSIVE", screenWidth - 50 + 2, 30 + 1, 20, 7);
        // The number passed is the fielder position compared with ball.selectedFielder. Markers 7
        // and 9 are drawn later, in two places each.
        drawMenuItem(graphics, 68 + 18, 66 + 7, 1, true);
        drawMenuItem(graphics, 6 - 0, 67 + 6, 2, true);
        drawMenuItem(graphics, 114, 73, 3, true);
        drawMenuItem(graphics, 68 + 18, 34 + 11, 4, true);
        drawMenuItem(graphics, 6 - 0, 50 + 8, 5, true);
        drawMenuItem(graphics, 114, 30 + 15, 6, true);
        drawMenuItem(graphics, 96 + 4, 53 + 5, 8, true);

        // Positions 7 and 9 each have an upper and a lower spot, picked by lineStartY. Only the
        // spot drawn with hasBorder can blink, and the other copy stays plain.
        if (ball.lineStartY > 90) {
            drawMenuItem(graphics, 114, 50 + 8, 9, false);
            drawMenuItem(graphics, 68 + 18, 58, 7, false);
            drawMenuItem(graphics, 68 + 18, 79 + 7, 7, true);
            drawMenuItem(graphics, 114, 75 + 11, 9, true);
        } else {
            drawMenuItem(graphics, 114, 53 + 5, 9, true);
            drawMenuItem(graphics, 68 + 18, 58, 7, true);
            drawMenuItem(graphics, 68 + 18, 86, 7, false);
            drawMenuItem(graphics, 114, 80 + 6, 9, false);
        }
        graphics.setColor(0);

        // Stroke style 1 is Graphics.DOTTED. It is reset to SOLID after the line so later drawing
        // is not dotted.
        graphics.setStrokeStyle(1);

        if (ball.placementState >= 1 && ball.placementState < 4) {
            graphics.drawLine(ball.lineStartX, ball.lineStartY, ball.lineEndX, ball.lineEndY);
            // The line is drawn twice, 1 px apart in x, to make it 2 px wide. It shows only while
            // placementState is 1 to 3, even though blinking lasts until 5.
            graphics.drawLine(ball.lineStartX + 1, ball.lineStartY, ball.lineEndX + 1, ball.lineEndY);
        }

        graphics.setStrokeStyle(0);

        // Sets the clip to cover the whole screen plus a margin. With offsetX 0 and offsetY 16 the
        // clip becomes (-20, -16, 148, 176).
        graphics.setClip(-offsetX - 20, -offsetY, screenWidth + offsetX + 20, screenHeight + offsetY);

    }
}

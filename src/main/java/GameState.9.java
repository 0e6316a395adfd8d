import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameState extends FullCanvas implements Runnable {

    public cricket midlet;

    public int frameCount;

    public boolean isStarted = false;
    public boolean paused = false;
    public boolean running = true;
    public boolean debugMode = false;

    public int flashTimer = 50;

    public int screenHeight = 160;
    public int screenWidth = 128;

    public short offsetX = (short) 0;
    /**
     * Panel content is drawn 16 px below the top by translating with these offsets.
     */
    public short offsetY = (short) 16;

    public short panelWidth = (short) 128;

    public int backgroundColor = 7902268;
    public int highlightColor = 15825966;
    public int colorBlack = 0;
    public int colorBorder = 9277841;
    public int highlightColor2 = 14254349;

    public boolean drawn;
    public Random random = new Random();

    public boolean actionPending = false;

    public Font font = Font.getFont(0, 0, 0); // FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM
    public Font boldFont = Font.getFont(0, 3, 0); // FACE_SYSTEM, STYLE_BOLD | STYLE_ITALIC, SIZE_MEDIUM

    public static Vector messages = null;

    public byte currentMode;

    public int maxTextWidth;

    public static byte difficulty = (byte) 4;

    public int lastKey;
    public Image cursorImage;

    public MatchState matchState;
    public boolean fieldVisible;
    public boolean dirty;

    public Image flagStrip;
    public Image backgroundImage2;
    public Image logoImage;
    public Image arrowImage;
    public Image arrowImage2;

    public String[][] teamRoster;

    public static byte bestScore;
    public static byte ballsLeft;

    public byte defaultSelection;
    public byte menuIndex2;

    public byte[] batterRuns;
    public byte[] bowlerWickets;
    public String[] currentStrings;

    public boolean animating;
    public boolean modeChosen;
    public boolean resetFirstScreen;

    public int bowlerIndex;
    public int overNumber;
    public int maxWickets;

    public short[] highlightedRows;
    public String[] teamNames;
    public short homeTeam;

    public int bonusRound;
    public int cellHeight;

    public short[] fieldPositionsB;

    public int fadeFrames;

    public ThemedImages fontSet;
    public BitmapFont textRenderer;

    public int shotTimer;
    public int ballCounter;

    public boolean fadeDone;
    public boolean textFlag;

    private void drawHallOfFame(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        // The clip is given in translated coordinates so that it still covers the whole screen.
        // With offsetY = 16, clip y = -16 maps to screen row 0, and height 176 reaches row 160.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        textRenderer.drawText(g, this.fontSet.frameImages[0], "HALL OF FAME", screenWidth / 2, 4, 17, 8);

        g.translate(offsetX, offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 60);

        textRenderer.drawText(g, this.fontSet.frameImages[1], "BEST INDIVIDUAL SCORE", 10, 35, 20, 7);
        textRenderer.drawText(g, this.fontSet.frameImages[1], "BEST INNINGS BOWLING", 10, 55, 20, 7);
        textRenderer.drawText(g, this.fontSet.frameImages[1], "HIGHEST TOTAL", 10, 75, 20, 7);

        // Each record line is hidden while its value is zero or its label is null.
        if (midlet.scoresScreen.inningsTitle != null && midlet.scoresScreen.wickets != 0) {
            textRenderer.drawText(g, this.fontSet.frameImages[1],
                    new StringBuffer().append(midlet.scoresScreen.inningsTitle).append(": ").append(midlet.scoresScreen.wickets).toString(),
                    10, 43, 20, 7);
        }

        if (midlet.scoresScreen.matchStatus != null && midlet.scoresScreen.overs != 0) {
            textRenderer.drawText(g, this.fontSet.frameImages[1],
                    new StringBuffer().append(midlet.scoresScreen.matchStatus).append(": ")
                    .append(midlet.scoresScreen.overs).append("/").append(midlet.scoresScreen.target).toString(),
                    10, 63, 20, 7);
        }

        // Show whichever of the two stored highest totals is larger
        if (midlet.scoresScreen.balls > midlet.scoresScreen.extras) {
            if (midlet.scoresScreen.bowlerName != null && midlet.scoresScreen.balls != 0) {
                textRenderer.drawText(g, this.fontSet.frameImages[1],
                        new StringBuffer().append(midlet.scoresScreen.bowlerName).append(": ")
                        .append(midlet.scoresScreen.balls).toString(),
                        10, 83, 20, 7);
            }
        } else if (midlet.scoresScreen.batterName != null && midlet.scoresScreen.extras != 0) {
            textRenderer.drawText(g, this.fontSet.frameImages[1],
                    new StringBuffer().append(midlet.scoresScreen.batterName).append(": ")
                    .append(midlet.scoresScreen.extras).toString(),
                    10, 83, 20, 7);
        }

        g.translate(-offsetX, -offsetY);
        drawSoftKeys(g, "", "BACK");
    }

    /**
     * Despite the name, this draws a mirrored copy rather than a slide: it draws one column (type
     * 1) or one row (type 0) at a time, each with a shift one smaller than the last, so screen
     * column i shows source column srcX + w - 1 - i. For example, with w = 8, the first column
     * shows source column srcX + 7. Any other type draws nothing. Every line resets the clip to
     * the full screen, so the caller's earlier clip is not restored.
     */
    private void drawImageSlide(Graphics g, Image src, int dstX, int dstY, int w, int h, int srcX, int srcY, int type) {
        if (type == 1) {
            int shift = w - 1;
            for (int i = 0; i < w; i++) {
                g.setClip(dstX + i, dstY, 1, h);
                g.drawImage(src, dstX + i - srcX - shift, dstY - srcY, 20);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                shift--;
            }
        } else if (type == 0) {
            int shift = h - 1;
            for (int i = 0; i < h; i++) {
                g.setClip(dstX, dstY + i, w, 1);
                g.drawImage(src, dstX - srcX, dstY + i - srcY - shift, 20);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                shift--;
            }
        }
    }

    /**
     * Appends lines to the static messages vector, which must already exist and is never cleared
     * here. Kept lines carry their trailing space. Empty text adds nothing.
     */
    private void wrapText(String text) {
        String currentLine = "";
        Object nullString = null;
        String remaining = text;
        
        while (!remaining.equals("")) {
            // The appended space guarantees that indexOf(" ") finds the end of the first word even
            // when it is the last one.
            remaining = new StringBuffer().append(remaining).append(" ").toString();
            String word = remaining.substring(0, remaining.indexOf(" ")).trim();
            
            if (boldFont.stringWidth(word) < maxTextWidth) {
                String nextLine = new StringBuffer().append(currentLine)
                        .append(remaining.substring(0, remaining.indexOf(" ")))
                        .append(" ").toString();
                
                if (boldFont.stringWidth(nextLine) <= maxTextWidth) {
                    currentLine = nextLine;
                    String padded = new StringBuffer().append(remaining.trim())
                            .append(" ").toString();
                    remaining = padded.substring(padded.indexOf(" "));
                    remaining = remaining.trim();
                } else {
                    // The line is full. remaining is left untouched, so the same word is tried
                    // again on a fresh line in the next pass.
                    messages.addElement(currentLine);
                    currentLine = "";
                }
                remaining = remaining.trim();
            } else {
                if (!currentLine.equals("")) {
                    messages.addElement(currentLine);
                }
                currentLine = "";
                
                // Word is wider than a line: split it character by character
                while (!word.equals("")) {
                    String charTest = new StringBuffer().append(currentLine)
                            .append(word.substring(0, 1)).toString();
                    
                    if (boldFont.stringWidth(charTest) <= maxTextWidth) {
                        currentLine = charTest;
                        word = word.substring(1, word.length());
                        remaining = remaining.substring(1, remaining.length());
                    } else {
                        messages.addElement(currentLine);
                        currentLine = "";
                        // If the rest of the word still overflows, splitting continues. Otherwise
                        // the rest is left in remaining and wrapped as an ordinary word, which may
                        // share a line with the words after it.
                        if (boldFont.stringWidth(word) > maxTextWidth) {
                            continue;
                        }
                        break;
                    }
                }
            }
        }
        
        if (!currentLine.equals("")) {
            messages.addElement(currentLine);
        }
    }

    public final void setMessage(String s) {
        wrapText(s);
        repaint();
    }

    private void drawInstructions(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        // This compares references, so it matches only when screenName holds this same literal.
        if (midlet.screenName == "instruction") {
            textRenderer.drawText(g, this.fontSet.frameImages[0], "INSTRUCTIONS", panelWidth / 2, 4, 17, 8);
        } else {
            textRenderer.drawText(g, this.fontSet.frameImages[0], "ABOUT", panelWidth / 2, 4, 17, 8);
        }
        
        g.translate(offsetX, offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 60);
        
        int displayY = 0;
        // The visible window runs from currentMode to currentMode + difficulty + 1 inclusive,
        // which is difficulty + 2 lines of 8 px each. With difficulty = 4 that is 6 lines.
        for (int i = this.currentMode; i < messages.size() && i <= this.currentMode + difficulty + 1; i++) {
            String str = (String) messages.elementAt(i);
            textRenderer.drawText(g, this.fontSet.frameImages[1], str, 11, lastKey + displayY * 8, 20, 7);
            displayY++;
        }
        
        if (this.currentMode > 0) {
            g.drawImage(arrowImage2, panelWidth / 2 - arrowImage2.getWidth() / 2, 25, 20);
        }
        
        if (this.currentMode + difficulty + 1 < messages.size()) {
            // Type 0 with h = 4 draws the up arrow flipped vertically to mark more lines below,
            // the same effect drawBattingList gets from DirectGraphics.
            drawImageSlide(g, arrowImage2, panelWidth / 2 - arrowImage2.getWidth() / 2, 100, 8, 4, 0, 0, 0);
        }
        
        g.translate(-offsetX, -offsetY);
        drawSoftKeys(g, "", "BACK");
    }

    private void drawSplash(Graphics g) {
        g.setColor(8420987);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The post-increment means the logo is drawn on frames 0 to 29. The call that draws frame
        // 29 also reaches 30 and releases the logo, so the null image is never drawn.
        if (fadeFrames++ < 30) {
            // Anchor 3 centres the logo on the screen.
            g.drawImage(midlet.logoImage, screenWidth / 2, screenHeight / 2, 3);
        }
        if (fadeFrames == 30) {
            midlet.logoImage = null;
            midlet.screenName = "asksound";
        }
    }

    // Reads comma-separated rows into teamRoster until a '#' starts a row
    private void loadText(String s) {
        InputStream is = getClass().getResourceAsStream(new StringBuffer().append("/").append(s).toString());
        int depth = 0;
        int row = 0;
        int b = 0;
        try {
            b = is.read();
            while ((char) b != '#') {
                teamRoster[row][depth] = "";
                while ((char) b != '\n') {
                    b = is.read();
                    char c = (char) b;
                    if (c == ',') {
                        depth++;
                        teamRoster[row][depth] = "";
                    } else {
                        String cur = teamRoster[row][depth];
                        teamRoster[row][depth] = new StringBuffer().append(cur).append(c).toString();
                    }
                }
                row++;
                b = is.read();
                depth = 0;
            }
            is.close();
        } catch (Exception e) {
        }
        System.gc();
    }

    /**
     * Returns 0 when homeTeam is among the first four entries of fieldPositionsB, otherwise 1. The
     * array needs at least four entries.
     */
    private int getPositionStatus() {
        for (int i = 0; i < 4; i++) {
            if (homeTeam == fieldPositionsB[i]) {
                return 0;
            }
        }
        return 1;
    }

    private void drawPitchBackground(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        if (menuIndex2 != 3) {
            g.drawImage(arrowImage, 84, 18, 20);
        }
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }

    private void drawSoftKeys(Graphics g, String left, String right) {
        textRenderer.drawText(g, this.fontSet.frameImages[0], left, 4, screenHeight - 1, 36, 8); // BOTTOM | LEFT
        textRenderer.drawText(g, this.fontSet.frameImages[0], right, screenWidth - 4, screenHeight - 1, 40, 8); // BOTTOM | RIGHT
    }

    private void drawSoundPrompt(Graphics g) {
        g.setColor(8420987);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(arrowImage, screenWidth / 2, 6, 17);
        
        g.setColor(highlightColor2);
        g.fillRect(0, 97, screenWidth, 19);
        
        textRenderer.drawText(g, this.fontSet.frameImages[1], "DO YOU WANT TO", screenWidth / 2, 98, 17, 7);
        textRenderer.drawText(g, this.fontSet.frameImages[1], "ACTIVATE SOUND?", screenWidth / 2, 106, 17, 7);
        textRenderer.drawText(g, this.fontSet.frameImages[0], "YES", 4, screenHeight - 1, 36, 8);
        textRenderer.drawText(g, this.fontSet.frameImages[0], "NO", panelWidth - 4, screenHeight - 1, 40, 8);
    }

    private void drawCenteredText(Graphics g, String text, int yOffset) {
        int yPos = yOffset + offsetY;
        // Drawing this text also raises actionPending and textFlag.
        actionPending = true;
        textFlag = true;
        // Anchor 17 is HCENTER | TOP.
        textRenderer.drawText(g, this.fontSet.frameImages[0], text, screenWidth / 2, yPos, 17, 8);
    }

    private void drawUpperText(Graphics g, String text, int yOffset) {
        String upper = text.toUpperCase();
        int yPos = yOffset + offsetY;
        actionPending = true;
        textFlag = true;
        // The width of the upper-cased text is stored before drawing, at x = shotTimer with TOP |
        // LEFT.
        ballCounter = textRenderer.getTextWidth(upper, 8);
        textRenderer.drawText(g, this.fontSet.frameImages[0], upper, shotTimer, yPos, 20, 8);
    }

    public final void setMode(byte mode, byte teamOrScreen) {
        fadeDone = false;
        defaultSelection = mode;
        menuIndex2 = teamOrScreen;
        if (defaultSelection != 0) {
            modeChosen = true;
        } else {
            this.menuIndex2 = teamOrScreen;
            animating = true;
        }
        
        ballsLeft = (byte) 0;
        // These screens always start from zero counters, so the reset must come before bestScore
        // is read.
        if (menuIndex2 == 2 || menuIndex2 == 8 || menuIndex2 == 10 || menuIndex2 == 5 || menuIndex2 == 6 || menuIndex2 == 9 || menuIndex2 == 14 || menuIndex2 == 11 || menuIndex2 == 25) {
            batterRuns[menuIndex2] = (byte) 0;
            bowlerWickets[menuIndex2] = (byte) 0;
        }
        
        bestScore = batterRuns[menuIndex2];
        // teamRoster must already have a row for every screen index passed in.
        currentStrings = teamRoster[menuIndex2];
        
        // Screen 1 shows the stored counters plus one without storing them. The byte cast wraps
        // 127 to -128.
        if (menuIndex2 == 1 && !resetFirstScreen) {
            ballsLeft = (byte) (bowlerWickets[menuIndex2] + 1);
            bestScore = (byte) (batterRuns[menuIndex2] + 1);
        } else if (menuIndex2 == 1 && resetFirstScreen) {
            bowlerWickets[menuIndex2] = 0;
            batterRuns[menuIndex2] = 0;
            ballsLeft = bowlerWickets[menuIndex2];
            bestScore = batterRuns[menuIndex2];
        }
    }

    private void drawBattingList(Graphics g) {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        drawPitchBackground(g);
        drawTitle(g);
        
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setClip(11, 18, bonusRound, cellHeight);
        // flagStrip holds one flag per team side by side, each bonusRound wide. Shifting left by
        // homeTeam * bonusRound exposes one flag through the clip. For example, with bonusRound =
        // 16 and homeTeam = 3, the strip is drawn at x = -37 and shows its pixels 48 to 63.
        g.drawImage(flagStrip, 11 - homeTeam * bonusRound, 18, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        
        textRenderer.drawText(g, this.fontSet.frameImages[0], teamNames[homeTeam], 28, 21, 20, 8);
        
        g.setColor(0);
        g.fillRect(9, 29, 102, 1);
        
        short row = 0;
        // Scroll the visible window so the selected row stays inside it
        if (bowlerIndex > maxWickets || bowlerIndex < overNumber) {
            if (bowlerIndex < maxWickets && bowlerIndex < overNumber) {
                overNumber--;
                maxWickets--;
            } else if (bowlerIndex > maxWickets && bowlerIndex > overNumber) {
                overNumber++;
                maxWickets++;
            }
        }
        
        for (int i = overNumber; i < midlet.gameCanvas.matchState.playerNames.length; i++) {
            g.setColor(colorBlack);
            g.fillRect(8, 38 + 8 * row, 113, 1);
            
            if (i == bowlerIndex) {
                g.setColor(highlightColor2);
                g.fillRect(8, 39 + 8 * row, 113, 7);
                textRenderer.drawText(g, this.fontSet.frameImages[1], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else if (highlightedRows[0] == i) {
                textRenderer.drawText(g, this.fontSet.frameImages[2], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else if (i < 11) {
                textRenderer.drawText(g, this.fontSet.frameImages[0], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            } else {
                textRenderer.drawText(g, this.fontSet.frameImages[3], new StringBuffer().append(i + 1).append(". ").append(midlet.gameCanvas.matchState.playerNames[i]).toString(), 12, 39 + 8 * row, 20, 8);
            }
            
            // cursorImage is a sheet of status icons. Each clip at x = 100 combined with a left
            // shift selects one part: status 1 shows columns 0-4, 0 shows 5-12, 2 shows 13-17, 3
            // shows 0-12 and 4 shows 5-17. Any other status shows no icon.
            if (matchState.playerStatus[i] == 1) {
                g.setClip(100, 39 + 8 * row, 5, 8);
                g.drawImage(cursorImage, 100, 39 + 8 * row, 20);
            } else if (matchState.playerStatus[i] == 0) {
                g.setClip(100, 39 + 8 * row, 8, 8);
                g.drawImage(cursorImage, 95, 39 + 8 * row, 20);
            } else if (matchState.playerStatus[i] == 2) {
                g.setClip(100, 39 + 8 * row, 5, 8);
                g.drawImage(cursorImage, 87, 39 + 8 * row, 20);
            } else if (matchState.playerStatus[i] == 3) {
                g.setClip(100, 39 + 8 * row, 13, 8);
                g.drawImage(cursorImage, 100, 39 + 8 * row, 20);
            } else if (matchState.playerStatus[i] == 4) {
                g.setClip(100, 39 + 8 * row, 13, 8);
                g.drawImage(cursorImage, 95, 39 + 8 * row, 20);
            }
            
            g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            g.setColor(colorBlack);
            g.fillRect(8, 38 + 8 * (row + 1), 113, 1);
            row++;
            // At most 8 rows fit in the panel.
            if (row > 7) {
                break;
            }
        }
        
        if (overNumber > 0) {
            g.drawImage(arrowImage2, panelWidth / 2, 32, 17);
        }
        
        if (overNumber < 8) {
            dg.drawImage(arrowImage2, panelWidth / 2, 105, 17, 0x4000); // 0x4000 = Flip Vertical
        }
        
        // The three nested fills leave a 1 px border colour ring and a 1 px white ring around the
        // prompt.
        if (drawn) {
            g.setColor(colorBorder);
            g.fillRect(screenWidth / 2 - 35, 91, 70, 23);
            g.setColor(16777215);
            g.fillRect(screenWidth / 2 - 34, 92, 68, 21);
            g.setColor(highlightColor2);
            g.fillRect(screenWidth / 2 - 33, 93, 66, 19);
            
            textRenderer.drawText(g, this.fontSet.frameImages[1], "PRESS 5 TO", screenWidth / 2, 95, 17, 7);
            textRenderer.drawText(g, this.fontSet.frameImages[1], "SWAP PLAYERS", screenWidth / 2, 102, 17, 7);
        }
        
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
    }
}

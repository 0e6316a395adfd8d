import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameState extends FullCanvas implements Runnable
{

    public cricket midlet;
    public boolean started = false;
    public int frameCount;
    public int frameDelay = 50;
    public int screenHeight = 160;
    public int screenWidth = 128;
    public short offsetX = 0;
    public short offsetY = 16;
    public short panelWidth = 128;
    public int highlightColor = 0xf17c2e;
    public int colorBlack = 0;
    public int colorBorder = 0x8d9191;
    public int highlightColor2 = 0xd9810d;
    public boolean awaitingInput = false;
    public boolean awaitingObst = false;
    public boolean running2 = true;
    public Font boldFont = Font.getFont(0, 3, 0);
    public boolean exited;
    public byte currentMode;
    public int maxTextWidth;
    public int lastKey;
    public boolean alternate;
    public Image background;
    public Image imgMenuBg;
    public Image ballImage3;
    public Image backgroundImage;
    public Image fieldImage;
    public Image ballImage4;
    public Image frameImage;
    public BallScene batter;
    public BallController ballState;
    public MatchState matchState;
    public boolean blinkOn;
    public boolean fieldVisible;
    public boolean dirty;
    public boolean exitRequested;
    public boolean fastMode;
    public boolean ballDelivered;
    public Image flagStrip;
    public Image backgroundImage2;
    public Image aboutImage;
    public Image logoImage;
    public Image arrowImage;
    public boolean autoBatting;
    public static byte bestScore;
    public static byte ballsLeft;
    public byte menuIndex2;
    public int rowY;
    /**
     * This is the row count for each menu id from 0 to 32, and drawMenu indexes it by menuIndex2.
     */
    public static byte menuItemCounts[] = {
        0, 7, 5, 1, 1, 4, 2, 2, 4, 4, 4, 5, 3, 3, 5, 2, 3, 5, 
        5, 2, 2, 2, 2, 1, 1, 3, 1, 1, 2, 1, 1, 2, 1
    };
    public byte batterRuns[];
    public byte bowlerWickets[];
    public int rowYs[];
    public String currentStrings[];
    public boolean animating;
    public boolean resumeAvailable;
    public boolean confirmSave;
    public boolean pendingAction;
    public boolean confirmQuit2;
    public boolean dialogShown;
    public int optionIndex;
    public String battingModes[];
    public String teamNames[];
    public String ballLabels[];
    public short homeTeam;
    public short awayTeam;
    public int bonusRound;
    public int cellHeight;
    public short fieldPositionsA[];
    public short difficultyLevel;
    public short fixtureOrder[];
    public boolean electsBat;
    public boolean electsBowl;
    public int menuIndex;
    public int listIndex;
    public Image batsmanImage;
    public ThemedImages fontSet;
    public BitmapFont textRenderer;
    public int ballDelays[];

    private void drawTeamSelect(Graphics g)
    {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        drawPitchBackground(g);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        // After the translate, a clip starting at minus the offset still covers the whole screen.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        textRenderer.drawText(g, fontSet.frameImages[0], "YOUR TEAM", screenWidth / 2, 27, 17, 8);

        g.setColor(highlightColor2);
        g.fillRect(8, 34, 113, 70);

        textRenderer.drawText(g, fontSet.frameImages[0], teamNames[homeTeam], screenWidth / 2, 49, 17, 8);

        g.drawImage(aboutImage, screenWidth / 2 + bonusRound / 2 + 3, 37, 20);
        // mirrored copy on the left side
        dg.drawImage(aboutImage, screenWidth / 2 - bonusRound / 2 - aboutImage.getWidth() - 3, 37, 20, 8192);
        g.drawImage(imgMenuBg, 10, 60, 20);

        g.setClip(97, 55, batter.frameWidths[0], batter.frameHeights[0]);
        g.drawImage(batsmanImage, 97, 55, 20);

        g.setClip(screenWidth / 2 - bonusRound / 2, 38, bonusRound, cellHeight);
        // The flag strip holds one flag per team side by side, each bonusRound wide. The clip
        // shows one cell and the strip is shifted left by index times bonusRound. With bonusRound
        // 20 and homeTeam 3 the strip starts 60 px left, so only the fourth flag shows.
        g.drawImage(flagStrip, screenWidth / 2 - bonusRound / 2 - homeTeam * bonusRound, 38, 0);
        // The clip goes back to the whole screen so that later drawing is not cut to the flag
        // cell.
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        for (int i = 0; i < 5; i++)
        {
            g.setColor(0);
            g.fillRect(64, 62 + 8 * i, 28, 4);
            g.setColor(8354683);
            g.fillRect(65, 63 + 8 * i, 26, 2);
            g.setColor(0xffffff);
            // Each bar is 26 px inside, so a ballDelays value of 52 fills it. There are five
            // values per team, at homeTeam * 5 + i.
            g.fillRect(65, 63 + 8 * i, ballDelays[homeTeam * 5 + i] / 2, 2);
        }

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
    }

    private void drawGroupSelect(Graphics g)
    {
        // Every repaint of this screen resets the tournament to its first match, with eight zeroed
        // team points and five targets of 18.
        difficultyLevel = 1;
        matchState.currentMatch = 0;
        matchState.semiFinal = false;
        matchState.finalMatch = false;
        matchState.semiFinalWon = false;
        matchState.qualified = false;
        matchState.finalWon = false;
        matchState.eliminated = false;
        matchState.matchesPlayed = 0;
        for(int i = 0; i < 7; i++)
        {
            matchState.resultTexts[i] = "";
            matchState.resultScores[i] = 0;
        }

        short s[] = {
            18, 18, 18, 18, 18
        };
        matchState.roundTargets = s;
        short s1[] = {
            0, 0, 0, 0, 0, 0, 0, 0
        };
        matchState.teamPoints = s1;

        getWidth();
        getHeight();

        drawPitchBackground(g);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);

        // Each team owns eight consecutive fixtureOrder entries.
        int offset = homeTeam * 8;
        // The block of eight entries for homeTeam is copied from fixtureOrder only once per
        // oversChanged, and later repaints reuse it. For homeTeam 2 this copies
        // fixtureOrder[16..23].
        if(midlet.oversChanged)
        {
            midlet.oversChanged = false;
            for(int j = offset; j < offset + 8; j++)
                fieldPositionsA[j - offset] = fixtureOrder[j];

        }

        textRenderer.drawText(g, fontSet.frameImages[0], "GROUP \"A\"", 13, 29, 20, 8);
        textRenderer.drawText(g, fontSet.frameImages[0], "GROUP \"B\"", 70, 29, 20, 8);

        for(int i = 0; i < 4; i++)
        {
            g.setColor(highlightColor2);
            g.fillRect(8, 38 + 19 * i, 113, 10);
        }

        // Status 0 puts the first four entries in the left column and the last four on the right.
        // Any other status swaps the columns.
        if(getPositionStatus() == 0)
        {
            for(int k = 0; k < fieldPositionsA.length / 2; k++)
            {
                textRenderer.drawText(g, fontSet.frameImages[1], ballLabels[fieldPositionsA[k]], 38, 40 + 19 * k, 20, 8);
                g.setClip(18, 38 + 19 * k, bonusRound, cellHeight);
                g.drawImage(flagStrip, 18 - fieldPositionsA[k] * bonusRound, 38 + 19 * k, 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            }

            // This starts at 4, which matches length / 2 only when fieldPositionsA holds eight
            // entries.
            for(int l = 4; l < fieldPositionsA.length; l++)
            {
                g.setClip(75, 38 + 19 * (l - 4), bonusRound, cellHeight);
                g.drawImage(flagStrip, 75 - bonusRound * fieldPositionsA[l], 38 + 19 * (l - 4), 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                textRenderer.drawText(g, fontSet.frameImages[1], ballLabels[fieldPositionsA[l]], 95, 40 + 19 * (l - 4), 20, 8);
            }

        } else
        {
            for(int i1 = 0; i1 < fieldPositionsA.length / 2; i1++)
            {
                textRenderer.drawText(g, fontSet.frameImages[1], ballLabels[fieldPositionsA[i1]], 95, 40 + 19 * i1, 20, 8);
                g.setClip(75, 38 + 19 * i1, bonusRound, cellHeight);
                g.drawImage(flagStrip, 75 - bonusRound * fieldPositionsA[i1], 38 + 19 * i1, 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
            }

            for(int j1 = 4; j1 < fieldPositionsA.length; j1++)
            {
                g.setClip(18, 38 + 19 * (j1 - 4), bonusRound, cellHeight);
                g.drawImage(flagStrip, 18 - fieldPositionsA[j1] * bonusRound, 38 + 19 * (j1 - 4), 0);
                g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
                textRenderer.drawText(g, fontSet.frameImages[1], ballLabels[fieldPositionsA[j1]], 38, 40 + 19 * (j1 - 4), 20, 8);
            }

        }
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "SELECT", "BACK");
    }

    private void drawTossResult(Graphics g)
    {
        g.setFont(boldFont);
        drawPitchBackground(g);
        textRenderer.drawText(g, fontSet.frameImages[0], "TOSS SELECTION", screenWidth / 2, 4, 17, 8);
        g.setColor(highlightColor2);
        g.fillRect(8, screenHeight / 2 - 15, 113, 30);
        textRenderer.drawText(g, fontSet.frameImages[1], "YOU LOST THE TOSS", screenWidth / 2, screenHeight / 2 - 12, 17, 8);
        textRenderer.drawText(g, fontSet.frameImages[1], teamNames[awayTeam], screenWidth / 2, screenHeight / 2 - 4, 17, 8);
        // Both election lines share one row.
        if(electsBowl)
            textRenderer.drawText(g, fontSet.frameImages[1], "ELECTS TO BOWL", screenWidth / 2, screenHeight / 2 + 4, 17, 8);
        if(electsBat)
            textRenderer.drawText(g, fontSet.frameImages[1], "ELECTS TO BAT", screenWidth / 2, screenHeight / 2 + 4, 17, 8);
    }

    private void drawRoundTitle(Graphics g)
    {
        Object text = null;
        drawPitchBackground(g);
        String roundText;
        // semiFinal is tested before finalMatch, so if both are set the title reads SEMI FINAL.
        if(matchState.semiFinal)
            roundText = "SEMI FINAL";
        else
        if(matchState.finalMatch)
            roundText = "FINAL";
        else
            roundText = "ROUND ROBIN";
        textRenderer.drawText(g, fontSet.frameImages[0], roundText, screenWidth / 2, 4, 17, 8);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 36, 113, 7);
        g.fillRect(8, 88, 113, 7);
        // This clip uses getWidth() rather than screenWidth, so the flag is centred on the actual
        // canvas width.
        g.setClip(getWidth() / 2 - bonusRound / 2, 45, bonusRound, cellHeight);
        g.drawImage(flagStrip, getWidth() / 2 - bonusRound / 2 - bonusRound * homeTeam, 45, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        textRenderer.drawText(g, fontSet.frameImages[1], teamNames[homeTeam], screenWidth / 2, 36, 17, 8);
        textRenderer.drawText(g, fontSet.frameImages[0], "VS", screenWidth / 2, 64, 17, 8);
        textRenderer.drawText(g, fontSet.frameImages[1], teamNames[awayTeam], screenWidth / 2, 88, 17, 8);
        g.setClip(getWidth() / 2 - bonusRound / 2, 76, bonusRound, cellHeight);
        g.drawImage(flagStrip, getWidth() / 2 - bonusRound / 2 - bonusRound * awayTeam, 76, 0);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        if(!awaitingInput)
            drawSoftKeys(g, "SELECT", "BACK");
        else
            drawSoftKeys(g, "SELECT", "");
    }

    private void drawSoundOptions(Graphics g)
    {
        drawPitchBackground(g);
        drawTitle(g);
        g.setColor(highlightColor2);
        g.fillRoundRect(8, 50 + menuIndex * 8, 113, 8, 0, 0);
        g.setColor(colorBlack);
        // These are separator lines at y 49, 57 and 65, one pixel above each row.
        for(int i = 0; i < 3; i++)
            g.fillRoundRect(8, 49 + i * 8, 113, 1, 0, 0);

        // menuIndex must be 0 or 1 because it indexes frameImages directly. The selected row is
        // drawn with frameImages[1] and the other row with frameImages[0].
        if(alternate)
            textRenderer.drawText(g, fontSet.frameImages[(menuIndex + 1) % 2], "SOUND ON", screenWidth / 2, 50, 17, 7);
        else
            textRenderer.drawText(g, fontSet.frameImages[(menuIndex + 1) % 2], "SOUND OFF", screenWidth / 2, 50, 17, 7);
        if(autoBatting)
            textRenderer.drawText(g, fontSet.frameImages[menuIndex], "BATTING AUTO", screenWidth / 2, 58, 17, 7);
        else
            textRenderer.drawText(g, fontSet.frameImages[menuIndex], "BATTING MANUAL", screenWidth / 2, 58, 17, 7);
        drawSoftKeys(g, "SELECT", "BACK");
    }

    private void drawResultList(Graphics g)
    {
        drawPitchBackground(g);
        drawTitle(g);
        // Every record is drawn into the same box, so each one overwrites the last and only the
        // final record stays visible.
        for(int i = 0; i < midlet.recordStore.records.size(); i++)
        {
            String entry = (String)midlet.recordStore.records.elementAt(i);
            // Only the text after the first '-' is kept. With no '-', indexOf gives -1, so the
            // whole string is kept.
            entry = entry.substring(((String)midlet.recordStore.records.elementAt(i)).indexOf("-") + 1);
            g.setColor(highlightColor2);
            g.fillRect(8, screenHeight / 2 - 12, 113, 11);
            textRenderer.drawText(g, fontSet.frameImages[1], entry, screenWidth / 2, screenHeight / 2 - 10, 17, 7);
        }

        drawSoftKeys(g, "SELECT", "BACK");
    }

    private void drawFieldView(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(backgroundImage2, 0, 0, 20);
        g.drawImage(logoImage, 8, 4, 20);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(colorBorder);
        g.drawRoundRect(7, 14, 114, 98, 8, 8);
        if(menuIndex2 != 3)
            g.drawImage(arrowImage, 90, 19, 20);
        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawTitle(g);
        g.translate(offsetX, offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        g.setColor(highlightColor2);
        g.fillRect(8, 102, 113, 7);
        g.fillArc(9, 17, 83, 83, 0, 360);
        g.drawImage(ballImage3, 44, 45, 20);
        textRenderer.drawText(g, fontSet.frameImages[1], battingModes[optionIndex], screenWidth / 2, 102, 17, 8);
        // Mode 2 adds two small triangles beside the label: the left one widens rightward and the
        // right one widens leftward.
        if(matchState.mode == 2)
        {
            g.setColor(0xffffff);
            g.fillRect(screenWidth / 2 - 35, 105, 1, 1);
            g.fillRect(screenWidth / 2 - 34, 104, 1, 3);
            g.fillRect(screenWidth / 2 - 33, 103, 1, 5);
            g.fillRect(screenWidth / 2 + 35, 105, 1, 1);
            g.fillRect(screenWidth / 2 + 34, 104, 1, 3);
            g.fillRect(screenWidth / 2 + 33, 103, 1, 5);
        }
        g.setColor(255, 255, 0);
        g.fillRect(50, 76, 1, 1);
        g.setColor(0xffffff);
        g.fillRect(51, 43, 1, 1);
        g.setColor(0xe4f7fb);
        for(int i = 0; i < 9; i++)
        {
            // The trig tables are scaled by 1000 and indexed by speed / 10. Distance 180 with a
            // table entry of 500 gives 90, and dividing by 9 gives a 10 px offset from the map
            // centre at (49, 50).
            short shotX = (short)(int)(ballState.shotDistances[i] * BallController.cosTable[ballState.shotSpeeds[i] / 10] / 1000L);
            short shotY = (short)(int)(ballState.shotDistances[i] * BallController.sinTable[ballState.shotSpeeds[i] / 10] / 1000L);
            short shotFlightX = (short)(shotX / 9);
            short shotFlightY = (short)(shotY / 9);
            // Directions 1 to 4 pick the quadrant. Any other value leaves the offset measured from
            // the panel origin rather than the map centre.
            if(ballState.shotDirections[i] == 1)
            {
                shotFlightX = (short)(49 - shotFlightX);
                shotFlightY = (short)(50 - shotFlightY);
            } else
            if(ballState.shotDirections[i] == 2)
            {
                shotFlightX = (short)(49 + shotFlightX);
                shotFlightY = (short)(50 - shotFlightY);
            } else
            if(ballState.shotDirections[i] == 3)
            {
                shotFlightX = (short)(49 - shotFlightX);
                shotFlightY = (short)(50 + shotFlightY);
            } else
            if(ballState.shotDirections[i] == 4)
            {
                shotFlightX = (short)(49 + shotFlightX);
                shotFlightY = (short)(50 + shotFlightY);
            }
            g.fillRect(shotFlightX, shotFlightY, 1, 1);
        }

        g.translate(-offsetX, -offsetY);
        g.setClip(-offsetX, -offsetY, screenWidth + offsetX, screenHeight + offsetY);
        drawSoftKeys(g, "", "BACK");
    }

    private void drawMenu(Graphics g)
    {
        g.setFont(boldFont);
        drawPitchBackground(g);
        ballsLeft = bowlerWickets[menuIndex2];
        bestScore = batterRuns[menuIndex2];
        // On menu 1 with no resume available, the first entry is skipped. Both stored values move
        // up by one and the text is read from currentStrings[i + 1].
        if(menuIndex2 == 1 && !resumeAvailable)
        {
            ballsLeft = (byte)(bowlerWickets[menuIndex2] + 1);
            bestScore = (byte)(batterRuns[menuIndex2] + 1);
        }
        drawTitle(g);
        for(int i = 0; i < menuItemCounts[menuIndex2]; i++)
        {
            // Menus with two or three rows start at rowYs[2], which places them lower. rowYs must
            // therefore hold at least count + 2 entries.
            if(menuItemCounts[menuIndex2] == 2 || menuItemCounts[menuIndex2] == 3)
                rowY = rowYs[i + 2];
            else
                rowY = rowYs[i];
            // Menu 4 draws the batting list and also falls through to the text branch below.
            if(menuIndex2 == 4)
                drawBattingList(g);
            // These full-screen drawers run once per row of their menu. Menu 20 has two rows, so
            // the group screen is drawn, and its state reset, twice per paint.
            if(menuIndex2 == 20)
                drawGroupSelect(g);
            else
            if(menuIndex2 == 21)
                drawRoundTitle(g);
            else
            if(menuIndex2 == 22)
                drawTossResult(g);
            else
            if(menuIndex2 == 26)
                drawSoundOptions(g);
            else
            if(menuIndex2 == 27)
                drawResultList(g);
            else
            if(menuIndex2 == 29)
                drawFieldView(g);
            else
            if(menuIndex2 != 3 || menuIndex2 != 4 || menuIndex2 != 20 || menuIndex2 != 22 || menuIndex2 != 23 || menuIndex2 != 24 || menuIndex2 != 26 || menuIndex2 != 27 || menuIndex2 != 28 || menuIndex2 != 29 || menuIndex2 != 30 || menuIndex2 != 32)
                if(menuIndex2 == 1 && !resumeAvailable)
                    textRenderer.drawText(g, fontSet.frameImages[0], currentStrings[i + 1], panelWidth / 2, rowY, 17, 7);
                else
                    textRenderer.drawText(g, fontSet.frameImages[0], currentStrings[i], panelWidth / 2, rowY, 17, 7);
            animating = false;
        }

    }

}

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameState extends FullCanvas implements Runnable {

  public cricket midlet;
  public boolean paused = false;
  public boolean running = true;
  public boolean debugMode = false;
  public int flashTimer = 50;
  public int screenHeight = 160;
  public int screenWidth = 128;
  public short panelOffset = 0;
  public short scoreBoardY = 16;
  public short topPanelHeight = 128;
  public int backgroundColor = 0x78943C;
  public int highLightColor = 0xF17C2E;
  public int statusBarShadow = 0x0;
  public int statusBarBorder = 0xD9810D;
  public Font gameFontRegular = Font.getFont(0, 0, 0);
  /**
   * Size 8 is Font.SIZE_SMALL, and size 0 in the regular font is SIZE_MEDIUM.
   */
  public Font gameFontSmall = Font.getFont(0, 0, 8);
  public Image cursorFre;
  public Ball ball;
  public Match match;
  public short overlayX;
  public short overlayY;
  public boolean cleanupMode;
  public boolean soundPromptMode;
  public Image splashImage;
  public byte menuIndex2;
  public Image spriteSheet;
  public Image overlayImage;
  public ThemedImages themedImageCache;
  public BitmapFont textRenderer;

  private void drawSprites(Graphics g, int x, int y) {
    DirectGraphics dg = DirectUtils.getDirectGraphics(g);
    // facing 2 draws the sprite as it is, any other facing mirrors it horizontally
    if (match.facing == 2) {
      if (ball.animStep >= 0) {
        g.setClip(x + ball.x + ball.stepOffsetX[ball.animStep], y + ball.y + ball.stepOffsetY[ball.animStep],
            ball.frameWidth[ball.stepFrame[ball.animStep]], ball.frameHeight[ball.stepFrame[ball.animStep]]);
        // Anchor 20 is TOP | LEFT. The clip cuts one frame out of the sheet, and the sheet is
        // shifted left and up by the frame's source position so that frame lands at the clip.
        g.drawImage(spriteSheet, x + ball.x + ball.stepOffsetX[ball.animStep] - ball.frameSrcX[ball.stepFrame[ball.animStep]],
            y + ball.y + ball.stepOffsetY[ball.animStep] - ball.frameSrcY[ball.stepFrame[ball.animStep]], 20);
        // Every piece resets to this full-area clip. A later draw would otherwise stay cut to the
        // last frame rectangle.
        g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
      } else {
        // A negative animStep means no step is playing. The sprite then shows stepFrame[0] with no
        // step offset.
        g.setClip(x + ball.x, y + ball.y, ball.frameWidth[ball.stepFrame[0]], ball.frameHeight[ball.stepFrame[0]]);
        g.drawImage(spriteSheet, x + ball.x - ball.frameSrcX[ball.stepFrame[0]], y + ball.y - ball.frameSrcY[ball.stepFrame[0]], 20);
        g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
      }
    } else if (ball.animStep < 0) {
      // In the mirrored branches, positions are reflected across a width of topPanelHeight. The
      // left edge becomes topPanelHeight - ball.x - frameWidth.
      g.setClip(x + topPanelHeight - ball.x - ball.frameWidth[ball.stepFrame[0]], y + ball.y, ball.frameWidth[ball.stepFrame[0]],
          ball.frameHeight[ball.stepFrame[0]]);
      // Flipping the whole sheet moves a frame to column sheetWidth - frameSrcX - frameWidth, so
      // the sheet origin is shifted to match. With topPanelHeight 128, ball.x 20, frameWidth 16,
      // sheet 100 wide and frameSrcX 30, the clip starts at x+92. The image is drawn at x+38, and
      // the flipped frame at column 54 lands on x+92.
      dg.drawImage(spriteSheet, x + (topPanelHeight - ball.x) - spriteSheet.getWidth() + ball.frameSrcX[ball.stepFrame[0]],
          y + ball.y - ball.frameSrcY[ball.stepFrame[0]], 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    } else {
      g.setClip(x + topPanelHeight - (ball.x + ball.stepOffsetX[ball.animStep]) - ball.frameWidth[ball.stepFrame[ball.animStep]],
          y + ball.y + ball.stepOffsetY[ball.animStep], ball.frameWidth[ball.stepFrame[ball.animStep]],
          ball.frameHeight[ball.stepFrame[ball.animStep]]);
      dg.drawImage(spriteSheet,
          x + (topPanelHeight - (ball.x + ball.stepOffsetX[ball.animStep]) - ball.frameWidth[ball.stepFrame[ball.animStep]])
              - spriteSheet.getWidth() + ball.frameSrcX[ball.stepFrame[ball.animStep]] + ball.frameWidth[ball.stepFrame[ball.animStep]],
          y + ball.y + ball.stepOffsetY[ball.animStep] - ball.frameSrcY[ball.stepFrame[ball.animStep]], 20,
          DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    }
    if (!match.overlayHidden) {
      // the overlay is built from a left half and its mirrored right half
      g.setClip(x + overlayX, y + overlayY, 7, 56);
      g.drawImage(overlayImage, x + overlayX, y + overlayY, 20);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
      g.setClip(x + overlayX + 7, y + overlayY, 7, 56);
      // This lines up only when overlayImage is 38 pixels wide. Its mirrored first 7 columns then
      // land at overlayX+7, next to the left half.
      dg.drawImage(overlayImage, x + (overlayX + 7) - 38 + 7, y + overlayY, 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
      // The 13x18 region at source (17,7) is drawn here. The flipped draw below shows the same
      // region mirrored, 8 pixels further right.
      g.setClip(x + overlayX - 4, y + overlayY + 10, 13, 18);
      g.drawImage(overlayImage, x + overlayX - 4 - 17, y + overlayY + 10 - 7, 20);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
      g.setClip(x + overlayX + 4, y + overlayY + 10, 13, 18);
      dg.drawImage(overlayImage, x + overlayX + 4 - 8, y + overlayY + 10 - 7, 20, DirectGraphics.FLIP_HORIZONTAL);
      g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    }
  }

  private void drawBowlingGuide(Graphics g) {
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    drawPitchBackground(g);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "BOWLING GUIDE",
        screenWidth / 2, 4, Graphics.HCENTER | Graphics.TOP, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[1], "PITCH THE BALL", screenWidth / 2, 18,
        Graphics.HCENTER | Graphics.TOP, 8);
    // From here until the matching translate back, coordinates are relative to the panel. The
    // full-area clip rectangle then starts exactly at the screen origin.
    g.translate(panelOffset, scoreBoardY);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "USE 4,6,2,8 TO", 40, 18,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "MOVE LEFT, RIGHT,", 40, 24,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "UP OR DOWN ", 40, 30,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "USE 5 TO SET", 40, 36,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "THE MARKER", 40, 42,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "USE 4 OR 6 TO", 40, 50,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "ADJUST THE", 40, 56,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "SWING OR SPIN", 40, 62,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "FOLLOWED BY 5 TO", 40, 68,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "SET THE SPEED", 40, 74,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "OF DELIVERY", 40, 80,
        Graphics.TOP | Graphics.LEFT, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "IF THE SPEED CROSSES", screenWidth / 2,
        90, Graphics.HCENTER | Graphics.TOP, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "THE MARKED ARROW, IT",
        screenWidth / 2, 96, Graphics.HCENTER | Graphics.TOP, 7);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "WILL BE A NO-BALL.", screenWidth / 2, 102,
        Graphics.HCENTER | Graphics.TOP, 7);

    g.setClip(10, 54, 27, 23);
    g.drawImage(cursorFre, 10, 54, 20);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    g.setColor(0, 255, 0);
    g.fillRoundRect(36, 156, 3, 3, 0, 0);
    g.setColor(255, 0, 0);
    g.fillRoundRect(30, 67, 1, 18, 0, 0);
    g.fillRoundRect(29, 84, 3, 1, 0, 0);
    g.fillRoundRect(30, 85, 1, 1, 0, 0);
    g.setColor(0xFF3300);
    g.fillRoundRect(12, 28, 22, 9, 30, 15);
    g.setColor(highLightColor);
    g.fillRoundRect(17, 30, 12, 5, 30, 15);
    // This must undo the translate above exactly, or "PRESS 5" and later drawing are shifted.
    g.translate(-panelOffset, -scoreBoardY);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "PRESS 5", screenWidth / 2,
        screenHeight - 1, Graphics.HCENTER | Graphics.BOTTOM, 8);
  }

  private void drawBattingGuide(Graphics g) {
    drawPitchBackground(g);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "BATTING GUIDE",
        screenWidth / 2, 4, Graphics.HCENTER | Graphics.TOP, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[1], "RIGHT HANDED BATMAN", screenWidth / 2, 18,
        Graphics.HCENTER | Graphics.TOP, 8);
    // The extra 2 pixels must also be removed when translating back, or the footer and later
    // drawing are offset.
    g.translate(panelOffset, scoreBoardY + 2);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    drawMenuItem(g, 18, 16, 1, false);
    drawMenuItem(g, 58, 16, 2, false);
    drawMenuItem(g, 98, 16, 2, false);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "SQUARE", 11, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "CUT", 15, 34,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "BACKFOOT", 45, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DEFENCE", 46, 34,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "HOOK", 95, 28,
        Graphics.TOP | Graphics.LEFT, 8);
    drawMenuItem(g, 18, 42, 4, false);
    drawMenuItem(g, 58, 42, 5, false);
    drawMenuItem(g, 98, 42, 6, false);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "OFF", 20, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DRIVE", 17, 60,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "FRONT ", 51, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "FOOT ", 54, 60,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DEFENCE", 47, 66,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "SWEEP", 92, 54,
        Graphics.TOP | Graphics.LEFT, 8);
    drawMenuItem(g, 18, 74, 7, false);
    drawMenuItem(g, 58, 74, 8, false);
    drawMenuItem(g, 98, 74, 9, false);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "ADV.", 17, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "OFF", 17, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DRIVE", 13, 98,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "STRAIGHT", 46, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DRIVE", 53, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "ADV.", 97, 86,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "ON", 98, 92,
        Graphics.TOP | Graphics.LEFT, 8);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "DRIVE", 92, 98,
        Graphics.TOP | Graphics.LEFT, 8);
    g.translate(-panelOffset, -scoreBoardY - 2);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
    textRenderer.drawText(g, themedImageCache.frameImages[0], "PRESS 5", screenWidth / 2,
        screenHeight - 1, Graphics.HCENTER | Graphics.BOTTOM, 8);
    g.setClip(-panelOffset, -scoreBoardY, screenWidth + panelOffset, screenHeight + scoreBoardY);
  }

  public final void paint(Graphics g) {

    // Debug trace, written on every repaint.
    System.out.println("PIANT:::: " + midlet.screenName + " MENU " + menuIndex2);
    // Screens are matched by reference with ==. screenName must hold these same string literals,
    // which Java interns. An equal string built at runtime matches no branch, and nothing is drawn
    // for it.
    if (midlet.screenName == "logo")
      drawSplash(g);
    else
    if (midlet.screenName == "asksound")
      drawSoundPrompt(g);
    else
    if (midlet.screenName == "splash")
      g.drawImage(splashImage, 0, 0, 20);
    else
    if (midlet.screenName == "about" || midlet.screenName == "instruction")
      drawInstructions(g);
    else
    if (midlet.screenName == "scores")
      drawHallOfFame(g);
    else
    if (midlet.screenName == "menu")
      drawTitle(g);
    else
    if (midlet.screenName == "canvas")
      paintGame(g);
    else
    if (midlet.screenName == "stats") {
      drawScreen(g);
    }
    // ball is read before the screen name is tested, so it must be non-null on every screen. The
    // badge is drawn after the screen so it sits on top.
    if (ball.freeHit && midlet.screenName == "canvas") {
      g.setColor(255, 255, 255);
      // Subtracting the current translation puts the badge in screen coordinates, whatever
      // translation the screen left behind. The white 50x15 box at (73,0) frames the 48x13
      // coloured box at (74,1) with a 1-pixel border.
      g.fillRoundRect(69 - g.getTranslateX() + 3 + 1, 2 - g.getTranslateY() + 0 - 2, 48 + 2, 13 + 2, 15,
          15);
      g.setColor(statusBarBorder);
      g.fillRoundRect(70 - g.getTranslateX() + 3 + 1, 3 - g.getTranslateY() + 0 - 2, 48, 13, 15, 15);
      g.setColor(255, 255, 255);
      g.setFont(gameFontSmall);
      g.drawString("FREE HIT",
          (73 + 3) - g.getTranslateX() + 4, (5 - g.getTranslateY() + 1) - 2,
          Graphics.TOP | Graphics.LEFT);
    }
  }

}

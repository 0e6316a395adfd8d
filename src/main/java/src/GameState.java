import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen Nokia canvas that owns the whole match screen state as public fields read and
 * written by other classes. As a Runnable it can drive its own loop.
 */
public final class GameState extends FullCanvas implements Runnable {
  public cricket midlet;
  public boolean paused = false;
  public boolean running = true;
  public boolean debugMode = false;
  public int frameCount;
  public int flashTimer = 50;
  public int screenHeight = 160;
  public int screenWidth = 128;
  public short offsetX = 0;
  /**
   * Play-view drawing is translated down by this many rows.
   */
  public short offsetY = 16;
  public short panelWidth = 128;
  public short barMax = 128;
  public int backgroundColor = 7902268;
  public int colorGrass = 6781025;
  public int highlightColor = 15825966;
  public int colorBlack = 0;
  public int colorBorder = 9277841;
  public int highlightColor2 = 14254349;
  public String currentText;
  public String footerText;
  public boolean batWon;
  public boolean active;
  public boolean drawn;
  public boolean awaitingInput = false;
  public Random random = new Random();
  public boolean gameOver = false;
  public boolean running2 = true;
  public boolean actionPending = false;
  /**
   * System face, plain style, small size.
   */
  public Font smallFont = Font.getFont(0, 0, 8);
  /**
   * System face, bold and italic, medium size.
   */
  public Font boldFont = Font.getFont(0, 3, 0);
  public boolean exited;
  public short cursorX;
  public short battingScroll;
  public int idleTicks;
  public int maxTextWidth;
  public int scrollOffset;
  public boolean isStatsShown;
  public boolean alternate;
  public Image background;
  public Image batsmanSprite;
  public Image ballSprite;
  public Image ballImage;
  public Image imgFielder;
  public Image cursorImage;
  public Image batImage;
  public Image ballImage4;
  public Image frameImage;
  public BallScene batter;
  public BallState ball;
  public Fielders ballState;
  public MatchState matchState;
  public short ballDelay;
  public short batsmanY;
  public boolean canSwing;
  public boolean blinkOn;
  public boolean fieldVisible;
  public boolean dirty;
  public boolean bowlerPanel;
  public boolean inputLocked;
  public short animFrame;
  public short animX;
  public int animY;
  public boolean ballDelivered;
  public Vector eventLog;
  public boolean fastMode;
  public boolean exitRequested;
  public Image flagStrip;
  public Image backgroundImage2;
  public Image aboutImage;
  public Image logoImage;
  public Image arrowImage;
  public Image arrowImage2;
  public boolean exitDialog;
  public boolean animating;
  public boolean confirmQuit;
  public int optionIndex;
  public String[] battingModes;
  public String[] teamNames;
  public String[] ballLabels;
  public short homeTeam;
  public short awayTeam;
  public int bonusRound;
  public int cellHeight;
  public boolean isLegBye;
  public boolean isBye;
  public boolean hasDrs;
  public Image batsmanImage;
  public Image bIcon;
  public Image ballOverlayImage;
  public Image catchImage;
  public Image imgSelect;
  public Image imgCounter;
  public ThemedImages fontSet;
  public BitmapFont textRenderer;
  public boolean finished;
  public boolean fadeDone;
  public boolean pendingFade;
  public int frameStep;
  public boolean inPaint;

  /**
   * Paints one frame. It hands off to the batting or bowling guide when batWon or active is set.
   * Otherwise it draws either the pitch view or, for ball states 10 to 13, the scrolling field
   * view, then the overlays in canvas coordinates. Clips are always set back to the full canvas
   * after each sprite, because every later draw assumes it.
   */
  private void paintGame(Graphics graphics) {
      this.midlet.stopSound();
      // After this reset, index is never -1 in the rest of the frame.
      if(this.batter.index == -1) {
         this.batter.index = 0;
      }

      if(this.batWon) {
         this.drawBattingGuide(graphics);
      } else if(this.active) {
         this.drawBowlingGuide(graphics);
      } else {
         // Every play-view frame sets awaitingInput and restarts frameStep at 0.
         this.awaitingInput = true;

         this.frameStep = 0;
         // Play-view drawing is shifted down by offsetY, 16 by default. The full-canvas clip is
         // then expressed from -offsetX,-offsetY with size screen plus offset, covering canvas
         // rows 0 to 176. This same rectangle is restored after every clipped sprite below.
         graphics.translate(this.offsetX, this.offsetY);
         graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         // Both messages start empty each frame. Later blocks overwrite them in order: hattrick
         // warning, hattrick done, wicket change, field set, runs scored. The last one to fire
         // wins.
         this.currentText = "";
         this.footerText = "";
         this.finished = false;
         // inPaint is true from here until the end of this branch. The guide branches above never
         // touch it.
         this.inPaint = true;
         // States 9 and 16 clear the whole canvas, including the band above the translated origin.
         if(this.ball.state == 9 || this.ball.state == 16) {
            graphics.setColor(this.backgroundColor);
            graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         }

         // DirectGraphics is needed for the flipped draws (8192, FLIP_HORIZONTAL). Plain Graphics
         // in this profile cannot mirror.
         DirectGraphics directGraphics = DirectUtils.getDirectGraphics(graphics);
         // States 10 to 13 use the scrolling field view in the else branch; every other state
         // draws the fixed pitch view here.
         if(this.ball.state != 10 && this.ball.state != 11 && this.ball.state != 12 && this.ball.state != 13) {
            graphics.setColor(this.backgroundColor);
            graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            // 4 + width - 21 equals width - 17, and drawImageSlide starts at -17. The two
            // background copies therefore meet edge to edge.
            graphics.drawImage(this.background, 4 + this.background.getWidth() - 21, 32, 20);
            this.drawImageSlide(graphics, this.background, -17, 32, this.background.getWidth(), this.background.getHeight(), 0, 0, 1);
            // The catch sprite draws only while the fielders are active and the match has not
            // ended. States 0 and 1 pick the frame from finished; states 8 and 9 follow
            // frameSequence.
            if(this.ballState.active && !this.matchState.ended) {
               if(this.ballState.state != 1 && this.ballState.state != 0) {
                  if(this.ballState.state == 8) {
                     // A negative frameIndex means no sequence is running. State 8 then rests on
                     // frame 0 and state 9 on frame 2.
                     if(this.ballState.frameIndex < 0) {
                        graphics.setClip(this.ballState.x, this.ballState.y, this.ballState.frameWidths[0], this.ballState.frameHeights[0]);
                        graphics.drawImage(this.catchImage, this.ballState.x - this.ballState.frameOffX[0], this.ballState.y - this.ballState.frameOffY[0], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ballState.x, this.ballState.y, this.ballState.frameWidths[this.ballState.frameSequence[this.ballState.frameIndex]], this.ballState.frameHeights[this.ballState.frameSequence[this.ballState.frameIndex]]);
                        graphics.drawImage(this.catchImage, this.ballState.x - this.ballState.frameOffX[this.ballState.frameSequence[this.ballState.frameIndex]], this.ballState.y - this.ballState.frameOffY[this.ballState.frameSequence[this.ballState.frameIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.ballState.state == 9) {
                     if(this.ballState.frameIndex < 0) {
                        graphics.setClip(this.ballState.x, this.ballState.y, this.ballState.frameWidths[2], this.ballState.frameHeights[2]);
                        graphics.drawImage(this.catchImage, this.ballState.x - this.ballState.frameOffX[2], this.ballState.y - this.ballState.frameOffY[2], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ballState.x, this.ballState.y, this.ballState.frameWidths[this.ballState.frameSequence[this.ballState.frameIndex]], this.ballState.frameHeights[this.ballState.frameSequence[this.ballState.frameIndex]]);
                        graphics.drawImage(this.catchImage, this.ballState.x - this.ballState.frameOffX[this.ballState.frameSequence[this.ballState.frameIndex]], this.ballState.y - this.ballState.frameOffY[this.ballState.frameSequence[this.ballState.frameIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  graphics.setClip(this.ballState.x, this.ballState.y, this.ballState.frameWidths[this.ballState.finished], this.ballState.frameHeights[this.ballState.finished]);
                  graphics.drawImage(this.catchImage, this.ballState.x - this.ballState.frameOffX[this.ballState.finished], this.ballState.y - this.ballState.frameOffY[this.ballState.finished], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // useBatsman chooses the animated sprite over the static ballImage. Columns are 24
            // pixels wide and swing picks the column. The right-handed copy is the same sheet
            // flipped and placed 14 pixels further right.
            if(this.ball.useBatsman) {
               if(this.ball.leftHanded) {
                  graphics.setClip(45, 14, 24, 23);
                  graphics.drawImage(this.batsmanSprite, 45 - this.ball.swing * 24, 15, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(59, 14, 24, 23);
                  directGraphics.drawImage(this.batsmanSprite, 59 - this.ball.swing * 24, 15, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else {
               graphics.setClip(59, 14, 10, 23);
               graphics.drawImage(this.ballImage, 59, 14, 20);
               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.ball.active && this.ball.state == 1) {
               int shadowFrame = 0;
               // Clamping sway to 30 keeps it inside the four shadow sizes below. The value is
               // written back into the ball.
               if(this.ball.sway > 30) {
                  this.ball.sway = 30;
               }

               graphics.setColor(this.highlightColor);
               // The shadow ellipse shrinks from 12 to 10, 8 and 6 pixels wide as sway rises from
               // below 28 to 30.
               if(this.ball.sway < 28) {
                  graphics.fillArc(this.ball.shadowX - 4, this.ball.shadowY - 2, 12, 4, 0, 360);
               } else if(this.ball.sway == 28) {
                  graphics.fillArc(this.ball.shadowX - 3, this.ball.shadowY - 2, 10, 4, 0, 360);
               } else if(this.ball.sway == 29) {
                  graphics.fillArc(this.ball.shadowX - 2, this.ball.shadowY - 1, 8, 2, 0, 360);
               } else if(this.ball.sway == 30) {
                  graphics.fillArc(this.ball.shadowX - 1, this.ball.shadowY - 1, 6, 2, 0, 360);
               }
            }

            // The batter is hidden while blinkOn or canSwing is set, or once out.
            if(this.batter.active && !this.batter.isOut && !this.blinkOn && !this.canSwing) {
               // Phase 2 draws the batter unmirrored at x. Every other phase reflects it about
               // panelWidth using the flip sums below.
               if(this.matchState.phase == 2) {
                  if(this.batter.kind != 0 && this.batter.kind != 10) {
                     // Kind 13 uses frame 9, except while the ball is in state 1, 3, 4 or 5, when
                     // it falls back to frame 0.
                     if(this.batter.kind == 13) {
                        if(this.ball.state != 1 && this.ball.state != 3 && this.ball.state != 4 && this.ball.state != 5) {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[9], this.batter.frameHeights[9]);
                           graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffX[9], this.batter.y - this.batter.frameOffY[9], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                           graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffX[0], this.batter.y - this.batter.frameOffY[0], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.getWidth() + this.offsetX, this.getHeight() + this.offsetY);
                        }
                     } else if(this.batter.kind == 12) {
                        // Kind 12 always uses the last frame and kind 14 the second to last. Both
                        // are taken from the end of the arrays, so appending frames changes which
                        // one is shown.
                        graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.frameHeights[this.batter.frameHeights.length - 1]);
                        graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffX[this.batter.frameOffX.length - 1], this.batter.y - this.batter.frameOffY[this.batter.frameOffY.length - 1], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else if(this.batter.kind == 14) {
                        graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameHeights.length - 2]);
                        graphics.drawImage(this.batsmanImage, this.batter.x - this.batter.frameOffX[this.batter.frameOffX.length - 2], this.batter.y - this.batter.frameOffY[this.batter.frameOffY.length - 2], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else if(this.batter.hasSwing) {
                        // With a shot running, shotDx and shotDy move the frame from x,y and
                        // shotFrame picks it. A negative shotIndex shows frame 0.
                        if(this.batter.shotIndex >= 0) {
                           graphics.setClip(this.batter.x + this.batter.shotDx[this.batter.shotIndex], this.batter.y + this.batter.shotDy[this.batter.shotIndex], this.batter.frameWidths[this.batter.shotFrame[this.batter.shotIndex]], this.batter.frameHeights[this.batter.shotFrame[this.batter.shotIndex]]);
                           graphics.drawImage(this.batsmanImage, this.batter.x + this.batter.shotDx[this.batter.shotIndex] - this.batter.frameOffX[this.batter.shotFrame[this.batter.shotIndex]], this.batter.y + this.batter.shotDy[this.batter.shotIndex] - this.batter.frameOffY[this.batter.shotFrame[this.batter.shotIndex]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                           graphics.drawImage(this.batsmanImage, this.batter.x, this.batter.y, 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                     }
                  } else {
                     // Kinds 0 and 10 draw frame 0 at x,y with no sheet offset.
                     graphics.setClip(this.batter.x, this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                     graphics.drawImage(this.batsmanImage, this.batter.x, this.batter.y, 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               } else if(this.batter.kind != 0 && this.batter.kind != 10) {
                  if(this.batter.kind == 13) {
                     if(this.ball.state != 1 && this.ball.state != 3 && this.ball.state != 4 && this.ball.state != 5) {
                        graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[9], this.batter.y, this.batter.frameWidths[9], this.batter.frameHeights[9]);
                        // Mirrored copy of frame 9 about panelWidth. FLIP_HORIZONTAL (8192) moves
                        // a frame at sheet offset offX to imageWidth - offX - frameW, so the
                        // sheet's left edge goes at clipX - imageWidth + offX + frameW. Example:
                        // panelWidth 128, x 30, frameW 20, imageWidth 100, offX 40 gives clipX 78
                        // and sheet x 38; the flipped frame sits at 38 + 40 = 78, inside the clip.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[9] - this.batsmanImage.getWidth() + this.batter.frameOffX[9] + this.batter.frameWidths[9], this.batter.y - this.batter.frameOffY[9], 20, 8192);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        this.drawImageSlide(graphics, this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0], this.batter.frameOffX[0], this.batter.frameOffY[0], 1);
                     }
                  } else if(this.batter.kind == 12) {
                     graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.frameHeights[this.batter.frameWidths.length - 1]);
                     directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 1] - this.batsmanImage.getWidth() + this.batter.frameOffX[this.batter.frameWidths.length - 1] + this.batter.frameWidths[this.batter.frameWidths.length - 1], this.batter.y - this.batter.frameOffY[this.batter.frameOffY.length - 1], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else if(this.batter.kind == 14) {
                     graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameWidths.length - 2]);
                     directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2] - this.batsmanImage.getWidth() + this.batter.frameOffX[this.batter.frameWidths.length - 2] + this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.y - this.batter.frameOffY[this.batter.frameOffY.length - 2], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else if(this.batter.hasSwing) {
                     if(this.batter.shotIndex >= 0) {
                        graphics.setClip(this.panelWidth - (this.batter.x + this.batter.shotDx[this.batter.shotIndex]) - this.batter.frameWidths[this.batter.shotFrame[this.batter.shotIndex]], this.batter.y + this.batter.shotDy[this.batter.shotIndex], this.batter.frameWidths[this.batter.shotFrame[this.batter.shotIndex]], this.batter.frameHeights[this.batter.shotFrame[this.batter.shotIndex]]);
                        // Same mirror sum as the kind 13 branch, with x shifted by shotDx before
                        // reflecting. The frame comes from shotFrame[shotIndex]. The clip and the
                        // sheet must use the same shifted x, or the flipped frame lands outside
                        // its clip and nothing shows.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - (this.batter.x + this.batter.shotDx[this.batter.shotIndex]) - this.batter.frameWidths[this.batter.shotFrame[this.batter.shotIndex]] - this.batsmanImage.getWidth() + this.batter.frameOffX[this.batter.shotFrame[this.batter.shotIndex]] + this.batter.frameWidths[this.batter.shotFrame[this.batter.shotIndex]], this.batter.y + this.batter.shotDy[this.batter.shotIndex] - this.batter.frameOffY[this.batter.shotFrame[this.batter.shotIndex]], 20, 8192);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                        // This frame is drawn with no sheet offset, so the frame lies at sheet x
                        // 0. Flipped, it sits at imageWidth - frameW. The sheet is placed frameW -
                        // imageWidth left of the clip so the frame lands exactly on clipX.
                        directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0] - this.batsmanImage.getWidth() + this.batter.frameWidths[0], this.batter.y, 20, 8192);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  graphics.setClip(this.panelWidth - this.batter.x - this.batter.frameWidths[0], this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.x - this.batter.frameWidths[0] - this.batsmanImage.getWidth() + this.batter.frameWidths[0], this.batter.y, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // Ball states 2 and 3 draw only the shadow; state 3 adds the label icon. States 4, 5
            // and 7 fall to the last branch, which also draws the ground mark and ball. The
            // remaining listed states draw the label and, when marked, the ball.
            if(this.ball.active) {
               if(this.ball.state == 2) {
                  graphics.setColor(this.highlightColor);
                  graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
               } else if(this.ball.state == 3) {
                  graphics.setColor(this.highlightColor);
                  graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
                  // In innings 2 the label is drawn as stored. Otherwise it is reflected about
                  // panelWidth with the same flip sum as the batter.
                  if(this.matchState.innings == 2) {
                     if(this.ball.labelIndex >= 0) {
                        graphics.setClip(this.ball.labelX + this.ball.labelDx[this.ball.labelIndex], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                        graphics.drawImage(this.bIcon, this.ball.labelX + this.ball.labelDx[this.ball.labelIndex] - this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ball.labelX, this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                        graphics.drawImage(this.bIcon, this.ball.labelX - this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.ball.labelIndex < 0) {
                     graphics.setClip(this.panelWidth - this.ball.labelX - this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                     // Mirrored label icon. The clip's left edge is panelWidth - labelX - labelW.
                     // The flipped sheet is placed so its frame, now at bIcon width - offX -
                     // labelW inside the sheet, starts at that edge. Change the clip and the sheet
                     // offset together.
                     directGraphics.drawImage(this.bIcon, this.panelWidth - this.ball.labelX - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                     directGraphics.drawImage(this.bIcon, this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]] - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]] + this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               } else if(this.ball.state != 4 && this.ball.state != 5 && this.ball.state != 7) {
                  if(this.ball.state == 9 || this.ball.state == 15 || this.ball.state == 6
                        || this.ball.state == 16 || this.ball.state == 17) {
                     // Setting running asks for the PRESS 5 prompt at the end of this frame.
                     this.running = true;
                     // The mark and ball show in state 9 or when forceMark is set, unless the
                     // batter is kind 12 or either hide flag is on.
                     if((this.ball.state == 9 || this.ball.forceMark) && this.batter.kind != 12 && !this.ball.markHidden && !this.ball.dotHidden) {
                        graphics.setColor(this.colorGrass);
                        graphics.fillRect(this.ball.dotX, this.ball.dotY, 4, 2);
                        graphics.setClip(this.ball.ballX, this.ball.ballY, 4, 4);
                        graphics.drawImage(this.ballSprite, this.ball.ballX - 2, this.ball.ballY, 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }

                     if(this.matchState.innings == 2) {
                        if(this.ball.labelIndex >= 0) {
                           graphics.setClip(this.ball.labelX + this.ball.labelDx[this.ball.labelIndex], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                           graphics.drawImage(this.bIcon, this.ball.labelX + this.ball.labelDx[this.ball.labelIndex] - this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                           graphics.setClip(this.ball.labelX, this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                           graphics.drawImage(this.bIcon, this.ball.labelX - this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                     } else if(this.ball.labelIndex < 0) {
                        graphics.setClip(this.panelWidth - this.ball.labelX - this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                        directGraphics.drawImage(this.bIcon, this.panelWidth - this.ball.labelX - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20, 8192);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                        directGraphics.drawImage(this.bIcon, this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]] - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]] + this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20, 8192);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  }
               } else {
                  // State 7 skips the shadow and state 10 skips everything but the label.
                  if(this.ball.state != 10 && this.ball.state != 7) {
                     graphics.setColor(this.highlightColor);
                     graphics.fillRect(this.ball.shadowX, this.ball.shadowY, 6, 2);
                  }

                  if(this.ball.state != 10) {
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     graphics.setColor(this.colorGrass);
                     graphics.fillRect(this.ball.dotX, this.ball.dotY, 6, 2);
                     graphics.setClip(this.ball.ballX, this.ball.ballY, 4, 4);
                     graphics.drawImage(this.ballSprite, this.ball.ballX - 2, this.ball.ballY, 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }

                  if(this.matchState.innings == 2) {
                     if(this.ball.labelIndex >= 0) {
                        graphics.setClip(this.ball.labelX + this.ball.labelDx[this.ball.labelIndex], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                        graphics.drawImage(this.bIcon, this.ball.labelX + this.ball.labelDx[this.ball.labelIndex] - this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     } else {
                        graphics.setClip(this.ball.labelX, this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                        graphics.drawImage(this.bIcon, this.ball.labelX - this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20);
                        graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                     }
                  } else if(this.ball.labelIndex < 0) {
                     graphics.setClip(this.panelWidth - this.ball.labelX - this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelY, this.ball.labelW[this.ball.labelSlot[0]], this.ball.labelH[this.ball.labelSlot[0]]);
                     directGraphics.drawImage(this.bIcon, this.panelWidth - this.ball.labelX - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[0]], this.ball.labelY - this.ball.labelOffY[this.ball.labelSlot[0]], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex], this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelH[this.ball.labelSlot[this.ball.labelIndex]]);
                     directGraphics.drawImage(this.bIcon, this.panelWidth - (this.ball.labelX + this.ball.labelDx[this.ball.labelIndex]) - this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]] - this.bIcon.getWidth() + this.ball.labelOffX[this.ball.labelSlot[this.ball.labelIndex]] + this.ball.labelW[this.ball.labelSlot[this.ball.labelIndex]], this.ball.labelY + this.ball.labelDy[this.ball.labelIndex] - this.ball.labelOffY[this.ball.labelSlot[this.ball.labelIndex]], 20, 8192);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               }
            }

            // State 14 draws two selection pieces from imgSelect. Innings 2 with endSide 1, or
            // innings 1 with endSide 2, keeps left and right x as stored; any other pairing swaps
            // them. With index at 0 or above, spreadX and spreadY move the pieces.
            if(this.ball.state == 14) {
               if(this.matchState.innings == 2 && this.matchState.endSide == 1 || this.matchState.innings == 1 && this.matchState.endSide == 2) {
                  if(this.batter.index < 0) {
                     graphics.setClip(this.batter.leftX + this.batter.spreadX1[this.batter.index], this.batter.leftY + this.batter.spreadY1[this.batter.index], this.batter.pieceW[this.batter.leftPiece[0]], this.batter.pieceH[this.batter.leftPiece[0]]);
                     graphics.drawImage(this.imgSelect, this.batter.leftX + this.batter.spreadX1[this.batter.index] - this.batter.pieceOffX[this.batter.leftPiece[0]], this.batter.leftY + this.batter.spreadY1[this.batter.index] - this.batter.pieceOffY[this.batter.leftPiece[0]], 20);
                     graphics.setClip(this.batter.rightX + this.batter.spreadX2[this.batter.index], this.batter.rightY + this.batter.spreadY2[this.batter.index], this.batter.pieceW[this.batter.rightPiece[0]], this.batter.pieceH[this.batter.rightPiece[0]]);
                     graphics.drawImage(this.imgSelect, this.batter.rightX + this.batter.spreadX2[this.batter.index] - this.batter.pieceOffX[this.batter.rightPiece[0]], this.batter.rightY + this.batter.spreadY2[this.batter.index] - this.batter.pieceOffY[this.batter.rightPiece[0]], 20);
                  } else {
                     graphics.setClip(this.batter.leftX, this.batter.leftY, this.batter.pieceW[this.batter.leftPiece[this.batter.index]], this.batter.pieceH[this.batter.leftPiece[this.batter.index]]);
                     graphics.drawImage(this.imgSelect, this.batter.leftX - this.batter.pieceOffX[this.batter.leftPiece[this.batter.index]], this.batter.leftY - this.batter.pieceOffY[this.batter.leftPiece[this.batter.index]], 20);
                     graphics.setClip(this.batter.rightX, this.batter.rightY, this.batter.pieceW[this.batter.rightPiece[this.batter.index]], this.batter.pieceH[this.batter.rightPiece[this.batter.index]]);
                     graphics.drawImage(this.imgSelect, this.batter.rightX - this.batter.pieceOffX[this.batter.rightPiece[this.batter.index]], this.batter.rightY - this.batter.pieceOffY[this.batter.rightPiece[this.batter.index]], 20);
                  }
               } else if(this.batter.index < 0) {
                  graphics.setClip(this.batter.rightX, this.batter.leftY, this.batter.pieceW[this.batter.leftPiece[0]], this.batter.pieceH[this.batter.leftPiece[0]]);
                  graphics.drawImage(this.imgSelect, this.batter.rightX - this.batter.pieceOffX[this.batter.leftPiece[0]], this.batter.leftY - this.batter.pieceOffY[this.batter.leftPiece[0]], 20);
                  graphics.setClip(this.batter.leftX, this.batter.rightY, this.batter.pieceW[this.batter.rightPiece[0]], this.batter.pieceH[this.batter.rightPiece[0]]);
                  graphics.drawImage(this.imgSelect, this.batter.leftX - this.batter.pieceOffX[this.batter.rightPiece[0]], this.batter.rightY - this.batter.pieceOffY[this.batter.rightPiece[0]], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.batter.rightX + this.batter.spreadX1[this.batter.index], this.batter.leftY + this.batter.spreadY1[this.batter.index], this.batter.pieceW[this.batter.leftPiece[this.batter.index]], this.batter.pieceH[this.batter.leftPiece[this.batter.index]]);
                  graphics.drawImage(this.imgSelect, this.batter.rightX + this.batter.spreadX1[this.batter.index] - this.batter.pieceOffX[this.batter.leftPiece[this.batter.index]], this.batter.leftY + this.batter.spreadY1[this.batter.index] - this.batter.pieceOffY[this.batter.leftPiece[this.batter.index]], 20);
                  graphics.setClip(this.batter.leftX + this.batter.spreadX2[this.batter.index], this.batter.rightY + this.batter.spreadY2[this.batter.index], this.batter.pieceW[this.batter.rightPiece[this.batter.index]], this.batter.pieceH[this.batter.rightPiece[this.batter.index]]);
                  graphics.drawImage(this.imgSelect, this.batter.leftX + this.batter.spreadX2[this.batter.index] - this.batter.pieceOffX[this.batter.rightPiece[this.batter.index]], this.batter.rightY + this.batter.spreadY2[this.batter.index] - this.batter.pieceOffY[this.batter.rightPiece[this.batter.index]], 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else if(this.matchState.innings == 2 && this.matchState.endSide == 1 || this.matchState.innings == 1 && this.matchState.endSide == 2) {
               if(!this.matchState.ended) {
                  if(this.batter.index < 0) {
                     graphics.setClip(this.batter.baseX, this.batter.baseY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                     graphics.drawImage(this.batsmanImage, this.batter.baseX - this.batter.frameOffX[38], this.batter.baseY - this.batter.frameOffY[38], 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  } else {
                     graphics.setClip(this.batter.baseX + this.batter.moveX[this.batter.index], this.batter.baseY + this.batter.moveY[this.batter.index], this.batter.frameWidths[this.batter.outIdx[this.batter.index]], this.batter.frameHeights[this.batter.outIdx[this.batter.index]]);
                     graphics.drawImage(this.batsmanImage, this.batter.baseX + this.batter.moveX[this.batter.index] - this.batter.frameOffX[this.batter.outIdx[this.batter.index]], this.batter.baseY + this.batter.moveY[this.batter.index] - this.batter.frameOffY[this.batter.outIdx[this.batter.index]], 20);
                     graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  }
               }
            } else if(!this.matchState.ended) {
               if(this.batter.index < 0) {
                  graphics.setClip(this.panelWidth - this.batter.baseX - this.batter.frameWidths[38], this.batter.baseY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - this.batter.baseX - this.batter.frameWidths[38] - this.batsmanImage.getWidth() + this.batter.frameOffX[38] + this.batter.frameWidths[38], this.batter.baseY - this.batter.frameOffY[38], 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.panelWidth - (this.batter.baseX + this.batter.moveX[this.batter.index]) - this.batter.frameWidths[this.batter.outIdx[this.batter.index]], this.batter.baseY + this.batter.moveY[this.batter.index], this.batter.frameWidths[this.batter.outIdx[this.batter.index]], this.batter.frameHeights[this.batter.outIdx[this.batter.index]]);
                  directGraphics.drawImage(this.batsmanImage, this.panelWidth - (this.batter.baseX + this.batter.moveX[this.batter.index]) - this.batter.frameWidths[this.batter.outIdx[this.batter.index]] - this.batsmanImage.getWidth() + this.batter.frameOffX[this.batter.outIdx[this.batter.index]] + this.batter.frameWidths[this.batter.outIdx[this.batter.index]], this.batter.baseY + this.batter.moveY[this.batter.index] - this.batter.frameOffY[this.batter.outIdx[this.batter.index]], 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The plain upright stumps show in any state outside 0, 6, 9, 15, 16 and 17, except
            // state 10. Those states, and the end of the match, take the posed stumps below.
            if(this.ball.state != 0 && this.ball.state != 9 && this.ball.state != 6 && this.ball.state != 15 && this.ball.state != 16 && this.ball.state != 17 || this.matchState.ended) {
               if(this.ball.state != 10 && !this.matchState.ended) {
                  // The stumps are built from imgCounter pieces. Each left piece is drawn
                  // straight, and its right-hand partner is the same sheet flipped and placed
                  // alongside.
                  graphics.setClip(this.ballDelay, this.batsmanY, 7, 56);
                  graphics.drawImage(this.imgCounter, this.ballDelay, this.batsmanY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.ballDelay + 7, this.batsmanY, 7, 56);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 7 - 38 + 7, this.batsmanY, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.ballDelay - 4, this.batsmanY + 10, 13, 18);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 4 - 17, this.batsmanY + 10 - 7, 20);
                  graphics.setClip(this.ballDelay + 4, this.batsmanY + 10, 13, 18);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 4 - 8, this.batsmanY + 10 - 7, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            } else {
               // The posed stumps also raise the PRESS 5 prompt.
               this.running = true;
               graphics.setClip(this.ballDelay, this.batsmanY, 7, 56);
               graphics.drawImage(this.imgCounter, this.ballDelay, this.batsmanY, 20);
               graphics.setClip(this.ballDelay + 7, this.batsmanY, 7, 56);
               directGraphics.drawImage(this.imgCounter, this.ballDelay + 7 - 38 + 7, this.batsmanY, 20, 8192);
               // stumpPose picks which pieces are drawn: 0 to 3 are fixed layouts, 4 adds both
               // tilted tops, and 5 also animates one piece with stumpTick.
               if(this.ball.stumpPose == 1) {
                  graphics.setClip(this.ballDelay - 9, this.batsmanY - 5, 10, 20);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 9 - 7, this.batsmanY - 5 - 7, 20);
                  graphics.setClip(this.ballDelay + 4, this.batsmanY + 10, 13, 18);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 4 - 8, this.batsmanY + 10 - 7, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 0) {
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  graphics.setClip(this.ballDelay - 4, this.batsmanY + 10, 12, 18);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 4 - 17, this.batsmanY + 10 - 7, 20);
                  graphics.setClip(this.ballDelay + 5, this.batsmanY + 10, 12, 18);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 4 - 8, this.batsmanY + 10 - 7, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 2) {
                  graphics.setClip(this.ballDelay + 14, this.batsmanY + 9, 19, 7);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 14 - 11, this.batsmanY + 9 - 0, 20, 8192);
                  graphics.setClip(this.ballDelay - 18, this.batsmanY + 9, 19, 7);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 18 - 8, this.batsmanY + 9 - 0, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 3) {
                  graphics.setClip(this.ballDelay + 4, this.batsmanY + 10, 13, 18);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 4 - 8, this.batsmanY + 10 - 7, 20, 8192);
                  graphics.setClip(this.ballDelay - 18, this.batsmanY + 9, 19, 7);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 18 - 8, this.batsmanY + 9 - 0, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 4) {
                  graphics.setClip(this.ballDelay, this.batsmanY, 7, 55);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 31, this.batsmanY, 20);
                  graphics.setClip(this.ballDelay + 7, this.batsmanY, 7, 55);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 7 - 38 + 38, this.batsmanY, 20, 8192);
                  graphics.setClip(this.ballDelay - 9, this.batsmanY - 5, 10, 20);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 9 - 7, this.batsmanY - 5 - 7, 20);
                  graphics.setClip(this.ballDelay + 12, this.batsmanY - 4, 10, 20);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 12 - 21, this.batsmanY - 4 - 7, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else if(this.ball.stumpPose == 5) {
                  graphics.setClip(this.ballDelay, this.batsmanY, 7, 55);
                  graphics.drawImage(this.imgCounter, this.ballDelay - 31, this.batsmanY, 20);
                  graphics.setClip(this.ballDelay + 7, this.batsmanY, 7, 55);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 7 - 38 + 38, this.batsmanY, 20, 8192);
                  graphics.setClip(this.ballDelay + 4, this.batsmanY + 10, 13, 18);
                  directGraphics.drawImage(this.imgCounter, this.ballDelay + 4 - 8, this.batsmanY + 10 - 7, 20, 8192);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  // stumpTick / 2 % 3 holds each of the three poses for two ticks. Ticks 0-1 give
                  // 0, 2-3 give 1, 4-5 give 2, and tick 6 starts over.
                  if(this.ball.stumpTick / 2 % 3 == 0) {
                     graphics.setClip(this.ballDelay - 4, this.batsmanY + 10, 13, 18);
                     graphics.drawImage(this.imgCounter, this.ballDelay - 4 - 17, this.batsmanY + 10 - 7, 20);
                  } else if(this.ball.stumpTick / 2 % 3 == 1) {
                     graphics.setClip(this.ballDelay - 5, this.batsmanY + 9, 10, 17);
                     graphics.drawImage(this.imgCounter, this.ballDelay - 5 - 7, this.batsmanY + 9 - 27, 20);
                  }

                  if(this.ball.stumpTick / 2 % 3 == 2) {
                     graphics.setClip(this.ballDelay - 11, this.batsmanY + 10, 12, 17);
                     graphics.drawImage(this.imgCounter, this.ballDelay - 11 - 17, this.batsmanY + 10 - 28, 20);
                  }

                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The info panel needs dirty and the match still running. Without hasDrs it is a
            // framed box drawn with the bitmap font; with it, one of four viewMode panels drawn
            // with the system font.
            if(this.dirty && !this.matchState.ended) {
               if(!this.hasDrs) {
                  // The short box shows team, wickets, rate and last over. When any of bannerOff,
                  // noteShown or hidden is set, the taller chase box is used instead.
                  if(!this.matchState.bannerOff && !this.matchState.noteShown && !this.matchState.hidden) {
                     int column = 0;
                     int row = 0;
                     int line = 0;
                     // With the default 160-pixel screen and offsetY 16, boxY is 160 - 40 - 17 -
                     // 16 - 12 = 75, in translated coordinates.
                     int boxY = this.screenHeight - 40 - 17 - this.offsetY - 12;
                     graphics.setColor(9277841);
                     // Three nested rectangles, each inset one pixel, give a 1-pixel colored rim,
                     // a 1-pixel white rim (16777215), then the fill. Arc size 0 keeps the corners
                     // square.
                     graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 40, 0, 0);
                     graphics.setColor(16777215);
                     graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 36, 0, 0);
                     graphics.setColor(this.highlightColor2);
                     graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 34, 0, 0);
                     // Ten wickets per side is assumed.
                     short wicketsInHand = (short)(10 - this.matchState.wickets);
                     // Balls so far is whole overs times 6 plus balls in the current over.
                     // Example: 7 overs and 4 balls gives 46.
                     short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                     if(this.matchState.side == 1) {
                        // Text rows sit 8 pixels apart, starting 4 below the box top.
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.teamNames[this.homeTeam], 5, boxY + 4 + 0, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], this.teamNames[this.awayTeam], 5, boxY + 4 + 0, 20, 8);
                     }

                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 5, boxY + 4 + 8, 20, 8);
                     if(ballsFaced > 0) {
                        // Run rate is kept as an integer in hundredths to avoid floating point.
                        // Example: 45 runs off 40 balls gives 45 * 600 / 40 = 675, shown as 6 and
                        // 75. The ballsFaced > 0 test avoids dividing by zero before the first
                        // ball.
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 5, boxY + 4 + 16, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 16, 20, 8);
                     }

                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 24, 20, 8);
                  } else {
                     int column = 0;
                     int row = 0;
                     int line = 0;
                     // The taller box needs 64 rows, so boxY is 160 - 64 - 17 - 16 - 12 = 51.
                     int boxY = this.screenHeight - 64 - 17 - this.offsetY - 12;
                     graphics.setColor(9277841);
                     graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 62, 0, 0);
                     graphics.setColor(16777215);
                     graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 60, 0, 0);
                     graphics.setColor(this.highlightColor2);
                     graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 58, 0, 0);
                     short oversLeft = (short)(this.matchState.oversLimit - this.ball.overs);
                     short ballsLeft = (short)(oversLeft * 6 - this.ball.ballsInOver);
                     int lineIndex = 0;
                     // Runs needed is one more than target minus runs. Example: target 150 and 120
                     // runs gives 31.
                     short runsRequired = (short)(this.matchState.target + 1 - this.matchState.runs);
                     // Required rate in hundredths per over. Example: target 150, runs 120, so 31
                     // runs are needed; 20 overs limit with 15 bowled and 2 balls into the over
                     // leaves 5 * 6 - 2 = 28 balls. 31 * 600 / 28 = 664, shown as 6.64.
                     int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                     int requiredWhole = requiredRate / 100;
                     int requiredFraction = requiredRate % 100;
                     short wicketsInHand = (short)(10 - this.matchState.wickets);
                     short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("RUNS REQUIRED : ").append(runsRequired).toString(), 5, boxY + 4 + 8, 20, 8);
                     // Balls remaining is printed from the same sum as ballsLeft.
                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("BALLS REMAINING : ").append(oversLeft * 6 - this.ball.ballsInOver).toString(), 5, boxY + 4 + 16, 20, 8);
                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 5, boxY + 4 + 24, 20, 8);
                     this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("RUN RATE REQD : ").append(requiredWhole).append(".").append(requiredFraction).toString(), 5, boxY + 4 + 32, 20, 8);
                     if(this.matchState.side == 1) {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("TO WIN ").append(this.ballLabels[this.homeTeam]).append(" NEED ").toString(), 3, boxY + 4 + 0, 20, 8);
                        if(ballsFaced > 0) {
                           int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                           int rateWhole = rate / 100;
                           int rateFraction = rate % 100;
                           this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 5, boxY + 4 + 40, 20, 8);
                        } else {
                           this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 40, 20, 8);
                        }

                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 48, 20, 8);
                     } else {
                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("TO WIN ").append(this.ballLabels[this.awayTeam]).append(" NEED").toString(), 3, boxY + 4 + 0, 20, 8);
                        if(ballsFaced > 0) {
                           int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                           int rateWhole = rate / 100;
                           int rateFraction = rate % 100;
                           this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 5, boxY + 4 + 40, 20, 8);
                        } else {
                           this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "CURRENT RUN RATE : 0", 5, boxY + 4 + 40, 20, 8);
                        }

                        this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 5, boxY + 4 + 48, 20, 8);
                     }
                  }
               } else if(this.matchState.viewMode == 0) {
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 80, 128, 102);
                  graphics.setColor(89, 0, 0);
                  graphics.fillRect(0, 81, 127, 100);
                  graphics.fillRect(0, 80, this.panelWidth, 25);
                  graphics.fillRect(0, 105, this.panelWidth, 25);
                  graphics.fillRect(0, 130, this.panelWidth, 25);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  // These panels count balls from oversBowled, while the box panels use overs.
                  short ballsFaced = (short)(this.ball.oversBowled * 6 + this.ball.ballsInOver);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 81, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 81, 20);
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 1) {
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.oversBowled * 6 + this.ball.ballsInOver);
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 132, 176, 76);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 133, 174, 74);
                  graphics.fillRect(0, 68, this.screenWidth, this.screenHeight);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 69, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 69, 20);
                  }

                  int lineIndex = 0;
                  if(this.matchState.side == 2) {
                     // A negative deficit is printed as a lead with the sign removed. Example:
                     // scoreB 90, scoreA 110 gives -20, shown as "LEAD BY : 20". Zero counts as
                     // trailing.
                     int deficit = this.matchState.scoreB - this.matchState.scoreA;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  } else {
                     int deficit = this.matchState.scoreA - this.matchState.scoreB;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 2) {
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.oversBowled * 6 + this.ball.ballsInOver);
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 132, 176, 76);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 133, 174, 74);
                  graphics.fillRect(0, 68, this.panelWidth, this.barMax);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  if(this.matchState.side == 1) {
                     graphics.drawString(this.teamNames[this.homeTeam], 8, 69, 20);
                  } else {
                     graphics.drawString(this.teamNames[this.awayTeam], 8, 69, 20);
                  }

                  int lineIndex = 0;
                  if(this.matchState.side == 2) {
                     int deficit = this.matchState.scoreB - this.matchState.scoreA;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  } else {
                     int deficit = this.matchState.scoreA - this.matchState.scoreB;
                     if(deficit < 0) {
                        graphics.drawString(new StringBuffer().append("LEAD BY : ").append(-deficit).toString(), 8, 81, 20);
                     } else {
                        graphics.drawString(new StringBuffer().append("TRAIL BY : ").append(deficit).toString(), 8, 81, 20);
                     }
                  }

                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 93, 20);
                  if(ballsFaced > 0) {
                     int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                     int rateWhole = rate / 100;
                     int rateFraction = rate % 100;
                     graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 8, 105, 20);
                  } else {
                     graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                  }

                  graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
               } else if(this.matchState.viewMode == 3) {
                  graphics.setColor(255, 255, 255);
                  graphics.fillRect(0, 102, 176, 106);
                  graphics.setColor(101, 0, 0);
                  graphics.fillRect(1, 103, 174, 104);
                  graphics.fillRect(0, 102, this.panelWidth, this.barMax);
                  graphics.setFont(this.smallFont);
                  graphics.setColor(255, 255, 255);
                  // The overs limit here is 5 per overSets. Example: overSets 4, overs 12 and
                  // ballsInOver 3 leave 8 overs, that is 8 * 6 - 3 = 45 balls.
                  short oversLeft = (short)(5 * this.matchState.overSets - this.ball.overs);
                  short ballsLeft = (short)(oversLeft * 6 - this.ball.ballsInOver);
                  int lineIndex = 0;
                  short runsRequired;
                  if(this.matchState.side == 1) {
                     // For side 1 the chase target is scoreA + 1 - scoreB. Example: scoreA 180 and
                     // scoreB 150 gives 31.
                     runsRequired = (short)(this.matchState.scoreA + 1 - this.matchState.scoreB);
                  } else {
                     runsRequired = (short)(this.matchState.scoreB + 1 - this.matchState.scoreA);
                  }

                  int requiredRate = runsRequired * 100 * 6 / ballsLeft;
                  int requiredWhole = requiredRate / 100;
                  int requiredFraction = requiredRate % 100;
                  short wicketsInHand = (short)(10 - this.matchState.wickets);
                  short ballsFaced = (short)(this.ball.overs * 6 + this.ball.ballsInOver);
                  graphics.drawString(new StringBuffer().append("RUNS REQUIRED : ").append(runsRequired).toString(), 8, 58, 20);
                  graphics.drawString(new StringBuffer().append("OVERS REMAINING : ").append(oversLeft).toString(), 8, 70, 20);
                  graphics.drawString(new StringBuffer().append("WICKETS IN HAND : ").append(wicketsInHand).toString(), 8, 82, 20);
                  graphics.drawString(new StringBuffer().append("RUN RATE REQD : ").append(requiredWhole).append(".").append(requiredFraction).toString(), 8, 94, 20);
                  if(this.matchState.side == 1) {
                     graphics.drawString(new StringBuffer().append("To Win ").append(this.ballLabels[this.homeTeam]).append(" need ").toString(), 8, 46, 20);
                     if(ballsFaced > 0) {
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 8, 105, 20);
                     } else {
                        graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                     }

                     graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
                  } else {
                     graphics.drawString(new StringBuffer().append("To Win ").append(this.ballLabels[this.awayTeam]).append(" need ").toString(), 8, 46, 20);
                     if(ballsFaced > 0) {
                        int rate = this.matchState.runs * 100 * 6 / ballsFaced;
                        int rateWhole = rate / 100;
                        int rateFraction = rate % 100;
                        graphics.drawString(new StringBuffer().append("CURRENT RUN RATE : ").append(rateWhole).append(".").append(rateFraction).toString(), 8, 105, 20);
                     } else {
                        graphics.drawString("CURRENT RUN RATE : 0", 8, 105, 20);
                     }

                     graphics.drawString(new StringBuffer().append("RUNS IN LAST OVER : ").append(this.matchState.lastOverRuns).toString(), 8, 117, 20);
                  }
               }
            } else if(this.ball.showStats && !this.matchState.ended) {
               int column = 0;
               int row = 0;
               int line = 0;
               // The stats box is 32 rows high, giving boxY 160 - 32 - 17 - 16 - 12 = 83.
               int boxY = this.screenHeight - 32 - 17 - this.offsetY - 12;
               graphics.setColor(9277841);
               graphics.fillRoundRect(1, boxY, this.screenWidth - 2, 30, 0, 0);
               graphics.setColor(16777215);
               graphics.fillRoundRect(2, boxY + 1, this.screenWidth - 4, 28, 0, 0);
               graphics.setColor(this.highlightColor2);
               graphics.fillRoundRect(3, boxY + 2, this.screenWidth - 6, 26, 0, 0);
               graphics.setClip(this.screenWidth - 40, boxY + 4 + 0, this.bonusRound, this.cellHeight);
               // Showing the stats clears wicketWatch, so the wicket message below does not also
               // fire this frame.
               this.ball.wicketWatch = false;
               if(this.matchState.side == 1) {
                  // flagStrip holds the flags side by side, bonusRound pixels apart. The strip is
                  // shifted left by team * bonusRound so that team's flag falls in the bonusRound
                  // by cellHeight clip. Example: bonusRound 20 and team 3 draws the strip 60
                  // pixels left, exposing the fourth flag. An anchor of 0 acts as top-left in
                  // MIDP.
                  graphics.drawImage(this.flagStrip, this.screenWidth - 40 - this.homeTeam * this.bonusRound, boxY + 4 + 0, 0);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  this.matchState.setTeamName(this.teamNames[this.homeTeam]);
               } else {
                  graphics.drawImage(this.flagStrip, this.screenWidth - 40 - this.awayTeam * this.bonusRound, boxY + 4 + 0, 0);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                  this.matchState.setTeamName(this.teamNames[this.awayTeam]);
               }

               this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("").append(this.matchState.batterNames[this.matchState.lastBatter]).toString(), 10, boxY + 4 + 0, 20, 8);
               this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("").append(this.matchState.lastDismissal).append(" ").append(this.matchState.batterRuns[this.matchState.lastBatter]).append(" (").append(this.matchState.batterBalls[this.matchState.lastBatter]).append(")").toString(), 10, boxY + 4 + 8, 20, 7);
               this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("4's : ").append(this.matchState.batterFours[this.matchState.lastBatter]).toString(), 10, boxY + 4 + 16, 20, 7);
               this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], new StringBuffer().append("6's : ").append(this.matchState.batterSixes[this.matchState.lastBatter]).toString(), this.screenWidth / 2 + 10, boxY + 4 + 16, 20, 7);
               // Zero runs with a Caught dismissal raises caughtFlag, which starts the fielder
               // animation below.
               if(this.matchState.batterRuns[this.matchState.lastBatter] == 0 && this.matchState.lastDismissal == "Caught") {
                  this.ball.caughtFlag = true;
               }
            }

            // The hattrick warning shows only while overMarks for this index is below oversLimit /
            // 5 - 1, or equal to it with ballsInOver under 6. Example: oversLimit 20 gives a limit
            // of 3, so marks 0 to 2 always pass and mark 3 passes only before the sixth ball.
            if(this.matchState.hattrickWarn && this.matchState.wickets < 10 && !this.matchState.ended && (this.matchState.oversLimit / 5 - 1 == this.matchState.overMarks[this.matchState.batterIdx] && this.ball.ballsInOver < 6 || this.matchState.oversLimit / 5 - 1 > this.matchState.overMarks[this.matchState.batterIdx])) {
               if(this.matchState.side == 1) {
                  this.matchState.setTeamName(this.teamNames[this.awayTeam]);
               } else {
                  this.matchState.setTeamName(this.teamNames[this.homeTeam]);
               }

               this.currentText = new StringBuffer().append(this.matchState.batterNames[this.matchState.batterIdx]).append(" ON A HATTRICK").toString();
               this.footerText = new StringBuffer().append(this.matchState.batterNames[this.matchState.batterIdx]).append(" ON A HATTRICK").toString();
            }

            if(this.matchState.hattrickDone && !this.matchState.ended) {
               if(this.matchState.side == 1) {
                  this.matchState.setTeamName(this.teamNames[this.awayTeam]);
               } else {
                  this.matchState.setTeamName(this.teamNames[this.homeTeam]);
               }

               this.currentText = new StringBuffer().append(this.matchState.batterNames[this.matchState.batterIdx]).append(" GOT A HATTRICK!!!").toString();
               this.footerText = new StringBuffer().append(this.matchState.batterNames[this.matchState.batterIdx]).append(" GOT A HATTRICK!!!").toString();
            }

            // The wicket message is skipped in fastMode. Every branch below takes the name from
            // batterIdx; only the side decides which text field gets it first.
            if(this.ball.wicketWatch && !this.matchState.ended && !this.fastMode) {
               if(this.matchState.side == 1) {
                  this.matchState.setTeamName(this.teamNames[this.awayTeam]);
                  if(this.matchState.ballKind[this.matchState.batterIdx] > 2) {
                     if(this.matchState.isLeft[this.matchState.batterIdx]) {
                        if(this.matchState.ballKind[this.matchState.batterIdx] != 3 && this.matchState.ballKind[this.matchState.batterIdx] != 5) {
                           this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                        } else {
                           this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                        }
                     } else if(this.matchState.ballKind[this.matchState.batterIdx] != 3 && this.matchState.ballKind[this.matchState.batterIdx] != 5) {
                        this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                     } else {
                        this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                     }
                  } else if(this.matchState.ballKind[this.matchState.batterIdx] > 1) {
                     if(!this.matchState.isLeft[this.matchState.batterIdx]) {
                        this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                     } else {
                        this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                     }
                  } else {
                     if(this.matchState.isLeft[this.matchState.batterIdx]) {}
                     this.currentText = this.matchState.batterNames[this.matchState.batterIdx];
                  }

                  // The last setTeamName in this block is for the batting side, home for side 1
                  // and away otherwise.
                  this.matchState.setTeamName(this.teamNames[this.homeTeam]);
                  this.currentText = new StringBuffer().append(this.currentText).append(" TO ").append(this.matchState.batterNames[this.matchState.nextBatter]).toString();
                  this.footerText = this.currentText;
               } else {
                  this.matchState.setTeamName(this.teamNames[this.homeTeam]);
                  if(this.matchState.ballKind[this.matchState.batterIdx] > 2) {
                     if(this.matchState.isLeft[this.matchState.batterIdx]) {
                        if(this.matchState.ballKind[this.matchState.batterIdx] != 3 && this.matchState.ballKind[this.matchState.batterIdx] != 5) {
                           this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                        } else {
                           this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                        }
                     } else if(this.matchState.ballKind[this.matchState.batterIdx] != 3 && this.matchState.ballKind[this.matchState.batterIdx] != 5) {
                        this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                     } else {
                        this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                     }
                  } else if(this.matchState.ballKind[this.matchState.batterIdx] > 1) {
                     if(!this.matchState.isLeft[this.matchState.batterIdx]) {
                        this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                     } else {
                        this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                     }
                  } else {
                     if(this.matchState.isLeft[this.matchState.batterIdx]) {}
                     this.footerText = this.matchState.batterNames[this.matchState.batterIdx];
                  }

                  this.matchState.setTeamName(this.teamNames[this.awayTeam]);
                  this.footerText = new StringBuffer().append(this.footerText).append(" TO ").append(this.matchState.batterNames[this.matchState.nextBatter]).toString();
                  this.currentText = this.footerText;
               }
            }

            // The field-set message appears only for side 1, with battingModes picked by
            // optionIndex.
            if(this.matchState.setFieldFlag && !this.matchState.ended && this.matchState.side == 1) {
               this.currentText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" set ").append(this.battingModes[this.optionIndex]).append(" field ").toString();
               this.footerText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" set ").append(this.battingModes[this.optionIndex]).append(" field ").toString();
            }

            // The catch animation is skipped in fastMode. animFrame % 3 picks one of three
            // 18-pixel columns at sheet x 0, 18 and 37; frames 0 and 2 sit one pixel lower.
            if(this.ball.caughtFlag && !this.fastMode) {
               if(this.animFrame % 3 == 2) {
                  graphics.setClip(this.animX, this.animY + 1, 18, 29);
                  graphics.drawImage(this.imgFielder, this.animX - 37, this.animY + 1, 20);
               } else if(this.animFrame % 3 == 1) {
                  graphics.setClip(this.animX, this.animY, 18, 29);
                  graphics.drawImage(this.imgFielder, this.animX - 18, this.animY, 20);
               } else {
                  graphics.setClip(this.animX, this.animY + 1, 17, 29);
                  graphics.drawImage(this.imgFielder, this.animX, this.animY + 1, 20);
               }

               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.matchState.scoredRuns && !this.matchState.hidden) {
               // Runs are rounded down to a multiple of ten. Example: 127 becomes 120.
               short roundedRuns = (short)(this.matchState.runs / 10 * 10);
               if(this.matchState.side == 1) {
                  this.currentText = new StringBuffer().append(this.teamNames[this.homeTeam]).append(" scored ").append(roundedRuns).append(" Runs").toString();
                  this.footerText = new StringBuffer().append(this.teamNames[this.homeTeam]).append(" scored ").append(roundedRuns).append(" Runs").toString();
               } else {
                  this.currentText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" SCORED ").append(roundedRuns).append(" Runs").toString();
                  this.footerText = new StringBuffer().append(this.teamNames[this.awayTeam]).append(" SCORED ").append(roundedRuns).append(" Runs").toString();
               }
            }
         } else if(!this.matchState.ended && (this.ball.state == 10 || this.ball.state == 11 || this.ball.state == 12 || this.ball.state == 13)) {
            // The field is tiled in panelWidth by barMax blocks. gridX and gridY mark the block at
            // the view's top-left, and the view can span two blocks each way. Block 3,3 is drawn
            // at whichever of the four offsets matches its place; elsewhere in the field the
            // canvas is cleared instead.
            if(this.ball.gridX == 3 && this.ball.gridY == 3) {
               this.drawScene(graphics, -this.ball.shiftX, -this.ball.shiftY);
            } else if(this.ball.gridX + 1 == 3 && this.ball.gridY == 3) {
               this.drawScene(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY);
            } else if(this.ball.gridX == 3 && this.ball.gridY + 1 == 3) {
               this.drawScene(graphics, -this.ball.shiftX, -this.ball.shiftY + this.barMax);
            } else if(this.ball.gridX + 1 == 3 && this.ball.gridY + 1 == 3) {
               this.drawScene(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY + this.barMax);
            } else if(this.ball.inField) {
               graphics.setColor(this.backgroundColor);
               graphics.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }

            if(this.ball.inField) {
               graphics.setColor(255, 255, 255);
               graphics.setStrokeStyle(1);
               // Dotted circle, 384 across, centred at world point 384,384 shifted by the camera
               // and +64. drawArc takes the bounding box, hence the -192.
               graphics.drawArc(384 - this.ball.camX + 64 - 192, 384 - this.ball.camY + 64 - 192, 384, 384, 0, 360);
               graphics.setStrokeStyle(0);
               // The outer ring is drawn only near the field's edge. With panelWidth 128 that
               // means camX <= 256 or >= 640, or the same bounds on camY. The camY test also uses
               // panelWidth, not barMax.
               if(this.ball.camX <= this.panelWidth * 2 || this.ball.camX >= 5 * this.panelWidth || this.ball.camY <= 2 * this.panelWidth || this.ball.camY >= 5 * this.panelWidth) {
                  graphics.setColor(0, 0, 255);
                  // Only this second setColor takes effect.
                  graphics.setColor(10079487);
                  // Four circles, each one pixel larger in radius, make a 4-pixel band. Diameter
                  // 874 + 2 * ring keeps them concentric with the top-left moved out by ring.
                  for(short ring = 0; ring < 4; ++ring) {
                     graphics.drawArc(384 - this.ball.camX + 64 - 435 - ring, 384 - this.ball.camY + 64 - 435 - ring, 874 + 2 * ring, 874 + 2 * ring, 0, 360);
                  }
               }
            }

            // States 11 and 13 hide the ball and its ground mark in the field view. Both are drawn
            // relative to camX,camY.
            if(this.ball.state != 11 && this.ball.state != 13) {
               graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               graphics.setColor(this.colorGrass);
               graphics.fillRect(this.ball.dotX - this.ball.camX, this.ball.dotY - this.ball.camY, 6, 2);
               // The 4x4 clip picks one ball frame from ballSprite. The mirrored case shows the
               // column starting 2 pixels in; the other shows the one 6 pixels in.
               if(this.ball.mirrored) {
                  graphics.setClip(this.ball.ballX - this.ball.camX, this.ball.ballY - this.ball.camY, 4, 4);
                  graphics.drawImage(this.ballSprite, this.ball.ballX - this.ball.camX - 2, this.ball.ballY - this.ball.camY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               } else {
                  graphics.setClip(this.ball.ballX - this.ball.camX, this.ball.ballY - this.ball.camY, 4, 4);
                  graphics.drawImage(this.ballSprite, this.ball.ballX - this.ball.camX - 6, this.ball.ballY - this.ball.camY, 20);
                  graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
               }
            }

            // The stumps tile is drawn after the ball with the same four block offsets as
            // drawScene, so it paints over the ball where they overlap.
            if(this.ball.gridX == 3 && this.ball.gridY == 3) {
               this.drawBallAndStumps(graphics, -this.ball.shiftX, -this.ball.shiftY);
            }

            if(this.ball.gridX + 1 == 3 && this.ball.gridY == 3) {
               this.drawBallAndStumps(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY);
            }

            if(this.ball.gridX == 3 && this.ball.gridY + 1 == 3) {
               this.drawBallAndStumps(graphics, -this.ball.shiftX, -this.ball.shiftY + this.barMax);
            }

            if(this.ball.gridX + 1 == 3 && this.ball.gridY + 1 == 3) {
               this.drawBallAndStumps(graphics, -this.ball.shiftX + this.panelWidth, -this.ball.shiftY + this.barMax);
            }

            if(this.ball.inField) {
               for(short fielder = 0; fielder < 9; ++fielder) {
                  // Fielders are culled against the view. shotX,shotY is the foot point, so the
                  // sprite spans shotY - fielderH up to shotY. Only fielders on the current layer
                  // whose box overlaps camX..camX+panelWidth by camY..camY+barMax are drawn. The
                  // size test uses frame 0's width and height for every pose.
                  if(this.ballState.fielderLayer[fielder] == this.ball.layer && this.ballState.shotX[fielder] + this.ballState.fielderW[0] >= this.ball.camX && this.ballState.shotY[fielder] >= this.ball.camY && this.ballState.shotX[fielder] <= this.ball.camX + this.panelWidth && this.ballState.shotY[fielder] - this.ballState.fielderH[0] <= this.ball.camY + this.barMax) {
                     if(this.ball.layer == 1) {
                        if(this.ballState.fielderPose[fielder] == 1) {
                           graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                           // Fielders on layer 1 are flipped in place rather than reflected about
                           // panelWidth. The sheet goes at screenX - imageWidth + fielderW + offX,
                           // so the flipped frame starts at shotX - camX, the same left edge the
                           // clip uses.
                           directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[0] + this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20, 8192);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else if(this.ballState.activeFielder == fielder) {
                           if(this.batter.shotIndex >= 0) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballOverlayImage.getWidth() + this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[0] + this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 3) {
                        if(this.ballState.fielderPose[fielder] == 1) {
                           if(this.ballState.fielderDepth[fielder] <= 50) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[0] + this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              // On layer 3, fielders deeper than 50 use frame 9 unflipped. Clip
                              // and sheet are both shifted left by fielderW[9], so the sprite's
                              // right edge, not its left, sits on shotX.
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderW[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9], this.ballState.fielderW[9], this.ballState.fielderH[9]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderW[9] - this.ballState.fielderOffX[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9] - this.ballState.fielderOffY[9], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        } else if(this.ballState.activeFielder == fielder) {
                           if(this.ballState.fielderDepth[fielder] <= 50) {
                              if(this.batter.shotIndex >= 0) {
                                 graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                                 directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballOverlayImage.getWidth() + this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20, 8192);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              } else {
                                 graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                                 directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[0] + this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20, 8192);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              }
                           } else if(this.batter.shotIndex >= 0) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballState.fielderW[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballState.fielderW[9] - this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderW[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9], this.ballState.fielderW[9], this.ballState.fielderH[9]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderW[9] - this.ballState.fielderOffX[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9] - this.ballState.fielderOffY[9], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 2) {
                        if(this.ballState.fielderPose[fielder] == 1) {
                           graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                           graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20);
                           graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else if(this.ballState.activeFielder == fielder) {
                           if(this.batter.shotIndex >= 0) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     } else if(this.ball.layer == 4) {
                        if(this.ballState.fielderPose[fielder] == 1) {
                           if(this.ballState.fielderDepth[fielder] <= 50) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                              graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9], this.ballState.fielderW[9], this.ballState.fielderH[9]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[9] + this.ballState.fielderOffX[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9] - this.ballState.fielderOffY[9], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        } else if(this.ballState.activeFielder == fielder) {
                           if(this.ballState.fielderDepth[fielder] <= 50) {
                              if(this.batter.shotIndex >= 0) {
                                 graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                                 graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              } else {
                                 graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0], this.ballState.fielderW[0], this.ballState.fielderH[0]);
                                 graphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballState.fielderOffX[0], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[0] - this.ballState.fielderOffY[0], 20);
                                 graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                              }
                           } else if(this.batter.shotIndex >= 0) {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame], this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX + this.ballState.runDx[this.ballState.runFrame] - this.ballOverlayImage.getWidth() + this.ballState.fielderW[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.fielderOffX[this.ballState.runFrames[this.ballState.runFrame]], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[this.ballState.runFrames[this.ballState.runFrame]] + this.ballState.runDy[this.ballState.runFrame] - this.ballState.fielderOffY[this.ballState.runFrames[this.ballState.runFrame]], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           } else {
                              graphics.setClip(this.ballState.shotX[fielder] - this.ball.camX, this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9], this.ballState.fielderW[9], this.ballState.fielderH[9]);
                              directGraphics.drawImage(this.ballOverlayImage, this.ballState.shotX[fielder] - this.ball.camX - this.ballOverlayImage.getWidth() + this.ballState.fielderW[9] + this.ballState.fielderOffX[9], this.ballState.shotY[fielder] - this.ball.camY - this.ballState.fielderH[9] - this.ballState.fielderOffY[9], 20, 8192);
                              graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                           }
                        }
                     }
                  }
               }
            }
         }

         // The translation is undone here, so the border, panels, scoreboard and prompt below are
         // drawn in canvas coordinates.
         graphics.translate(-this.offsetX, -this.offsetY);
         graphics.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
         if(this.batter.shown && this.paused) {
            this.drawBorder(graphics);
         }

         // The field panel shows only for side 1 in the pitch view, and only while no over
         // summary, stats box or info panel is up.
         if(this.ball.state != 10 && this.ball.state != 11 && this.ball.state != 12 && this.ball.state != 13 && this.matchState.side == 1 && !this.ball.overDone && !this.ball.showStats && !this.dirty) {
            this.drawFieldPanel(graphics);
         }

         this.drawScoreboard(graphics);
         // The prompt is drawn once per request and running is then cleared. Anchor 33 is bottom
         // and horizontal centre.
         if(this.running) {
            graphics.setColor(255, 255, 255);
            graphics.fillRoundRect(this.screenWidth / 2 - 22, this.screenHeight - 18 - 13, 44, 13, 8, 8);
            graphics.setColor(this.highlightColor2);
            graphics.fillRoundRect(this.screenWidth / 2 - 21, this.screenHeight - 18 - 12, 42, 11, 8, 8);
            this.textRenderer.drawText(graphics, this.fontSet.frameImages[1], "PRESS 5", this.screenWidth / 2 + 1, this.screenHeight - 18 - 3, 33, 8);
            this.running = false;
         }

         // drawPitch runs after the scoreboard, so in ball state 2 it paints on top of it.
         if(this.ball.state == 2) {
            this.drawPitch(graphics);
         }

         // debugMode is set here for side 1 and never cleared in this method.
         if(this.matchState.side == 1) {
            this.debugMode = true;
         }

         // frameCount advances only on this play path, not in the guide screens.
         ++this.frameCount;
         this.inPaint = false;
      }
   }
}

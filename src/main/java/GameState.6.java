import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that holds the game's flags, sprite sheets and scene objects. drawScene
 * paints one frame from the state held in batter, ball, ballState and matchState.
 */
public final class GameState
extends FullCanvas
implements Runnable {
    public cricket midlet;
    public boolean paused = false;
    public boolean running = true;
    public boolean debugMode = false;
    public int frameCount;
    public int counter = 50;
    public int screenHeight = 160;
    public int screenWidth = 128;
    public short offsetX = 0;
    /**
     * The full-canvas clip and the background fill start at (-offsetX, -offsetY). With the
     * defaults that is (0, -16) and a 128x176 area, so the 16 rows above the origin are covered
     * too.
     */
    public short offsetY = 16;
    public short mirrorWidth = 128;
    public short barMax = 128;
    public int color = 7902268;
    public int color22 = 15825966;
    public int color55a = 0;
    public int color33a = 9277841;
    public int color31a = 14254349;
    public boolean drawn;
    public boolean keyWait = false;
    public boolean gameOver = false;
    public boolean running2 = true;
    public boolean keyPress = false;
    public boolean exited;
    public short cursorX;
    public short battingScroll;
    public int maxTextWidth;
    public int lastKey;
    public Image background;
    public Image batsmanSprite;
    public Image ballImage;
    public Image batImage;
    public Image ballImage4;
    public Image frameImage;
    public BallScene batter;
    public BallState ball;
    public BallController ballState;
    public MatchState matchState;
    public boolean canSwing;
    public boolean runningBetween;
    public boolean viewLocked;
    public boolean keyDialog;
    public boolean exitDialog;
    public Image arrowImage;
    public boolean lockDialog;
    public Image batsmanImage;
    public Image catchImage;
    public Image runnerImage;

    /**
     * Paints the scene shifted by (i, j). Later draws cover earlier ones: fill, background,
     * catchImage sprite, ball or batsmanSprite, batter, and then either the two runners or the
     * fielder. Every sprite is one frame cut from a sheet. The clip is narrowed to the frame, the
     * whole sheet is drawn shifted so that frame lands in the clip, and the clip is then reset to
     * the full canvas so the next draw is not cut off.
     */
    private void drawScene(Graphics graphics1, int i, int j) {
        DirectGraphics directgraphics = DirectUtils.getDirectGraphics(graphics1);
        graphics1.setColor(this.color);
        graphics1.fillRect(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        // Second background copy, placed one background width to the right of the x that
        // drawImageSlide gets. With i = 0 and a 100 px wide image, the copies start at x = -17 and
        // x = 83.
        graphics1.drawImage(this.background, 4 + i + this.background.getWidth() - 21, j + 32, 20);
        drawImageSlide(
            graphics1, this.background,
            4 + i - 21, j + 32, this.background.getWidth(), this.background.getHeight(),
            0, 0, 1
        );

        // Anchor 20 used throughout is Graphics.TOP | Graphics.LEFT.
        graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        if (this.ballState.active && !this.matchState.arrowImage) {
            // States 0 and 1 show the sheet's first 23x35 frame. State 8 steps through frames 23
            // px apart. Any other state draws nothing.
            if (this.ballState.state != 1 && this.ballState.state != 0) {
                if (this.ballState.state == 8) {
                    graphics1.setClip(i + this.ballState.posX, j + this.ballState.posY, 23, 35);
                    graphics1.drawImage(this.catchImage, i + this.ballState.posX - this.ballState.animIndex * 23, j + this.ballState.posY, 20);
                    graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
            } else {
                graphics1.setClip(i + this.ballState.posX, j + this.ballState.posY, 23, 35);
                graphics1.drawImage(this.catchImage, i + this.ballState.posX, j + this.ballState.posY, 20);
                graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }
        }

        if (this.ball.animating) {
            // The frame stride is 21 px, but the clip is 24x23 and starts 14 px left of the
            // still-ball position at x 59.
            graphics1.setClip(i + 59 - 14, j + 14, 24, 23);
            graphics1.drawImage(this.batsmanSprite, i + 59 - 14 - this.ball.frame * 21, j + 14 + 1, 20);
            graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        } else {
            graphics1.setClip(i + 59, j + 14, 10, 23);
            graphics1.drawImage(this.ballImage, i + 59, j + 14, 20);
            graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
        }

        // During phase 12, the batter is hidden while runningBetween or canSwing is set.
        if (this.batter.visible && !this.batter.hidden && (this.ball.phase != 12 || !this.runningBetween && !this.canSwing)) {
            // facing 2 draws the batter as stored. Any other value mirrors x across mirrorWidth
            // and flips the image.
            if (this.matchState.facing == 2) {
                // States 0 and 10, and a negative animIndex, use frame 0 with no frame offset
                // subtracted. So frame 0 must sit at the sheet's top-left corner.
                if (this.batter.state != 0 && this.batter.state != 10) {
                    // State 14 uses the second-to-last frame entry, so the frame arrays need at
                    // least two entries.
                    if (this.batter.state == 14) {
                        graphics1.setClip(i + this.batter.x, j + this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameHeights.length - 2]);
                        graphics1.drawImage(this.batsmanImage, i + this.batter.x - this.batter.frameOffsetsX[this.batter.frameOffsetsX.length - 2], j + this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20);
                        graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    } else if (this.batter.animating) {
                        if (this.batter.animIndex >= 0) {
                            // animIndex picks a step. animFrames maps the step to a sheet frame,
                            // and animOffsetsX/Y move the sprite for that step.
                            graphics1.setClip(i + this.batter.x + this.batter.animOffsetsX[this.batter.animIndex], j + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                            graphics1.drawImage(this.batsmanImage, i + this.batter.x + this.batter.animOffsetsX[this.batter.animIndex] - this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]], j + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20);
                            graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        } else {
                            graphics1.setClip(i + this.batter.x, j + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                            graphics1.drawImage(this.batsmanImage, i + this.batter.x, j + this.batter.y, 20);
                            graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                        }
                    }
                } else {
                    graphics1.setClip(i + this.batter.x, j + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                    graphics1.drawImage(this.batsmanImage, i + this.batter.x, j + this.batter.y, 20);
                    graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                }
            // other side: mirrored across the scene width and drawn flipped horizontally
            } else if (this.batter.state != 0 && this.batter.state != 10) {
                if (this.batter.state == 14) {
                    graphics1.setClip(i + this.mirrorWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2], j + this.batter.y, this.batter.frameWidths[this.batter.frameWidths.length - 2], this.batter.frameHeights[this.batter.frameWidths.length - 2]);
                    directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - this.batter.x - this.batter.frameWidths[this.batter.frameWidths.length - 2]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.frameWidths.length - 2] + this.batter.frameWidths[this.batter.frameWidths.length - 2], j + this.batter.y - this.batter.frameOffsetsY[this.batter.frameOffsetsY.length - 2], 20, 8192);
                    graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                } else if (this.batter.animating) {
                    if (this.batter.animIndex >= 0) {
                        graphics1.setClip(i + this.mirrorWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], j + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex], this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], this.batter.frameHeights[this.batter.animFrames[this.batter.animIndex]]);
                        directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - (this.batter.x + this.batter.animOffsetsX[this.batter.animIndex]) - this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.animFrames[this.batter.animIndex]] + this.batter.frameWidths[this.batter.animFrames[this.batter.animIndex]], j + this.batter.y + this.batter.animOffsetsY[this.batter.animIndex] - this.batter.frameOffsetsY[this.batter.animFrames[this.batter.animIndex]], 20, 8192);
                        graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    } else {
                        graphics1.setClip(i + this.mirrorWidth - this.batter.x - this.batter.frameWidths[0], j + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                        // Frame 0 has fx = 0, so only the frame width is added back.
                        directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - this.batter.x - this.batter.frameWidths[0]) - this.batsmanImage.getWidth() + this.batter.frameWidths[0], j + this.batter.y, 20, 8192);
                        graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    }
                }
            } else {
                graphics1.setClip(i + this.mirrorWidth - this.batter.x - this.batter.frameWidths[0], j + this.batter.y, this.batter.frameWidths[0], this.batter.frameHeights[0]);
                directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - this.batter.x - this.batter.frameWidths[0]) - this.batsmanImage.getWidth() + this.batter.frameWidths[0], j + this.batter.y, 20, 8192);
                graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            }
        }

        // While the runners are drawn, the method returns before the fielder is drawn.
        if (this.runningBetween && this.ball.phase == 12) {
            // When battingTeam and controlledTeam are 2 and 1 (or 1 and 2), runner A starts at
            // creaseOneX and runner B at creaseTwoX. Otherwise the two creases are swapped. Each
            // runner keeps its own y in both cases.
            if (this.matchState.battingTeam == 2 && this.matchState.controlledTeam == 1 || this.matchState.battingTeam == 1 && this.matchState.controlledTeam == 2) {
                // A negative runIndex shows each runner's first frame with no step offset.
                // Otherwise runIndex indexes the A and B offset and frame arrays, so those arrays
                // must be at least runIndex + 1 long.
                if (this.batter.runIndex < 0) {
                    graphics1.setClip(i + this.batter.creaseOneX, j + this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                    graphics1.drawImage(this.runnerImage, i + this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], j + this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                    graphics1.setClip(i + this.batter.creaseTwoX, j + this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                    graphics1.drawImage(this.runnerImage, i + this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], j + this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                    return;
                }
                graphics1.setClip(i + this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex], j + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
                graphics1.drawImage(this.runnerImage, i + this.batter.creaseOneX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], j + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
                graphics1.setClip(i + this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex], j + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
                graphics1.drawImage(this.runnerImage, i + this.batter.creaseTwoX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], j + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
                return;
            }
            if (this.batter.runIndex < 0) {
                graphics1.setClip(i + this.batter.creaseTwoX, j + this.batter.runnerAY, this.batter.runnerFrameWidths[this.batter.runnerAFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[0]]);
                graphics1.drawImage(this.runnerImage, i + this.batter.creaseTwoX - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[0]], j + this.batter.runnerAY - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[0]], 20);
                graphics1.setClip(i + this.batter.creaseOneX, j + this.batter.runnerBY, this.batter.runnerFrameWidths[this.batter.runnerBFrames[0]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[0]]);
                graphics1.drawImage(this.runnerImage, i + this.batter.creaseOneX - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[0]], j + this.batter.runnerBY - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[0]], 20);
                graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            graphics1.setClip(i + this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex], j + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerAFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerAFrames[this.batter.runIndex]]);
            graphics1.drawImage(this.runnerImage, i + this.batter.creaseTwoX + this.batter.runnerAOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerAFrames[this.batter.runIndex]], j + this.batter.runnerAY + this.batter.runnerAOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerAFrames[this.batter.runIndex]], 20);
            graphics1.setClip(i + this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex], j + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex], this.batter.runnerFrameWidths[this.batter.runnerBFrames[this.batter.runIndex]], this.batter.runnerFrameHeights[this.batter.runnerBFrames[this.batter.runIndex]]);
            graphics1.drawImage(this.runnerImage, i + this.batter.creaseOneX + this.batter.runnerBOffsetsX[this.batter.runIndex] - this.batter.runnerFrameOffsetsX[this.batter.runnerBFrames[this.batter.runIndex]], j + this.batter.runnerBY + this.batter.runnerBOffsetsY[this.batter.runIndex] - this.batter.runnerFrameOffsetsY[this.batter.runnerBFrames[this.batter.runIndex]], 20);
            graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
            return;
        }

        // The fielder uses the same batsmanImage sheet and the same runIndex as the runners. Frame
        // 38 is its frame when runIndex is negative, so the frame arrays need at least 39 entries.
        if (!this.matchState.arrowImage) {
            // With the same team pairing as the runners, the fielder is drawn as stored at
            // fielderX. Otherwise it is mirrored across mirrorWidth and flipped.
            if (this.matchState.battingTeam == 2 && this.matchState.controlledTeam == 1 || this.matchState.battingTeam == 1 && this.matchState.controlledTeam == 2) {
                if (this.batter.runIndex < 0) {
                    graphics1.setClip(i + this.batter.fielderX, j + this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                    graphics1.drawImage(this.batsmanImage, i + this.batter.fielderX - this.batter.frameOffsetsX[38], j + this.batter.fielderY - this.batter.frameOffsetsY[38], 20);
                    graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                    return;
                }
                graphics1.setClip(i + this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex], j + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
                graphics1.drawImage(this.batsmanImage, i + this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex] - this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]], j + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20);
                graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            if (this.batter.runIndex < 0) {
                graphics1.setClip(i + this.mirrorWidth - this.batter.fielderX - this.batter.frameWidths[38], j + this.batter.fielderY, this.batter.frameWidths[38], this.batter.frameHeights[38]);
                directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - this.batter.fielderX - this.batter.frameWidths[38]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[38] + this.batter.frameWidths[38], j + this.batter.fielderY - this.batter.frameOffsetsY[38], 20, 8192);
                graphics1.setClip(-this.offsetX, -this.offsetY, this.screenWidth + this.offsetX, this.screenHeight + this.offsetY);
                return;
            }
            // Same mirror arithmetic as the batter, using fielderX plus the step offset in place
            // of x.
            graphics1.setClip(i + this.mirrorWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], j + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex], this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], this.batter.frameHeights[this.batter.fielderFrames[this.batter.runIndex]]);
            directgraphics.drawImage(this.batsmanImage, i + (this.mirrorWidth - (this.batter.fielderX + this.batter.fielderOffsetsX[this.batter.runIndex]) - this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]]) - this.batsmanImage.getWidth() + this.batter.frameOffsetsX[this.batter.fielderFrames[this.batter.runIndex]] + this.batter.frameWidths[this.batter.fielderFrames[this.batter.runIndex]], j + this.batter.fielderY + this.batter.fielderOffsetsY[this.batter.runIndex] - this.batter.frameOffsetsY[this.batter.fielderFrames[this.batter.runIndex]], 20, 8192);
        }
    }

}

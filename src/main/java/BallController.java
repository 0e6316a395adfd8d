/**
 * Places nine fielders around a field centre from angle, quadrant and distance tables, and finds
 * which fielder a shot reaches. It then plays that fielder's move while scrolling the camera, and
 * either calls finishFielding or settles the ball as runs, a six or a catch. Fielder geometry
 * lives in parallel nine-entry arrays shared by setField, checkHit and setShotType, and the class
 * reads and writes ball, match and score state on the shared GameState. A ball is handled by
 * calling reset, setField and checkHit, then setShotType, which indexes by the hitIndex that
 * checkHit chose, then update once per tick. update also moves the keeper and steps the short idle
 * or swing animations chosen by setState.
 */
public final class BallController {
    /**
     * Gates only the keeper and animation half of update; the shot-playback half runs whether or
     * not this is set.
     */
    public boolean active = true;
    public GameState game;
    /**
     * Behaviour state: setState and update act on 1 (keeper follows the ball), 8 (idle animation)
     * and 9 (swing animation); other values are stored and otherwise ignored in this class.
     */
    public short state = 0;
    public short keeperX;
    public short keeperY;
    // sine and cosine of 0..90 degrees in 10-degree steps, scaled by 1000
    public static final long[] sinTable = {0, 173, 342, 500, 643, 766, 866, 940, 985, 1000};
    public static final long[] cosTable = {1000, 985, 940, 866, 766, 643, 500, 342, 173, 0};
    /**
     * Set to -1 by reset and setState so that the first advancing update lands on frame 0.
     */
    public short animIndex = 0;
    /**
     * One entry per fielder; setShotType writes the chosen shot type at the hit fielder's index.
     */
    public short[] shotCount = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * World positions of the nine fielders, rebuilt by setField, with the picked fielder's entry
     * rebuilt again by checkHit after it is turned or moved.
     */
    public short[] fielderPosX;
    public short[] fielderPosY;
    /**
     * hitX, hitY, hitAngle and hitDistance keep the picked fielder's position, angle and distance
     * as they were before checkHit turns or moves that fielder.
     */
    public short hitX = 0;
    public short hitY = 0;
    public short hitAngle = 0;
    public short hitDistance = 0;

    public short[] runOffsets = {0, 26, 49, 76, 105};
    public short[] spinValues = {10, 0, 0, 0, 0};
    public short[] bowlerFrames = {23, 20, 23, 21, 25};
    public short[] releaseFrames = {25, 35, 35, 35, 34};

    /**
     * In this class only the length of these animation arrays is read: from -1, two entries give
     * two advancing updates, and the state's end action fires on the third.
     */
    public short[] idleAnim = {1, 2};
    public short[] swingAnim = {3, 4};
    public short[] deadAnim = {0, 0};
    public short[] wobbleAnim = {-5, -5};
    public short[] hopAnim = {2, 2};
    public short[] kickAnim = {2, 0};

    /**
     * Parallel 16-entry frame tables; this class reads only frameWidths[0] for the keeper start in
     * reset and frameHeights[0] for the camera target in setShotType.
     */
    public short[] frameSrcX = {181, 3, 24, 44, 73, 91, 122, 152, 152, 2, 23, 42, 61, 82, 106, 134};
    public short[] frameSrcY = {51, 0, 0, 0, 0, 0, 0, 0, 52, 51, 49, 49, 45, 40, 42, 42};
    public short[] frameWidths = {20, 16, 19, 25, 17, 30, 28, 33, 28, 19, 15, 18, 20, 20, 24, 17};
    public short[] frameHeights = {47, 50, 48, 44, 39, 32, 41, 49, 47, 48, 52, 48, 47, 46, 51, 48};

    /**
     * -1 means no fielder was picked; checkHit sets it to -1 before searching, and setShotType
     * uses it as an array index, so it needs a value from 0 to 8 by then.
     */
    public short hitIndex = -1;
    /**
     * Parallel per-frame arrays for the current move, replaced by setShotType; update reads only
     * the length of shotFrames to know when the move ends.
     */
    public short[] shotFrames;
    public short[] shotDeltas;
    public short[] shotScales;
    public short[] currentAnim;
    /**
     * True while update plays the fielder's move and scrolls the camera.
     */
    public boolean shotActive = false;
    public short frameIndex = 0;
    /**
     * Counts ticks of the move; every second tick advances frameIndex and restarts the count.
     */
    public short tickCount = 0;
    /**
     * Amount subtracted from the ball's camY on every tick of the move, set by setShotType.
     */
    public short stepSpeed = 0;
    /**
     * Set by checkHit when the shot lands close to the picked fielder and cleared only by reset;
     * in update it ends the move after one frame step and settles the ball.
     */
    public boolean hitOutfield = false;
    public short restFrame = 0;
    /**
     * Per-fielder angle in degrees, read in 10-degree steps, quadrant 1 to 4, and distance from
     * the field centre; index i of each array describes the same fielder.
     */
    public short[] fielderAngles;
    public short[] fielderQuadrants;
    public short[] fielderDistances;
    /**
     * Set by checkHit and cleared by reset.
     */
    public boolean fieldPlayed = false;
    public int fieldSetting = 0;
    public boolean ballHeld;
    public short ballKind;
    public boolean keyD;
    public short releaseFlag;
    public boolean swingPending;
    public short swingTimer;

    public BallController(GameState g) {
        this.game = g;
    }

    /**
     * Clears per-ball state. The keeper starts 48 pixels from the left in match phase 2, or
     * otherwise 48 pixels from the right edge less the first frame's width.
     */
    public final void reset(int unused1, int unused2) {
        this.stepSpeed = 0;
        this.restFrame = 0;
        this.shotActive = false;
        this.hitOutfield = false;
        // Phase 2 puts the keeper on the left; for a 240-pixel screen and the 20-pixel first
        // frame, any other phase gives 240 - 48 - 20 = 172.
        if (this.game.matchState.phase == 2) {
            this.keeperX = 48;
        } else {
            this.keeperX = (short) (this.game.screenWidth - 48 - this.frameWidths[0]);
        }
        this.keeperY = 0;
        this.frameIndex = 0;
        this.tickCount = 0;
        this.animIndex = -1;
        this.state = 0;
        this.fieldPlayed = false;
    }

    /**
     * Selects the field setting's nine fielder angles, quadrants and distances, then turns them
     * into world positions. Any setting other than 1 or 2 uses the third set.
     */
    public final void setField(int setting) {
        this.fieldSetting = setting;
        short[] angles;
        short[] quadrants;
        short[] distances;
        if (setting == 1) {
            angles = new short[]{20, 20, 70, 70, 30, 10, 60, 20, 80};
            quadrants = new short[]{1, 3, 3, 4, 4, 2, 1, 2, 4};
            distances = new short[]{160, 153, 246, 246, 153, 166, 153, 338, 400};
        } else if (setting == 2) {
            angles = new short[]{0, 70, 60, 10, 20, 10, 50, 80, 0};
            quadrants = new short[]{1, 3, 4, 2, 1, 3, 3, 4, 4};
            distances = new short[]{170, 246, 215, 184, 332, 338, 370, 400, 338};
        } else {
            angles = new short[]{10, 60, 80, 30, 10, 10, 30, 50, 70};
            quadrants = new short[]{4, 4, 3, 1, 3, 2, 4, 3, 4};
            distances = new short[]{170, 196, 221, 215, 332, 338, 356, 338, 369};
        }
        this.fielderAngles = angles;
        this.fielderQuadrants = quadrants;
        this.fielderDistances = distances;
        this.fielderPosX = new short[9];
        this.fielderPosY = new short[9];
        // The field centre sits at 3.5 screen widths and 3 1/3 screen heights, so a 240x320 screen
        // gives (840, 1066).
        short centerX = (short) (3 * this.game.screenWidth + this.game.screenWidth / 2);
        short centerY = (short) (3 * this.game.screenHeight + this.game.screenHeight / 3);
        // Place each fielder by angle and distance in one of four quadrants around the centre
        for (short i = 0; i < 9; i++) {
            // The angle picks a 10-degree table entry, so 25 and 20 both use index 2, and angles
            // must stay within 0 to 99. Example: distance 160 at 20 degrees gives 160*940/1000 =
            // 150 across and 160*342/1000 = 54 down.
            short offsetX = (short) (this.fielderDistances[i] * cosTable[this.fielderAngles[i] / 10] / 1000L);
            short offsetY = (short) (this.fielderDistances[i] * sinTable[this.fielderAngles[i] / 10] / 1000L);
            // Quadrant 1 subtracts both offsets, 2 adds x and subtracts y, 3 subtracts x and adds
            // y, and 4 adds both; a quadrant outside 1 to 4 leaves the fielder at the zeroes of
            // the new arrays.
            if (this.fielderQuadrants[i] == 1) {
                this.fielderPosX[i] = (short) (centerX - offsetX);
                this.fielderPosY[i] = (short) (centerY - offsetY);
            } else if (this.fielderQuadrants[i] == 2) {
                this.fielderPosX[i] = (short) (centerX + offsetX);
                this.fielderPosY[i] = (short) (centerY - offsetY);
            } else if (this.fielderQuadrants[i] == 3) {
                this.fielderPosX[i] = (short) (centerX - offsetX);
                this.fielderPosY[i] = (short) (centerY + offsetY);
            } else if (this.fielderQuadrants[i] == 4) {
                this.fielderPosX[i] = (short) (centerX + offsetX);
                this.fielderPosY[i] = (short) (centerY + offsetY);
            }
        }
    }

    /**
     * Picks the fielder who plays the current shot from game.ball.shotQuadrant, shotAngle and
     * shotDistance, stores it in hitIndex and the hit fields, and turns that fielder onto the shot
     * angle. A fielder must share the shot's quadrant and be within 10 degrees of its angle; the
     * first such fielder in index order that meets the distance test wins, and with none hitIndex
     * stays -1.
     */
    public final void checkHit() {
        fieldPlayed = true;
        hitIndex = -1;
        int regularHitFound = 0;
        // Fielders closer than 300 are checked first
        for (short i = 0; i < 9; i++) {
            short distance = fielderDistances[i];
            short angle = fielderAngles[i];
            short direction = fielderQuadrants[i];
            short destX = fielderPosX[i];
            short destY = fielderPosY[i];
            if (game.ball.shotQuadrant == direction && distance < 300) {
                if (Math.abs(angle - game.ball.shotAngle) <= 10) {
                    // The shot stops at or short of this fielder, so it is picked; when the gap is
                    // 20 or less the fielder also steps in to the ball's distance, 30 further in
                    // for quadrants 3 and 4. Example: a fielder at 160 and a shot of 150 leave a
                    // gap of 10, so the fielder moves to 150.
                    if (game.ball.shotDistance <= distance) {
                        hitDistance = distance;
                        if (distance - game.ball.shotDistance <= 20) {
                            if (game.ball.shotQuadrant != 3 && game.ball.shotQuadrant != 4) {
                                fielderDistances[i] = game.ball.shotDistance;
                            } else {
                                fielderDistances[i] = (short) (game.ball.shotDistance - 30);
                            }
                            hitOutfield = true;
                        }
                        // The hit fields keep the fielder's old spot, while the fielder is turned
                        // to the shot angle and its position rebuilt with the same formula as
                        // setField.
                        hitAngle = angle;
                        hitX = destX;
                        hitY = destY;
                        fielderAngles[i] = game.ball.shotAngle;
                        short centerX = (short) (3 * game.screenWidth + game.screenWidth / 2);
                        short centerY = (short) (3 * game.screenHeight + game.screenHeight / 3);
                        short offsetX = (short) (fielderDistances[i] * cosTable[fielderAngles[i] / 10] / 1000L);
                        short offsetY = (short) (fielderDistances[i] * sinTable[fielderAngles[i] / 10] / 1000L);
                        if (fielderQuadrants[i] == 1) {
                            fielderPosX[i] = (short) (centerX - offsetX);
                            fielderPosY[i] = (short) (centerY - offsetY);
                        } else if (fielderQuadrants[i] == 2) {
                            fielderPosX[i] = (short) (centerX + offsetX);
                            fielderPosY[i] = (short) (centerY - offsetY);
                        } else if (fielderQuadrants[i] == 3) {
                            fielderPosX[i] = (short) (centerX - offsetX);
                            fielderPosY[i] = (short) (centerY + offsetY);
                        } else if (fielderQuadrants[i] == 4) {
                            fielderPosX[i] = (short) (centerX + offsetX);
                            fielderPosY[i] = (short) (centerY + offsetY);
                        }
                        hitIndex = i;
                        regularHitFound = 1;
                        break;
                    }
                    // The shot carried past this fielder by at most 50: it is picked with its
                    // distance kept and only turned to the shot angle; a larger overshoot moves on
                    // to the next fielder.
                    if (game.ball.shotDistance - distance <= 50) {
                        hitOutfield = true;
                        hitDistance = distance;
                        hitAngle = angle;
                        hitX = destX;
                        hitY = destY;
                        fielderAngles[i] = game.ball.shotAngle;
                        short centerX = (short) (3 * game.screenWidth + game.screenWidth / 2);
                        short centerY = (short) (3 * game.screenHeight + game.screenHeight / 3);
                        short offsetX = (short) (fielderDistances[i] * cosTable[fielderAngles[i] / 10] / 1000L);
                        short offsetY = (short) (fielderDistances[i] * sinTable[fielderAngles[i] / 10] / 1000L);
                        if (fielderQuadrants[i] == 1) {
                            fielderPosX[i] = (short) (centerX - offsetX);
                            fielderPosY[i] = (short) (centerY - offsetY);
                        } else if (fielderQuadrants[i] == 2) {
                            fielderPosX[i] = (short) (centerX + offsetX);
                            fielderPosY[i] = (short) (centerY - offsetY);
                        } else if (fielderQuadrants[i] == 3) {
                            fielderPosX[i] = (short) (centerX - offsetX);
                            fielderPosY[i] = (short) (centerY + offsetY);
                        } else if (fielderQuadrants[i] == 4) {
                            fielderPosX[i] = (short) (centerX + offsetX);
                            fielderPosY[i] = (short) (centerY + offsetY);
                        }
                        hitIndex = i;
                        regularHitFound = 1;
                        break;
                    }
                }
            }
        }
        // Only when no near fielder was picked are fielders at 300 or more tried, with wider
        // margins and a return on the first match.
        if (regularHitFound == 0) {
            for (short i = 0; i < 9; i++) {
                short distance = fielderDistances[i];
                short angle = fielderAngles[i];
                short direction = fielderQuadrants[i];
                short destX = fielderPosX[i];
                short destY = fielderPosY[i];
                if (game.ball.shotQuadrant == direction && distance >= 300) {
                    if (Math.abs(angle - game.ball.shotAngle) <= 10) {
                        // The shot stops short: a gap of 20 or less pulls the fielder in to 70
                        // short of the ball, so a fielder at 338 and a shot of 330 put it at 260.
                        if (game.ball.shotDistance <= distance) {
                            hitDistance = distance;
                            if (distance - game.ball.shotDistance <= 20) {
                                fielderDistances[i] = (short) (game.ball.shotDistance - 70);
                                hitOutfield = true;
                            }
                            hitAngle = angle;
                            hitX = destX;
                            hitY = destY;
                            fielderAngles[i] = game.ball.shotAngle;
                            short centerX = (short) (3 * game.screenWidth + game.screenWidth / 2);
                            short centerY = (short) (3 * game.screenHeight + game.screenHeight / 3);
                            short offsetX = (short) (fielderDistances[i] * cosTable[fielderAngles[i] / 10] / 1000L);
                            short offsetY = (short) (fielderDistances[i] * sinTable[fielderAngles[i] / 10] / 1000L);
                            if (fielderQuadrants[i] == 1) {
                                fielderPosX[i] = (short) (centerX - offsetX);
                                fielderPosY[i] = (short) (centerY - offsetY);
                            } else if (fielderQuadrants[i] == 2) {
                                fielderPosX[i] = (short) (centerX + offsetX);
                                fielderPosY[i] = (short) (centerY - offsetY);
                            } else if (fielderQuadrants[i] == 3) {
                                fielderPosX[i] = (short) (centerX - offsetX);
                                fielderPosY[i] = (short) (centerY + offsetY);
                            } else if (fielderQuadrants[i] == 4) {
                                fielderPosX[i] = (short) (centerX + offsetX);
                                fielderPosY[i] = (short) (centerY + offsetY);
                            }
                            hitIndex = i;
                            return;
                        }
                        // Overshoot up to 100: the fielder is placed 50 short of the ball, or 70
                        // short in quadrants 3 and 4 when the shot angle is above 50. Example: a
                        // shot of 350 past a quadrant 1 fielder at 338 puts it at 300.
                        if (game.ball.shotDistance - distance <= 100) {
                            hitDistance = distance;
                            if (game.ball.shotQuadrant != 3 && game.ball.shotQuadrant != 4 || game.ball.shotAngle <= 50) {
                                fielderDistances[i] = (short) (game.ball.shotDistance - 50);
                            } else {
                                fielderDistances[i] = (short) (game.ball.shotDistance - 70);
                            }
                            hitOutfield = true;
                            hitAngle = angle;
                            hitX = destX;
                            hitY = destY;
                            fielderAngles[i] = game.ball.shotAngle;
                            short centerX = (short) (3 * game.screenWidth + game.screenWidth / 2);
                            short centerY = (short) (3 * game.screenHeight + game.screenHeight / 3);
                            short offsetX = (short) (fielderDistances[i] * cosTable[fielderAngles[i] / 10] / 1000L);
                            short offsetY = (short) (fielderDistances[i] * sinTable[fielderAngles[i] / 10] / 1000L);
                            if (fielderQuadrants[i] == 1) {
                                fielderPosX[i] = (short) (centerX - offsetX);
                                fielderPosY[i] = (short) (centerY - offsetY);
                            } else if (fielderQuadrants[i] == 2) {
                                fielderPosX[i] = (short) (centerX + offsetX);
                                fielderPosY[i] = (short) (centerY - offsetY);
                            } else if (fielderQuadrants[i] == 3) {
                                fielderPosX[i] = (short) (centerX - offsetX);
                                fielderPosY[i] = (short) (centerY + offsetY);
                            } else if (fielderQuadrants[i] == 4) {
                                fielderPosX[i] = (short) (centerX + offsetX);
                                fielderPosY[i] = (short) (centerY + offsetY);
                            }
                            hitIndex = i;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the new state; 8 and 9 also restart the idle or swing animation at -1 so update steps
     * it from frame 0, while 1 and other values change nothing more.
     */
    public final void setState(short newState) {
        this.state = newState;
        if (this.state == 1) {
            return;
        }
        if (this.state == 8) {
            this.animIndex = -1;
            this.currentAnim = this.idleAnim;
            return;
        }
        if (this.state == 9) {
            this.animIndex = -1;
            this.currentAnim = this.swingAnim;
        }
    }

    /**
     * Starts the picked fielder's move by choosing frame, delta and scale arrays for shot types 2
     * to 7, with any other value keeping the previous arrays, and by computing the per-tick camera
     * scroll. It needs checkHit to have set hitIndex, and reset to have cleared frameIndex and
     * tickCount.
     */
    public final void setShotType(short shotType) {
        // Fielder's Y relative to the camera, less the first frame's height; at or below 0 the
        // fielder is above the view.
        short positionDiff = (short) (this.fielderPosY[this.hitIndex] - this.game.ball.camY - this.frameHeights[0]);
        short targetX = 0;
        // targetX is a vertical scroll amount: with positionDiff -40 and viewHeight 200 it is 100
        // + 40 = 140, past the bottom edge it is negative, and otherwise it stays 0 so the camera
        // does not move.
        if (positionDiff <= 0) {
            targetX = (short) (this.game.ball.viewHeight / 2 - positionDiff);
        } else if (positionDiff + this.frameHeights[0] > this.game.screenHeight) {
            targetX = (short) (this.game.screenHeight - (positionDiff + this.frameHeights[0]));
        }
        this.shotActive = true;
        this.shotCount[this.hitIndex] = shotType;
        if (shotType == 2) {
            short[] shotFrames0 = {5, 6, 7, 8};
            short[] shotDeltas0 = {-2, -4, -3, -19};
            short[] shotScales0 = {32, 13, 2, 1};
            this.shotFrames = shotFrames0;
            this.shotDeltas = shotDeltas0;
            this.shotScales = shotScales0;
        } else if (shotType == 3) {
            short[] shotFrames1 = {12, 13, 14, 15};
            short[] shotDeltas1 = {-10, -14, -20, -5};
            short[] shotScales1 = {29, 16, 10, 3};
            this.shotFrames = shotFrames1;
            this.shotDeltas = shotDeltas1;
            this.shotScales = shotScales1;
        } else if (shotType == 4) {
            short[] shotFrames2 = {3, 4};
            short[] shotDeltas2 = {-11, 5};
            short[] shotScales2 = {4, 14};
            this.shotFrames = shotFrames2;
            this.shotDeltas = shotDeltas2;
            this.shotScales = shotScales2;
        } else if (shotType == 5) {
            short[] shotFrames3 = {6, 5};
            short[] shotDeltas3 = {-5, -3};
            short[] shotScales3 = {10, 29};
            this.shotFrames = shotFrames3;
            this.shotDeltas = shotDeltas3;
            this.shotScales = shotScales3;
        } else if (shotType == 6) {
            short[] shotFrames4 = {10, 11};
            short[] shotDeltas4 = {-3, -5};
            short[] shotScales4 = {-5, -1};
            this.shotFrames = shotFrames4;
            this.shotDeltas = shotDeltas4;
            this.shotScales = shotScales4;
        } else if (shotType == 7) {
            short[] shotFrames5 = {9, 12};
            short[] shotDeltas5 = {0, -10};
            short[] shotScales5 = {0, 29};
            this.shotFrames = shotFrames5;
            this.shotDeltas = shotDeltas5;
            this.shotScales = shotScales5;
        }
        // The scroll is spread over the frame steps at two ticks each, so 140 over four frames
        // gives 140 / 6 = 23 per tick; the take divisor is doubled, and update ends that move
        // after its first frame step.
        if (!this.hitOutfield) {
            this.stepSpeed = (short) (targetX / ((this.shotFrames.length - 1) * 2));
            return;
        }
        this.stepSpeed = (short) (targetX / ((this.shotFrames.length - 1) * 4));
    }

    /**
     * Called once per tick. The first half, gated by active, moves the keeper or steps the current
     * animation; the second half plays the fielder's move, scrolling camY on every tick and
     * advancing a frame on every second tick.
     */
    public final void update() {
        if (this.active) {
            if (this.state == 1) {
                if (this.game.ball.state == 5) {
                    // While the ball is in state 5 the keeper tracks it 3 pixels to its left.
                    this.keeperX = (short) (this.game.ball.ballX - 3);
                }
                // Any keeperY of 0 or more is forced to 0; only negative values are kept.
                if (this.keeperY >= 0) {
                    this.keeperY = 0;
                }
            } else if (this.state == 8) {
                // After the last idle frame the ball is handed to the keeper; animIndex stays on
                // the last frame, so the end branch runs again on each later update while the
                // state stays 8.
                if (this.animIndex < this.currentAnim.length - 1) {
                    this.animIndex++;
                } else {
                    this.game.ball.animationDone = true;
                    this.game.ball.state = 6;
                    this.game.ball.keeperTakesBall();
                }
            } else if (this.state == 9) {
                if (this.animIndex < this.currentAnim.length - 1) {
                    this.animIndex++;
                } else {
                    // After the last swing frame the ball is told the swing has finished and its
                    // frameCounter restarts at 0.
                    this.game.ball.swingFinished = true;
                    this.game.ball.frameCounter = 0;
                }
            }
        }
        if (this.shotActive) {
            this.tickCount = (short) (this.tickCount + 1);
            // camY moves on every tick, including the tick that ends the move.
            this.game.ball.camY -= this.stepSpeed;
            if (this.tickCount == 2) {
                this.tickCount = 0;
                // If the move is already on its last frame, it just ends below without settling
                // anything.
                if (this.frameIndex < this.shotFrames.length - 1) {
                    this.frameIndex = (short) (this.frameIndex + 1);
                    if (this.hitOutfield) {
                        // The take below is applied once: the fielder's move ends here.
                        this.shotActive = false;
                        // A six adds 6 to team and batsman and clears runsScored, while a bounced
                        // ball adds runsScored only when it is positive; either way the ball goes
                        // dead in ball state 13.
                        if (this.game.ball.ballBounced || this.game.ball.isSix) {
                            if (this.game.ball.isSix) {
                                this.game.matchState.addTeamRuns(6);
                                this.game.matchState.addBatsmanRuns(6);
                                this.game.ballLive = false;
                                this.game.runsScored = 0;
                                this.game.ball.inFlight = false;
                                this.game.ball.state = 13;
                                return;
                            }
                            if (this.game.runsScored > 0) {
                                this.game.matchState.addTeamRuns(this.game.runsScored);
                                this.game.matchState.addBatsmanRuns((int) this.game.runsScored);
                            }
                            this.game.ballLive = false;
                            this.game.ball.inFlight = false;
                            this.game.ball.state = 13;
                            return;
                        }
                        // Caught before bouncing: the striker is out
                        this.game.matchState.isOut[this.game.matchState.striker] = true;
                        this.game.matchState.dismissalType[this.game.matchState.striker] = 4;
                        this.game.matchState.dismissalCode = "C";
                        this.game.matchState.updateBatsmanStats();
                        this.game.matchState.updateBowlerStats();
                        this.game.matchState.nextBatsman();
                        this.game.matchState.wickets++;
                        // Like the other outcomes, a catch leaves ballLive and inFlight false and
                        // the ball in state 13, and it also sets wicketFell and catchTaken.
                        this.game.ball.wicketFell = true;
                        this.game.matchState.lastBallResult = "C";
                        this.game.ballLive = false;
                        this.game.runsScored = 0;
                        this.game.ball.inFlight = false;
                        this.game.ball.state = 13;
                        this.game.ball.catchTaken = true;
                        return;
                    }
                    // Without a take, reaching the last frame hands over to finishFielding; the
                    // next second tick finds no frame left and clears shotActive.
                    if (this.frameIndex == this.shotFrames.length - 1) {
                        this.game.ball.finishFielding();
                        return;
                    }
                    return;
                }
                this.shotActive = false;
            }
        }
    }
}

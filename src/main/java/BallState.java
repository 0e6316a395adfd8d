import java.util.Vector;

public final class BallState {
    public GameState game;
    public boolean active;
    public short animStep;
    public boolean animationDone;
    public boolean ballBounced;
    public boolean ballSettled;
    public short ballX;
    public short ballY;
    public short ballsInOver;
    public short batDir;
    public short batSpeed;
    public boolean bonusRound;
    public short bowlMode;
    public boolean bowlerReady;
    public short camX;
    public short camY;
    public boolean caughtFlag;
    public boolean dotHidden;
    public short dotX;
    public short dotY;
    public short fieldX;
    public short fieldY;
    public boolean forceMark;
    public short frameCounter;
    public short[] frameHeight;
    public short[] frameSrcX;
    public short[] frameSrcY;
    public short[] frameWidth;
    public boolean freeHit;
    public short gridX;
    public short gridY;
    public Vector hitLog;
    public boolean hitQueued;
    public boolean inField;
    public boolean inFlight;
    public short inningsIdx;
    public boolean isSix;
    public short layer;
    public boolean leftHanded;
    public short lineEndX;
    public short lineEndY;
    public short lineStartX;
    public short lineStartY;
    public boolean markHidden;
    public boolean mirrored;
    public boolean overDone;
    public boolean overFlash;
    public short overIdx;
    public short overs;
    public short pauseTicks;
    public short phase;
    public boolean pitchReady;
    public short placementState;
    public short powerLevel;
    public short resetPending;
    public Vector runLog;
    public short selectedFielder;
    public short shadowX;
    public short shadowY;
    public short shiftX;
    public short shiftY;
    public short shotAngle;
    public short shotDistance;
    public Vector shotLog;
    public short shotQuadrant;
    public short shotType;
    public boolean showCatch;
    public boolean showStats;
    public short state;
    public short[] stepFrame;
    public short[] stepOffsetX;
    public short[] stepOffsetY;
    public short stumpPose;
    public short stumpTick;
    public boolean suspendNext;
    public short sway;
    public short swing;
    public boolean swingBegun;
    public boolean swingFinished;
    public short swingOffset;
    public short swingPower;
    public boolean useBatsman;
    public short viewHeight;
    public short viewY;
    public boolean waitingReturn;
    public boolean wicketFell;
    public short wicketIdx;
    public boolean wicketWatch;
    public short x;
    public short y;

    public BallState(GameState game) {
        this.game = game;
    }

    public final void resetBall() {
    }

    public final void launch() {
    }

    public final void setTarget(int x, int y) {
    }

    public final void advance() {
    }

    public final void updateBall() {
    }

    public final void finishDelivery() {
    }

    public final void playShot() {
    }

    public final void finishFielding() {
    }

    public final void startFirst() {
    }

    public final void startSecond() {
    }

    public final void startThird() {
    }
}

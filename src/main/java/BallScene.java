public final class BallScene {
    public GameState game;
    public boolean active;
    public short[] animFrames;
    public short animIndex;
    public short[] animOffsetsX;
    public short[] animOffsetsY;
    public boolean animating;
    public short baseX;
    public short baseY;
    public boolean borderPending;
    public boolean busy;
    public short creaseOneX;
    public short creaseTwoX;
    public short[] fielderFrames;
    public short[] fielderOffsetsX;
    public short[] fielderOffsetsY;
    public short fielderX;
    public short fielderY;
    public short[] frameHeights;
    public short[] frameOffX;
    public short[] frameOffY;
    public short[] frameOffsetsX;
    public short[] frameOffsetsY;
    public short[] frameWidths;
    public boolean hasSwing;
    public boolean hidden;
    public short index;
    public boolean isBowling;
    public boolean isOut;
    public short kind;
    public boolean leftHeld;
    public short[] leftPiece;
    public short leftX;
    public short leftY;
    public short[] moveX;
    public short[] moveY;
    public short[] outIdx;
    public short[] pieceH;
    public short[] pieceOffX;
    public short[] pieceOffY;
    public short[] pieceW;
    public boolean ready;
    public boolean rightHeld;
    public short[] rightPiece;
    public short rightX;
    public short rightY;
    public short runIndex;
    public short[] runnerAFrames;
    public short[] runnerAOffsetsX;
    public short[] runnerAOffsetsY;
    public short runnerAY;
    public short[] runnerBFrames;
    public short[] runnerBOffsetsX;
    public short[] runnerBOffsetsY;
    public short runnerBY;
    public short[] runnerFrameHeights;
    public short[] runnerFrameOffsetsX;
    public short[] runnerFrameOffsetsY;
    public short[] runnerFrameWidths;
    public short[] shotDx;
    public short[] shotDy;
    public short[] shotFrame;
    public short shotIndex;
    public boolean shown;
    public short[] spreadX1;
    public short[] spreadX2;
    public short[] spreadY1;
    public short[] spreadY2;
    public short stance;
    public short state;
    public boolean swingLeft;
    public boolean swingRight;
    public boolean visible;
    public short x;
    public short y;

    public BallScene(GameState game) {
        this.game = game;
    }

    public final void tick() {
    }

    public final void playShot(int shot) {
    }

    public final void playShot(int a, int b) {
    }
}

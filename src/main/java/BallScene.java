public final class BallScene {
    public GameState game;
    public short[] animFrames;
    public short animIndex;
    public short[] animOffsetsX;
    public short[] animOffsetsY;
    public boolean animating;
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
    public short[] frameOffsetsX;
    public short[] frameOffsetsY;
    public short[] frameWidths;
    public boolean hidden;
    public boolean isBowling;
    public boolean leftHeld;
    public boolean ready;
    public boolean rightHeld;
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

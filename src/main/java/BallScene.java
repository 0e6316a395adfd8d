/**
 * The figures of the pitch view: the batsman and his nine shots, the two runners between the
 * wickets and the fielder by the pitch, with the frame tables their sheets are cut by. The
 * batsman's sheet ("bt") holds 40 frames of 18x28 in a grid of 20x30 cells, ten to a row: frame
 * 0 stands, shot n runs frames 4n-3 to 4n, 37 and 38 are the fielder's, 39 is the batsman out.
 */
public final class BallScene {
    public GameState game;
    public short[] animFrames;
    public short animIndex = -1;
    public short[] animOffsetsX;
    public short[] animOffsetsY;
    public boolean animating;
    public boolean borderPending;
    public boolean busy;
    public short creaseOneX = 36;
    public short creaseTwoX = 76;
    public short[] fielderFrames = {37, 38, 37, 38};
    public short[] fielderOffsetsX = {0, 1, 2, 1};
    public short[] fielderOffsetsY = {0, 0, 0, 0};
    public short fielderX = 100;
    public short fielderY = 40;
    public short[] frameHeights = new short[40];
    public short[] frameOffsetsX = new short[40];
    public short[] frameOffsetsY = new short[40];
    public short[] frameWidths = new short[40];
    public boolean hidden;
    public boolean isBowling;
    public boolean leftHeld;
    public boolean ready;
    public boolean rightHeld;
    public short runIndex;
    public short[] runnerAFrames = {0, 1, 2, 3};
    public short[] runnerAOffsetsX = {0, 1, 0, -1};
    public short[] runnerAOffsetsY = {0, -1, 0, -1};
    public short runnerAY;
    public short[] runnerBFrames = {2, 3, 0, 1};
    public short[] runnerBOffsetsX = {0, -1, 0, 1};
    public short[] runnerBOffsetsY = {0, -1, 0, -1};
    public short runnerBY;
    // the runners' sheet ("r"): four frames of 14x24
    public short[] runnerFrameHeights = {24, 24, 24, 24};
    public short[] runnerFrameOffsetsX = {0, 16, 32, 48};
    public short[] runnerFrameOffsetsY = {0, 0, 0, 0};
    public short[] runnerFrameWidths = {14, 14, 14, 14};
    public short state;
    public boolean leftPressed;
    public boolean rightPressed;
    public boolean visible = true;
    public short x;
    public short y;
    // frames since the shot in play began
    private int shotTicks;

    // a shot's steps move the batsman: defences stay put, drives lean in, the advancing
    // drives step out down the pitch
    private static final short[][] SHOT_STEP_Y = {
        {0, 1, 2, 1}, {0, 0, 1, 1}, {0, 1, 2, 1}, {0, -1, -2, -2}, {0, -1, -1, -1},
        {0, 1, 2, 2}, {-2, -4, -6, -6}, {0, -1, -2, -2}, {-2, -4, -6, -6}};
    private static final short[][] SHOT_STEP_X = {
        {0, 2, 3, 3}, {0, 0, 0, 0}, {0, -2, -3, -3}, {0, 1, 2, 2}, {0, 0, 0, 0},
        {0, -1, -3, -4}, {0, 1, 2, 2}, {0, 0, 0, 0}, {0, -1, -2, -2}};
    // the batsman keeps within the crease
    private static final short LEFT_LIMIT = 40;
    private static final short RIGHT_LIMIT = 76;

    public BallScene(GameState game) {
        this.game = game;
        for (int i = 0; i < 40; i++) {
            frameWidths[i] = 18;
            frameHeights[i] = 28;
            // Frame i sits at column i % 10 and row i / 10 of 20x30 cells, so frame 37 is cut from
            // (140, 90).
            frameOffsetsX[i] = (short) (i % 10 * 20);
            frameOffsetsY[i] = (short) (i / 10 * 30);
        }
        // 58 is midway between LEFT_LIMIT and RIGHT_LIMIT. Both limits are an even distance from
        // it, so the 2-pixel steps land on them exactly.
        placeBatsman(58, 0);
    }

    /**
     * Moves the batsman while 4 or 6 is held, steps the shot in play, and the runners while they
     * run between the wickets.
     */
    public final void tick() {
        // A press turns into a held flag that tick never clears. Only placeBatsman clears it, so
        // one press keeps the batsman walking until he reaches the limit.
        if (leftPressed) {
            leftHeld = true;
            leftPressed = false;
        }
        if (rightPressed) {
            rightHeld = true;
            rightPressed = false;
        }
        if (leftHeld && x > LEFT_LIMIT) {
            x -= 2;
        }
        if (rightHeld && x < RIGHT_LIMIT) {
            x += 2;
        }
        // a shot steps on every other frame
        if (animating && animIndex < animFrames.length - 1 && ++shotTicks % 2 == 0) {
            animIndex++;
        }
        if (game.takingRun || game.runningBack) {
            // runIndex cycles 0 to 3, one index into each of the four-entry runner frame and
            // offset tables.
            runIndex = (short) ((runIndex + 1) % 4);
        }
        // A runner's position maps to screen y as pos * 3 + 20. resetBall's positions 3 and 27
        // give 29 and 101.
        runnerAY = (short) (game.runnerAPos * 3 + 20);
        runnerBY = (short) (game.runnerBPos * 3 + 20);
    }

    /** Plays shot 1 to 9 of the batting guide: key 1 is the square cut, 9 the advance on drive. */
    public final void playShot(int n) {
        // In phase 1 the computer bowls. With auto batting, the key pressed is replaced by the
        // ideal shot for this ball.
        if (game.autoBatting && game.matchState.phase == 1) {
            n = game.ball.idealShot();
        }
        shotTicks = 0;
        animFrames = new short[4];
        for (int i = 0; i < 4; i++) {
            // Shot n shows frames 4n-3 to 4n, so shot 9 shows 33 to 36. n must be 1 to 9, because
            // the step tables below are indexed by n - 1.
            animFrames[i] = (short) (4 * n - 3 + i);
        }
        // These are the shared table rows, not copies. Writing through animOffsetsX or
        // animOffsetsY would change that shot for every later play.
        animOffsetsX = SHOT_STEP_X[n - 1];
        animOffsetsY = SHOT_STEP_Y[n - 1];
        animIndex = 0;
        animating = true;
        busy = true;
        state = 1;
        game.ball.selectedShot = (short) n;
        game.ball.placementState = 1;
    }

    /** Puts the batsman at x in the given pose, with no shot in play. */
    public final void placeBatsman(int x, int pose) {
        this.x = (short) x;
        y = 14;
        state = (short) pose;
        animating = false;
        animIndex = -1;
        busy = false;
        hidden = false;
        visible = true;
        leftHeld = false;
        rightHeld = false;
        // The null check lets this run before a match state exists, as it does from the
        // constructor.
        isBowling = game.matchState != null && game.matchState.phase == 2;
    }
}

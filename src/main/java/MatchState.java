import java.util.Vector;

public final class MatchState {
    public GameState game;
    public short activeEnd;
    public boolean alertVisible;
    public boolean allDone;
    public Vector availableBowlers;
    public short[] awaySlots;
    public byte ballIndex;
    public short balls1;
    public short[] ballsFaced;
    public boolean bannerOff;
    public short[] batRuns;
    public boolean[] batsmanExtra;
    public Vector batsmanQueue;
    public short batsmanSide;
    public boolean batting;
    public short battingSide;
    public short[] bowlerMaidens;
    public short bowlerSelection;
    public short[] bowlingStyle;
    public short clearTimer;
    public boolean cleared;
    public short currentBall;
    public short currentBowler;
    public short currentMatch;
    public short currentOver;
    public int currentRound;
    public short currentSide;
    public short delta;
    public String dismissalCode;
    public short[] dismissalType;
    public boolean eliminated;
    public short endSide;
    public boolean ended;
    public boolean exitPrompt;
    public boolean exitRequested;
    public byte extraByte;
    public boolean extraFlag;
    public String[] extraNames;
    public boolean extraRound;
    public short[] extraValues;
    public short extras;
    public boolean finalRound;
    public boolean finalWon;
    public boolean finished;
    public boolean firstRun;
    public boolean flagOne;
    public boolean flagThree;
    public boolean flagTwo;
    public short[] fours;
    public short[] groupPoints;
    public boolean[] hasBatted;
    public boolean[] hasBowled;
    public boolean hasExtras;
    public boolean hattrickDone;
    public boolean hattrickWarn;
    public boolean hidden;
    public short homeSide;
    public short[] homeSlots;
    public boolean inOverBreak;
    public boolean inningsChanging;
    public short inningsNumber;
    public boolean inningsOver;
    public short inningsStep;
    public boolean isNewGame;
    public boolean[] isOut;
    public boolean isOverDone;
    public boolean keepSide;
    public boolean keyDone;
    public boolean keyF;
    public boolean keyH;
    public short lane;
    public String lastBallResult;
    public short lastBatter;
    public String lastDismissal;
    public short lastOverRuns;
    public short[] levels;
    public String manOfMatch;
    public boolean matchDecided;
    public boolean matchEnded;
    public boolean matchOver;
    public boolean matchValid;
    public short matchesPlayed;
    public boolean menuFlag;
    public boolean menuLocked;
    public boolean menuOpen;
    public boolean menuReset;
    public short mode;
    public boolean needsSave;
    public short nextBatter;
    public boolean noteShown;
    public Vector orderList;
    public boolean overFinished;
    public boolean overMenu;
    public short overSets;
    public boolean overlayHidden;
    public boolean overrideInput;
    public short overs1;
    public short overs2;
    public short[] oversBowled;
    public short oversLimit;
    public short oversPlayed;
    public short oversTotal;
    public boolean pendingOpen;
    public boolean pendingStart;
    public short phase;
    public boolean[] playerAvailable;
    public boolean[] playerInjured;
    public String[] playerNames;
    public short[] playerRating;
    public short[] playerScores;
    public String[] playerTeams;
    public boolean popupVisible;
    public byte[] positions;
    public short prevScore;
    public boolean qualified;
    public boolean resetPending;
    public boolean resultVisible;
    public Vector retiredQueue;
    public boolean[] rightHanded;
    public boolean roundEnded;
    public short runs;
    public short[] runsConceded;
    public short runsOther;
    public short runsTotal;
    public short scoreA;
    public short scoreB;
    public boolean scoreShown;
    public short scoreTotal;
    public boolean scoredRuns;
    public boolean secondHalf;
    public boolean secondRun;
    public boolean selecting;
    public boolean semiFinalWon;
    public boolean setFieldFlag;
    public boolean showBattingStats;
    public boolean showBowlingStats;
    public boolean showChangeBowler;
    public boolean showManOfMatch;
    public boolean showManOfSeries;
    public boolean showMatchResult;
    public boolean showScore;
    public boolean showScoreboard;
    public boolean showStandings;
    public boolean showTournamentOutcome;
    public boolean showTournamentWinner;
    public short side;
    public short[] sixes;
    public boolean skipIntro;
    public String[] squadCountries;
    public String[] squadNames;
    public short[] squadRatings;
    public short stage;
    public boolean statsPending;
    public String statusLine;
    public short striker;
    public boolean subScreen;
    public short subSelect;
    public boolean superOver;
    public boolean superOverFlag;
    public boolean swapReady;
    public short swingCount;
    public boolean swingReset;
    public short target;
    public short targetScore;
    public boolean teamFlag;
    public boolean[] teamSelected;
    public boolean tossWon;
    public short total1;
    public short total2;
    public boolean turnDone;
    public String userTeam;
    public short viewMode;
    public boolean waiting;
    public short wicketType;
    public short wickets;
    public short wickets1;
    public short wickets2;
    public short[] wicketsTaken;
    public boolean winFlag;
    public String winnerName;

    public MatchState(GameState game) {
        this.game = game;
    }

    public final void reset() {
    }

    public final void loadTeam(String name) {
    }

    public final void setTeam(String name) {
    }

    public final void setTeamName(String name) {
    }

    public final void initInnings() {
    }

    public final void initTournament() {
    }

    public final void startMatch() {
    }

    public final void clearRound() {
    }

    public final void setPhase(int p) {
    }

    public final void setStep(int s) {
    }

    public final void updateSelection(short index) {
    }

    public final void addBatsmanRuns(int runs) {
    }

    public final void addTeamRuns(int runs) {
    }

    public final void nextBatsman() {
    }

    public final void updateBatsmanStats() {
    }

    public final void updateBowlerStats() {
    }
}

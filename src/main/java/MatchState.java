import java.util.Vector;

public final class MatchState {
    public GameState game;
    public short activeEnd;
    public boolean alertVisible;
    public boolean allDone;
    public boolean arrowImage;
    public Vector availableBowlers;
    public short[] awaySlots;
    public byte ballIndex;
    public short[] ballKind;
    public short balls1;
    public short[] ballsFaced;
    public boolean bannerOff;
    public short[] batRuns;
    public short[] batsmanBalls;
    public boolean[] batsmanExtra;
    public boolean[] batsmanFlag;
    public short[] batsmanFours;
    public String[] batsmanNames;
    public boolean[] batsmanOut;
    public Vector batsmanQueue;
    public boolean[] batsmanRetired;
    public short[] batsmanRuns;
    public short batsmanSide;
    public short[] batsmanSixes;
    public short[] batterBalls;
    public short[] batterFours;
    public short batterIdx;
    public String[] batterNames;
    public short[] batterRuns;
    public short[] batterSixes;
    public boolean batting;
    public short battingSide;
    public short battingTeam;
    public short[] bowlerConceded;
    public short[] bowlerMaidens;
    public short[] bowlerOvers;
    public short bowlerSelection;
    public short[] bowlerWicketsArr;
    public short[] bowlingStyle;
    public short clearTimer;
    public boolean cleared;
    public boolean colActive;
    public short controlledTeam;
    public short currentBall;
    public short currentBowler;
    public short currentInnings;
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
    public short[] extraScores;
    public short[] extraValues;
    public short extras;
    public short extras2;
    public short facing;
    public boolean finalMatch;
    public boolean finalRound;
    public boolean finalWon;
    public short[] finalists;
    public boolean finished;
    public short firstInningsRuns;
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
    public boolean inFinal;
    public boolean inOverBreak;
    public short innings;
    public boolean inningsChanging;
    public short inningsNumber;
    public boolean inningsOver;
    public short inningsStep;
    public boolean[] isLeft;
    public boolean isNewGame;
    public boolean[] isOut;
    public boolean isOverDone;
    public Vector items;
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
    public boolean listActive;
    public boolean listMode;
    public String manOfMatch;
    public boolean matchDecided;
    public boolean matchEnded;
    public boolean matchOver;
    public short matchType;
    public boolean matchValid;
    public short matchesPlayed;
    public boolean menuFlag;
    public boolean menuLocked;
    public boolean menuOpen;
    public boolean menuReset;
    public short mode;
    public boolean needSort;
    public boolean needsReview;
    public boolean needsSave;
    public short nextBatter;
    public boolean noteShown;
    public short[] order;
    public Vector orderList;
    public boolean overFinished;
    public short[] overMarks;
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
    public boolean pendingSecond;
    public boolean pendingStart;
    public boolean pendingThird;
    public short phase;
    public boolean[] playerAvailable;
    public boolean[] playerInjured;
    public String[] playerNames;
    public short[] playerRating;
    public short[] playerScores;
    public short[] playerStatus;
    public String[] playerTeams;
    public String[] players;
    public boolean popupVisible;
    public byte[] positions;
    public short prevScore;
    public short progress;
    public boolean qualified;
    public boolean ready;
    public boolean resetPending;
    public short[] resultScores;
    public String[] resultTexts;
    public boolean resultVisible;
    public Vector retiredQueue;
    public boolean[] rightHanded;
    public boolean roundEnded;
    public short[] roundTargets;
    public boolean rowActive;
    public short runs;
    public short[] runsConceded;
    public short runsOther;
    public short runsTotal;
    public short score1;
    public short score2;
    public short scoreA;
    public short scoreB;
    public boolean scoreShown;
    public short scoreTotal;
    public boolean scoredRuns;
    public short[] scores;
    public boolean secondHalf;
    public boolean secondRun;
    public short selIndex;
    public boolean selecting;
    public boolean semiFinal;
    public boolean semiFinalWon;
    public boolean setFieldFlag;
    public boolean showBattingStats;
    public boolean showBowlingStats;
    public boolean showChangeBowler;
    public boolean showManOfMatch;
    public boolean showManOfSeries;
    public boolean showMatchResult;
    public boolean showRound;
    public boolean showScore;
    public boolean showScoreboard;
    public boolean showStandings;
    public boolean showStats;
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
    public short strikerIndex;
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
    public short[] teamPoints;
    public boolean[] teamSelected;
    public String[] topPlayerNames;
    public short[] topPlayerScores;
    public boolean tossWon;
    public short total1;
    public short total2;
    public short totalOvers;
    public short totalRuns;
    public boolean turnDone;
    public String userTeam;
    public boolean viewBatting;
    public boolean viewBowling;
    public boolean viewExtras;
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

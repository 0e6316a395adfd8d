/*
 * Runs the cricket game's MIDlet: it builds the display, a GameState canvas, a ScoresView and a
 * GameStore, then turns menu choices into match setup, tosses, saves, loads and tournament rounds.
 * select(idx, canResume, menuId) is the hub. It switches on the menu id and calls the helper
 * methods below, which change fields on gameCanvas and its matchState, set screenName to a label
 * for the current screen, and then call setMode to open another menu or repaint. save_stats copies
 * the match into recordStore and writes it. load_game reads a slot, calls resetMatch and then
 * retreive_stats to copy the values back, so those three methods must list the same fields in
 * step.
 */
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class cricket extends MIDlet
{
    
    /**
     * Obtained once in the constructor through Display.getDisplay and used to put the canvas on
     * screen.
     */
    public Display           display;
    public GameState         gameCanvas;
    /**
     * Shown when row 5 of menu 1 is picked.
     */
    public ScoresView        scoresScreen ; 
    /**
     * Every save and load goes through this object. It is created in the constructor, and
     * save_stats, retreive_stats and load_game read or write its public fields directly.
     */
    public GameStore    recordStore ;
    /**
     * Cleared when row 1 of menu 1 sets up a new game.
     */
    public boolean           batFirst ; 
    /**
     * Raised by overs_sel only when tournamentMode is set. Nothing shown here clears it.
     */
    public boolean           oversChanged;
    public short             savedTarget;
    public boolean paused=false;    
    public Image            logoImage ;
    /**
     * Labels written here include "logo", "menu", "canvas", "scores", "instruction", "about" and
     * "stats". Each handler sets it before it repaints.
     */
    public String            screenName       = "";
    /**
     * Written by case 5 of select just before overs_sel reads it. Values 0 to 3 map to 5, 10, 15
     * and 20 overs.
     */
    public int              overIndex;
    /**
     * Filled in startApp from the MIDlet-Version attribute and printed on the about screen.
     * getAppProperty returns null when the attribute is absent.
     */
    public String                version;
    // Constructor
    public cricket()
    {
        display      = Display.getDisplay(this);
        try
        {   
            // load persistent game data ..
            recordStore = GameStore.create(this);
            // Any exception from create or loadRecord is swallowed here, so construction carries
            // on with whatever the store already holds.
            recordStore.loadRecord(3);
        }
        catch(Exception e){;}		
        // This runs on every construction of the MIDlet, after the load attempt.
        recordStore.incrementCount();
        
        gameCanvas   = new GameState (this);
        try{
            // The canvas is built now, so the stored soundOff flag sets its sound; the sound prompt at
            // start still asks.
            gameCanvas.soundOn = ! recordStore.soundOff;
        }catch(Exception e){;}
        scoresScreen = new ScoresView(this);
        // "logo" is the first screen label, set before the canvas is shown.
        screenName   = "logo";
        // The canvas is made current from the constructor, before startApp runs.
        display.setCurrent(gameCanvas);
        System.gc();
        
    }

    public void startApp() throws MIDletStateChangeException
    {
        // startApp only reads the version. All other setup is done in the constructor.
        version=getAppProperty("MIDlet-Version");
    }

    public void destroyApp(boolean unconditional)
    {
    	System.out.println("destropy app calleddddddddhhghjhjkk");
    	 // canvasActive is cleared outside the try block, so it is off even if the save below
    	 // throws. running is cleared inside the try block.
    	 gameCanvas.canvasActive = false;
    	try
    	{
    		gameCanvas.running=false;

    		// This passes false, where save_stats passes true. Any exception is printed and not
    		// rethrown, so destroyApp always returns normally.
    		recordStore.saveRecord(false);
    		System.out.println("destropy app calledddddddd");
    	}
    	catch(Exception ex)
    	{
    		System.out.println("exception thrownnnnnnnnnnnnnnn"+ex);
    	}
    }

    // MIDlet State Functions
    public void pauseApp()
    {
    }

    public void startSound(byte id)
    {
        SoundManager.startPlayer(0);
    }

    public void stopSound()
    {
            SoundManager.stopPlayer();
    }

    /**
     * Copies the whole match state from the canvas into the store and writes it. The very first
     * call only sets confirmSave and returns without saving, so the player needs a second save
     * request before anything is written.
     */
    public void save_stats()
    {
      // confirmSave is never cleared in this method. Once it has been set, every later call goes
      // straight to saving.
      if(!gameCanvas.confirmSave)
      {
        gameCanvas.confirmSave = true;
        return ;
      }
        // retreive_stats and load_game read these back into the same fields, so both sides must
        // change together.
        recordStore.homeTeam = gameCanvas.homeTeam;
        recordStore.awayTeam   = gameCanvas.awayTeam;
        recordStore.side   = gameCanvas.matchState.side;

        // The player's team is loaded, so the per-player arrays saved below are its own. Each
        // arraycopy below uses the source length, so the store's arrays must be at least as long
        // as the match arrays, or the copy throws.
        gameCanvas.matchState.loadTeam(gameCanvas.teamNames[recordStore.homeTeam]);

for(int i=0; i<gameCanvas.matchState.playerNames.length; i++)
{
	gameCanvas.matchState.playerNames[i] = gameCanvas.matchState.playerNames[i];
}
        
// Each copy here takes its length from the match array and writes at index 0 of the store array.
System.arraycopy(gameCanvas.matchState.isOut,       0, recordStore.batsmanOut,       0, gameCanvas.matchState.isOut.length);
System.arraycopy(gameCanvas.matchState.batRuns,      0, recordStore.batsmanRuns,      0, gameCanvas.matchState.batRuns.length);
System.arraycopy(gameCanvas.matchState.hasBatted,      0, recordStore.hasBatted,      0, gameCanvas.matchState.hasBatted.length);
System.arraycopy(gameCanvas.matchState.ballsFaced,     0, recordStore.batsmanBalls,     0, gameCanvas.matchState.ballsFaced.length);
System.arraycopy(gameCanvas.matchState.fours,     0, recordStore.batsmanFours,     0, gameCanvas.matchState.fours.length);
System.arraycopy(gameCanvas.matchState.sixes,     0, recordStore.batsmanSixes,     0, gameCanvas.matchState.sixes.length);
System.arraycopy(gameCanvas.matchState.oversBowled,      0, recordStore.bowlerOvers,      0, gameCanvas.matchState.oversBowled.length);
System.arraycopy(gameCanvas.matchState.bowlerMaidens,    0, recordStore.bowlerMaidens,    0, gameCanvas.matchState.bowlerMaidens.length);
System.arraycopy(gameCanvas.matchState.runsConceded,   0, recordStore.bowlerConceded,   0, gameCanvas.matchState.runsConceded.length);
System.arraycopy(gameCanvas.matchState.wicketsTaken, 0, recordStore.bowlerWicketsArr, 0, gameCanvas.matchState.wicketsTaken.length);
System.arraycopy(gameCanvas.matchState.hasBowled,   0, recordStore.hasBowled,   0, gameCanvas.matchState.hasBowled.length);
System.arraycopy(gameCanvas.matchState.playerNames,     0, recordStore.playerNames,     0, gameCanvas.matchState.playerNames.length);
recordStore.striker      = gameCanvas.matchState.striker;
recordStore.currentBowler      = gameCanvas.matchState.currentBowler;

// Until two overs are bowled, wickets2 is stored as 1 instead of the live value.
if(gameCanvas.ball.overs > 1){
    recordStore.wickets    = gameCanvas.matchState.wickets;
    recordStore.wickets2    = gameCanvas.matchState.wickets2;
}else{
    recordStore.wickets    = gameCanvas.matchState.wickets;
    recordStore.wickets2    = 1;
}
recordStore.overs1      = gameCanvas.matchState.overs1;
recordStore.runsToPass      = gameCanvas.matchState.runsToPass;
recordStore.nonStriker      = gameCanvas.matchState.nonStriker;
// overs and ballsInOver are taken from gameCanvas.ball, not from matchState. retreive_stats writes
// them back to ball.
recordStore.overs      = gameCanvas.ball.overs;
recordStore.ballsInOver     = gameCanvas.ball.ballsInOver;
recordStore.oversLimit     = gameCanvas.matchState.oversLimit;
recordStore.runs      = gameCanvas.matchState.runs;
recordStore.total2      = gameCanvas.matchState.total2;
recordStore.battingSideCopy      = gameCanvas.matchState.battingSide;
recordStore.inningsOver = gameCanvas.matchState.inningsOver;
recordStore.secondInnings   = gameCanvas.matchState.secondInnings;

// Once the innings is over, target is saved from runsToPass, the same value select() loads
// when it starts the next innings.
if (!gameCanvas.matchState.inningsOver)
  recordStore.target   = gameCanvas.matchState.target;
else
  recordStore.target   = gameCanvas.matchState.runsToPass;

recordStore.currentOver = gameCanvas.matchState.currentOver;
recordStore.currentBall = gameCanvas.matchState.currentBall;
// The store keeps the 0-based setting. retreive_stats passes fieldSetting + 1 to setField, which
// matches field_select, where 0 becomes 1 and 1 becomes 2.
recordStore.fieldSetting        = gameCanvas.fieldSetting;
// battingSideCopy was filled from the same matchState.battingSide above, so both stored fields
// hold the same value.
recordStore.battingSide = gameCanvas.matchState.battingSide;

// tossWon is stored true only when battingOrder is 0 and the match is still running. For example,
// battingOrder 0 with matchOver set stores false.
if (gameCanvas.battingOrder == 0 && !gameCanvas.matchState.matchOver)
{
	recordStore.tossWon = true;
}else{
	recordStore.tossWon = false;
}	

// squad details saving ....
	System.arraycopy(gameCanvas.matchState.squadNames,       0, recordStore.squadNames,       0, gameCanvas.matchState.squadNames.length);
	System.arraycopy(gameCanvas.matchState.squadCountries,   0, recordStore.squadCountries,   0, gameCanvas.matchState.squadCountries.length);
	System.arraycopy(gameCanvas.matchState.squadRatings,     0, recordStore.squadRatings,     0, gameCanvas.matchState.squadRatings.length);
	// orderList holds Integer objects. They are narrowed to shorts with shortValue, and squadSize
	// records the count, so that load_game can rebuild the Vector.
	short orderList[] = new short[gameCanvas.matchState.orderList.size()];
	
// A fresh squadOrder array exactly the size of the list is made on each save, so the copy below
// always fits.
recordStore.squadOrder = new short[gameCanvas.matchState.orderList.size()]; 
	for (short i=0; i < gameCanvas.matchState.orderList.size(); i++)
	{
		orderList[i] = ((Integer)(gameCanvas.matchState.orderList.elementAt(i))).shortValue();
	}
	recordStore.squadSize =(short)orderList.length;
	System.arraycopy(orderList, 0, recordStore.squadOrder, 0, orderList.length);

// Tournament-only data is written only when tournamentMode is set. Otherwise the store keeps whatever
// it held from before.
if (gameCanvas.matchState.tournamentMode)
{
	recordStore.tournamentMode = gameCanvas.matchState.tournamentMode;
	System.arraycopy(gameCanvas.matchState.groupPoints, 0, recordStore.groupPoints,         0, gameCanvas.matchState.groupPoints.length);
	recordStore.extraByte  = gameCanvas.matchState.extraByte;
	recordStore.extraFlag  = gameCanvas.matchState.extraFlag;

	System.arraycopy(gameCanvas.matchState.semiFinalists, 0, recordStore.semiFinalists, 0, gameCanvas.matchState.semiFinalists.length);
	recordStore.semiFinal    = gameCanvas.matchState.semiFinal;
	recordStore.flagTwo    = gameCanvas.matchState.flagTwo;
	recordStore.finalMatch  = gameCanvas.matchState.finalMatch;

	// groupTeams comes from the canvas itself, not from matchState.
	System.arraycopy(gameCanvas.groupTeams, 0, recordStore.groupTeams, 0, gameCanvas.groupTeams.length);
	// The canvas's fieldPositionsC is stored under the store's extraArr2 field. retreive_stats
	// copies extraArr2 back into fieldPositionsC.
	System.arraycopy(gameCanvas.fieldPositionsC, 0, recordStore.extraArr2, 0, gameCanvas.fieldPositionsC.length);
	// The tournament round is stored in the store's tournamentRound field.
	recordStore.tournamentRound = gameCanvas.tournamentRound;

	System.arraycopy(gameCanvas.matchState.manOfMatchNames,  0, recordStore.manOfMatchNames,  0, gameCanvas.matchState.manOfMatchNames.length);
	System.arraycopy(gameCanvas.matchState.manOfMatchPoints, 0, recordStore.manOfMatchPoints, 0, gameCanvas.matchState.manOfMatchPoints.length);
}

try
{  
  // final save  
  recordStore.saveRecord(true);   
} catch(Exception e){
	// A failed write is only printed, and the code after the try runs either way.
	System.out.println("Exception save stats: " + e);
   }

// Unless the current label is "canvas", the screen moves to the menu label and showGameSaved is
// raised. A save made from the canvas only repaints.
if (screenName != "canvas")
{
	screenName = "menu";
	System.out.println(" i amin---------------------------------------");
	gameCanvas.showGameSaved = true;
}
  
gameCanvas.repaint();

    }

    /**
     * This is the mirror of save_stats. The per-player arrays are copied before matchState.reset(), and
     * the scalar fields are copied after it. If reset clears those arrays, the restored values are
     * lost, so keep that order in mind before moving lines.
     */
    public void retreive_stats()
{
  // side is restored first, before the arrays and the reset.
  gameCanvas.matchState.side = recordStore.side;

	// These copies take their length from the store arrays, so each match array must be at least
	// as long as its store array, or arraycopy throws.
	System.arraycopy(recordStore.batsmanOut,        0, gameCanvas.matchState.isOut,       0, recordStore.batsmanOut.length);
	System.arraycopy(recordStore.batsmanRuns,       0, gameCanvas.matchState.batRuns,      0, recordStore.batsmanRuns.length);
	System.arraycopy(recordStore.hasBatted,       0, gameCanvas.matchState.hasBatted,      0, recordStore.hasBatted.length);
	System.arraycopy(recordStore.batsmanBalls,      0, gameCanvas.matchState.ballsFaced,     0, recordStore.batsmanBalls.length);
	System.arraycopy(recordStore.batsmanFours,      0, gameCanvas.matchState.fours,     0, recordStore.batsmanFours.length);
	System.arraycopy(recordStore.batsmanSixes,      0, gameCanvas.matchState.sixes,     0, recordStore.batsmanSixes.length);
	System.arraycopy(recordStore.bowlerOvers,       0, gameCanvas.matchState.oversBowled,      0, recordStore.bowlerOvers.length);
	System.arraycopy(recordStore.bowlerMaidens,     0, gameCanvas.matchState.bowlerMaidens,    0, recordStore.bowlerMaidens.length);
	System.arraycopy(recordStore.bowlerConceded,    0, gameCanvas.matchState.runsConceded,   0, recordStore.bowlerConceded.length);
	System.arraycopy(recordStore.bowlerWicketsArr,  0, gameCanvas.matchState.wicketsTaken, 0, recordStore.bowlerWicketsArr.length);
	System.arraycopy(recordStore.hasBowled,    0, gameCanvas.matchState.hasBowled,   0, recordStore.hasBowled.length);
	System.arraycopy(recordStore.playerNames,      0, gameCanvas.matchState.playerNames,     0, recordStore.playerNames.length);

  gameCanvas.matchState.reset();

  gameCanvas.matchState.striker      = recordStore.striker;
  gameCanvas.matchState.currentBowler      = recordStore.currentBowler;
  gameCanvas.matchState.wickets    = recordStore.wickets;
  gameCanvas.matchState.wickets2    = recordStore.wickets2;
  gameCanvas.matchState.overs1      = recordStore.overs1;
  gameCanvas.matchState.runsToPass      = recordStore.runsToPass;
  gameCanvas.matchState.nonStriker      = recordStore.nonStriker;
  // As in save_stats, overs and ballsInOver go back into gameCanvas.ball rather than matchState.
  gameCanvas.ball.overs      = recordStore.overs;
  gameCanvas.ball.ballsInOver      = recordStore.ballsInOver;
  gameCanvas.matchState.oversLimit     = recordStore.oversLimit;
  gameCanvas.matchState.runs      = recordStore.runs;
  gameCanvas.matchState.total2      = recordStore.total2;
  gameCanvas.matchState.battingSide      = recordStore.battingSideCopy;

  gameCanvas.matchState.currentOver = recordStore.currentOver;
    gameCanvas.matchState.currentBall = recordStore.currentBall;

   gameCanvas.fieldSetting = recordStore.fieldSetting;
   // fieldSetting is 0-based, so the setField value is one higher. For example, a stored 1 becomes
   // setField(2).
   gameCanvas.fielders.setField(recordStore.fieldSetting + 1);

    // This writes the same value that battingSideCopy gave above, since save_stats stores both
    // fields from matchState.battingSide.
    gameCanvas.matchState.battingSide = recordStore.battingSide;

  gameCanvas.matchState.secondInnings   = recordStore.secondInnings;

  gameCanvas.matchState.inningsOver = recordStore.inningsOver;
  // The match counts as resumed from here on. sel_after_over_menu tests isNewGame to decide on the
  // info panel and on some menu rows.
  gameCanvas.matchState.isNewGame   = false;

  // This is the same stored target that flipSavedSide may already have set earlier in load_game.
  gameCanvas.matchState.target = recordStore.target;
  
// The squad arrays are restored for every mode. Only the block below depends on tournamentMode.
System.arraycopy(recordStore.squadNames,     0, gameCanvas.matchState.squadNames,     0, recordStore.squadNames.length);
System.arraycopy(recordStore.squadCountries, 0, gameCanvas.matchState.squadCountries, 0, recordStore.squadCountries.length);
System.arraycopy(recordStore.squadRatings,   0, gameCanvas.matchState.squadRatings,   0, recordStore.squadRatings.length);

// battingSide is a team's index, so it stays within teamSelected.
if (gameCanvas.matchState.teamSelected[gameCanvas.matchState.battingSide]){
	
    // currentSide becomes 2 when the batting side's teamSelected entry is true, and 1 otherwise.
    gameCanvas.matchState.currentSide = 2;
}else{
    gameCanvas.matchState.currentSide = 1;
}

// As in save_stats, this tests tournamentMode, which load_game sets beforehand for slot 4.
if (gameCanvas.matchState.tournamentMode)
{
	
	System.arraycopy(recordStore.groupPoints, 0, gameCanvas.matchState.groupPoints,       0, recordStore.groupPoints.length);
	gameCanvas.matchState.extraByte  = recordStore.extraByte;
	gameCanvas.matchState.extraFlag  = recordStore.extraFlag;
	System.arraycopy(recordStore.semiFinalists, 0, gameCanvas.matchState.semiFinalists, 0, recordStore.semiFinalists.length);
	gameCanvas.matchState.semiFinal    = recordStore.semiFinal;
	gameCanvas.matchState.flagTwo    = recordStore.flagTwo;
	gameCanvas.matchState.finalMatch  = recordStore.finalMatch;
	System.arraycopy(recordStore.groupTeams, 0, gameCanvas.groupTeams, 0, recordStore.groupTeams.length);
	System.arraycopy(recordStore.extraArr2, 0, gameCanvas.fieldPositionsC, 0, recordStore.extraArr2.length);
	gameCanvas.tournamentRound = recordStore.tournamentRound;
	System.arraycopy(recordStore.manOfMatchNames,  0, gameCanvas.matchState.manOfMatchNames,  0, recordStore.manOfMatchNames.length);
	System.arraycopy(recordStore.manOfMatchPoints, 0, gameCanvas.matchState.manOfMatchPoints, 0, recordStore.manOfMatchPoints.length);
}
// Only a repaint is requested here. The display switch and over setup are left to load_game.
gameCanvas.repaint();
}

    /**
     * slot picks the saved slot: 1 is a one-day game, 2 a test match, 4 a tournament.
     * The constructor also loads slot 3. All failures in this method are swallowed, so a bad
     * record leaves the game partly restored and gives no message.
     */
    public void load_game(int slot)
{
	// This is cleared before anything else, so it stays off even if a later step throws.
	gameCanvas.confirmLoadGame = false;

try
{
// A failed load is swallowed, and the steps below still run on whatever the store held before.
recordStore.loadRecord(slot);
}
catch(Exception e){;}
try{
	// A slot saved after an innings ended is turned into the next innings: flipSavedSide swaps the
	// stored side and restores target, then inningsOver is cleared in both the store and the
	// match.
	if (recordStore.inningsOver)
	{
		flipSavedSide();
		recordStore.inningsOver = false;
		gameCanvas.matchState.inningsOver = false;		
	}
// The teams and side come from the store. side may already have been flipped by flipSavedSide
// above.
gameCanvas.homeTeam      = recordStore.homeTeam;
gameCanvas.awayTeam  = recordStore.awayTeam;
gameCanvas.matchState.side  = recordStore.side;
// Slot 4 raises tournamentMode, but other slots do not clear it here. Case 27 of select clears it
// before it loads slot 1 or 2.
if (slot == 4){
	gameCanvas.matchState.tournamentMode = true;

}
// isTestMatch is true for slot 2 and false for every other slot.
if (slot == 2){
	gameCanvas.isTestMatch = true;
}else{
	gameCanvas.isTestMatch = false;
}
// The label is set to "canvas" and the menu sound is stopped before the match is rebuilt.
screenName = "canvas";
stopSound();
// resetMatch runs before retreive_stats, so the restored values are not overwritten by the reset.
gameCanvas.resetMatch();
retreive_stats();

// orderList is rebuilt from squadOrder as a new Vector and replaces the list that resetMatch and
// retreive_stats left.
gameCanvas.matchState.orderList = new Vector(2);
// squadSize is clamped to the array length so the loop below cannot index past it. For example,
// squadSize 12 with an 11-long squadOrder loads 11 entries and stores 11 back.
if(recordStore.squadOrder.length < recordStore.squadSize){
	recordStore.squadSize=(short)recordStore.squadOrder.length;
}

for (int j = 0; j < recordStore.squadSize; j++)
{
	gameCanvas.matchState.orderList.addElement(new Integer(recordStore.squadOrder[j]));
}

  if (recordStore.inningsOver){
	gameCanvas.matchState.secondInnings = true;
	gameCanvas.showInfoPanel = true;
	gameCanvas.matchState.needsSave = false;
	gameCanvas.canResume = false;
	gameCanvas.matchState.inningsBreak = false;
	gameCanvas.matchState.inningsOver = false;    
	recordStore.inningsOver = false;
  }
// Both inningsOver flags are cleared again, whichever branch ran above.
gameCanvas.matchState.inningsOver = false;    
recordStore.inningsOver = false;
gameCanvas.repaint();
// serviceRepaints blocks until the pending repaint has been painted, so the restored state is
// drawn before the display is switched.
gameCanvas.serviceRepaints();
display.setCurrent(gameCanvas);
	// inningsStep is reset to 0 before setUpOver prepares the over that play resumes with.
	gameCanvas.matchState.inningsStep = 0;
	gameCanvas.matchState.setUpOver();
}
catch(Exception e){;}

}

    /**
     * This is the central menu dispatcher. menuId picks the menu, and idx is the chosen row.
     * Commands passed to setMode open the matching menu screen.
     */
    public void select(int idx, boolean canResume, int menuId)
    {
        switch (menuId)
        {
              case 1:
              // Only menuBat is raised, and the bowl, field and stats flags are cleared.
              gameCanvas.menuBat= true;
              gameCanvas.menuBowl= false;
              gameCanvas.menuField= false;
              gameCanvas.menuStats= false;
              // Without a game to resume the RESUME row is not shown, so the selection is shifted
              // down one row and a value that reads 0 here maps to row 1.
              if (!canResume && menuId == 1)
              {
                idx++;
              }

              // Row 7 opens the exit dialog and then falls through to the other row checks, none
              // of which match 7.
              if(idx==7)
              {
            	if (gameCanvas.exitDialog == false){
            		gameCanvas.exitDialog=true;
            	}
            	else{
            		gameCanvas.exitDialog=false;
            	}
              }
              
              // Row 5 fills and shows the scores view and returns without a setMode call.
              if (idx == 5)
              {
                scoresScreen.showScores();
                screenName   = "scores";
                gameCanvas.repaint();
                return;
              }
              // Row 4 builds the instruction text. firstMessage goes back to 0, and messages, a
              // static field of GameState, is replaced with an empty Vector so earlier text is
              // dropped. Then one line is passed per setMessage call.
              if (idx == 4)
              {
                screenName = "instruction";
                gameCanvas.firstMessage = 0;
                GameState.messages = new Vector(1, 1);

                gameCanvas.setMessage("BATTING CONTROLS");
                gameCanvas.setMessage("KEY 1 - SQUARE CUT");
                gameCanvas.setMessage("KEY 2 - BACKFOOT DEFENCE");
                gameCanvas.setMessage("KEY 3 - HOOK");
                gameCanvas.setMessage("KEY 4 - OFFDRIVE");
                gameCanvas.setMessage("KEY 5 - FRONTFOOT DEFENCE");
                gameCanvas.setMessage("KEY 6 - SWEEP");
                gameCanvas.setMessage("KEY 7 - ADVANCE OFFDRIVE");
                gameCanvas.setMessage("KEY 8 - STRAIGHT DRIVE");
                gameCanvas.setMessage("KEY 9 - ADVANCE ONDRIVE");
                gameCanvas.setMessage("KEYS 2, 8 - RUNNING BETWEEN WICKETS");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("BOWLING CONTROLS");
                gameCanvas.setMessage("KEY 2 / UP        - MOVE THE MARKER UP");
                gameCanvas.setMessage("KEY 8 / DOWN  - MOVE THE MARKER DOWN");
                gameCanvas.setMessage("KEY 6 / RIGHT  - MOVE THE MARKER RIGHT / ADJUST SWING OR SPIN");
                gameCanvas.setMessage("KEY 4 / LEFT    - MOVE THE MARKER LEFT / ADJUST SWING OR SPIN");
                gameCanvas.setMessage("KEY 5                - LAUNCH /  LOCK THE DELIVERY");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("BATTING AUTO / MANUAL - BATTING GUIDELINES");
                gameCanvas.setMessage("AUTO      - AUTOMATED IDEAL SHOT AND POSITION");
                gameCanvas.setMessage("MANUAL - USER CONTROLLED POSITION AND SHOT");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("LEFT SOFTKEY (LSK) : ");
                gameCanvas.setMessage("WILL TAKE YOU BACK TO THE MAIN MENU");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("RIGHT SOFT KEY (RSK) :");
                gameCanvas.setMessage("WOULD TAKE YOU TO THE SUB MENU IN WHICH YOU GAIN  ACCESS TO VIEW THE FIELD, SCOREBOARD, THE BATTING AND BOWLING STATS OF THE ONGOING GAME.");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("VIEW FIELD :");
                gameCanvas.setMessage("ENABLES YOU TO VIEW THE OPPONENT'S FIELD PLACEMENT AND WILL ALLOW YOU TO CHOOSE BETWEEN AGGRESSIVE, ATTACKING AND DEFENSIVE FIELDS.");
                gameCanvas.setMessage("  ");
                gameCanvas.setMessage("YOU WILL ABLE TO CHANGE THE FIELD SETTINGS AS FOLLOW:");
                gameCanvas.setMessage("5   OVER GAME - AFTER 1 OVER");
                gameCanvas.setMessage("10 OVER GAME - AFTER 2 OVER");
                gameCanvas.setMessage("15 OVER GAME - AFTER 3 OVER");
                gameCanvas.setMessage("20 OVER GAME - AFTER 4 OVER");

                gameCanvas.repaint();
                return;
              }
              // Row 6 builds the about text in the same way as row 4, and the version read in
              // startApp is placed last.
              if (idx == 6)
              {
                screenName = "about";
                gameCanvas.firstMessage = 0;
                GameState.messages = new Vector(1, 1);

                gameCanvas.setMessage("CATCH YOUR FAVORITE SKY HAWKS SCORCHING UP THE CRICKET GROUND IN THIS SUPER-EXCITING CRICKET TITLE.  RIVERTON SKY HAWKS COMES PACKED WITH A HOST OF FEATURES THAT WILL HAVE YOU GLUED TO YOUR MOBILE SCREENS FOR HOURS!");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("THE GAME AND ALL ITS ASSETS ARE THE PROPERTY OF EXAMPLE STUDIO CO. NO PART OF THE GAME MAY BE COPIED, REPRODUCED OR DISTRIBUTED WITHOUT THE PRIOR WRITTEN PERMISSION OF EXAMPLE STUDIO CO.");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("(C) EXAMPLE STUDIO CO.");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("ALL RIGHTS RESERVED.");    
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("DEVELOPED AND DISTRIBUTED BY:"); 
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("EXAMPLE STUDIO");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("URL: ");
                gameCanvas.setMessage("WWW.STUDIO.EXAMPLE");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("SUPPORT:");
                gameCanvas.setMessage("SUPPORT@STUDIO.EXAMPLE ");
                gameCanvas.setMessage(" ");
                gameCanvas.setMessage("VERSION: "+version);
                gameCanvas.repaint();
                return;
              }
              // Row 3 opens screen 26. Its choices come back into case 26 below, which toggles
              // sound or auto batting.
              if (idx == 3){                  
                gameCanvas.setMode((byte)menuId, (byte)26);                
                return;
              }
              // Row 2 lists saved games. If hasSavedGames throws, the method just returns and
              // nothing changes.
              if (idx == 2)
              {
                try
                {
                  if (recordStore.hasSavedGames())
                  {
                    // play saved game sub menu option.
                    if (canResume)
                    {
                      // confirmLoadGame is raised only when a match is in progress. Screen 27 is
                      // opened either way, and its choice returns through case 27.
                      gameCanvas.confirmLoadGame = true;
                    }
                    screenName = "menu";
                startSound((byte)0);
                    System.out.println(" i amin 000000000000000000000==============");
                    gameCanvas.setMode((byte)menuId, (byte)27);
                    gameCanvas.repaint();
                    return;
                  }
                  // With no saved games, only the showNoSavedGame flag is raised and the menu
                  // stays where it is.
                  gameCanvas.showNoSavedGame = true;   // no saved games.
                  gameCanvas.repaint();
                  return;
                }
                catch(Exception e){
                  return;
                }
              }
              if (idx == 1)
              {
                // With a game to resume this only arms confirmNewGame. The new-game setup below runs
                // on a call without one.
                if (canResume)
                {
                  gameCanvas.confirmNewGame = true;
                  return;
                }
                // A new game starts with teams 0 and 1. The "bt" image of the home team is loaded
                // and used as the batsman image.
                gameCanvas.homeTeam = 0;
                gameCanvas.awayTeam = 1;

                gameCanvas.themedImages.loadImage("bt", gameCanvas.homeTeam);

                gameCanvas.batsmanImage = gameCanvas.themedImages.teamImages[gameCanvas.homeTeam];

                batFirst = false;
                gameCanvas.selectorIndex = 0;

                gameCanvas.matchState.needsSave = false;
                                // A new game from this row sets tournamentMode and clears
                                // isTestMatch. Screen 3 then returns its choice through case 3.
                                gameCanvas.matchState.tournamentMode = true;
                gameCanvas.isTestMatch = false;
                gameCanvas.setMode((byte)menuId, (byte)3);
                return;
              }
              // Row 0 resumes play. Which block runs depends on inningsBreak and pendingMenu, as
              // set when the player left for the main menu.
              if (idx == 0)
              {                  
                  // The ordinary resume path. It restores the teams and overs limit that
                  // sel_after_over_menu saved in savedHomeTeam, savedAwayTeam and savedOversLimit
                  // before it opened the main menu.
                  if (!gameCanvas.matchState.inningsBreak && !gameCanvas.pendingMenu){                     
                    gameCanvas.canvasActive=true;                    
                    gameCanvas.canResume = false;

                    gameCanvas.homeTeam = gameCanvas.savedHomeTeam;
                    gameCanvas.awayTeam = gameCanvas.savedAwayTeam;
                    gameCanvas.matchState.oversLimit = gameCanvas.savedOversLimit;
                    // Images are reloaded after the teams are restored, so they match the resumed
                    // teams.
                    gameCanvas.loadImages();
                    
                    select_players();
                    
                    // A game that has not started yet gets its ball counters zeroed and the
                    // batsman and fielders placed at their fixed start positions.
                    if (gameCanvas.matchState.isNewGame)
                    {
                      gameCanvas.ball.inningsIdx = 0;
                      gameCanvas.ball.ballsInOver = 0;
                      gameCanvas.ball.overIdx = 0;
        	      gameCanvas.batter.placeBatsman(86, 0);
        	      gameCanvas.fielders.reset(59, 0);
                    }
                    // lastScreen is set by sel_after_over_menu to the menu it came from. 0 means
                    // go straight to the canvas, and any other value reopens that menu.
                    if (gameCanvas.lastScreen == 0)
                    {
                      screenName = "canvas";
                    }
                    else
                    {
                      gameCanvas.setMode((byte)menuId, gameCanvas.lastScreen);
                    }
                    stopSound();
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();                           
                  }                  
                    // The innings-break path starts the next innings. Outside test matches, target
                    // is taken from runsToPass. side swaps between 1 and 2 unless keepSide is set,
                    // and keepSide is then cleared, so it holds for one break only.
                    if (gameCanvas.matchState.inningsBreak && !gameCanvas.matchState.matchOver && !gameCanvas.pendingMenu) {                        
                        if (!gameCanvas.isTestMatch)
                        {
                          gameCanvas.matchState.target = gameCanvas.matchState.runsToPass;
                        }

                        if (!gameCanvas.matchState.keepSide)
                        {
                          if (gameCanvas.matchState.side == 2)
                          {
                            gameCanvas.matchState.side = 1;
                          }
                          else
                          {
                            gameCanvas.matchState.side = 2;
                          }                          
                        }
                        gameCanvas.matchState.keepSide = false;
                        
                        if (!gameCanvas.isTestMatch)
                        {
                          gameCanvas.loadImages();
                        }
                        screenName = "canvas";
                        stopSound();
                        // startSecondInnings runs after the side and images are updated.
                        gameCanvas.matchState.startSecondInnings();
                        gameCanvas.showInfoPanel = true;
                        // secondInnings is set both before and after the repaint, so it stays set once
                        // painting finishes.
                        gameCanvas.matchState.secondInnings = true;
                        gameCanvas.matchState.needsSave = false;
                        gameCanvas.canvasActive = true;
                        gameCanvas.canResume = false;
                        gameCanvas.repaint();
                         gameCanvas.serviceRepaints();
                         gameCanvas.matchState.inningsBreak = false;
                         gameCanvas.matchState.secondInnings = true;
                         gameCanvas.matchState.inningsOver = false;
                                  recordStore.inningsOver = false;
                    }                 
            	
	      // This replays the menu command saved before suspension, using currentMenu and previousMenu.
	      if (gameCanvas.pendingMenu)
	      {
		// pendingMenu is cleared before the replay, so a later resume does not replay the same
		// command again.
		gameCanvas.pendingMenu = false;
		 screenName = "menu";
	startSound((byte)0);
		 System.out.println("6666666656565656565565656565");
		 gameCanvas.setMode(gameCanvas.currentMenu, gameCanvas.previousMenu);  // send the menu command issued prior to suspension.
		 gameCanvas.repaint();
	      }
              }
              return;

          case 3:
                // select_players resets the selection cursor and reloads the home team before
                // screen 5 opens.
                select_players();
              gameCanvas.setMode((byte) menuId, (byte) 5);
              return;

          // Menu 4 only moves on to screen 6, whose choice lands in case 6 and the toss.
          case 4:
              gameCanvas.setMode((byte) menuId, (byte) 6);
              return;
              
          case 5:
              // The overs row index is stored first because overs_sel reads overIndex rather than
              // a parameter. Screen 20 then returns through case 20.
              overIndex = idx;
              overs_sel();
              gameCanvas.setMode((byte) menuId, (byte) 20);
              return;

          case 6:
              // toss_sel opens menu 7 or menu 22, which come back through case 7 (win_toss) or
              // case 22 (loss_toss).
              toss_sel();
              return;

          case 7:
              win_toss(idx);
              return;

          case 8:
          case 10:
              // Menus 8 and 10 share one handler, and sel_option_menu tells them apart only by
              // matchState.side.
              sel_option_menu(idx);
    	      return;

          case 9:
    	      if (idx == 0)
    	      {
    	        stopSound();             
    	      }
    	      // falls through to the after-over menu handling
          case 11:
          case 14:
          case 25:
    	      // The last row of these menus (its limit minus 1) only raises confirmQuitGame. A visible
    	      // overlay menu is dismissed first, before any option is acted on.
    	      if (GameState.menuItemCounts[menuId] - 1 == idx)
    	      {
    	            gameCanvas.confirmQuitGame = true;
    	            return;
    	      }
    	      if (gameCanvas.showGameSaved)
    	      {
    	            gameCanvas.showGameSaved = false;
    	            gameCanvas.repaint();
    	            return;
    	      }
    	      // overMenuOpen is cleared before the row is acted on.
    	      gameCanvas.overMenuOpen = false;
    	      sel_after_over_menu(idx);
    	      return;

    	case 12:
    	case 13:
    	      // Menus 12 and 13 are the stats menus that sel_after_over_menu opens for side 1 and
    	      // for other sides.
    	      sel_stats(idx);
    	      return;
    	      
    	case 20:
    	     // The first entry of groupTeams and the entry at the current round are passed, though
    	     // set_tournament uses only the second.
    	     set_tournament(gameCanvas.groupTeams[0], gameCanvas.groupTeams[gameCanvas.tournamentRound]);
    	     return;

    	case 21:    	     
    	     // set_tournament opens menu 21, and this case moves on to screen 4. Screen 4 then
    	     // leads to the toss through cases 4 and 6.
    	     gameCanvas.setMode((byte) menuId, (byte) 4);
    	     return;

        case 22:
	         // Menu 22 follows a lost toss in toss_sel.
	         loss_toss();
		     return;

		case 23:
		     // A quick game restarts from scratch. loaded is cleared and side set to 1 before
		     // resetMatch, so the reset starts a fresh game, and needsSave is raised after it.
		     gameCanvas.canResume = false;
		     recordStore.loaded = false;
		     gameCanvas.matchState.side = 1;
                 screenName = "canvas";        
                 gameCanvas.resetMatch();
                 // savedTarget is the value quick_bats generated, and it is restored here when a
                 // new game is started.
                 gameCanvas.matchState.target = savedTarget;
                 gameCanvas.matchState.needsSave = true;
                 gameCanvas.repaint();
                 gameCanvas.serviceRepaints();
				 return;
				 
		case 26: 
			  // Row 1 switches batting between auto and manual and the switch breaks. Row 0 turns
			  // the sound on or off and starts or stops the player.
			  if (gameCanvas.settingsRow == 1)
		      {
		        if (gameCanvas.autoBatting)
		        {
		          gameCanvas.autoBatting = false;
		        }
		        else
		        {
		          gameCanvas.autoBatting = true;
		        }
		      }		     
		      if (gameCanvas.settingsRow == 0)
		      {
		        if (gameCanvas.soundOn)
		        {
		          gameCanvas.soundOn = false;
		          stopSound();
		          return;
		        }
		        gameCanvas.soundOn = true;
		        startSound((byte)0);
		        System.out.println("*/*/*/*/**/*/*/*/*/*/*/*/*/*/*/*/*/*");
		        return;
		      }
		     // Rows other than 0 and 1 of screen 26 do nothing.
		     break;		 

		case 27:
		     try
		       {
		         // When the store has saved games, confirmLoadGame is raised. Otherwise the
		         // showGameSaved flag is raised. If hasSavedGames throws, the flags are left as
		         // they were and the code below still runs.
		         if (recordStore.hasSavedGames())
		         {
		           gameCanvas.confirmLoadGame = true;
		         }
		         else
		         {
		           gameCanvas.showGameSaved = true;
		         }
		       }catch(Exception e){;}
		       // With a match in progress nothing is loaded here, and the confirmation flag raised
		       // above is left for the player to answer.
		       if (!gameCanvas.canResume)
		       {
		         String entry;
		         // The saved entry's name prefix picks the mode. "O" is a one-day game, "TO" a
		         // tournament, checked before "T", a test match. An empty string would throw on
		         // charAt.
		         entry = (String)recordStore.savedList.elementAt(gameCanvas.listIndex);
		         // listIndex is the highlighted row of the saved list. An entry whose first letter
		         // is not 'O' or 'T' loads nothing.
		         if (entry.charAt(0) == 'O')
		         {
		           // one day game.
		           gameCanvas.matchState.tournamentMode = false;
		           gameCanvas.isTestMatch = false;
		           load_game(1);
		         }
		         else if (entry.charAt(0) == 'T' && entry.charAt(1) ==  'O')
		         {
		           // tournamentMode is not touched on this branch, because load_game sets it for
		           // slot 4.
		           gameCanvas.isTestMatch = false;
		           load_game(4);
		         }
		         else if (entry.charAt(0) == 'T')
		         {
		           gameCanvas.matchState.tournamentMode = false;
		           load_game(2);
		         }
		       }
            break;
            
        case 29:
        	// The field setting is applied only when side is 2. For other sides this case does
        	// nothing.
        	if(gameCanvas.matchState.side==2)
        	{
        	field_select(gameCanvas.fieldSetting);
        	}
        	break;

        default:
        	break;
        }
    }

    /**
     * Restores target from the store and flips the stored side between 1 and 2.
     */
    public void flipSavedSide()
    {
      gameCanvas.matchState.target = recordStore.target;
      // secondInnings is raised on the match, but only the stored side is flipped. load_game then
      // copies that stored side into matchState.
      gameCanvas.matchState.secondInnings = true;          
      if (recordStore.side == 2)
      {
        recordStore.side = 1;
        return;
      }
      recordStore.side = 2;
    }

    public void backToMainMenu()
    {
       screenName = "menu";
       // Menu 1 is the main menu handled by case 1 of select, whatever menu is current.
       gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
       gameCanvas.repaint();
    }

    /**
     * Opponents in the first group get a base of 65 plus a roll, those in the second group 45 plus
     * a roll, and the rest 25 plus a roll. For example, with opponent 0 and a roll of 7, the value
     * is 72. The nextRandom(11) result is discarded, but the call may still advance the random
     * sequence.
     */
    public void quick_bats()
    {
      short rand;
      // Teams 0, 3 and 6 form the first group, and 1, 2, 7 and 8 the second. Every other team
      // index falls to the last branch, so team 4 with a roll of 3 gets 28. Every branch sets
      // oversLimit to 5.
      if ((gameCanvas.awayTeam == 0) || (gameCanvas.awayTeam == 3) || (gameCanvas.awayTeam == 6))
      {
        rand = gameCanvas.nextRandom(20);
        // The value is also kept in savedTarget, so case 23 can restore it after resetMatch.
        gameCanvas.matchState.target = (short)(65+rand);
        savedTarget                = gameCanvas.matchState.target;
        gameCanvas.nextRandom(11);
        gameCanvas.matchState.oversLimit  = 5;
      }
      else
      {
        if ((gameCanvas.awayTeam == 1) || (gameCanvas.awayTeam == 2) || 
           (gameCanvas.awayTeam == 7) || (gameCanvas.awayTeam == 8))
        {
          rand = gameCanvas.nextRandom(15);
          gameCanvas.matchState.target = (short) (45+rand);
          savedTarget                = gameCanvas.matchState.target;
          gameCanvas.nextRandom(11);
          gameCanvas.matchState.oversLimit  = 5;
        }
        else
        {
          rand = gameCanvas.nextRandom(15);
          gameCanvas.matchState.target = (short)(25+rand);
          savedTarget                = gameCanvas.matchState.target;
          gameCanvas.nextRandom(11);
          gameCanvas.matchState.oversLimit  = 5;
        }
      }
      // The method ends on the menu label rather than starting play.
      screenName   = "menu";
      System.out.println("1212121212121212121212121212121212");
      gameCanvas.repaint();

    }

    public void arrange_semi()
    {
      // semiFinal is raised before set_tournament, so the next finished tournament match reaches
      // arrange_final in sel_after_over_menu.
      gameCanvas.matchState.semiFinal = true;

      // Only the second argument is used, so semiFinalists[3] becomes the opponent.
      set_tournament(gameCanvas.matchState.semiFinalists[0], gameCanvas.matchState.semiFinalists[3]);
    }

    /**
     * The first argument is unused. Only the opponent is set, and then menu 21 is opened.
     */
    public void set_tournament(short unused, short opponent)
    {
      gameCanvas.awayTeam = opponent;
      screenName = "menu";
	// The menu sound starts and menu 21 opens, which leads on to screen 4 through case 21 of
	// select.
	startSound((byte)0);
    	System.out.println("90899898989898998989898989898");
	  gameCanvas.setMode(gameCanvas.currentMenu, (byte)21);
      gameCanvas.repaint();
    }

    public void arrange_final()
    {
      gameCanvas.matchState.semiFinal = false;
      // The semi-final flag is cleared and the final flag is raised before the opponent is chosen.
      gameCanvas.matchState.finalMatch = true;
      // A roll of 1 picks semiFinalists[1] as the opponent, and any other roll picks
      // semiFinalists[2].
      if (gameCanvas.nextRandom(2) == 1)
      {
        set_tournament(gameCanvas.homeTeam, gameCanvas.matchState.semiFinalists[1]);
        return;
      }
      set_tournament(gameCanvas.homeTeam, gameCanvas.matchState.semiFinalists[2]);
    }

    
    /**
     * This handles a row of the after-over menu. The outer test splits on matchOver. A running
     * match is then split on side and inningsBreak. After a finished match, only rows 0 to 2 act.
     */
    public void sel_after_over_menu(int idx)
    {
      // lastScreen records this menu so that row 0 of the main menu can reopen it on resume.
      gameCanvas.matchState.cleared = false;
      gameCanvas.lastScreen = gameCanvas.currentMenu;      

	  if (!gameCanvas.matchState.matchOver)
	  {
	    // This branch handles a running match with a side other than 1 and no innings break.
	    if (gameCanvas.matchState.side != 1 && !gameCanvas.matchState.inningsBreak)
	    {
	      if (!gameCanvas.matchState.inningsBreak)
	      {
	        // Row 0 continues play. The ball counters are zeroed, the bowler, batsman and fielders
	        // are placed at fixed positions, and the canvas is made active before the next over is
	        // prepared.
	        if (idx == 0)
	        {
	          if (!gameCanvas.matchState.matchOver)
	          {
	            gameCanvas.ball.inningsIdx = 0;
	            gameCanvas.ball.ballsInOver = 0;
	            gameCanvas.ball.overIdx = 0;
	            gameCanvas.matchState.menuFlag = false;
	            gameCanvas.ball.placeBowler(40, 64);
	            gameCanvas.batter.placeBatsman(58, 0);
	            gameCanvas.fielders.reset(59, 0);
	            gameCanvas.ball.overDone = false;       
	            if (gameCanvas.ball.showStats)
	              gameCanvas.ball.showStats = false;
	            gameCanvas.canvasActive = true;
	            gameCanvas.canResume = false;
	            screenName = "canvas";
	        	stopSound();
	            gameCanvas.repaint();
	            gameCanvas.serviceRepaints();
	            
	            // The info panel is raised when any one of needsSave, secondInnings or isNewGame
	            // is set. The single | evaluates all three, which is harmless for plain booleans.
	            if (gameCanvas.matchState.needsSave | gameCanvas.matchState.secondInnings | gameCanvas.matchState.isNewGame)
	              gameCanvas.showInfoPanel = true;
	            gameCanvas.matchState.inningsStep = 0;              
	            // Test matches prepare their over through setUpTestMatchOver, and all other games
	            // through setUpOver.
	            if (gameCanvas.isTestMatch)
	              gameCanvas.matchState.setUpTestMatchOver();
	            else
	              gameCanvas.matchState.setUpOver();
	            // The current batsman (striker) is removed from the waiting queue, or from the
	            // retired queue, and wicketType records which queue held him.
	            for (short s = 0; s < gameCanvas.matchState.batsmanQueue.size(); s++)
	            {
	              short queued = ((Integer)gameCanvas.matchState.batsmanQueue.elementAt(s)).shortValue();
	              if (queued == gameCanvas.matchState.striker)
	              {
	                // wicketType 2 marks a striker found in batsmanQueue and 1 one found in
	                // retiredQueue. If he is in both queues, the retired check runs last, so
	                // wicketType ends at 1.
	                gameCanvas.matchState.wicketType = 2;
	                // removeElement matches by equals, so a new Integer with the same value finds
	                // the entry. The loop stops right after, because the Vector has shifted.
	                gameCanvas.matchState.batsmanQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	                break;
	              }
	            }
	            for (short s = 0; s < gameCanvas.matchState.retiredQueue.size(); s++)
	            {
	              short queued = ((Integer)gameCanvas.matchState.retiredQueue.elementAt(s)).shortValue();
	              if (queued == gameCanvas.matchState.striker)
	              {
	                gameCanvas.matchState.wicketType = 1;
	                gameCanvas.matchState.retiredQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	                return;
	              }
	            }
	            return;
	          }
	          if (gameCanvas.matchState.matchOver && gameCanvas.matchState.tournamentMode)
	          {
	            if (gameCanvas.tournamentRound <= 3)
	            {
	              set_tournament(gameCanvas.groupTeams[0], gameCanvas.groupTeams[gameCanvas.tournamentRound]);
	              return;
	            }
	            if (!gameCanvas.matchState.semiFinal)
	            {
	              arrange_semi();
	              return;
	            }
	            if (gameCanvas.matchState.semiFinal)
	            {
	              arrange_final();
	              return;
	            }
	          }
	        }
	        else if (idx == 1)
	        {
	          // Row 1 clears the over flags, takes the striker out of orderList, clears the
	          // current bowler's hasBowled and bowledLastOver entries, reloads the home team and
	          // shows stats with the change-bowler view.
	          gameCanvas.ball.overDone = false;
	          gameCanvas.matchState.menuFlag = false;
	          gameCanvas.matchState.inningsStep = 0;
	          gameCanvas.matchState.orderList.removeElement(new Integer(gameCanvas.matchState.striker));
	          gameCanvas.matchState.hasBowled[gameCanvas.matchState.currentBowler] = false;
	          gameCanvas.matchState.bowledLastOver[gameCanvas.matchState.currentBowler] = false;
	          gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
	          gameCanvas.matchState.showChangeBowler = true;
	          screenName = "stats";
	          gameCanvas.repaint();
	          return;
	        }
	        else if (idx == 2)
	        {
	          // An ongoing match opens stats menu 12 for side 1 and 13 otherwise. A match not yet
	          // started goes to the main menu in the same way as row 4.
	          if (!gameCanvas.matchState.isNewGame)
	          {
	            gameCanvas.matchState.menuFlag = true;
	            screenName = "menu";
	            if (gameCanvas.matchState.side == 1)
	              gameCanvas.setMode(gameCanvas.currentMenu, (byte)12);
	            else
	              gameCanvas.setMode(gameCanvas.currentMenu, (byte)13);
	            gameCanvas.repaint();
	            return;
	          }
	          // Leaving for the main menu raises canResume and pendingMenu and keeps the teams and
	          // overs limit, so row 0 of select menu 1 can restore them and replay the menu.
	          gameCanvas.canResume = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;          
	          gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	          gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	          gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;
	          gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	        else if (idx == 3)
	        {
	          // Row 3 saves the match. The first request only raises confirmSave in save_stats.
	          save_stats();
	          return;
	        }
	        else if (idx == 4)
	        {
	          gameCanvas.canResume = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	          gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	          gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	          gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	      }
	      else
	      {
	        if (idx == 0)
	        {
	          gameCanvas.ball.inningsIdx = 0;
	          gameCanvas.ball.ballsInOver = 0;
	          gameCanvas.ball.overIdx = 0;
	          gameCanvas.matchState.menuFlag = false;
	          gameCanvas.ball.placeBowler(40, 64);
	          gameCanvas.batter.placeBatsman(58, 0);
	          gameCanvas.fielders.reset(59, 0);
	          gameCanvas.ball.overDone = false;
	          if (gameCanvas.ball.showStats)
	            gameCanvas.ball.showStats = false;
	          gameCanvas.canvasActive = true;
	          gameCanvas.canResume = false;
	          screenName = "canvas";
	          stopSound();
	          gameCanvas.repaint();
	          gameCanvas.serviceRepaints();
	          if (gameCanvas.matchState.needsSave | gameCanvas.matchState.secondInnings | gameCanvas.matchState.isNewGame)
	            gameCanvas.showInfoPanel = true;
	          gameCanvas.matchState.inningsStep = 0;
	          if (gameCanvas.isTestMatch)
	            gameCanvas.matchState.setUpTestMatchOver();
	          else
	            gameCanvas.matchState.setUpOver();
	          for (short s = 0; s < gameCanvas.matchState.batsmanQueue.size(); s++)
	          {
	            short queued = ((Integer)gameCanvas.matchState.batsmanQueue.elementAt(s)).shortValue();
	            if (queued == gameCanvas.matchState.striker)
	            {
	              gameCanvas.matchState.wicketType = 2;
	              gameCanvas.matchState.batsmanQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	              break;
	            }
	          }
	          for (short s = 0; s < gameCanvas.matchState.retiredQueue.size(); s++)
	          {
	            short queued = ((Integer)gameCanvas.matchState.retiredQueue.elementAt(s)).shortValue();
	            if (queued == gameCanvas.matchState.striker)
	            {
	              gameCanvas.matchState.wicketType = 1;
	              gameCanvas.matchState.retiredQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	              return;
	            }
	          }
	          return;
	        }
	        if (idx == 1)
	        {
	          screenName = "menu";
	          if (gameCanvas.matchState.side == 1)
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)12);
	          else
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)13);
	          gameCanvas.matchState.menuFlag = true;
	          gameCanvas.repaint();
	          return;
	        }
	        if (idx == 2)
	        {
	          save_stats();
	          return;
	        }
	        if (idx == 3)
	        {
	          gameCanvas.canResume = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	          gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	          gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;
	          gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	      }
	    }
	    else
	    {
	      // This block handles side 1, or an innings break. Row 0 either restarts the next over
	      // or, during a break, starts the next innings.
	      if (idx == 0)
	      {
	        if (!gameCanvas.matchState.inningsBreak && !gameCanvas.matchState.matchOver)
	        {
	          gameCanvas.matchState.menuFlag = false;
	          gameCanvas.ball.inningsIdx = 0;
	          gameCanvas.ball.ballsInOver = 0;
	          gameCanvas.ball.overIdx = 0;
	          gameCanvas.batter.placeBatsman(58, 0);
	          gameCanvas.fielders.reset(59, 0);
	          gameCanvas.ball.overDone = false;
	          if (gameCanvas.ball.showStats)
	            gameCanvas.ball.showStats = false;
	          gameCanvas.canvasActive=true;
	          gameCanvas.canResume = false;                    
	          screenName = "canvas";                     
	          stopSound();
	          gameCanvas.repaint();          
	          gameCanvas.serviceRepaints();
	          if (gameCanvas.matchState.needsSave | gameCanvas.matchState.secondInnings | gameCanvas.matchState.isNewGame)
	            gameCanvas.showInfoPanel = true;
	          // The next over is set up with setUpOver here.
	          gameCanvas.matchState.setUpOver();
	          
	          for (short s = 0; s < gameCanvas.matchState.batsmanQueue.size(); s++)
	          {
	            short queued = ((Integer)gameCanvas.matchState.batsmanQueue.elementAt(s)).shortValue();
	            if (queued == gameCanvas.matchState.striker)
	            {
	              gameCanvas.matchState.wicketType = 2;
	              gameCanvas.matchState.batsmanQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	              break;
	            }
	          }
	          for (short s = 0; s < gameCanvas.matchState.retiredQueue.size(); s++)
	          {
	            short queued = ((Integer)gameCanvas.matchState.retiredQueue.elementAt(s)).shortValue();
	            if (queued == gameCanvas.matchState.striker)
	            {
	              gameCanvas.matchState.wicketType = 1;
	              gameCanvas.matchState.retiredQueue.removeElement(new Integer(gameCanvas.matchState.striker));
	              // The loop uses break instead of return, so control falls to the innings-break
	              // test below.
	              break;
	            }
	          }                    
	        }
	        // This follows the same steps as the innings-break path in select row 0. The target
	        // comes from runsToPass outside test matches, the side flips unless keepSide is set,
	        // and keepSide is then cleared.
	        if ((gameCanvas.matchState.inningsBreak) && (!gameCanvas.matchState.matchOver) && (!gameCanvas.pendingMenu))
	        {
	          if (!gameCanvas.isTestMatch)
	          {
	            gameCanvas.matchState.target = gameCanvas.matchState.runsToPass;
	          }
	          if (!gameCanvas.matchState.keepSide)
	          {
	            if (gameCanvas.matchState.side == 2)
	            {
	              gameCanvas.matchState.side = 1;
	            }
	            else
	            {
	              gameCanvas.matchState.side = 2;
	            }
	          }
	          // keepSide holds for a single break only.
	          gameCanvas.matchState.keepSide = false;
	          if (!gameCanvas.isTestMatch)
	          {
	            gameCanvas.loadImages();
	          }
	          gameCanvas.matchState.startSecondInnings();
	          gameCanvas.showInfoPanel = true;
	          gameCanvas.matchState.secondInnings = true;
	          // superOverFlag is set only in the third innings of a test match.
	          if(gameCanvas.isTestMatch && gameCanvas.matchState.inningsNumber ==3)
	            gameCanvas.matchState.superOverFlag=true;
	          gameCanvas.matchState.needsSave = false;
	          gameCanvas.canvasActive = true;
	          gameCanvas.canResume = false;
	          screenName = "canvas";
	          stopSound();
	          gameCanvas.repaint();
	          gameCanvas.serviceRepaints();                    
	          gameCanvas.matchState.inningsBreak = false;
	          gameCanvas.matchState.secondInnings = true;
	          if(gameCanvas.isTestMatch && gameCanvas.matchState.inningsNumber ==3)
	            gameCanvas.matchState.superOverFlag=true;
	          gameCanvas.matchState.inningsOver = false;
	          recordStore.inningsOver = false;
	        }
	        return;
	      }
	      // Row 1 opens stats during a break, and also outside test matches once play has begun.
	      // In a test match with overs left it ends the innings. A non-test game not yet started
	      // goes to the main menu.
	      if(idx == 1)
	      {
	        if(gameCanvas.matchState.inningsBreak)
	        {		                   
	          gameCanvas.matchState.menuFlag = true;
	          screenName = "menu";
	          if (gameCanvas.matchState.side == 1)
	          {
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)12);
	          }
	          else
	          {
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)13);
	          }
	          gameCanvas.repaint();
	          return;
	        }
	        if(!(gameCanvas.matchState.isNewGame) && !(gameCanvas.isTestMatch))
	        {
	          screenName = "menu";
	          System.out.println("3565335354365464345454564654");
	          if (gameCanvas.matchState.side == 1)
	          {
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)12);
	          }
	          else
	          {
	            gameCanvas.setMode(gameCanvas.currentMenu, (byte)13);
	          }
	          gameCanvas.matchState.menuFlag = true;
	          gameCanvas.repaint();
	          return;
	        }
	        // While test-match overs remain, this forces the innings over and moves to the next
	        // numbered innings. inningsNumber selects which innings start method runs.
	        if(gameCanvas.isTestMatch && (gameCanvas.matchState.oversTotal > gameCanvas.matchState.oversPlayed))
	        {				                	  		
	          // Side 1 loads the home team and side 2 the away team for the batting stats shown
	          // next.
	          if (gameCanvas.matchState.side == 1)
	          {
	            gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
	          }
	          if (gameCanvas.matchState.side == 2)
	          {
	            gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
	          }
	          gameCanvas.statsReady = false;
	          gameCanvas.matchState.secondInnings = false;
	          gameCanvas.matchState.inningsBreak = true;
	          gameCanvas.matchState.inningsOver = true;
	          // inningsNumber is raised before the end method is chosen, so 0 becomes 1 and calls
	          // endFirstInnings, and 2 becomes 3 and calls endThirdInnings. A new value of 4 or
	          // more calls none.
	          gameCanvas.matchState.inningsNumber ++;
	          gameCanvas.matchState.statsPending = true;
	          gameCanvas.statsReady = true;
	          gameCanvas.matchState.showBattingStats = true;
	          gameCanvas.matchState.showBowlingStats = false;
	          gameCanvas.matchState.showScoreboard = false;
	          if (gameCanvas.matchState.inningsNumber == 1 )
	          {
	            gameCanvas.ball.endFirstInnings();
	          }
	          else if(gameCanvas.matchState.inningsNumber == 2)
	          {
	            gameCanvas.ball.endSecondInnings();
	          }
	          else if(gameCanvas.matchState.inningsNumber == 3)
	          {
	            gameCanvas.ball.endThirdInnings();
	          }
	          screenName = "stats";
	          System.out.println(" =-=-=-=-=-=-=-=-=-=-=-=-=-=");
	          gameCanvas.repaint();
	          return;
	        }
	        if( !(gameCanvas.isTestMatch) )
	        {
	          gameCanvas.canResume = true;
	          screenName = "menu";
	          startSound((byte)0);
	          System.out.println(" 7654646546465464646");
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	          gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	          gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	          gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
	          gameCanvas.repaint();
	          return;				                    		
	        }
	      }
	      else if (idx == 2)
	      {
	        // Outside a break, a non-test game with needsSave clear saves, and every other case
	        // goes to the main menu.
	        if (!gameCanvas.matchState.inningsBreak)
	        {
	          if (!gameCanvas.matchState.needsSave && !gameCanvas.isTestMatch)
	          {
	            save_stats();
	            return;
	          }
	          gameCanvas.canResume = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	          gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	          gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	          gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);                      
	          gameCanvas.repaint();
	          return;
	        }
	        // During a break the main-menu path is taken without starting the menu sound.
	        gameCanvas.canResume = true;
	        screenName = "menu";
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	        gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	        gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;
	        gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);
	        gameCanvas.repaint();
	        return;
	      }
	      else if (idx == 3)
	      {
	        // In a test match outside a break row 3 saves. Every other case goes to the main menu.
	        if (gameCanvas.isTestMatch && !gameCanvas.matchState.inningsBreak)
	        {
	          save_stats();
	          return;
	        }
	        //Main menu option.
	        gameCanvas.canResume = true;
	        screenName = "menu";
	        startSound((byte)0);
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	        gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	        gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	        gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);                      
	        gameCanvas.repaint();
	        return;
	      }
	      else if (idx == 4)
	      {
	        // Row 4 always leaves for the main menu with resume data saved.
	        gameCanvas.canResume = true;
	        screenName = "menu";
	        startSound((byte)0);
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	        gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	        gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	        gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);                      
	        gameCanvas.repaint();
	        return;
	      }
	    }
	  }
	  else if (idx == 0)
	  {
	    // A finished tournament match moves on. Rounds up to 3 play groupTeams at that round, then
	    // comes a semi-final, then the final. For example, round 2 plays groupTeams[2].
	    if (gameCanvas.matchState.matchOver && gameCanvas.matchState.tournamentMode)
	    {
	      if (gameCanvas.tournamentRound <= 3)
	      {
	        set_tournament(gameCanvas.groupTeams[0], gameCanvas.groupTeams[gameCanvas.tournamentRound]);
	        return;
	      }
	      if (!gameCanvas.matchState.semiFinal)
	      {
	        arrange_semi();
	        return;
	      }
	      if (gameCanvas.matchState.semiFinal)
	      {
	        arrange_final();
	        return;
	      }
	    }
	  }
	  else if (idx == 1)
	  {
	    // After a finished match, row 1 opens stats menu 12 for side 1 and 13 otherwise.
	    screenName = "menu";
	    if (gameCanvas.matchState.side == 1)
	      gameCanvas.setMode(gameCanvas.currentMenu, (byte)12);
	    else
	      gameCanvas.setMode(gameCanvas.currentMenu, (byte)13);
	    gameCanvas.matchState.menuFlag = true;
	    gameCanvas.repaint();
	    return;
	  }
	  else if (idx == 2)
	  {
	    // Row 2 leaves for the main menu with the resume data kept, like the other main-menu rows.
	    gameCanvas.canResume = true;
	    screenName = "menu";
	    startSound((byte)0);
	    gameCanvas.pendingMenu = true;
	    gameCanvas.savedHomeTeam = gameCanvas.homeTeam;
	    gameCanvas.savedAwayTeam = gameCanvas.awayTeam;
	    gameCanvas.savedOversLimit = gameCanvas.matchState.oversLimit;                      
	    gameCanvas.setMode(gameCanvas.currentMenu, (byte)1);                      
	    gameCanvas.repaint();
	  }
	}

    public void sel_stats(int idx)
    {
    	System.out.print("pppppppppppppppppppppp");
    	// menuFlag and exited are raised before any row is checked, so they are set even for a row
    	// that matches no branch.
    	gameCanvas.matchState.menuFlag = true;
		gameCanvas.exited= true ;
        // For side 1, rows 0 and 1 show batting and bowling for the home team, and row 2 shows the
        // scoreboard for the away team. For other sides, row 0 shows the home scoreboard and rows
        // 1 and 2 show away batting and bowling.
        if (gameCanvas.matchState.side == 1)
    	  {
    	    if (idx == 0)
    	    { 
    	      gameCanvas.matchState.showBattingStats = true;   
    	      gameCanvas.exited= true ;
    	      gameCanvas.matchState.showBowlingStats = false;
    	      gameCanvas.matchState.showScoreboard = false;
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 1)
    	    {
    	      gameCanvas.matchState.showBattingStats = false;
    	      gameCanvas.matchState.showBowlingStats = true;
    	      gameCanvas.matchState.showScoreboard = false;    	
    	      gameCanvas.exited= true ;
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 2)
    	    {
    	      gameCanvas.matchState.showBowlingStats = false;
    	      gameCanvas.matchState.showScoreboard = true;
    	      gameCanvas.exited= true ;
    
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }                
    	  }
    	  else
    	  {
    	    if (idx == 0)
    	    {
    	      gameCanvas.matchState.showBowlingStats = false;
    	      gameCanvas.matchState.showBattingStats = false;
    	      gameCanvas.matchState.showScoreboard = true;
    	      gameCanvas.exited= true ;
    
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
    	      gameCanvas.matchState.showChangeBowler = false;
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 1)
    	    {
    	      gameCanvas.matchState.showBattingStats = true;
    	      gameCanvas.matchState.showBowlingStats = false;
    	      gameCanvas.matchState.showScoreboard = false;
    	      gameCanvas.exited= true ;
    
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 2)
    	    {
    	      gameCanvas.matchState.showBowlingStats = true;
    	      gameCanvas.matchState.showScoreboard = false;
    	      gameCanvas.matchState.showBattingStats = false;
    	      gameCanvas.exited= true ;
    
    	      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
    	    }                
    	  }
     
    }

    public void sel_option_menu(int selIdx)
    {
      // For side 1, row 0 opens screen 29, rows 1 and 2 show home batting and bowling, and row 3
      // shows the away scoreboard. Row 1 before play starts opens screen 29 instead.
      if (gameCanvas.matchState.side == 1)
      {
        if (selIdx == 1)
        {
          if (gameCanvas.matchState.isNewGame)
          {
            // New game so still show bat bowl players.
            screenName = "menu";
            
            gameCanvas.setMode(gameCanvas.currentMenu, (byte)29);
            gameCanvas.repaint();
            return;
          }
          gameCanvas.matchState.showBattingStats = true;
          gameCanvas.exited= true ;
          gameCanvas.matchState.showBowlingStats = false;
          gameCanvas.matchState.showScoreboard = false;
          gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
          screenName = "stats";
          gameCanvas.repaint();
          return;
        }
        else if (selIdx == 2)
        {
          	gameCanvas.matchState.showBattingStats = false;
          	gameCanvas.matchState.showBowlingStats = true;
         	gameCanvas.exited= true ;
         	gameCanvas.matchState.showScoreboard = false;
         	gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
         	screenName = "stats";
          	gameCanvas.repaint();
          	return;
        }
        else if (selIdx == 3)
        {
        	gameCanvas.matchState.showBowlingStats = false;
        	gameCanvas.matchState.showScoreboard = true;
        	gameCanvas.exited= true ;
    
        	gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
        	screenName = "stats";
        	gameCanvas.repaint();
        	return;
        }
        else if (selIdx == 0)
        {
        	screenName = "menu";
        	gameCanvas.setMode(gameCanvas.currentMenu, (byte)29);
        	gameCanvas.repaint();
        	return;
        }
      }
      else
      {
       // For other sides, row 0 opens screen 29, row 1 resumes play, and rows 2 to 4 show stats.
       if (selIdx == 0)
       {
         screenName = "menu";
         gameCanvas.setMode(gameCanvas.currentMenu, (byte)29);
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 1)
       {
         gameCanvas.batter.placeBatsman(58, 0);
         gameCanvas.fielders.reset(59, 0);
         if (gameCanvas.ball.showStats)
           gameCanvas.ball.showStats =false;
         // resume game code.
         if (gameCanvas.matchState.activeEnd == 1)
         {
           gameCanvas.matchState.activeEnd = 2;
         }
         else
         {
           gameCanvas.matchState.activeEnd = 1;
         }
         
         // Only inningsIdx and wicketIdx are zeroed before play resumes, and the canvas is made
         // active after the repaint.
         gameCanvas.ball.inningsIdx = 0;
         gameCanvas.ball.wicketIdx = 0;
         gameCanvas.exited= true ;
         screenName = "canvas";
		stopSound();
         gameCanvas.repaint();
         gameCanvas.serviceRepaints();
    	gameCanvas.canvasActive=true;
         return;
       }
       else if (selIdx == 2)
       {

         gameCanvas.matchState.showBattingStats = true;
         gameCanvas.matchState.showBowlingStats = false;
         gameCanvas.matchState.showScoreboard = false;
         gameCanvas.exited= true ;
         gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
         screenName = "stats";
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 3)
       {
         gameCanvas.matchState.showBowlingStats = false;
         gameCanvas.matchState.showBattingStats = false;
         gameCanvas.matchState.showScoreboard = true;
         gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
         gameCanvas.matchState.showChangeBowler = false;
         gameCanvas.exited= true ;
         screenName = "stats";
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 4)
       {
         gameCanvas.matchState.showBowlingStats = true;
         gameCanvas.matchState.showScoreboard = false;
         gameCanvas.matchState.showBattingStats = false;
         gameCanvas.exited= true ;
         gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
         screenName = "stats";
         gameCanvas.repaint();
       }
     }
    }

    public void field_select(int index)
    {
      // Index 0 maps to field 1, 1 to 2, and any other value to 3. For example, index 5 gives
      // field 3.
      if (index == 0)
      {
        gameCanvas.fielders.setField(1);
      }
      else if (index == 1)
      {
        gameCanvas.fielders.setField(2);
      }
      else
      {
        gameCanvas.fielders.setField(3);
      }
      screenName = "menu";
      gameCanvas.repaint();
    }

    public void select_players()
    {
      // selectState goes back to 0 and both swapPicks slots to -1, meaning no player is picked.
      // The scroll and cursor go back to the top, with playerListBottom at 5.
      gameCanvas.selectState = 0;

      gameCanvas.swapPicks[0] = -1;
      gameCanvas.swapPicks[1] = -1;
      gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
      gameCanvas.scoreboardScroll = 0;
      gameCanvas.cursorY = 0;
      gameCanvas.playerListBottom = 5;
      gameCanvas.repaint();
    }

    /**
     * Exchanges every per-player attribute of the two picked indexes. Both swapPicks slots must
     * already be valid, since -1 would throw when indexing.
     */
    public void Swap_players()
    {
      byte            position1, position2;
      String          swapName;
      boolean         swapInjured;
      boolean         swapAvailable;
      short           swapRating;
      byte            swapPosition;
      position1 = gameCanvas.matchState.positions[gameCanvas.swapPicks[0]];
      position2 = gameCanvas.matchState.positions[gameCanvas.swapPicks[1]];
      // swap only when both picks share a role class or both are in the first eleven
      if (((position1 == 2) || (position1 == 4)) && ((position2 == 2) || (position2 == 4))
          || (gameCanvas.swapPicks[0] < 11) && (gameCanvas.swapPicks[1] < 11)
          || (position1 != 2) && (position1 != 4) && (position2 != 2) && (position2 != 4))
      {
        // For example, with pick 3 at position code 2 and pick 14 at code 1, the codes fall in
        // different classes and 14 is not below 11, so nothing is swapped.
        swapName = gameCanvas.matchState.playerNames[gameCanvas.swapPicks[0]];
        swapInjured = gameCanvas.matchState.playerInjured[gameCanvas.swapPicks[0]];
        swapAvailable = gameCanvas.matchState.playerAvailable[gameCanvas.swapPicks[0]];
        swapRating = gameCanvas.matchState.playerRating[gameCanvas.swapPicks[0]];
        swapPosition    = gameCanvas.matchState.positions[gameCanvas.swapPicks[0]];        
        gameCanvas.matchState.playerNames[gameCanvas.swapPicks[0]] = gameCanvas.matchState.playerNames[gameCanvas.swapPicks[1]];
        gameCanvas.matchState.playerInjured[gameCanvas.swapPicks[0]] = gameCanvas.matchState.playerInjured[gameCanvas.swapPicks[1]];
        gameCanvas.matchState.playerAvailable[gameCanvas.swapPicks[0]] = gameCanvas.matchState.playerAvailable[gameCanvas.swapPicks[1]];
        gameCanvas.matchState.playerRating[gameCanvas.swapPicks[0]] = gameCanvas.matchState.playerRating[gameCanvas.swapPicks[1]];
        gameCanvas.matchState.positions[gameCanvas.swapPicks[0]] = gameCanvas.matchState.positions[gameCanvas.swapPicks[1]];
        gameCanvas.matchState.playerNames[gameCanvas.swapPicks[1]] = swapName;
        gameCanvas.matchState.playerInjured[gameCanvas.swapPicks[1]] = swapInjured;
        gameCanvas.matchState.playerAvailable[gameCanvas.swapPicks[1]] = swapAvailable;
        gameCanvas.matchState.playerRating[gameCanvas.swapPicks[1]] = swapRating;
        gameCanvas.matchState.positions[gameCanvas.swapPicks[1]] = swapPosition;
      }
      // Both picks are cleared whether or not the swap happened.
      gameCanvas.swapPicks[0] = -1;
      gameCanvas.swapPicks[1] = -1;
      gameCanvas.repaint();
    }

    public void odi_sel()
    {
       // selectorIndex 0 loads the home team and 1 the away team. Any other value loads nothing.
       if (gameCanvas.selectorIndex == 0)
       {
         gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.homeTeam]);
         return;
       }
       if (gameCanvas.selectorIndex == 1)
       {
         gameCanvas.matchState.loadTeam(gameCanvas.teamNames[gameCanvas.awayTeam]);
       }
    }

    public void overs_sel()
    {
      // An overIndex outside 0 to 3 leaves oversLimit unchanged.
      if (overIndex == 0)
      {
        gameCanvas.matchState.oversLimit = 5;
      }
      else if (overIndex == 1)
      {
        gameCanvas.matchState.oversLimit = 10;
      }
      else if (overIndex == 2)
      {
        gameCanvas.matchState.oversLimit = 15;
      }
      else if (overIndex == 3)
      {
        gameCanvas.matchState.oversLimit = 20;
      }
      // oversChanged is only raised here, never cleared.
      if (gameCanvas.matchState.tournamentMode)
      {
        oversChanged      = true;
      }
      gameCanvas.repaint();
    }

    public void toss_sel()
    {
      short         rand, tossRand;

      // The first roll decides the toss. 0 to 4 or 10 to 14 wins and opens menu 7. For example, a
      // roll of 12 wins and a roll of 7 loses.
      if ((((rand = gameCanvas.nextRandom(20)) >= 0) && (rand < 5))||
         ((rand >= 10) && (rand < 15)))
      {
        screenName = "menu";
        gameCanvas.setMode(gameCanvas.currentMenu, (byte)7);
        gameCanvas.repaint();
        return;
      }
      // After a lost toss a second roll in the same ranges makes electsBat true, otherwise
      // electsBowl is set. For example, 3 sets electsBat. Menu 22 then leads to loss_toss.
      if ((((tossRand = gameCanvas.nextRandom(20)) >= 0) && (tossRand < 5)) ||
         ((tossRand >= 10) && (tossRand < 15)))
      {
        gameCanvas.electsBat = true;
        gameCanvas.electsBowl = false;
      }
      else
      {
        gameCanvas.electsBowl = true;
        gameCanvas.electsBat = false;
      }
      screenName = "menu";
      gameCanvas.setMode(gameCanvas.currentMenu, (byte)22);
      gameCanvas.repaint();
    }

    public void loss_toss()
    {
      screenName = "canvas";
      // When electsBat is set, side becomes 2. Otherwise side becomes 1. Then loaded is cleared
      // before resetMatch.
      if (gameCanvas.electsBat)
      {
        gameCanvas.matchState.side = 2;
      }
      else
      {
        gameCanvas.matchState.side = 1;
      }
      gameCanvas.canResume = false;
      recordStore.loaded = false;
      gameCanvas.resetMatch();
      gameCanvas.repaint();
      gameCanvas.serviceRepaints();   
    }

    /**
     * The side is set and the game reset twice. The second resetMatch runs after recordStore.loaded
     * is cleared, so that reset sees a fresh game.
     */
    public void win_toss(int index)
    {
      screenName = "canvas";
      // Index 0 sets side 1, and any other index sets side 2.
      if (index == 0)
      {
        gameCanvas.matchState.side = 1;
        gameCanvas.resetMatch();
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);

      }
      else
      {
        gameCanvas.matchState.side = 2;
        gameCanvas.resetMatch();
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);
     }
      // side is set again after the first reset, before loaded is cleared and the second reset
      // runs.
      if (index == 0)
      {
        gameCanvas.matchState.side = 1;
      }
      else
      {
        gameCanvas.matchState.side = 2;
      }  
      recordStore.loaded = false;
      gameCanvas.resetMatch();
      gameCanvas.repaint();
      gameCanvas.serviceRepaints();      
    }
}

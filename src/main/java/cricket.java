import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet owns the display, the game canvas, the scores view and the persistent store, and
 * drives every menu action from select(). Screen switching is done by setting screenName and
 * asking the canvas to repaint, not by swapping Displayables.
 */
public class cricket extends MIDlet
{
    
    public Display           display;
    public GameState         gameCanvas;
    public ScoresView        scoresScreen ; 
    public GameStore    recordStore ;
    public boolean           batFirst ; 
    public boolean           oversChanged;
    public short             savedOffset;
    public boolean paused=false;    
    public Image            logoImage ;
    public String            screenName       = "";
    public int              overIndex;
    public String                version;
    // Constructor
    public cricket()
    {
        display      = Display.getDisplay(this);
        try
        {   
            // load persistent game data ..
            recordStore = GameStore.create(this);
            recordStore.loadRecord(3);
        }
        catch(Exception e){;}		
        // This call runs outside the try above, so if GameStore.create threw, recordStore is still
        // null here and the constructor fails with a NullPointerException.
        recordStore.incrementCount();
        try{
            // gameCanvas is not yet built at this point, so this assignment always throws and is
            // swallowed. soundOn is left at whatever GameState sets, and the loaded backup flag
            // has no effect here.
            gameCanvas.soundOn = ! recordStore.loadedBackup;
        }catch(Exception e){;}
        
        // The canvas is created before the scores view because ScoresView and every handler below
        // reach the canvas through this MIDlet.
        gameCanvas   = new GameState (this);
        scoresScreen = new ScoresView(this);
        screenName   = "logo";
        display.setCurrent(gameCanvas);
        System.gc();
        
    }

    public void startApp() throws MIDletStateChangeException
    {
        // The version is read on start rather than in the constructor. The About screen prints it,
        // so it stays null until startApp has run.
        version=getAppProperty("MIDlet-Version");
    }

    public void destroyApp(boolean unconditional)
    {
    	System.out.println("destropy app calleddddddddhhghjhjkk");
    	 // Painting stops before the save, so the canvas does not draw while the record is being
    	 // written out.
    	 gameCanvas.canvasActive = false;
    	try
    	{
    		gameCanvas.running=false;

    		// The false argument marks this as the shutdown save, while save_stats uses true. Any
    		// exception is only printed, so a failed save on exit is silent to the player.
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
        // The id argument is ignored, and player 0 is always started.
        SoundManager.startPlayer(0);
    }

    public void stopSound()
    {
            SoundManager.stopPlayer();
    }

    /**
     * Copies the whole match state from the canvas into the store and writes it. The very first
     * call only sets firstRun and returns without saving, so the player needs a second save
     * request before anything is written.
     */
    public void save_stats()
    {
      if(!gameCanvas.firstRun)
      {
        gameCanvas.firstRun = true;
        return ;
      }
        // The store's fields are reused under other names. matchType holds the selected team,
        // teamOne the opponent and teamTwo the side. retreive_stats and load_game read them back
        // in the same mapping, so both sides must change together.
        recordStore.matchType = gameCanvas.selectedTeam;
        recordStore.teamOne   = gameCanvas.selectedOpponent;
        recordStore.teamTwo   = gameCanvas.match.side;

        // The team is reloaded before its player names are copied into batsmanNames. Each
        // arraycopy below uses the source length, so the store's arrays must be at least as long
        // as the match arrays, or the copy throws.
        gameCanvas.match.loadTeam(gameCanvas.teamNames[recordStore.matchType]);

for(int i=0; i<gameCanvas.match.playerNames.length; i++)
{
	gameCanvas.match.batsmanNames[i] = gameCanvas.match.playerNames[i];
}
        
System.arraycopy(gameCanvas.match.batsmanOut,       0, recordStore.batsmanOut,       0, gameCanvas.match.batsmanOut.length);
System.arraycopy(gameCanvas.match.batsmanRuns,      0, recordStore.batsmanRuns,      0, gameCanvas.match.batsmanRuns.length);
System.arraycopy(gameCanvas.match.batsmanFlag,      0, recordStore.batsmanFlag,      0, gameCanvas.match.batsmanFlag.length);
System.arraycopy(gameCanvas.match.batsmanBalls,     0, recordStore.batsmanBalls,     0, gameCanvas.match.batsmanBalls.length);
System.arraycopy(gameCanvas.match.batsmanFours,     0, recordStore.batsmanFours,     0, gameCanvas.match.batsmanFours.length);
System.arraycopy(gameCanvas.match.batsmanSixes,     0, recordStore.batsmanSixes,     0, gameCanvas.match.batsmanSixes.length);
System.arraycopy(gameCanvas.match.bowlerOvers,      0, recordStore.bowlerOvers,      0, gameCanvas.match.bowlerOvers.length);
System.arraycopy(gameCanvas.match.bowlerMaidens,    0, recordStore.bowlerMaidens,    0, gameCanvas.match.bowlerMaidens.length);
System.arraycopy(gameCanvas.match.bowlerConceded,   0, recordStore.bowlerConceded,   0, gameCanvas.match.bowlerConceded.length);
System.arraycopy(gameCanvas.match.bowlerWicketsArr, 0, recordStore.bowlerWicketsArr, 0, gameCanvas.match.bowlerWicketsArr.length);
System.arraycopy(gameCanvas.match.batsmanRetired,   0, recordStore.batsmanRetired,   0, gameCanvas.match.batsmanRetired.length);
System.arraycopy(gameCanvas.match.batsmanNames,     0, recordStore.batsmanNames,     0, gameCanvas.match.batsmanNames.length);
recordStore.score1      = gameCanvas.match.score1;
recordStore.score2      = gameCanvas.match.score2;

// Before the second innings, wickets2 is stored as 1 instead of the live value.
if(gameCanvas.innings.inningsCount > 1){
    recordStore.wickets1    = gameCanvas.match.wickets1;
    recordStore.wickets2    = gameCanvas.match.wickets2;
}else{
    recordStore.wickets1    = gameCanvas.match.wickets1;
    recordStore.wickets2    = 1;
}
recordStore.overs1      = gameCanvas.match.overs1;
recordStore.overs2      = gameCanvas.match.overs2;
recordStore.balls1      = gameCanvas.match.balls1;
// balls2 holds the innings count and extras1 holds inningsSub. retreive_stats reverses this
// mapping exactly.
recordStore.balls2      = gameCanvas.innings.inningsCount;
recordStore.extras1     = gameCanvas.innings.inningsSub;
recordStore.extras2     = gameCanvas.match.extras2;
recordStore.total1      = gameCanvas.match.total1;
recordStore.total2      = gameCanvas.match.total2;
recordStore.target      = gameCanvas.match.target;
recordStore.inningsOver = gameCanvas.match.inningsOver;
recordStore.superOver   = gameCanvas.match.superOver;

// Once the innings is over, currentInnings is saved from overs2, the same value select() loads
// when it starts the next innings.
if (!gameCanvas.match.inningsOver)
  recordStore.currentInnings   = gameCanvas.match.currentInnings;
else
  recordStore.currentInnings   = gameCanvas.match.overs2;

recordStore.currentOver = gameCanvas.match.currentOver;
recordStore.currentBall = gameCanvas.match.currentBall;
recordStore.seed        = gameCanvas.seed;
recordStore.battingSide = gameCanvas.match.battingSide;

// tossWon is set only when battingOrder is 0 and the match is still running. A finished match
// always saves false.
if (gameCanvas.battingOrder == 0 && !gameCanvas.match.matchOver)
{
	recordStore.tossWon = true;
}else{
	recordStore.tossWon = false;
}	

// squad details saving ....
	System.arraycopy(gameCanvas.match.squadNames,       0, recordStore.squadNames,       0, gameCanvas.match.squadNames.length);
	System.arraycopy(gameCanvas.match.squadCountries,   0, recordStore.squadCountries,   0, gameCanvas.match.squadCountries.length);
	System.arraycopy(gameCanvas.match.squadRatings,     0, recordStore.squadRatings,     0, gameCanvas.match.squadRatings.length);
	// The Vector of Integer is flattened to shorts because the store keeps the order as a short
	// array. squadSize records the count so load_game can rebuild the Vector. For example, 3
	// entries give squadSize 3.
	short orderList[] = new short[gameCanvas.match.orderList.size()];
	
recordStore.squadOrder = new short[gameCanvas.match.orderList.size()]; 
	for (short i=0; i < gameCanvas.match.orderList.size(); i++)
	{
		orderList[i] = ((Integer)(gameCanvas.match.orderList.elementAt(i))).shortValue();
	}
	recordStore.squadSize =(short)orderList.length;
	System.arraycopy(orderList, 0, recordStore.squadOrder, 0, orderList.length);

// Tournament-only data is written only when hasExtras is set. Otherwise the store keeps whatever
// it held from before.
if (gameCanvas.match.hasExtras)
{
	recordStore.hasExtras = gameCanvas.match.hasExtras;
	System.arraycopy(gameCanvas.match.extraScores, 0, recordStore.extraScores,         0, gameCanvas.match.extraScores.length);
	recordStore.extraByte  = gameCanvas.match.extraByte;
	recordStore.extraFlag  = gameCanvas.match.extraFlag;

	System.arraycopy(gameCanvas.match.levels, 0, recordStore.levels, 0, gameCanvas.match.levels.length);
	recordStore.flagOne    = gameCanvas.match.flagOne;
	recordStore.flagTwo    = gameCanvas.match.flagTwo;
	recordStore.flagThree  = gameCanvas.match.flagThree;

	System.arraycopy(gameCanvas.extraArr1, 0, recordStore.extraArr1, 0, gameCanvas.extraArr1.length);
	System.arraycopy(gameCanvas.extraArr2, 0, recordStore.extraArr2, 0, gameCanvas.extraArr2.length);
	// The tournament round is stored in the store's version field. It is not the app version.
	recordStore.version = gameCanvas.tournamentRound;

	System.arraycopy(gameCanvas.match.extraNames,  0, recordStore.extraNames,  0, gameCanvas.match.extraNames.length);
	System.arraycopy(gameCanvas.match.extraValues, 0, recordStore.extraValues, 0, gameCanvas.match.extraValues.length);
}

try
{  
  // final save  
  recordStore.saveRecord(true);   
} catch(Exception e){
	System.out.println("Exception save stats: " + e);
   }

// This compares references, not string contents. It works here only because every assignment in
// this class uses string literals, which are interned.
if (screenName != "canvas")
{
	screenName = "menu";
	System.out.println(" i amin---------------------------------------");
	gameCanvas.showMenu = true;
}
  
gameCanvas.repaint();

    }

    /**
     * This is the mirror of save_stats. The per-player arrays are copied before match.reset(), and
     * the scalar fields are copied after it. If reset clears those arrays, the restored values are
     * lost, so keep that order in mind before moving lines.
     */
    public void retreive_stats()
{
  gameCanvas.match.side = recordStore.teamTwo;

	System.arraycopy(recordStore.batsmanOut,        0, gameCanvas.match.batsmanOut,       0, recordStore.batsmanOut.length);
	System.arraycopy(recordStore.batsmanRuns,       0, gameCanvas.match.batsmanRuns,      0, recordStore.batsmanRuns.length);
	System.arraycopy(recordStore.batsmanFlag,       0, gameCanvas.match.batsmanFlag,      0, recordStore.batsmanFlag.length);
	System.arraycopy(recordStore.batsmanBalls,      0, gameCanvas.match.batsmanBalls,     0, recordStore.batsmanBalls.length);
	System.arraycopy(recordStore.batsmanFours,      0, gameCanvas.match.batsmanFours,     0, recordStore.batsmanFours.length);
	System.arraycopy(recordStore.batsmanSixes,      0, gameCanvas.match.batsmanSixes,     0, recordStore.batsmanSixes.length);
	System.arraycopy(recordStore.bowlerOvers,       0, gameCanvas.match.bowlerOvers,      0, recordStore.bowlerOvers.length);
	System.arraycopy(recordStore.bowlerMaidens,     0, gameCanvas.match.bowlerMaidens,    0, recordStore.bowlerMaidens.length);
	System.arraycopy(recordStore.bowlerConceded,    0, gameCanvas.match.bowlerConceded,   0, recordStore.bowlerConceded.length);
	System.arraycopy(recordStore.bowlerWicketsArr,  0, gameCanvas.match.bowlerWicketsArr, 0, recordStore.bowlerWicketsArr.length);
	System.arraycopy(recordStore.batsmanRetired,    0, gameCanvas.match.batsmanRetired,   0, recordStore.batsmanRetired.length);
	System.arraycopy(recordStore.batsmanNames,      0, gameCanvas.match.batsmanNames,     0, recordStore.batsmanNames.length);

  gameCanvas.match.reset();

  gameCanvas.match.score1      = recordStore.score1;
  gameCanvas.match.score2      = recordStore.score2;
  gameCanvas.match.wickets1    = recordStore.wickets1;
  gameCanvas.match.wickets2    = recordStore.wickets2;
  gameCanvas.match.overs1      = recordStore.overs1;
  gameCanvas.match.overs2      = recordStore.overs2;
  gameCanvas.match.balls1      = recordStore.balls1;
  gameCanvas.innings.inningsCount      = recordStore.balls2;
  gameCanvas.innings.inningsSub      = recordStore.extras1;
  gameCanvas.match.extras2     = recordStore.extras2;
  gameCanvas.match.total1      = recordStore.total1;
  gameCanvas.match.total2      = recordStore.total2;
  gameCanvas.match.target      = recordStore.target;

  gameCanvas.match.currentOver = recordStore.currentOver;
    gameCanvas.match.currentBall = recordStore.currentBall;

   gameCanvas.seed = recordStore.seed;
   // The field layout is derived from the saved seed plus one. For example, a seed of 0 gives
   // field 1, which is also the value field_select uses for index 0.
   gameCanvas.fieldPlacer.setField(recordStore.seed + 1);

    gameCanvas.match.battingSide = recordStore.battingSide;

  gameCanvas.match.superOver   = recordStore.superOver;

  gameCanvas.match.inningsOver = recordStore.inningsOver;
  gameCanvas.match.isNewGame   = false;

  gameCanvas.match.currentInnings = recordStore.currentInnings;
  
System.arraycopy(recordStore.squadNames,     0, gameCanvas.match.squadNames,     0, recordStore.squadNames.length);
System.arraycopy(recordStore.squadCountries, 0, gameCanvas.match.squadCountries, 0, recordStore.squadCountries.length);
System.arraycopy(recordStore.squadRatings,   0, gameCanvas.match.squadRatings,   0, recordStore.squadRatings.length);

// target is used here as an index into teamSelected. It must stay within that array's bounds.
if (gameCanvas.match.teamSelected[gameCanvas.match.target]){
	
    gameCanvas.match.currentSide = 2;
}else{
    gameCanvas.match.currentSide = 1;
}

// Unlike save_stats, this tests hasExtras on the canvas, which load_game sets beforehand for flag
// 4.
if (gameCanvas.match.hasExtras)
{
	
	System.arraycopy(recordStore.extraScores, 0, gameCanvas.match.extraScores,       0, recordStore.extraScores.length);
	gameCanvas.match.extraByte  = recordStore.extraByte;
	gameCanvas.match.extraFlag  = recordStore.extraFlag;
	System.arraycopy(recordStore.levels, 0, gameCanvas.match.levels, 0, recordStore.levels.length);
	gameCanvas.match.flagOne    = recordStore.flagOne;
	gameCanvas.match.flagTwo    = recordStore.flagTwo;
	gameCanvas.match.flagThree  = recordStore.flagThree;
	System.arraycopy(recordStore.extraArr1, 0, gameCanvas.extraArr1, 0, recordStore.extraArr1.length);
	System.arraycopy(recordStore.extraArr2, 0, gameCanvas.extraArr2, 0, recordStore.extraArr2.length);
	gameCanvas.tournamentRound = recordStore.version;
	System.arraycopy(recordStore.extraNames,  0, gameCanvas.match.extraNames,  0, recordStore.extraNames.length);
	System.arraycopy(recordStore.extraValues, 0, gameCanvas.match.extraValues, 0, recordStore.extraValues.length);
}
gameCanvas.repaint();
}

    /**
     * The flag picks the saved slot: 1 is a one-day game, 2 a tournament, 4 the mode with extras.
     * The constructor also loads slot 3. All failures in this method are swallowed, so a bad
     * record leaves the game partly restored and gives no message.
     */
    public void load_game(int flag)
{
	gameCanvas.loadingFlag = false;

try
{
recordStore.loadRecord(flag);
}
catch(Exception e){;}
try{
	if (recordStore.inningsOver)
	{
		// A record saved at the end of an innings flips the side first, so play resumes with the
		// other team batting.
		tmp_meth();
		recordStore.inningsOver = false;
		gameCanvas.match.inningsOver = false;		
	}
gameCanvas.selectedTeam      = recordStore.matchType;
gameCanvas.selectedOpponent  = recordStore.teamOne;
gameCanvas.match.side  = recordStore.teamTwo;
if (flag == 4){
	gameCanvas.match.hasExtras = true;

}
if (flag == 2){
	gameCanvas.isTournament = true;
}else{
	gameCanvas.isTournament = false;
}
screenName = "canvas";
stopSound();
// resetGame runs before retreive_stats, so the restored values are not overwritten by the reset.
gameCanvas.resetGame();
retreive_stats();

gameCanvas.match.orderList = new Vector(2);
// squadSize is clamped to the array length so a damaged record cannot index past squadOrder.
if(recordStore.squadOrder.length < recordStore.squadSize){
	recordStore.squadSize=(short)recordStore.squadOrder.length;
}

for (int j = 0; j < recordStore.squadSize; j++)
{
	gameCanvas.match.orderList.addElement(new Integer(recordStore.squadOrder[j]));
}

  // The store's inningsOver was cleared earlier, so this block is skipped after the earlier flip.
  // The unconditional clears that follow keep both flags false either way.
  if (recordStore.inningsOver){
	gameCanvas.match.superOver = true;
	gameCanvas.dirty = true;
	gameCanvas.match.needsSave = false;
	gameCanvas.suspended = false;
	gameCanvas.match.inOverBreak = false;
	gameCanvas.match.inningsOver = false;    
	recordStore.inningsOver = false;
  }
gameCanvas.match.inningsOver = false;    
recordStore.inningsOver = false;
gameCanvas.repaint();
gameCanvas.serviceRepaints();
display.setCurrent(gameCanvas);
	// The innings restarts from step 0 after the state is restored.
	gameCanvas.match.inningsStep = 0;
	gameCanvas.match.initInnings();
}
catch(Exception e){;}

}

    /**
     * This is the central menu dispatcher. menuId picks the menu, and idx is the chosen row.
     * Commands passed to sendCommand open the matching menu screen.
     */
    public void select(int idx, boolean keyPressed, int menuId)
    {
        switch (menuId)
        {
              case 1:
              gameCanvas.menuBat= true;
              gameCanvas.menuBowl= false;
              gameCanvas.menuField= false;
              gameCanvas.menuStats= false;
              // A selection that did not come from a key press is shifted down one row, so a value
              // that reads 0 here maps to row 1.
              if (!keyPressed && menuId == 1)
              {
                idx++;
              }

              // Row 7 toggles the detail view and then falls through to the other row checks, none
              // of which match 7.
              if(idx==7)
              {
            	if (gameCanvas.showDetails == false){
            		gameCanvas.showDetails=true;
            	}
            	else{
            		gameCanvas.showDetails=false;
            	}
              }
              
              if (idx == 5)
              {
                scoresScreen.showScores();
                screenName   = "scores";
                gameCanvas.repaint();
                return;
              }
              if (idx == 4)
              {
                screenName = "instruction";
                gameCanvas.instructionCount = 0;
                // The shared static line list is replaced before adding lines, so the instructions
                // do not stack on top of earlier text.
                GameState.lines = new Vector(1, 1);

                gameCanvas.addLine("BATTING CONTROLS");
                gameCanvas.addLine("KEY 1 - SQUARE CUT");
                gameCanvas.addLine("KEY 2 - BACKFOOT DEFENCE");
                gameCanvas.addLine("KEY 3 - HOOK");
                gameCanvas.addLine("KEY 4 - OFFDRIVE");
                gameCanvas.addLine("KEY 5 - FRONTFOOT DEFENCE");
                gameCanvas.addLine("KEY 6 - SWEEP");
                gameCanvas.addLine("KEY 7 - ADVANCE OFFDRIVE");
                gameCanvas.addLine("KEY 8 - STRAIGHT DRIVE");
                gameCanvas.addLine("KEY 9 - ADVANCE ONDRIVE");
                gameCanvas.addLine("KEYS 2, 8 - RUNNING BETWEEN WICKETS");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("BOWLING CONTROLS");
                gameCanvas.addLine("KEY 2 / UP        - MOVE THE MARKER UP");
                gameCanvas.addLine("KEY 8 / DOWN  - MOVE THE MARKER DOWN");
                gameCanvas.addLine("KEY 6 / RIGHT  - MOVE THE MARKER RIGHT / ADJUST SWING OR SPIN");
                gameCanvas.addLine("KEY 4 / LEFT    - MOVE THE MARKER LEFT / ADJUST SWING OR SPIN");
                gameCanvas.addLine("KEY 5                - LAUNCH /  LOCK THE DELIVERY");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("BATTING AUTO / MANUAL - BATTING GUIDELINES");
                gameCanvas.addLine("AUTO      - AUTOMATED IDEAL SHOT AND POSITION");
                gameCanvas.addLine("MANUAL - USER CONTROLLED POSITION AND SHOT");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("LEFT SOFTKEY (LSK) : ");
                gameCanvas.addLine("WILL TAKE YOU BACK TO THE MAIN MENU");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("RIGHT SOFT KEY (RSK) :");
                gameCanvas.addLine("WOULD TAKE YOU TO THE SUB MENU IN WHICH YOU GAIN  ACCESS TO VIEW THE FIELD, SCOREBOARD, THE BATTING AND BOWLING STATS OF THE ONGOING GAME.");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("VIEW FIELD :");
                gameCanvas.addLine("ENABLES YOU TO VIEW THE OPPONENT'S FIELD PLACEMENT AND WILL ALLOW YOU TO CHOOSE BETWEEN AGGRESSIVE, ATTACKING AND DEFENSIVE FIELDS.");
                gameCanvas.addLine("  ");
                gameCanvas.addLine("YOU WILL ABLE TO CHANGE THE FIELD SETTINGS AS FOLLOW:");
                gameCanvas.addLine("5   OVER GAME - AFTER 1 OVER");
                gameCanvas.addLine("10 OVER GAME - AFTER 2 OVER");
                gameCanvas.addLine("15 OVER GAME - AFTER 3 OVER");
                gameCanvas.addLine("20 OVER GAME - AFTER 4 OVER");

                gameCanvas.repaint();
                return;
              }
              if (idx == 6)
              {
                screenName = "about";
                gameCanvas.instructionCount = 0;
                GameState.lines = new Vector(1, 1);

                gameCanvas.addLine("CATCH YOUR FAVORITE SKY HAWKS SCORCHING UP THE CRICKET GROUND IN THIS SUPER-EXCITING CRICKET TITLE.  RIVERTON SKY HAWKS COMES PACKED WITH A HOST OF FEATURES THAT WILL HAVE YOU GLUED TO YOUR MOBILE SCREENS FOR HOURS!");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("THE GAME AND ALL ITS ASSETS ARE THE PROPERTY OF EXAMPLE STUDIO CO. NO PART OF THE GAME MAY BE COPIED, REPRODUCED OR DISTRIBUTED WITHOUT THE PRIOR WRITTEN PERMISSION OF EXAMPLE STUDIO CO.");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("(C) EXAMPLE STUDIO CO.");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("ALL RIGHTS RESERVED.");    
                gameCanvas.addLine(" ");
                gameCanvas.addLine("DEVELOPED AND DISTRIBUTED BY:"); 
                gameCanvas.addLine(" ");
                gameCanvas.addLine("EXAMPLE STUDIO");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("URL: ");
                gameCanvas.addLine("WWW.STUDIO.EXAMPLE");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("SUPPORT:");
                gameCanvas.addLine("SUPPORT@STUDIO.EXAMPLE ");
                gameCanvas.addLine(" ");
                gameCanvas.addLine("VERSION: "+version);
                gameCanvas.repaint();
                return;
              }
              if (idx == 3){                  
                gameCanvas.sendCommand((byte)menuId, (byte)26);                
                return;
              }
              if (idx == 2)
              {
                try
                {
                  // hasSavedGames can throw. In that case the handler returns without showing the
                  // error flag.
                  if (recordStore.hasSavedGames())
                  {
                    // play saved game sub menu option.
                    if (keyPressed)
                    {
                      gameCanvas.resumeFlag = true;
                    }
                    screenName = "menu";
                startSound((byte)0);
                    System.out.println(" i amin 000000000000000000000==============");
                    gameCanvas.sendCommand((byte)menuId, (byte)27);
                    gameCanvas.repaint();
                    return;
                  }
                  gameCanvas.errorFlag = true;   // no saved games.
                  gameCanvas.repaint();
                  return;
                }
                catch(Exception e){
                  return;
                }
              }
              if (idx == 1)
              {
                // A key press only arms loadFlag. The new-game setup below runs on the next call
                // that is not a key press.
                if (keyPressed)
                {
                  gameCanvas.loadFlag = true;
                  return;
                }
                gameCanvas.selectedTeam = 0;
                gameCanvas.selectedOpponent = 1;

                gameCanvas.teamSelector.select("bt", gameCanvas.selectedTeam);

                gameCanvas.selectedTeamId = gameCanvas.teamSelector.teamIds[gameCanvas.selectedTeam];

                batFirst = false;
                gameCanvas.selectorIndex = 0;

                gameCanvas.match.needsSave = false;
                                gameCanvas.match.hasExtras = true;
                gameCanvas.isTournament = false;
                gameCanvas.sendCommand((byte)menuId, (byte)3);
                return;
              }
              if (idx == 0)
              {                  
                  // Row 0 either resumes play, starts the next innings during an over break, or
                  // replays a menu command that was held back while the game was suspended.
                  if (!gameCanvas.match.inOverBreak && !gameCanvas.pendingMenu){                     
                    gameCanvas.canvasActive=true;                    
                    gameCanvas.suspended = false;

                    gameCanvas.selectedTeam = gameCanvas.savedTeam;
                    gameCanvas.selectedOpponent = gameCanvas.savedOpponent;
                    gameCanvas.match.extras2 = gameCanvas.savedOvers;
                    gameCanvas.prepareTeams();
                    
                    select_players();
                    
                    if (gameCanvas.match.isNewGame)
                    {
                      gameCanvas.innings.inningsIdx = 0;
                      gameCanvas.innings.ballIdx = 0;
                      gameCanvas.innings.overIdx = 0;
        	      // These values set the starting bowling plan and field position for a new game.
        	      // The same values appear in the after-over handlers.
        	      gameCanvas.bowlingPlan.setPlan(86, 0);
        	      gameCanvas.fieldPlacer.placeAt(59, 0);
                    }
                    if (gameCanvas.lastScreen == 0)
                    {
                      screenName = "canvas";
                    }
                    else
                    {
                      gameCanvas.sendCommand((byte)menuId, (byte)gameCanvas.lastScreen);
                    }
                    stopSound();
                    gameCanvas.repaint();
                    gameCanvas.serviceRepaints();                           
                  }                  
                    // During an over break the batting side is swapped unless keepSide is set.
                    // keepSide is cleared after each use.
                    if (gameCanvas.match.inOverBreak && !gameCanvas.match.matchOver && !gameCanvas.pendingMenu) {                        
                        if (!gameCanvas.isTournament)
                        {
                          gameCanvas.match.currentInnings = gameCanvas.match.overs2;
                        }

                        if (!gameCanvas.match.keepSide)
                        {
                          if (gameCanvas.match.side == 2)
                          {
                            gameCanvas.match.side = 1;
                          }
                          else
                          {
                            gameCanvas.match.side = 2;
                          }                          
                        }
                        gameCanvas.match.keepSide = false;
                        
                        if (!gameCanvas.isTournament)
                        {
                          gameCanvas.prepareTeams();
                        }
                        screenName = "canvas";
                        stopSound();
                        gameCanvas.match.startMatch();
                        gameCanvas.dirty = true;
                        // superOver is set both before and after the repaint, so it stays set once
                        // painting finishes.
                        gameCanvas.match.superOver = true;
                        gameCanvas.match.needsSave = false;
                        gameCanvas.canvasActive = true;
                        gameCanvas.suspended = false;
                        gameCanvas.repaint();
                         gameCanvas.serviceRepaints();
                         gameCanvas.match.inOverBreak = false;
                         gameCanvas.match.superOver = true;
                         gameCanvas.match.inningsOver = false;
                                  recordStore.inningsOver = false;
                    }                 
            	
	      // This replays the menu command saved before suspension, using menuId and menuArg.
	      if (gameCanvas.pendingMenu)
	      {
		gameCanvas.pendingMenu = false;
		 screenName = "menu";
	startSound((byte)0);
		 System.out.println("6666666656565656565565656565");
		 gameCanvas.sendCommand(gameCanvas.menuId, gameCanvas.menuArg);  // send the menu command issued prior to suspension.
		 gameCanvas.repaint();
	      }
              }
              return;

          case 3:
                select_players();
              gameCanvas.sendCommand((byte) menuId, (byte) 5);
              return;

          case 4:
              gameCanvas.sendCommand((byte) menuId, (byte) 6);
              return;
              
          case 5:
              overIndex = idx;
              overs_sel();
              gameCanvas.sendCommand((byte) menuId, (byte) 20);
              return;

          case 6:
              toss_sel();
              return;

          case 7:
              win_toss(idx);
              return;

          case 8:
          case 10:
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
    	      // The last row of these menus (its limit minus 1) only raises extraFlag. A visible
    	      // overlay menu is dismissed first, before any option is acted on.
    	      if (GameState.menuLimits[menuId] - 1 == idx)
    	      {
    	            gameCanvas.extraFlag = true;
    	            return;
    	      }
    	      if (gameCanvas.showMenu)
    	      {
    	            gameCanvas.showMenu = false;
    	            gameCanvas.repaint();
    	            return;
    	      }
    	      gameCanvas.overMenuOpen = false;
    	      sel_after_over_menu(idx);
    	      return;

    	case 12:
    	case 13:
    	      sel_stats(idx);
    	      return;
    	      
    	case 20:
    	     // The first entry of extraArr1 and the entry at the current round are passed, though
    	     // set_tournament uses only the second.
    	     set_tournament(gameCanvas.extraArr1[0], gameCanvas.extraArr1[gameCanvas.tournamentRound]);
    	     return;

    	case 21:    	     
    	     gameCanvas.sendCommand((byte) menuId, (byte) 4);
    	     return;

        case 22:
	         loss_toss();
		     return;

		case 23:
		     gameCanvas.suspended = false;
		     recordStore.loaded = false;
		     gameCanvas.match.side = 1;
                 screenName = "canvas";        
                 gameCanvas.resetGame();
                 // savedOffset is the value quick_bats generated, and it is restored here when a
                 // new game is started.
                 gameCanvas.match.currentInnings = savedOffset;
                 gameCanvas.match.needsSave = true;
                 gameCanvas.repaint();
                 gameCanvas.serviceRepaints();
				 return;
				 
		case 26: 
			  // In sound mode 1 the effects flag is toggled and the switch breaks. Mode 0 toggles
			  // music and starts or stops the player.
			  if (gameCanvas.soundMode == 1)
		      {
		        if (gameCanvas.soundOn)
		        {
		          gameCanvas.soundOn = false;
		        }
		        else
		        {
		          gameCanvas.soundOn = true;
		        }
		      }		     
		      if (gameCanvas.soundMode == 0)
		      {
		        if (gameCanvas.musicOn)
		        {
		          gameCanvas.musicOn = false;
		          stopSound();
		          return;
		        }
		        gameCanvas.musicOn = true;
		        startSound((byte)0);
		        System.out.println("*/*/*/*/**/*/*/*/*/*/*/*/*/*/*/*/*/*");
		        return;
		      }
		     break;		 

		case 27:
		     try
		       {
		         if (recordStore.hasSavedGames())
		         {
		           gameCanvas.resumeFlag = true;
		         }
		         else
		         {
		           gameCanvas.showMenu = true;
		         }
		       }catch(Exception e){;}
		       if (!gameCanvas.suspended)
		       {
		         String flag;
		         // The saved entry's name prefix picks the mode. "O" is a one-day game, "TO" is
		         // checked before "T" so it is not taken as a tournament, and "T" is a tournament.
		         // An empty string would throw on charAt.
		         flag = (String)recordStore.savedList.elementAt(gameCanvas.selectedIndex);
		         if (flag.charAt(0) == 'O')
		         {
		           // one day game.
		           gameCanvas.match.hasExtras = false;
		           gameCanvas.isTournament = false;
		           load_game(1);
		         }
		         else if (flag.charAt(0) == 'T' && flag.charAt(1) ==  'O')
		         {
		           gameCanvas.isTournament = false;
		           load_game(4);
		         }
		         else if (flag.charAt(0) == 'T')
		         {
		           gameCanvas.match.hasExtras = false;
		           load_game(2);
		         }
		       }
            break;
            
        case 29:
        	if(gameCanvas.match.side==2)
        	{
        	field_select(gameCanvas.seed);
        	}
        	break;

        default:
        	break;
        }
    }

    /**
     * Restores currentInnings from the store and flips the stored side between 1 and 2.
     */
    public void tmp_meth()
    {
      gameCanvas.match.currentInnings = recordStore.currentInnings;
      gameCanvas.match.superOver = true;          
      if (recordStore.teamTwo == 2)
      {
        recordStore.teamTwo = 1;
        return;
      }
      recordStore.teamTwo = 2;
    }

    public void key_set()
    {
       screenName = "menu";
       gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
       gameCanvas.repaint();
    }

    /**
     * Opponents in the first group get a base of 65 plus a roll, those in the second group 45 plus
     * a roll, and the rest 25 plus a roll. For example, with opponent 0 and a roll of 7, the value
     * is 72. The rollDice(11) result is discarded, but the call may still advance the random
     * sequence.
     */
    public void quick_bats()
    {
      short rand;
      if ((gameCanvas.selectedOpponent == 0) || (gameCanvas.selectedOpponent == 3) || (gameCanvas.selectedOpponent == 6))
      {
        rand = gameCanvas.rollDice(20);
        // The value is also kept in savedOffset, so case 23 can restore it after resetGame.
        gameCanvas.match.currentInnings = (short)(65+rand);
        savedOffset                = gameCanvas.match.currentInnings;
        gameCanvas.rollDice(11);
        gameCanvas.match.extras2  = 5;
      }
      else
      {
        if ((gameCanvas.selectedOpponent == 1) || (gameCanvas.selectedOpponent == 2) || 
           (gameCanvas.selectedOpponent == 7) || (gameCanvas.selectedOpponent == 8))
        {
          rand = gameCanvas.rollDice(15);
          gameCanvas.match.currentInnings = (short) (45+rand);
          savedOffset                = gameCanvas.match.currentInnings;
          gameCanvas.rollDice(11);
          gameCanvas.match.extras2  = 5;
        }
        else
        {
          rand = gameCanvas.rollDice(15);
          gameCanvas.match.currentInnings = (short)(25+rand);
          savedOffset                = gameCanvas.match.currentInnings;
          gameCanvas.rollDice(11);
          gameCanvas.match.extras2  = 5;
        }
      }
      screenName   = "menu";
      System.out.println("1212121212121212121212121212121212");
      gameCanvas.repaint();

    }

    public void arrange_semi()
    {
      gameCanvas.match.flagOne = true;

      // Only the second argument is used, so levels[3] becomes the opponent.
      set_tournament(gameCanvas.match.levels[0], gameCanvas.match.levels[3]);
    }

    /**
     * opt1 is unused. Only the opponent is set, and then menu 21 is opened.
     */
    public void set_tournament(short opt1, short opt2)
    {
      gameCanvas.selectedOpponent = opt2;
      screenName = "menu";
	startSound((byte)0);
    	System.out.println("90899898989898998989898989898");
	  gameCanvas.sendCommand(gameCanvas.menuId, (byte)21);
      gameCanvas.repaint();
    }

    public void arrange_final()
    {
      gameCanvas.match.flagOne = false;
      gameCanvas.match.flagThree = true;
      short rand;
      // A roll of 1 picks levels[1] as the opponent, and any other roll picks levels[2].
      if ((rand = gameCanvas.rollDice(2)) == 1)
      {
        set_tournament(gameCanvas.selectedTeam, gameCanvas.match.levels[1]);
        return;
      }
      set_tournament(gameCanvas.selectedTeam, gameCanvas.match.levels[2]);
    }

    
    /**
     * The row meanings differ by branch: a running match with side not 1, a running match with
     * side 1, and a finished match. A change to one menu's rows must be mirrored here.
     */
    public void sel_after_over_menu(int idx)
    {
      gameCanvas.match.cleared = false;
      gameCanvas.lastScreen = gameCanvas.menuId;      

	  if (!gameCanvas.match.matchOver)
	  {
	    // The inner check below is always true because of this condition, so the else branch at
	    // the next level is never reached.
	    if (gameCanvas.match.side != 1 && !gameCanvas.match.inOverBreak)
	    {
	      if (!gameCanvas.match.inOverBreak)
	      {
	        if (idx == 0)
	        {
	          // This is always true inside the outer !matchOver, so the tournament block that
	          // follows is never reached.
	          if (!gameCanvas.match.matchOver)
	          {
	            gameCanvas.innings.inningsIdx = 0;
	            gameCanvas.innings.ballIdx = 0;
	            gameCanvas.innings.overIdx = 0;
	            gameCanvas.match.menuFlag = false;
	            gameCanvas.innings.setPosition(40, 64);
	            gameCanvas.bowlingPlan.setPlan(58, 0);
	            gameCanvas.fieldPlacer.placeAt(59, 0);
	            gameCanvas.innings.inningsBool = false;       
	            if (gameCanvas.innings.inningsPending)
	              gameCanvas.innings.inningsPending = false;
	            gameCanvas.canvasActive = true;
	            gameCanvas.suspended = false;
	            screenName = "canvas";
	        	stopSound();
	            gameCanvas.repaint();
	            gameCanvas.serviceRepaints();
	            
	            if (gameCanvas.match.needsSave | gameCanvas.match.superOver | gameCanvas.match.isNewGame)
	              gameCanvas.dirty = true;
	            gameCanvas.match.inningsStep = 0;              
	            if (gameCanvas.isTournament)
	              gameCanvas.match.initTournament();
	            else
	              gameCanvas.match.initInnings();
	            // The current batsman (score1) is removed from the waiting queue, or from the
	            // retired queue, and wicketType records which queue held him.
	            for (short s = 0; s < gameCanvas.match.batsmanQueue.size(); s++)
	            {
	              short temp = ((Integer)gameCanvas.match.batsmanQueue.elementAt(s)).shortValue();
	              if (temp == gameCanvas.match.score1)
	              {
	                gameCanvas.match.wicketType = 2;
	                gameCanvas.match.batsmanQueue.removeElement(new Integer(gameCanvas.match.score1));
	                break;
	              }
	            }
	            for (short s = 0; s < gameCanvas.match.retiredQueue.size(); s++)
	            {
	              short temp = ((Integer)gameCanvas.match.retiredQueue.elementAt(s)).shortValue();
	              if (temp == gameCanvas.match.score1)
	              {
	                gameCanvas.match.wicketType = 1;
	                gameCanvas.match.retiredQueue.removeElement(new Integer(gameCanvas.match.score1));
	                return;
	              }
	            }
	            return;
	          }
	          if (gameCanvas.match.matchOver && gameCanvas.match.hasExtras)
	          {
	            if (gameCanvas.tournamentRound <= 3)
	            {
	              set_tournament(gameCanvas.extraArr1[0], gameCanvas.extraArr1[gameCanvas.tournamentRound]);
	              return;
	            }
	            if (!gameCanvas.match.flagOne)
	            {
	              arrange_semi();
	              return;
	            }
	            if (gameCanvas.match.flagOne)
	            {
	              arrange_final();
	              return;
	            }
	          }
	        }
	        else if (idx == 1)
	        {
	          gameCanvas.innings.inningsBool = false;
	          gameCanvas.match.menuFlag = false;
	          gameCanvas.match.inningsStep = 0;
	          gameCanvas.match.orderList.removeElement(new Integer(gameCanvas.match.score1));
	          // score2 is used as a player index here, not as a score.
	          gameCanvas.match.batsmanRetired[gameCanvas.match.score2] = false;
	          gameCanvas.match.batsmanExtra[gameCanvas.match.score2] = false;
	          gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
	          gameCanvas.match.showStats = true;
	          screenName = "stats";
	          gameCanvas.repaint();
	          return;
	        }
	        else if (idx == 2)
	        {
	          if (!gameCanvas.match.isNewGame)
	          {
	            gameCanvas.match.menuFlag = true;
	            screenName = "menu";
	            if (gameCanvas.match.side == 1)
	              gameCanvas.sendCommand(gameCanvas.menuId, (byte)12);
	            else
	              gameCanvas.sendCommand(gameCanvas.menuId, (byte)13);
	            gameCanvas.repaint();
	            return;
	          }
	          gameCanvas.suspended = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;          
	          gameCanvas.savedTeam = gameCanvas.selectedTeam;
	          gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	          gameCanvas.savedOvers = gameCanvas.match.extras2;
	          gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	        else if (idx == 3)
	        {
	          save_stats();
	          return;
	        }
	        else if (idx == 4)
	        {
	          gameCanvas.suspended = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedTeam = gameCanvas.selectedTeam;
	          gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	          gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	          gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	      }
	      else
	      {
	        if (idx == 0)
	        {
	          gameCanvas.innings.inningsIdx = 0;
	          gameCanvas.innings.ballIdx = 0;
	          gameCanvas.innings.overIdx = 0;
	          gameCanvas.match.menuFlag = false;
	          gameCanvas.innings.setPosition(40, 64);
	          gameCanvas.bowlingPlan.setPlan(58, 0);
	          gameCanvas.fieldPlacer.placeAt(59, 0);
	          gameCanvas.innings.inningsBool = false;
	          if (gameCanvas.innings.inningsPending)
	            gameCanvas.innings.inningsPending = false;
	          gameCanvas.canvasActive = true;
	          gameCanvas.suspended = false;
	          screenName = "canvas";
	          stopSound();
	          gameCanvas.repaint();
	          gameCanvas.serviceRepaints();
	          if (gameCanvas.match.needsSave | gameCanvas.match.superOver | gameCanvas.match.isNewGame)
	            gameCanvas.dirty = true;
	          gameCanvas.match.inningsStep = 0;
	          if (gameCanvas.isTournament)
	            gameCanvas.match.initTournament();
	          else
	            gameCanvas.match.initInnings();
	          for (short s = 0; s < gameCanvas.match.batsmanQueue.size(); s++)
	          {
	            short temp = ((Integer)gameCanvas.match.batsmanQueue.elementAt(s)).shortValue();
	            if (temp == gameCanvas.match.score1)
	            {
	              gameCanvas.match.wicketType = 2;
	              gameCanvas.match.batsmanQueue.removeElement(new Integer(gameCanvas.match.score1));
	              break;
	            }
	          }
	          for (short s = 0; s < gameCanvas.match.retiredQueue.size(); s++)
	          {
	            short temp = ((Integer)gameCanvas.match.retiredQueue.elementAt(s)).shortValue();
	            if (temp == gameCanvas.match.score1)
	            {
	              gameCanvas.match.wicketType = 1;
	              gameCanvas.match.retiredQueue.removeElement(new Integer(gameCanvas.match.score1));
	              return;
	            }
	          }
	          return;
	        }
	        if (idx == 1)
	        {
	          screenName = "menu";
	          if (gameCanvas.match.side == 1)
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)12);
	          else
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)13);
	          gameCanvas.match.menuFlag = true;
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
	          gameCanvas.suspended = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedTeam = gameCanvas.selectedTeam;
	          gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	          gameCanvas.savedOvers = gameCanvas.match.extras2;
	          gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
	          gameCanvas.repaint();
	          return;
	        }
	      }
	    }
	    else
	    {
	      if (idx == 0)
	      {
	        if (!gameCanvas.match.inOverBreak && !gameCanvas.match.matchOver)
	        {
	          gameCanvas.match.menuFlag = false;
	          gameCanvas.innings.inningsIdx = 0;
	          gameCanvas.innings.ballIdx = 0;
	          gameCanvas.innings.overIdx = 0;
	          gameCanvas.bowlingPlan.setPlan(58, 0);
	          gameCanvas.fieldPlacer.placeAt(59, 0);
	          gameCanvas.innings.inningsBool = false;
	          if (gameCanvas.innings.inningsPending)
	            gameCanvas.innings.inningsPending = false;
	          gameCanvas.canvasActive=true;
	          gameCanvas.suspended = false;                    
	          screenName = "canvas";                     
	          stopSound();
	          gameCanvas.repaint();          
	          gameCanvas.serviceRepaints();
	          if (gameCanvas.match.needsSave | gameCanvas.match.superOver | gameCanvas.match.isNewGame)
	            gameCanvas.dirty = true;
	          gameCanvas.match.initInnings();
	          
	          for (short s = 0; s < gameCanvas.match.batsmanQueue.size(); s++)
	          {
	            short temp = ((Integer)gameCanvas.match.batsmanQueue.elementAt(s)).shortValue();
	            if (temp == gameCanvas.match.score1)
	            {
	              gameCanvas.match.wicketType = 2;
	              gameCanvas.match.batsmanQueue.removeElement(new Integer(gameCanvas.match.score1));
	              break;
	            }
	          }
	          for (short s = 0; s < gameCanvas.match.retiredQueue.size(); s++)
	          {
	            short temp = ((Integer)gameCanvas.match.retiredQueue.elementAt(s)).shortValue();
	            if (temp == gameCanvas.match.score1)
	            {
	              gameCanvas.match.wicketType = 1;
	              gameCanvas.match.retiredQueue.removeElement(new Integer(gameCanvas.match.score1));
	              break;
	            }
	          }                    
	        }
	        if ((gameCanvas.match.inOverBreak) && (!gameCanvas.match.matchOver) && (!gameCanvas.pendingMenu))
	        {
	          if (!gameCanvas.isTournament)
	          {
	            gameCanvas.match.currentInnings = gameCanvas.match.overs2;
	          }
	          if (!gameCanvas.match.keepSide)
	          {
	            if (gameCanvas.match.side == 2)
	            {
	              gameCanvas.match.side = 1;
	            }
	            else
	            {
	              gameCanvas.match.side = 2;
	            }
	          }
	          gameCanvas.match.keepSide = false;
	          if (!gameCanvas.isTournament)
	          {
	            gameCanvas.prepareTeams();
	          }
	          gameCanvas.match.startMatch();
	          gameCanvas.dirty = true;
	          gameCanvas.match.superOver = true;
	          // superOverFlag is set only in the third innings of a tournament.
	          if(gameCanvas.isTournament && gameCanvas.match.inningsNumber ==3)
	            gameCanvas.match.superOverFlag=true;
	          gameCanvas.match.needsSave = false;
	          gameCanvas.canvasActive = true;
	          gameCanvas.suspended = false;
	          screenName = "canvas";
	          stopSound();
	          gameCanvas.repaint();
	          gameCanvas.serviceRepaints();                    
	          gameCanvas.match.inOverBreak = false;
	          gameCanvas.match.superOver = true;
	          if(gameCanvas.isTournament && gameCanvas.match.inningsNumber ==3)
	            gameCanvas.match.superOverFlag=true;
	          gameCanvas.match.inningsOver = false;
	          recordStore.inningsOver = false;
	        }
	        return;
	      }
	      if(idx == 1)
	      {
	        if(gameCanvas.match.inOverBreak)
	        {		                   
	          gameCanvas.match.menuFlag = true;
	          screenName = "menu";
	          if (gameCanvas.match.side == 1)
	          {
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)12);
	          }
	          else
	          {
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)13);
	          }
	          gameCanvas.repaint();
	          return;
	        }
	        if(!(gameCanvas.match.isNewGame) && !(gameCanvas.isTournament))
	        {
	          screenName = "menu";
	          System.out.println("3565335354365464345454564654");
	          if (gameCanvas.match.side == 1)
	          {
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)12);
	          }
	          else
	          {
	            gameCanvas.sendCommand(gameCanvas.menuId, (byte)13);
	          }
	          gameCanvas.match.menuFlag = true;
	          gameCanvas.repaint();
	          return;
	        }
	        // While tournament overs remain, this forces the innings over and moves to the next
	        // numbered innings. inningsNumber selects which innings start method runs.
	        if(gameCanvas.isTournament && (gameCanvas.match.oversTotal > gameCanvas.match.oversPlayed))
	        {				                	  		
	          if (gameCanvas.match.side == 1)
	          {
	            gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
	          }
	          if (gameCanvas.match.side == 2)
	          {
	            gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
	          }
	          gameCanvas.statsReady = false;
	          gameCanvas.match.superOver = false;
	          gameCanvas.match.inOverBreak = true;
	          gameCanvas.match.inningsOver = true;
	          gameCanvas.match.inningsNumber ++;
	          gameCanvas.match.statsPending = true;
	          gameCanvas.statsReady = true;
	          gameCanvas.match.viewBatting = true;
	          gameCanvas.match.viewBowling = false;
	          gameCanvas.match.viewExtras = false;
	          if (gameCanvas.match.inningsNumber == 1 )
	          {
	            gameCanvas.innings.startFirst();
	          }
	          else if(gameCanvas.match.inningsNumber == 2)
	          {
	            gameCanvas.innings.startSecond();
	          }
	          else if(gameCanvas.match.inningsNumber == 3)
	          {
	            gameCanvas.innings.startThird();
	          }
	          screenName = "stats";
	          System.out.println(" =-=-=-=-=-=-=-=-=-=-=-=-=-=");
	          gameCanvas.repaint();
	          return;
	        }
	        if( !(gameCanvas.isTournament) )
	        {
	          gameCanvas.suspended = true;
	          screenName = "menu";
	          startSound((byte)0);
	          System.out.println(" 7654646546465464646");
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedTeam = gameCanvas.selectedTeam;
	          gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	          gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	          gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
	          gameCanvas.repaint();
	          return;				                    		
	        }
	      }
	      else if (idx == 2)
	      {
	        if (!gameCanvas.match.inOverBreak)
	        {
	          if (!gameCanvas.match.needsSave && !gameCanvas.isTournament)
	          {
	            save_stats();
	            return;
	          }
	          gameCanvas.suspended = true;
	          screenName = "menu";
	          startSound((byte)0);
	          gameCanvas.pendingMenu = true;
	          gameCanvas.savedTeam = gameCanvas.selectedTeam;
	          gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	          gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	          gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);                      
	          gameCanvas.repaint();
	          return;
	        }
	        gameCanvas.suspended = true;
	        screenName = "menu";
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedTeam = gameCanvas.selectedTeam;
	        gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	        gameCanvas.savedOvers = gameCanvas.match.extras2;
	        gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);
	        gameCanvas.repaint();
	        return;
	      }
	      else if (idx == 3)
	      {
	        if (gameCanvas.isTournament && !gameCanvas.match.inOverBreak)
	        {
	          save_stats();
	          return;
	        }
	        //Main menu option.
	        gameCanvas.suspended = true;
	        screenName = "menu";
	        startSound((byte)0);
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedTeam = gameCanvas.selectedTeam;
	        gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	        gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	        gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);                      
	        gameCanvas.repaint();
	        return;
	      }
	      else if (idx == 4)
	      {
	        gameCanvas.suspended = true;
	        screenName = "menu";
	        startSound((byte)0);
	        gameCanvas.pendingMenu = true;
	        gameCanvas.savedTeam = gameCanvas.selectedTeam;
	        gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	        gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	        gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);                      
	        gameCanvas.repaint();
	        return;
	      }
	    }
	  }
	  else if (idx == 0)
	  {
	    if (gameCanvas.match.matchOver && gameCanvas.match.hasExtras)
	    {
	      if (gameCanvas.tournamentRound <= 3)
	      {
	        set_tournament(gameCanvas.extraArr1[0], gameCanvas.extraArr1[gameCanvas.tournamentRound]);
	        return;
	      }
	      if (!gameCanvas.match.flagOne)
	      {
	        arrange_semi();
	        return;
	      }
	      if (gameCanvas.match.flagOne)
	      {
	        arrange_final();
	        return;
	      }
	    }
	  }
	  else if (idx == 1)
	  {
	    screenName = "menu";
	    if (gameCanvas.match.side == 1)
	      gameCanvas.sendCommand(gameCanvas.menuId, (byte)12);
	    else
	      gameCanvas.sendCommand(gameCanvas.menuId, (byte)13);
	    gameCanvas.match.menuFlag = true;
	    gameCanvas.repaint();
	    return;
	  }
	  else if (idx == 2)
	  {
	    gameCanvas.suspended = true;
	    screenName = "menu";
	    startSound((byte)0);
	    gameCanvas.pendingMenu = true;
	    gameCanvas.savedTeam = gameCanvas.selectedTeam;
	    gameCanvas.savedOpponent = gameCanvas.selectedOpponent;
	    gameCanvas.savedOvers = gameCanvas.match.extras2;                      
	    gameCanvas.sendCommand(gameCanvas.menuId, (byte)1);                      
	    gameCanvas.repaint();
	  }
	}

    /**
     * The side picks which team's card each row shows: side 1 shows the selected team for rows 0
     * and 1, and the other side shows the opponent for most rows.
     */
    public void sel_stats(int idx)
    {
    	System.out.print("pppppppppppppppppppppp");
    	gameCanvas.match.menuFlag = true;
		gameCanvas.statsVisible= true ;
        if (gameCanvas.match.side == 1)
    	  {
    	    if (idx == 0)
    	    { 
    	      gameCanvas.match.viewBatting = true;   
    	      gameCanvas.statsVisible= true ;
    	      gameCanvas.match.viewBowling = false;
    	      gameCanvas.match.viewExtras = false;
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 1)
    	    {
    	      gameCanvas.match.viewBatting = false;
    	      gameCanvas.match.viewBowling = true;
    	      gameCanvas.match.viewExtras = false;    	
    	      gameCanvas.statsVisible= true ;
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 2)
    	    {
    	      gameCanvas.match.viewBowling = false;
    	      gameCanvas.match.viewExtras = true;
    	      gameCanvas.statsVisible= true ;
    
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }                
    	  }
    	  else
    	  {
    	    if (idx == 0)
    	    {
    	      gameCanvas.match.viewBowling = false;
    	      gameCanvas.match.viewBatting = false;
    	      gameCanvas.match.viewExtras = true;
    	      gameCanvas.statsVisible= true ;
    
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
    	      gameCanvas.match.showStats = false;
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 1)
    	    {
    	      gameCanvas.match.viewBatting = true;
    	      gameCanvas.match.viewBowling = false;
    	      gameCanvas.match.viewExtras = false;
    	      gameCanvas.statsVisible= true ;
    
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
              return;
    	    }
    	    else if (idx == 2)
    	    {
    	      gameCanvas.match.viewBowling = true;
    	      gameCanvas.match.viewExtras = false;
    	      gameCanvas.match.viewBatting = false;
    	      gameCanvas.statsVisible= true ;
    
    	      gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
    	      screenName = "stats";
    	      gameCanvas.repaint();
    	    }                
    	  }
     
    }

    public void sel_option_menu(int selIdx)
    {
      if (gameCanvas.match.side == 1)
      {
        if (selIdx == 1)
        {
          if (gameCanvas.match.isNewGame)
          {
            // New game so still show bat bowl players.
            screenName = "menu";
            
            gameCanvas.sendCommand(gameCanvas.menuId, (byte)29);
            gameCanvas.repaint();
            return;
          }
          gameCanvas.match.viewBatting = true;
          gameCanvas.statsVisible= true ;
          gameCanvas.match.viewBowling = false;
          gameCanvas.match.viewExtras = false;
          gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
          screenName = "stats";
          gameCanvas.repaint();
          return;
        }
        else if (selIdx == 2)
        {
          	gameCanvas.match.viewBatting = false;
          	gameCanvas.match.viewBowling = true;
         	gameCanvas.statsVisible= true ;
         	gameCanvas.match.viewExtras = false;
         	gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
         	screenName = "stats";
          	gameCanvas.repaint();
          	return;
        }
        else if (selIdx == 3)
        {
        	gameCanvas.match.viewBowling = false;
        	gameCanvas.match.viewExtras = true;
        	gameCanvas.statsVisible= true ;
    
        	gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
        	screenName = "stats";
        	gameCanvas.repaint();
        	return;
        }
        else if (selIdx == 0)
        {
        	screenName = "menu";
        	gameCanvas.sendCommand(gameCanvas.menuId, (byte)29);
        	gameCanvas.repaint();
        	return;
        }
      }
      else
      {
       if (selIdx == 0)
       {
         screenName = "menu";
         gameCanvas.sendCommand(gameCanvas.menuId, (byte)29);
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 1)
       {
         gameCanvas.bowlingPlan.setPlan(58, 0);
         gameCanvas.fieldPlacer.placeAt(59, 0);
         if (gameCanvas.innings.inningsPending)
           gameCanvas.innings.inningsPending =false;
         // resume game code.
         if (gameCanvas.match.activeEnd == 1)
         {
           gameCanvas.match.activeEnd = 2;
         }
         else
         {
           gameCanvas.match.activeEnd = 1;
         }
         
         gameCanvas.innings.inningsIdx = 0;
         gameCanvas.innings.wicketIdx = 0;
         gameCanvas.statsVisible= true ;
         screenName = "canvas";
		stopSound();
         gameCanvas.repaint();
         gameCanvas.serviceRepaints();
    	gameCanvas.canvasActive=true;
         return;
       }
       else if (selIdx == 2)
       {

         gameCanvas.match.viewBatting = true;
         gameCanvas.match.viewBowling = false;
         gameCanvas.match.viewExtras = false;
         gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
         screenName = "stats";
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 3)
       {
         gameCanvas.match.viewBowling = false;
         gameCanvas.match.viewBatting = false;
         gameCanvas.match.viewExtras = true;
         gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
         gameCanvas.match.showStats = false;
         gameCanvas.statsVisible= true ;
         screenName = "stats";
         gameCanvas.repaint();
         return;
       }
       else if (selIdx == 4)
       {
         gameCanvas.match.viewBowling = true;
         gameCanvas.match.viewExtras = false;
         gameCanvas.match.viewBatting = false;
         gameCanvas.statsVisible= true ;
         gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
         screenName = "stats";
         gameCanvas.repaint();
       }
     }
    }

    /**
     * Seed 0 maps to field 1 and seed 1 to field 2. Any other value, negatives included, maps to
     * field 3.
     */
    public void field_select(int index)
    {
      if (index == 0)
      {
        gameCanvas.fieldPlacer.setField(1);
      }
      else if (index == 1)
      {
        gameCanvas.fieldPlacer.setField(2);
      }
      else
      {
        gameCanvas.fieldPlacer.setField(3);
      }
      screenName = "menu";
      gameCanvas.repaint();
    }

    public void select_players()
    {
      gameCanvas.selectState = 0;

      // -1 marks both swap slots as empty. Swap_players resets them the same way.
      gameCanvas.swapIdx[0] = -1;
      gameCanvas.swapIdx[1] = -1;
      gameCanvas.match.setTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
      gameCanvas.cursorX = 0;
      gameCanvas.cursorY = 0;
      gameCanvas.cursorMax = 5;
      gameCanvas.repaint();
    }

    /**
     * Exchanges every per-player attribute of the two picked indexes. Both swapIdx slots must
     * already be valid, since -1 would throw when indexing.
     */
    public void Swap_players()
    {
      byte            position1, position2;
      String          temp_Name;
      boolean         temp_bool;
      boolean         temp_avail;
      short           temp_val;
      byte            temp1;
      position1 = gameCanvas.match.positions[gameCanvas.swapIdx[0]];
      position2 = gameCanvas.match.positions[gameCanvas.swapIdx[1]];
      // swap only when both picks share a role class or both are in the first eleven
      if (((position1 == 2) || (position1 == 4)) && ((position2 == 2) || (position2 == 4))
          || (gameCanvas.swapIdx[0] < 11) && (gameCanvas.swapIdx[1] < 11)
          || (position1 != 2) && (position1 != 4) && (position2 != 2) && (position2 != 4))
      {
        temp_Name = gameCanvas.match.players[gameCanvas.swapIdx[0]];
        temp_bool = gameCanvas.match.playerInjured[gameCanvas.swapIdx[0]];
        temp_avail = gameCanvas.match.playerAvailable[gameCanvas.swapIdx[0]];
        temp_val = gameCanvas.match.playerRating[gameCanvas.swapIdx[0]];
        temp1    = gameCanvas.match.positions[gameCanvas.swapIdx[0]];        
        gameCanvas.match.players[gameCanvas.swapIdx[0]] = gameCanvas.match.players[gameCanvas.swapIdx[1]];
        gameCanvas.match.playerInjured[gameCanvas.swapIdx[0]] = gameCanvas.match.playerInjured[gameCanvas.swapIdx[1]];
        gameCanvas.match.playerAvailable[gameCanvas.swapIdx[0]] = gameCanvas.match.playerAvailable[gameCanvas.swapIdx[1]];
        gameCanvas.match.playerRating[gameCanvas.swapIdx[0]] = gameCanvas.match.playerRating[gameCanvas.swapIdx[1]];
        gameCanvas.match.positions[gameCanvas.swapIdx[0]] = gameCanvas.match.positions[gameCanvas.swapIdx[1]];
        gameCanvas.match.players[gameCanvas.swapIdx[1]] = temp_Name;
        gameCanvas.match.playerInjured[gameCanvas.swapIdx[1]] = temp_bool;
        gameCanvas.match.playerAvailable[gameCanvas.swapIdx[1]] = temp_avail;
        gameCanvas.match.playerRating[gameCanvas.swapIdx[1]] = temp_val;
        gameCanvas.match.positions[gameCanvas.swapIdx[1]] = temp1;
      }
      gameCanvas.swapIdx[0] = -1;
      gameCanvas.swapIdx[1] = -1;
      gameCanvas.repaint();
    }

    public void odi_sel()
    {
       if (gameCanvas.selectorIndex == 0)
       {
         gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedTeam]);
         return;
       }
       if (gameCanvas.selectorIndex == 1)
       {
         gameCanvas.match.loadTeam(gameCanvas.teamNames[gameCanvas.selectedOpponent]);
       }
    }

    /**
     * This maps the menu row to the number of overs: 0 gives 5, 1 gives 10, 2 gives 15 and 3 gives
     * 20. Other rows leave the current value as it is.
     */
    public void overs_sel()
    {
      if (overIndex == 0)
      {
        gameCanvas.match.extras2 = 5;
      }
      else if (overIndex == 1)
      {
        gameCanvas.match.extras2 = 10;
      }
      else if (overIndex == 2)
      {
        gameCanvas.match.extras2 = 15;
      }
      else if (overIndex == 3)
      {
        gameCanvas.match.extras2 = 20;
      }
      if (gameCanvas.match.hasExtras)
      {
        oversChanged      = true;
      }
      gameCanvas.repaint();
    }

    public void toss_sel()
    {
      short         rand, tossRand;

      // The first roll decides whether the player is asked to call the toss (menu 7). Ranges 0 to
      // 4 and 10 to 14 cover half of a 0 to 19 roll. Otherwise a second roll decides the winner.
      if ((((rand = gameCanvas.rollDice(20)) >= 0) && (rand < 5))||
         ((rand >= 10) && (rand < 15)))
      {
        screenName = "menu";
        gameCanvas.sendCommand(gameCanvas.menuId, (byte)7);
        gameCanvas.repaint();
        return;
      }
      if ((((tossRand = gameCanvas.rollDice(20)) >= 0) && (tossRand < 5)) ||
         ((tossRand >= 10) && (tossRand < 15)))
      {
        gameCanvas.tossPlayerWon = true;
        gameCanvas.tossAiWon = false;
      }
      else
      {
        gameCanvas.tossAiWon = true;
        gameCanvas.tossPlayerWon = false;
      }
      screenName = "menu";
      gameCanvas.sendCommand(gameCanvas.menuId, (byte)22);
      gameCanvas.repaint();
    }

    public void loss_toss()
    {
      screenName = "canvas";
      if (gameCanvas.tossPlayerWon)
      {
        gameCanvas.match.side = 2;
      }
      else
      {
        gameCanvas.match.side = 1;
      }
      gameCanvas.suspended = false;
      recordStore.loaded = false;
      gameCanvas.resetGame();
      gameCanvas.repaint();
      gameCanvas.serviceRepaints();   
    }

    /**
     * The side is set and the game reset twice. The second resetGame runs after recordStore.loaded
     * is cleared, so that reset sees a fresh game.
     */
    public void win_toss(int index)
    {
      screenName = "canvas";
      if (index == 0)
      {
        gameCanvas.match.side = 1;
        gameCanvas.resetGame();
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);

      }
      else
      {
        gameCanvas.match.side = 2;
        gameCanvas.resetGame();
        gameCanvas.repaint();
        gameCanvas.serviceRepaints();
        display.setCurrent(gameCanvas);
     }
      if (index == 0)
      {
        gameCanvas.match.side = 1;
      }
      else
      {
        gameCanvas.match.side = 2;
      }  
      recordStore.loaded = false;
      gameCanvas.resetGame();
      gameCanvas.repaint();
      gameCanvas.serviceRepaints();      
    }
}

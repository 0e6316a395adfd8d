/*
 * Keeps the cricket game's save data in public fields and moves it to and from a MIDP record store
 * named "cricketsaved" that holds four slots. Slots 1, 2 and 4 hold a match in one shared binary
 * layout: slot 2 adds a test-match block and slot 4 adds a tournament block. Slot 3 holds a
 * profile of names and numbers. Construction seeds the empty slots on first run through
 * hasSavedGames; loadRecord fills the fields from one slot, and saveRecord writes them back,
 * picking the match slot from flags on the midlet's game canvas. The records carry no tags, so
 * loadRecord and saveRecord must read and write fields in the same order.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameStore {
	
	/**
	 * Gives access to gameCanvas, which supplies teamNames for the saved-game labels and the
	 * isTestMatch and matchState.tournamentMode flags that pick what saveRecord writes and to
	 * which slot.
	 */
	private cricket midlet;
	/**
	 * Replaced on every call to create, so it holds the most recent instance built.
	 */
	private static GameStore instance;

    /**
     * The fields from here to matchTarget, plus the captain, tour, venue, startCount and soundOff
     * fields, make up the profile that saveRecord(false) writes to slot 3 and loadRecord(3) reads
     * back.
     */
    public String playerName ;
    public int  playerScore;
    public String bowlerName;
    public int bowlerWickets ;
    public int bowlerRuns;
    public String opponentName ;
    public int opponentScore;
    public String  countryName;
    public int countryScore;	    
    public int matchOvers;
    public int matchTarget;
    
    
    /**
     * Part of the slot 3 profile, saved as decimal text like the other profile numbers.
     */
    public int matchBalls = 0;
    public int matchWickets = 0;
    public short homeTeam;
    public short awayTeam;
    public short side;
    /**
     * The player arrays have 14 entries, but seeding, loading and saving only touch indices 0 to
     * 10, so entries 11 to 13 are never persisted.
     */
    public boolean[] batsmanOut = new boolean[14];
    public short[] batsmanRuns = new short[14];
    public boolean[] hasBatted = new boolean[14];
    public short[] batsmanBalls = new short[14];
    public short[] batsmanFours = new short[14];
    public short[] batsmanSixes = new short[14];
    public short[] bowlerOvers = new short[14];
    public short[] bowlerMaidens = new short[14];
    public short[] bowlerConceded = new short[14];
    public short[] bowlerWicketsArr = new short[14];
    public boolean[] hasBowled = new boolean[14];
    public  String playerNames[] = new String[14];
    public short striker;
    public short currentBowler;
    public short wickets;
    public short wickets2;
    public short  overs1;
    public short runsToPass;
    public short nonStriker;
    public short overs;
    public short ballsInOver;
    public short oversLimit ;
    public short runs;
    public short total2;
    public short battingSideCopy;
    public boolean inningsOver;
    public boolean secondInnings;
    public short target;
    public short currentOver;
    public short currentBall;
    public int fieldSetting;
    public short battingSide;
    public boolean tossWon;
    public boolean hasPlayerFlag;
    /**
     * Exactly eight squad entries are saved and loaded, matching these array lengths.
     */
    public String squadNames[] = new String[8];
    public String[] squadCountries = new String[8];     
    public short[] squadRatings = new short[8];
    public short squadSize = 10;
    /**
     * Sized once from the initial squadSize of 10. Later changes to squadSize do not resize it, so
     * squadSize must stay at or below 10 when saving.
     */
    public short[] squadOrder = new short[squadSize];
    
    public short tourOvers;
    public short tourWickets;
    public short tourRuns;
    public short tourBalls;
    public int tourSeed;
    public Vector savedList;
    public boolean loaded = false;
    public String captainName;
    public int captainAge;
    public String tourName;
    public int tourRounds;
    public int tourTeams;
    public String venueName;
    /**
     * Like every profile field, this is written only by saveRecord(false) and restored only by
     * loadRecord(3).
     */
    public int venueCapacity;
    public short tourExtra;
    public boolean tournamentMode;
    /**
     * The lengths of this array and of semiFinalists, groupTeams, extraArr2, manOfMatchNames and
     * manOfMatchPoints set how many values the tournament block holds. Changing a length shifts
     * the record layout, and records saved under the old layout then read wrongly.
     */
    public short[] groupPoints = new short[8];
    public byte extraByte = 0;
    public boolean extraFlag = false;
    public short[] semiFinalists = {18,18,18,18,18};
    public boolean semiFinal=false;
    public boolean flagTwo=false;
    public boolean finalMatch=false;
    public short[] groupTeams = new short[8];
    public short[] extraArr2 = {0,1,2,3,4,6,7,8};
    public short tournamentRound = 1;
    public String[] manOfMatchNames = new String[7];
    public short[] manOfMatchPoints = new short[7];
    public short extraTotal= 0;
    public boolean soundOff; 
    /**
     * Bumped by incrementCount and persisted only in the slot 3 profile.
     */
    public int startCount = 0;
     
    /**
     * Builds a new instance on each call and stores it in instance. Because the constructor
     * swallows its errors, this returns an object even when the store could not be opened or
     * seeded.
     */
    public static synchronized GameStore create(cricket midlet)        
           throws IOException, RecordStoreException {
        instance = new GameStore(midlet);   
        return instance;
    }

    /**
     * Opens the store, creating it if absent, and seeds it through hasSavedGames when it has no
     * records. Any exception, including one from hasSavedGames, ends the constructor quietly, so
     * the declared exceptions never escape from here.
     */
    private GameStore(cricket midlet)      
              throws IOException, RecordStoreException {
        this.midlet = midlet;
        RecordStore recordStore = null;
        
        try {
            recordStore = RecordStore.openRecordStore("cricketsaved", true );
            int count = recordStore.getNumRecords();
            if (count == 0)
            {
                // hasSavedGames opens and closes the store on its own, nested inside this open. It
                // repeats the count check, sees zero, and seeds the four slots.
                hasSavedGames();
            }
            // Closes the open made above. The nested open inside hasSavedGames was already closed
            // by that method.
            recordStore.closeRecordStore();
        } catch (Exception rse) {
            return;
        }   
    }
	/**
	 * For an empty store this seeds four blank records and in-memory defaults, then returns false.
	 * Otherwise it lists the slots holding a match and returns true only if at least one was
	 * listed. The reads overwrite homeTeam and awayTeam as a side effect.
	 */
	public final synchronized boolean hasSavedGames()
    throws IOException, RecordStoreException {
        RecordStore recordStore = null;
        byte[] record = null;
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream inputStream = null;
        boolean hasGames;
        
        try {
            recordStore = RecordStore.openRecordStore("cricketsaved", true );
            int count = recordStore.getNumRecords();
            if (count == 0)
            {
                // A new MIDP store numbers records from 1, so these four empty records become
                // slots 1 to 4. Later, getRecord returns null for an empty record, which is how
                // readers tell that a slot has never been saved.
                recordStore.addRecord(null, 0, 0);
                recordStore.addRecord(null, 0, 0);
                recordStore.addRecord(null, 0, 0);
                recordStore.addRecord(null, 0, 0);
                // The setters give every profile string a non-null value. This matters because
                // saveRecord(false) passes each one to writeUTF, which cannot take null.
                setPlayer(new String("V Sehwag(IND)"), 0);
                setBowler(new String("A Kumble(IND)"), 0, 12);
                setOpponent(new String("India"),0);
                setCountry(new String("Australia"),0);
                setVenue(new String("Australia"), 0);
                setCaptain(new String("B Lara(WI)"), 0);
                setTour(new String("A Kumble(IND)"), 0, 12);
                setOvers(1);
                setMatch(0,0,30);
                homeTeam = 0;
                awayTeam = 1;
                side = 1;
                // Resets only the 11 entries that are saved and loaded, and gives every
                // playerNames entry an empty string so that writeUTF can save it.
                for (short m = 0; m < 11; m ++)
                {
                    batsmanOut[m] = false;
                    batsmanRuns[m] = 0;
                    hasBatted[m] = false;
                    batsmanBalls[m] = 0;
                    batsmanFours[m] = 0;
                    batsmanSixes[m] = 0;
                    bowlerOvers[m] = 0;
                    bowlerMaidens[m] = 0;
                    bowlerConceded[m] = 0;
                    bowlerWicketsArr[m] = 0;
                    hasBowled[m] = false;
                    playerNames[m] = "";
                }
                striker = 10;
                currentBowler = 9;
                wickets = 1;
                wickets2 = 1;
                overs1 = 0;
                runsToPass = 0;
                nonStriker = 0;
                overs = 0;
                ballsInOver = 0;
                oversLimit = 0;
                runs = 0;
                total2 = 1;
                // Takes the value of runs, which was set to 0 just above, so battingSideCopy
                // starts at 0.
                battingSideCopy = runs;
                inningsOver = false;
                secondInnings = false;
                target = 0;
                currentOver = 0;
                currentBall = 0;
                fieldSetting = 0;
                battingSide = 1;
                tossWon = false;
                for (short m = 0; m < 8; m ++)
                {
                    squadCountries[m] = "";
                    squadNames[m] = "";
                    squadRatings[m] = 0;
                }
                // Only the first six of the ten squadOrder entries are zeroed. A later match save
                // writes exactly squadSize entries.
                squadSize = 6;
                for (short m = 0; m < squadSize; m ++)
                {
                    squadOrder[m] =0;
                }
                hasGames = false;
            }
            else
            {
            	// Rebuilt on every call, so labels never pile up across calls. An index in this
            	// list is not a slot number: if only slot 4 holds a match, its label sits at index
            	// 0.
            	savedList = new Vector();
                record = recordStore.getRecord(1);
                if (record != null) {
                    byteArrayInputStream = new ByteArrayInputStream(record);
                    inputStream = new DataInputStream(byteArrayInputStream);
                   
                    // Only the first two ints of the match record are read. They are used as
                    // indexes into teamNames, so a value outside that array throws, and the
                    // exception propagates after the finally block closes the store.
                    homeTeam = (short)(inputStream.readInt());
                    awayTeam =(short)( inputStream.readInt());
                    savedList.addElement("ODI-" + midlet.gameCanvas.teamNames[homeTeam] + " vs " +
					midlet.gameCanvas.teamNames[awayTeam]);
                }
            	record = recordStore.getRecord(2);
                if (record != null) {
                    byteArrayInputStream = new ByteArrayInputStream(record);
                    inputStream = new DataInputStream(byteArrayInputStream);
                    homeTeam = (short)(inputStream.readInt());
                    awayTeam = (short)(inputStream.readInt());
                    savedList.addElement("TEST-" + midlet.gameCanvas.teamNames[homeTeam] + " vs " +
					midlet.gameCanvas.teamNames[awayTeam]);
                }
            	record = recordStore.getRecord(4);
                if (record != null) 
                {
                    byteArrayInputStream = new ByteArrayInputStream(record);
                    inputStream = new DataInputStream(byteArrayInputStream);
                    homeTeam = (short)(inputStream.readInt());
                    awayTeam = (short)(inputStream.readInt());
                    savedList.addElement("TOURNAMENT-" + midlet.gameCanvas.teamNames[homeTeam] + " vs " +
					midlet.gameCanvas.teamNames[awayTeam]);
                }
                // Reports true when at least one of slots 1, 2 or 4 held data. An empty profile in
                // slot 3 does not count.
                if(savedList.size() > 0 )
                	hasGames = true;
                else
                    hasGames = false;
              
            }
        }
        finally {
            // Close failures are swallowed here so that they cannot hide an exception already
            // thrown from the try block.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
           
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                } catch (Exception e) {
                }
            }
            
        }
	return hasGames;    
    }
	/**
	 * The new count reaches storage only when the profile is next saved with saveRecord(false).
	 */
	public final void incrementCount()
	{
        startCount ++;
	}	
	
    
    /**
     * Fills the fields from slot recNum. An empty slot returns null from getRecord and leaves
     * every field unchanged. Slot 3 is read as the text profile; every other slot is read with the
     * match layout, plus whichever extra block that slot number calls for.
     */
    public final void loadRecord(int recNum)
           throws IOException, RecordStoreException {
        RecordStore recordStore = null;
        byte[] record = null;
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream inputStream = null;
        try {
            recordStore = RecordStore.openRecordStore("cricketsaved", true );
            record = recordStore.getRecord(recNum);
            if (record != null) {
                byteArrayInputStream = new ByteArrayInputStream(record);
                inputStream = new DataInputStream(byteArrayInputStream);
                
                // Slots 1, 2 and 4 share this path, and it must mirror saveRecord's match branch
                // field for field.
                if (recNum != 3)
                {
                    
                	// These prints only write to standard output and set no field.
                	System.out.println("_midlet.scoreScreen.player" +
					midlet.scoresScreen.playerName);	
                	System.out.println("_midlet.scoreScreen.score" +
					midlet.scoresScreen.playerScore);	
                    // Shorts were saved with writeInt, so they are read as ints and cast back to
                    // short, which gives the same value.
                    homeTeam = (short)(inputStream.readInt());
                    awayTeam = (short)(inputStream.readInt());
                    side =(short) ( inputStream.readInt());
                    // Reads 11 players, each in the order saveRecord uses: out flag, runs, batted
                    // flag, balls, fours, sixes, overs, maidens, conceded, wickets, bowled flag,
                    // name.
                    for (int m = 0; m < 11; m ++)
                    {
                        // Each field is set to a placeholder before its read. If the record is cut
                        // short, the read throws EOFException, the field keeps the placeholder,
                        // and the exception leaves the method.
                        batsmanOut[m] = false;
                        batsmanOut[m] = inputStream.readBoolean();
                        batsmanRuns[m] = 0;
                        batsmanRuns[m] = (short)(inputStream.readInt());
                        hasBatted[m] = false;
                        hasBatted[m] = inputStream.readBoolean();
                        batsmanBalls[m] = 0;
                        batsmanBalls[m] = (short)(inputStream.readInt());
                        batsmanFours[m] = 0;
                        batsmanFours[m] = (short)(inputStream.readInt());
                        batsmanSixes[m] = 0;
                        batsmanSixes[m] = (short)(inputStream.readInt());
                        bowlerOvers[m] = 0;
                        bowlerOvers[m] = (short)(inputStream.readInt());
                        bowlerMaidens[m] = 0;
                        bowlerMaidens[m] =(short) (inputStream.readInt());
                        bowlerConceded[m] = 0;
                        bowlerConceded[m] = (short)(inputStream.readInt());
                        bowlerWicketsArr[m] = 0;
                        bowlerWicketsArr[m] =(short) (inputStream.readInt());
                        hasBowled[m] = false;
                        hasBowled[m] = inputStream.readBoolean();
                        // The placeholder string survives only if the following readUTF throws.
                        playerNames[m] = new String("Pakistan");
                        playerNames[m] = inputStream.readUTF();
                    }
                    striker =(short) (inputStream.readInt());
                    currentBowler =(short) ( inputStream.readInt());
                    wickets = (short)(inputStream.readInt());
                    wickets2 =(short) ( inputStream.readInt());
                    overs1 =(short) ( inputStream.readInt());
                    runsToPass =(short) ( inputStream.readInt());
                    nonStriker = (short)(inputStream.readInt());
                    overs = (short)(inputStream.readInt());
                    ballsInOver = (short)(inputStream.readInt());
                    oversLimit =(short) ( inputStream.readInt());
                    runs = (short)(inputStream.readInt());
                    total2 =(short) ( inputStream.readInt());
                    battingSideCopy = (short)(inputStream.readInt());
                    inningsOver = false;
                    inningsOver = inputStream.readBoolean();
                    secondInnings = false;
                    secondInnings = inputStream.readBoolean();
                    target = 0;
                    target =(short) ( inputStream.readInt());
                    currentOver = 0;
                    currentOver =(short) ( inputStream.readInt());
                    currentBall = 0;
                    currentBall = (short)(inputStream.readInt());
                    fieldSetting = 0;
                    fieldSetting = inputStream.readInt();
                    battingSide = 1;
                    battingSide = (short)(inputStream.readInt());
                    // Unlike the other flags, the placeholder here is true, so a read that fails
                    // at this point leaves tossWon true.
                    tossWon = true;
                    tossWon = inputStream.readBoolean();
                    
                    for (int m = 0; m < 8; m ++) {
                        squadNames[m] = new String("");
                        squadNames[m] = inputStream.readUTF();
                        squadCountries[m] = new String("");
                        squadCountries[m] = inputStream.readUTF();
                        squadRatings[m] =(short) ( inputStream.readInt());
                    }
                    // The count read next decides how many squadOrder values follow.
                    squadSize = 0;
                    squadSize = (short)(inputStream.readInt());
                    // Caps the count at squadOrder's length, which is 10. For example, a stored
                    // count of 6 reads six values and leaves entries 6 to 9 as they were.
                    if (squadOrder.length < squadSize)
                    {
                        squadSize =(short)( squadOrder.length);
                    }                
                    
                    for (int m = 0; m < squadSize; ++ m) {
                        squadOrder[m] = 0;
                        squadOrder[m] = (short)(inputStream.readInt());
                    }                
                    // saveRecord writes this block when isTestMatch is set, and in the
                    // non-tournament case those records go to slot 2. The seven values are read in
                    // the same order they were written.
                    if (recNum == 2){
                    	tourOvers =(short)( inputStream.readInt());
                    	tourWickets =(short) ( inputStream.readInt());
                    	tourRuns =(short) ( inputStream.readInt());
                    	tourBalls = (short)(inputStream.readInt());
                    	hasPlayerFlag = inputStream.readBoolean();
                        tourExtra = (short)(inputStream.readInt());
                        tourSeed = inputStream.readInt();
                    }
                    else
                    {
                    	// saveRecord writes this block when the canvas is in tournament mode and
                    	// stores the record in slot 4. Slot 1 reads neither extra block.
                    	if(recNum == 4)
                    	{
                    		tournamentMode = inputStream.readBoolean();
                            for (int m = 0; m < groupPoints.length; ++ m) {
                                groupPoints[m] =(short) ( inputStream.readInt());
                            }     
                            // extraByte was saved as a full int, so it is narrowed back to a byte
                            // here.
                            extraByte = (byte)(inputStream.readInt());
                            extraFlag = inputStream.readBoolean();
                            for (int m = 0; m < semiFinalists.length; ++ m)
                            {
                                semiFinalists[m] = (short)( inputStream.readInt());
                            }
                            semiFinal = inputStream.readBoolean();
                            flagTwo = inputStream.readBoolean();
                            finalMatch = inputStream.readBoolean();
                            for (int m = 0; m < groupTeams.length; ++ m) {
                                groupTeams[m] = (short)(inputStream.readInt());
                            }    
                            for (int m = 0; m < extraArr2.length; ++ m) {
                                extraArr2[m] =(short) ( inputStream.readInt());
                            }    
                            tournamentRound = (short)(inputStream.readInt());
                            for (int m = 0; m < manOfMatchNames.length; ++ m)
                            {
                                manOfMatchNames[m] = inputStream.readUTF();
                            }
                            for (int m = 0; m < manOfMatchPoints.length; ++ m) {
                                manOfMatchPoints[m] = (short)(inputStream.readInt());
                            }    
                            extraTotal = (short)(inputStream.readInt());
                    	}
                    }
                    // Set only after a complete match read. It is not set for the slot 3 profile
                    // or for an empty slot.
                    loaded = true;
                }
                else
                {
                    // The profile stores numbers as text; a blank field would make parseInt throw
                    // NumberFormatException, which is not caught here.
                    playerName = inputStream.readUTF();
                    playerScore = Integer.parseInt(inputStream.readUTF());
                    bowlerName = inputStream.readUTF();
                    bowlerWickets = Integer.parseInt(inputStream.readUTF());
                    bowlerRuns = Integer.parseInt(inputStream.readUTF());
                    opponentName = inputStream.readUTF();
                    opponentScore = Integer.parseInt(inputStream.readUTF());
                    countryName = inputStream.readUTF();
                    countryScore = Integer.parseInt(inputStream.readUTF());
                    captainName = inputStream.readUTF();
                    captainAge = Integer.parseInt(inputStream.readUTF());
                    tourName = inputStream.readUTF();
                    tourRounds = Integer.parseInt(inputStream.readUTF());
                    tourTeams = Integer.parseInt(inputStream.readUTF());
                    venueName = inputStream.readUTF();
                    venueCapacity = Integer.parseInt(inputStream.readUTF());
                    matchOvers = Integer.parseInt(inputStream.readUTF());
                    matchBalls = Integer.parseInt(inputStream.readUTF());
                    matchWickets = Integer.parseInt(inputStream.readUTF());
                    // parsed but not kept
                    Integer.parseInt(inputStream.readUTF());
                    // These last three values are stored raw rather than as text, so they are read
                    // with the matching typed readers.
                    matchTarget = inputStream.readInt();
                    startCount = inputStream.readInt();
                    soundOff = inputStream.readBoolean();
                }
            }
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
           
            if (recordStore != null) {
                try {
                    recordStore.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Serializes into memory first and touches the store only afterwards, so a failure while
     * writing leaves the stored record unchanged. It needs slots 1 to 4 to exist already, since
     * setRecord replaces a record and does not create one.
     */
    public final synchronized void saveRecord(boolean saveMatch)
    throws IOException, RecordStoreException {
         RecordStore recordStore = null;
         
         // The data is built in this in-memory buffer, and the store sees only the final byte
         // array.
         ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         DataOutputStream outputStream = new DataOutputStream(byteArrayOutputStream);
         try {
             byte[] record; 
             
             recordStore = RecordStore.openRecordStore("cricketsaved", true );
             if (!saveMatch) {
                 // writeUTF throws NullPointerException on a null string. Every profile name must
                 // be set, by seeding, by loadRecord(3) or by a setter, before saving.
                 outputStream.writeUTF(this.playerName);
                 // Numbers are written as decimal text so that loadRecord can read them back with
                 // Integer.parseInt. For example, a score of 45 is stored as the string "45".
                 outputStream.writeUTF(Integer.toString(playerScore));
                 outputStream.writeUTF(this.bowlerName);
                 outputStream.writeUTF(Integer.toString(bowlerWickets));
                 outputStream.writeUTF(Integer.toString(bowlerRuns));
                 outputStream.writeUTF(this.opponentName);
                 outputStream.writeUTF(Integer.toString(opponentScore));
                 outputStream.writeUTF(this.countryName);
                 outputStream.writeUTF(Integer.toString(countryScore));
                 outputStream.writeUTF(this.captainName);
                 outputStream.writeUTF(Integer.toString(captainAge));
                 outputStream.writeUTF(this.tourName);
                 outputStream.writeUTF(Integer.toString(tourRounds));
                 outputStream.writeUTF(Integer.toString(tourTeams));
                 outputStream.writeUTF(this.venueName);
                 outputStream.writeUTF(Integer.toString(venueCapacity));
                 outputStream.writeUTF(Integer.toString(matchOvers));
                 outputStream.writeUTF(Integer.toString(matchBalls));
                 outputStream.writeUTF(Integer.toString(matchWickets));
                 // loadRecord parses this one and keeps nothing
                 outputStream.writeUTF("0");
                 outputStream.writeInt(matchTarget); 
                 outputStream.writeInt(startCount);
                 outputStream.writeBoolean(soundOff);
                 
                 record = byteArrayOutputStream.toByteArray();
                 // Record stores count their opens: the first open is closed before the second, so
                 // the single close in finally leaves none outstanding.
                 recordStore.closeRecordStore();
                 // Opened without create, because the store must already exist. If it was removed
                 // in the meantime, this throws instead of making an empty store that has no slot
                 // 3.
                 recordStore = RecordStore.openRecordStore("cricketsaved", false);       
                // Replaces slot 3 in place. The record must exist, which the first-run seeding
                // ensures.
                recordStore.setRecord(3, record, 0, record.length);
             }
             else
             {
                 // Each short is widened and written as a 4-byte int, the form loadRecord reads
                 // with readInt.
                 outputStream.writeInt(homeTeam); 
                 outputStream.writeInt(awayTeam);
                 outputStream.writeInt(side);
                 for (int m = 0; m < 11; m ++) {
                     outputStream.writeBoolean(batsmanOut[m]);
                     outputStream.writeInt(batsmanRuns[m]);
                     outputStream.writeBoolean(hasBatted[m]);
                     outputStream.writeInt(batsmanBalls[m]);
                     outputStream.writeInt(batsmanFours[m]);
                     outputStream.writeInt(batsmanSixes[m]);
                     outputStream.writeInt(bowlerOvers[m]);
                     outputStream.writeInt(bowlerMaidens[m]);
                     outputStream.writeInt(bowlerConceded[m]);
                     outputStream.writeInt(bowlerWicketsArr[m]);
                     outputStream.writeBoolean(hasBowled[m]);
                     // Every playerNames entry from 0 to 10 must be non-null here. Seeding gives
                     // them empty strings, and a match load fills them from the record.
                     outputStream.writeUTF(playerNames[m]);
                 }
                 outputStream.writeInt(striker); 
                 outputStream.writeInt(currentBowler);
                 outputStream.writeInt(wickets);
                 outputStream.writeInt(wickets2);
                 outputStream.writeInt(overs1); 
                 outputStream.writeInt(runsToPass);
                 outputStream.writeInt(nonStriker);
                 outputStream.writeInt(overs);
                 outputStream.writeInt(ballsInOver); 
                 outputStream.writeInt(oversLimit);
                 outputStream.writeInt(runs);
                 outputStream.writeInt(total2);
                 outputStream.writeInt(battingSideCopy);
                 outputStream.writeBoolean(inningsOver);
                 outputStream.writeBoolean(secondInnings);
                 outputStream.writeInt(target); 
                 outputStream.writeInt(currentOver);
                 outputStream.writeInt(currentBall);
                 outputStream.writeInt(fieldSetting);
                 outputStream.writeInt(battingSide);
                 outputStream.writeBoolean(tossWon);
                 for (int m = 0; m < 8; ++ m) {
                     outputStream.writeUTF(squadNames[m]);
                     outputStream.writeUTF(squadCountries[m]);
                     outputStream.writeInt(squadRatings[m]);                
         
                 }
                 // Writes the count followed by that many entries. A squadSize above 10 would
                 // index past squadOrder and throw.
                 outputStream.writeInt(squadSize);
                 for (int m = 0; m < squadSize; m ++) {
                     outputStream.writeInt(squadOrder[m]);
                 }
                 // The test-match block is written whenever the canvas reports a test match, no
                 // matter which slot is chosen below.
                 if (midlet.gameCanvas.isTestMatch)
                 {
                     outputStream.writeInt(tourOvers);
                     outputStream.writeInt(tourWickets);
                     outputStream.writeInt(tourRuns);
                     outputStream.writeInt(tourBalls);
                     outputStream.writeBoolean(hasPlayerFlag);
                     outputStream.writeInt(tourExtra);
                     outputStream.writeInt(tourSeed);
                 }
                 if (midlet.gameCanvas.matchState.tournamentMode)
                 {
                     // The gate above reads the canvas's matchState, but the value written first
                     // in the block is this object's own tournamentMode field.
                     outputStream.writeBoolean(tournamentMode);
                     for (int m = 0; m < groupPoints.length; m ++)
                     {
                         outputStream.writeInt(groupPoints[m]);
                     }                
                     // The byte is widened to an int, and loadRecord narrows it back.
                     outputStream.writeInt(extraByte);
                     outputStream.writeBoolean(extraFlag);
                     for (int m = 0; m < semiFinalists.length; m ++)
                     {
                         outputStream.writeInt(semiFinalists[m]);
                     }                
                     outputStream.writeBoolean(semiFinal);
                     outputStream.writeBoolean(flagTwo);
                     outputStream.writeBoolean(finalMatch);
                     for (int m = 0; m < groupTeams.length; m ++)
                     {
                         outputStream.writeInt(groupTeams[m]);
                     }                
                     for (int m = 0; m < extraArr2.length; m ++)
                     {
                         outputStream.writeInt(extraArr2[m]);
                     }                
                     outputStream.writeInt(tournamentRound);
                     for (int m = 0; m < manOfMatchNames.length; m ++)
                     {
                         // All seven names must be non-null for writeUTF. The field starts with
                         // null entries, which nothing in this class fills except loadRecord(4).
                         outputStream.writeUTF(manOfMatchNames[m]);
                     } 
                     for (int m = 0; m < manOfMatchPoints.length; m ++)
                     {
                         outputStream.writeInt(manOfMatchPoints[m]);
                     }                
                     outputStream.writeInt(extraTotal);
                 
                 }
                 // The bytes are taken before the store is reopened, so the write below stores
                 // exactly what was serialized.
                 record = byteArrayOutputStream.toByteArray();
                recordStore.closeRecordStore();
                recordStore = RecordStore.openRecordStore("cricketsaved", false);                       
                // The slot is chosen in this order: tournament mode goes to slot 4, otherwise a
                // non-test match goes to slot 1, otherwise slot 2. For example, isTestMatch true
                // with tournament mode off goes to slot 2, which is the slot loadRecord reads
                // together with the test-match block.
                if (midlet.gameCanvas.matchState.tournamentMode)
                	recordStore.setRecord(4, record, 0, record.length);
                else if (! midlet.gameCanvas.isTestMatch)
                {
                	// These prints are console output only and change nothing that is saved.
                	System.out.println("_midlet.scoreScreen.player" +
					midlet.scoresScreen.playerName);	
                	System.out.println("_midlet.scoreScreen.score" +
					midlet.scoresScreen.playerScore);	
        				recordStore.setRecord(1, record, 0, record.length);
                }
                else
                    recordStore.setRecord(2, record, 0, record.length);
             }
         }    
         finally {
            
             
             if (outputStream != null) {
                 try {
                     outputStream.close();
                 } catch (Exception e) {
                 }
             }
             
             // Closes the one open still outstanding. The earlier open in either branch was closed
             // before the store was reopened, and close errors are swallowed so that a save error
             // still propagates.
             if (recordStore != null) {
                 try {
                     recordStore.closeRecordStore();
                 } catch (Exception e) {
                 }
             }
         }             
     }
    
	/**
	 * The score passes through a short cast before it is stored in the int field, so it wraps
	 * outside -32768 to 32767. For example, 40000 is stored as -25536.
	 */
	public final void setPlayer( String name, int score)
	{
        playerName = name;
        playerScore = (short)score;
    }	
	
	/**
	 * Both values are stored as given, with no narrowing.
	 */
	public final void setCaptain(String _captainName, int _captainAge)
	{
		captainName = _captainName;
		captainAge = _captainAge;
	}

	/**
	 * Wickets and runs are each narrowed to a short and then widened back, so values above 32767
	 * wrap to negative numbers.
	 */
	public final void setBowler(String name, int wickets, int runs)
	{
        bowlerName = name;
        bowlerWickets = (short)wickets;
        bowlerRuns =(short)  runs;
    }

	/**
	 * Stored without narrowing, and saved as text in the profile.
	 */
	public final void setTour(String name, int rounds, int teams)
	{
        tourName = name;
        tourRounds = rounds;
        tourTeams = teams;
    }	
	
	/**
	 * The score wraps through a short cast in the same way as in setPlayer.
	 */
	public final void setOpponent(String name, int score)
	{
        opponentName = name;
        opponentScore = (short)score;
    }

	public final void setVenue(String name, int capacity)
	{
        venueName= name;
        venueCapacity = capacity;
    }
	
	/**
	 * The score is narrowed to a short, so it keeps only values from -32768 to 32767.
	 */
	public final void setCountry( String name, int score)
	{
        countryName = name;
        countryScore = (short)score;
    }

	/**
	 * Narrowed through a short, so for example 70000 becomes 4464 in matchOvers.
	 */
	public final void setOvers( int overs )
	{
        matchOvers = (short)overs;
    }

	/**
	 * Called only from the first-run seeding, which sets balls and wickets to 0 and the target to
	 * 30.
	 */
	private void setMatch(int balls, int wickets, int target )
	{
        matchBalls = balls;
        matchWickets = wickets;
        matchTarget = target;
    }
}

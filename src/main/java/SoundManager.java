import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Loads and plays the game's sounds through a looping menu player
 * and a single-shot effect player.
 */
public  final class SoundManager {

	
	/**
	 * Reference to the game state, used to check whether sound is on.
	 */
	public static  GameState game;
    
	/**
	 * The looping player for the menu music.
	 */
	public static Player menuPlayer;
	
	/**
	 * The player that plays once at reduced volume.
	 */
	public static Player effectPlayer;
	
	
	/**
	 * Inputstream
	 */
	public static InputStream soundStream;
			
	/**
	 * Constructor that calls the loadSound method with the menu sound set.
	 */
	public SoundManager(GameState gameState){
		game=gameState;
		loadSound(0);
		}
	
	/**
	 * Only set 0 is handled; any other value loads nothing but still applies the loop settings.
	 */
	private void loadSound(int soundSet){
		try {
	        switch (soundSet) {
	        case 0:
	            createPlayer("/menu.mid", MENU_PLAYER);
	            break;
	        }

	        loopPlayers();

	        System.out.println("Sound Loaded....... " + soundSet);
	    }catch (Exception e){
	    	System.out.println("Exception1111111:" + e);

	    }
	}
	
	/**
	 * Method to create player.
	 */
    private void createPlayer(String path, byte playerNumber) {
    	try {
    	   	
    		soundStream = getClass().getResourceAsStream(path);
    		
    		String mimeType = mimeType(path);
    	
        switch (playerNumber) {
        case MENU_PLAYER:
            menuPlayer = Manager.createPlayer(soundStream, mimeType);
            
            menuPlayer.realize();
            break;
        case EFFECT_PLAYER:
            effectPlayer = Manager.createPlayer(soundStream, mimeType);
            effectPlayer.realize();
            // The effect player is fixed at half volume (50 on a 0 to 100 scale).
            VolumeControl vc= (VolumeControl) effectPlayer.getControl("VolumeControl");
            vc.setLevel(50);
            break;
        }
    }   catch (Exception e) {
            System.out.println("Exception in sound " + e.toString());          
    }
}
  
    /**
     * Method to determine the mime type.
     **/
    private static String mimeType(String path) {
        String mimeType = null;
        if (path.endsWith("wav"))
            mimeType = "audio/x-wav";
        else if (path.endsWith("jts"))
            mimeType = "audio/x-tone-seq";
        else if (path.endsWith("mid"))
            mimeType = "audio/midi";
        else if (path.endsWith("amr"))
            mimeType = "audio/amr";
        return mimeType;
    }
    
   
    /**
     * Loops all players
     */
    private static void loopPlayers() {
        // A loop count of -1 repeats the menu music until it is stopped. A player that is still
        // being created is skipped.
        try {
            if (menuPlayer != null)
                menuPlayer.setLoopCount(-1);
            if (effectPlayer != null)
                effectPlayer.setLoopCount(1);
        } catch (Exception e) {
        }
    }
    
    /**
     * Does nothing when sound is off. A player that was never created makes start throw, and that
     * exception is swallowed.
     */
    public static void startPlayer(int playerNo) {
    	try{
    		System.out.println(" I am here.....in loadPlayer111111111111111");
    		if(!game.soundOn)
    			return;
    		System.out.println(" I am here.....in loadPlayer");
    	
            switch (playerNo) {
            case MENU_PLAYER:
            menuPlayer.start();
            VolumeControl  vc = null;
            vc =(VolumeControl) menuPlayer.getControl("VolumeControl");
            break;
        case EFFECT_PLAYER:
            effectPlayer.start();
            vc =(VolumeControl) effectPlayer.getControl("VolumeControl");
            break;
        }
    	}
    	catch (Exception e) {
    	}
    }
    
    /**
     * Deallocating releases the menu player's resources; startPlayer later calls start again,
     * which brings it back to the started state.
     */
    public static void stopPlayer() {
		try {
			menuPlayer.stop();
			menuPlayer.deallocate();
		} catch (Exception e) {
		}
    }
    /**
	 * Index of the menu player.
	 */
	private static final byte MENU_PLAYER = 0;
	
	/**
	 * Index of the effect player.
	 */
	private static final byte EFFECT_PLAYER = 1;
	
}

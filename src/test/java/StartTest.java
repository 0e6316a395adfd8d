/*
 * Checks the start sequence: the logo, the sound question, the splash screen, the music that
 * follows the answer, and the main menu's row selection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class StartTest {
    @Test
    public void logoSoundPromptSplashAndMainMenu() throws Exception {
        Emulator emu = new Emulator();
        emu.waitScreen("asksound");
        // LSK answers yes to sound, so soundOn is set and the menu music starts.
        emu.key(Emulator.LSK);
        emu.waitScreen("splash");
        assertEquals(Boolean.TRUE, emu.get("gameCanvas.soundOn"));
        assertEquals("music plays", Player.STARTED, emu.menuPlayer().getState());
        emu.key('5');
        emu.waitScreen("menu");
        assertEquals((byte) 1, emu.get("gameCanvas.currentMenu"));
        // The array is indexed by menu number, so entry 1 is main menu 1's row; its seven rows run
        // from 0 to 6.
        byte[] row = (byte[]) emu.get("gameCanvas.menuSelection");
        assertEquals(0, row[1]);
        emu.key(Emulator.UP);
        assertEquals("up from the first row wraps to the last", 6, row[1]);
        emu.key(Emulator.DOWN);
        assertEquals(0, row[1]);
        assertTrue(((String) emu.get("version")).length() > 0);
    }

    @Test
    public void rightSoftKeyLeavesMusicOff() throws Exception {
        Emulator emu = new Emulator();
        emu.waitScreen("asksound");
        emu.key(Emulator.RSK);
        emu.waitScreen("splash");
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.soundOn"));
        assertTrue(emu.menuPlayer() == null || emu.menuPlayer().getState() != Player.STARTED);
    }
}

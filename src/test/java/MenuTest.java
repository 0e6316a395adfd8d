/*
 * Drives the game through the emulator from the main menu, checking the options menu, the
 * instructions and about pages and the exit dialog. Each key press goes to the running game, and
 * each game field is then read by its dotted path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class MenuTest {
    @Test
    public void optionsTurnTheMusicAndAutoBattingOnAndOff() throws Exception {
        Emulator emu = Emulator.atMainMenu();
        // The third row of main menu 1 opens the options, menu 26.
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitMenu(26);
        // This LSK switches sound on, so the assertion needs sound to be off when atMainMenu
        // returns; the next LSK switches it back off.
        emu.key(Emulator.LSK);
        assertEquals(Boolean.TRUE, emu.get("gameCanvas.soundOn"));
        assertEquals("music on", Player.STARTED, emu.menuPlayer().getState());
        emu.key(Emulator.LSK);
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.soundOn"));
        assertNotEquals("music off", Player.STARTED, emu.menuPlayer().getState());
        // The start value is read first so that the test holds whichever way auto batting begins;
        // the next row's LSK must invert it.
        boolean auto = (Boolean) emu.get("gameCanvas.autoBatting");
        emu.keys(Emulator.DOWN, Emulator.LSK);
        assertEquals("batting manual", !auto, emu.get("gameCanvas.autoBatting"));
        // RSK leaves the options for main menu 1.
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
    }

    @Test
    public void instructionsPageAboutShowsTheVersionAndExitAsks() throws Exception {
        Emulator emu = Emulator.atMainMenu();
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitScreen("instruction");
        Vector lines = (Vector) emu.get("gameCanvas.messages");
        // More than 36 stored lines shows that the long instructions text was split into many
        // lines.
        assertTrue("wrapped lines", lines.size() > 36);
        // a word that fits a line only without its trailing space gets a line of its own
        Font bold = (Font) emu.get("gameCanvas.boldFont");
        String word = "W";
        while (bold.stringWidth(word + " ") <= emu.num("gameCanvas.maxTextWidth")) word += "I";
        // This guarantees the word alone still fits, so the word sits exactly on the boundary
        // between fitting and not fitting.
        assertTrue(bold.stringWidth(word) < emu.num("gameCanvas.maxTextWidth"));
        Object canvas = emu.get("gameCanvas");
        String text = word;
        // setMessage runs on its own daemon thread, joined for at most five seconds, so a wrapping
        // loop that never ends fails as "wrapped" instead of hanging the test run.
        Thread wrap = new Thread(() -> {
            try {
                canvas.getClass().getMethod("setMessage", String.class).invoke(canvas, text);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(5000);
        assertFalse("wrapped", wrap.isAlive());
        // The word is stored as a line of its own, with its trailing space kept.
        assertEquals(word + " ", lines.lastElement());
        // Keys 8 and DOWN each move firstMessage on by four lines, and key 2 moves it back by
        // four.
        emu.key('8');
        assertEquals("a page on", 4, emu.num("gameCanvas.firstMessage"));
        emu.key(Emulator.DOWN);
        assertEquals(8, emu.num("gameCanvas.firstMessage"));
        emu.key('2');
        assertEquals(4, emu.num("gameCanvas.firstMessage"));
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
        // The menu keeps the row last chosen, so two more rows down from the instructions row land
        // on the about page.
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitScreen("about");
        lines = (Vector) emu.get("gameCanvas.messages");
        // Wrapped lines keep their trailing space, as the last line of the about page shows.
        assertEquals("VERSION: 1.0.0 ", lines.lastElement());
        Object font = emu.get("gameCanvas.textRenderer");
        // drawText is called directly on a 128 by 160 scratch image with a string containing a
        // character outside ASCII; the test only needs the call to return without throwing.
        font.getClass().getMethod("drawText", Graphics.class, Image.class, String.class, int.class, int.class, int.class, int.class)
                .invoke(font, Image.createImage(128, 160).getGraphics(), ((Image[]) emu.get("gameCanvas.themedImages.fontImages"))[0],
                        "© 2026", 64, 150, 17, 7);
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
        // RSK on the main menu opens the exit question and a second RSK cancels it; RSK then
        // reopens the question, and LSK confirms it and stops the game loop.
        emu.key(Emulator.RSK);
        assertTrue("do you want to exit", (Boolean) emu.get("gameCanvas.exitDialog"));
        emu.key(Emulator.RSK);
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.exitDialog"));
        emu.key(Emulator.RSK);
        emu.key(Emulator.LSK);
        assertEquals("closed", Boolean.FALSE, emu.get("gameCanvas.running"));
    }
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class MenuTest {
    @Test
    public void optionsTurnTheMusicAndAutoBattingOnAndOff() throws Exception {
        Emulator emu = Emulator.atMainMenu();
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitMenu(26);
        emu.key(Emulator.LSK);
        assertEquals(Boolean.TRUE, emu.get("gameCanvas.soundOn"));
        assertEquals("music on", Player.STARTED, emu.menuPlayer().getState());
        emu.key(Emulator.LSK);
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.soundOn"));
        assertNotEquals("music off", Player.STARTED, emu.menuPlayer().getState());
        boolean auto = (Boolean) emu.get("gameCanvas.autoBatting");
        emu.keys(Emulator.DOWN, Emulator.LSK);
        assertEquals("batting manual", !auto, emu.get("gameCanvas.autoBatting"));
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
    }

    @Test
    public void instructionsPageAboutShowsTheVersionAndExitAsks() throws Exception {
        Emulator emu = Emulator.atMainMenu();
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitScreen("instruction");
        Vector lines = (Vector) emu.get("gameCanvas.messages");
        assertTrue("wrapped lines", lines.size() > 36);
        emu.key('8');
        assertEquals("a page on", 4, emu.num("gameCanvas.currentMode"));
        emu.key(Emulator.DOWN);
        assertEquals(8, emu.num("gameCanvas.currentMode"));
        emu.key('2');
        assertEquals(4, emu.num("gameCanvas.currentMode"));
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
        emu.keys(Emulator.DOWN, Emulator.DOWN, Emulator.LSK);
        emu.waitScreen("about");
        lines = (Vector) emu.get("gameCanvas.messages");
        assertEquals("VERSION: 1.0.0 ", lines.lastElement());
        Object font = emu.get("gameCanvas.textRenderer");
        font.getClass().getMethod("drawText", Graphics.class, Image.class, String.class, int.class, int.class, int.class, int.class)
                .invoke(font, Image.createImage(128, 160).getGraphics(), ((Image[]) emu.get("gameCanvas.fontSet.frameImages"))[0],
                        "© 2026", 64, 150, 17, 7);
        emu.key(Emulator.RSK);
        emu.waitMenu(1);
        emu.key(Emulator.RSK);
        assertTrue("do you want to exit", (Boolean) emu.get("gameCanvas.exitDialog"));
        emu.key(Emulator.RSK);
        assertEquals(Boolean.FALSE, emu.get("gameCanvas.exitDialog"));
        emu.key(Emulator.RSK);
        emu.key(Emulator.LSK);
        assertEquals("closed", Boolean.FALSE, emu.get("gameCanvas.running"));
    }
}

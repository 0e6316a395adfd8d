import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the cricket MIDlet in MicroEmulator's headless host, sends it keys through the
 * emulator's display, and reads its fields for the tests.
 */
final class Emulator {
    /**
     * Negative codes are the soft and arrow keys; digit keys are sent as their character codes, so
     * '5' arrives as 53.
     */
    static final int LSK = -6, RSK = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    MIDlet midlet;

    /** Runs the MIDlet with its record store in memory, or on disk after "--rms", "file". */
    Emulator(String... options) throws Exception {
        // Caller options go first, ahead of these fixed arguments for a 128 by 160 resizable
        // device.
        String[] args = {"--resizableDevice", "128", "160", "cricket", "--propertiesjad", "cricket.jad"};
        String[] all = new String[options.length + args.length];
        System.arraycopy(options, 0, all, 0, options.length);
        System.arraycopy(args, 0, all, options.length, args.length);
        Headless.main(all);
        // Until the MIDlet has its gameCanvas, every path under it reads as null; start-up gets 20
        // seconds.
        long end = System.currentTimeMillis() + 20000;
        while (MIDletBridge.getCurrentMIDlet() == null || get("gameCanvas") == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("MIDlet did not start");
            Thread.sleep(50);
        }
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    /** Deletes the record stores that MicroEmulator keeps on disk for "--rms", "file". */
    static void clearStore() {
        // listFiles gives null for a missing directory, hence the null checks; only files two
        // levels under .microemulator are removed.
        File[] suites = new File(System.getProperty("user.home"), ".microemulator").listFiles();
        for (int i = 0; suites != null && i < suites.length; i++) {
            File[] stores = suites[i].listFiles();
            for (int j = 0; stores != null && j < stores.length; j++) {
                stores[j].delete();
            }
        }
    }

    /** Closes the MIDlet as the emulator does when it exits. */
    void close() throws Exception {
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
    }

    /** A started MIDlet on its main menu, sound off. */
    static Emulator atMainMenu(String... options) throws Exception {
        // RSK answers the sound prompt, which leaves sound off; '5' then moves on from the splash.
        Emulator emu = new Emulator(options);
        emu.waitScreen("asksound");
        emu.key(RSK);
        emu.waitScreen("splash");
        emu.key('5');
        emu.waitScreen("menu");
        return emu;
    }

    /** Reads a dotted field path from the MIDlet, e.g. "gameCanvas.matchState.side". */
    Object get(String path) throws Exception {
        // Before the constructor stores midlet, paths resolve against the current MIDlet, which
        // lets the start-up loop poll gameCanvas.
        Object o = midlet != null ? midlet : MIDletBridge.getCurrentMIDlet();
        for (String name : path.split("\\.")) {
            // A null link along the path gives null rather than an exception; an unknown field
            // name still throws.
            if (o == null) return null;
            o = field(o.getClass(), name).get(o);
        }
        return o;
    }

    int num(String path) throws Exception {
        // Byte and short fields widen to int; a null or non-numeric field throws.
        return ((Number) get(path)).intValue();
    }

    /** Sets a field at the end of a dotted path. */
    void set(String path, Object value) throws Exception {
        // The path needs at least one dot, and the part before the last dot must lead to a
        // non-null object.
        int dot = path.lastIndexOf('.');
        Object o = get(path.substring(0, dot));
        field(o.getClass(), path.substring(dot + 1)).set(o, value);
    }

    /** Makes the game's dice repeatable from here on. */
    void seed(long seed) throws Exception {
        set("gameCanvas.random", new Random(seed));
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        // Superclasses are searched too, so inherited private fields are found.
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The menu music player of the MIDlet's SoundManager. */
    Player menuPlayer() throws Exception {
        // Loaded through the MIDlet's own class loader to reach the class the running MIDlet uses;
        // the field is static, hence get(null).
        return (Player) field(midlet.getClass().getClassLoader().loadClass("SoundManager"), "menuPlayer").get(null);
    }

    /** Presses and releases a key the way MicroEmulator's keypad does, then lets it be handled. */
    void key(int code) throws Exception {
        // held once: a key that closes the MIDlet lets go of the emulator's display access
        DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // settle only waits for display events queued so far; the pause gives anything handled
        // later time to finish.
        display.keyPressed(code);
        display.keyReleased(code);
        settle(display);
        Thread.sleep(100);
    }

    /** Waits until the display has handled every event queued so far. */
    void settle() throws Exception {
        settle(MIDletBridge.getMIDletAccess(midlet).getDisplayAccess());
    }

    private static void settle(DisplayAccess display) throws Exception {
        // callSerially runs after the events already queued, so the latch opening means they are
        // done; after 10 seconds the wait returns regardless.
        final CountDownLatch done = new CountDownLatch(1);
        display.getDisplay().callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
    }

    void keys(int... codes) throws Exception {
        for (int c : codes) key(c);
    }

    /**
     * Waits until the MIDlet shows the named screen, and for the display events that switching
     * screens queues (MicroEmulator's setCurrent hides and shows the canvas even when it is
     * already current).
     */
    void waitScreen(String screen) throws Exception {
        waitFor("gameCanvas.midlet.screenName", screen);
        settle();
    }

    /** Waits until the menu with this index shows. */
    void waitMenu(int menu) throws Exception {
        waitScreen("menu");
        // Boxed as a Byte because waitFor compares with equals, and Byte never equals an Integer.
        waitFor("gameCanvas.currentMenu", (byte) menu);
    }

    /** Waits until the field at path holds value. */
    void waitFor(String path, Object value) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // The expected value's equals decides, so its boxed type must match the field's; gives up
        // after 15 seconds.
        while (!value.equals(get(path))) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError(path + " is " + get(path) + ", expected " + value);
            Thread.sleep(20);
        }
    }
}

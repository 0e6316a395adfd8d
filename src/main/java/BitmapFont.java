/*
 * Draws upper-cased text from one font strip image by clipping out one glyph at a time, and
 * measures text width for layout. Both getTextWidth and drawText first rebuild the 68-entry offset
 * and width tables, then measureText adds each glyph's width plus one pixel, five pixels per space
 * and one pixel overall. drawText places the run from a Graphics anchor value, clips to each
 * glyph's slot and draws the whole strip shifted left by that glyph's offset.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    public GameState game;
    /**
     * Gap added after each drawn glyph, while measureText always counts 1.
     */
    public int letterSpacing;
    public int[] glyphWidths;
    public int[] glyphOffsets;
    /**
     * Length of the last text drawn.
     */
    public int textLength;

    public BitmapFont(GameState gameInstance) {
        this.letterSpacing = 1;
        new Vector(1);
        new Vector(1);
        new Vector(1);
        this.game = gameInstance;
    }

    /**
     * Measures text as given: unlike drawText it neither upper-cases it nor strips a "<B>" prefix,
     * and the font argument is not read.
     */
    public final int getTextWidth(String text, int font) {
        loadTables();
        return measureText(text);
    }

    public final void drawText(Graphics g, Image fontImage, String text, int x, int y, int align, int unused) {
        text = text.toUpperCase();
        if (this.game.matchState.matchOver && text.trim().equals("NEXT INNING")) {
            text = "NEXT MATCH";
        }
        loadTables();
        int charX = 0;
        int charY = 0;
        // Everything up to and including the first "<B>" is dropped before the width is measured.
        if (text.indexOf("<B>") != -1) {
            text = text.substring(text.indexOf("<B>") + 3, text.length());
        }
        int totalWidth = measureText(text);
        // Glyph height is the full height of the strip image.
        int charHeight = fontImage.getHeight();
        // Horizontal part of the Graphics anchor (HCENTER, LEFT, RIGHT combined with TOP or BOTTOM)
        switch (align) {
            case 17:
            case 33:
                // Centring example: width 41 at x 120 starts at 120 - 20 = 100; an align value not
                // listed leaves charX or charY at 0.
                charX = x - (totalWidth >> 1);
                break;
            case 20:
            case 36:
                charX = x;
                break;
            case 24:
            case 40:
                charX = x - totalWidth;
                break;
        }
        // Vertical part of the anchor: TOP or BOTTOM
        switch (align) {
            case 17:
            case 20:
            case 24:
                charY = y;
                break;
            case 33:
            case 36:
            case 40:
                charY = y - charHeight;
                break;
        }
        this.textLength = text.length();
        for (int i = 0; i < this.textLength; i++) {
            char ch;
            if ((ch = text.charAt(i)) != ' ') {
                int index = glyphIndex(ch);
                // The clip shows only this glyph's slot, and drawing the strip at charX minus the
                // glyph's offset lines that slot up with charX.
                g.setClip(charX, charY, glyphWidths[index], charHeight);
                g.drawImage(fontImage, charX - glyphOffsets[index], charY, 20);
                // Restores the full-screen clip rather than the caller's clip.
                g.setClip(0, 0, this.game.screenWidth, this.game.screenHeight);
                charX += glyphWidths[index] + this.letterSpacing;
            } else {
                // Spaces advance 5 pixels, matching measureText.
                charX += 5;
            }
        }
    }

    /**
     * Rebuilt on every measure and draw call: offsets[i] is where glyph i starts in the strip and
     * widths[i] is its width in pixels.
     */
    private void loadTables() {
        int[] offsets = new int[68];
        int[] widths  = new int[68];
        offsets[0] = 0; offsets[1] = 1; offsets[2] = 4; offsets[3] = 9;
        offsets[4] = 12; offsets[5] = 15; offsets[6] = 18; offsets[7] = 19;
        offsets[8] = 21; offsets[9] = 23; offsets[10] = 26; offsets[11] = 29;
        offsets[12] = 30; offsets[13] = 32; offsets[14] = 33; offsets[15] = 36;
        offsets[16] = 40; offsets[17] = 42; offsets[18] = 45; offsets[19] = 49;
        offsets[20] = 53; offsets[21] = 57; offsets[22] = 61; offsets[23] = 65;
        offsets[24] = 69; offsets[25] = 73; offsets[26] = 74; offsets[27] = 75;
        offsets[28] = 77; offsets[29] = 79; offsets[30] = 81; offsets[31] = 84;
        offsets[32] = 88; offsets[33] = 92; offsets[34] = 96; offsets[35] = 100;
        offsets[36] = 104; offsets[37] = 108; offsets[38] = 112; offsets[39] = 116;
        offsets[40] = 120; offsets[41] = 123; offsets[42] = 127; offsets[43] = 130;
        offsets[44] = 133; offsets[45] = 138; offsets[46] = 143; offsets[47] = 147;
        offsets[48] = 151; offsets[49] = 155; offsets[50] = 159; offsets[51] = 163;
        offsets[52] = 168; offsets[53] = 172; offsets[54] = 175; offsets[55] = 180;
        offsets[56] = 183; offsets[57] = 186; offsets[58] = 189; offsets[59] = 191;
        offsets[60] = 193; offsets[61] = 196; offsets[62] = 199; offsets[63] = 202;
        offsets[64] = 203; offsets[65] = 206; offsets[66] = 209; offsets[67] = 214;
        widths[0] = 1; widths[1] = 3; widths[2] = 5; widths[3] = 3;
        widths[4] = 3; widths[5] = 3; widths[6] = 1; widths[7] = 2;
        widths[8] = 2; widths[9] = 3; widths[10] = 3; widths[11] = 1;
        widths[12] = 2; widths[13] = 1; widths[14] = 3; widths[15] = 4;
        widths[16] = 2; widths[17] = 3; widths[18] = 4; widths[19] = 4;
        widths[20] = 4; widths[21] = 4; widths[22] = 4; widths[23] = 4;
        widths[24] = 4; widths[25] = 1; widths[26] = 1; widths[27] = 2;
        widths[28] = 2; widths[29] = 2; widths[30] = 3; widths[31] = 4;
        widths[32] = 4; widths[33] = 4; widths[34] = 4; widths[35] = 4;
        widths[36] = 4; widths[37] = 4; widths[38] = 4; widths[39] = 4;
        widths[40] = 4; widths[41] = 3; widths[42] = 4; widths[43] = 3;
        widths[44] = 3; widths[45] = 5; widths[46] = 5; widths[47] = 4;
        widths[48] = 4; widths[49] = 4; widths[50] = 4; widths[51] = 4;
        widths[52] = 5; widths[53] = 4; widths[54] = 3; widths[55] = 5;
        widths[56] = 3; widths[57] = 3; widths[58] = 3; widths[59] = 2;
        widths[60] = 2; widths[61] = 3; widths[62] = 3; widths[63] = 1;
        widths[64] = 3; widths[65] = 3; widths[66] = 5; widths[67] = 7;
        this.glyphOffsets = offsets;
        this.glyphWidths  = widths;
    }

    // Glyphs start at '!'; the copyright sign has the last slot
    private static int glyphIndex(char c) {
        // Example: 'A' (65) maps to 32, whose width is 4.
        return c == '©' ? 67 : c - 33;
    }

    private int measureText(String text) {
        int total = 0;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char ch;
            if ((ch = text.charAt(i)) != ' ') {
                // A character outside the tables throws on the lookup and adds no width, but still
                // gets the one-pixel gap.
                try {
                    total += this.glyphWidths[glyphIndex(ch)];
                } catch (Exception e) {
                }
                total++;
            } else {
                total += 5;
            }
        }
        // Example: "AB" gives 4 + 1 + 4 + 1 = 10, plus the final 1 makes 11.
        return total + 1;
    }
}

/*
 * Loads PNG images packed in ".msr" resources and recolours them per team by rewriting the PNG
 * palette bytes before the platform decodes them. loadImage reads a little-endian offset table
 * from the resource and picks a set of colour pairs by image name and index, adding each through
 * addColorMapping. readChunk then pulls chunk 0 into a byte array, and applyPalette swaps matching
 * PLTE entries and recomputes that chunk's CRC-32. The mapping arrays, crcTable and stream state
 * are instance fields shared by these calls, so beginLoad must run before pairs are added and
 * reset clears them after each load. Calls to loadImage on one instance must not overlap.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ThemedImages {

    /**
     * Filled only by "f7" loads, one slot per replacement for palette black: index 0 keeps black,
     * 1 gives 0xFFFFFF, 2 gives 0xAA0000 and 3 gives 0x949494.
     */
    public Image[] fontImages = new Image[4];
    /**
     * Indexed by the index passed to loadImage, so callers must keep their own reference to an
     * image before loading another one.
     */
    public Image[] teamImages = new Image[23];

    /**
     * Team palettes for "bt" images: entry i replaces batsmanPalette entry i when the load index
     * equals the team number. The loops run over batsmanPalette's 19 entries, so a longer list
     * such as batsmanTeam10Palette contributes only its first 19.
     */
    public int[] batsmanTeam3Palette = {
        0x484218, 0xE9C42C, 0xA87E2A, 0x997733, 0x4F4F4F, 0xFFEF7B,
        0xFFFFFF, 0xCC6666, 0x867B2D, 0x993333, 0xCC9966, 0xFFCC99,
        0xCCA866, 0xFF9999, 0x663357, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam9Palette = {
        0x003399, 0x3374FF, 0x4A33CC, 0x333D99, 0x4F4F4F, 0x66B2FF,
        0xFFFFFF, 0xCC6666, 0x0033CC, 0x993333, 0xCC9966, 0xFFCC99,
        0x6666CC, 0xFF9999, 0x333366, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam8Palette = {
        0x003399, 0x3374FF, 0x4A33CC, 0x333D99, 0x4F4F4F, 0x66B2FF,
        0xFFFFFF, 0xCC6666, 0x0033CC, 0x993333, 0xCC9966, 0xFFCC99,
        0x6666CC, 0xFF9999, 0x333366, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam0Palette = {
        0x1A1A1A, 0x000000, 0x454545, 0x111111, 0x4F4F4F, 0x272727,
        0xFCD8A7, 0xCC6666, 0x171717, 0x993333, 0xCC9966, 0xFFCC99,
        0x080808, 0xFF9999, 0x0C0C0C, 0x585858, 0xFFCC66, 0x003300,
        0xFFFFFF
    };
    public int[] batsmanTeam7Palette = {
        0x0F192D, 0x4C5361, 0x1A2A4D, 0x384153, 0x4F4F4F, 0x828A9C,
        0xFFFFFF, 0xCC6666, 0x313848, 0x993333, 0xCC9966, 0xFFCC99,
        0x565F71, 0xFF9999, 0x333366, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam1Palette = {
        0x003300, 0x669966, 0x336633, 0x336666, 0x4F4F4F, 0x66CC66,
        0xFFFFFF, 0xCC6666, 0x006600, 0x993333, 0xCC9966, 0xFFCC99,
        0x4B7C4B, 0xFF9999, 0x003333, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam2Palette = {
        0x113223, 0x066939, 0x22583F, 0x16442D, 0x4F4F4F, 0x209C63,
        0xFFFFFF, 0xCC6666, 0x113527, 0x993333, 0xCC9966, 0xFFCC99,
        0x184832, 0xFF9999, 0x09120E, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam6Palette = {
        0x09082A, 0x4B48AE, 0x161452, 0x2C234C, 0x4F4F4F, 0x4661C3,
        0xFFFFFF, 0xCC6666, 0x071A79, 0x993333, 0xCC9966, 0xFFCC99,
        0x6666CC, 0xFF9999, 0x333366, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    /**
     * Source colours matched against the "bt" image's PLTE entries. White sits at positions 6 and
     * 18, and applyPalette stops at the first match, so for index 0 white becomes 0xFCD8A7 and the
     * pair at position 18 is never reached.
     */
    public int[] batsmanPalette = {
        0x331419, 0x8F0400, 0x6E2A33, 0x572E33, 0x4F4F4F, 0xC62C14,
        0xFFFFFF, 0xCC6666, 0x88454E, 0x993333, 0xCC9966, 0xFFCC99,
        0x7C3450, 0xFF9999, 0x4B2328, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam5Palette = {
        0x003399, 0x3374FF, 0x4A33CC, 0x333D99, 0x4F4F4F, 0x66B2FF,
        0xFFFFFF, 0xCC6666, 0x0033CC, 0x993333, 0xCC9966, 0xFFCC99,
        0x6666CC, 0xFF9999, 0x333366, 0xCCCCCC, 0xFFCC66, 0x000000,
        0xFFFFFF
    };
    public int[] batsmanTeam10Palette = {
        0xA0A0A3, 0x99A4B6, 0xFFFFFF, 0xBDD0D9, 0x5A7095, 0x313D55,
        0x4F4F4F, 0x5E759D, 0xCC6666, 0x993333, 0xF1F0F0, 0xCC9966,
        0xFFCC99, 0x8092B2, 0x9BA0A8, 0xFF9999, 0xCCCCCC, 0x333366,
        0x003333, 0x996633, 0xDFE3EB, 0x000000, 0xFFCC66
    };
    /**
     * Team palettes for "b" images, paired by position with bowlerPalette's 12 entries for the
     * index that matches the team number.
     */
    public int[] bowlerTeam3Palette = {
        0xA87E2A, 0x484218, 0xE9C42C, 0xFFEF7D, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x867B2D, 0xFFFFFF
    };
    public int[] bowlerTeam9Palette = {
        0x4A33CC, 0x002671, 0x3374FF, 0x66B2FF, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x053EE0, 0xFFFFFF
    };
    public int[] bowlerTeam8Palette = {
        0x4A33CC, 0x002671, 0x3374FF, 0x66B2FF, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x053EE0, 0xFFFFFF
    };
    public int[] bowlerTeam0Palette = {
        0x000000, 0x111111, 0x1A1A1A, 0x292929, 0x000000, 0xFCD8A7, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x262626, 0xFFFFFF
    };
    public int[] bowlerTeam7Palette = {
        0x1A2A4D, 0x151922, 0x4C5361, 0x828A9C, 0x000000, 0xFFFFFF,
        0x4F4F4F, 0xCC6666, 0x993333, 0xFF9999, 0x56688E, 0xFFFFFF
    };
    public int[] bowlerTeam1Palette = {
        0x336633, 0x003333, 0x669966, 0x66CC66, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x336666, 0xFFFFFF
    };
    public int[] bowlerTeam2Palette = {
        0x184832, 0x333333, 0x066939, 0x209C63, 0x000000, 0xFFFFFF,
        0x4F4F4F, 0xCC6666, 0x993333, 0xFF9999, 0x1E3128, 0xFFFFFF
    };
    public int[] bowlerTeam6Palette = {
        0x161452, 0x4B48AE, 0x6461C3, 0x2C234C, 0x000000, 0xFFFFFF,
        0x4F4F4F, 0xCC6666, 0x993333, 0xFF9999, 0x003399, 0xFFFFFF
    };
    public int[] bowlerTeam5Palette = {
        0x4A33CC, 0x002671, 0x3374FF, 0x66B2FF, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x053EE0, 0xFFFFFF
    };
    /**
     * Source colours for "b" loads; white appears at positions 5 and 11, and only the first pair
     * takes effect. Index 4 maps each entry to itself, which keeps the colours but still makes
     * applyPalette rewrite the palette and its CRC.
     */
    public int[] bowlerPalette = {
        0x630621, 0x2D1C28, 0x8F0400, 0xC62C14, 0x000000, 0xFFFFFF, 0x4F4F4F,
        0xCC6666, 0x993333, 0xFF9999, 0x513147, 0xFFFFFF
    };
    public int[] bowlerTeam10Palette = {
        0xA0A0A3, 0x697994, 0x9FBAC8, 0xFFFFFF, 0x000000, 0xCC6666, 0x272D40,
        0x797979, 0x993333, 0xFF9999, 0x314050, 0xDCDCDC
    };
    /**
     * Team palettes for "f" images, paired by position with fielderPalette's 14 entries.
     */
    public int[] fielderTeam3Palette = {
        0x5C5738, 0xA87E2A, 0x4F4F4F, 0xFFEF7D, 0xE9C42C, 0xFFFFFF,
        0x7F784D, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x867B2D,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam9Palette = {
        0x4A33CC, 0x173060, 0x4F4F4F, 0x66B2FF, 0x333399, 0xFFFFFF,
        0x3374FF, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x003399,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam8Palette = {
        0x173060, 0x4A33CC, 0x4F4F4F, 0x66B2FF, 0x3374FF, 0xFFFFFF,
        0x003399, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x333399,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam0Palette = {
        0x000000, 0x1A1A1A, 0x4F4F4F, 0x585858, 0x272727, 0xFCD8A7,
        0x454545, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x111111,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam7Palette = {
        0x263251, 0x1A2A4D, 0x4F4F4F, 0x828A9C, 0x4C5361, 0xFFFFFF,
        0x3A4660, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x173060,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam1Palette = {
        0x003333, 0x336633, 0x4F4F4F, 0x66CC66, 0x669966, 0xFFFFFF,
        0x336666, 0x993333, 0xCC6633, 0xFF9999, 0x000000, 0x1B5353,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam6Palette = {
        0x1C1B51, 0x224979, 0x4F4F4F, 0x6461C3, 0x4B48AE, 0xFFFFFF,
        0x302E89, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x032891,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam2Palette = {
        0x19352E, 0x184832, 0x4F4F4F, 0x209C63, 0x066939, 0xFFFFFF,
        0x22372D, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x173060,
        0xCC0000, 0xFFFFFF
    };
    /**
     * Source colours for "f" loads; white at positions 5 and 13 takes the replacement paired with
     * position 5.
     */
    public int[] fielderPalette = {
        0x2D1C28, 0x630621, 0x4F4F4F, 0xC62C14, 0x721B05, 0xFFFFFF,
        0x372230, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x5F3A54,
        0xCC0000, 0xFFFFFF
    };
    public int[] fielderTeam5Palette = {
        0x4A33CC, 0x173060, 0x4F4F4F, 0x66B2FF, 0x333399, 0xFFFFFF,
        0x3374FF, 0x993333, 0xCC6666, 0xFF9999, 0x000000, 0x003399,
        0xCC0000, 0xFFFFFF
    };
    /**
     * Team palettes for "k" images, paired by position with keeperPalette's 15 entries.
     */
    public int[] keeperTeam3Palette = {
        0xA87E2A, 0x484218, 0xE9C42C, 0x4F4F4F, 0xFFEF7D, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x663357, 0x867B2D,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam9Palette = {
        0x4A33CC, 0x3374FF, 0x003399, 0x4F4F4F, 0x66B2FF, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x333366, 0x0033CC,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam8Palette = {
        0x4A33CC, 0x3374FF, 0x003399, 0x4F4F4F, 0x66B2FF, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x333366, 0x0033CC,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam0Palette = {
        0x1A1A1A, 0x000000, 0x272727, 0x4F4F4F, 0x585858, 0xFCD8A7,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x333366, 0x053EE0,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam7Palette = {
        0x1A2A4D, 0x0F192D, 0x4C5361, 0x4F4F4F, 0x828A9C, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x333366, 0x313848,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam1Palette = {
        0x336633, 0x003300, 0x669966, 0x4F4F4F, 0x66CC66, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x003333, 0x006600,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam2Palette = {
        0x22583F, 0x113223, 0x066939, 0x4F4F4F, 0x209C63, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x09120E, 0x113527,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam6Palette = {
        0x161452, 0x09082A, 0x4B48AE, 0x4F4F4F, 0x6461C3, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x09120E, 0x071A79,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    /**
     * Source colours for "k" loads; white at positions 5 and 14 takes the replacement paired with
     * position 5.
     */
    public int[] keeperPalette = {
        0x6E2A33, 0x331419, 0x8F0400, 0x4F4F4F, 0xC62C14, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x09120E, 0x88454C,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam5Palette = {
        0x4A33CC, 0x3374FF, 0x003399, 0x4F4F4F, 0x66B2FF, 0xFFFFFF,
        0x993333, 0xCC6666, 0xCCCCCC, 0xFF9999, 0x333366, 0x0033CC,
        0xCC9966, 0xFFCC66, 0xFFFFFF
    };
    public int[] keeperTeam10Palette = {
        0xA0A0A3, 0x506FAE, 0x80A0B2, 0x1C3462, 0xFFFFFF, 0xF1F0F0,
        0xCC6666, 0x993333, 0xCCCCCC, 0x333366, 0xFF9999, 0x6699CC,
        0x506284, 0xCC9966, 0xFFCC66
    };
    /**
     * Team palettes for "r" images, paired by position with runnerPalette's 18 entries.
     */
    public int[] runnerTeam3Palette = {
        0xA87E2A, 0x484218, 0xFFEF7D, 0xE9C42C, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x867B2D, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x997733, 0x663357, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam9Palette = {
        0x4A33CC, 0x003399, 0x66B2FF, 0x3374FF, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x0033CC, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x333D99, 0x333366, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam8Palette = {
        0x4A33CC, 0x003399, 0x66B2FF, 0x3374FF, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x0033CC, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x333D99, 0x333366, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam0Palette = {
        0x1A1A1A, 0x000000, 0x454545, 0x111111, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x272727, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x336699, 0x333366, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam1Palette = {
        0x336633, 0x003300, 0x66CC66, 0x669966, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x006600, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x336666, 0x003333, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam7Palette = {
        0x1A2A4D, 0x0F192D, 0x828A9C, 0x4C5361, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x313848, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x384153, 0x333366, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam6Palette = {
        0x161452, 0x09082A, 0x6461C3, 0x4B48AE, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x071A79, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x2C234C, 0x333366, 0x000000, 0xFFFFFF
    };
    /**
     * Source colours for "r" loads; white at positions 5 and 17 takes the replacement paired with
     * position 5.
     */
    public int[] runnerPalette = {
        0x6E2A33, 0x331419, 0xC62C14, 0x8F0400, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x88454E, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x572E33, 0x4B2328, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam5Palette = {
        0x4A33CC, 0x003399, 0x66B2FF, 0x3374FF, 0x4F4F4F, 0xFFFFFF,
        0xCC6666, 0xFFCC66, 0x993333, 0x0033CC, 0xCCCCCC, 0xCC9966,
        0xFF9999, 0xFFCC99, 0x333D99, 0x333366, 0x000000, 0xFFFFFF
    };
    public int[] runnerTeam10Palette = {
        0xA0A0A3, 0x7C90B0, 0xFFFFFF, 0x284B8F, 0x80A0B2, 0x4F4F4F,
        0xDB9C73, 0xE2CEB8, 0x9C4031, 0xCC6666, 0x294495, 0xF5F8F9,
        0x2E4A9E, 0x567A8E, 0x6699CC, 0x31497E, 0x212100
    };

    /**
     * Open stream on the current resource; readChunk may close and replace it when it has to go
     * backwards, and loadImage closes it at the end.
     */
    public InputStream resourceStream;
    /**
     * Byte offsets from the resource header; chunk i spans chunkOffsets[i] up to
     * chunkOffsets[i+1], so the array holds one more entry than there are chunks. Set to null
     * after each load.
     */
    public int[] chunkOffsets;
    /**
     * Byte offset the stream is taken to stand at, which lets readChunk skip forward instead of
     * reopening the resource.
     */
    public int streamPosition = 0;
    /**
     * Kept so readChunk can reopen the same resource from its start.
     */
    public String resourcePath;

    public boolean grayscale;
    /**
     * Colours looked for in the PLTE chunk, paired by position with replacementColors. Both arrays
     * are allocated by the first addColorMapping with room for 23 pairs, and reset drops them.
     */
    public int[] replacedColors;
    public int[] replacementColors;
    /**
     * Number of pairs stored so far and also the next free slot; a nonzero value is what makes
     * loadImage call applyPalette.
     */
    public int replacementCount;
    /**
     * CRC-32 lookup table, present only between beginLoad and reset; crc reads it, so applyPalette
     * must run inside that window.
     */
    public int[] crcTable;
    public int[] runnerTeam2Palette;

    public ThemedImages() {
        // The "r" image's target palette for team index 2.
        runnerTeam2Palette = new int[] {
            0x22583F, 0x113223, 0x209C63, 0x066936, 0x4F4F4F, 0xFFFFFF,
            0xCC6666, 0xFFCC66, 0x993333, 0x113527, 0xCCCCCC, 0xCC9966,
            0xFF9999, 0xFFCC99, 0x16442D, 0x09120E, 0x000000, 0xFFFFFF
        };
    }

    /**
     * Loads one themed image from "<name>.msr", recolouring its palette when name is one of the
     * known sets. "f7" fills fontImages[index]. Every name also ends up filling
     * teamImages[index], and all other teamImages slots are cleared first, so only the newest
     * image is kept there. The index must be below 4 for "f7" and below 23 overall.
     */
    public final void loadImage(String name, int index) {
        // This runs before the resource is opened, so a load that throws later still leaves every
        // slot empty.
        for (int i = 0; i < teamImages.length; i++) {
            teamImages[i] = null;
        }

        // Class.getResourceAsStream resolves this relative to the class's package, which for this
        // unpackaged class is the archive root.
        resourcePath = name + ".msr";

        try {
            resourceStream = getClass().getResourceAsStream(resourcePath);

            // The header starts with a little-endian count n followed by n+1 offsets; for example,
            // a count of 1 gives two offsets, the start and end of a single chunk.
            int offsetCount = readInt() + 1;
            chunkOffsets = new int[offsetCount];

            for (int i = 0; i < offsetCount; i++) {
                chunkOffsets[i] = readInt();
            }
        } catch (Exception e) {
        }

        // The header reads leave the stream at the end of the offset table, and this assumes chunk
        // 0 starts exactly there, so readChunk skips nothing before it. Exceptions from the header
        // are swallowed above, so the offsets are used from here with no check.
        streamPosition = chunkOffsets[0];

        // Chunk 0 is read before beginLoad here, which works because readChunk touches neither the
        // pairs nor the CRC table.
        if (name.equals("f7")) {
            // The chunk size is the gap between consecutive offsets; for example, offsets 12 and
            // 812 give an 800-byte array.
            byte[] png = new byte[chunkOffsets[1] - chunkOffsets[0]];
            readChunk(0, png);
            beginLoad(false);

            // Only palette black is replaced. Index 0 maps black to itself, which changes no
            // colour but still sends the bytes through applyPalette; any other index adds no pair,
            // so that image is used as stored.
            if (index == 0) {
                addColorMapping(0, 0);
            } else if (index == 1) {
                addColorMapping(0, 0xFFFFFF);
            } else if (index == 2) {
                addColorMapping(0, 0xAA0000);
            } else if (index == 3) {
                addColorMapping(0, 0x949494);
            }

            // This builds fontImages[index]. Control then falls through to the shared tail below,
            // which reads chunk 0 again, this time by reopening the stream, and also stores it in
            // teamImages[index] with the same "f7" mapping.
            if (replacementCount > 0 || grayscale) {
                applyPalette(png);
            }
            // Image.createImage decodes the PNG bytes as rewritten in place by applyPalette.
            fontImages[index] = Image.createImage(png, 0, png.length);
        } else if (name.equals("bt")) {
            // beginLoad clears leftover pairs and builds the CRC table; it must come before the
            // pairs for this index are added. An index above 10 adds no pair, so the image keeps
            // its stored colours.
            beginLoad(false);
            if (index == 0) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam0Palette[i]);
                }
            } else if (index == 1) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam1Palette[i]);
                }
            } else if (index == 2) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam2Palette[i]);
                }
            } else if (index == 3) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam3Palette[i]);
                }
            } else if (index == 4) {
                for (int i = 0; i < batsmanTeam1Palette.length; i++) {
                    addColorMapping(batsmanTeam1Palette[i], batsmanPalette[i]);
                }
            } else if (index == 5) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam5Palette[i]);
                }
            } else if (index == 6) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam6Palette[i]);
                }
            } else if (index == 7) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam7Palette[i]);
                }
            } else if (index == 8) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam8Palette[i]);
                }
            } else if (index == 9) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam9Palette[i]);
                }
            } else if (index == 10) {
                for (int i = 0; i < batsmanPalette.length; i++) {
                    addColorMapping(batsmanPalette[i], batsmanTeam10Palette[i]);
                }
            }
        } else if (name.equals("b")) {
            // Each index from 0 to 10 pairs bowlerPalette with the team palette of the same
            // number, except index 4, which pairs it with itself.
            beginLoad(false);
            if (index == 0) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam0Palette[i]);
                }
            } else if (index == 1) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam1Palette[i]);
                }
            } else if (index == 2) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam2Palette[i]);
                }
            } else if (index == 3) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam3Palette[i]);
                }
            } else if (index == 4) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerPalette[i]);
                }
            } else if (index == 5) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam5Palette[i]);
                }
            } else if (index == 6) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam6Palette[i]);
                }
            } else if (index == 7) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam7Palette[i]);
                }
            } else if (index == 8) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam8Palette[i]);
                }
            } else if (index == 9) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam9Palette[i]);
                }
            } else if (index == 10) {
                for (int i = 0; i < bowlerPalette.length; i++) {
                    addColorMapping(bowlerPalette[i], bowlerTeam10Palette[i]);
                }
            }
        } else if (name.equals("f")) {
            // Indices 0 to 9 pair fielderPalette with the team palette of the same number, except
            // index 4, which pairs it with itself.
            beginLoad(false);
            if (index == 0) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam0Palette[i]);
                }
            } else if (index == 1) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam1Palette[i]);
                }
            } else if (index == 2) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam2Palette[i]);
                }
            } else if (index == 3) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam3Palette[i]);
                }
            } else if (index == 4) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderPalette[i]);
                }
            } else if (index == 5) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam5Palette[i]);
                }
            } else if (index == 6) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam6Palette[i]);
                }
            } else if (index == 7) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam7Palette[i]);
                }
            } else if (index == 8) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam8Palette[i]);
                }
            } else if (index == 9) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderTeam9Palette[i]);
                }
            } else if (index == 10) {
                for (int i = 0; i < fielderPalette.length; i++) {
                    addColorMapping(fielderPalette[i], fielderPalette[i]);
                }
            }
        } else if (name.equals("k")) {
            // Each index from 0 to 10 pairs keeperPalette with the team palette of the same
            // number, except index 4, which pairs it with itself.
            beginLoad(false);
            if (index == 0) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam0Palette[i]);
                }
            } else if (index == 1) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam1Palette[i]);
                }
            } else if (index == 2) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam2Palette[i]);
                }
            } else if (index == 3) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam3Palette[i]);
                }
            } else if (index == 4) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperPalette[i]);
                }
            } else if (index == 5) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam5Palette[i]);
                }
            } else if (index == 6) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam6Palette[i]);
                }
            } else if (index == 7) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam7Palette[i]);
                }
            } else if (index == 8) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam8Palette[i]);
                }
            } else if (index == 9) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam9Palette[i]);
                }
            } else if (index == 10) {
                for (int i = 0; i < keeperPalette.length; i++) {
                    addColorMapping(keeperPalette[i], keeperTeam10Palette[i]);
                }
            }
        } else if (name.equals("r")) {
            // Each index from 0 to 10 pairs runnerPalette with the team palette of the same
            // number, except index 4, which pairs it with itself.
            beginLoad(false);
            if (index == 0) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam0Palette[i]);
                }
            } else if (index == 1) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], this.runnerTeam1Palette[i]);
                }
            } else if (index == 2) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], this.runnerTeam2Palette[i]);
                }
            } else if (index == 3) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], this.runnerTeam3Palette[i]);
                }
            } else if (index == 4) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerPalette[i]);
                }
            } else if (index == 5) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam5Palette[i]);
                }
            } else if (index == 6) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam6Palette[i]);
                }
            } else if (index == 7) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam7Palette[i]);
                }
            } else if (index == 8) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam8Palette[i]);
                }
            } else if (index == 9) {
                for (int i = 0; i < runnerPalette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam9Palette[i]);
                }
            } else if (index == 10) {
                // runnerTeam10Palette is one entry short; runnerPalette's last entry repeats its sixth,
                // which already has a pair.
                for (int i = 0; i < runnerTeam10Palette.length; i++) {
                    addColorMapping(runnerPalette[i], runnerTeam10Palette[i]);
                }
            }
        }

        // Shared tail for every name. For names outside the known set, or for indices no branch
        // handles, no pair was added and replacementCount is still 0 from the last reset, so the
        // bytes go to createImage unchanged.
        byte[] png = new byte[chunkOffsets[1] - chunkOffsets[0]];
        // After the "f7" branch, streamPosition already stands at chunkOffsets[1], so this read
        // makes readChunk reopen the resource; for the other names nothing has been read yet and
        // no skip is needed.
        readChunk(0, png);
        if (replacementCount > 0 || grayscale) {
            applyPalette(png);
        }
        teamImages[index] = Image.createImage(png, 0, png.length);

        System.gc();
        // reset drops the pairs and the CRC table so the next load starts from empty; it has to
        // follow applyPalette, which needs both.
        reset();

        // streamPosition is not cleared here, but the next loadImage sets it from the new header
        // before any read.
        chunkOffsets = null;
        try {
            resourceStream.close();
        } catch (Exception e) {
        }

        System.gc();
    }

    private void readChunk(int index, byte[] data) {
        try {
            // Forward target: skip the gap from the tracked position, or nothing if the stream is
            // already there. Backward target, such as the second read of chunk 0 in an "f7" load:
            // the stream cannot rewind, so the resource is reopened and the full offset is skipped
            // from byte 0.
            if (streamPosition <= chunkOffsets[index]) {
                if (streamPosition < chunkOffsets[index]) {
                    skipBytes(chunkOffsets[index] - streamPosition);
                }
            } else {
                resourceStream.close();
                resourceStream = getClass().getResourceAsStream(resourcePath);
                skipBytes(chunkOffsets[index]);
            }

            // A single read call may return fewer bytes than requested, so the chunk is read fully.
            new DataInputStream(resourceStream).readFully(data);
            // This relies on data.length matching the chunk's size, as both callers allocate it,
            // so the stream now stands at the next chunk's start. An exception skips this line,
            // leaving data partly filled and streamPosition unchanged.
            streamPosition = chunkOffsets[index + 1];
        } catch (Exception e) {
        }
    }

    /**
     * Skips by reading into a 1000-byte scratch buffer, each part read fully.
     */
    private void skipBytes(int toSkip) {
        byte[] scratch = new byte[1000];
        try {
            while (toSkip > 0) {
                int toRead;
                // Skipping 2500 bytes, for example, reads 1000, then 1000, then 500. Reading fully
                // rather than calling InputStream.skip guarantees each part is really consumed.
                if (toSkip > scratch.length) {
                    toRead = scratch.length;
                } else {
                    toRead = toSkip;
                }
                new DataInputStream(resourceStream).readFully(scratch, 0, toRead);
                toSkip -= toRead;
            }
        } catch (Exception e) {
        }

        System.gc();
    }

    /**
     * Sets the grayscale flag, which the reset that follows clears again. It then builds the standard
     * reflected CRC-32 table using polynomial 0xEDB88320, the same CRC that PNG uses.
     */
    private void beginLoad(boolean grayscale) {
        this.grayscale = grayscale;
        reset();
        crcTable = new int[256];
        // Each entry is the CRC of the single byte i: eight shift steps, with the polynomial
        // XOR-ed in whenever the bit shifted out is 1. For i = 0 the entry stays 0.
        for (int i = 0; i < 256; i++) {
            int k = i;

            for (int j = 0; j < 8; j++) {
                if ((k & 1) == 1) {
                    k = 0xEDB88320 ^ (k >>> 1);
                } else {
                    k >>>= 1;
                }
            }

            crcTable[i] = k;
        }
    }

    private void addColorMapping(int src, int dest) {
        // The arrays are created lazily and only reset sets them back to null, so pairs accumulate
        // across calls until then. The 23 slots hold the largest set used, 19 batsman pairs; a
        // 24th pair would throw ArrayIndexOutOfBoundsException.
        if (replacedColors == null) {
            replacedColors = new int[23];
            replacementColors = new int[23];
        }

        // A pair whose source colour is already listed is stored but never applied, since
        // applyPalette takes the first match.
        replacedColors[replacementCount] = src;
        replacementColors[replacementCount++] = dest;
    }

    private void reset() {
        // Afterwards replacementCount is 0, which is how loadImage knows no recolouring is due.
        replacedColors = null;
        replacementColors = null;
        replacementCount = 0;
        crcTable = null;
        grayscale = false;
    }

    private void applyPalette(byte[] png) {
        // indexOf gives the offset of the first "PLTE" byte sequence in the data, which is the
        // chunk's type tag; PNG stores the chunk's length in the four bytes just before it.
        int plteOffset = indexOf(png, "PLTE");
        int entryOffset = plteOffset;
        // Each palette entry is three bytes, so a length of 48 gives 16 entries.
        int entryCount = PngChunks.readInt(png, entryOffset - 4) / 3;
        // entryOffset now points at the first RGB entry, just past the tag.
        entryOffset += 4;

        for (int i = 0; i < entryCount; i++) {
            boolean found = false;
            int rgb = PngChunks.readInt(png, entryOffset);
            // Four bytes are read as a big-endian int, as PNG stores them, and the shift drops the
            // fourth byte, which belongs to the next entry or, for the last entry, to the CRC. For
            // example, bytes C6 2C 14 xx give 0xC62C14.
            rgb >>>= 8;
            // The first pair whose source matches wins, so a colour listed twice takes its first
            // replacement.
            for (int j = 0; j < replacementCount; j++) {
                if (rgb == replacedColors[j]) {
                    // Writes the replacement back as R, G and B bytes; for example, 0xFCD8A7
                    // becomes FC D8 A7.
                    png[entryOffset] = (byte) ((replacementColors[j] >>> 16) & 0xFF);

                    png[entryOffset + 1] = (byte) ((replacementColors[j] >>> 8) & 0xFF);

                    png[entryOffset + 2] = (byte) (replacementColors[j] & 0xFF);
                    found = true;
                    break;
                }
            }

            if (!found && grayscale) {
                int avgGrayscale = ((rgb >>> 16) & 0xFF)
                   + ((rgb >>> 8) & 0xFF)
                   + (rgb & 0xFF);
                avgGrayscale /= 3;

                png[entryOffset] = (byte) avgGrayscale;
                png[entryOffset + 1] = (byte) avgGrayscale;
                png[entryOffset + 2] = (byte) avgGrayscale;
            }

            // The entries are packed with no padding, so the next one starts three bytes on.
            entryOffset += 3;
        }

        // The CRC covers the 4-byte type tag plus the palette data, starting at plteOffset. It is
        // written immediately after the data, at plteOffset + 4 + entryCount*3, as PNG requires.
        PngChunks.writeInt(png, plteOffset + entryCount * 3 + 4, crc(png, plteOffset,
                entryCount * 3 + 4));
    }

    private int indexOf(byte[] data, String query) {
        // For the ASCII tag "PLTE", String.getBytes yields its four single-byte characters.
        return indexOfBytes(data, query.getBytes());
    }

    private static int indexOfBytes(byte[] data, byte[] query) {
        // Naive scan that tries the query at each start offset in turn and returns the first start
        // where every query byte matches, or -1 if none does.
        for (int i = 0; i < data.length; i++) {
            int j = 0;
            while (data[i + j] == query[j]) {
                j++;
                if (j == query.length) {
                    return i;
                }
            }
        }

        return -1;
    }

    private int crcUpdate(int crc, byte[] b, int base, int len) {
        int c = crc;
        for (int n = 0; n < len; n++) {
            // Table-driven step: the low byte of the running value XOR the next data byte picks a
            // table entry, which is XOR-ed with the running value shifted right by 8. crcTable
            // must be non-null here.
            c = crcTable[(c ^ b[n + base]) & 0xFF] ^ (c >>> 8);
        }

        return c;
    }

    private int crc(byte[] data, int base, int len) {
        // Starting at all ones and inverting the result are the pre- and post-conditioning of
        // standard CRC-32; the well-known check is that the ASCII bytes "123456789" give
        // 0xCBF43926.
        return crcUpdate(0xFFFFFFFF, data, base, len) ^ 0xFFFFFFFF;
    }

    private int readInt() throws Exception {
        byte[] b = new byte[4];
        new DataInputStream(resourceStream).readFully(b);

        // The header is little-endian, unlike PNG's own integers: bytes 20 03 00 00 give 0x320,
        // which is 800.
        int result = b[0] & 0xFF;
        result += (b[1] & 0xFF) << 8;
        result += (b[2] & 0xFF) << 16;
        result += (b[3] & 0xFF) << 24;

        return result;
    }

}

// Stand-in for Nokia's UI API (com.nokia.mid.ui), which no registry serves: image drawing with
// the flips the game uses.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Nokia's interface also declares rotations and pixel methods.
 */
public interface DirectGraphics {
    int FLIP_HORIZONTAL = 0x2000;
    int FLIP_VERTICAL = 0x4000;

    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}

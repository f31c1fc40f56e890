/*
 * Checks that an AnimatedSprite inside a RenderableGroup picks the frame for the time since it
 * started, scales it to the viewport, fades it by the frame's alpha track, and paints it after the
 * group's white first painter. paint draws into a 40 by 40 viewport at 5,7 of a larger image and
 * returns only that area as RGB, so the pixel at column x, row y is px[y * 40 + x].
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.*;

import com.dornevan.ArgbImage;
import com.dornevan.Graphics;
import com.dornevan.Renderable;
import com.garnobex.transition3d.AnimatedSprite;
import com.garnobex.transition3d.SpriteFrame;
import com.garnobex.transition3d.SpriteFrame.Track;
import com.mobile.ui.geom.Size;
import com.mobile.ui.geom.Viewport;
import com.mobile.ui.render.RenderableGroup;

import org.junit.Test;

public class SpriteTest {

    private static final int RED = 0xFF0000, BLUE = 0x0000FF, WHITE = 0xFFFFFF;

    @Test
    public void spritePaintsTheFrameOfItsTimeScaledAndFadedAfterTheGroupsFirstPainter() {
        Driver.start();
        AnimatedSprite sprite = new AnimatedSprite();
        sprite.baseSize = new Size(20, 20);
        sprite.lastFrame = 100000;
        // The first frame covers times 0 to 99 and this later one starts at 100, with its position
        // track at 10,12.
        SpriteFrame later = new SpriteFrame(ArgbImage.create(4, 4, BLUE), 100, -1, track(10), track(12));
        // An alpha of 128 out of 255 blends the blue halfway over white: red and green come to
        // about 0x7F while blue stays 0xFF, which is the check at 416.
        later.alphaTrack = track(128);
        // Positions are in the sprite's 20 by 20 base size, and the 40-wide viewport doubles them:
        // track(2) and track(3) put the 4 by 4 red image at 4,6 on screen, stretched to 8 by 8, so
        // it reaches 11,13.
        sprite.frames = new SpriteFrame[] {new SpriteFrame(ArgbImage.create(4, 4, RED), 0, 99, track(2), track(3)), later};
        RenderableGroup group = new RenderableGroup(new Renderable[] {new Renderable() {
            public void paint(Graphics g, Viewport r) {
                g.setColor(WHITE);
                g.fillRect(r.x, r.y, r.size.width, r.size.height);
            }
        }, sprite});

        assertTrue(sprite.advance());
        int[] px = paint(group);
        // px[6 * 40 + 4] is column 4, row 6, the first frame's top-left pixel; 11,13 is its last
        // pixel and 12,14 lies just outside it.
        assertEquals("the first frame, twice its size", RED, px[6 * 40 + 4]);
        assertEquals(RED, px[13 * 40 + 11]);
        assertEquals(WHITE, px[14 * 40 + 12]);
        assertEquals(WHITE, px[24 * 40 + 20]);

        // After 150 ms the time has passed 99, so the later frame shows, covering 20,24 to 27,31
        // on screen.
        Driver.sleep(150);
        assertTrue(sprite.advance());
        px = paint(group);
        assertEquals(WHITE, px[6 * 40 + 4]);
        int faded = px[24 * 40 + 20];
        // faded >> 16 gives the red byte because paint has already masked the alpha away.
        assertTrue(Integer.toHexString(faded), Math.abs((faded >> 16) - 0x7F) <= 1 && (faded & 0xFF) == 0xFF);
        assertEquals(faded, px[31 * 40 + 27]);
        assertEquals(WHITE, px[32 * 40 + 28]);

        AnimatedSprite looped = new AnimatedSprite();
        looped.baseSize = sprite.baseSize;
        looped.frames = sprite.frames;
        looped.lastFrame = 299;
        looped.advance();
        Driver.sleep(450);
        assertTrue(looped.advance());
        // The 450 ms wait goes past a lastFrame of 299 and wraps to a time of about 150, inside
        // the later frame. The first frame's corner at 4,6 therefore keeps the black of the empty
        // image, since no white painter is drawn here.
        assertEquals("past the last frame, the time goes on from 0", 0, paint(looped)[6 * 40 + 4]);
    }

    /**
     * A track with a single key at time 0, so its value holds at every time.
     */
    private static Track track(int value) {
        return new Track(new int[] {0}, new int[] {value});
    }

    /** Paints at twice the sprite's size into a 40 by 40 area at 5,7 of an image; gives the area's RGB pixels. */
    private static int[] paint(Renderable r) {
        ArgbImage image = ArgbImage.create(45, 47, 0);
        r.paint(image.getGraphics(), new Viewport(5, 7, 40, 40));
        int[] all = image.getPixels();
        int[] px = new int[40 * 40];
        for (int i = 0; i < px.length; i++) {
            // Row i / 40 and column i % 40 of the area are offset by 7 and 5 into the 45-wide
            // image, and the mask drops alpha so that colours compare as RGB.
            px[i] = all[(i / 40 + 7) * 45 + i % 40 + 5] & 0xFFFFFF;
        }
        return px;
    }
}

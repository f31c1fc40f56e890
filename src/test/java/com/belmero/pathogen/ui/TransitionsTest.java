/*
 * Tests screen transitions. The slide and fade Effects must step from the old page's pixels to the
 * new page's within their time. The Transitions form previews each effect on fire and uses
 * PageTurn3D for the last three. Apply saves the choice, so screens made later and after a restart
 * get it, while None removes it. Pages and effects are both Animatable, so pixels can paint either
 * one into a display-sized image for exact comparison. timed measures how long one key press
 * blocks, which is how the tests tell a running transition (500 ms or more) from none.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.*;

import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.appearance.SettingsForm;
import com.belmero.pathogen.ui.appearance.TransitionsForm;
import com.dornevan.ArgbImage;
import com.dornevan.DeviceConfig;
import com.dornevan.Screen;
import com.dornevan.transition3d.TransitionFactory;
import com.garnobex.transition3d.Animatable;
import com.garnobex.transition3d.Effect;
import com.garnobex.transition3d.PageTurn3D;

import java.util.Arrays;

import org.junit.Test;

public class TransitionsTest {

    @Test
    public void slideAndFadeMoveFromTheOldPageToTheNewOverTheirTimeThenStop() {
        Driver.createAccount("secret");
        Screen menu = Driver.current();
        openTransitions();
        Effect[] effects = {TransitionFactory.createSlide(0, true, 300),
            TransitionFactory.createSlide(1, true, 300).makeORReversedEffect(true), TransitionFactory.createFade(300)};
        for (int i = 0; i < effects.length; i++) {
            Effect e = effects[i];
            // Each effect goes from the main menu to the transitions form, which is current after
            // openTransitions.
            e.fromPage = menu;
            e.toPage = Driver.current();
            int[] from = pixels(menu), to = pixels(e.toPage), frame = null;
            // buildScene is called once both pages are set and before advance steps the effect.
            e.buildScene();
            long start = System.currentTimeMillis();
            int between = 0;
            // advance returns false once the effect's time is over, and each true step is painted
            // and compared.
            for (int n = 0; e.advance(); n++) {
                frame = pixels(e);
                assertTrue("the first frame shows the old page", n > 0 || Arrays.equals(from, frame));
                // between counts the frames that match neither page, and at least 3 are required,
                // which proves that the effect shows in-between frames.
                between += Arrays.equals(frame, from) || Arrays.equals(frame, to) ? 0 : 1;
                // The 20 ms sleep spaces the frames so that a 300 ms effect yields several of
                // them.
                Driver.sleep(20);
            }
            long took = System.currentTimeMillis() - start;
            assertArrayEquals("the last frame shows the new page", to, frame);
            // took must be at least the 300 ms length and under 1500 ms, so the effect neither
            // ends early nor runs on.
            assertTrue(i + ": " + between + " frames in " + took + " ms", between >= 3 && took >= 300 && took < 1500);
            // Once finished, advance stays false.
            assertFalse(e.advance());
        }
    }

    @Test
    public void fireShowsThePreviewThroughEachEffectIncluding3D() {
        Driver.createAccount("secret");
        openTransitions();
        Screen transitions = Driver.current();
        String[] names = {"Slide horizontally", "Slide vertically", "Fade", "Fly in", "Cube", "Rotate"};
        for (int i = 0; i < names.length; i++) {
            // Fire previews the selected effect, and the press lasts 500 ms or more while the
            // effect plays.
            assertTrue(names[i], timed(Driver.FIRE) >= 500);
            assertEquals("Previewing '" + names[i] + "'\n", Driver.texts());
            // The first three names are flat effects, and from Fly in onward (index 3 and up) the
            // screen's transition is a PageTurn3D.
            assertEquals(i >= 3, transitions.getTransition() instanceof PageTurn3D);
            Driver.press(Driver.RIGHT_SOFT);
            assertSame(transitions, Driver.current());
            // Down moves to the next effect, so after six presses the selection is None.
            Driver.press(Driver.DOWN);
        }
        Driver.press(Driver.FIRE);
        assertNull("None clears the effect", transitions.getTransition());
        assertTrue(Driver.current() instanceof SettingsForm);
    }

    @Test
    public void applyKeepsTheChoiceForScreensBuiltLaterAndNoneClearsIt() {
        Driver.createAccount("secret");
        openTransitions();
        Driver.press(Driver.DOWN);
        Driver.press(Driver.DOWN);
        // Two down presses pick Fade, the third entry, and the left soft key applies it.
        Driver.press(Driver.LEFT_SOFT);
        assertEquals("Fade", AppUtils.loadProperty("transition"));
        assertTrue(Driver.current() instanceof SettingsForm);
        assertTrue("back to the menu fades", timed(Driver.RIGHT_SOFT) >= 500);
        assertTrue("the menu fades", timed(Driver.FIRE) >= 500);
        assertNotNull("so does a screen built later", Driver.current().getTransition());
        // After a restart the new MainMenu.instance must get the transition from the saved
        // property.
        Driver.restart();
        assertNotNull("and the menu after a restart", MainMenu.instance.getTransition());

        openTransitions();
        Driver.press(Driver.UP);
        Driver.press(Driver.LEFT_SOFT);
        assertEquals("None", AppUtils.loadProperty("transition"));
        assertNull(MainMenu.instance.getTransition());
        // With None applied, both presses return in under 500 ms because no effect plays.
        assertTrue(timed(Driver.RIGHT_SOFT) < 500);
        assertTrue(timed(Driver.FIRE) < 500);
        assertNull(Driver.current().getTransition());
    }

    /** From the main menu to Preferences > Transitions. */
    private static void openTransitions() {
        Driver.open(4);
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof TransitionsForm);
    }

    private static long timed(int key) {
        // Driver.press blocks while a transition plays, so the elapsed time shows whether one ran.
        long start = System.currentTimeMillis();
        Driver.press(key);
        return System.currentTimeMillis() - start;
    }

    /** What a page or an effect paints on the display. */
    private static int[] pixels(Animatable a) {
        ArgbImage image = ArgbImage.create(DeviceConfig.getInstance().getWidth(), DeviceConfig.getInstance().getHeight(), 0);
        a.paint(image.getGraphics());
        return image.getPixels();
    }
}

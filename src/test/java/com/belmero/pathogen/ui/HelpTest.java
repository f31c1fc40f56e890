/*
 * Drives the app through key presses to check its help screens: the user's guide, the generator
 * and Marshal help pages, and the About panel. Each test starts from a new account, presses keys
 * through Driver and then inspects the screen that Driver reports as current. Fields that the
 * screens keep private are read by reflection through field. page joins the laid-out text runs of
 * the shown HtmlView into rows, so that help text can be compared as plain strings.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.*;

import com.belmero.pathogen.ui.help.HelpPanel;
import com.dornevan.ArgbImage;
import com.dornevan.Renderable;
import com.dornevan.Screen;
import com.dornevan.ui.view.HtmlView;
import com.mobile.ui.render.RenderableGroup;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

public class HelpTest {

    @Test
    public void usersGuideShowsTheLoadingScreenThenThePageLaidOut() throws Exception {
        Driver.createAccount("secret");
        Driver.press(Driver.LEFT_SOFT);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        // The loading screen is held in the private below field that Screen declares on the
        // current screen, so it is reached by reflection rather than through Driver.current().
        Screen loading = (Screen) field(Screen.class, Driver.current(), "below");
        assertTrue(loading instanceof CancellableLoadingScreen);
        assertEquals(50, loading.getStyle().getTransparency());
        Renderable[] painters = ((RenderableGroup) loading.getBackgroundPainter()).renderables;
        // Only the last slot of the background group is checked, so other painters may come before
        // the LoadingPainter.
        assertTrue(painters[painters.length - 1] instanceof LoadingPainter);
        String page = page();
        // The page is passed as the failure message so that a mismatch prints the whole laid-out
        // text, and each line break marks where the view started a new row.
        assertTrue(page, page.startsWith("User's guide\nThe main menu leads to every\npart of the program:\n"
                + "Passwords Manager keeps\nyour saved passwords as\n"));
        // Requiring an index greater than zero also proves that this text does not open the page,
        // where the check above puts the title.
        assertTrue(page, page.indexOf("\nGenerator makes new\npasswords.\nDictionary holds") > 0);
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
    }

    @Test
    public void generatorAndMarshalHelpShowTheirPagesAndBackReturns() throws Exception {
        Driver.createAccount("secret");
        Driver.open(1);
        Screen generator = Driver.current();
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(page().startsWith("Password Generator\nPick a generation mode"));
        Driver.press(Driver.LEFT_SOFT);
        assertSame(generator, Driver.current());

        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        Screen marshal = Driver.current();
        Driver.press(Driver.LEFT_SOFT);
        // On the Marshal screen the left soft key needs a fire press after it before the help page
        // shows, unlike on the generator screen.
        Driver.press(Driver.FIRE);
        assertTrue(page().startsWith("Marshal mode\nType a Phrase to build"));
        Driver.press(Driver.LEFT_SOFT);
        assertSame(marshal, Driver.current());
    }

    @Test
    public void aboutShowsItsPictureAndItsCommandReturnsToTheMenu() throws Exception {
        Driver.createAccount("secret");
        Driver.press(Driver.LEFT_SOFT);
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof HelpPanel);
        ArgbImage about = Driver.current().getStyle().getBackgroundImage();
        // The About panel draws its picture as the style's background image, so its pixels are
        // compared with the same resource loaded straight from about.png.
        assertArrayEquals(ArgbImage.load("/about.png").getPixels(), about.getPixels());
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
    }

    /** The words of the help page shown, one line a row as laid out. */
    private static String page() throws Exception {
        assertTrue(Driver.current() instanceof HelpPage);
        Vector runs = (Vector) field(HtmlView.class, Driver.current().getComponent(0), "runs");
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < runs.size(); i++) {
            Object run = runs.elementAt(i), text = field(run.getClass(), run, "text");
            if (text != null) {
                // A run at x 0 starts a new row and gets a line break, and any other run is joined
                // with one space; for example, "User's" at x 0 followed by "guide" at x 40 gives
                // "User's guide". Runs with null text add nothing.
                boolean starts = field(run.getClass(), run, "x").equals(new Integer(0));
                b.append(b.length() == 0 ? "" : starts ? "\n" : " ").append(text);
            }
        }
        return b.toString();
    }

    private static Object field(Class c, Object o, String name) throws Exception {
        // getDeclaredField looks only in the given class and not in its superclasses, which is why
        // callers pass the declaring class (Screen, HtmlView) rather than the object's own class.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}

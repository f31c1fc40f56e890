/*
 * Checks the licence screen's text wrapping and scrolling and its decline and accept keys. It then
 * moves through the main menu and opens entries by keys and by a pointer press.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.ui.appearance.SettingsForm;
import com.dornevan.Drawable;
import com.dornevan.TextBase;

import org.junit.Test;

public class EulaAndMenuTest {

    @Test
    public void licenseDeclineEndsAndAcceptAsksForAPassword() {
        Driver.start();
        assertTrue(Driver.current() instanceof LicenseScreen);
        assertEquals("End User License Agreement (EULA)", Driver.title());
        assertTrue(Driver.texts().indexOf("PLEASE READ THE ENTIRE DOCUMENT") >= 0);
        TextBase text = (TextBase) Driver.current().getComponent(0);
        // Each wrapped segment must fit the text's width in its own font, and the long licence
        // gives more than 20 of them.
        assertTrue(text.getSegmentCount() > 20);
        for (int i = 0; i < text.getSegmentCount(); i++) {
            assertTrue(text.getStyle().getFont().stringWidth(text.getSegment(i)) <= text.getSize());
        }
        int top = text.getAbsoluteY();
        Driver.press(Driver.DOWN);
        // DOWN scrolls the text, moving its top up the screen.
        assertTrue(text.getAbsoluteY() < top);
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.ended());

        // start closes any dialog left open and launches the MIDlet again, this time to accept.
        Driver.start();
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof NewPasswordScreen);
        assertFalse(Driver.ended());
    }

    @Test
    public void menuFocusNamesTheEntryAndFireOpensIt() {
        Driver.createAccount("secret");
        assertTrue(Driver.current() instanceof MainMenu);
        assertEquals("Passwords Manager", Driver.title());
        Driver.press(Driver.RIGHT);
        assertEquals("Generator", Driver.title());
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof PasswordGeneratorScreen);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
        Drawable account = Driver.current().getComponent(3);
        // A pointer press does not go through Driver.press, so idle is called by hand; the point
        // lies 2 pixels inside the entry's top left corner.
        Driver.display().pointerPressed(account.getAbsoluteX() + 2, account.getAbsoluteY() + 2);
        Driver.idle();
        assertTrue(Driver.current() instanceof UserAccountScreen);
        Driver.press(Driver.RIGHT_SOFT);

        // Focus moves on to the last entry, Preferences, before FIRE opens it.
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.RIGHT);
        assertEquals("Preferences", Driver.title());
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof SettingsForm);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
    }
}

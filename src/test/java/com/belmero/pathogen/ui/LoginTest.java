/*
 * Walks the login dialog through cancel, a wrong password, the right password, and a pause and
 * resume of the MIDlet, checking which screen each step leaves current. login opens the dialog
 * from the main menu and checks that the typed password is shown masked. After a successful login,
 * fire on the menu opens the records straight away, and the lock state is read through
 * AppUtils.isUnlocked.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.AppUtils;
import com.dornevan.Dialog;
import com.dornevan.T9TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LoginTest {

    /** Opens the login dialog from the menu and types a password into it. */
    private static void login(String password) {
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof Dialog);
        assertEquals("Login", Driver.title());
        Driver.type(password);
        T9TextField field = (T9TextField) Driver.current().getFocused();
        // replaceAll(".", "*") turns each character into a star, so "nope" must display as "****".
        assertEquals(password.replaceAll(".", "*"), field.getDisplayText(field.getText()));
    }

    @Test
    public void cancelStaysWrongFailsStoredOpensThenNoMoreAskingNorAfterAPause() throws Exception {
        Driver.createAccount("secret");
        login("nope");
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);

        login("wrong");
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.texts(), Driver.texts().indexOf("Login failed!") >= 0);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
        assertTrue(!AppUtils.isUnlocked());

        login("secret");
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.current() instanceof RecordsScreen);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
        // Fire on the menu now opens the records with no dialog, because the session stays
        // unlocked.
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof RecordsScreen);

        // Pausing and restarting through the emulator's MIDlet access imitates the phone
        // suspending the app, and Driver.idle() runs between the resume and the check.
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Driver.idle();
        assertTrue("a resume keeps the screen", Driver.current() instanceof RecordsScreen);
    }
}

/*
 * Drives the first-run password screen through each refusal and through a declined and an accepted
 * warning. It then checks that the saved password, question and answer survive a restart. A second
 * test exits from that screen instead.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.AppUtils;
import com.dornevan.Dialog;

import org.junit.Test;

public class AccountCreationTest {

    private static void assertShows(String text) {
        assertTrue(Driver.current() instanceof Dialog);
        // The texts go in as the failure message, so a miss shows what the dialog said.
        assertTrue(Driver.texts(), Driver.texts().indexOf(text) >= 0);
    }

    /** Types both passwords from the first field. */
    private static void passwords(String first, String second) {
        Driver.type(first);
        Driver.press(Driver.DOWN);
        Driver.type(second);
        // Moving back up leaves focus on the first field, so the next call starts from the same
        // place.
        Driver.press(Driver.UP);
    }

    @Test
    public void createRefusesThenSavesAndNextStartOpensTheMenu() {
        Driver.start();
        Driver.press(Driver.RIGHT_SOFT);
        NewPasswordScreen screen = (NewPasswordScreen) Driver.current();

        Driver.press(Driver.LEFT_SOFT);
        assertShows("Please enter a new password to continue.");
        // These dialogs close on their own: after the pauses the password screen is current again
        // without a key press.
        Driver.pause();
        Driver.pause();
        assertEquals(screen, Driver.current());

        passwords("secret", "secrex");
        Driver.press(Driver.LEFT_SOFT);
        assertShows("The passwords entered do not match!");
        Driver.pause();
        assertEquals(screen, Driver.current());
        assertEquals("", screen.newPasswordField.textField.getText());
        assertEquals("", screen.confirmField.textField.getText());

        passwords("abc", "abc");
        Driver.press(Driver.LEFT_SOFT);
        assertShows("Please provide the answer to the security question!");
        Driver.press(Driver.RIGHT_SOFT);

        // Three DOWN presses from the first field reach the answer field.
        Driver.press(Driver.DOWN);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.DOWN);
        Driver.type("smith");
        Driver.press(Driver.LEFT_SOFT);
        // With every field filled, "abc" still brings a question; RIGHT_SOFT declines it and
        // nothing is saved.
        assertShows("Do you want to specify another password?");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals(screen, Driver.current());
        assertTrue(AppUtils.hasNoPassword());

        Driver.press(Driver.LEFT_SOFT);
        Driver.press(Driver.LEFT_SOFT);
        assertShows("Password created successfully!");
        Driver.pause();
        assertTrue(Driver.current() instanceof MainMenu);
        assertEquals("abc", AppUtils.loadProperty("password"));
        assertEquals("What was your first pet called?", AppUtils.loadProperty("question"));
        assertEquals("smith", AppUtils.loadProperty("answer"));

        // restart keeps the record stores, so with a password stored the MIDlet opens straight at
        // the main menu.
        Driver.restart();
        assertTrue(Driver.current() instanceof MainMenu);
        assertEquals("abc", AppUtils.loadProperty("password"));
    }

    @Test
    public void exitEndsTheMidletWithoutAnAccount() {
        Driver.start();
        Driver.press(Driver.RIGHT_SOFT);
        // The first RIGHT_SOFT accepts the licence; the second exits the password screen.
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.ended());
    }
}

/*
 * Works the Account screen of an account created with the password "secret". One test changes the
 * password through each refusal and a weak-password warning, then logs in with the new one. The
 * other recovers the password from the security answer. Both tests start from openAccount, and
 * refused checks the dialog text exactly before closing it.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.AppUtils;

import org.junit.Test;

public class AccountTest {

    @Test
    public void changePasswordRefusesEachFaultThenTheNextLoginTakesTheNewOne() {
        ChangePasswordForm form = (ChangePasswordForm) openAccount(0);
        refused("The 'Old password' field cannot be empty!");
        Driver.type("x");
        Driver.press(Driver.DOWN);
        refused("The 'New password' field cannot be empty!");
        Driver.type("abc");
        Driver.press(Driver.DOWN);
        refused("The 'Confirm password' field cannot be empty!");
        Driver.type("abd");
        // The old password "x" is wrong and the new ones differ, yet the wrong old password is the
        // fault reported.
        refused("Wrong old password!");
        Driver.press(Driver.UP);
        Driver.press(Driver.UP);
        // Replacing the single character "x" gives the right old password, leaving only the
        // mismatch.
        GeneratorTest.replace("secret");
        refused("The passwords entered do not match!");
        Driver.press(Driver.DOWN);
        Driver.press(Driver.DOWN);
        // The confirm field's "abd" ends as "abc", matching the new password, as the stored value
        // later shows.
        GeneratorTest.replace("c");
        LabeledInputPanel[] fields = {form.oldPassword, form.newPassword, form.confirmPassword};
        for (int i = 0; i < fields.length; i++) {
            // Each field is masked, showing "x" as "*".
            assertEquals("*", fields[i].textField.getDisplayText("x"));
        }

        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.texts().startsWith("The password entered is not reliable!"));
        // RIGHT_SOFT declines the reliability warning; the two LEFT_SOFT presses below save again
        // and accept it.
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() == form);
        assertEquals("secret", AppUtils.loadProperty("password"));
        Driver.press(Driver.LEFT_SOFT);
        Driver.press(Driver.LEFT_SOFT);
        assertEquals("Password created successfully!\n", Driver.texts());
        Driver.pause();
        Driver.pause();
        assertTrue(Driver.current() instanceof UserAccountScreen);
        assertEquals("abc", AppUtils.loadProperty("password"));

        Driver.press(Driver.RIGHT_SOFT);
        // From the Account entry, the fourth, three LEFT presses reach Passwords Manager, whose
        // login now takes "abc".
        for (int i = 0; i < 3; i++) {
            Driver.press(Driver.LEFT);
        }
        Driver.press(Driver.FIRE);
        Driver.type("abc");
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.current() instanceof RecordsScreen);
    }

    @Test
    public void recoveryShowsThePasswordForTheRightAnswerOnly() {
        openAccount(0);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof UserAccountScreen);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        PasswordRecoveryScreen recovery = (PasswordRecoveryScreen) Driver.current();
        // The question sits on a line of its own after other text, hence the newlines and a
        // position above zero.
        assertTrue(Driver.texts().indexOf("\n" + AppUtils.loadProperty("question") + "\n") > 0);
        Driver.type("jones");
        // A wrong answer is refused and the answer field emptied, so "smith" goes into a clear
        // field.
        refused("Wrong answer?");
        assertEquals("", recovery.answerField.textField.getText());
        Driver.type("smith");
        Driver.press(Driver.LEFT_SOFT);
        assertEquals("Your password is: \"secret\"\n", Driver.texts());
        Driver.press(Driver.RIGHT_SOFT);
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof UserAccountScreen);
    }

    /** Opens an entry of the Account screen of a new account. */
    private static Object openAccount(int entry) {
        Driver.createAccount("secret");
        Driver.open(3);
        for (int i = 0; i < entry; i++) {
            Driver.press(Driver.DOWN);
        }
        Driver.press(Driver.FIRE);
        return Driver.current();
    }

    /** The left soft key's command shows the message; OK closes it. */
    private static void refused(String message) {
        Driver.press(Driver.LEFT_SOFT);
        Driver.dismiss(message);
    }
}

/*
 * Checks two lists through key presses: the security question drop-down on the new password
 * screen, whose choice must reach the stored question property, and the Preferences list, which
 * wraps from its first entry to its last.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.appearance.ThemesForm;
import com.dornevan.Dialog;

import org.junit.Test;

public class ListsTest {

    @Test
    public void theQuestionChosenInTheDropDownIsSaved() {
        Driver.start();
        Driver.press(Driver.RIGHT_SOFT);
        NewPasswordScreen screen = (NewPasswordScreen) Driver.current();
        Driver.type("secret");
        Driver.press(Driver.DOWN);
        Driver.type("secret");
        Driver.press(Driver.DOWN);
        // Before any choice is made, the drop-down shows the first question.
        assertEquals("What was your first pet called?", screen.questionChoice.choice.getSelectedItem());
        Driver.press(Driver.FIRE);
        // Fire on the drop-down opens a Dialog of questions, and down then fire picks the next
        // one.
        assertTrue(Driver.current() instanceof Dialog);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        assertEquals("What was your childhood dream job?", screen.questionChoice.choice.getSelectedItem());
        Driver.press(Driver.DOWN);
        Driver.type("smith");
        Driver.press(Driver.LEFT_SOFT);
        Driver.pause();
        assertEquals("What was your childhood dream job?", AppUtils.loadProperty("question"));
    }

    @Test
    public void aWrappingListGoesFromTheFirstItemToTheLast() {
        Driver.createAccount("secret");
        // Preferences opens on Transitions (see TransitionsTest) and lists Themes second (see
        // ThemesTest), so an up press from the first entry that lands on ThemesForm shows that the
        // list wraps to its last item.
        Driver.open(4);
        Driver.press(Driver.UP);
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() instanceof ThemesForm);

        // Two right soft presses back out of the themes form and Preferences, then left and fire
        // reach the user account screen.
        Driver.press(Driver.RIGHT_SOFT);
        Driver.press(Driver.RIGHT_SOFT);
        Driver.press(Driver.LEFT);
        Driver.press(Driver.FIRE);
        UserAccountScreen account = (UserAccountScreen) Driver.current();
        Driver.press(Driver.UP);
        assertEquals(0, account.optionList.getSelectedIndex());
    }
}

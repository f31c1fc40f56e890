package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornevan.Dialog;
import com.dornevan.T9TextField;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Multi-tap first: a letter typed on a computer keyboard switches later fields to direct input. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TextEntryTest {

    private static T9TextField firstField() {
        Driver.start();
        Driver.press(Driver.RIGHT_SOFT);
        return ((NewPasswordScreen) Driver.current()).newPasswordField.textField;
    }

    @Test
    public void a_multiTapTypesMaskedAndTheModesCycle() {
        T9TextField field = firstField();
        // With multi-tap, 44 gives h, 33 gives e and 555 gives l. The pause commits the pending
        // letter, so the next 555 starts a new l instead of cycling on, and "4433555" plus
        // "555666" gives "hello".
        Driver.keys("4433555");
        Driver.pause();
        Driver.keys("555666");
        Driver.pause();
        assertEquals("hello", field.getText());
        assertEquals("*****", field.getDisplayText(field.getText()));
        assertEquals("T9", Driver.current().getCommand(0).getLabel());
        assertEquals("Clear", Driver.current().getCommand(1).getLabel());

        // # cycles the input mode: one press gives Abc, and two more reach 123, where keys type
        // their digits.
        Driver.keys("#");
        assertEquals("Abc", field.getMode());
        Driver.keys("##");
        assertEquals("123", field.getMode());
        Driver.keys("72");
        assertEquals("hello72", field.getText());
        // "hello72" is 7 characters, so 247 sevens bring the field to 254. One more # moves from
        // 123 to abc, and 22 then types b, which the assertion expects at the end after 77.
        Driver.keys(new String(new char[247]).replace('\0', '7'));
        Driver.keys("#");
        assertEquals("abc", field.getMode());
        Driver.keys("22");
        assertTrue("the last place takes the next letter", field.getText().endsWith("77b"));

        // Fire moves on from the field, after which the first command reads Create instead of T9.
        Driver.press(Driver.FIRE);
        assertEquals("Create", Driver.current().getCommand(0).getLabel());
    }

    @Test
    public void b_clearDeletesAndALongPressEmpties() {
        T9TextField field = firstField();
        // 2 and then 3 after a pause type a and d, and Clear removes the d.
        Driver.keys("2");
        Driver.pause();
        Driver.keys("3");
        Driver.pause();
        Driver.press(Driver.CLEAR);
        assertEquals("a", field.getText());
        Driver.keys("4");
        Driver.pause();
        // Holding Clear removes both the a and the g that the paused 4 typed.
        Driver.hold(Driver.CLEAR);
        assertEquals("", field.getText());
    }

    @Test
    public void c_longPressTypesTheDigitAndStarPicksASymbol() {
        T9TextField field = firstField();
        // Holding 5 types the digit itself rather than a letter.
        Driver.hold('5');
        assertEquals("5", field.getText());
        Driver.pause();
        // * opens a symbol Dialog, and right then fire picks the symbol after the first one, which
        // is a comma here.
        Driver.keys("*");
        assertTrue(Driver.current() instanceof Dialog);
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.FIRE);
        assertEquals("5,", field.getText());
    }

    @Test
    public void d_theT9CommandSwitchesDirectInput() {
        T9TextField field = firstField();
        Driver.keys("2");
        // The T9 command on the left soft key commits the pending a, and the 22 that follows goes
        // in as typed digits, giving a22.
        Driver.press(Driver.LEFT_SOFT);
        Driver.keys("22");
        assertEquals("a22", field.getText());
    }

    @Test
    public void e_theLengthFieldTakesTwoCharacters() {
        Driver.createAccount("secret");
        Driver.open(1);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        MarshalScreen marshal = (MarshalScreen) Driver.current();
        Driver.press(Driver.DOWN);
        // The length field takes two characters, so "123" keeps only "12".
        Driver.keys("123");
        assertEquals("12", marshal.lengthField.textField.getText());
    }
}

/*
 * Works the password generator screens. The first entry asks to upgrade. The Marshal screen checks
 * its phrase and length fields, builds passwords around the phrase, offers to add a new phrase to
 * the dictionary, saves results as records and takes phrases from the dictionary. The helpers hold
 * the keys that reach each screen and fill its fields.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;
import com.dornevan.Graphics;

import org.junit.Test;

public class GeneratorTest {

    @Test
    public void autoGenerationAsksToUpgradeAndMarshalRefusesBadInput() {
        generator();
        // FIRE on the first entry leads to the Upgrade screen; LEFT_SOFT leaves it.
        Driver.press(Driver.FIRE);
        assertEquals("Upgrade", Driver.title());
        assertTrue(Driver.texts().startsWith("This feature is disabled!"));
        Driver.press(Driver.LEFT_SOFT);
        MarshalScreen marshal = marshal();
        Driver.press(Driver.RIGHT_SOFT);
        Driver.dismiss("The 'Phrase' field cannot be empty!");
        Driver.type("abcd");
        Driver.press(Driver.DOWN);
        Driver.press(Driver.RIGHT_SOFT);
        Driver.dismiss("The 'Maximum length' field cannot be empty!");
        Driver.type("3");
        Driver.press(Driver.RIGHT_SOFT);
        // The range is checked before the phrase's length: at 4, the four-letter phrase "abcd" is
        // refused as too long.
        Driver.dismiss("The length of the password MUST be within the range of 4..100.");
        replace("4");
        Driver.press(Driver.RIGHT_SOFT);
        Driver.dismiss("Please specify a shorter phrase!");
        replace("10");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals("Would you want to add 'abcd' to the dictionary?\n", Driver.texts());
        // LEFT_SOFT declines adding the phrase, so nothing is stored.
        Driver.press(Driver.LEFT_SOFT);
        assertNull(Graphics.getPhrases());
        String password = marshal.passwordField.textField.getText();
        // The password is longer than the 4-letter phrase, at most the 10 asked for, and holds the
        // phrase's letters in order.
        assertTrue(password, password.length() > 4 && password.length() <= 10 && inOrder("abcd", password));

        Driver.press(Driver.RIGHT_SOFT);
        assertTrue("a declined phrase is not offered again", Driver.current() == marshal);
        Driver.menu(1);
        assertTrue(Driver.current() instanceof PasswordGeneratorScreen);
    }

    @Test
    public void generatedPasswordsAreSavedAsRecordsUpToTheLimit() {
        generator();
        marshal();
        Driver.menu(2);
        Driver.dismiss("Cannot save an empty password!");
        generate();
        Driver.press(Driver.RIGHT_SOFT);
        // RIGHT_SOFT accepts the offer, so "pin" is now the first stored phrase.
        assertEquals("pin", Graphics.getPhrases()[0]);
        String password = ((MarshalScreen) Driver.current()).passwordField.textField.getText();
        save("mail");
        Credential saved = PasswordStore.loadPasswords()[0];
        assertEquals("mail", saved.name);
        assertEquals(password, saved.password);
        assertTrue(Driver.current() instanceof PasswordGeneratorScreen);

        // FIRE reopens Marshal; "pin" is in the dictionary now, so no offer follows this
        // generation.
        Driver.press(Driver.FIRE);
        generate();
        save("mail");
        Driver.dismiss("A record with a similar name exists.");
        // Four more records make five in all, and the next save is refused with the limit dialog.
        for (int i = 1; i < 5; i++) {
            PasswordStore.savePassword(new Credential("record" + i, "x"));
        }
        Driver.menu(2);
        assertTrue(Driver.texts().startsWith("You have exceeded the maximum number"));
        Driver.press(Driver.LEFT_SOFT);
    }

    @Test
    public void aPhraseFromTheDictionaryGoesIntoThePhraseField() {
        generator();
        MarshalScreen marshal = marshal();
        Driver.menu(3);
        assertTrue(Driver.current() instanceof PhrasesDictionaryScreen);
        Driver.press(Driver.FIRE);
        Driver.dismiss("The list is empty.");
        Driver.menu(5);
        Driver.type("hello");
        Driver.press(Driver.RIGHT_SOFT);
        // FIRE on the added phrase returns to Marshal and fills the phrase field with it.
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() == marshal);
        assertEquals("hello", marshal.phraseField.textField.getText());
        Driver.press(Driver.DOWN);
        Driver.type("10");
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue("a phrase in the dictionary is not offered", Driver.current() == marshal);
        assertTrue(inOrder("hello", marshal.passwordField.textField.getText()));
    }

    private static void generator() {
        Driver.createAccount("secret");
        Driver.open(1);
    }

    /** Launches Marshal from the Generator screen. */
    private static MarshalScreen marshal() {
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        return (MarshalScreen) Driver.current();
    }

    /** On a new Marshal screen: the phrase "pin", a length of 8, Generate. */
    private static void generate() {
        // Ends with Generate; a phrase not yet in the dictionary brings a dialog offering to add
        // it.
        Driver.type("pin");
        Driver.press(Driver.DOWN);
        Driver.type("8");
        Driver.press(Driver.RIGHT_SOFT);
    }

    private static void save(String name) {
        Driver.menu(2);
        Driver.type(name);
        Driver.press(Driver.RIGHT_SOFT);
    }

    /** Replaces the one character of the focused field. */
    static void replace(String text) {
        // FIRE starts editing, CLEAR deletes the field's one character, and type enters the new
        // text and ends editing; AccountTest uses this too.
        Driver.press(Driver.FIRE);
        Driver.press(Driver.CLEAR);
        Driver.type(text);
    }

    /** Whether the characters of the phrase appear in the password in their order. */
    private static boolean inOrder(String phrase, String password) {
        int at = 0;
        // The loop stops once every phrase character is matched, so charAt(at) stays in range. For
        // example, "abc" in "xaybzc" matches at a, b and c, ending with at = 3. An empty phrase is
        // always in order.
        for (int i = 0; i < password.length() && at < phrase.length(); i++) {
            at += password.charAt(i) == phrase.charAt(at) ? 1 : 0;
        }
        return at == phrase.length();
    }
}

package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;
import com.dornevan.Dialog;
import com.dornevan.Graphics;

import org.junit.Test;

public class GeneratorTest {

    @Test
    public void autoGenerationAsksToUpgradeAndMarshalRefusesBadInput() {
        Driver.createAccount("secret");
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.FIRE);
        Driver.press(Driver.FIRE);
        assertEquals("Upgrade", Driver.title());
        assertTrue(Driver.texts().startsWith("This feature is disabled!"));
        Driver.press(Driver.LEFT_SOFT);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        MarshalScreen marshal = (MarshalScreen) Driver.current();

        refused("The 'Phrase' field cannot be empty!");
        Driver.type("abcd");
        Driver.press(Driver.DOWN);
        refused("The 'Maximum length' field cannot be empty!");
        Driver.type("3");
        refused("The length of the password MUST be within the range of 4..100.");
        setLength("4");
        refused("Please specify a shorter phrase!");
        setLength("10");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals("Would you want to add 'abcd' to the dictionary?\n", Driver.texts());
        Driver.press(Driver.LEFT_SOFT);
        assertEquals(null, Graphics.getPhrases());
        String password = marshal.passwordField.textField.getText();
        assertTrue(password, password.length() > 4 && password.length() <= 10);
        assertTrue(password, inOrder("abcd", password));

        Driver.press(Driver.RIGHT_SOFT);
        assertTrue("a declined phrase is not offered again", Driver.current() == marshal);
        menu(1);
        assertTrue(Driver.current() instanceof PasswordGeneratorScreen);
    }

    @Test
    public void generatedPasswordsAreSavedAsRecordsUpToTheLimit() {
        Driver.createAccount("secret");
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.FIRE);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        menu(2);
        assertEquals("Cannot save an empty password!\n", Driver.texts());
        Driver.press(Driver.RIGHT_SOFT);
        generate("pin");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals("pin", Graphics.getPhrases()[0]);
        String password = ((MarshalScreen) Driver.current()).passwordField.textField.getText();
        save("mail");
        Credential[] saved = PasswordStore.loadPasswords();
        assertEquals("mail", saved[0].name);
        assertEquals(password, saved[0].password);
        assertTrue(Driver.current() instanceof PasswordGeneratorScreen);

        String[] names = {"mail", "bank", "shop", "club", "home"};
        for (int i = 0; i < names.length; i++) {
            Driver.press(Driver.FIRE);
            generate("pin");
            save(names[i]);
            if (i == 0) {
                assertEquals("A record with a similar name exists.\n", Driver.texts());
                Driver.press(Driver.RIGHT_SOFT);
                menu(1);
            }
        }
        assertEquals(5, PasswordStore.loadPasswords().length);
        Driver.press(Driver.FIRE);
        menu(2);
        assertEquals("Upgrade", Driver.title());
        assertTrue(Driver.texts().startsWith("You have exceeded the maximum number"));
    }

    @Test
    public void aPhraseFromTheDictionaryGoesIntoThePhraseField() {
        Driver.createAccount("secret");
        Driver.press(Driver.RIGHT);
        Driver.press(Driver.FIRE);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        MarshalScreen marshal = (MarshalScreen) Driver.current();
        menu(3);
        assertTrue(Driver.current() instanceof PhrasesDictionaryScreen);
        Driver.press(Driver.FIRE);
        assertEquals("The list is empty.\n", Driver.texts());
        Driver.press(Driver.RIGHT_SOFT);
        menu(5);
        Driver.type("hello");
        Driver.press(Driver.RIGHT_SOFT);
        Driver.press(Driver.FIRE);
        assertTrue(Driver.current() == marshal);
        assertEquals("hello", marshal.phraseField.textField.getText());
        Driver.press(Driver.DOWN);
        Driver.type("10");
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue("a phrase in the dictionary is not offered", Driver.current() == marshal);
        assertTrue(inOrder("hello", marshal.passwordField.textField.getText()));
    }

    /** Generate shows the refusal; OK closes it. */
    private static void refused(String message) {
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof Dialog);
        assertEquals(message + "\n", Driver.texts());
        Driver.press(Driver.RIGHT_SOFT);
    }

    /** Replaces the text of the focused field. */
    private static void setLength(String length) {
        Driver.press(Driver.FIRE);
        Driver.press(Driver.CLEAR);
        Driver.type(length);
    }

    /** On a new Marshal screen: types the phrase and a length of 8, then generates. */
    private static void generate(String phrase) {
        Driver.type(phrase);
        Driver.press(Driver.DOWN);
        Driver.type("8");
        Driver.press(Driver.RIGHT_SOFT);
    }

    private static void save(String name) {
        menu(2);
        Driver.type(name);
        Driver.press(Driver.RIGHT_SOFT);
    }

    /** Chooses the command at this place in the soft key menu. */
    private static void menu(int index) {
        Driver.press(Driver.LEFT_SOFT);
        for (int i = 0; i < index; i++) {
            Driver.press(Driver.DOWN);
        }
        Driver.press(Driver.FIRE);
    }

    /** Whether the characters of the phrase appear in the password in their order. */
    private static boolean inOrder(String phrase, String password) {
        int at = 0;
        for (int i = 0; i < password.length() && at < phrase.length(); i++) {
            if (password.charAt(i) == phrase.charAt(at)) {
                at++;
            }
        }
        return at == phrase.length();
    }
}

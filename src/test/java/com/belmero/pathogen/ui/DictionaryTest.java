/*
 * Works the phrase dictionary screen through its soft key menu, in the places these tests use: 0
 * Find, 1 Sort, 2 Delete all, 3 Delete, 4 Rename, 5 Add. Each test compares the record store with
 * the list on screen. The store and the list keep different orders, so stored() sorts the store's
 * copy, while the list is checked as shown.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belmero.pathogen.AppUtils;
import com.dornevan.Graphics;

import java.util.Arrays;

import org.junit.Test;

public class DictionaryTest {

    @Test
    public void addedPhrasesAreStoredSortedAndFound() {
        PhrasesDictionaryScreen dictionary = open(new String[0]);
        Driver.menu(1);
        Driver.dismiss("Cannot sort an empty list");
        String[] added = {"pear", "apple", "fig"};
        for (int i = 0; i < added.length; i++) {
            Driver.menu(5);
            Driver.type(added[i]);
            Driver.press(Driver.RIGHT_SOFT);
        }
        assertArrayEquals(new String[] {"apple", "fig", "pear"}, stored());
        // The list keeps the order of adding until Sort is chosen.
        assertArrayEquals(added, AppUtils.getItems(dictionary.phraseList));

        Driver.menu(1);
        assertArrayEquals(new String[] {"apple", "fig", "pear"}, AppUtils.getItems(dictionary.phraseList));
        Driver.menu(0);
        Driver.type("pear");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals("pear", dictionary.phraseList.getSelectedItem());
        Driver.menu(0);
        Driver.type("kiwi");
        Driver.press(Driver.RIGHT_SOFT);
        Driver.dismiss("'kiwi' was not found.");
    }

    @Test
    public void renameDeleteAndDeleteAllChangeStoreAndList() {
        PhrasesDictionaryScreen dictionary = open(new String[] {"one", "two", "three"});
        Driver.menu(1); // Sort, for a known order: one, three, two
        // Two DOWN presses select the third item, "two"; renaming it keeps its place in the list.
        Driver.press(Driver.DOWN);
        Driver.press(Driver.DOWN);
        Driver.menu(4);
        Driver.type("deux");
        Driver.press(Driver.RIGHT_SOFT);
        assertArrayEquals(new String[] {"deux", "one", "three"}, stored());
        assertArrayEquals(new String[] {"one", "three", "deux"}, AppUtils.getItems(dictionary.phraseList));

        // UP selects "three"; each delete command takes a RIGHT_SOFT press before the store and
        // the list change.
        Driver.press(Driver.UP);
        Driver.menu(3);
        Driver.press(Driver.RIGHT_SOFT);
        assertArrayEquals(new String[] {"deux", "one"}, stored());
        assertArrayEquals(new String[] {"one", "deux"}, AppUtils.getItems(dictionary.phraseList));

        Driver.menu(2);
        Driver.press(Driver.RIGHT_SOFT);
        // An empty store gives null rather than an empty array, so stored() cannot be used here.
        assertNull(Graphics.getPhrases());
        assertEquals(0, dictionary.phraseList.size());
    }

    /** Stores the phrases for a new account and opens the dictionary from the menu. */
    private static PhrasesDictionaryScreen open(String[] phrases) {
        // The phrases go into the store before the screen opens, and its list shows them from the
        // start.
        Driver.createAccount("secret");
        for (int i = 0; i < phrases.length; i++) {
            Graphics.addPhrase(phrases[i]);
        }
        Driver.open(2);
        return (PhrasesDictionaryScreen) Driver.current();
    }

    /** The stored phrases in order: the store gives them in an order of its own. */
    private static String[] stored() {
        String[] phrases = Graphics.getPhrases();
        Arrays.sort(phrases);
        return phrases;
    }
}

/*
 * Lengthens a password by adding random symbols it does not already contain. generate gathers
 * candidates from T9TextField.getSymbols(), decides how many to add, and draws them from the
 * shared Random. It then passes the password and the drawn symbols to one of five placement
 * helpers, chosen at random.
 */
package com.belmero.pathogen;

import com.dornevan.T9TextField;

import java.util.Random;
import java.util.Vector;

public final class PasswordGenerator {

    /**
     * One generator shared by generate and insertRandomChars, so both draw from the same sequence.
     */
    private static Random random = new Random();

    public static String generate(String password, int maxLength) {
        String newPassword = "";

        int currentLength = password.length();

        /* check real quick if we need to change anything, if not then report back and ignore */
        if (maxLength <= currentLength) {
            // Null, not the unchanged password, tells the caller that nothing was added; this
            // covers a maxLength equal to or below the current length.
            return null;
        }

        Vector setOfInsertableChars = new Vector();

        /* add the chars that can be inserted, taking care to avoid ones in the current password */
        for (int i = 0; i < T9TextField.getSymbols().length; i++) {
            if (!containsChar(T9TextField.getSymbols()[i], password)) {
                setOfInsertableChars.addElement(new Character(T9TextField.getSymbols()[i]));
            }
        }

        setOfInsertableChars.trimToSize();

        /* figure the number of characters to add: no more than fit into maxLength, and no more than the password already has */
        int maxNumberOfInsertableChars = maxLength - currentLength > currentLength ? currentLength : maxLength - currentLength;

        // The count is the smaller of the free room and the current length: for "abcd" it is 4 at
        // maxLength 10 and 2 at maxLength 6. An empty password gets none, and the cap keeps every
        // helper's insert offset inside the buffer.
        Character[] suffix = new Character[maxNumberOfInsertableChars];

        /* pick the characters which we will add to the password */
        int numberOfPossibleChoices = setOfInsertableChars.size();
        for (int i = 0; i < suffix.length; i++) {
            // Draws with replacement, so one symbol may repeat within the suffix, though never one
            // already in the password.
            suffix[i] = (Character) setOfInsertableChars.elementAt(random.nextInt(numberOfPossibleChoices));
        }

        /* pick one option for placement ... */
        int randomOptionSelected = random.nextInt(5);

        switch (randomOptionSelected) {
            case 0:
                newPassword = prependChars(password, suffix);
                break;
            case 1:
                newPassword = appendChars(password, suffix);
                break;
            case 2:
                newPassword = insertRandomChars(password, suffix);
                break;
            case 3:
                newPassword = insertOddPositions(password, suffix);
                break;
            case 4:
                newPassword = insertEvenPositions(password, suffix);
                break;
        }

        return newPassword;
    }

    private static boolean containsChar(char char1, String existingPassword) {
        for (int i = 0; i < existingPassword.length(); i++) {
            if (existingPassword.charAt(i) == char1) {
                return true;
            }
        }
        return false;
    }

    private static String prependChars(String existingPassword, Character[] insertableChars) {
        String front = "";
        for (int i = 0; i < insertableChars.length; i++) {
            front = front.concat(String.valueOf(insertableChars[i].charValue()));
        }
        return front.concat(existingPassword);
    }

    private static String appendChars(String existingPassword, Character[] insertableChars) {
        String end = existingPassword;
        for (int i = 0; i < insertableChars.length; i++) {
            end = end.concat(String.valueOf(insertableChars[i].charValue()));
        }
        return end;
    }

    private static String insertRandomChars(String existingPassword, Character[] insertableChars) {
        StringBuffer sb = new StringBuffer(existingPassword);
        for (int i = 0; i < insertableChars.length; i++) {
            // nextInt(length) gives offsets 0 to length-1, so each symbol lands before some
            // existing character, never after the last.
            sb.insert(random.nextInt(sb.length()), insertableChars[i]);
        }
        return sb.toString();
    }

    private static String insertOddPositions(String existingPassword, Character[] insertableChars) {
        StringBuffer sb = new StringBuffer(existingPassword);
        int nextOddPosition = -1;
        for (int i = 0; i < insertableChars.length; i++) {
            // Offsets 1, 3, 5 allow for the symbols already inserted: "abcd" with X, Y becomes
            // aXbcd, then aXbYcd.
            nextOddPosition = nextOddPosition + 2;
            sb.insert(nextOddPosition, insertableChars[i]);
        }

        return sb.toString();
    }

    private static String insertEvenPositions(String existingPassword, Character[] insertableChars) {
        StringBuffer sb = new StringBuffer(existingPassword);
        int nextEvenPosition = -2;
        for (int i = 0; i < insertableChars.length; i++) {
            // Offsets 0, 2, 4 put each symbol before an original character: "abcd" with X, Y
            // becomes Xabcd, then XaYbcd.
            nextEvenPosition = nextEvenPosition + 2;
            sb.insert(nextEvenPosition, insertableChars[i]);
        }

        return sb.toString();
    }
}

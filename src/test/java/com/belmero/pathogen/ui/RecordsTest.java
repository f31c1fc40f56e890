/*
 * Covers the records screen: creating a record and its refusals, the five-record limit that leads
 * to an upgrade prompt, and rename, delete and refresh. The helpers share the static records
 * field, which openRecords sets and names reads, so openRecords must run before names or any
 * comparison with records. command picks a menu entry by its position, assertInfo closes a
 * one-button message, and save answers the name prompt. The store is checked through PasswordStore
 * directly, separately from what the list shows.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belmero.pathogen.Credential;
import com.belmero.pathogen.PasswordStore;
import com.dornevan.Dialog;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class RecordsTest {

    /**
     * Set by openRecords, and compared against by every later check of the current screen.
     */
    private static RecordsScreen records;

    /** From the menu to the records screen, logging in when still locked. */
    private static void openRecords() {
        Driver.press(Driver.FIRE);
        if (Driver.current() instanceof Dialog) {
            Driver.type("secret");
            Driver.press(Driver.LEFT_SOFT);
        }
        records = (RecordsScreen) Driver.current();
    }

    /** Chooses a records screen command from its menu: 0 Delete, 1 Refresh, 2 Rename, 3 New Record. */
    private static void command(int index) {
        Driver.press(Driver.LEFT_SOFT);
        // Each down press moves one entry from Delete, so index 3 takes three presses to reach New
        // Record.
        for (int i = 0; i < index; i++) {
            Driver.press(Driver.DOWN);
        }
        Driver.press(Driver.FIRE);
    }

    /** Checks the message shown and closes it with its OK. */
    private static void assertInfo(String text) {
        assertTrue(Driver.current() instanceof Dialog);
        assertTrue(Driver.texts(), Driver.texts().indexOf(text) >= 0);
        // A single command means the message offers only OK, which the right soft key then
        // presses.
        assertEquals(1, Driver.current().getCommandCount());
        Driver.press(Driver.RIGHT_SOFT);
    }

    /** Saves from the New Record screen and answers the name prompt: null cancels it. */
    private static void save(String name) {
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.texts(), Driver.texts().indexOf("Enter record name:") >= 0);
        if (name == null) {
            // The left soft key on the name prompt cancels it.
            Driver.press(Driver.LEFT_SOFT);
            return;
        }
        // An empty name types nothing but still confirms, so the test can check that an empty name
        // is refused.
        if (name.length() > 0) {
            Driver.type(name);
        }
        Driver.press(Driver.RIGHT_SOFT);
    }

    private static String names() {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < records.list.size(); i++) {
            Credential c = (Credential) records.list.model.getItemAt(i);
            // Entries are joined as name=password and separated by spaces, for example "mail=pw1
            // work=b^1". trim drops the trailing space, and an empty list gives "".
            b.append(c.name).append('=').append(c.password).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void newRecordRefusesThenSavesAndLists() {
        Driver.createAccount("secret");
        openRecords();
        command(3);
        assertTrue(Driver.current() instanceof NewRecordScreen);
        // The right soft key leaves the New Record screen without saving.
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals(records, Driver.current());

        command(3);
        NewRecordScreen screen = (NewRecordScreen) Driver.current();
        // Saving with no password typed brings up a message instead of the name prompt.
        Driver.press(Driver.LEFT_SOFT);
        assertInfo("Please enter the password to save.");
        Driver.type("pw1");
        save(null);
        save("");
        // Neither the cancelled prompt nor the empty name leaves this screen or writes to the
        // store, and loadPasswords gives null while nothing has been saved.
        assertEquals(screen, Driver.current());
        assertNull(PasswordStore.loadPasswords());
        // The name a^b is refused as invalid, while mail below is accepted.
        save("a^b");
        assertInfo("Invalid record name.");
        save("mail");
        assertEquals(records, Driver.current());
        assertEquals("mail=pw1", names());

        command(3);
        Driver.type("pw2");
        // A second record named mail is refused as similar, and the store still holds one record.
        save("mail");
        assertInfo("A record with a similar name exists.");
        assertEquals(1, PasswordStore.loadPasswords().length);
    }

    @Test
    public void fiveRecordsShowTheUpgradePrompt() {
        // Collects any text that the emulator reports through its Message listener, so the test
        // can see that accepting the upgrade leads to a message containing an http address.
        final StringBuffer shown = new StringBuffer();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                shown.append(text);
            }
        });
        Driver.createAccount("secret");
        for (int i = 0; i < 5; i++) {
            // Five records are written straight to the store, which brings up the limit prompt
            // when New Record is chosen.
            PasswordStore.savePassword(new Credential("r" + i, "p" + i));
        }
        openRecords();
        command(3);
        assertTrue(Driver.texts().indexOf("maximum number of passwords records") >= 0);
        // The left soft key declines the upgrade: the records screen returns and nothing is
        // reported.
        Driver.press(Driver.LEFT_SOFT);
        assertEquals(records, Driver.current());
        assertEquals("", shown.toString());

        command(3);
        // The right soft key accepts the upgrade, and the message it leads to can arrive later, so
        // the loop below waits up to 20 times 50 ms.
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals(records, Driver.current());
        for (int i = 0; i < 20 && shown.length() == 0; i++) {
            Driver.sleep(50);
        }
        assertTrue(shown.toString(), shown.toString().indexOf("http://") >= 0);
        // Accepting the upgrade adds no record.
        assertEquals(5, PasswordStore.loadPasswords().length);
    }

    @Test
    public void renameDeleteAndRefresh() {
        Driver.createAccount("secret");
        openRecords();
        command(0);
        Driver.press(Driver.RIGHT_SOFT);
        assertInfo("Select the record to delete.");
        command(2);
        assertInfo("Select the record to rename.");

        PasswordStore.savePassword(new Credential("bank", "b^1"));
        PasswordStore.savePassword(new Credential("mail", "m^1"));
        // Records saved straight to the store do not show until Refresh, so the list is still
        // empty here.
        assertEquals("", names());
        command(1);
        assertEquals(2, records.list.size());

        // The test reads which credential sits on the second row rather than assuming its name,
        // because that depends on the list's order.
        Driver.press(Driver.DOWN);
        Credential old = (Credential) records.list.getSelectedItem();
        // kept is the first row's name=password, which the rename must leave untouched.
        String kept = names().split(" ")[0];
        command(2);
        Driver.type("work");
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals(records, Driver.current());
        assertTrue(names(), names().indexOf(kept) >= 0);
        assertTrue(names(), names().indexOf("work=" + old.password) >= 0);
        // The old name is gone while the store still counts two records, so renaming replaces the
        // record rather than adding one.
        assertTrue(names(), names().indexOf(old.name) < 0);
        assertEquals(2, PasswordStore.loadPasswords().length);

        command(0);
        // The left soft key answers the delete question with no, so both records remain.
        Driver.press(Driver.LEFT_SOFT);
        assertEquals(2, records.list.size());
        String gone = ((Credential) records.list.getSelectedItem()).name;
        command(0);
        assertTrue(Driver.texts().indexOf("Delete this record?") >= 0);
        // The right soft key answers yes, and the record leaves both the list and the store.
        Driver.press(Driver.RIGHT_SOFT);
        assertEquals(1, records.list.size());
        assertEquals(1, PasswordStore.loadPasswords().length);
        assertTrue(names().indexOf(gone) < 0);
    }
}

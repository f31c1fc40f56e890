/*
 * Checks theme choice through Preferences > Themes. The app starts on orange, the third theme in
 * the file. Choosing the entry at index 1 only asks to upgrade and saves nothing. Choosing blue at
 * index 0 repaints screens that already exist, is saved even when an unreadable record sits in the
 * properties store, and is still in use after a restart. shows paints the current screen into a
 * display-sized image and looks for a colour, so themes are told apart by their background and
 * selection colours.
 */
package com.belmero.pathogen.ui;

import static org.junit.Assert.*;

import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.appearance.SettingsForm;
import com.dornevan.ArgbImage;
import com.dornevan.DeviceConfig;
import com.dornevan.ui.resources.Resources;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ThemesTest {

    /** Orange's screen background and selection colour, Blue's. */
    private static final int ORANGE = 0xFDF3E7, ORANGE_SELECTED = 0xE07B1F, BLUE = 0xEAF1FA, BLUE_SELECTED = 0x3A78C2;

    @Test
    public void startsWithTheFilesThirdThemeAndGreenOnlyAsksToUpgrade() throws Exception {
        // Orange must be the third name in themes.res, since the new account below shows orange's
        // background.
        assertEquals("orange", Resources.open("/themes.res").getThemeNames()[2]);
        Driver.createAccount("secret");
        assertEquals(ORANGE, Driver.current().getStyle().getBackgroundColor());
        openThemes(1);
        assertEquals("Upgrade", Driver.title());
        // The left soft key leaves the upgrade prompt for the settings form, with orange still in
        // use and no theme property written.
        Driver.press(Driver.LEFT_SOFT);
        assertTrue(Driver.current() instanceof SettingsForm);
        assertTrue(shows(ORANGE) && shows(ORANGE_SELECTED));
        assertNull(AppUtils.loadProperty("theme"));
    }

    @Test
    public void blueInstallsOnTheScreensAlreadyBuiltAndIsSavedPastARecordThatDoesNotDecrypt() throws Exception {
        Driver.createAccount("secret");
        // A short raw record is added to the properties store before the theme is saved, so
        // loading the property must get past a record it cannot read.
        RecordStore store = RecordStore.openRecordStore("properties", false);
        store.addRecord(new byte[] {0, 1, 'x'}, 0, 3);
        store.closeRecordStore();
        openThemes(0);
        assertTrue(Driver.current() instanceof SettingsForm);
        assertEquals("blue", AppUtils.loadProperty("theme"));
        // Finding both BLUE and BLUE_SELECTED, with no ORANGE_SELECTED, shows that the list rows
        // took the new selection colour too.
        assertTrue("the list rows too", shows(BLUE) && shows(BLUE_SELECTED) && !shows(ORANGE_SELECTED));
        Driver.press(Driver.RIGHT_SOFT);
        assertTrue(Driver.current() instanceof MainMenu);
        assertTrue(shows(BLUE) && !shows(ORANGE));

        // Driver.restart() builds the app anew, so blue must come back from the saved property.
        Driver.restart();
        assertTrue(Driver.current() instanceof MainMenu);
        assertTrue("after a restart", shows(BLUE) && !shows(ORANGE));
    }

    /** From the main menu to Preferences > Themes, where fire installs the theme at the index. */
    private static void openThemes(int index) {
        Driver.open(4);
        Driver.press(Driver.DOWN);
        Driver.press(Driver.FIRE);
        for (int i = 0; i < index; i++) {
            Driver.press(Driver.DOWN);
        }
        Driver.press(Driver.FIRE);
    }

    /** Whether a colour is on the display. */
    private static boolean shows(int rgb) {
        // The image matches the display size from DeviceConfig, so the whole screen is painted.
        ArgbImage image = ArgbImage.create(DeviceConfig.getInstance().getWidth(), DeviceConfig.getInstance().getHeight(), 0);
        Driver.current().paint(image.getGraphics());
        int[] px = image.getPixels();
        for (int i = 0; i < px.length; i++) {
            // Alpha is masked off because the colour constants are plain RGB.
            if ((px[i] & 0xFFFFFF) == rgb) {
                return true;
            }
        }
        return false;
    }
}

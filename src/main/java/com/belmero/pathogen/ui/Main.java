/*
 * Starts the application. On the first start it sets up the device configuration and applies the
 * saved theme, or the third bundled theme. It then builds the main menu and shows either the
 * licence screen, when no password exists, or the menu itself. A non-null menu means setup already
 * ran, so a resume skips it. midlet is set only after setup succeeds and stays null if the theme
 * resource fails to open.
 */
package com.belmero.pathogen.ui;

import com.dornevan.DeviceConfig;
import com.dornevan.ui.resources.Localizer;
import com.dornevan.ui.resources.Resources;
import com.belmero.pathogen.AppUtils;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class Main extends javax.microedition.midlet.MIDlet {

	private DeviceConfig display;

	private MainMenu menu;

	/** A static reference to the MIDlet. */
	public static MIDlet midlet = null;

	public void startApp() {
		display = DeviceConfig.getInstance();
		DeviceConfig.init(this);
		// a resume after a pause keeps the screens as they were
		if (this.menu != null)
			return;

		try {
			final Resources themes = Resources.open("/themes.res");

			String name = AppUtils.loadProperty("theme");
			if (name == null) {
				final String[] list = themes.getThemeNames();
				// With no saved theme, index 2 is read, so the resource must hold at least three
				// themes.
				name = list[2];
			}
			Localizer.getInstance().setTheme(themes.getTheme(name));

			this.menu = new MainMenu(this);

			if (AppUtils.hasNoPassword()) {
				(new LicenseScreen(this, menu)).show();
			} else
				menu.show();

			midlet = this;

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pauseApp() {
		notifyPaused();
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

}

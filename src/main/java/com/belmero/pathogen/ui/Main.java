package com.belmero.pathogen.ui;

import com.a.a.b.b;
import com.a.a.i.a;
import com.belmero.pathogen.AppUtils;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class Main extends javax.microedition.midlet.MIDlet {

	private com.a.a.v display;

	private MainMenu menu;

	/** A static reference to the MIDlet. */
	public static MIDlet midlet = null;

	public void startApp() {
		display = com.a.a.v.a();
		if (display.g()) {
			b.a(new com.a.a.b.a.k());
		}
		com.a.a.v.a(this);
		display.a(true);

		try {
			final a themes = a.a("/themes.res");

			String name = AppUtils.loadProperty("theme");
			if (name == null) {
				final String[] list = themes.a();
				name = list[2];
			}
			com.a.a.d.a.a().a(themes.c(name));

			this.menu = new MainMenu(this);

			if (AppUtils.hasNoPassword()) {
				(new LicenseScreen(this, menu)).aA();
			} else
				menu.aA();

			midlet = this;

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void pauseApp() {
		notifyPaused();
	}

	public void destroyApp(boolean unc) {
		notifyDestroyed();
	}

}

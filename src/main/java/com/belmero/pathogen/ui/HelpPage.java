/*
 * Builds a screen whose centre is filled by an HtmlView that loads the given location, using fonts
 * taken from the current theme. The caller's back command becomes both the Back soft key and,
 * through a MenuListener, the page listener. Its label is set to "Back" on the shared Command
 * object.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.ItemLayout;
import com.dornevan.ui.view.HtmlView;
import com.dornevan.ui.view.PageLoader;
import com.mobile.ui.layout.BorderLayout;

/**
 * A screen hosting an HTML component that displays a help page.
 * 
 */
public final class HelpPage extends BaseScreen {

	private HtmlView browser;

	public HelpPage(Command back, String location) {
		super("");
		setLayout(new BorderLayout());
		
		browser = new HtmlView(new PageLoader(this));
		
		String tokens[] = new String[]{"default", "arial_italic", "arial_bold"};
		String font1 = "arial.italic.12";
		String font2 = "arial.bold.12.h4";
		String font3 = "arial.12";
		
		// addFont is static, so these fonts are registered on HtmlView as a whole again each time
		// a help page is built.
		HtmlView.addFont(font1, ItemLayout.getFont(tokens[1]));
		HtmlView.addFont(font2, ItemLayout.getFont(tokens[2]));
		
		browser.setDefaultFont(font3, ItemLayout.getFont(tokens[0]));
		
		browser.setPage(location);
		
		browser.setPageListener(new MenuListener(this,back));
		
		addCommand(new Command(""));
		back.setLabel("Back");
		addCommand(back);

		addComponent("Center", browser);
	}
}

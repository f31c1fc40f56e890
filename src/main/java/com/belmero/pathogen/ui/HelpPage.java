package com.belmero.pathogen.ui;

import com.a.a.a.ae;
import com.dornevan.af;
import com.dornevan.i_2;

/**
 * A screen hosting an HTML component that displays a help page.
 * 
 */
public final class HelpPage extends BaseScreen {

	private ae browser;

	public HelpPage(com.a.a.s back, String location) {
		super("");
		a(new com.a.a.j.e());
		
		browser = new ae(new com.a.a.a.f(this));
		
		String tokens[] = new String[]{"default", "arial_italic", "arial_bold"};
		String font1 = "arial.italic.12";
		String font2 = "arial.bold.12.h4";
		String font3 = "arial.12";
		
		ae.a(font1, af.b(tokens[1]));
		ae.a(font2, af.b(tokens[2]));
		
		browser.b(font3, af.b(tokens[0]));
		
		browser.e(location);
		
		browser.a(new HelpBackCommand(this,back));
		
		f(new com.a.a.s(""));
		back.a("Back");
		f(back);

		a((Object) "Center", (i_2) browser);
	}
}

/*
 * Shows the licence agreement as read-only text with Accept and Decline soft keys. Main opens it
 * instead of the main menu when no password is stored. Accept is a SetupAccountCommand given the
 * MIDlet and the menu, so acceptance can lead on from here. Decline is an ExitCommand2 given only
 * the MIDlet.
 */
package com.belmero.pathogen.ui;

import com.dornevan.TextBase;
import com.mobile.ui.layout.BorderLayout;

import javax.microedition.midlet.MIDlet;

/**
 * Displays the End-userLicence Agreement (EULA) which explains to the user the
 * rights and condiotions of use regarding the use of the Software.
 * 
 * 
 */
public final class LicenseScreen extends BaseScreen {
	
	/**
	 * Holds the agreement text; it is private and used only by the constructor.
	 */
	private TextBase text;

	public LicenseScreen(MIDlet midlet, MainMenu menu) {
		super("End User License Agreement (EULA)");

		setLayout(new BorderLayout());

		text = new TextBase();
		// Turning focus off keeps the text from taking focus, so key presses go to the soft keys
		// instead of the text area.
		text.setFocusable(false);

		// The agreement is one joined literal. Each "\n" pair leaves a blank line between
		// paragraphs, and "\t" follows each clause number. The text tells the user to press
		// 'Decline', so renaming that command means editing this text as well.
		text.setText("\nPLEASE READ THE ENTIRE DOCUMENT BEFORE INSTALLING THIS SOFTWARE.\n\n"
				+ "\n"
				+ "This license is a legal agreement between you, the end user, and "
				+ "Sample Apps Inc. for the product identified above which may "
				+ "include but not limited to the software, the documentation or any other "
				+ "multimedia data accompanying it (collectively referred to as "
				+ "\"Software\"). By using this Software you agree to be bound by the terms "
				+ "and conditions stipulated below. If you do not agree to these terms, "
				+ "press the 'Decline' softkey to exit.\n" + "\n" + "\n" + "1.\t"
				+ "This Software is not sold to you; it's simply licensed to you. Sample Apps Inc. "
				+ "reserves all and any rights not expressly granted to you in this agreement.\n" + "\n"
				+ "2.\tSample Apps Inc. endeavors to deliver bug-free Software products. However, "
				+ "complete and bugless Software is still a mileage up to date. Sample Apps Inc. "
				+ "does not provide any warranty of whatever kind on this Software and it's not liable for "
				+ "any damages, data loss, revenue loss, or any other kind of loss that may arise "
				+ "due to use or misuse of this Software. Should the Software be found faulty, "
				+ "Sample Apps Inc does not guarantee a fix/correction of the bugs but will use all "
				+ "the resources at its disposal to rectify the bugs promptly.\n" + "\n"
				+ "3.\tYou shall not copy, emulate, clone, port, rent, lease, sell, modify, decompile, "
				+ "disassemble, reverse engineer, or transfer the licensed Software. "
				+ "Any unauthorized use shall result in immediate termination of this license and may "
				+ "result to severe civil and criminal penalties and will be prosecuted "
				+ "to the maximum extend possible under the law.\n" + "\n"
				+ "4.\tThis is a one-phone-one-license agreement meaning that this "
				+ "license only applies to the phone the Software is currently installed in. "
				+ "If you need to use this Software on more than one phone you must buy a "
				+ "license for every phone.\n" + "\n"
				+ "5.\tThis software is not designed, licensed or intended for use in the design, "
				+ "construction, operation or maintenance of any nuclear facility, aircraft "
				+ "control and navigation systems, life support machines or in any other "
				+ "form of mission critical systems.\n" + "\n"
				+ "6.\tShould you fail to comply, Sample Apps Inc. will terminate your rights under "
				+ "this license without prior notice. Upon termination you will be required "
				+ "to cease from using this Software by destroying all constituent components "
				+ "(software, documentation, graphics or anything else that may accompany it) "
				+ "of this Software.\n" + "\n"
				+ "7.\tThese terms and conditions are bound to change without any prior notice.\n" + "\n"
				+ "(C) 2010 Sample Apps Inc.\n" + "All rights reserved.\n" + "12, December "
				+ "2010.\n" + "\n");

		// Placing the text in the BorderLayout centre gives it all the space not taken by other
		// regions.
		addComponent("Center", text);

		// The MIDlet and menu that Main passed in are handed on unchanged. Only Accept receives
		// the menu, which it needs to reach the menu after acceptance.
		addCommand(new SetupAccountCommand(this, "Accept", midlet,
				menu));

		// Decline is added after Accept and receives the MIDlet but not the menu.
		addCommand(new ExitCommand2(this, "Decline", midlet));
	}
}

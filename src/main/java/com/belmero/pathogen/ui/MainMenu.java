package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.mobile.ui.layout.GridLayout;
import com.belmero.pathogen.AppUtils;

import javax.microedition.midlet.MIDlet;

/**
 * The main menu user interface is supported by this class.
 * 
 */
public final class MainMenu extends BaseScreen {
	/**
	 * The command used to exit from the application.
	 */
	private Command exitCommand;

	/** The back command used when the back button is pressed. */
	Command backCommand;

	private Command aboutCommand, guideCommand;

	/**
	 * A reference to the most recently created main menu.
	 */
	public static MainMenu instance;

	/**
	 * A list of menu entries which is also used to build the menu. Each entry
	 * contains the name of a menu option and an icon to represent that button.
	 */
	private ScreenEntry[] menuItems;

	/**
	 * A constructor for a Main Menu.* Constructs the main menu which will enable
	 * the user to access various components of this application.
	 * 
	 * @param midlet
	 *            The midlet that represents this application. The 'exit' command
	 *            event handler uses this reference to notify the device that the
	 *            MIDlet is destroyed when the user presses the 'Exit' menu
	 *            option.
	 */
	public MainMenu(MIDlet midlet) {
		super("Menu");

		setLayout(new GridLayout(3, 3));
		instance = this;

		/*
		 * Creates the menu commands.
		 */
		exitCommand = new ExitCommand(this,
				"Exit", midlet);
		backCommand = new MenuBackCommand(this, "Back");
		aboutCommand = new AboutCommand(this, "About");
		guideCommand = new GuideCommand(this, "User's guide");

		/* Create the list of menu items. Each item contains a label and the icon
		 * associated with it.
		 */
		menuItems = new ScreenEntry[] { 
				new ScreenEntry(
				"Passwords Manager", AppUtils.loadImage("/man.png")),
				new ScreenEntry("Generator",
						AppUtils.loadImage("/gen.png")),
				new ScreenEntry(
						"Dictionary", AppUtils.loadImage("/dic.png")),
				new ScreenEntry(
						"Account", AppUtils.loadImage("/user.png")),
				new ScreenEntry(
						"Preferences",
						AppUtils.loadImage("/settings.png")), };

		/*
		 * Adds the labeled menu items to the display using their icons as
		 * buttons
		 */
		final MenuItemListener menuListener = new MenuItemListener(
				this);
		final MenuActionListener itemListener = new MenuActionListener(
				this);
		for (int i = 0; i < menuItems.length; i++) {

			MenuEntry entry = new MenuEntry(this,
					menuItems[i]);
			entry.addActionListener(itemListener);
			entry.addFocusListener(menuListener);
			addComponent(entry);
		}

		/*
		 * Adds the menu commands.
		 */
		addCommand(exitCommand);
		addCommand(aboutCommand);
		addCommand(guideCommand);
	}
}

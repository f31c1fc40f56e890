package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Dialog;
import com.dornevan.Label;
import com.dornevan.T9TextField;
import com.dornevan.event.CommandEvent;
import com.dornevan.event.CommandListener;
import com.mobile.ui.layout.LinearLayout;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.appearance.SettingsForm;

	final class MenuActionListener implements CommandListener {

		private final MainMenu menu;

		/** Constructs the menu item listener */
		MenuActionListener(MainMenu menu) {
			this.menu = menu;
		}

		/**
		 * Triggered when the user presses the 'OK' key on the menu screen. That
		 * key can either be a button click on the handset, or pressing an item on
		 * the touch screen.
		 */
		public final void perform(CommandEvent evt) {
			final MenuEntry item = (MenuEntry) evt.source;
			final String command = item.label;

			if (command.equals("Passwords Manager")) {
				{
					if (!AppUtils.isUnlocked()) {
						
						/* Prompt for the password first; the records screen is only
						 * shown when the entered password matches the stored one. */
						{
							Dialog loginDialog = new Dialog("Login");
							loginDialog.setLayout(new LinearLayout(2));

							T9TextField field = new T9TextField(10);
							field.setConstraint(T9TextField.PASSWORD);
							Command ok = new Command("OK");
							loginDialog.addCommand(new Command("Cancel"));
							loginDialog.addCommand(ok);
							
							loginDialog.addComponent(new Label("Enter password:"));
							loginDialog.addComponent(field);
							
							{
								String password = null;

								Command selected = loginDialog.showPacked("Center", true);
								if (selected == ok) {
									password = field.getText();
								}

								if (password != null) {
									if(password.compareTo(AppUtils.loadProperty("password"))==0){
										AppUtils.setUnlocked();
									}else{
										AppUtils.showInfo("Login failed!"
												, "Login");
										return;
									}
								}else{
									return;
								}
							}
						}
						
						{
							RecordsScreen screen = new RecordsScreen(menu.backCommand);
							screen.show();
						}
					}else{
						
						RecordsScreen screen = new RecordsScreen(menu.backCommand);
						screen.show();
					}
				}
			}

			if (command.equals("Generator")) {
				PasswordGeneratorScreen screen = new PasswordGeneratorScreen(menu.backCommand);
				screen.show();				
			}
			
			if (command.equals("Dictionary")) {
				PhrasesDictionaryScreen screen = new PhrasesDictionaryScreen(menu.backCommand,
						87, null);
				screen.show();
			}
			
			if (command.equals("Account")) {
				UserAccountScreen screen = new UserAccountScreen(menu.backCommand);
				screen.show();				
			}

			if (command.equals("Preferences")) {
				SettingsForm screen = new SettingsForm(menu.backCommand);
				screen.show();				
			}
		}
	}

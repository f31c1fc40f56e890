package com.belmero.pathogen.ui;

import com.a.a.c.b;
import com.a.a.j.a;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.appearance.SettingsForm;

	final class MenuActionListener implements com.a.a.c.c {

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
		public final void a(b evt) {
			final b e = evt;

			final MenuEntry item = (MenuEntry) e.b;
			final String command = item.label;

			if (command.equals("Passwords Manager")) {
				{
					if (!AppUtils.isUnlocked()) {
						
						/* Prompt for the password first; the records screen is only
						 * shown when the entered password matches the stored one. */
						{
							com.a.a.y loginDialog = new com.a.a.y("Login");
							loginDialog.a(new a(2));

							com.a.a.aa field = new com.a.a.aa(10);
							field.b(1<<16);
							com.a.a.s ok = new com.a.a.s("OK");
							loginDialog.f(new com.a.a.s("Cancel"));
							loginDialog.f(ok);
							
							loginDialog.a(new com.a.a.m("Enter password:"));
							loginDialog.a(field);
							
							{
								String password = null;

								com.a.a.s selected = loginDialog.a("Center", true);
								if (selected == ok) {
									password = field.h();
								}

								final String input = password;

								String dialogResult = input;
								if (dialogResult != null) {
									if(input.compareTo(AppUtils.loadProperty("password"))==0){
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
							screen.aA();
						}
					}else{
						
						RecordsScreen screen = new RecordsScreen(menu.backCommand);
						screen.aA();
					}
				}
			}

			if (command.equals("Generator")) {
				PasswordGeneratorScreen screen = new PasswordGeneratorScreen(menu.backCommand);
				screen.aA();				
			}
			
			if (command.equals("Dictionary")) {
				PhrasesDictionaryScreen screen = new PhrasesDictionaryScreen(menu.backCommand,
						0x0057, null);
				screen.aA();
			}
			
			if (command.equals("Account")) {
				UserAccountScreen screen = new UserAccountScreen(menu.backCommand);
				screen.aA();				
			}

			if (command.equals("Preferences")) {
				SettingsForm screen = new SettingsForm(menu.backCommand);
				screen.aA();				
			}
		}
	}

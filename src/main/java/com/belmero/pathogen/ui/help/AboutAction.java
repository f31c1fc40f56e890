/*
 * Command that, when performed, calls goBack on the main menu given at construction; the help
 * panel argument is not stored.
 */
package com.belmero.pathogen.ui.help;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.ui.MainMenu;

/**
 * Returns to the main menu.
 */
final class AboutAction extends Command
{
    /**
     * Set once in the constructor and used only by perform.
     */
    private final MainMenu mainMenu;

    AboutAction(HelpPanel helpPanel, String title, MainMenu mainMenu)
    {
        super(title);
        this.mainMenu = mainMenu;
    }

    public final void perform(CommandEvent event)
    {
        mainMenu.goBack();
    }
}

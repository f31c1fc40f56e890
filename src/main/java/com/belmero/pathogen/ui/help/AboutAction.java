package com.belmero.pathogen.ui.help;

import com.dornevan.Command;
import com.dornevan.event.CommandEvent;
import com.belmero.pathogen.ui.MainMenu;

/**
 * Ignores the event and always delegates to the main menu's about handler.
 */
final class AboutAction extends Command
{
    private final MainMenu mainMenu;

    AboutAction(HelpPanel helpPanel, String title, MainMenu _mainMenu)
    {
        super(title);
        mainMenu = _mainMenu;
    }

    public final void perform(CommandEvent event)
    {
        mainMenu.goBack();
    }
}

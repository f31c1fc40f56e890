/*
 * Screen with two constructors: given a main menu, it adds a back command and loads its background
 * image; given a command, it shows a help page for a guide file instead.
 */
package com.belmero.pathogen.ui.help;

import com.dornevan.Command;
import com.belmero.pathogen.AppUtils;
import com.belmero.pathogen.ui.BaseScreen;
import com.belmero.pathogen.ui.HelpPage;
import com.belmero.pathogen.ui.MainMenu;

public class HelpPanel extends BaseScreen
{
    public HelpPanel(MainMenu mainMenu)
    {
        super("");
        // Performing this command calls goBack on the menu.
        addCommand(new AboutAction(this, "", mainMenu));
        getStyle().setBackgroundImage(AppUtils.loadImage("/about.png"));
    }

    public HelpPanel(Command command)
    {
        // This path adds no command or background to the panel itself.
        super("");
        (new HelpPage(command, "file:///guide.html")).show();
    }
}

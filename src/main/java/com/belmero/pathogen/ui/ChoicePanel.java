/*
 * Builds a padded grid that holds a title label followed by a choice list, with the given index
 * preselected. The list sits in the center of an inner border-layout panel.
 */
package com.belmero.pathogen.ui;

import com.dornevan.ArgbImage;
import com.dornevan.ChoiceList;
import com.dornevan.ItemGrid;
import com.dornevan.Label;
import com.mobile.ui.layout.BorderLayout;
import com.mobile.ui.layout.LinearLayout;

/**
 * The ChoicePanel class instantiates an ItemGrid object with 2 components - 
 * a ChoiceList object and a title label.
 */
public final class ChoicePanel extends ItemGrid {

	private Label titleLabel; 
	/**
	 * Package-visible so that other classes, such as the account-saving command, can read the
	 * selected item directly.
	 */
	ChoiceList choice;
	private ItemGrid choicePanel;
	
	public ChoicePanel( ArgbImage image, String title, String[] values, int selected) {
		super( new LinearLayout( 2));
		getStyle().setPadding( 3, 3, 3, 3);
		
		titleLabel = new Label(); 
		titleLabel.gap = 10;
		titleLabel.setText( title);
		
		choice = new ChoiceList( values);
		choice.setSelectedIndex( selected, true);
		
		choicePanel = new ItemGrid( new BorderLayout());
		choicePanel.addComponent( "Center", choice);
		
		addComponent( titleLabel);
		addComponent( choicePanel);
	}
}

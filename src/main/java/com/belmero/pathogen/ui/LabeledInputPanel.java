package com.belmero.pathogen.ui;

import com.dornevan.ArgbImage;
import com.dornevan.ItemGrid;
import com.dornevan.Label;
import com.dornevan.T9TextField;
import com.mobile.ui.layout.BorderLayout;
import com.mobile.ui.layout.LinearLayout;

/**
 * The LabeledInputPanel class instantiates an ItemGrid object that is 
 * composed of 2 components: a title label, and a T9TextField object.
 */
public final class LabeledInputPanel extends ItemGrid {
	
	private Label label;
	public T9TextField textField;
	private ItemGrid fieldPanel;
	
	public LabeledInputPanel( ArgbImage image, String title, String text) {
		super( new LinearLayout( 2));
		getStyle().setPadding( 3, 6, 3, 3);		
		
		// prepare the label
		label = new Label();
		label.setText( title);
		
		// prepare the text field
		textField = new T9TextField( 10);
		if (text != null) {
			textField.setText( text);
		}
		fieldPanel = new ItemGrid( new BorderLayout());
		fieldPanel.addComponent( "Center", textField);
		
		// add the components to this grid
		addComponent( label);
		addComponent( fieldPanel);
	}
	
	public void setText( String text) {
		textField.setText( text);
	}
	
	public void setChoices( String[] choices) {
		textField.setModes( choices);
	}
	
	public void setMaxLength( int maxLength) {
		textField.setMaxSize( maxLength);
	}
	
	public void setConstraint( int constraint) {
		textField.setConstraint( constraint);
	}
}

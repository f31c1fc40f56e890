/*
 * Builds a form with one labeled input panel, titled by the caller and offering the choices abc,
 * Abc, ABC and 123, arranged by LinearLayout(2).
 */
package com.belmero.pathogen;

import com.mobile.ui.layout.LinearLayout;
import com.belmero.pathogen.ui.LabeledInputPanel;

final class PasswordForm extends com.dornevan.ItemGrid {

    com.belmero.pathogen.ui.LabeledInputPanel inputField;

    public PasswordForm(String fieldTitle) {
        setLayout(new LinearLayout(2));

        inputField = new LabeledInputPanel(null, fieldTitle, null);
        inputField.setChoices(new String[]{"abc", "Abc", "ABC", "123"});

        addComponent(inputField);
    }
}

/*
 * Holds an EditText; refresh only redraws its drawable state, leaving text and input type
 * unchanged.
 */
package widgets;

import android.widget.EditText;

/**
 * A password field whose masking can be toggled.
 */
public final class PasswordField {
    public final EditText textField;

    public PasswordField(EditText textField) {
        this.textField = textField;
    }

    public void refresh() {
        textField.refreshDrawableState();
    }
}

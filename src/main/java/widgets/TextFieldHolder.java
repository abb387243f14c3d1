/*
 * Holds an EditText; refresh reapplies its drawable state so state-based drawables redraw, without
 * touching the text.
 */
package widgets;

import android.widget.EditText;

/**
 * A text field with a clear action.
 */
public final class TextFieldHolder {
    public final EditText editText;

    public TextFieldHolder(EditText editText) {
        this.editText = editText;
    }

    public void refresh() {
        editText.refreshDrawableState();
    }
}

/*
 * Flips the popup on each handleClick by checking isPopupShowing first, so two clicks in a row
 * leave it as it was.
 */
package widgets;

import android.widget.AutoCompleteTextView;

/**
 * A dropdown field: a click opens its list, or closes it when open.
 */
public final class ListHolder {
    public final AutoCompleteTextView dropdown;

    public ListHolder(AutoCompleteTextView dropdown) {
        this.dropdown = dropdown;
    }

    public void handleClick() {
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.showDropDown();
        }
    }
}

/*
 * Dispatches a click to one of four behaviours picked by mode, with target cast to the type that
 * mode expects: 0 opens the image viewer from a gallery page, 1 clears a text field, 2 hands the
 * click to a ListHolder, and any other value toggles password masking. A target of the wrong type
 * fails at its cast.
 */
package app.home.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valronex.recetasperuanas.R;

import ads.codes.RecipeContent;

import java.util.List;
import java.util.Objects;

import runtime.Checks;

import widgets.ListHolder;
import widgets.PasswordField;
import widgets.TextFieldHolder;

public final class TapListener implements View.OnClickListener {

    public final int mode;
    /**
     * An ImageSliderFragment, TextFieldHolder, ListHolder or PasswordField, matching mode.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int passwordHidden = 0;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ImageSliderFragment sliderFragment = (ImageSliderFragment) target;
                Checks.checkParameterNotNull(sliderFragment, "this$0");
                List fragmentList = sliderFragment.requireActivity().getSupportFragmentManager().getFragments();
                Checks.checkValueNotNull(fragmentList, "requireActivity().supportFragmentManager.fragments");
                // The viewer is only opened while the detail screen is the topmost fragment
                if (Checks.areEqual(fragmentList.get(fragmentList.size() - 1).getClass(), DetailFragment.class)) {
                    RecipeContent content = sliderFragment.content;
                    Fragment viewerFragment = new ImageViewerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("content", content);
                    viewerFragment.setArguments(bundle);
                    FragmentManager fragmentManager = sliderFragment.requireActivity().getSupportFragmentManager();
                    Objects.requireNonNull(fragmentManager);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace swaps the detail screen out of fragment_container, and
                    // addToBackStack under the same tag lets Back return to it.
                    transaction.replace(R.id.fragment_container, viewerFragment, ImageViewerFragment.class.getSimpleName());
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction.addToBackStack(ImageViewerFragment.class.getSimpleName());
                    transaction.commit();
                    return;
                }
                return;
            case 1:
                TextFieldHolder textFieldHolder = (TextFieldHolder) target;
                EditText editText = textFieldHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The Editable is cleared in place, so the EditText keeps the same text
                        // object.
                        text.clear();
                    }
                    // refresh runs even when getText returned null, as long as the EditText
                    // exists.
                    textFieldHolder.refresh();
                    return;
                }
                return;
            case 2:
                ((ListHolder) target).handleClick();
                return;
            default:
                // Toggles password masking while keeping the cursor position
                PasswordField passwordField = (PasswordField) target;
                TextView textField = passwordField.textField;
                if (textField != null) {
                    // Saved first, since the cursor is restored after the masking changes; -1
                    // means no selection.
                    int selectionEnd = textField.getSelectionEnd();
                    TextView currentField = passwordField.textField;
                    // A field whose method is a PasswordTransformationMethod is masked, so it gets
                    // unmasked; any other method, including none, gets masked.
                    if (currentField != null && (currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordHidden = 1;
                    }
                    if (passwordHidden != 0) {
                        passwordField.textField.setTransformationMethod(null);
                    } else {
                        passwordField.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // setSelection is only called with a non-negative offset.
                    if (selectionEnd >= 0) {
                        passwordField.textField.setSelection(selectionEnd);
                    }
                    // refresh runs after the transformation and cursor are set, with the field in
                    // its new state.
                    passwordField.refresh();
                    return;
                }
                return;
        }
    }

    /**
     * Arguments are mode first, then the target.
     */
    public TapListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }
}

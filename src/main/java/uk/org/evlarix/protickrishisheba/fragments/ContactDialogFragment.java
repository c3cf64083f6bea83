/*
 * Builds a plain message dialog from a text in its arguments, with one OK button that only closes
 * it.
 */
package uk.org.evlarix.protickrishisheba.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shows the "contactDetails" string of its arguments, as EligibilityFragment passes it.
 */
public class ContactDialogFragment extends DialogFragment {

    public static ContactDialogFragment newInstance() {
        return new ContactDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is built: with none, getArguments() is null and
        // this throws, and a missing key gives a null message.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("contactDetails"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

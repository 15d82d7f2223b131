/*
 * Forwards a click to the fragment's view model as the OpenSuggestions action.
 */
package ru.evtatia.sdk.auth.phone.select;

import android.view.View;

public final class PhoneSelectOpenSuggestionsListener implements View.OnClickListener {
    public final PhoneSelectFragment fragment;

    public PhoneSelectOpenSuggestionsListener(PhoneSelectFragment phoneSelectFragment) {
        this.fragment = phoneSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        // The singleton instance is reused on each click and carries no data from the fragment.
        this.fragment.getViewModel().handleAction(PhoneSelect.Action.OpenSuggestions.INSTANCE);
    }
}

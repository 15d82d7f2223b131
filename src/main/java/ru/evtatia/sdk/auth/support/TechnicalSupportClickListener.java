/*
 * Forwards a click to the fragment's view model as the OpenContacts action.
 */
package ru.evtatia.sdk.auth.support;

import android.view.View;

public final class TechnicalSupportClickListener implements View.OnClickListener {
    public final TechnicalSupportFragment fragment;

    public TechnicalSupportClickListener(TechnicalSupportFragment technicalSupportFragment) {
        this.fragment = technicalSupportFragment;
    }

    @Override
    public final void onClick(View view) {
        // The singleton instance is reused, and both the clicked view and the fragment's state are
        // ignored.
        this.fragment.getViewModel().handleAction(TechnicalSupport.Action.OpenContacts.INSTANCE);
    }
}

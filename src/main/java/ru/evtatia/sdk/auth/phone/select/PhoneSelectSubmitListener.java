/*
 * Forwards a click to the fragment's view model as a Submit action.
 */
package ru.evtatia.sdk.auth.phone.select;

import android.view.View;

public final class PhoneSelectSubmitListener implements View.OnClickListener {
    public final PhoneSelectFragment fragment;

    public PhoneSelectSubmitListener(PhoneSelectFragment phoneSelectFragment) {
        this.fragment = phoneSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        // Process id and expiry are read on each click, so each new action holds their values at
        // that moment.
        this.fragment.getViewModel().handleAction(new PhoneSelect.Action.Submit(this.fragment.getProcessId(), this.fragment.getExpireAt()));
    }
}

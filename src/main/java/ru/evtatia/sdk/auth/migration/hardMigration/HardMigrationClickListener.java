/*
 * Forwards a click to the fragment's view model as a Confirm action.
 */
package ru.evtatia.sdk.auth.migration.hardMigration;

import android.view.View;

public final class HardMigrationClickListener implements View.OnClickListener {
    public final HardMigrationFragment fragment;

    public HardMigrationClickListener(HardMigrationFragment hardMigrationFragment) {
        this.fragment = hardMigrationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The four values are read from the fragment on each click, so the action carries their
        // current values, not those at construction.
        this.fragment.getViewModel().handleAction(new HardMigration.Action.Confirm(this.fragment.getUid(), this.fragment.getProcessType(), this.fragment.getProcessId(), this.fragment.getExpireAt()));
    }
}

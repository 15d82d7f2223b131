package ru.evtatia.sdk.auth.migration.hardMigration;

import android.view.View;

public final class HardMigrationClickListener implements View.OnClickListener {
    public final HardMigrationFragment fragment;

    public HardMigrationClickListener(HardMigrationFragment hardMigrationFragment) {
        this.fragment = hardMigrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Uid, process type, process id and expiry are read from the fragment at tap time, so each
        // Confirm carries the fragment's current values.
        HardMigrationFragment._access$getViewModel$p(this.fragment).handleAction(new HardMigration.Action.Confirm(HardMigrationFragment._access$getUid$p(this.fragment), HardMigrationFragment._access$getProcessType$p(this.fragment), HardMigrationFragment._access$getProcessId$p(this.fragment), HardMigrationFragment._access$getExpireAt$p(this.fragment)));
    }
}

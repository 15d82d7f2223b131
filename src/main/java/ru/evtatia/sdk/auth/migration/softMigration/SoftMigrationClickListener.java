/*
 * Forwards a click to the fragment's view model as the StartMigration action.
 */
package ru.evtatia.sdk.auth.migration.softMigration;

import android.view.View;

public final class SoftMigrationClickListener implements View.OnClickListener {
    public final SoftMigrationFragment fragment;

    public SoftMigrationClickListener(SoftMigrationFragment softMigrationFragment) {
        this.fragment = softMigrationFragment;
    }

    @Override
    public final void onClick(View view) {
        // One singleton action instance serves every click, and no fragment state is read.
        this.fragment.getViewModel().handleAction(SoftMigration.Action.StartMigration.INSTANCE);
    }
}

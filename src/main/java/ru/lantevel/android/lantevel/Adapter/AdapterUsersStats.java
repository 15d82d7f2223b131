package ru.lantevel.android.lantevel.Adapter;

import java.util.List;

import ru.lantevel.android.lantevel.Activity.ActivityMain;
import ru.lantevel.android.lantevel.Model.Item.ItemUser;

/**
 * The readers on the statistics screen, shown as plain user rows.
 */
public class AdapterUsersStats extends AdapterUsers {

    public AdapterUsersStats(ActivityMain activity, List<ItemUser> users) {
        super(activity, users);
    }
}

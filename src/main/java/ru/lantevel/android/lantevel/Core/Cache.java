package ru.lantevel.android.lantevel.Core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps raw server responses in the private "cache" preferences file. Entries belong to the
 * version last given to setVersion(): a new version drops the entries written under another one.
 */
public class Cache {
    private final SharedPreferences sp;

    public Cache(Context context) {
        this.sp = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public boolean has(String key) {
        return sp.contains("entry_" + key);
    }

    public String get(String key) {
        return sp.getString("entry_" + key, "");
    }

    public void set(String key, String value) {
        sp.edit().putString("entry_" + key, value).apply();
    }

    public void setVersion(String version) {
        if (!version.equals(sp.getString("version", version))) sp.edit().clear().apply();
        sp.edit().putString("version", version).apply();
    }
}

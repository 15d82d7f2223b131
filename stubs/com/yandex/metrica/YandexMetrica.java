// Stand-in for com.yandex.metrica.YandexMetrica (AppMetrica). Plain: analytics upload is not
// rebuilt, so reported events are dropped.
package com.yandex.metrica;

import java.util.Map;

public final class YandexMetrica {

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
    }
}

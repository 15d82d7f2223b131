// Stand-in for com.vk.sdk.VKSdk (VK sign-in). Plain: sign-in is not rebuilt, so there is no VK
// session to end.
package com.vk.sdk;

public final class VKSdk {

    private VKSdk() {
    }

    public static void logout() {
    }
}

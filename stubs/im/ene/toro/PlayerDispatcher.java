// Stand-in for toro's PlayerDispatcher: how long a Container waits before starting a player.
package im.ene.toro;

public interface PlayerDispatcher {

    /** Delay in milliseconds. */
    int getDelayToPlay(ToroPlayer player);
}

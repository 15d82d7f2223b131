// Stand-in for io.github.lizhangqu.coreprogress.ProgressUIListener: upload progress, reported on
// the main thread.
package io.github.lizhangqu.coreprogress;

public abstract class ProgressUIListener {

    /**
     * @param percent fraction done, from 0 to 1
     * @param speed   bytes per second since the start
     */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);
}

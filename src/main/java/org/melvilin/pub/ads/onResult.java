/*
 * Callback that receives a parsed result on success, or a signal with no arguments on failure.
 */
package org.melvilin.pub.ads;

public interface onResult<T> {
    public void onSucces(T obj);
    public void onError();
}

/*
 * Flags and a channel name that the host app supplies to this library.
 */
package com.callenix.baselibrary;

public interface IApp {
    public boolean isDebug();

    public boolean isLog();

    public boolean isHttpDebug();

    public String walleChannel();
}

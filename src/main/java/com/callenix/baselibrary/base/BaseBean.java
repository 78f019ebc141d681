/*
 * Empty Serializable base type for the app's data classes.
 */
package com.callenix.baselibrary.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}

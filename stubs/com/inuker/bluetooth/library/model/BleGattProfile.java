// Stand-in for com.inuker.bluetooth.library (BleGattProfile): the connected device's profile.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}

/*
 * A public class with a no-argument constructor whose getActivityToken method always returns null.
 */
package com.lorrero.lorrero.Utils.crash;

import android.os.IBinder;

public class ClientTransaction {
    public ClientTransaction() {
    }


    public IBinder getActivityToken() {
        return null;
    }
}

// Stands in for the framework's NetHelper.
package org.elmelin.framework.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetHelper {
    public static InetAddress getLocalAddress() throws UnknownHostException {
        return InetAddress.getLocalHost();
    }
}

// Stands in for the framework's EnvironmentHelper.
package org.elmelin.framework.utils;

import java.net.InetAddress;

public class EnvironmentHelper {
    public static String getIp() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}

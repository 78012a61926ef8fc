// Stands in for the framework's SetuSystemUtil.
package org.elmelin.framework.core.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SetuSystemUtil {
    public static String applicationName;
    public static String localIp;
    public static boolean monitorSwitch;
    public static Properties properties = new Properties();
    public static List<ReloadExcutor> reloadExcutors = new ArrayList<ReloadExcutor>();

    /**
     * Applies properties to the statics held here.
     */
    public static void reloadProperies() {
        localIp = properties.getProperty("IP");
        String monitor = properties.getProperty("MonitorSwitch");
        if (monitor != null) {
            monitorSwitch = Boolean.parseBoolean(monitor);
        }
    }
}

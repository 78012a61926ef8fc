// Stands in for the monitor server's client: the registration is logged, not sent.
package org.elmelin.monitor.action;

import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetuActionMonitor {
    private static final Logger logger = LoggerFactory.getLogger(SetuActionMonitor.class);

    public static void registApp() {
        if (SetuSystemUtil.monitorSwitch) {
            logger.info("{} at {} is registered with the monitor", SetuSystemUtil.applicationName, SetuSystemUtil.localIp);
        }
    }
}

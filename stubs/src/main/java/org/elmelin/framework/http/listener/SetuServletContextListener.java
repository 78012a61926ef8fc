// Stands in for the framework's SetuServletContextListener.
package org.elmelin.framework.http.listener;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.elmelin.framework.util.SetuApplicationUtil;
import org.elmelin.monitor.action.SetuActionMonitor;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class SetuServletContextListener implements ServletContextListener {
    @Override
    public void contextInitialized(ServletContextEvent event) {
        SetuApplicationUtil.setApplicationContext(WebApplicationContextUtils.getWebApplicationContext(event.getServletContext()));
        SetuActionMonitor.registApp();
    }
}

// Stands in for the framework's SetuHttpServletRequestListener.
package org.elmelin.framework.http.listener;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.session.AbStractSetuSession;

/**
 * Gives each HTTP session the session bean that the SessionBeanClazz property names.
 */
public class SetuHttpServletRequestListener implements ServletRequestListener {
    @Override
    public void requestInitialized(ServletRequestEvent event) {
        HttpServletRequest request = (HttpServletRequest) event.getServletRequest();
        HttpSession session = request.getSession();
        if (session.getAttribute("setuSession") == null) {
            try {
                AbStractSetuSession setuSession = (AbStractSetuSession) Class.forName(SetuSystemUtil.properties.getProperty("SessionBeanClazz")).getDeclaredConstructor().newInstance();
                setuSession.setRemoteIp(request.getRemoteAddr());
                session.setAttribute("setuSession", setuSession);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

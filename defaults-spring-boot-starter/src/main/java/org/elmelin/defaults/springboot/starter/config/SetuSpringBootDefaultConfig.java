/*
 * Spring Boot configuration that wraps listener instances in registration beans so the embedded
 * servlet container adds them at startup; the two bean methods are independent and share no state.
 */
package org.elmelin.defaults.springboot.starter.config;

import org.elmelin.framework.http.listener.SetuHttpServletRequestListener;
import org.elmelin.framework.http.listener.SetuServletContextListener;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the Setu servlet listeners with the embedded servlet container.
 */
@Configuration
public class SetuSpringBootDefaultConfig {
    @Bean
    public ServletListenerRegistrationBean<SetuServletContextListener> setuServletContextListenerRegistrationBean() {
        final ServletListenerRegistrationBean<SetuServletContextListener> servletListenerRegistrationBean = new ServletListenerRegistrationBean<SetuServletContextListener>();
        // Without a listener set, the registration bean has nothing to register; the listener is
        // created with new rather than obtained from the context, so Spring does not inject
        // dependencies into it.
        servletListenerRegistrationBean.setListener(new SetuServletContextListener());
        return servletListenerRegistrationBean;
    }

    /**
     * Mirrors the method above; each listener gets its own registration bean because one
     * registration bean holds a single listener.
     */
    @Bean
    public ServletListenerRegistrationBean<SetuHttpServletRequestListener> setuHttpServletRequestListenerRegistrationBean() {
        final ServletListenerRegistrationBean<SetuHttpServletRequestListener> servletListenerRegistrationBean = new ServletListenerRegistrationBean<SetuHttpServletRequestListener>();
        servletListenerRegistrationBean.setListener(new SetuHttpServletRequestListener());
        return servletListenerRegistrationBean;
    }

}

// Stands in for the framework's AbstractSetuXmlPropertyPlaceholderConfigurer.
package org.elmelin.framework.config;

import java.util.Properties;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public abstract class AbstractSetuXmlPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
    protected static Properties setuProperties = new Properties();
    protected static Properties projectProperties = new Properties();

    private static Document configurer;

    /**
     * Several configurers share one context and each knows only its own names, so an unknown
     * placeholder is left for the next one.
     */
    public AbstractSetuXmlPropertyPlaceholderConfigurer() {
        setIgnoreUnresolvablePlaceholders(true);
    }

    /**
     * setu.xml from the classpath root, parsed once and kept.
     */
    public Document getConfigurer() {
        if (configurer == null) {
            reloadConfigurer();
        }
        return configurer;
    }

    public static synchronized void reloadConfigurer() {
        try {
            configurer = new SAXBuilder().build(AbstractSetuXmlPropertyPlaceholderConfigurer.class.getResource("/setu.xml"));
        } catch (Exception e) {
            throw new IllegalStateException("setu.xml can't be read", e);
        }
    }
}

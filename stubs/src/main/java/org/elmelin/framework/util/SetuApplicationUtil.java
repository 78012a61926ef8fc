// Stands in for the framework's SetuApplicationUtil.
package org.elmelin.framework.util;

import org.springframework.context.ApplicationContext;

public class SetuApplicationUtil {
    private static ApplicationContext applicationContext;

    public static void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }
}

// Stands in for the framework's CommonUtil.
package org.elmelin.framework.utils;

public class CommonUtil {
    /**
     * Null, or text that is blank.
     */
    public static boolean isNull(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}

// Stands in for the framework's ReloadExcutor.
package org.elmelin.framework.core.properties;

public interface ReloadExcutor {
    void reload();
}

// Stands in for the framework's AbStractSetuSession.
package org.elmelin.framework.session;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AbStractSetuSession implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public abstract void setRemoteIp(String remoteIp);
}

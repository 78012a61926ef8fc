// Stands in for the framework's Base64Util.
package org.elmelin.framework.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Util {
    public static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}

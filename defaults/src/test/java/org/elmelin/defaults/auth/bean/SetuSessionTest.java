/*
 * Checks that a session's sharding flag is its user id's hashCode written as decimal text, and
 * that reading the flag before any user id is set throws.
 */
package org.elmelin.defaults.auth.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SetuSessionTest {

    @Test
    void shardingFlagIsTheDecimalHashCodeOfTheUserId() {
        SetuSession session = new SetuSession();
        assertThrows(NullPointerException.class, session::getShardingFlag);
        session.setUserId("user-1");
        assertEquals(String.valueOf("user-1".hashCode()), session.getShardingFlag());
    }
}

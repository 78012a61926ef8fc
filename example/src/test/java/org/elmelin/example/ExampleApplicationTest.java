/*
 * Starts the example application on a random port with one extra probe controller and checks the
 * setup end to end. A request to the probe returns the remote address stored in the session. The
 * application bean must be reachable through SetuApplicationUtil, and the startup output must
 * carry the registration line. Running every registered reload executor must restore
 * AbstractCache.globalTimeOut to 600 and log the line again. A query through the injected
 * JdbcTemplate must succeed.
 */
package org.elmelin.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.http.HttpSession;

import org.elmelin.defaults.auth.bean.SetuSession;
import org.elmelin.framework.cache.AbstractCache;
import org.elmelin.framework.core.properties.ReloadExcutor;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.util.SetuApplicationUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
@Import(ExampleApplicationTest.SessionProbe.class)
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {
    static {
        // Setting the name in a static initializer puts it in place before Spring builds the
        // context, just as ExampleApplication.main sets it before run.
        SetuSystemUtil.applicationName = "example";
    }

    /** Shows the test what the request listener left in the session. */
    @RestController
    static class SessionProbe {
        @GetMapping("/remote-ip")
        String remoteIp(HttpSession session) {
            return ((SetuSession) session.getAttribute("setuSession")).getRemoteIp();
        }
    }

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Test
    void exampleServesReloadsAndQueries(CapturedOutput output) {
        assertEquals("127.0.0.1", rest.getForObject("/remote-ip", String.class));
        assertNotNull(SetuApplicationUtil.getBean(ExampleApplication.class));
        String started = output.getOut();
        assertTrue(started.contains("example at "));

        // Setting 1 first means that reading 600 afterwards proves a reload executor wrote the
        // value.
        AbstractCache.globalTimeOut = 1;
        SetuSystemUtil.reloadExcutors.forEach(ReloadExcutor::reload);
        assertEquals(600, AbstractCache.globalTimeOut);
        // Only output printed after startup is searched, so the match has to come from the reload
        // and not from the start.
        assertTrue(output.getOut().substring(started.length()).contains("example at "));

        assertEquals(1, jdbcTemplate.queryForObject("select 1", Integer.class));
    }
}

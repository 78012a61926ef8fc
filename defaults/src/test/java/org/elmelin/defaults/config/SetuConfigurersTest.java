/*
 * Exercises the three placeholder configurers against the project that
 * SetuSystemUtil.applicationName selects. The first test calls initConfig directly and expects a
 * fresh cache to get 1800 while one set to 42 keeps it. It then starts a context importing all
 * three configurers, and expects the placeholders to resolve, both caches to hold 600, the monitor
 * switch to be on and a DynamicDataSource to answer a query. The other tests expect a project with
 * no source id to register nothing, and an unknown project to fail. The application name, the
 * cache manager's map and dataSourceList are static, so they carry over between tests.
 */
package org.elmelin.defaults.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.elmelin.framework.cache.AbstractCache;
import org.elmelin.framework.cache.CustomAbstractCacheCache;
import org.elmelin.framework.cache.redis.RediscacheCacheManager;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.jdbc.datasource.DynamicDataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;

class SetuConfigurersTest {

    static class Holder {
        @Value("${LoginPage}") String loginPage;
        @Value("${PageRowSize}") String pageRowSize;
        @Value("${password}") String password;
        @Value("${cacheTimeOut}") String cacheTimeOut;
        @Value("${url}") String url;
    }

    @Import({SetuPropertyPlaceholderConfigurer.class, SetuProjectPlaceholderConfigurer.class, SetuDataSourcePlaceholderConfigurer.class, Holder.class})
    static class Application {
    }

    @Test
    void configurersResolvePlaceholdersSetTimeoutsAndRegisterTheDataSource() throws Exception {
        SetuSystemUtil.applicationName = "defaults";
        RediscacheCacheManager manager = new RediscacheCacheManager();
        // The manager's cache map is static, so any later getCache for "fresh" or "own" returns
        // these same objects.
        AbstractCache fresh = ((CustomAbstractCacheCache) manager.getCache("fresh")).getCache();
        AbstractCache own = ((CustomAbstractCacheCache) manager.getCache("own")).getCache();
        // A non-default timeout on one cache lets the test tell initConfig's effect on it apart
        // from its effect on the fresh one.
        own.timeOut = 42;
        new SetuPropertyPlaceholderConfigurer().initConfig();
        assertEquals(1800, fresh.timeOut);
        assertEquals(42, own.timeOut);

        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Application.class)) {
            Holder holder = context.getBean(Holder.class);
            assertEquals("/loginpage", holder.loginPage);
            assertEquals("50", holder.pageRowSize);
            assertEquals("secret", holder.password);
            assertEquals("600", holder.cacheTimeOut);
            assertEquals("jdbc:h2:mem:defaults", holder.url);
            // This matches the cacheTimeOut placeholder above, and unlike initConfig alone, the
            // context overwrites the 42 too.
            assertEquals(600, fresh.timeOut);
            assertEquals(600, own.timeOut);
            assertTrue(SetuSystemUtil.monitorSwitch);
            assertEquals(1, new JdbcTemplate(new DynamicDataSource()).queryForObject("select 1", Integer.class));
        }
    }

    @Test
    void projectWithoutSourceidRegistersNoDataSource() {
        SetuSystemUtil.applicationName = "nosource";
        // The list is static and keeps what earlier tests registered, so the test compares counts
        // before and after instead of expecting zero.
        int registered = SetuDataSourcePlaceholderConfigurer.dataSourceList.size();
        new SetuDataSourcePlaceholderConfigurer();
        assertEquals(registered, SetuDataSourcePlaceholderConfigurer.dataSourceList.size());
    }

    @Test
    void missingProjectElementThrows() {
        SetuSystemUtil.applicationName = "missing";
        // With the constructor reference, construction itself is the call that must throw.
        assertThrows(RuntimeException.class, SetuDataSourcePlaceholderConfigurer::new);
    }
}

package org.elmelin.example;

import javax.sql.DataSource;

import org.elmelin.defaults.config.SetuDataSourcePlaceholderConfigurer;
import org.elmelin.defaults.config.SetuProjectPlaceholderConfigurer;
import org.elmelin.defaults.config.SetuPropertyPlaceholderConfigurer;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.jdbc.datasource.DynamicDataSource;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * Does the host's part: Spring creates the three configurers in import order, and the starter
 * registers the Setu listeners with the embedded Tomcat.
 */
@SpringBootApplication
@Import({SetuPropertyPlaceholderConfigurer.class, SetuProjectPlaceholderConfigurer.class, SetuDataSourcePlaceholderConfigurer.class})
public class ExampleApplication {

    @Bean
    public DataSource dataSource() {
        // The pools behind it are registered by SetuDataSourcePlaceholderConfigurer when that
        // configurer is constructed.
        return new DynamicDataSource();
    }

    public static void main(String[] args) {
        // Must be set before run, because the configurers read it while the context is being
        // built.
        SetuSystemUtil.applicationName = "example";
        SpringApplication.run(ExampleApplication.class, args);
    }
}

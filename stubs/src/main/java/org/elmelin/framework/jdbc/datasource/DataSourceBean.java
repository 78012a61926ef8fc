// Stands in for the framework's DataSourceBean: a Druid pool built from the druid properties.
package org.elmelin.framework.jdbc.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import com.alibaba.druid.pool.DruidDataSourceFactory;

public class DataSourceBean {
    public List<Map<String, String>> dbPropeties = new ArrayList<Map<String, String>>();

    private Map<String, String> druidProperties;
    private DataSource dataSource;

    public void setDruidPropeties(Map<String, String> druidProperties) {
        this.druidProperties = druidProperties;
    }

    public void afterPropertiesSet() throws Exception {
        dataSource = DruidDataSourceFactory.createDataSource(druidProperties);
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}

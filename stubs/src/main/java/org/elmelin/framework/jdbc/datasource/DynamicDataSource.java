// Stands in for the framework's DynamicDataSource.
package org.elmelin.framework.jdbc.datasource;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.jdbc.datasource.AbstractDataSource;

/**
 * Connections come from the first DataSourceBean registered.
 */
public class DynamicDataSource extends AbstractDataSource {
    private static final List<DataSourceBean> dataSourceBeans = new CopyOnWriteArrayList<DataSourceBean>();

    public static void addDataSourceBean(DataSourceBean dataSourceBean) {
        dataSourceBeans.add(dataSourceBean);
    }

    @Override
    public Connection getConnection() throws SQLException {
        return dataSourceBeans.get(0).getDataSource().getConnection();
    }

    @Override
    public Connection getConnection(String username, String password) throws SQLException {
        return dataSourceBeans.get(0).getDataSource().getConnection(username, password);
    }
}

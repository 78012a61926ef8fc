/*
 * Builds data sources at construction time from the shared XML configuration. It finds the current
 * application's entry under project and follows its sourceid to a group under dataSources. Each
 * child element of that group becomes a DataSourceBean registered with DynamicDataSource. The
 * attributes of each data source element become its pool properties, and the attributes of its
 * child elements become entries of the bean's dbPropeties list. The same attributes are also
 * collected into two static collections: a flat map used to resolve placeholders and a list
 * holding one map per data source.
 */
package org.elmelin.defaults.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.elmelin.framework.config.AbstractSetuXmlPropertyPlaceholderConfigurer;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.jdbc.datasource.DataSourceBean;
import org.elmelin.framework.jdbc.datasource.DynamicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetuDataSourcePlaceholderConfigurer extends AbstractSetuXmlPropertyPlaceholderConfigurer{
    
    private static final transient Logger logger = LoggerFactory.getLogger(SetuDataSourcePlaceholderConfigurer.class);
	
	/**
	 * Flat map of all data source attributes; because each data source is merged in with putAll, a
	 * key used by two data sources, say url, keeps the value of the later one.
	 */
	public static Map<String,String> dataSourceProperties = new HashMap<String,String>();
	public static List<Map<String,String>> dataSourceList = new ArrayList<Map<String,String>>();
	
	public SetuDataSourcePlaceholderConfigurer(){
		initConfig();
	}
	
	
	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		return dataSourceProperties.get(placeholder);
	}

	
	
	
	
	
	public void initConfig() {
		try
        {
            Document document = this.getConfigurer();
            
            Element config = document.getRootElement();
            Element projectElement = config.getChild("project").getChild(SetuSystemUtil.applicationName);
            // Without a sourceid attribute nothing is built or registered, and every placeholder
            // resolved by this class comes back null.
            if(projectElement.getAttributeValue("sourceid") == null){
                logger.warn("沒有配置数据源");
                return;
            }
               
            Element dataSourceEle = config.getChild("dataSources").getChild(projectElement.getAttributeValue("sourceid"));
            List<Element> dataSources = dataSourceEle.getChildren();
            for(Element dataSource:dataSources){
            	 DataSourceBean dataSourceBean = new DataSourceBean();
            	 Map<String, String> druidProperties = new HashMap<String, String>();
            		
            		for(Attribute atrs :(List<Attribute>) dataSource.getAttributes())
                    {
            			druidProperties.put(atrs.getName(), atrs.getValue());
                    }
            		dataSourceBean.setDruidPropeties(druidProperties);
            		dataSourceList.add(druidProperties);
            		dataSourceProperties.putAll(druidProperties);
            		List<Element> dataSourceMappers = dataSource.getChildren();
            		for(Element dataSourceMapper: dataSourceMappers){
            			Map<String,String> dbProperty = new HashMap<String, String>();
                    	for(Attribute atrs :(List<Attribute>) dataSourceMapper.getAttributes())
                        {
                    		dbProperty.put(atrs.getName(), atrs.getValue());
                        }
                    	dataSourceBean.dbPropeties.add(dbProperty);
            		}
            	dataSourceBean.afterPropertiesSet();
            	DynamicDataSource.addDataSourceBean(dataSourceBean);
                
            }
             
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception, including one from the XML lookups, is rethrown as a RuntimeException
            // that carries only the message.
            throw new RuntimeException(e.getMessage());
        }
		
	}


}

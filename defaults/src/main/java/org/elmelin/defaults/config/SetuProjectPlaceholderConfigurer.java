/*
 * Copies the attributes of the current application's element under project in the XML
 * configuration into projectProperties and resolves placeholders from them. It also applies two
 * settings globally: a cache timeout pushed to every Redis cache, and the monitor switch in
 * SetuSystemUtil. Loading runs from afterPropertiesSet, and the property configurer calls
 * initConfig again on reload.
 */
package org.elmelin.defaults.config;

import java.util.List;
import java.util.Properties;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.elmelin.framework.cache.AbstractCache;
import org.elmelin.framework.cache.CustomAbstractCacheCache;
import org.elmelin.framework.cache.redis.RediscacheCacheManager;
import org.elmelin.framework.config.AbstractSetuXmlPropertyPlaceholderConfigurer;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.cache.Cache;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

@Configuration
@Order(3)
public class SetuProjectPlaceholderConfigurer extends AbstractSetuXmlPropertyPlaceholderConfigurer implements InitializingBean{

	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		return (String)projectProperties.get(placeholder);
	}

	public void initConfig() {
		try
        {
            Document document = this.getConfigurer();
            
            Element config = document.getRootElement();
            Element projectElement = config.getChild("project");
            
            for(Attribute atrs : (List<Attribute>) projectElement.getChild(SetuSystemUtil.applicationName).getAttributes())
            {
            	projectProperties.put(atrs.getName(),atrs.getValue());
            }
            // A value such as "600" sets the global timeout to 600 and overwrites every cache's
            // timeout, unlike SessionTimeOut, which only changes caches still at 129601; each
            // cache must be a CustomAbstractCacheCache or the cast fails.
            if(projectProperties.get("cacheTimeOut")!=null){
        		AbstractCache.globalTimeOut = Integer.parseInt((String)projectProperties.get("cacheTimeOut"));
        		for(Cache cache : RediscacheCacheManager.getCaches()){
        			  CustomAbstractCacheCache abstractCache = (CustomAbstractCacheCache)cache;
        			  abstractCache.getCache().timeOut = AbstractCache.globalTimeOut;
        		}
        		
        	}
        	if(projectProperties.get("monitorSwitch")!=null){
        		// Boolean.parseBoolean treats any value other than "true", ignoring case, as
        		// false.
        		SetuSystemUtil.monitorSwitch=Boolean.parseBoolean((String)projectProperties.get("monitorSwitch"));
        	}

        	
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
	}
	
	@Override
	public void afterPropertiesSet() throws Exception {
		 initConfig();
	}
	
	
}

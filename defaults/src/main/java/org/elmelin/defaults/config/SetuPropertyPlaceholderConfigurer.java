/*
 * Loads the framework-wide settings from the setu element of the XML configuration into
 * setuProperties, publishes them to SetuSystemUtil, and serves them as placeholder values.
 * Built-in defaults are written first and the element's attributes afterwards, so any attribute
 * overrides a default. The bean registers itself as a reload executor. Its reload re-reads the
 * configuration, rebuilds these properties, and then reruns the project configurer and the
 * monitor's app registration.
 */
package org.elmelin.defaults.config;

import java.net.InetAddress;
import java.util.List;
import java.util.Properties;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.elmelin.framework.cache.AbstractCache;
import org.elmelin.framework.cache.CustomAbstractCacheCache;
import org.elmelin.framework.cache.redis.RediscacheCacheManager;
import org.elmelin.framework.config.AbstractSetuXmlPropertyPlaceholderConfigurer;
import org.elmelin.framework.core.properties.ReloadExcutor;
import org.elmelin.framework.core.properties.SetuSystemUtil;
import org.elmelin.framework.util.SetuApplicationUtil;
import org.elmelin.framework.utils.CommonUtil;
import org.elmelin.framework.utils.EnvironmentHelper;
import org.elmelin.framework.utils.NetHelper;
import org.elmelin.framework.utils.encrypt.Base64Util;
import org.elmelin.monitor.action.SetuActionMonitor;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.cache.Cache;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;

@Configuration
@Order(2)
public class SetuPropertyPlaceholderConfigurer extends AbstractSetuXmlPropertyPlaceholderConfigurer implements ReloadExcutor , InitializingBean{

	@Override
	public void afterPropertiesSet() throws Exception {
		// initConfig must fill setuProperties before they are handed to SetuSystemUtil and
		// reloaded there.
		initConfig();
        SetuSystemUtil.properties = setuProperties;
        SetuSystemUtil.reloadProperies();
        SetuSystemUtil.reloadExcutors.add(this);
	}	
	

	@Override
	protected String resolvePlaceholder(String placeholder, Properties props) {
		// Only setuProperties is consulted; the props argument is ignored, and a missing key
		// yields null.
		return setuProperties.getProperty(placeholder);
	}

	public void initConfig() {
		try
        {
            Document document = this.getConfigurer();
            
            Element config = document.getRootElement();
            Element setuElement = config.getChild("setu");
            //初始值
            setuProperties.put("SessionBeanClazz","org.elmelin.defaults.auth.bean.SetuSession");
            setuProperties.put("DevModel","true");
            setuProperties.put("SqlFile","classpath:sqlfile");
            setuProperties.put("NoAuthorityPage","/index.jsp");
            setuProperties.put("LoginPage","/loginpage");
            setuProperties.put("LoginAction","/login");
            setuProperties.put("LogoutAction","/logout");
            setuProperties.put("PageRowSize","20");
            setuProperties.put("UpdateTimeField","xtZhxgsj");
            setuProperties.put("CreateTimeField","xtLrsj");
            setuProperties.put("CheckNull","false");
            // The local address is looked up only when no IP is present yet.
            // SetuSystemUtil.localIp is set only here, so an IP attribute from the XML, applied
            // below, changes the property but not localIp.
            String ip =  setuProperties.getProperty("IP");
            if(ip == null){
            	try {
    				InetAddress localAddress = NetHelper.getLocalAddress();
    				ip = localAddress.getHostAddress();
				} catch (Exception e) {
					// Fallback used when NetHelper fails to supply an address.
					ip = EnvironmentHelper.getIp();
				}
            	setuProperties.put("IP",ip);
            	SetuSystemUtil.localIp = ip;
            	
            }
            for(Attribute atrs : (List<Attribute>) setuElement.getAttributes())
            {
            	setuProperties.put(atrs.getName(),atrs.getValue());
            }
            // The password is Base64-decoded only when it is non-empty and isEncrypt is exactly
            // "true".
            if(!CommonUtil.isNull(setuProperties.get("password"))&&!CommonUtil.isNull(setuProperties.get("isEncrypt"))&&setuProperties.get("isEncrypt").equals("true")){
        		setuProperties.put("password", Base64Util.decode(setuProperties.get("password").toString()));
        	}
        	
        	if(setuProperties.get("SessionTimeOut")!=null){
        		AbstractCache.globalTimeOut = Integer.parseInt((String)setuProperties.get("SessionTimeOut"));
        		for(Cache cache : RediscacheCacheManager.getCaches()){
        			  CustomAbstractCacheCache abstractCache = (CustomAbstractCacheCache)cache;
        			  // Only caches whose timeout still equals 129601 take the new value; with a
        			  // SessionTimeOut of "1800", such a cache gets 1800, while a cache set to 300
        			  // stays at 300.
        			  if(abstractCache.getCache().timeOut == 129601){
        				  abstractCache.getCache().timeOut=AbstractCache.globalTimeOut;
        			  }
        		}
        		
        	}
        	
        	if(projectProperties.get("monitorSwitch")!=null){
        		// The monitor switch is read from projectProperties, not from the setu element.
        		setuProperties.setProperty("MonitorSwitch", (String)projectProperties.get("monitorSwitch"));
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
	public void reload() {
		// The configurer is reloaded before initConfig reads it, and the project configurer runs
		// only after setuProperties are republished.
		AbstractSetuXmlPropertyPlaceholderConfigurer.reloadConfigurer(); 
		initConfig(); 
		SetuSystemUtil.properties = setuProperties;
		SetuSystemUtil.reloadProperies();
		SetuApplicationUtil.getBean(SetuProjectPlaceholderConfigurer.class).initConfig();
		SetuActionMonitor.registApp();
	}

}

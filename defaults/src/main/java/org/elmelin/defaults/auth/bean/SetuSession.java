/*
 * Session bean that keeps the user id and user name as attributes of the inherited session under
 * string keys, and the remote IP as a plain field; getShardingFlag turns the user id's hash code
 * into a string.
 */
package org.elmelin.defaults.auth.bean;

import org.elmelin.framework.session.AbStractSetuSession;

public class SetuSession extends AbStractSetuSession{
    private static final String USERNAME = "userName";
    private static final long serialVersionUID = 1L;
    
    public  String remoteIp;
    
    /**
     * Needs a user id to be set first, since hashCode is called on it; for example an id of "a"
     * gives "97".
     */
    public String getShardingFlag() {
        return String.valueOf(this.getUserId().hashCode());
    }
	
	
	public String getUserId(){
		return (String)this.getAttribute("userId");
	}
	
    public void setUserId(String userId) {
        setAttribute("userId", userId);
    }
    
    public void setUserName(String userName) {
        setAttribute(USERNAME, userName);
    }
    
    public String getUserName(){
        return (String)this.getAttribute(USERNAME);
    }

    public String getRemoteIp() {
        return remoteIp;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }
    
    
    
}

/*
 * Applies proxy and HTTP connection timeout settings from the context's ConfigManager to
 * HTTPProxyUtil and EMDClient when the service is initialised; destroy does nothing.
 */
package oracle.sysman.eml.app;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.util.jdk.HTTPProxyUtil;

public class EMDClientInitializer implements Service{
	
	public void setProxy(ConfigManager mgr)
	{
		String proxyHost = null;
		int    proxyPort = 80;
		
		String proxyRealm = null;
		String proxyUser = null;
		String proxyPwd = null;
		String dontProxyFor = null;
		
		HTTPProxyUtil proxyInfo = null;
		
        proxyHost = mgr.getProperty("proxyHost");
		// Without proxyHost no proxy information is set at all, and the other proxy properties are
		// not read.
		if(proxyHost == null) return;
		
		// A missing proxyPort property falls back to 80.
		proxyPort = mgr.getIntProperty("proxyPort", 80);   // port has a default value
		
		proxyRealm = mgr.getProperty("proxyRealm");
		proxyUser = mgr.getProperty("proxyUser");
		proxyPwd = mgr.getProperty("proxyPwd");
		
		dontProxyFor = mgr.getProperty("dontProxyFor");
		
		HTTPProxyUtil.setProxyInfo(proxyHost, proxyPort, 
                proxyRealm, proxyUser, proxyPwd,
                dontProxyFor);      
		
		
	}

	
	public void init(ServletContext context) {
		
		
        ConfigManager mgr = ConfigManager.getInstance(context);
        setProxy(mgr);
        setHttpConnectionTimeout(mgr);
	}
    
    public void setHttpConnectionTimeout(ConfigManager mgr)
    {
        // Default EM Client Connection Timeout of 180 seconds
        int connectionTimeout = mgr.getIntProperty("oracle.sysman.emSDK.emd.httpConnectionTimeout", 180);

        // The setting is in seconds and EMDClient takes milliseconds, e.g. the default 180 becomes
        // 180000.
        EMDClient.setConnectionTimeout(connectionTimeout*1000);
    }
	
	public void destroy() {
	}
    
}

/*
 * Connects the network target type to the console when init is called with the servlet context.
 * Target URLs for "network" lead to the network/networkHome page, and a handler is registered to
 * build that page's model. A configuration handler is registered for the type. The navigation link
 * factory is added only in enterprise or embedded DB console mode.
 */
package oracle.sysman.eml.net.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.eml.net.NetworkConfigHandler;
import oracle.sysman.eml.net.NetworkHomePageHandler;

public class NetworkIntegration extends Integration
{
    //Constants.
    public static final String NETWORK_TARGET_TYPE = "network";

    public NetworkIntegration()
    {
    }

    public void init(ServletContext servletcontext)
    {
        IntegrationManager im = IntegrationManager.getInstance(servletcontext);
        URLGenerator ug = URLGenerator.create("network/networkHome");
        im.setTargetURLGenerator("network", ug);

        PageHandlerManager phm = PageHandlerManager.getInstance(servletcontext);
        // This page name matches the one given to the URL generator above.
        phm.setPageHandler("network/networkHome", new NetworkHomePageHandler());

        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletcontext);
        chm.setConfigHandler(NETWORK_TARGET_TYPE, new NetworkConfigHandler());

        LinkFactoryManager lfm = LinkFactoryManager.getInstance(servletcontext);
        // In any other mode the link factory is not added to the manager.
        if(EMServletUtil.isEnterpriseMode(servletcontext) ||
           EMServletUtil.isEmbeddedDBConsoleMode(servletcontext))
            lfm.addLinkFactory(new NetworkConfigLinkFactory());
    }
}

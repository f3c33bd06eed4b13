/*
 * Registers host command navigation when init runs: a related link on the host home page that
 * opens the single target command page, a related link in the target folder that opens the multi
 * target execute command URL, and the page handler for the single target page. Each link pairs a
 * DynamicLink with a URLGenerator inner class that builds its address per request. The folder link
 * shows only when MultiTargetFolderCondition agrees. The single target link name, its generator's
 * page name and the handler registration all use one page name string.
 */
package oracle.sysman.eml.cmd.tgt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.eml.target.MultiTargetUtil;

/** Integrates the host command pages: related links on the host home page
  * and the target folder, and the single target command page handler. */
public class CmdTgtIntegration extends Integration
{
	/**
	 * Resource bundle class named by the host home page link's bundleClass property and paired
	 * with its textKey.
	 */
	private static final String s_singleMsgClass = "oracle.sysman.eml.rsc.target.SingleTargetMsg";

	public void init(ServletContext context)
	{
		IntegrationManager im = IntegrationManager.getInstance(context);
		Link link;

		link = new DynamicLink(new SingleTargetCommandURLGenerator());
		link.setName("command/target/singleTargetCommand");
		link.setProperty("bundleClass", s_singleMsgClass);
		link.setProperty("textKey", "EXECUTE_HOST_COMMAND");

		im.addRelatedLink("host_homepage", link);

        link = new DynamicLink(new MultiTargetCommandURLGenerator());
        link.setName("EXECUTE_CMD_CRUMB");
        link.setProperty("textKey", "EXECUTE_CMD_CRUMB");
        link.setProperty("bundleClass", MultiTargetMsg.class.getName());
        // The third argument makes this link conditional on MultiTargetFolderCondition.
        im.addRelatedLink("TARGET_FOLDER", link, new MultiTargetFolderCondition());

        PageHandlerManager phm = PageHandlerManager.getInstance(context);
		phm.setPageHandler("command/target/singleTargetCommand", new SingleTargetCommandController());
	}

	class SingleTargetCommandURLGenerator extends URLGenerator
	{
		public SingleTargetCommandURLGenerator()
		{
			// The generator is given the property names target, type and ctxType and the same page
			// name the handler is registered under below, plus a fixed event=launch request
			// parameter.
			String[] propNames =  {"target", "type", "ctxType"};
			setProperties(propNames);
			setPageName("command/target/singleTargetCommand");
			this.addRequestParam("event", "launch");
		}
		
		public String getURL(ServletContext context, ServletRequest request, Map pageProps)
        {
        	return super.getURL(context, request, pageProps);
        }
	}
	
	/**
	 * {@link URLGenerator} to generate Multi Target Command URL
	 */
	private class MultiTargetCommandURLGenerator extends URLGenerator
	{	    
		public String getURL(ServletContext context, ServletRequest request, Map pageProps)
		{
	        String ctx = null;
	        String source = null; 
            
	        // Source and context are passed as null and the context type is fixed to Hosts; the
	        // request must be an HttpServletRequest or the cast throws ClassCastException.
	        return MultiTargetUtil.getExecuteHostCommandURL((HttpServletRequest)request, source, ctx, "Hosts");          
        }		
	}
	
    /**
     * {@link Condition} to decide whether to display the link or not
     */
    private class MultiTargetFolderCondition implements Condition
    {   
        /**
         * True only when request and properties are both present, the request is not from the
         * Em2go application, and ctxType is exactly Hosts; for example a ctxType of Databases, or
         * no ctxType at all, hides the link.
         */
        public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map properties)
        {               
            if (request == null || properties == null)
            {
                return false;
            }

            //not displayed in the Em2go application
            if (EMServletUtil.isEm2goApp((HttpServletRequest)request))
            {
                return false;
            }
                       
            // A ctxType value that is not a String throws ClassCastException here.
            String ctxType = (String) properties.get("ctxType");
            if (ctxType == null) 
            {
                return false;
            }
            
            if (ctxType.equals("Hosts"))
            {
                return true;
            }
            else
            {
                return false;
            }               
        }
    }
}

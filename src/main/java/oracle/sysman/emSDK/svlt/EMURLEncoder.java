package oracle.sysman.emSDK.svlt;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.url.AgentURLEncoder;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;

/**
 * URLEncoder for Enterprise Manager. Parameter keys are encoded by
 * prefixing them with "_", except for the keys in the don't-encode set
 * (null, event, location, node, selection, size, source, state, type,
 * value, partial and partialTargets), which are returned unchanged.
 * URLs starting with "/" get the context path prepended before they are
 * passed on to the delegate encoder.
 */

class EMURLEncoder implements URLEncoder {
    /**
     * Holds 12 keys; the initial capacity of 9 only sizes the first allocation. A list is used, so
     * contains is a linear scan.
     */
    private static final ArrayList _DONT_ENCODE_SET = new ArrayList(9);

    private URLEncoder delegate;
    
    private String defaultURL;

    private String contextPath;
    
    static {
        // don't encode null 
        _DONT_ENCODE_SET.add(null);
       _DONT_ENCODE_SET.add("event");
       _DONT_ENCODE_SET.add("location");
       _DONT_ENCODE_SET.add("node");
       _DONT_ENCODE_SET.add("selection");
        _DONT_ENCODE_SET.add("size");
       _DONT_ENCODE_SET.add("source");
       _DONT_ENCODE_SET.add("state");
        _DONT_ENCODE_SET.add("type");
        _DONT_ENCODE_SET.add("value");
        _DONT_ENCODE_SET.add("partial");
        _DONT_ENCODE_SET.add("partialTargets");
    }

    /**
     * Returns the live static list, so callers can change what every encoder leaves unprefixed.
     */
    public static Collection getDontEncodeParamKeys() {
        return _DONT_ENCODE_SET;
    }
        
    public EMURLEncoder(String contextPath, URLEncoder delegate) {
            this.contextPath = contextPath;
            this.delegate = delegate;
    }
    
    public EMURLEncoder(HttpServletRequest request, HttpServletResponse response) {
    	// initialize the delegate with the request uri, which includes the context path
    	delegate = new ServletURLEncoder(response, request.getRequestURI());
    	
    	// add the agent as a parameter if the agent is active
    	if (request.getParameter("_agent") != null) {
            // Wraps the servlet encoder only when the request carries "_agent", so the agent is
            // added just for those requests.
            delegate = new AgentURLEncoder(delegate, HttpAgents.getAgent(request));
        }
    	
    	// Get context path from the request
    	contextPath = request.getContextPath();
    }
    
    public void setDefaultURL(String defaultURL) {
        this.defaultURL = defaultURL;
    }
            
    /**
     * Encodes the provided key and returns the encoded key,
     * which takes the form of "_" + key.
     *
     * @param key the parameter to encode
     * @return the encoded key
     */
    public String encodeParameter(String key) {
        // A null key is in the set and is returned as null rather than "_null".
        if(_DONT_ENCODE_SET.contains(key)) {
            return key;
        }
        return "_" + key;
    }
    
    /**
     * Prepends the context path to URLs starting with "/" that do not
     * already start with it, and returns the URL encoded by the delegate.
     *
     * @param url the URL to encode
     * @return the encoded URL
     */
    public String encodeURL(String url) {
        // Example: with context "/em", "/console/x" becomes "/em/console/x" while "/em/x" is left
        // as is. An empty context path skips prepending.
        if(!"".equals(contextPath) && url.startsWith("/") && !url.startsWith(contextPath)) {
            url = contextPath + url;
        }
        return this.delegate.encodeURL(url);
    }

    /**
     * Get the default url.
     *
     * @return the default url
     */
    public String getDefaultURL() {
        // An explicitly set default URL overrides the delegate's.
        if(this.defaultURL != null) {
            return this.defaultURL;
        }
        return this.delegate.getDefaultURL();
    }


}

package oracle.ocvs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The repository where all the response handler instances are managed.
 * 
 */
public class OCVSResponseRegistry
    implements Cloneable
{
    /**
     * The singleton instance of the response registry.
     */
    private static OCVSResponseRegistry _instance;
    
    /**
     * List of the response handlers.
     */
    private Map _responseHandlers;
    
    /**
     * Default constructor.
     * 
     */
    public OCVSResponseRegistry()
    {
    }
    
    /**
     * Constructor for properly initializing clone.
     * 
     * @param registry original registry object
     */
    public OCVSResponseRegistry(OCVSResponseRegistry registry)
    {
        // Copies the map so handlers registered on the clone do not change the original; the
        // handler objects themselves are shared.
        _responseHandlers = registry._responseHandlers != null ?
            new HashMap(registry._responseHandlers) : null;
    }

    /**
     * Method to clone self.
     * 
     * @return cloned instance of self
     */
    public Object clone()
    {
        return new OCVSResponseRegistry(this);
    }
    
    /**
     * Method to register a response handler.
     * 
     * @param handler response handler
     */
    public void registerResponseHandler(OCVSResponseHandler handler)
    {
        if (_responseHandlers == null) {
            _responseHandlers = new HashMap();
        }
        
        // Keyed by response id, so a second handler with the same id replaces the first.
        _responseHandlers.put(handler.getResponseId(), handler);
    }
    
    /**
     * Method to deregister a response handler.
     * 
     * @param handler response handler
     */
    public void deregisterResponseHandler(OCVSResponseHandler handler)
    {
        if (_responseHandlers != null) {
            // Removes whatever handler is under that id, even when it is a different instance.
            _responseHandlers.remove(handler.getResponseId());
        }
    }
    
    /**
     * Method to lookup a response handler.
     * 
     * @param id response identifier
     * @return OCVSResponseHandler
     */
    public OCVSResponseHandler lookupResponseHandler(String id)
    {
        if (_responseHandlers == null) {
            return null;
        }
            
        return (OCVSResponseHandler)_responseHandlers.get(id);
    }
    
    /**
     * Method to get the response identifiers that the receiver can recognize.
     *  
     * @return unmodifiable set of response identifiers
     */
    public Set getResponseIdentifiers()
    {
        // The returned set is a live read-only view; later registrations show up in it.
        return _responseHandlers != null ?
            Collections.unmodifiableSet(_responseHandlers.keySet()) : 
            Collections.EMPTY_SET;
    }
    
    /**
     * return The singleton instance of OCVSResponseRegistry.
     * 
     * @return the instance
     */
    public static final OCVSResponseRegistry getInstance()
    {
        // Lazy and unsynchronized, so two threads on first use could each build a registry.
        if (_instance == null) {
            _instance = createDefaultResponseRegistry();
        }           
        return _instance;
    }
    
    /**
     * Method to create the default response registry.
     * 
     * @return default response registry
     */
    private static final OCVSResponseRegistry createDefaultResponseRegistry()
    {        
        OCVSResponseRegistry registry = new OCVSResponseRegistry();
        registry.registerResponseHandler(new OCVSCheckedInHandler());
        registry.registerResponseHandler(new OCVSClearStaticDirHandler());
        registry.registerResponseHandler(new OCVSClearStickyHandler());
        registry.registerResponseHandler(new OCVSCopyFileHandler());
        registry.registerResponseHandler(new OCVSCreatedHandler());
        registry.registerResponseHandler(new OCVSMergedHandler());
        registry.registerResponseHandler(new OCVSModTimeHandler());
        registry.registerResponseHandler(new OCVSModuleExpnHandler());
        registry.registerResponseHandler(new OCVSNewEntryHandler());
        registry.registerResponseHandler(new OCVSRemoveEntryHandler());
        registry.registerResponseHandler(new OCVSRemovedHandler());
        registry.registerResponseHandler(new OCVSSetStaticDirHandler());
        registry.registerResponseHandler(new OCVSSetStickyHandler());
        registry.registerResponseHandler(new OCVSTemplateHandler());
        registry.registerResponseHandler(new OCVSUpdateExHandler());
        registry.registerResponseHandler(new OCVSUpdatedHandler());
        registry.registerResponseHandler(new OCVSValidRequestsHandler());
        
        return registry;
    }
}

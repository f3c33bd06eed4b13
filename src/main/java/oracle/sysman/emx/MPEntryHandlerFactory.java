package oracle.sysman.emx;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>MPEntryHandlerFactory</code> acts as 1st level book keeper by
 * using the MPEntry's type and the destination type to return the
 * appropriate handler.
 */
public class MPEntryHandlerFactory
{
    /**
     * <code>HashMap</code> for the {@link MPEntryHandler} to be bookkeeped
     */
    private Map m_handlerMap = new HashMap();

    /**
     * Constructs the <code>MPEntryHandlerFactory</code> responsible for returning
     * back the {@link MPEntryHandler} for any {@link MPEntry}.
     */
    MPEntryHandlerFactory()
    {
        /* 
         * 'Default' handlers for deploying/undeploying to Agent side
         */
        MPEntryHandler handler = new AgentFileHandler();

        // Handlers are keyed first by destination type and then by entry type, so the same entry
        // type can map to different handlers per destination.
        register("TARGET_TYPE_DEFINITION",
                "EM_AGENT", handler);

        register("DEFAULT_COLLECTION",
                "EM_AGENT", handler);

        register("MONITORING_SCRIPT",
                "EM_AGENT", handler);

        register("MONITORING_BINARY",
                "EM_AGENT", handler);

        register("TARGET_DISCOVERY",
                "EM_AGENT", handler);

				// One AgentFileHandler instance serves every agent entry type, so MPHandler groups
				// all these entries into a single deploy call.
				register("JOB_SCRIPT", "EM_AGENT", handler);

         /* 
          * 'Default' handlers for deploying/undeploying to OMS side
          */
         handler = new OmsJDFileHandler();

         register("JOB_DEFINITION",
                  "EM_REPOSITORY", handler);

         handler = new OmsTTDFileHandler();

				// TARGET_TYPE_DEFINITION also goes to the repository, through its own handler, so
				// one entry can be deployed by a different handler at each destination.
				register("TARGET_TYPE_DEFINITION",
								 "EM_REPOSITORY", handler);

         // Each SQL handler is a separate instance keyed by its type and number;
         // MPHandler.reorderHandlers finds them by equals with the same arguments, so these values
         // must stay in step with it.
         handler = new OmsSQLFileHandler("POLICY_DEPLOY",
                                         1);

         register("POLICY_DEPLOY",
                  "EM_REPOSITORY", handler);

         handler = new OmsSQLFileHandler("POLICY_UNDEPLOY",
                                         2);

         register("POLICY_UNDEPLOY",
                  "EM_REPOSITORY", handler);

         handler = new OmsSQLFileHandler("ECM_DEPLOY",
             1);

        register("ECM_DEPLOY",
             "EM_REPOSITORY", handler);

         handler = new OmsSQLFileHandler("ECM_UNDEPLOY",
             2);

        register("ECM_UNDEPLOY",
             "EM_REPOSITORY", handler);

         handler = new OmsRDFileHandler();

         register("REPORT_DEFINITION",
                  "EM_REPOSITORY", handler);
    
    }
    
    //------------------------------------------------------------------------
    // PUBLIC METHODS
    //------------------------------------------------------------------------
    
    /**
     * Registers an {@link MPEntryHandler} for an {@link MPEntry}.
     * @param mpeType
     * @param ddType
     * @param handler
     * @return the {@link MPEntryHandler} previously registered, if any
     */
    public MPEntryHandler register(String mpeType, String ddType, MPEntryHandler handler)
    {
        // The destination map is created on first use, so any new destination type can be
        // registered without setup.
        Map ddMap = (Map) m_handlerMap.get(ddType);
        if (ddMap == null)
        {
            ddMap = new HashMap();
            m_handlerMap.put(ddType, ddMap);
        }
        // Returns the handler previously registered for this pair, or null.
        return (MPEntryHandler) ddMap.put(mpeType, handler);
    }

    /**
     * Returns back the {@link MPEntryHandler} for the given
     * {@link MPEntry} and {@link DeploymentDestination}.
     * @param mpe the <code>MPEntry</code> being deployed.
     * @param dd  the <code>DeploymentDestination</code> the entry is deploying to.
     * @return {@link MPEntryHandler}
     */
    public MPEntryHandler getHandler(MPEntry mpe, DeploymentDestination dd)
    {
        // Returns null when either the destination type or the entry type has no registration;
        // MPHandler turns that null into an InvalidDestinationException.
        Map ddMap = (Map) m_handlerMap.get(dd.getType());
        if (ddMap == null)
            return null;
        return (MPEntryHandler) ddMap.get(mpe.getType());
    }
    
    /**
     * Static method to get an MPEntryHandlerFactory instance.
     */
    public static MPEntryHandlerFactory getFactory(ManagementPlugin te)
    {
        // The argument is not used; each call builds a new factory with only the default handlers.
        return new MPEntryHandlerFactory();
    }
}   // End of MPEntryHandlerFactory

package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The default implementation of the deployment of <code>ManagementPlugin</code>s to 
 * a <code>DeploymentDestination</code>. 
 */
public class MPHandler 
{
    // Instances of the MPHandlerFactory used to get the handlers 
    // to a particular MPEntry 
    private MPEntryHandlerFactory m_handlerFactory = null;  

    // Constants to be used for overloading operation calls
    private static final int DEPLOY = 0;
    /**
     * Only DEPLOY is compared against; any other value runs undeploy.
     */
    private static final int UNDEPLOY = 1;

    /**
     * Creates the deployment handler.
     * 
     * @param hf  the handle to the {@link MPEntryHandlerFactory}
     */
    public MPHandler(MPEntryHandlerFactory hf)
    {
        // assign it internally
        m_handlerFactory = hf;
    }

    /**
     * Returns the prepared deployment plan for this deployer.
     * 
     * @param mp  the <code>ManagementPlugin</code> that would be deployed. 
     * @param dd  the destination specified for deployment.
     * 
     * @return the deployment plan as a <code>DeploymentPlan</code>
     *
     * @throws DeploymentPlanException if the deployment plan cannot be completed for
     * for this <code>ManagementPlugin</code>.
     * @throws InvalidDestinationException if the <code>DeploymentDestination</code> is
     * incompatible with the <code>ManagementPlugin</code>.
     * @throws InvalidMPEntryException if the <code>MPEntry</code> is
     * incompatible with the <code>DeploymentDestination</code>.
     */
    public DeploymentPlan getDeploymentPlan(ManagementPlugin mp, DeploymentDestination dd) 
            throws DeploymentPlanException, InvalidDestinationException, InvalidMPEntryException
    {
        DeploymentPlanner dp = mp.getDeploymentPlanner();
        return dp.getDeploymentPlan(mp, dd);
    }   // End of getDeploymentPlan

    /**
     * Returns the suggested deployment plan to override any earlier deployment.
     * 
     * @param mp  the <code>ManagementPlugin</code> that would be deployed. 
     * @param dd  the destination specified for deployment.
     * 
     * @return the deployment plan as a <code>DeploymentPlan</code>
     *
     * @throws DeploymentPlanException if the deployment plan cannot be completed for
     * for this <code>ManagementPlugin</code>.
     * @throws InvalidDestinationException if the <code>DeploymentDestination</code> is
     * incompatible with the <code>ManagementPlugin</code>.
     * @throws InvalidMPEntryException if the <code>MPEntry</code> is
     * incompatible with the <code>DeploymentDestination</code>.
     */

    protected DeploymentPlan getOverrideDeploymentPlan(ManagementPlugin mp, DeploymentDestination dd) 
            throws DeploymentPlanException, InvalidDestinationException, InvalidMPEntryException
    {
        // Create a default deployment and remove the earlier deployed 
        // ManagementPlugin ... i.e. we get a DeploymentPlan where each MPEntry
        // has to be newly deployed. 
        DeploymentPlanner dp = new DefaultDeploymentPlanner();
        // The default planner is used here, bypassing the plug-in's own planner so that every
        // entry is deployed again.
        return dp.getDeploymentPlan(mp, dd);
    }   // End of getOverrideDeploymentPlan
    
    //------------------------------------------------------------------------
    // MAIN EXECUTION CODE FOR DEPLOYING/UNDEPLOYING THE TEPI
    //------------------------------------------------------------------------
   
    /** 
     * Deploys the <code>ManagementPlugin</code> to the specified destination.
     * This is the actual place where the handlers are getting executed
     * and Management Plugin deployed to the specified destination as
     * <code>OMS</code> or <code>Agent</code>
     * 
     * @param mp  the <code>ManagementPlugin</code> to be deployed.
     * @param dd  the destination specified for deployment.
     *
     * @return <code>StatusInfo</code> for the Deployment of <code>ManagementPlugin</code> 
     *                 
     * @throws InvalidDestinationException if the <code>DeploymentDestination</code> is
     * not allowed for the <code>TE</code> selected for deployment.
     * @throws InvalidMPEntryException if the <code>MPEntry</code> is
     * incompatible with the <code>DeploymentDestination</code>.
     * @throws DeploymentPlanException if there is an issue with executing the
     * plan.
     */
    public StatusInfo deploy(ManagementPlugin mp, DeploymentDestination dd) throws InvalidDestinationException, InvalidMPEntryException, DeploymentPlanException
    {      
       return runOperation(mp,dd,DEPLOY,true);
    }  // End of deploy

    /** 
     * Undeploys the <code>Te</code> from the specified destination.
     * This is the actual place where the handlers are getting executed
     * and <code>TE</code> undeployed to the specified destination as
     * <code>OMS</code> or <code>Agent</code>
     * 
     * @param mp  the <code>ManagementPlugin</code> to be undeployed.
     * @param dd  the destination specified for undeployment.
     *
     * @return StatusInfo
     *
     *                 
     * @throws InvalidDestinationException if the <code>DeploymentDestination</code> is not
     * allowed for the <code>ManagementPlugin</code> selected for un-deployment.
     * @throws InvalidMPEntryException if the <code>MPEntry</code> is
     * incompatible with the <code>DeploymentDestination</code>.
     * @throws DeploymentPlanException if there is an issue with executing the
     * plan.
     */
    public StatusInfo undeploy(ManagementPlugin mp, DeploymentDestination dd) throws InvalidDestinationException, InvalidMPEntryException, DeploymentPlanException
    {
        return runOperation(mp,dd,UNDEPLOY,true);
    }  // End of undeploy
    
    /** 
     * Executes the operation [deploy or undeploy] as part of Deployment
     * execution steps.
     * 
     * @param mp  the <code>ManagementPlugin</code> to be deployed.
     * @param dd  the destination specified for deployment.
     * @param operation the type of operation to be performed
     * @param override a flag indicating whether to override a deployment.
     *
     * @return <code>StatusInfo</code> for the Deployment.
     * @throws DeploymentPlanException if no plan can be obtained and override is not set
     */
    private StatusInfo runOperation(ManagementPlugin mp, DeploymentDestination dd, int operation, boolean override) throws DeploymentPlanException
    {
      DeploymentPlan dPlan = null;
      try {
        // The plug-in's own planner is tried first; both public callers pass override=true, so a
        // planner failure always falls back to the default plan.
        dPlan = getDeploymentPlan(mp, dd);
      } catch (DeploymentPlanException dpe) {
        if(!override)
          throw dpe;
        dPlan = getOverrideDeploymentPlan(mp,dd);
      }


      // If the plan has no entries for this destination, there are no handlers, the loop never
      // runs, and null is returned.
      Set mpEntries = dPlan.getEntries(dd);

      Map handlerMap = getHandlerMap(mpEntries,dd);

      StatusInfo sInfo  = null;
      Set sErrors = null;

      // create an array of handlers and reorder them if we are deploying to repository
      Object handlers[] = handlerMap.keySet().toArray();
      // Target type definitions are handled first when deploying and last when undeploying, so
      // other entries can depend on them existing.
      boolean ttdFirst = operation == DEPLOY ? true : false;
      reorderHandlers(handlers,dd,ttdFirst);

      // Walk through the set of handlers and handle each
      for (int i = 0; i < handlers.length; i++) {
        MPEntryHandler mpeHandler = (MPEntryHandler) handlers[i];
        // The handler objects are map keys, so handler equals and hashCode decide both the
        // grouping and the lookup.
        List entries = (List) handlerMap.get(mpeHandler);
        StatusInfo info = null;
        if (operation == DEPLOY) {
          info = mpeHandler.deploy(mp.getKey(), dd, entries);
        } else {
          info = mpeHandler.undeploy(mp.getKey(), dd, entries);
        }
        // if it processed okay, add errors to collected errors
        if(sInfo == null) {
          // The first result becomes the result returned, and its error set is used to gather
          // errors from later handlers.
          sInfo = info;
          sErrors = info.getErrors();
        }
        // Status 1 is treated as success; any other status stops the remaining handlers, and that
        // handler's result is returned with the earlier errors added.
        if(info.getStatus() != 1) {
          // add sErrors to info errors and 
          info.getErrors().addAll(sErrors);
          sInfo = info;
          break;
        }
        // add info errors to sErrors and continue
        sErrors.addAll(info.getErrors());
      }
      return sInfo;
    }

    /**
     * Implementation for creating the Map for each handler and corresponding list
     * of MPEntries for deploy as well as undeployment. Returns back the <code>Map</code>
     * for each <code>MPEntryHander</code> and corresponding <code>List</code> 
     * of <code>MPEntry</code> of that particular type for deployment or undeployment.
     * 
     * @param teEntries    the <code>Set</code> of all entries for a specific <code>DeploymentDestination</code>.
     * @param dd           the <code>DeploymentDestination</code> to which the TEPI  
     *                     is deploying to.
     * 
     * @return Returns back the map of MPEntryHandler and the entries to the corresponding handler 
     *                     in a list. 
     * @throws InvalidDestinationException if no handler exists for an entry
     */
    private Map getHandlerMap(Set teEntries, DeploymentDestination dd) throws InvalidDestinationException
    {
        // Map of handlers for each TEPI for a given type of the Destination 
        Map result = new HashMap();
        
        // Iterator for all entries of a specific TEPI for a selected  DS
        Iterator iter = teEntries.iterator();
        
        // An empty set gives an empty map.
        while (iter.hasNext())
        {
            MPEntry mpe = (MPEntry) iter.next();
        
            // Generate the map of handler to list of each type of objects associated to it
            MPEntryHandler mpeHandler = m_handlerFactory.getHandler(mpe, dd);
        
            // One entry with no handler fails the whole operation before any handler runs.
            if (mpeHandler == null)
                throw new InvalidDestinationException("No handler found for MPEntry = " + mpe.getType()
                                                      + "and DeploymentDestination = " + dd.toString());                                     
       
            List entries = (List) result.get(mpeHandler);
            if (entries == null)
            {
                entries = new ArrayList();
                result.put(mpeHandler, entries);
            }
            // Entries keep their iteration order within each handler's list.
            entries.add(mpe);
        }
        
        return result;
    }   // End of getHandlerMap
    
    /** 
     * Reorders the handlers that should always called in a fixed order. This is relevant
     * to when a ManagementPlugin is deployed to the repository. 
     *
     * @param  handlers  the array of handlers in which reoredering will occur.
     * @param  dd        the DeploymentDestination of the handlers.
     * @param  first    if the target type definition handler should be first (otherwise last). 
     */
    private static void reorderHandlers(Object handlers[], DeploymentDestination dd, boolean first)
    {
      // Order only matters for repository deployments; for agents, handlers run in hash map order.
      if(!dd.getType().equals("EM_REPOSITORY")) {
           return;
      }

      // set up target positions for the handlers
      int position = first ? 0 : handlers.length - 1;
      // When deploying, TTD goes first, ECM second to last and policy last; when undeploying, ECM
      // goes first, policy second and TTD last. With 4 handlers deploying, ECM goes to index 2 and
      // policy to 3. With a single handler every position is index 0.
      int ecmPosition = first ? Math.max(handlers.length - 2, 0) : 0;

      // These are fresh instances, so matching relies on handler equals comparing by value, using
      // the same arguments as in MPEntryHandlerFactory.
      MPEntryHandler ecmUDhandler = new OmsSQLFileHandler("ECM_UNDEPLOY", 2);
      MPEntryHandler ecmDhandler = new OmsSQLFileHandler("ECM_DEPLOY", 1);

      int polPosition = first ? handlers.length - 1 : Math.min(1, handlers.length - 1);

      MPEntryHandler pUDhandler = new OmsSQLFileHandler("POLICY_UNDEPLOY", 2);
      MPEntryHandler pDhandler = new OmsSQLFileHandler("POLICY_DEPLOY", 1);

      MPEntryHandler dummyTTDhandler = new OmsTTDFileHandler();

      // Each match is swapped into place during a single forward pass, so when targets clash, such
      // as ECM_DEPLOY and ECM_UNDEPLOY together, a later swap can move an earlier one.
      for (int i = 0; i < handlers.length; i++) {
          Object curHandler = handlers[i];
          // if current handler is dummyTTDhandler, put it at the beginnning/end
          if(curHandler.equals(dummyTTDhandler)) {
                Object tmp = handlers[position];
                handlers[position] = curHandler;
                handlers[i] = tmp;
          } else if((curHandler.equals(ecmDhandler)) || (curHandler.equals(ecmUDhandler))) {
              Object tmp = handlers[ecmPosition];
              handlers[ecmPosition] = curHandler;
              handlers[i] = tmp;
          } else if((curHandler.equals(pDhandler)) || (curHandler.equals(pUDhandler))) {
              Object tmp = handlers[polPosition];
              handlers[polPosition] = curHandler;
              handlers[i] = tmp;
              
          }
      }

    }  // End of reorderHandlers
}   // End of MPHandler

package oracle.sysman.emd.ecm.clone;

import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;

/**
 * <i>RegCRSCloneTgt</i> represents the Java program that will register
 * the CRS cluster and its associated components after cloning.
 * 
 */
public class RegCRSCloneTgt
{
  private static final String S_AGENT_HOME = "AGENT_HOME";
  private static final String S_CRS_TARGET_NAME = "CRS_TARGET_NAME";
  private static final String S_CRS_HOME = "CRS_HOME";
  private static final String S_ORACLE_HOME = "OracleHome";
  private static final String CLUSTER_MEMBER = "cluster_member";
  private static final String HOST = "host";
  private static final String CLUSTER = "cluster";
  private static final String CLUSTER_INSTANCE = "cluster_instance";
  
  private String m_agentHome;
  private String m_crsTgtName;
  private String m_crsHome;
  
  public static void main(String[] args)
  {
    HashMap argsMap = new HashMap();
    // On success argsMap holds exactly the three keys.
    boolean valid = parseArgs(args, argsMap);
    
    if (valid == true)
    {
      //parsed successfully, register the targets
      RegCRSCloneTgt regInstance = new RegCRSCloneTgt(
          (String) argsMap.get(S_AGENT_HOME), 
          (String) argsMap.get(S_CRS_TARGET_NAME), 
          (String) argsMap.get(S_CRS_HOME));
      
      if (regInstance.register() != true)
      {
        System.exit(-1);
      }
    }
    else
    {
      //invalid args
      System.out.println("Invalid args.");
      System.exit(-1);
    }
  }
  
  /**
   * Constructor
   */
  public RegCRSCloneTgt(String agentHome, String crsTgtName, String crsHome)
  {
    m_agentHome = agentHome;
    m_crsTgtName = crsTgtName;
    m_crsHome = crsHome;
  }
  
  /**
   * Validates the input arguments and fills the hashmap
   * 
   * @return true if all three arguments were found
   */
  private static boolean parseArgs(String[] args, HashMap argsMap)
  {
    boolean valid = false;
    String[] tmp = null;
    
    if (args.length < 3)
    {
      valid = false;
    }
    else
    {
      valid = true;
    }
    
    // Arguments are matched by substring. CRS_TARGET_NAME is tested before CRS_HOME, so a value
    // containing another key's name can land in the wrong slot.
    for (int i = 0; (i < args.length) && (valid == true); i++)
    {
      if (args[i].indexOf(S_AGENT_HOME) != -1)
      {
        // An argument without "=" gives a one-element array and is rejected.
        tmp = args[i].split("=", 2);
        if (tmp.length < 2)
        {
          return false;
        }
        System.out.println(S_AGENT_HOME+"="+tmp[1]);
        argsMap.put(S_AGENT_HOME, tmp[1]);
      }
      else if (args[i].indexOf(S_CRS_TARGET_NAME) != -1)
      {
        tmp = args[i].split("=", 2);
        if (tmp.length < 2)
        {
          return false;
        }
        System.out.println(S_CRS_TARGET_NAME+"="+tmp[1]);
        argsMap.put(S_CRS_TARGET_NAME, tmp[1]);
      }
      else if (args[i].indexOf(S_CRS_HOME) != -1)
      {
        tmp = args[i].split("=", 2);
        if (tmp.length < 2)
        {
          return false;
        }
        System.out.println(S_CRS_HOME+"="+tmp[1]);
        argsMap.put(S_CRS_HOME, tmp[1]);
      }
    }
    
    //Verify the size of the map
    if (argsMap.size() == 3)
    {
      valid = true;
    }
    else
    {
      valid = false;
    }
    
    return valid;
  }
  
  /**
   * Registers the cluster target and its components
   * 
   * @return true on success, false if an exception occurred
   */
  private boolean register()
  {
    TargetInstance[] targets = null;
    
    try
    {
      //Get the host target information, assuming a single agent 
      //is running on the local host
      targets = TargetInstaller.listTargets(HOST, m_agentHome, false);

      //Host target exists, add and/or modify
      if ((targets != null) && (targets.length == 1))
      {
        //Minimum information
        TargetInstance clusterTgt = new TargetInstance(CLUSTER, m_crsTgtName);
        TargetProperties props = new TargetProperties();
        
        // The cluster target carries only the OracleHome property.
        props.setValue(S_ORACLE_HOME, m_crsHome);
        clusterTgt.setProperties(props);
        
        //Check to see if the cluster target already exists
        TargetInstance[] clusterTargets =
          TargetInstaller.listTargets(CLUSTER, m_agentHome, false);
        boolean addClusterTarget = true;
        
        if (clusterTargets != null)
        {
          //Only need to add the cluster target if it doesn't exist
          for (int cntr = 0; cntr < clusterTargets.length; cntr++)
          {
            // A matching name makes the cluster target be replaced by this minimal instance, not
            // merged with it.
            if (clusterTargets[cntr].getName().equals(m_crsTgtName) == true)
            {
              //Modify the target
              System.out.println("Modifying existing cluster target.");
              TargetInstaller.modifyTarget(clusterTgt);
              addClusterTarget = false;
              break;
            }
          }
        }
        
        if (addClusterTarget == true)
        {
          //Add the target
          System.out.println("Adding cluster target.");
          TargetInstaller.addTarget(clusterTgt);
        }
        
        //Check for host target updates
        TargetInstance hostTarget = targets[0];
        boolean addAssocTgtInst = true;
        
        Vector assocVec = hostTarget.getAssocTargetInstances();
        
        if (assocVec != null)
        {
          for (int cntr = 0; cntr < assocVec.size(); cntr++)
          {
            AssocTargetInstance assocInst = (AssocTargetInstance)assocVec.get(cntr);
            
            // Any existing cluster_instance association stops a new one being added, even when it
            // names a different cluster.
            if (CLUSTER_INSTANCE.equals(assocInst.getAssociationName()))
            {
              System.out.println("Skipping addition of assoc target instance.");
              addAssocTgtInst = false;
              break;
            }
          }
        }
        
        //If we need to add the target instance, apply it to the host
        if (addAssocTgtInst == true)
        {
          System.out.println("Adding new assoc target instance.");
          AssocTargetInstance assocInst =
            new AssocTargetInstance(CLUSTER_INSTANCE, m_crsTgtName, CLUSTER);
          
          //Need to apply this change to the host
          hostTarget.addAssocTargetInstance(assocInst);
        }
        
        //Look for a cluster membership
        CompositeTarget compMem =
          hostTarget.findComposite(m_crsTgtName, CLUSTER, CLUSTER_MEMBER);
        
        if (compMem == null)
        {
          //Composite target doesn't exist
          System.out.println("Adding new composite target.");
          compMem =
            new CompositeTarget(CLUSTER, m_crsTgtName, CLUSTER_MEMBER);
          
          //Add this composite to the host's memberships
          hostTarget.addMembership(compMem);
          
          //Need to modify host target
          TargetInstaller.modifyTarget(hostTarget);
        }
        else
        {
          System.out.println("Skipping addition of composite target.");
          
          if (addAssocTgtInst == true)
          {
            //Need to modify host target
            TargetInstaller.modifyTarget(hostTarget);
          }
        }
      }
      else
      {
        System.out.println("Host target not found.");
        return false;
      }
    }
    catch (Exception e)
    {
      System.out.println("Exception while adding tgt.");
      e.printStackTrace();
      return false;
    }
    
    return true;
  }
  
}

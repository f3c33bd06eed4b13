package oracle.sysman.emdrep.target;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.RefreshException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.comm.UnsupportedAPIException;
import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.BlackoutException;
import oracle.sysman.emSDK.emd.dtd.Duration;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emdrep.jobs.commands.PropagateTargetData;
import oracle.sysman.emdrep.jobs.commands.SetMasterAgent;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Job command that moves targets from one agent to another. It checks each target for eligibility,
 * locks it and its relatives, moves collection settings and blackouts to the destination agent,
 * and then repoints the repository. Per-call state lives in instance fields, so one instance
 * handles one relocation at a time.
 */
public class RelocateTarget implements CommandExecutor
{
  //intialize relocate target logging
  protected static final Category s_log = Category.getInstance("em.relocateTarget");

  protected String m_emdUrl = null;

  //key separator with which the marshalled target string is separated 
  protected static final String s_keySeparator = "@#$";

  // error codes
  public static final int SAVE_TARGET_ERROR       = -1;
  public static final int MOVE_COLLECTIONS_ERROR  = -2;
  public static final int ADD_CLI_BLACKOUT_ERROR  = -3;
  public static final int COMM_ERROR              = -4;
  /**
   * Seconds that lockTarget waits for each lock before giving up.
   */
  public static final int TRY_LOCK_TIMEOUT_SECS  = 5;
  /**
   * Error number passed to the lock package for a lock that is already held. It falls in the range
   * Oracle reserves for user-defined errors.
   */
  public static final int TARGET_RESOURCE_BUSY   = - 20500;


  // Select a resource bundle which contains locale specific error messages.
  protected ResourceBundle m_resourceBundle = null;

  // source agent from which targets are being moved.
  protected String sourceAgent      = null;
  // destination agent to which targets are being moved.
  protected String destinationAgent = null;


  //Loadable Job Command Parameters for relocating targets
  protected static final String USERNAME_PARAM     = "username";
  protected static final String SOURCE_AGENT_PARAM = "src_agent";
  protected static final String DEST_AGENT_PARAM   = "dest_agent";
  protected static final String TARGETNAME_PARAM   = "target_name";
  protected static final String TARGETTYPE_PARAM   = "target_type";
  protected static final String TARGETPROPS_NAME   = "target_props_name";
  protected static final String TARGETPROPS_VALUE  = "target_props_value";

  /**
   * Filled by validateRuntimeParameters and read by executeCommand. A run of executeCommand
   * overwrites them.
   */
  protected String m_emUserName     = null;
  protected String m_src_Agent      = null;
  protected String m_dest_Agent     = null;
  protected String m_targetName     = null;
  protected String m_targetType     = null;
  protected String[] m_targetPropsName  = null;
  protected String[] m_targetPropsValue = null;


  /**
   * Marshall the TargetInstance arrays into a key separated string.
   * The key and the marshalled instance list are separated by the signature @#$
   * @param TargetInstance targets[] The array of target instances to be marshalled.
   * @param String key in plaintext which is used to encrypt any sensitive field(password) inside a target instance
   * @return String marshalled string of target instances, separated from key by the above signature.
   */
  public static String marshallTargetInstance(TargetInstance[] targets, String key)
  {
    // The output layout is key, separator, then "<Targets>...</Targets>". unmarshallString depends
    // on that order.
    StringWriter sw = new StringWriter();
    sw.write(key + s_keySeparator);
    sw.write("<Targets>");

    XmlPrintWriter pw = new XmlPrintWriter(sw, true);


    for (int i = 0; i < targets.length; i++)
    {
      TargetInstance tgti  = targets[i];
      Enumeration propsEnum = null;
      TargetProperties tgtProps = null;

      tgtProps = tgti.getProperties();
      // Properties listed here are written encrypted under the given key. Turning auto-encrypt on
      // before printXml is what makes printXml emit them encrypted.
      propsEnum = tgtProps.encryptedElements();

      // Set the key in Targetprops only if there are any encrypted elements in the collection.
      if (propsEnum != null)
      {
        while (propsEnum.hasMoreElements())
        {
          TargetProperty prop = (TargetProperty)propsEnum.nextElement();
          prop.setAutoEncrypt(true, key);
        }
      }

      // Printed after the key is set on the properties, so printXml sees encryption enabled.
      tgti.printXml(pw);
    }

    sw.write("</Targets>");    
    return sw.toString();
  }

  /**
   * UnMarshall the given marshalled string into a key and target instances.
   * @param String marshalled string of type key-separator(which is @#$) and xml version of the marshalled target instances
   * @return TargetInstance[] array of target instances. 
   */ 
  public static TargetInstance[] unmarshallString(String marshallTargets)
  {
    // The key is everything before the first separator. Example: "abc@#$<Targets>..." gives index
    // 3, so the key is "abc" and the XML starts at 3 + 3 = 6.
    int index = marshallTargets.indexOf(s_keySeparator);
    String key = marshallTargets.substring(0, index);
    String marshallString = marshallTargets.substring(index + s_keySeparator.length());
    // Uses the platform default charset, the same as getBytes on the marshalling side.
    byte[] byteArray = marshallString.getBytes();
    ByteArrayInputStream bs = new ByteArrayInputStream(byteArray);
    Vector tgts = null;
    TargetInstance[] tgtis = null;

    try
    {
      // A parse failure is only logged. tgts then stays null and the method returns null.
      tgts = TargetsHandler.parseTargetsFromStream(bs);
    }
    catch(Exception e)
    {
      s_log.error("Exception in parsing targets from string = "+e.getMessage());
    }
    
    // Returns null, not an empty array, when nothing was parsed.
    if(tgts != null && tgts.size()>0)
    {
      tgtis = new TargetInstance[tgts.size()];
      tgtis = (TargetInstance[])((Vector)(tgts)).toArray(tgtis);

      //Convert property encrypted flag to false
      for (int i = 0; i < tgtis.length; i++)
      {
        TargetInstance tgti  = tgtis[i];
        Enumeration propsEnum = null;
        TargetProperties tgtProps = null;
        
        tgtProps = tgti.getProperties();       
        propsEnum = tgtProps.encryptedElements();

        while (propsEnum.hasMoreElements())
        {
          TargetProperty prop = (TargetProperty)propsEnum.nextElement();
          // Turns auto-encrypt off with the same key, so callers read the properties as plain
          // values after parsing.
          prop.setAutoEncrypt(false, key);
        }
      }
    }//end of if(tgts.size()>0)

    return tgtis;
  }


  /**
   * Relocate targets the given target from the source agent to the destination agent
   * @param targetsToBeMoved TargetInstance[] list of target instance representing the targets which is to be moved to the destination agent
   * @param srcAgent String current agent on which target lies.
   * @param destAgent String final agent to which target to be moved to. 
   * @param conn Connection connection to the repository
   * @param relocateErrors Vector[String] errors obtained during the relocation
   */
  protected void relocateTargets(TargetInstance[] targetsToBeMoved,
                                 String srcAgent, String destAgent,
                                 Connection conn, Vector relocateErrors)
                  throws CommException {
    // Declared outside the loop so that the finally block can release locks still held if an
    // exception leaves an iteration.
    Vector targetsLock = null;
    try {
      //LOCK BLOCK:Loop thru all the targets and make one transaction for relocating every tgt.  
      for(int i=0; i<targetsToBeMoved.length; i++)
      {
        // Each requested target gets its own lock set and its own relocation pass. The locks of
        // one target are released before the next target is locked.
        TargetInstance[] singleTargetToBeMoved = new TargetInstance[1];
        Vector targetsToBeRemoved = null;
        Vector targetsToBeRelocated = null;
        Vector allAffectedTargets = null;
        boolean done = false;
        boolean acquiredLocks = false;

        singleTargetToBeMoved[0] = targetsToBeMoved[i];
        // Element 0 holds the targets to relocate; element 1 holds the targets to remove. Only
        // element 0 is used here.
        allAffectedTargets = computeRelatedDuplicates(singleTargetToBeMoved, srcAgent, destAgent, conn);
        targetsToBeRelocated = (Vector)allAffectedTargets.elementAt(0);
        targetsToBeRemoved = (Vector)allAffectedTargets.elementAt(1);

        //Lock the set of targets to be relocated
        TargetInstance[] targetsToBeRelocatedArray = new TargetInstance[targetsToBeRelocated.size()];
        targetsLock = new Vector();
        acquiredLocks = false;

        //Try acquiring locks on Targets before initiating move, waiting
        //up to TRY_LOCK_TIMEOUT_SECS seconds for each lock.
        targetsToBeRelocatedArray = (TargetInstance[])((Vector)targetsToBeRelocated).toArray(targetsToBeRelocatedArray);

        // If any lock fails, the locks already taken are released inside acquireTargetsLock and
        // this target is skipped. The failure is recorded in relocateErrors.
        acquiredLocks = acquireTargetsLock(targetsToBeRelocatedArray, 
                                           targetsLock, conn, 
                                           relocateErrors);

        if (acquiredLocks)
        {
          done = relocateTargetsInfo(targetsToBeRelocatedArray, 
                                     srcAgent, destAgent, 
                                     conn, relocateErrors);
          // Released on the normal path and then nulled, so the finally block does not release the
          // same handles a second time.
          releaseTargetsLock(targetsLock, conn);
          targetsLock = null;
        }
      } //End of for(int i=0; i<targetsToBeMoved.length; i++)
    }
    finally
    {
      // Does nothing when targetsLock is null.
      releaseTargetsLock(targetsLock, conn);
    }
  }

  /**
   * Move collection preferences, blackouts and update central repository to relocate the given targets
   * from source agent to the destination agent
   * @param targetsToBeMoved TargetInstance[] list of target instance representing the targets which is to be moved to the destination agent
   * @param srcAgent String current agent on which target lies.
   * @param destAgent String final agent to which target to be moved to. 
   * @param conn Connection connection to the repository
   * @param relocateErrors Vector[String] errors obtained during the relocation
   */
  protected boolean relocateTargetsInfo(TargetInstance[] targetsToBeRelocated,
                                        String srcAgent, String destAgent,
                                        Connection conn, Vector relocateErrors)
            throws CommException
  {
    String destAgentUrl = null;
    String srcAgentUrl = null;
    EMDClient destAgentClient = null;
    boolean done = false;

    // Agent names are turned into URLs here. All the remote calls and repository procedures below
    // use URLs, not names.
    srcAgentUrl  = EMDLocator.locateEMD(conn, srcAgent, "oracle_emd");
    destAgentUrl = EMDLocator.locateEMD(conn, destAgent, "oracle_emd");

    //Move collection details of the targets which are to be relocated
    moveCollections(targetsToBeRelocated, srcAgentUrl, destAgentUrl, conn, relocateErrors);

    //Create CLI blackouts which need to have all the target details along with the newly moved targets
    moveBlackouts(targetsToBeRelocated, srcAgentUrl, destAgentUrl, conn, relocateErrors);

    //Attempt to update the repository
    done = updateRepository(targetsToBeRelocated, srcAgentUrl, destAgentUrl, conn, relocateErrors);
    // if this fails we do not need to do anything here
    // since the individual components already populate the relocateErrors structure
    if (done)
    {    
      //Refresh destination agent so that it picks up the relocated targets
      destAgentClient = EMDClient.createRemoteEMDClient(destAgentUrl);
      try
      {
        destAgentClient.refreshTargets(targetsToBeRelocated);
      }
      catch (OperationException ope)
      {
        //ignored
      }
    }
    
    return(done);
  }

  /*
   * Remove targets from src agent
   * @param targetsToBeRemoved
   * @param srcAgent
   * @param conn
   * @param relocateErrors
   */
  protected void removeTargetRelatives(TargetInstance[] targetsToBeRemoved,
                                       String srcAgent, Connection conn,
                                       Vector relocateErrors)
            throws CommException
  {
    String srcAgentUrl = null;
    EMDClient srcAgentClient = null;

    // Unlike the other helpers, this method takes an agent name and resolves the URL itself.
    srcAgentUrl  = EMDLocator.locateEMD(conn, srcAgent, "oracle_emd");
    if(s_log.isDebugEnabled())
    {
      s_log.debug("Removing " + targetsToBeRemoved.length + " targets from agent " + srcAgentUrl);
    }
    try
    {
      srcAgentClient = EMDClient.createRemoteEMDClient(srcAgentUrl);
      srcAgentClient.removeTargets(targetsToBeRemoved);
      // Waits five seconds between removing the targets and refreshing the subsystems. Removal and
      // refresh are separate remote calls.
      Thread.sleep(5000);
      srcAgentClient.refreshSubsystems();
    }
    catch (InterruptedException ie)
    {
      s_log.error("Interuppted while refreshing source agent "+srcAgent+
                  " with url "+ srcAgentUrl +". Error : "+ie.getMessage());
    }
    catch (RefreshException rfe)
    {
      s_log.error("Unable to refresh subsystems at source agent "+srcAgent+
                  " with url "+ srcAgentUrl +". Error : "+rfe.getMessage());
    }
    catch (CommException ce)
    {
      s_log.error("Unable to remove targets from source agent "+srcAgent+
                  " with url "+ srcAgentUrl +". Error : "+ce.getMessage());
    }
  }

  /**
   * Check for move eligibility of the given targets from the source agent to the destination agent and if
   * eligible, starts the relocation process. List of relocation errors, if any are returned back
   * @param newTargets TargetInstance[] list of target instance representing target properties.
   * @param userName String user name with which the relocation was initiated. 
   * @param srcAgent String current agent on which target lies.
   * @param destAgent String final agent to which target to be moved to. 
   * @param conn Connection connection to the repository
   * @param locale Locale user locale to get localized error messages
   */
  public Vector relocateTargetExists(TargetInstance[] newTargets, String userName,
                                         String srcAgent, String destAgent,
                                         Connection conn, Locale locale)
          throws SQLException, CommException
  {
    // Relocates targets that already exist on the destination. Unlike relocateTargetCreate,
    // nothing is saved to the destination agent first.
    Vector targetsQualified      = null;
    Vector relocateErrors        = new Vector();
    Vector relocateErrorsInClientLocale = null;
    
    if(s_log.isDebugEnabled())
    {
      s_log.debug("Relocate request by " + userName + " for following existing targets from " + srcAgent + " to " + destAgent);
      for(int i=0; i< newTargets.length; i++)
      {
        s_log.debug(newTargets[i].getName() + ":" + newTargets[i].getType());
      }
    }

    //Keep the sourceAgent and destinationAgent as globals as it is used in other subroutines as well
    sourceAgent = srcAgent;
    destinationAgent = destAgent;

    targetsQualified = checkMoveConditionsForAllTargets(newTargets, userName,
                                                        srcAgent, destAgent,
                                                        conn, relocateErrors);
    if((targetsQualified != null) && (targetsQualified.size() > 0))
    {
      TargetInstance[] qualifiedInstances = new TargetInstance[targetsQualified.size()];
      relocateTargets((TargetInstance[])((Vector)targetsQualified).toArray(qualifiedInstances),
                      srcAgent, destAgent, conn, relocateErrors);
      
      if(s_log.isDebugEnabled())
      {
        s_log.debug(targetsQualified.size() + " targets have qualified for move from " +
                           srcAgent + " to " + destAgent);
      }
    }
    else
    {
      s_log.error("No target qualifies for move from " + srcAgent + " to " + destAgent);
    }

    // Returns null when there were no errors. Otherwise it returns pairs of {localized message,
    // code}.
    relocateErrorsInClientLocale = getClientLocaleErrors(relocateErrors, locale);
    return(relocateErrorsInClientLocale);
  }


 /**
   * Check for move eligibility of the given targets from the source agent to the destination agent and if
   * eligible, starts the relocation process. List of relocation errors, if any are returned back
   * @param newTargets TargetInstance[] list of target instance representing target properties.
   * @param userName String user name with which the relocation was initiated. 
   * @param srcAgent String current agent on which target lies.
   * @param destAgent String final agent to which target to be moved to. 
   * @param conn Connection connection to the repository
   * @param locale Locale user locale to get localized error messages
   */
  public Vector relocateTargetCreate(TargetInstance[] newTargets, String userName,
          String srcAgent, String destAgent,
          Connection conn, Locale locale)
          throws SQLException, CommException
  {
  // Saves the targets to the destination agent first, and then relocates only the ones that saved.
  Vector relocateErrors        = new Vector();
  Vector relocateErrorsInClientLocale = null;
  Vector targetsQualified      = null;


  String destAgentUrl = null;
  EMDClient destAgentClient = null;

  if(s_log.isDebugEnabled())
  {
      s_log.debug("Relocate request for following new targets");
      for(int i=0; i< newTargets.length; i++)
      {
          s_log.debug(newTargets[i].getName() + ":" + newTargets[i].getType());
          }
      }

  //Keep the sourceAgent and destinationAgent as globals as it is used in other subroutines as well
  sourceAgent = srcAgent;
  destinationAgent = destAgent;
  targetsQualified = checkMoveConditionsForAllTargets(newTargets, userName,
  srcAgent, destAgent,
  conn, relocateErrors);
  if((targetsQualified != null) && (targetsQualified.size() > 0))
  {
  //---------------------- Relocation frame work ------------------------

  //Step1. Pre relocation tasks
  TargetInstance[] qualifiedInstances = new TargetInstance[targetsQualified.size()];
  // Receives the full input array, not just the qualified targets.
  preRelocatationTasks(newTargets, userName,
  srcAgent, destAgent,
  conn, relocateErrors);

  //Step2. Push target to destination agent
  destAgentUrl = EMDLocator.locateEMD(conn, destAgent, "oracle_emd");

  destAgentClient = EMDClient.createRemoteEMDClient(destAgentUrl);

  // The result is index-aligned with targetsQualified. A non-null entry is the error text for that
  // target, and null means saved.
  String[] savetgts = destAgentClient.saveTargets((TargetInstance[])((Vector)targetsQualified).toArray(qualifiedInstances));
  for (int i = 0; i < savetgts.length; i++)
  {
  if (savetgts[i] !=null)
  {
    TargetInstance tgte = (TargetInstance)targetsQualified.elementAt(i);
    s_log.error("Error saving target "+tgte.getName()+
                ":"+tgte.getType()+" to " + destAgent + "-" + savetgts[i]);
    // Error record layout: message ID, then the message arguments, then the code. Here that gives
    // 4 arguments for SAVE_TARGET_ERR and -1 as the code.
    String[] rscComps = new String[6];
    rscComps[0] = "SAVE_TARGET_ERR";
    rscComps[1] = tgte.getName();
    rscComps[2] = tgte.getType();
    rscComps[3] = destAgent;
    rscComps[4] = savetgts[i];
    rscComps[5] = (new Integer(SAVE_TARGET_ERROR)).toString();
    relocateErrors.addElement(rscComps);
  }
  }

  //Now remove tgtes error'ed out, from the end so that indices stay valid
  for (int i = savetgts.length - 1; i >= 0; i--)
  {
  if (savetgts[i] !=null)
  targetsQualified.remove(i);
  
  }

  // A fresh array sized to the shrunken vector, so toArray does not leave trailing nulls.
  qualifiedInstances = new TargetInstance[targetsQualified.size()];

  relocateTargets((TargetInstance[])((Vector)targetsQualified).toArray(qualifiedInstances),
  srcAgent, destAgent,
  conn, relocateErrors);


  //Step3. Post relocation tasks
  postRelocationTasks(newTargets, userName,
  srcAgent, destAgent,
  conn, relocateErrors);


  }
  else
  {
  s_log.error("No target qualify for move from " + srcAgent + " to " + destAgent);
  }

  relocateErrorsInClientLocale = getClientLocaleErrors(relocateErrors, locale);
  return(relocateErrorsInClientLocale);
  }
  
  /**
   * Compute related targets and duplicates list for each target
   * @param targetsToBeMoved TargetInstance[] array of target instances to be moved.
   * @param srcAgent String current agent.
   * @param destAgent String target agent to which moved.
   * @return Vector[TargetInstance] Vector[0] gives list of targets which needs to be relocated and Vector[1]
   * gives list of targets which needs to removed from the current agent.
   */
  public Vector computeRelatedDuplicates(TargetInstance[] targetsToBeMoved,
                                         String srcAgent, String destAgent, Connection conn)
  {
    // Result is always a two-element Vector: {targets to relocate, targets to remove}. Both may be
    // empty.
    String destAgentUrl = null;
    String srcAgentUrl = null;
    //List of target instances for which we need to do the subsequent remote calls on the dest agent to sucessfully
    //complete the move
    Vector targetsToBeRelocated = new Vector();
    Vector targetsToBeRemoved = new Vector();
    Vector relatedTargets = new Vector();

    srcAgentUrl  = EMDLocator.locateEMD(conn, srcAgent, "oracle_emd");
    destAgentUrl = EMDLocator.locateEMD(conn, destAgent, "oracle_emd");

    if (s_log.isDebugEnabled())
    {
      s_log.debug("URL for src agent " + srcAgent + " is " + srcAgentUrl + ". " +
                         "URL for dest agent " + destAgent + " is " + destAgentUrl);
    }

    for(int i=0; i<targetsToBeMoved.length; i++)
    {
      String targetName = targetsToBeMoved[i].getName();
      String targetType = targetsToBeMoved[i].getType();
      Vector relatedTgtsFromSrcAgent = new Vector();
      Vector parents = null;
      Vector children = null;
      Vector siblings = null;

      //Step a: Get all the related targets for targetName and targetType from src agent
      relatedTgtsFromSrcAgent = computeRelatedTargets(targetName, targetType, srcAgentUrl, conn);
      parents = (Vector)(relatedTgtsFromSrcAgent).elementAt(0);
      children = (Vector)(relatedTgtsFromSrcAgent).elementAt(1);
      siblings = (Vector)(relatedTgtsFromSrcAgent).elementAt(2);

      if(s_log.isDebugEnabled())
      {
        s_log.debug(targetName + "," + targetType + " in source agent " +
                           srcAgentUrl + " has " + parents.size() + " parents");
        s_log.debug(targetName + "," + targetType + " in source agent " +
                           srcAgentUrl + " has " + children.size() + " children");
        s_log.debug(targetName + "," + targetType + " in source agent " +
                           srcAgentUrl + " has " + siblings.size() + " siblings");
      }

      if((parents.size() == 0) && (children.size() == 0) && (siblings.size() == 0))
      {
    	  // A target with no relatives is relocated alone.
    	  targetsToBeRelocated.addElement(new TargetInstance(targetType,targetName));
      }
      else
      {
        // The requested target itself always leads its own group, ahead of its relatives.
        targetsToBeRelocated.addElement(new TargetInstance(targetType, targetName));

        //Only the first parent is relocated
        if(parents.size() > 0)
        {
          // Any further parents are neither relocated nor removed.
          targetsToBeRelocated.addElement(parents.elementAt(0));
        }

        for(int j=0; j<children.size(); j++)
        {
          TargetInstance childTgt = (TargetInstance)children.elementAt(j);
          String childTgtName = childTgt.getName();
          String childTgtType = childTgt.getType();
          int isDuplicate = 0;

          // Only a result of exactly 1 counts as a duplicate. That includes the 0 returned on SQL
          // error, so such a child is put on the remove list.
          isDuplicate = checkIfDuplicateTarget(childTgtName, childTgtType, srcAgentUrl, destAgentUrl, conn);
          // A child that also exists on the destination moves along with the target. One that does
          // not goes to the remove list.
          if(isDuplicate == 1)
          {
            targetsToBeRelocated.addElement(children.elementAt(j));
          }
          else
          {
            targetsToBeRemoved.addElement(children.elementAt(j));
          }
        }

        for(int j=0; j<siblings.size(); j++)
        {
          TargetInstance siblingTgt = (TargetInstance)siblings.elementAt(j);
          String siblingTgtName = siblingTgt.getName();
          String siblingTgtType = siblingTgt.getType();
          int isDuplicate = 0;

          // Siblings follow the same rule as children: a duplicate is relocated, otherwise the
          // sibling is removed.
          isDuplicate = checkIfDuplicateTarget(siblingTgtName, siblingTgtType, srcAgentUrl, destAgentUrl, conn);
          if(isDuplicate == 1)
          {
            targetsToBeRelocated.addElement(siblings.elementAt(j));
          }
          else
          {
            targetsToBeRemoved.addElement(siblings.elementAt(j));
          }
        }
      }
    }//end of for(int i=0; i<targetsToBeMoved.length; i++)

    relatedTargets.addElement(targetsToBeRelocated);
    relatedTargets.addElement(targetsToBeRemoved);

    return relatedTargets;
  }

  /**
   * Get the related targets(parents, children and siblings) for the given target and type.
   * @param targetName String target name of the target for which related targets need to be computed.
   * @param targetType String target type of the target for which related targets need to be computed.
   * @param agentUrl String agent url from which the related targets need to be computed.
   * @param conn Connection connection to the repository.
   * @return Vector[TargetInstance] Vector[0] gives list of parent target instances, Vector[1] gives list of children targets and
   * Vector[2] gives list of sibling targets.
   */
  protected Vector computeRelatedTargets(String targetName, String targetType, String agentUrl, Connection conn)
  {
    OracleCallableStatement cstmt = null;
    ResultSet parentsCursor = null;
    ResultSet childrenCursor = null;
    ResultSet siblingsCursor = null;
    Vector parents = new Vector();
    Vector children = new Vector();
    Vector siblings = new Vector();
    Vector allTargets = new Vector();
    String computeRelatedTargetsSql =   "BEGIN "
                                      + "EM_TARGET_RELOCATE.get_related_targets(?, ?, ?, ?, ?, ?); "
                                      + "END;";

    try
    {
      cstmt = (OracleCallableStatement) conn.prepareCall(computeRelatedTargetsSql);
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.setString(3, agentUrl);
      cstmt.registerOutParameter(4, OracleTypes.CURSOR);
      cstmt.registerOutParameter(5, OracleTypes.CURSOR);
      cstmt.registerOutParameter(6, OracleTypes.CURSOR);
      cstmt.execute();

      // Each cursor returns column 1 = name and column 2 = type. Note that TargetInstance takes
      // the type first.
      parentsCursor = cstmt.getCursor(4);
      childrenCursor = cstmt.getCursor(5);
      siblingsCursor = cstmt.getCursor(6);

      if(parentsCursor != null)
      {
        while(parentsCursor.next())
        {
          String tgtName = null;
          String tgtType = null;
          tgtName = parentsCursor.getString(1);
          tgtType = parentsCursor.getString(2);

          parents.addElement( new TargetInstance(tgtType, tgtName));
        }
      }

      if(childrenCursor != null)
      {
        while(childrenCursor.next())
        {
          String tgtName = null;
          String tgtType = null;
          tgtName = childrenCursor.getString(1);
          tgtType = childrenCursor.getString(2);
          children.addElement(new TargetInstance(tgtType, tgtName));
        }
      }
      if(siblingsCursor != null)
      {
        while(siblingsCursor.next())
        {
          String tgtName = null;
          String tgtType = null;
          tgtName = siblingsCursor.getString(1);
          tgtType = siblingsCursor.getString(2);
          //Don't add this target as a sibling for relocation
          if(!tgtName.equals(targetName) || !tgtType.equals(targetType))
          {
            siblings.addElement(new TargetInstance(tgtType, tgtName));
          }
        }
      }

      allTargets.addElement(parents);
      allTargets.addElement(children);
      allTargets.addElement(siblings);
    }
    catch(SQLException sqle)
    {
      s_log.error("Error geting related targets for " + targetName + ":" + targetType + " with agent " +
              agentUrl + " :- " + sqle.getMessage());
    }
    finally
    {
      try
      {
        if (parentsCursor != null)
        {
          parentsCursor.close();
        }
        if (childrenCursor != null)
        {
          childrenCursor.close();
        }
        if (siblingsCursor != null)
        {
          siblingsCursor.close();
        }
      }
      catch (SQLException sqle)
      {
        s_log.error("Error closing cursors while getting related targets for " + targetName + ":" + targetType +
                " with agent " + agentUrl + " " + sqle.getMessage());
      }
      JDBCUtil.close(cstmt);
    }
    return allTargets;
  }

  /**
   * Add targets to move list which qualify the criteria to be root targets for relocation
   * @param targets TargetInstance[] array of target instances for which move conditions have to be checked.
   * @param userName String user name with which move is being performed.
   * @param srcAgent String current agent of targets.
   * @param destAgent String target agent to which targets would be moved to.
   * @return Vector[TargetInstance] list of target instances which have qualified for relocation
   */
  protected Vector checkMoveConditionsForAllTargets(TargetInstance[] targets, String userName, String srcAgent,
                                                    String destAgent, Connection conn, Vector relocateErrors)
                   throws SQLException
  {
    Vector targetsQualified = new Vector();

    // Each target is checked on its own, so one ineligible target does not block the others.
    for(int i=0; i<targets.length; i++)
    {
      int okToMove = 0;
      String targetName = targets[i].getName();
      String targetType = targets[i].getType();

      try
      {
        // The returned value is not consulted. Only a SQLException makes a target ineligible.
        okToMove = checkMoveConditionsForTarget(targetName, targetType, userName,
                                                srcAgent, destAgent, conn);
        targetsQualified.addElement(targets[i]);
        if(s_log.isDebugEnabled())
        {
          s_log.debug(targetName + "," + targetType + ":" +
                             "Eligible for move from " + srcAgent + " to " + destAgent);
        }
      }
      catch(SQLException se)
      {
        // Seven slots: ID, then five format arguments, then the SQL error code as the final code.
        String[] rscComps = new String[7];
        rscComps[0] = "RELOCATE_ELIGIBILITY_ERR";
        rscComps[1] = targetName;
        rscComps[2] = targetType;
        rscComps[3] = srcAgent;
        rscComps[4] = destAgent;
        rscComps[5] = se.getMessage();
        rscComps[6] = (new Integer(se.getErrorCode())).toString();
        relocateErrors.addElement(rscComps);
        s_log.error("Not eligible to move " + targetName + ":" + targetType +
                " from " + srcAgent + " to " + destAgent +
                " due to " + se.getErrorCode() + ":" + se.getMessage());
      }
    }
    return(targetsQualified);
  }

  /**
   * Check whether the given target is eligible have its data moved to the destination agent
   * @param targetName String target name of the target for whom we need to check the conditions.
   * @param targetType String target type of the target for whom we need to check the conditions.
   * @param userName String user name with which the move is invoked.
   * @param srcAgent String current agent of the target.
   * @param destAgent String target agent to which target has to be moved.
   * @return int indicating process of move conditions check
   */
  protected int checkMoveConditionsForTarget(String targetName, String targetType,
                                             String userName, String srcAgent, String destAgent, Connection conn)
                  throws SQLException
  {
    // Parameter 1 is the function result, which shifts the inputs to positions 2 through 6.
    String checkCondSQL ="BEGIN ? := EM_TARGET_RELOCATE.check_preconditions(?, ?, ?, ?, ?); " +
                         "END;";

    OracleCallableStatement stmt = null;
    int okToMove = 0;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(checkCondSQL);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.setString(4, userName);
      stmt.setString(5, srcAgent);
      stmt.setString(6, destAgent);
      stmt.registerOutParameter(1, java.sql.Types.INTEGER);
      stmt.execute();
      okToMove = stmt.getInt(1);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    return okToMove;
  }

  /**
   * Get target guid of the given target.
   * @param targetName String target name of the target.
   * @param targetType String target type of the target.
   * @return String representing target guid of the target.
   */
  protected String getTargetGuid(String targetName, String targetType, Connection conn)
                   throws SQLException
  {
    String checkCondSQL ="BEGIN ? := EM_TARGET_RELOCATE.find_target_guid(?, ?); " +
                         "END;";

    OracleCallableStatement stmt = null;
    String targetGuid = null;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(checkCondSQL);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      stmt.execute();
      targetGuid = stmt.getString(1);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    return targetGuid;
  }

  /**
   * Get list of CLI blackouts whose target members includes the given targetname and type.
   * @param targetName String target name of the target for which we need to get CLI blackouts
   * @param targetType String target type of the target for which we need to get CLI blackouts
   * @param agentUrl String agent url of the current agent of the target.
   * @return Vector[Blackout] list of CLI blackouts composed of memebers as the given target instance. 
   */
  protected Vector getCliBlackoutsForTarget(String targetName, String targetType,
                                            String agentUrl, Connection conn)
  {
    OracleCallableStatement cstmt = null;
    ResultSet blackoutCursor = null;
    Vector tgtCliBlackouts = null;
    String cliBlackoutsSql =   "BEGIN "
                             + "EM_TARGET_RELOCATE.get_cli_blackouts_for_target(?, ?, ?, ?); "
                             + "END;";

    try
    {
      cstmt = (OracleCallableStatement) conn.prepareCall(cliBlackoutsSql);
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.setString(3, agentUrl);
      cstmt.registerOutParameter(4, OracleTypes.CURSOR);
      cstmt.execute();

      blackoutCursor = cstmt.getCursor(4);

      while(blackoutCursor.next())
      {
        Blackout blackout = null;
        String blackoutName = null;
        String blackoutDesc = null;
        String blackoutGuid = null;
        int nodeLevel = 0;
        Timestamp startTime = null;
        int durationInMin = 0;

        //Read from results set
        blackoutName = blackoutCursor.getString(1);
        blackoutGuid = blackoutCursor.getString(2);
        blackoutDesc = blackoutCursor.getString(3);
        nodeLevel = blackoutCursor.getInt(4);
        startTime = blackoutCursor.getTimestamp(5);
        durationInMin = blackoutCursor.getInt(6);

        //Construct Blackout instance
        try
        {
          Schedule schedule = new Schedule();
          schedule.setStartDateTime(Schedule.getDateString(startTime), Schedule.getTimeString(startTime));


          // A duration of zero or less means no duration is set on the schedule.
          if(durationInMin > 0)
          {
            Duration duration = new Duration();
            duration.setTimeUnit("Min");
            duration.setTimeLength(durationInMin);
            schedule.setDuration(duration);
          }

          blackout = new Blackout();
          blackout.setName(blackoutName);
          blackout.setGUID(blackoutGuid);
          blackout.setDescription(blackoutDesc);
          // Marked as not console-created, because these come from the CLI.
          blackout.setConsoleCreated(false);

          // Only the value 1 means node level. Any other value is treated as false.
          if(nodeLevel == 1)
          {
            blackout.setNodeLevel(true);
          }
          else
          {
            blackout.setNodeLevel(false);
          }

          blackout.addSchedule(schedule);
          // Holds only this one target. moveBlackouts merges in the other targets that share the
          // blackout name.
          blackout.addTarget(new Target(targetType, targetName));

          if(tgtCliBlackouts == null)
          {
            tgtCliBlackouts = new Vector();
          }
          tgtCliBlackouts.addElement(blackout);
        }
        catch(ParseException pe)
        {
          s_log.error("Parse Error constructing CLI blackout " + blackoutName + " for " + targetName + ":" + targetType +
                  " with agent " + agentUrl + " " + pe.getMessage());
        }
        catch(SAXException sae)
        {
          s_log.error("SAX Error constructing CLI blackout " + blackoutName + " for " + targetName + ":" + targetType +
                  " with agent " + agentUrl + " " + sae.getMessage());
        }
        catch(BlackoutException be)
        {
          s_log.error("Error constructing blackout " + blackoutName + " for " + targetName + ":" + targetType +
                  " with agent " + agentUrl + " " + be.getMessage());
        }
      }
    }
    catch(SQLException sqle)
    {
      s_log.error("Error getting CLI blackouts for " + targetName + ":" + targetType +
              " with agent " + agentUrl + " " + sqle.getMessage());
    }
    finally
    {
      try
      {
        if (blackoutCursor != null)
        {
          blackoutCursor.close();
        }
      }
      catch (SQLException sqle)
      {
        s_log.error("Error closing blackout cursor for " + targetName + ":" + targetType + " with agent " +
                agentUrl + " " + sqle.getMessage());
      }
      JDBCUtil.close(cstmt);
    }
    return tgtCliBlackouts;
  }

  /**
   * Update all the information about the given target in the central repository.
   * @param targetName String target name of the target for which the update information is invoked.
   * @param targetType String target type of the target for which the update information is invoked.
   * @param srcAgentUrl String agent url of the agent whose information is to be updated in the repository.
   * @param destAgentUrl String agent url of the agent to which the targets and blackouts are moved to.
   */
  protected void updateTargetsAndDuplicatesTable(String targetName, String targetType,
                                                 String srcAgentUrl, String destAgentUrl, Connection conn)
                  throws SQLException
  {
    // Does not commit. updateRepository commits or rolls back the whole batch.
    String updateTablesSql =   "BEGIN "
                             + "EM_TARGET_RELOCATE.update_tables_for_relocation(?, ?, ?, ?); "
                             + "END;";
    OracleCallableStatement stmt = null;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(updateTablesSql);
      if(s_log.isDebugEnabled())
      {
        s_log.debug("updateTargetsAndDuplicatesTable for target Name : " + targetName  +
                    ", target Type : " + targetType + ", source agent URL : " + srcAgentUrl  +
                    ", destination agent URL : " + destAgentUrl);
      }
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, srcAgentUrl);
      stmt.setString(4, destAgentUrl);
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Move collection details from the source agent to the destination agent for the given targets.
   * @param targetsToBeMoved TargetInstance[] targets for which the information is to be moved.
   * @param srcAgentUrl String agent url of the source agent.
   * @param destAgentUrl String agent url of the agent to which the information would be moved. 
   */
  protected void moveCollections(TargetInstance[] targetsToBeMoved, String srcAgentUrl,
                               String destAgentUrl, Connection conn, Vector relocateErrors)
          throws CommException
  {
    EMDClient destAgentClient = null;

    // With an empty array, no remote client is created and nothing happens.
    if(targetsToBeMoved.length > 0)
    {
      destAgentClient = EMDClient.createRemoteEMDClient(destAgentUrl);
      for (int i=0; i < targetsToBeMoved.length; i++)
      {
        TargetInstance tgti = targetsToBeMoved[i];

        // Get(and insert to Destination agent) collection settings
        SetCollectionException[] scException = null;

        try
        {
          //Push the monitoring settings only if the destination agent has an active collection
          TargetCollection targetCollection = destAgentClient.getActiveTargetCollection(tgti.getType(), tgti.getName());
          if(targetCollection != null)
          {
            MonitoringSettings targetSettings = new MonitoringSettings();
            // Loads settings from the repository with fixed language and country codes.
            targetSettings.init(conn, tgti.getName(), tgti.getType(), 0, "en", "us");
            scException = PropagateTargetData.
                             saveMonitoringSettingsToEmd(destAgentClient,
                                                         targetSettings,
                                                         tgti.getName(),
                                                         tgti.getType());
            if((scException != null) && (scException.length > 0))
            {
              // Builds entries of the form "item::code" joined by single spaces. Example: two
              // failures give "a::1 b::2", with no trailing space.
              String itemNames = "";
              int count = scException.length;
              for(int j=0; j<count; j++)
              {
                itemNames += (scException[j].getItemName()) + "::" + (scException[j].getErrCode());
                if(j < (count - 1))
                {
                  itemNames += " ";
                }
              }

              // Per-item setting failures are only logged and not added to relocateErrors.
              s_log.error("Error relocating collection details for target " +
                          tgti.getName() + ":" + tgti.getType() + " while relocating from " +
                          srcAgentUrl + " to " + destAgentUrl + " with error " + itemNames);
            }//end of if((scException != null) && (scException.length > 0))
          } //end of if(targetCollection != null)
        }
        catch(NoSuchTargetException nste)
        {
          s_log.error("Target " + tgti.getName() + ":" + tgti.getType() + " not found at " + destAgentUrl +
                      " while relocating collection details from " +
                      srcAgentUrl + " to " + destAgentUrl + " with error " + nste.getMessage());
        }
        catch(SAXException sce)
        {
          String[] rscComps = new String[5];
          rscComps[0] = "MOVE_COLLECTIONS_ERR";
          rscComps[1] = tgti.getName();
          rscComps[2] = tgti.getType();
          rscComps[3] = sce.getMessage();
          rscComps[4] = (new Integer(MOVE_COLLECTIONS_ERROR)).toString();
          relocateErrors.addElement(rscComps);

          s_log.error("Collection details SAXException for target " +
                      tgti.getName() + ":" + tgti.getType() + " while relocating from " +
                      srcAgentUrl + " to " + destAgentUrl + " with error " + sce.getMessage());
        }
        catch(UnsupportedAPIException uae)
        {
          String[] rscComps = new String[5];
          rscComps[0] = "MOVE_COLLECTIONS_ERR";
          rscComps[1] = tgti.getName();
          rscComps[2] = tgti.getType();
          rscComps[3] = uae.getMessage();
          rscComps[4] = (new Integer(MOVE_COLLECTIONS_ERROR)).toString();
          relocateErrors.addElement(rscComps);

          s_log.error("Agent " + destAgentUrl + " cannot take the collection details of target " +
                      tgti.getName() + ":" + tgti.getType() + ": " + uae.getMessage());
        }
      } //end of for (int i=0; i < targetsToBeMoved.length; i++)
    } //end of if(targetsToBeMoved.length > 0)
  }

  /**
   * Move blackout details from the source agent to the destination agent for the given targets.
   * @param targetsToBeMoved TargetInstance[] targets for which the information is to be moved.
   * @param srcAgentUrl String agent url of the source agent.
   * @param destAgentUrl String agent url of the agent to which the information would be moved.
   */
  protected void moveBlackouts(TargetInstance[] targetsToBeMoved, String srcAgentUrl,
                               String destAgentUrl, Connection conn, Vector relocateErrors)
             throws CommException
  {
    String targetGuid = null;
    Vector tgtCliBlackouts = null;
    Vector blackoutGuids = null;
    EMDClient destAgentClient = null;
    //List of total blackouts which includes all the blackouts for each of the target as well as
    //the CLI blackouts composed of the targets themselves
    Vector totalCliBlackouts = new Vector();

    // The client is created only when there are targets. totalCliBlackouts can be non-empty only
    // in that case, so the call below always has a client.
    if(targetsToBeMoved.length > 0)
    {
      destAgentClient = EMDClient.createRemoteEMDClient(destAgentUrl);
    }

    for (int i=0; i < targetsToBeMoved.length; i++)
    {
      TargetInstance tgti = targetsToBeMoved[i];

      try
      {
          //Step a: Get(and insert into the cli blackout list) all the CLI blackouts of which this target is a part of.
          tgtCliBlackouts = getCliBlackoutsForTarget(tgti.getName(), tgti.getType(), srcAgentUrl, conn);
          if(tgtCliBlackouts != null)
          {
              for(int cliCount=0; cliCount<tgtCliBlackouts.size(); cliCount++)
              {
                  Blackout tgtCliBlackout = (Blackout)tgtCliBlackouts.elementAt(cliCount);
                  String tgtCliBlackoutName = tgtCliBlackout.getName();
                  boolean added = false;
                  //Check whether this blackout already existed in the existing list of CLI blackouts
                  //due to some other target being part of the blackout
                  for(int totalCount=0; totalCount<totalCliBlackouts.size(); totalCount++)
                  {
                      Blackout cliBlackout = (Blackout)totalCliBlackouts.elementAt(totalCount);
                      String cliBlackoutName = cliBlackout.getName();

                      // Names are compared ignoring case. The first match wins and the search
                      // stops.
                      if(cliBlackoutName.equalsIgnoreCase(tgtCliBlackoutName))
                      {
                          //Add this tgt instance to this matching cli blackout
                          try
                          {
                              cliBlackout.addTarget(new Target(tgti.getType(), tgti.getName()));
                              added = true;
                          }
                          catch(SAXException sae)
                          {
                              String[] rscComps = new String[6];
                              rscComps[0] = "ADD_CLI_BLACKOUT_ERR";
                              rscComps[1] = cliBlackout.getName();
                              rscComps[2] = tgti.getName();
                              rscComps[3] = tgti.getType();
                              rscComps[4] = sae.getMessage();
                              rscComps[5] = (new Integer(ADD_CLI_BLACKOUT_ERROR)).toString();
                              relocateErrors.addElement(rscComps);

                              s_log.error("Cannot add target " + tgti.getName() +
                                      " to blackout " + cliBlackout.getName() + " - " + sae.getMessage());
                          }
                          break;
                      }
                  }
                  //If this CLI blackout has not been added to any existing matching CLI blackout, then
                  //add this tgtCliBlackout to the cliBlackouts list
                  if(!added)
                  {
                      totalCliBlackouts.addElement(tgtCliBlackout);
                      if(s_log.isDebugEnabled())
                      {
                          s_log.debug("Adding CLI blackout " + tgtCliBlackout.getName());
                      }
                  }
              }
          }

        //Step b: Activate any blackouts defined on this target, but do not move the CLI blackouts as those
        //are saved together at the end
        targetGuid = getTargetGuid(tgti.getName(), tgti.getType(), conn);
        if(s_log.isDebugEnabled())
        {
          s_log.debug("Target Guid for " + tgti.getName() + ":" + tgti.getType()  + " is " + targetGuid);
        }
        blackoutGuids = SetMasterAgent.getActiveBlackouts(conn, targetGuid);
        if(blackoutGuids != null)
        {
          int nBlackouts  = blackoutGuids.size();

          if(s_log.isDebugEnabled())
          {
            s_log.debug("Obtained " + nBlackouts + " blackouts for " +
                               tgti.getName() + ":" + tgti.getType());
          }

          for(int j=0; j<nBlackouts; j++)
          {
            String[] errm = new String[1];
            boolean added = false;
            boolean isItCli = false;

            if(tgtCliBlackouts != null)
            {
              for(int cliCount=0; cliCount<tgtCliBlackouts.size(); cliCount++)
              {
                Blackout tgtCliBlackout = (Blackout)tgtCliBlackouts.elementAt(cliCount);
                String tgtCliBlackoutGuid = tgtCliBlackout.getGUID();

                //If this blackout to be moved is found to be part(CLI blackout) of the targets composition,
                //don't create it now and will be created later
                if(tgtCliBlackoutGuid.equalsIgnoreCase((String)blackoutGuids.elementAt(j)))
                {
                  isItCli = true;
                }
              }
            }
            if(!isItCli)
            {
              if(s_log.isDebugEnabled())
              {
                  s_log.debug("Applying " +
                              (String)blackoutGuids.elementAt(j) + " to " +
                              destAgentUrl + " for " + tgti.getName() + ":" +
                              tgti.getType());
              }
              // Starts each non-CLI active blackout on the destination, one at a time. errm[0]
              // receives the failure text.
              added = SetMasterAgent.startBlackout(conn,  srcAgentUrl, destAgentUrl,
                                                   (String)blackoutGuids.elementAt(j),
                                                   errm);
              // A failed start is written only to the debug log and is not added to
              // relocateErrors.
              if(!added)
              {
                  if(s_log.isDebugEnabled())
                  {
                      s_log.debug("Error starting blackout " +
                                  (String)blackoutGuids.elementAt(j) + " to " +
                                  destAgentUrl + " for " + tgti.getName() + ":" +
                                  tgti.getType() + " with error " + errm[0]);
                  }
              }
            }//end of if(!isItCli)
          }
        }
      }
      catch (SQLException sqle)
      {
        String[] rscComps = new String[7];
        rscComps[0] = "COPY_BLACKOUTS_ERR";
        rscComps[1] = tgti.getName();
        rscComps[2] = tgti.getType();
        rscComps[3] = srcAgentUrl;
        rscComps[4] = destAgentUrl;
        rscComps[5] = sqle.getMessage();
        rscComps[6] = (new Integer(sqle.getErrorCode())).toString();
        relocateErrors.addElement(rscComps);

        s_log.error("Error copying blackout details for target " + tgti.getName() + ":" + tgti.getType() +
        		" from source agent = " + srcAgentUrl +
                " to destination agent= " + destAgentUrl + " - " + sqle.getMessage());
      }
    }
    //Step c: Save all the CLI blackouts which has been consolidated into one list with all the
    //targets being part of the relevant blackout. 
    if(totalCliBlackouts.size() > 0)
    {
        String[] saveBlackoutsErr = null;
        // The result is index-aligned with totalCliBlackouts. A non-null entry is the error for
        // the blackout at that index.
        saveBlackoutsErr = destAgentClient.setBlackouts(totalCliBlackouts);
        if(saveBlackoutsErr != null)
        {
            for(int i=0; i<saveBlackoutsErr.length; i++)
            {
                if(saveBlackoutsErr[i] != null)
                {
                    Blackout blkout = (Blackout)totalCliBlackouts.elementAt(i);
                    s_log.error("Error saving CLI blackout " + blkout.getName() + " from " +
                                srcAgentUrl + " to " + destAgentUrl + "-" + saveBlackoutsErr[i]);
                }
            }
        }
    }
  }

  /** 
   * Update the repository with the new destination agent for all the targets whose relocation succeeded.
   * @param targetsToBeMoved TargetInstance[] array of target instances which needs to be updated with a new agent
   * @param srcAgentUrl String the source agent fromw which the targets had been moved.
   * @param destAgentUrl String the destination agent url to which the targets are moved.
   */
  protected boolean updateRepository(TargetInstance[] targetsToBeMoved, String srcAgentUrl,
                                  String destAgentUrl, Connection conn, Vector relocateErrors)
  {
    // Repository updates are all-or-nothing. The loop stops at the first failure, and the
    // connection is then rolled back rather than committed.
    boolean done = true;

    for(int i=0; i<targetsToBeMoved.length; i++)
    {
      TargetInstance tgti = targetsToBeMoved[i];

      try
      {
        updateTargetsAndDuplicatesTable(tgti.getName(), tgti.getType(), srcAgentUrl, destAgentUrl, conn);
      }
      catch(SQLException sqle)
      {
        String[] rscComps = new String[7];
        rscComps[0] = "UPDATE_REPOSITORY_ERR";
        rscComps[1] = tgti.getName();
        rscComps[2] = tgti.getType();
        rscComps[3] = srcAgentUrl;
        rscComps[4] = destAgentUrl;
        rscComps[5] = sqle.getMessage();
        rscComps[6] = (new Integer(sqle.getErrorCode())).toString();
        relocateErrors.addElement(rscComps);

        s_log.error("Error updating repository when relocating target " +
                           tgti.getName() + ":" + tgti.getType() +
                           " from " + srcAgentUrl + " to " + destAgentUrl + " - " +
                           sqle.getMessage());
        done = false;
        break;
      }
    }

    if (done)
    {
      try
      {
        //Commit the changes
        conn.commit();
      }
      catch (SQLException sqle)
      {
        String[] rscComps = new String[5];
        rscComps[0] = "COMMIT_REPOSITORY_ERR";
        rscComps[1] = srcAgentUrl;
        rscComps[2] = destAgentUrl;
        rscComps[3] = sqle.getMessage();
        rscComps[4] = (new Integer(sqle.getErrorCode())).toString();
        relocateErrors.addElement(rscComps);
        s_log.error("Error commiting changes to repository when relocating targets from " + srcAgentUrl +
                " to " + destAgentUrl + " - " + sqle.getMessage());
        done = false;
      }
    }
    else
    {
      // Undoes the updates already made to earlier targets in this batch.
      JDBCUtil.forceTransactionRollback(conn);
    }
    
    return(done);
  }

  /**
   * Turns error records {ID, args..., code} into {message, code}. Example: a 7-element record
   * becomes a 5-argument MessageFormat call with slot 6 as the code. Returns null when there are
   * no errors.
   */
  protected Vector getClientLocaleErrors(Vector relocateErrors, Locale locale)
  {
    Vector clientLocaleErrorMsgs = null;
    Locale clientLocale = null;
    
    if((relocateErrors != null) && (relocateErrors.size() > 0))
    {
      //Find the locale to be used for getting error msgs in the same client locale
      if(locale == null)
      {
        // Falls back to the JVM default locale when no locale is given.
        clientLocale = Locale.getDefault();
      }
      else
      {
        clientLocale = locale;
      }
      
      m_resourceBundle = ResourceBundle.getBundle(RelocateTargetMsg.class.getName(),
                                                  clientLocale);

      clientLocaleErrorMsgs = new Vector();
      for(int i=0; i<relocateErrors.size(); i++)
      {
        String[] rscComps = (String[])(relocateErrors.elementAt(i));
        String msgID = rscComps[0];
        String msgStr = null;
        String res = null;
        // The first and last slots are left out, so a record needs at least two elements.
        String[] args = new String[rscComps.length - 2];
        
        for(int j=1; j<(rscComps.length - 1); j++)
        {
          args[j - 1] = rscComps[j];
        }

        try
        {
          msgStr = (String)m_resourceBundle.getString(msgID);
          res = MessageFormat.format(msgStr, args);
          String[] finalRes = {res, rscComps[rscComps.length - 1]};
          clientLocaleErrorMsgs.addElement(finalRes);
        }
        catch (MissingResourceException mre)
        {
          // A missing bundle key still produces an entry, using the raw ID and the exception text,
          // so no error is dropped.
          res = msgID + " : " + mre.getMessage();
          String[] finalRes = {res, rscComps[rscComps.length - 1]};
          clientLocaleErrorMsgs.addElement(finalRes);
        }
      }
    }
    
    return(clientLocaleErrorMsgs);
  }
  
  /**
   * Check whether the given target has a duplicate target in the target agent.
   * @param targetName String target name of the target for which we need to check for duplicates
   * @param targetType String target type of the target for which we need to duplicate
   * @param srcAgentUrl String source agent url
   * @param destAgentUrl String destination agent url to which we need to check if has a duplicate
   * @return int 1 if target has a duplicate on the other agent. 
   */
  protected int checkIfDuplicateTarget(String targetName, String targetType, String srcAgentUrl,
                                              String destAgentUrl, Connection conn)
  {
    String checkDupTgtSQL ="BEGIN ? := EM_TARGET_RELOCATE.check_if_duplicate_target(?, ?, ?, ?); " +
                           "END;";

    OracleCallableStatement stmt = null;
    int isDuplicateTarget = 0;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(checkDupTgtSQL);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.setString(4, srcAgentUrl);
      stmt.setString(5, destAgentUrl);
      stmt.registerOutParameter(1, java.sql.Types.INTEGER);
      stmt.execute();
      isDuplicateTarget = stmt.getInt(1);
      if(s_log.isDebugEnabled())
      {
        if(isDuplicateTarget == 1)
        {
          s_log.debug(targetName + ":" + targetType + " in " + srcAgentUrl +
                      " has a duplicate target in " + destAgentUrl);
        }
        else
        {
          s_log.debug(targetName + ":" + targetType + " in " + srcAgentUrl +
                      " does not have duplicate in " + destAgentUrl);
        }
      }
    }
    catch (SQLException sqle)
    {
      s_log.error("Error checking if " + targetName + ":" + targetType + " in " + srcAgentUrl +
                  " has a duplicate target in " + destAgentUrl + " : " + sqle.getMessage());
      isDuplicateTarget = 0;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    
    return isDuplicateTarget;
  }


  /**
   * Acquires an exclusive lock with the given type and name.
   * @param lockType - lock type
   * @param lockName - lock name
   * @param conn - connection to repository.
   * @return unlockHandle String lock handle that needs to unlock this target
   */
  protected String lockTarget(String lockType, String lockName, Connection conn)
                   throws SQLException
  {
    String lockHandle = null;
    // Parameter 1 is the function result. The inputs are lock type, lock name, wait in seconds,
    // and the error number to raise when busy.
    String lockTgtSQL ="BEGIN ? := MGMT_LOCK_UTIL.get_exclusive_lock(?, ?, ?, ?, null, true); " +
                       "END;";

    OracleCallableStatement stmt = null;

    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(lockTgtSQL);
      stmt.setString(2, lockType);
      stmt.setString(3, lockName);
      stmt.setInt(4, TRY_LOCK_TIMEOUT_SECS);
      stmt.setInt(5, TARGET_RESOURCE_BUSY);
      stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      // A lock that is busy past the wait surfaces as a SQLException, which propagates to the
      // caller.
      stmt.execute();
      lockHandle = stmt.getString(1);

      // The returned handle is what unlockTarget needs. It is stored in targetsLock.
      return lockHandle;
    }
    finally
    {
      // In any case, close the prepared statement
      JDBCUtil.close(stmt);
    }
  }


  /**
   * Unlocks the given locked handle
   * @param lockHandle - handle to be unlocked
   * @param conn - connection to repository
   * @return status returned by the release, 0 on error
   */
  protected int unlockTarget(String lockHandle, Connection conn)
  {
    String unlockTgtSQL ="BEGIN ? := MGMT_LOCK_UTIL.release_lock(?); " +
                           "END;";
    OracleCallableStatement stmt = null;
    int ret = 0;

    try
    {
        stmt = (OracleCallableStatement) conn.prepareCall(unlockTgtSQL);
        stmt.setString(2, lockHandle);
        stmt.registerOutParameter(1, java.sql.Types.INTEGER);
        stmt.execute();
        ret = stmt.getInt(1);

        return ret;
    }
    catch (SQLException sqle)
    {
      s_log.error("Error unlocking handle " + lockHandle + " when relocating target from " +
              sourceAgent + " to " + destinationAgent + " - " + sqle.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return ret;
  }

  //Locks the complete list of targets which is to be attempted for relocation and returns true if all were locked.
  protected boolean acquireTargetsLock(TargetInstance[] targetsToBeMoved, Vector targetsLock,
                                       Connection conn, Vector relocateErrors)
  {
    int i = 0;
    TargetInstance tgti = null;

    try
    {
      for (i = 0; i < targetsToBeMoved.length; i++)
      {
        String lockHandle = null;
        tgti = targetsToBeMoved[i];

        // The lock name is the name and type joined with no separator. Example: name "db1" and
        // type "host" give "db1host".
        lockHandle = lockTarget("TARGET_RELOCATION", (tgti.getName() + (tgti.getType())), conn);
        targetsLock.addElement(lockHandle);
      }
    }
    catch (SQLException sqle)
    {
      String[] rscComps = new String[7];
      rscComps[0] = "LOCK_TARGET_ERR";
      // tgti is the target whose lock failed, because it is assigned before lockTarget is called.
      rscComps[1] = tgti.getName();
      rscComps[2] = tgti.getType();
      rscComps[3] = sourceAgent;
      rscComps[4] = destinationAgent;
      rscComps[5] = sqle.getMessage();
      rscComps[6] = (new Integer(sqle.getErrorCode())).toString();
      relocateErrors.addElement(rscComps);

      s_log.error("Error locking target when relocating " +
                         tgti.getName() + ":" + tgti.getType() +
                         " from " + sourceAgent + " to " +
                         destinationAgent + " - " + sqle.getMessage());

      // Releases the partial set here. relocateTargets also releases targetsLock in its finally
      // block.
      releaseTargetsLock(targetsLock, conn);
      return(false);
    }
    return(true);
  }

  //Releases lock on the targsToBeRelocated
  protected void releaseTargetsLock(Vector targetsLock, Connection conn)
  {
    if(targetsLock != null)
    {
      for (int i = 0; i < targetsLock.size(); i++)
      {
        String lockHandle = (String) targetsLock.elementAt(i);
        unlockTarget(lockHandle, conn);
      }
    }
  }

  /**
   * Hook to enable any pre-relocation tasks to be done prior to relocating the target.
   * Child class can optionally override the member function with the necessary functionality.
   * @param TargetInstance[] array of target instances for which the pre-processing could be done.
   * @param String user name which has invoked the relocate
   * @param String source agent name.
   * @param String destination agent name.
   * @param java.sql.Connection conn connection to the repository.
   * @param Vector[String] array of errors.
   */
  protected void preRelocatationTasks(TargetInstance[] targets, String userName,
                                      String srcAgent, String destAgent,
                                      Connection conn, Vector relocateErrors)
                   throws SQLException
  {
    // By default nothing needs to be done
  }

  /**
   * Hook to enable any post-relocation tasks to be done post relocating the target.
   * Child class can optionally override the member function with the necessary functionality.
   * @param TargetInstance[] array of target instances for which the post-processing could be done.
   */
  protected void postRelocationTasks(TargetInstance[] targets, String userName,
                                      String srcAgent, String destAgent,
                                      Connection conn, Vector relocateErrors)
                   throws SQLException
  {
    // By default nothing needs to be done
  }

  /**
   * Function that validates the input parameters passed into
   * the RelocateTarget command.
   * @param commManager - CommandManager instance
   * @param commandParameters - HashMap of Parameter name to value
   * @param conn - connection to repository.
   * @param output - String array to hold any error messages.
   * @return int indicating success/failure, 0 being success
   */
  protected int  validateRuntimeParameters(CommandManager commManager,
                                           HashMap commandParameters,
                                           Connection conn, String[] output)
  {
    //name of user doing the load
    m_emUserName = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output);
    if (m_emUserName == null)
    {
      return 1;
    }

    //source agent
    m_src_Agent= CommandHelper.getStringParam(commandParameters, SOURCE_AGENT_PARAM, output);
    if (m_src_Agent == null)
    {
      return 1;
    }

    // The source is checked before the destination is read, so an unknown source hides any
    // destination problem.
    String srcAgentUrl = EMDLocator.locateEMD(conn, m_src_Agent, "oracle_emd");
    if (srcAgentUrl == null)
    {
      output[0] = "Could not locate source Agent " + m_src_Agent;
      return 2;
    }

    //destionation agent
    m_dest_Agent = CommandHelper.getStringParam(commandParameters, DEST_AGENT_PARAM, output);
    if (m_dest_Agent == null)
    {
      return 1;
    }

    String destAgentUrl = EMDLocator.locateEMD(conn, m_dest_Agent, "oracle_emd");
    if (destAgentUrl == null)
    {
      output[0] = "Could not locate destination Agent " + m_dest_Agent;
      return 2;
    }

    //Target to relocate
    m_targetName = CommandHelper.getStringParam(commandParameters,TARGETNAME_PARAM, output);
    if (m_targetName == null)
    {
      return 1;
    }

    m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);
    if (m_targetType == null)
    {
      return 1;
    }

    m_targetPropsName = (String[])commandParameters.get(TARGETPROPS_NAME);

    m_targetPropsValue = (String[]) commandParameters.get(TARGETPROPS_VALUE);

    // Property names and values must both be present or both absent. When both are present, the
    // lengths must match, because executeCommand pairs them by index.
    if(m_targetPropsName == null && m_targetPropsValue != null)
    {
      output[0] = "TargetPropsName is null while TargetPropsValue is not";
      return 2;
    }
    if(m_targetPropsValue == null && m_targetPropsName != null)
    {
      output[0] = "TargetPropsName != null  TargetPropsValue is null";
      return 2;
    }
    if(m_targetPropsName != null && m_targetPropsValue != null
       && m_targetPropsValue.length != m_targetPropsName.length)
    {
      output[0] = "TargetPropsName.length != TargetPropsValue.length";
      return 2;
    }
    return 0;
  }

  /**
   * Method invoked by the Job system to execute the command
   * @param commandName - unused
   * @param commandParameters - HashMap of parameter name to value
   * @param manager - CommandManager instance to give access to db.
   * @return int array indicating success/failure. Format is
   *        {COMMAND_RESULT_CODE, syntaxErrorCode}
   * @see {@link CommandManager} for result codes
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    String[] paramErrors = new String[2];
    Vector errVec = null;
    Connection conn = null;
    String destAgentUrl = null;

    try
    {
      conn = manager.getJobOwnerConnection();
      int errCode = validateRuntimeParameters(manager, commandParameters, conn, paramErrors);

      if (errCode > 0)
      {
        CommandHelper.writeOutput(manager, paramErrors[0]);
        if (s_log.isInfoEnabled())
        {
          s_log.info("relocateTarget: Aborting, insufficient params");
        }

        JDBCUtil.close(conn);
        return new int []{3, errCode};
      }

      // Used only as the agent URL in logged errors. It may still be null if an exception occurs
      // before this line.
      destAgentUrl = EMDLocator.locateEMD(conn, m_dest_Agent, "oracle_emd");

      //Relocate target
      TargetInstance[] targetInst = new TargetInstance[1];
      // Only one target per command. Any extra properties given are applied to it before
      // relocation.
      targetInst[0] = TargetUtil.getTargetInstance(conn, m_targetName, m_targetType, null, null);

      if (m_targetPropsName!=null)                                                       
      {                                                                                   
        TargetProperties tgtProperties = targetInst[0].getProperties();                              
	for (int i=0; i<m_targetPropsName.length;i++)
	{
	  tgtProperties.setProperty(new TargetProperty(m_targetPropsName[i],m_targetPropsValue[i]));
	}
      }                                                                                   
      // Uses the server default locale, since the job has no client locale.
      Locale locale = Locale.getDefault();

      errVec = relocateTargetCreate(targetInst, m_emUserName, 
                              m_src_Agent, m_dest_Agent, conn, locale);
    }
    catch(Exception e)
    {
      //Save messages as error logs in the repository
      if (conn != null)
      {
        // The trace goes to both the command output and the repository error log. Failures while
        // doing so print only the original exception.
        try
        {
          //Write the stack trace to the command output
          PrintWriter pw = new PrintWriter(manager.getOutputWriter(conn));
          e.printStackTrace(pw);
          pw.close();

          //Log the error in the repository
          StringWriter sw = new StringWriter();
          PrintWriter spw = new PrintWriter(sw);
          e.printStackTrace(spw);
          logLoadError(conn,1,"["+m_targetName+","+m_targetType+"]",sw.toString(),destAgentUrl);
          spw.close();
          
          // Commits the logged error. logLoadError has already committed, so this commits nothing
          // new from that call.
          conn.commit();
        }
        catch (Exception e1)
        {
          e.printStackTrace();
        }
        
        JDBCUtil.close(conn);
      }
      else
      {
        e.printStackTrace();
      }
      
      return new int[] {4, 1};
    }

    if (errVec == null || errVec.size() ==0)
    {
      //Everything OK
      JDBCUtil.close(conn);
      return new int[]{5, 0};
    }
    else
    {
      // Only the first error message reaches the output and the log. Element [0] is the message
      // text; element [1] is the code.
      String errMsg = ((String[]) errVec.elementAt(0)) [0];

      //Now print the error messages from the vector to output writer and also to the error table
      CommandHelper.writeOutput(manager, errMsg);
      
      try
      {
        if(conn != null)
        {
          logLoadError(conn, 1, "["+m_targetName+","+m_targetType+"]", errMsg, destAgentUrl);
        }
      }
      catch(SQLException e)
      {
        e.printStackTrace();
      }
      finally
      {
        JDBCUtil.close(conn);
      }
      
      return new int[]{4, 1};
    }
  }

  /**
   * inserts the error message into the management repository
   */
  public static void logLoadError(Connection in_conn, int errorType,
                           String context, String errorMsg,
                           String emdURL)
               throws SQLException
  {
    CallableStatement cs = null;
    // Always null, so the procedure's OMS URL argument is never set.
    String omsURL = null;
    try
    {
      cs = in_conn.prepareCall("{call MGMT_LOG.LOG_ERROR(?,?,?,NULL,?,?,?,?)}");
      cs.setString(1,"RELOCATE");
      cs.setInt(2, errorType);
      cs.setString(3,errorMsg);
      cs.setString(4,context);
      cs.setString(5,omsURL);
      cs.setString(6, emdURL);
      cs.setString(7,"ERROR");
      cs.executeUpdate();
      in_conn.commit();
    }
    catch(SQLException e)
    {
      s_log.error(e.getMessage(),e);
      throw e;
    }
    finally
    {
      JDBCUtil.close(cs);
    }
  }

}

/*
 * Builds the data behind the patch wizard's shuttle controls, which split candidate targets,
 * agents or Oracle homes into a choice list and a selected list. Each public populate method reads
 * the session's PatchWizardObject and ignores its stored lists when a filter has changed. It then
 * checks any stored list against the patch to apply with a private validate method, and clears the
 * lists in the session when they no longer fit. When no selected list survives, it queries
 * TargetsSql or HomesSql with the patch's product, platform, release and type, and splits the rows
 * into selected and choice lists. Results and error text go back in a DictionaryData under keys
 * such as "status", "choiceTargets" and "selectedHomes".
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.HomesSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.OracleHomesVectorDOL;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.patch.util.TargetsVectorDOL;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;

import org.apache.log4j.Category;

/**
 * Holds no instance state. What persists between renders is kept in the PatchWizardObject taken
 * from the HTTP session, so every call made for one user reads and updates that same object.
 */
public class ShuttleData
{
  /**
   * Shared log4j category for the patch package; only the homes code paths write debug output
   * through it.
   */
  private static Category logger = Category.getInstance("eml.ecm.patch");

  /**
   * Product ids compared against the patch's product in populateTargetShuttle. An EM Grid Control
   * patchset under the OMS_AGT filter also pulls in targets of PROD_ID_EM_AGENT with type
   * oracle_emd.
   */
  public static final int PROD_ID_EM_GRID_CONTROL = 12383;
  public static final int PROD_ID_EM_AGENT = 9801;

  /**
   * Decides whether a stored shuttle list still fits the patch to apply. Platform and release are
   * judged from the first entry only; the other entries are read only to detect a 64-bit target.
   * Platforms pass when the patch platform id is 2000, equals the target's, or is 453 with a
   * target on 453 or 23. Releases pass when their ids differ by at most 40. As a side effect it
   * writes "has64bit" into data, which is the caller's result object. When tList is non-null it is
   * expected to hold at least one item.
   */
  private static boolean validateCurrentTargetList(
           DictionaryData data, RenderingContext rc,
           Connection conn, PatchWizardObject pwo,
           VectorDOL tList) throws Exception 
  {
    BajaContext bajaContext =
             BajaRenderingContext.getBajaContext(rc);

    // Key of each list item's display name. A name may carry a suffix starting with "(", which is
    // cut off before the repository lookup.
    String S_TARGETNAME   = "targetName";

    boolean retVal = false;

    ARUPatchData thePatch = pwo.getARUPatchToApply();

    long prodId = thePatch.getProduct();
    String s_prodId = Long.toString(prodId);

    long lPatchPlatform = thePatch.getPlatform();
    // Bit length of the patch platform as a string; only "32" and "64" start the 64-bit scan
    // below.
    String patchBitLength = 
                         TargetsSql.platformBitLenByID(conn, lPatchPlatform);
    String pRelease = thePatch.getRelease();
    String pReleasePadded = padAgentVersionString(pRelease);
    String unknownType = pwo.getUnknownTargetType();
      
    long lPatchRelease = -1L;
    lPatchRelease =
           ARUSearchCriteriaSql.getReleaseId(conn, pRelease, prodId);   
    
    // These stay -1 when tList is null. In that case only a patch platform of 2000 can pass, and
    // only if the patch release id lies within 40 of -1.
    long lTargetPlatform = -1L; 
    long lTargetRelease = -1L;

    boolean has64Bit = false;

    if (tList != null)
    {
      DataObject dObj = tList.getItem(0);

      String targetName =
        (String)dObj.selectValue(rc, S_TARGETNAME);

      // Cut everything from the first "(" and trim, so "db1 (host1)" is looked up as "db1"; a name
      // without "(" is used as is.
      int idx = targetName.indexOf("(");

      if (idx != -1)
      {
        targetName = targetName.substring(0,idx).trim();
      }

      TargetsSql theTarget = TargetsSql.getTargetByName(conn,targetName);

      String targetType = theTarget.getTargetType();
      String tPlatform = theTarget.getTargetPlatform();   

      String bitLength =
             TargetsSql.getKnownTargetBitLen(conn, targetName,
                                                  targetType);

      // The target's platform id is resolved from its platform name together with its known bit
      // length, not from the name alone.
      lTargetPlatform = 
              ARUSearchCriteriaSql.getPlatformId(conn,tPlatform,bitLength);

      String tRelease = theTarget.getTargetRelease();

      // The target release id is looked up under the patch's product id, not under a product of
      // the target's own.
      lTargetRelease =
             ARUSearchCriteriaSql.getReleaseId( conn, tRelease, prodId);


      // For an agent patch (unknown type OPT_AGENT, product 9499), the target's release is
      // replaced by the patch release when the agent's oracle.oracore.rsf component patch version
      // matches the patch release. Both versions are padded to five parts before the comparison.
      // This replacement makes the release check below pass.
      if ("OPT_AGENT".equals(unknownType) && s_prodId.equals("9499"))
      {
        String compPatchVer =
               TargetsSql.getAgentCompPatchVersion(conn, "oracle.oracore.rsf", targetName);

        if (compPatchVer != null)
        {
          String compPatchVerPadded = padAgentVersionString(compPatchVer);
          if (compPatchVerPadded.equals(pReleasePadded))
          {
            lTargetRelease     = lPatchRelease;
          }
        }
      }


      // has64Bit is set when the patch is 32- or 64-bit and any target in the list reports bit
      // length "64". The first target is checked directly; the rest are scanned from index 1,
      // stopping at the first 64-bit hit, and each scanned entry costs two repository lookups.
      if (patchBitLength.equals("32") || patchBitLength.equals("64"))
      {
        if (!bitLength.equals("64"))
        {
           String tempName       = null;
           String tempType       = null;
           String tempBitLength  = null;

           TargetsSql tempTarget = null;

           int tempIndx = -1;

           int size = tList.getLength();

             for (int i = 1; i < size; i++)
             {
                tempName =
                (String)tList.getItem(i).selectValue(rc, S_TARGETNAME);

                tempIndx = tempName.indexOf("(");

                if (tempIndx != -1)
                { 
                  tempName = tempName.substring(0,tempIndx).trim();
                }

                tempTarget = TargetsSql.
                                getTargetByName(conn,tempName);

                tempType = tempTarget.getTargetType();

                tempBitLength = 
                  TargetsSql.getKnownTargetBitLen(conn, tempName,
                                                              tempType);

                if (tempBitLength.equals("64")) {
                  has64Bit = true; 
                  break;
                }
             }
         }
         else
         {
           has64Bit = true;
         }
      }
    }

    // Example: a patch on 453 with a target on 23 passes, while a patch on 453 with a target on
    // any other id fails unless the two ids are equal.
    if ((lPatchPlatform == 2000) || 
        (lPatchPlatform == lTargetPlatform) ||
        ( (lPatchPlatform == 453) && 
          (lTargetPlatform == 453 || lTargetPlatform == 23)) )
    {
      // Reported as soon as the platform check passes, even if the release check then fails.
      if (has64Bit) {
        data.put("has64bit", patchBitLength);
      }

      if (lPatchRelease == lTargetRelease)
      {
        retVal = true;
      }
      else
      { 
        // Example: patch release id 120 and target release id 95 differ by 25, which is within 40,
        // so the list is kept; 120 and 70 differ by 50 and the list is rejected. The absolute
        // value accepts targets both older and newer than the patch.
        long diff = lPatchRelease - lTargetRelease;
        if (Math.abs(diff) <= 40)
        {
          retVal = true;
        }
      }
    }

    return retVal;
   }

  /**
   * Checks a stored homes list against the patch using only the first home's "homePlatform" and
   * "homeVersion" values. A platform string that does not parse as a long counts as 0. The result
   * is true when the platform matches and the home release, cut to the patch release's length,
   * equals the patch release or sorts below it. A platform matches when the patch platform is
   * 2000, the ids are equal, or the home is on 453 or 23.
   */
  private static boolean validateCurrentHomesList(
           RenderingContext rc, Connection conn, PatchWizardObject pwo,
           VectorDOL hList) throws Exception
  { 
    BajaContext bajaContext =
                           BajaRenderingContext.getBajaContext(rc);

    boolean retVal = false;

    if (hList != null)
    {
      ARUPatchData thePatch = pwo.getARUPatchToApply();

      long platformId = thePatch.getPlatform();

      DataObject dObj = hList.getItem(0);

      String homePlatform =
             (String)dObj.selectValue(rc, "homePlatform");

      String homeRelease =
             (String)dObj.selectValue(rc, "homeVersion");

      String patchRelease  =  thePatch.getRelease();

      long homePlat=0;

      try
      {
        homePlat = Long.parseLong(homePlatform);
      }
      catch (Exception e)
      {
        homePlat = 0;
      }
        
      // Unlike the target check, homes on 453 or 23 pass whatever the patch platform is.
      if ((platformId == 2000) || (homePlat == platformId) ||
          (homePlat == 453) || (homePlat == 23))
      {
        if (homeRelease.length() >  patchRelease.length()) {
          homeRelease = homeRelease.substring(0,patchRelease.length());
        }

        if (homeRelease.equals(patchRelease))
        {
          retVal = true;
        }
        else if (patchRelease.compareTo(homeRelease) > 0) {
          retVal = true;
        }

      }
    }
    
    if (logger.isDebugEnabled())
    {
      logger.debug("return from iscurrenthomevalid is ==> " + retVal);
    }

    return retVal;
  }

  /**
   * Fills the target shuttle for the patch wizard. Stored lists are reused only when the options
   * filter is unchanged, a selected list exists and the stored list validates. Otherwise targets
   * are queried afresh and split around one of two things: the single target chosen earlier in the
   * wizard, or, for a database CPU patch, the saved host and directory pairs.
   */
  public static DataObject
   populateTargetShuttle(RenderingContext rc,
                                     String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(rc);

    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

    Page page = BajaRenderingContext.getPage(rc);

    String pageName = page.getName();

    Vector choiceTarget    = new Vector();
    Vector choiceShuttle   = new Vector();
    Vector selectedTarget  = new Vector();

    HttpSession  httpSess = EcmSessionUtil.getHttpSession(rc);

    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);

    String prevOptFilter = pwo.getPrevTargetsOptFilter();
    String currOptFilter = pwo.getTargetsOptFilter();

    VectorDOL shuttleTrailing = pwo.getselTargets();

    VectorDOL shuttleLeading  = pwo.getchcTargets();

    VectorDOL sList = null;

    // A changed options filter makes both stored lists stale, so they are ignored for this render.
    // The session copies are not cleared at this point.
    if (!prevOptFilter.equals(currOptFilter))
    {
      shuttleTrailing=null; shuttleLeading=null;
    }

    try
    {
      // The selected list is validated in preference to the choice list. If only choices were
      // stored, they are checked but never reused, because the reuse path below needs the selected
      // list.
      if (shuttleTrailing != null) {
        sList = shuttleTrailing;
      }else if (shuttleLeading != null) sList = shuttleLeading;

      if(sList != null) {
        boolean status =
                  validateCurrentTargetList(data,rc,conn,pwo, sList);
        // On a failed check the session lists are cleared so later renders start over. The code
        // then falls through to rebuild both lists below.
        if(!status)
        {
          pwo.setselTargets(null);
          pwo.setchcTargets(null);

          shuttleTrailing = null; 
          shuttleLeading = null;

          data.put("status", "success");
        }
      }

      if (shuttleTrailing != null)
      {
          data.put("selectedTargets", shuttleTrailing);
          if (shuttleLeading != null) {
            data.put("choiceTargets", shuttleLeading);
          }

          data.put("status", "success");
      }
      else
      {
        // A patch target type of "Unknown" is replaced by the type stored as unknown, and the
        // result is saved back. For agent patches (oracle_emd) the unknown type is forced to
        // OPT_AGENT, which validateCurrentTargetList and populateAgentShuttle later test.
        String ttype = pwo.getPatchTargetType();
        String unknownType = pwo.getUnknownTargetType();

        if (ttype.equals("Unknown")&&unknownType!=null)
        {
          ttype=unknownType;
          pwo.setPatchTargetType(ttype);
        }

        if (ttype.equals("oracle_emd"))
        {
          unknownType = "OPT_AGENT";
        }
        
        pwo.setUnknownTargetType(unknownType);

        long platform = 0; String version=null; String pType=null;
        long product=0;

        ARUPatchData selPatch = pwo.getARUPatchToApply();

        // A patch with bug number 0 counts as not chosen. The patch is then taken from the ARU
        // lookup results at the index kept in the session, and the target type is derived from its
        // product. When neither source exists, platform and product stay 0 and version and type
        // stay null for the query.
        if (selPatch != null && selPatch.getBugNo() != 0)
        {
          platform=selPatch.getPlatform();
          version=selPatch.getRelease();
          pType=selPatch.getType();
          product=selPatch.getProduct();
        }
        else 
        {
          String strIdx = pwo.getPatchIdx();
          if (strIdx != null)
          {
            ArrayList patchData = pwo.getARULookupPatches();

            int selIdx = Integer.parseInt(strIdx);
            ARUPatchData patch = (ARUPatchData)patchData.get(selIdx);
        
            product=patch.getProduct();
            ttype = ARUSearchCriteriaSql.getTargetType(conn,product);
            platform=patch.getPlatform();
            version=patch.getRelease();
            pType=patch.getType();
          }
        }

        TargetsVectorDOL choiceDOL = null;

        choiceTarget = 
                       TargetsSql.getTargetsAll(data,bajaContext,pwo,conn, 
                                     pType, product, 
                                     ttype, platform,
                                     version, currOptFilter);

        // For an EM Grid Control patchset under the OMS_AGT filter, agent targets of
        // PROD_ID_EM_AGENT are appended using the same platform, version and filter, so one
        // shuttle lists both kinds.
        if (product == PROD_ID_EM_GRID_CONTROL && 
            pType.equals("Patchset") && 
            pwo.getEMGridControlFilter().equals("OMS_AGT")) 
        {
          Vector agtTargets = TargetsSql.getTargetsAll(data,bajaContext,
                                pwo,conn,pType, PROD_ID_EM_AGENT, "oracle_emd", 
                                platform, version, currOptFilter);
          if (agtTargets != null)
          {
            if (choiceTarget != null)
            {
              choiceTarget.addAll(agtTargets);
            }
            else
            {
              choiceTarget = agtTargets;
            }
          }
        }

        boolean isDBCpu = pwo.getDBCpu();

        // Outside a database CPU patch, the one target picked before entering the wizard, if any,
        // is moved from the choices to the selected list.
        if(!isDBCpu)
        {
          TargetsSql selTarget = pwo.getTargetToPatch();
          boolean isfound = false;

          if (selTarget != null)
          {
            selectedTarget = new Vector(1);
   
            // Names on both sides are compared with any "(" suffix removed. Each match rebuilds
            // the selected DOL over the growing vector and overwrites the "selectedTargets" key,
            // so the last put holds all matches.
            for(int i=0; i < choiceTarget.size(); i++)
            {
               TargetsSql chcTarget = (TargetsSql)choiceTarget.get(i);
               
               String cmprTarget = chcTarget.getTargetName();
               int idx = cmprTarget.indexOf("(");

               if (idx != -1)
               {
                 cmprTarget = cmprTarget.substring(0,idx).trim();
               }

               String selTargetName = selTarget.getTargetName();               
               idx = selTargetName.indexOf("(");

               if (idx != -1)
               {
                 selTargetName = selTargetName.substring(0,idx).trim();
               }              

               if (cmprTarget.equals(selTargetName))
               {
                 isfound = true;
                 selectedTarget.add(chcTarget);
                 TargetsVectorDOL selectedDOL = new TargetsVectorDOL(selectedTarget);
                 data.put("selectedTargets", selectedDOL);
               }
               else
               {
                 choiceShuttle.add(choiceTarget.get(i));
               }
            }
            
           choiceDOL =
              new TargetsVectorDOL(choiceShuttle);
          }
          else
          {
            choiceDOL =
              new TargetsVectorDOL(choiceTarget);
          }

          // The full, unsplit query result is saved in the session, while the choice side of the
          // shuttle shows only the unselected targets.
          pwo.setChoiceAllTargets(choiceTarget);
          data.put("choiceTargets", choiceDOL);
          data.put("status", "success");
        }
        else
        {
          // For a database CPU patch, a target goes to the selected list when its host name joined
          // directly to its Oracle home equals a saved hostName plus directory pair. For host "h1"
          // and directory "/u01/db" the key is "h1/u01/db". Without a saved list every target
          // stays on the choice side.
          ArrayList dBCpuHostDirList = pwo.getHostDirList();

          if (dBCpuHostDirList != null) 
          {
            String S_HOSTNAME = "hostName";
            String S_DIRECTORY = "directory";

            DictionaryData currHostDirTuple=null;

            String host=null;
            String dir=null;

            Vector allHostDirForDBCpu = new Vector();
            
            int size = dBCpuHostDirList.size();
            boolean isfound = false;
           
            for (int i = 0; i < size; i++)
            {
              currHostDirTuple=
                 (DictionaryData)dBCpuHostDirList.get(i);

              host = (String)currHostDirTuple.selectValue(null, "hostName");
              dir = (String)currHostDirTuple.selectValue(null, "directory");

              allHostDirForDBCpu.add((Object)(host+dir));
            }

            host=null;
            dir = null;

            for(int i=0; i < choiceTarget.size(); i++)
            {
              TargetsSql chcTarget = (TargetsSql)choiceTarget.get(i);
               
              host = chcTarget.getHostName();
              dir  = chcTarget.getOracleHome();

              if(allHostDirForDBCpu.contains(host+dir))
              {
                isfound=true;
                selectedTarget.addElement(chcTarget);
              }
              else
              {
                choiceShuttle.add(choiceTarget.get(i));
              }
            }
            
            // selectedTargets is put only when at least one target matched, so otherwise the key
            // is absent.
            if(isfound)
            {
              TargetsVectorDOL selectedDOL = 
                         new TargetsVectorDOL(selectedTarget);
              data.put("selectedTargets", selectedDOL);
            }
            
            choiceDOL = new TargetsVectorDOL(choiceShuttle);
          }
          else
          {
            choiceDOL = new TargetsVectorDOL(choiceTarget);
          }

          pwo.setChoiceAllTargets(choiceTarget);
          data.put("choiceTargets", choiceDOL);
          data.put("status", "success");
        }
      }

      }
      catch (Throwable t)
      {
        // Any failure above, including repository lookups, casts and index parsing, is reported
        // with the localized load-targets header and message, the throwable's message appended,
        // and status "failure". Lists already put into data stay there.
        ResourceBundle rb =
          NLSUtil.getBundle(PatchResourceBundle.class.getName(),
              bajaContext.getServletRequest());
 
        data.put("errhdr", rb.getString("MSGHDR_LOADTARGETS"));
        data.put("errmsg", rb.getString("MSGERR_LOADTARGETS") +
              t.getMessage());
        data.put("status", "failure");
      }

      return data;
  }

  /**
   * Fills the Oracle homes shuttle in the same way as the target shuttle. Here the stored lists
   * are also ignored when the target type filter has changed. When rebuilding, it may set a
   * default target type filter from the patch product and always resets the context CPF flag. It
   * then splits the queried homes by the saved host and directory pairs.
   */
  public static DataObject
   populateHomesShuttle(RenderingContext rc,
                                     String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(rc);

    Vector choiceHomes     = new Vector();
    Vector choiceShuttle   = new Vector();
    Vector selectedHomes   = new Vector();

    HttpSession  httpSess = EcmSessionUtil.getHttpSession(rc);

    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);

    Page page = BajaRenderingContext.getPage(rc);
    String pageName = page.getName();

    String prevOptFilter = pwo.getPrevHomesOptFilter();
    String currOptFilter = pwo.getHomesOptFilter();

    String prevTargetTypeFilter = pwo.getPrevTargetTypeFilter();
    String currTargetTypeFilter = pwo.getTargetTypeFilter();

    VectorDOL shuttleTrailing = pwo.getselOracleHomes();

    VectorDOL shuttleLeading  = pwo.getchcOracleHomes();

    VectorDOL sList = null;

    if ((!prevOptFilter.equals(currOptFilter)) ||
       (!prevTargetTypeFilter.equals(currTargetTypeFilter)))
    {
      shuttleTrailing=null; 
      shuttleLeading=null;
    }

    try
    {
      if (shuttleTrailing != null) {
        sList = shuttleTrailing;
      }else if (shuttleLeading != null) sList = shuttleLeading;

      if (sList != null)
      {
        boolean status =
                   validateCurrentHomesList(rc,conn,pwo,sList);
        if(!status)
        {
          pwo.setselOracleHomes(null);
          pwo.setchcOracleHomes(null);

          shuttleTrailing = null; 
          shuttleLeading = null;

          data.put("status", "success");
        }
      }

      if (shuttleTrailing != null) 
      {
        data.put("selectedHomes", shuttleTrailing);

        if (shuttleLeading != null) {
          data.put("choiceHomes", shuttleLeading);
        }

        data.put("status", "success");
      }
      else
      {
        long platform = 0; String version=null; String pType=null;
        long productId=0;

        ARUPatchData selPatch = pwo.getARUPatchToApply();

        // Unlike the target shuttle, a patch taken from the lookup list replaces selPatch and must
        // then pass the same bug-number test, so a lookup entry with bug number 0 leaves all patch
        // values at their defaults.
        if (selPatch == null || selPatch.getBugNo() == 0)
        {
          String strIdx = pwo.getPatchIdx();
          if (strIdx != null)
          {
            ArrayList patchData = pwo.getARULookupPatches();
            int selIdx = Integer.parseInt(strIdx);
            selPatch = (ARUPatchData)patchData.get(selIdx);
          }
        }

        if (selPatch != null && selPatch.getBugNo() != 0)
        {
          platform      = selPatch.getPlatform();
          version       = selPatch.getRelease();
          pType         = selPatch.getType();
          productId     = selPatch.getProduct();
        }

        String productTargetType =
                HomesSql.getProductTargetType(conn, productId);

        // The product's target type becomes the filter only when no filter is set, the type is
        // known and not "Unknown", and the context CPF flag is not TRUE. The flag is then reset to
        // FALSE, so it affects only this one rebuild.
        if ((currTargetTypeFilter == null) && (productTargetType != null) &&
                 (!productTargetType.equalsIgnoreCase("Unknown")) &&
                                 !pwo.getContextCPF().equals(Boolean.TRUE)) {
          pwo.setTargetTypeFilter(productTargetType);
          currTargetTypeFilter = productTargetType;
        }

        pwo.setContextCPF(Boolean.FALSE);
  
        OracleHomesVectorDOL choiceDOL = null;

        choiceHomes = HomesSql.getHomesAll(bajaContext,pwo,
                                      conn, pType, platform, productId,
                                      currOptFilter, currTargetTypeFilter,
                                      version);
        
        pwo.setChoiceAllHomes(choiceHomes);

        // getSelectedHomes removes matched homes from choiceHomes in place. It must run before
        // choiceDOL wraps choiceHomes, or selected homes would also appear on the choice side.
        data.put("selectedHomes", getSelectedHomes(choiceHomes, pwo));

        choiceDOL =
              new OracleHomesVectorDOL(choiceHomes);
        data.put("choiceHomes", choiceDOL);

        data.put("status", "success");
      }
    }
    catch (Throwable t)
    {
      // Stack traces are printed only when debug logging is on; the user sees the localized
      // load-homes header and message in either case.
      if (logger.isDebugEnabled())
      {
        logger.debug("shuttle -- exception ==> "+t.getMessage());
        t.printStackTrace();
      }

      ResourceBundle rb =
        NLSUtil.getBundle(PatchResourceBundle.class.getName(),
        bajaContext.getServletRequest());

      data.put("errhdr", rb.getString("MSGHDR_LOADHOMES"));
      data.put("errmsg", rb.getString("MSGERR_LOADHOMES") + t.getMessage());
      data.put("status", "failure");
    }

    return data;
  }

  /**
   * Fills the shuttle with Management Agent targets; the query always uses target type oracle_emd,
   * whatever the patch's own type is. Reuse and validation of stored lists follow
   * populateTargetShuttle. There is no database CPU branch: only the single pre-chosen target can
   * be moved to the selected list.
   */
  public static DataObject
   populateAgentShuttle(RenderingContext rc,
                                     String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(rc);
    
    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

    Page page = BajaRenderingContext.getPage(rc);
    String pageName = page.getName();

    Vector choiceTarget    = new Vector();
    Vector choiceShuttle   = new Vector();
    Vector selectedTarget  = new Vector();

    HttpSession  httpSess = EcmSessionUtil.getHttpSession(rc); 

    PatchWizardObject pwo=PatchWizardObject.getHandle(httpSess);

    String prevOptFilter = pwo.getPrevTargetsOptFilter();
    String currOptFilter = pwo.getTargetsOptFilter();

    VectorDOL shuttleTrailing = pwo.getselTargets();      
    VectorDOL shuttleLeading  = pwo.getchcTargets();

    VectorDOL sList = null;

    if (!prevOptFilter.equals(currOptFilter))
    {
      shuttleTrailing=null; shuttleLeading=null;
    }

    try
    {
      if (shuttleTrailing != null)
      {
        sList = shuttleTrailing;
      }else if (shuttleLeading != null) sList = shuttleLeading;

      if(sList != null)
      {
        boolean status = 
                 validateCurrentTargetList(data,rc,conn,pwo,sList);
        if(!status)
        {
          pwo.setselTargets(null);
          pwo.setchcTargets(null);

          shuttleTrailing = null; 
          shuttleLeading = null;
         
          data.put("status", "success");
        }
      }

      if (shuttleTrailing != null)
      {
          data.put("selectedTargets", shuttleTrailing);

          if (shuttleLeading != null) {
            data.put("choiceTargets", shuttleLeading);
          }

          data.put("status", "success");
      }
      else
      {
        String ttype = pwo.getPatchTargetType();
        String unknownType = pwo.getUnknownTargetType();

        if ("Unknown".equals(ttype) && unknownType != null)
        {
          ttype=unknownType;
          pwo.setPatchTargetType(ttype);
        }

        if (ttype.equals("oracle_emd"))
        {
          unknownType = "OPT_AGENT";
        }

        pwo.setUnknownTargetType(unknownType);

        long platform = 0; String version=null; String pType=null;
        long product=0;

        ARUPatchData selPatch = pwo.getARUPatchToApply();

        if (selPatch != null && selPatch.getBugNo() != 0)
        {
          platform=selPatch.getPlatform();
          version=selPatch.getRelease();
          pType=selPatch.getType();
          product=selPatch.getProduct();
        }
        else
        {
          String strIdx = pwo.getPatchIdx();
          if (strIdx != null)
          {
            ArrayList patchData = pwo.getARULookupPatches();

            int selIdx = Integer.parseInt(strIdx);
            ARUPatchData patch = (ARUPatchData)patchData.get(selIdx);

            product=patch.getProduct();
            ttype = ARUSearchCriteriaSql.getTargetType(conn,product);

            platform=patch.getPlatform();
            version=patch.getRelease();
            pType=patch.getType();
          }
        }

        TargetsVectorDOL choiceDOL = null;

        choiceTarget = 
                    TargetsSql.getTargetsAll(data,bajaContext,pwo,conn, 
                                             pType, product, "oracle_emd",
                                             platform, version, currOptFilter);          
       
        // Size of the first query result, handed to the extra agent query below.
        int choiceTargetSize = 0;
        if (choiceTarget != null)
        {
          choiceTargetSize = choiceTarget.size();
        }

        String s_prodId = Long.toString(product);       

        // For product 9499 with unknown type OPT_AGENT, getAgentTargetsAll is called with the
        // current count, and the agent targets it returns are appended to the choices.
        if (unknownType.equals("OPT_AGENT") && s_prodId.equals("9499"))
        {
          Vector extraTargets =
                       TargetsSql.getAgentTargetsAll(data,bajaContext,pwo,conn, 
                                            pType, product, "oracle_emd",
                                            platform, version, 
                                            currOptFilter, choiceTargetSize);

          if (extraTargets != null)
          {
            if (choiceTarget != null)
            {
              choiceTarget.addAll(extraTargets);
            }
            else 
            {
              choiceTarget = extraTargets;
            } 
          }
        }
         
        // Same name match as in populateTargetShuttle, with any "(" suffix removed on both sides
        // before comparing.
        TargetsSql selTarget = pwo.getTargetToPatch();
        boolean isfound = false;

        if (selTarget != null)
        {
          selectedTarget = new Vector(1);
   
          for(int i=0; i < choiceTarget.size(); i++)
          {
            TargetsSql chcTarget = (TargetsSql)choiceTarget.get(i);
               
            String cmprTarget = chcTarget.getTargetName();
            int idx = cmprTarget.indexOf("(");

            if (idx != -1)
            {
              cmprTarget = cmprTarget.substring(0,idx).trim();
            }

            String selTargetName = selTarget.getTargetName();               
            idx = selTargetName.indexOf("(");

            if (idx != -1)
            {
              selTargetName = selTargetName.substring(0,idx).trim();
            }              

            if (cmprTarget.equals(selTargetName))
            {
               isfound = true;
               selectedTarget.add(chcTarget);
               TargetsVectorDOL selectedDOL =
                            new TargetsVectorDOL(selectedTarget);
               data.put("selectedTargets", selectedDOL);
            }
            else
            {
               choiceShuttle.add(choiceTarget.get(i));
            }
          }
            
          choiceDOL =
            new TargetsVectorDOL(choiceShuttle);
        }
        else
        {
          choiceDOL =
            new TargetsVectorDOL(choiceTarget);
        }

        pwo.setChoiceAllTargets(choiceTarget);
        data.put("choiceTargets", choiceDOL);
        data.put("status", "success");
      }

      }
      catch (Throwable t)
      {
        ResourceBundle rb =
          NLSUtil.getBundle(PatchResourceBundle.class.getName(),
              bajaContext.getServletRequest());
 
        data.put("errhdr", rb.getString("MSGHDR_LOADTARGETS"));
        data.put("errmsg", rb.getString("MSGERR_LOADTARGETS") +
              t.getMessage());
        data.put("status", "failure");
      }

      return data;
  }


  /**
   * Splits allHomes by the session's host and directory list. Homes whose host joined to their
   * Oracle home path matches a saved pair are returned as the selected DOL. allHomes is rewritten
   * in place to hold the rest in their original order. If either list is null, allHomes is
   * untouched and the returned DOL is empty.
   */
  private static OracleHomesVectorDOL getSelectedHomes(Vector allHomes,
                                             PatchWizardObject pwo)
  {
    String S_HOSTNAME = "hostName";
    String S_DIRECTORY = "directory";

    Vector selectedHomes = new Vector();
    ArrayList hostDirList = pwo.getHostDirList();

    if ((allHomes != null) && (hostDirList != null))
    {
      int size = hostDirList.size();

      DictionaryData data = null;

      String host = null;
      String dir = null;

      Vector datas = new Vector();

      for (int i = 0; i < size; i++)
      {
         data = (DictionaryData)hostDirList.get(i);

         host = (String)data.selectValue(null, "hostName");
         dir = (String)data.selectValue(null, "directory");

         // Each pair is matched as one concatenated string with no separator, so host "h1" with
         // directory "/u01" gives "h1/u01".
         datas.add((Object)(host+dir));
      }

      Vector newAllHomes = new Vector();

      for (int i = 0, homesCount = allHomes.size(); i < homesCount; i++)
      {
         HomesSql home = (HomesSql)allHomes.get(i);

         host = home.getHost();
         dir = home.getOracleHomePath();

         if (datas.contains(host + dir))
         {
           selectedHomes.add(home);
         }
         else
         {
           newAllHomes.add(home);
         }
      }

      // Leave only the homes that were not selected in the caller's list
      allHomes.clear();

      for (int i = 0 ; i < newAllHomes.size(); i++)
      {
        allHomes.add(newAllHomes.get(i));
      }
    }

    return (new OracleHomesVectorDOL(selectedHomes));
  }

  /**
   * Counts the dot-separated parts and, when there are fewer than five, passes the shortfall to
   * TargetsSql.padVersionString. For example, "10.2.0" has three parts, so 2 is passed. A version
   * of five or more parts is returned unchanged. Both sides of each comparison go through this
   * method, so they are compared in the same padded form.
   */
  private static String padAgentVersionString(String ver)
  {
    String[] dots = ver.split("\\.");
    int countDots = dots.length;   

    int diff = 5 - countDots;

    if (diff > 0) 
    {
      ver = TargetsSql.padVersionString(ver, diff);
    }

    return ver;
  }   
}

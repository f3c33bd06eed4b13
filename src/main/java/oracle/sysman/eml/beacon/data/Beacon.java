package oracle.sysman.eml.beacon.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class Beacon extends
  Target implements
  TestBeacon
{

    /**
     * Mutable state of one beacon target; the add and remove lists hold BeaconCollectionItem
     * objects sorted by their add flag.
     */
    private String id = null;
    private String emdUrl = null;
    private boolean isAvail = false;
    private boolean isLocal = false;
    private boolean inSync = true;
    private String errMsg = null;

    private String version = null;

    private ArrayList addCollList = new ArrayList();
    private ArrayList rmCollList = new ArrayList();

    private static final Category m_log =
        Category.getInstance("console.csm.beacon");

    /**
     * @param newName
     *
     * Overridden to log a SAXException instead of throwing it.
     */
    public void setName(String newName)
    {
        try
        {
            super.setName(newName);
        }
        catch (SAXException ex)
        {
            m_log.error(ex.getMessage(), ex);
        }
    }

    /**
     * @param newType
     *
     * Overridden to log a SAXException instead of throwing it.
     */
    public void setType(String newType)
    {
        try
        {
            
            super.setType(newType);
        }
        catch (SAXException ex)
        {
            m_log.error(ex.getMessage(), ex);
        }
    }
    
    public void setAvailability(boolean inAvail)
    {
        isAvail = inAvail;
    }
    
    public boolean isAvailability()
    {
        return isAvail;
    }
    
    public void setIsLocal(boolean isL)
    {
        isLocal = isL;
    }
    
    public boolean isLocal()
    {
        return isLocal;
    }

    /**
     * @param inId
     *
     * Set the Beacon ID
     */
    public void setId(String inId)
    {
        id = inId;

    }

    public String getId()
    {
        return id;
    }
    
    public void setVersion (String version) {
    	this.version = version;
    }
    
    public String getVersion() {
    	return version;
    }

    /**
     * @param newEmdUrl
     *
     * Set the EMD URL of this Beacon.
     */
    public void setEmdUrl(String newEmdUrl)
    {
        emdUrl = newEmdUrl;

    }

    public String getEmdUrl()
    {
        return emdUrl;
    }

    /**
     * @return
     *
     * Check state of Beacon to see if it needs a sync
     */
    public boolean inSync()
    {
        return inSync;
    }
    
    /**
     * 
     * Set  Beacon to Out of Sync state
     */
    public void setOutOfSync()
    {
       inSync = false; 
    }
    
    
    /**
     *
     * Set  Beacon to In Sync state
     */
    public void setInSync()
    {
       inSync = true; 
    }
    /**
     * 
     * @param errMsg
     */
    public void setErrMsg(String errMsg)
    {
       this.errMsg = errMsg; 
    }
    
    public String getErrMsg()
    {       
       return errMsg; 
    }    

    
    /*
     * Do we have any metric collection settings to add?
     * (Return true if there is at least 1 collection).
     */
    public boolean hasAddColl()
    {
       // True only if at least one collection is queued to be set; an empty list gives false.
       return (addCollList.size() != 0); 
    }

    /*
     * Do we have any metric collection settings to remove?
     * (Return true if there is at least 1 collection to remove).
     */
    public boolean hasRmColl()
    {
       return (rmCollList.size() != 0); 
    }

    /**
     * Get Beacon Collection info
     * 
     * @return Array of BeaconCollectionItem objects of collection to 
     * be set (added) - this array can be potentially empty.
     *
     */
    public BeaconCollectionItem[] getAddCollArray()
    {       
        // Returns a fresh array of the add list, which may be empty; changing the array does not
        // change the list.
        BeaconCollectionItem [] tmpArray = new BeaconCollectionItem[addCollList.size()];
        return (BeaconCollectionItem [])addCollList.toArray(tmpArray); 
    }

    /**
     * Get the list of collections no longer being used.
     * 
     * @return Array of Strings of collection names to 
     * be removed - this array can be potentially empty.
     */
    public String [] getRmCollArray()
    {                     
       // Only collection names are returned, so any schedule or metric settings of items queued
       // for removal are left out.
       int rmCollSize = rmCollList.size();
       String [] tmpArray = new String[rmCollSize];
       for (int i = 0; i < rmCollSize; i++)
       {
          tmpArray[i] = (((BeaconCollectionItem)rmCollList.get(i)).getCollName()); 
       }
       return tmpArray;
    }    

    /**
     * Get Beacon Collection info
     * 
     * @return Array of BeaconCollectionItem objects of collections to 
     * be set or removed.  The caller can determine which type
     * of operation via isAddCollection() of each item. 
     * This array is not guaranteed to be non-zero in size.
     *
     * This will first have the list of collections to be set,
     * followed by collections to be removed.
     */
    public BeaconCollectionItem[] getCollArray()
    {       
        // Add items come first, then remove items; with 2 adds and 1 remove the result has length
        // 3 and the remove item sits at index 2.
        int totalSize = addCollList.size() + rmCollList.size();        
        ArrayList mergedArrayList = new ArrayList(totalSize);
        mergedArrayList.addAll(addCollList);
        mergedArrayList.addAll(rmCollList);
        
        BeaconCollectionItem [] tmpArray = new BeaconCollectionItem[totalSize];
        
        tmpArray = (BeaconCollectionItem [])mergedArrayList.toArray(tmpArray);
        return tmpArray;
    }

    
    /**
     * @return the list of collections to be added for this beacon
     */
    public ArrayList getAddCollList()
    {
        // The live list is returned, so callers that change it change this beacon's collections
        // directly.
        return addCollList;
    }
    
    /**
     * 
     * @param newAddCollList
     */
    public void setAddCollList(ArrayList newAddCollList)
    {
        // The list is replaced, not copied; it must hold only BeaconCollectionItem objects or the
        // array getters throw ClassCastException.
        addCollList = newAddCollList;
    }
    
    
    /**
     * @return the list of collections to be removed for this beacon
     */
    public ArrayList getRmCollList()
    {
        return rmCollList;
    }
    
    /**
     * 
     * @param newRmCollList
     */
    public void setRmCollList(ArrayList newRmCollList)
    {
        rmCollList = newRmCollList;
    }
    

  
    /**
     * 
     * @param newCollParam
     */
    public void collListAdd(BeaconCollectionItem newCollParam)
    {
       // The item's add flag is read only here, so changing it after queuing does not move the
       // item to the other list.
       if (newCollParam.isAddCollection())
       {
          addCollList.add(newCollParam);
       }
       else
       {
          rmCollList.add(newCollParam);
       }
    }
    
    /**
     * Method to iterate through the add and remove list
     * and to output current collection list info
     * to standard out.
     */
    public void printCollLists()
    {
        // Printing goes to standard output rather than the log, so it happens only when debug
        // logging is on.
        if (!m_log.isDebugEnabled())
        {
           return; // Don't print collections if not debugging
        }
        m_log.debug("About to print XML (check Std Out for print).");        

        XmlPrintWriter xmlPrinter = new XmlPrintWriter(System.out, true);

        for (int i=0; i < addCollList.size(); i++)
        {
           BeaconCollectionItem item = (BeaconCollectionItem)addCollList.get(i);
           item.printXml(xmlPrinter);
        }

        for (int i=0; i < rmCollList.size(); i++)
        {
           BeaconCollectionItem item = (BeaconCollectionItem)rmCollList.get(i);
           item.printXml(xmlPrinter);
        }

        m_log.debug("Done printing XML.");

    }

}

package oracle.sysman.eml.beacon.data;

import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class BeaconCollectionItem extends
   CollectionItem
{
   /* This class simply wraps the CollectionItem class, and denotes whether
    * the collection is an "add" operation or a "remove" operation.
    */  

   private static final Category m_log =
           Category.getInstance("console.csm.beacon");
    
   /**
    * Items start as "add" operations; isAddCollection(false) marks one for removal.
    */
   private boolean isAddCollection = true;   
   private boolean operFailed = false; // To indicate if operation failed
   private String message = null; // to hold error message if applicable
    
    public BeaconCollectionItem(String targetType, String collName)
    {
        super(targetType, collName);        
    }
    
    /**
     * User method to set the schedule (a special type), though
     * we still internally store this as a Schedule object.
     * 
     * @param newSchedule
     */
    public void setSchedule(int newSchedule)
    {
        // The interval length is passed straight to setTimeLength; if it is rejected the error is
        // logged and the schedule is still set, without that length.
        IntervalSchedule intervalSched = new IntervalSchedule();
        try
        {
           intervalSched.setTimeLength(newSchedule);
        }
        catch (SAXException ex)
        {
           m_log.error("SAXException", ex);
        }

        Schedule sched = new Schedule();
        sched.setScheduleable(intervalSched);
        
        setSchedule(sched);        
    }

    /**
     * 
     * @param targetType
     * @param collectionName
     * @param metricName
     * @param itemPropArray Can be null if no properties 
     * @param conditionArray Can be null if no conditions
     * @throws SAXException
     * 
     * Add a metric collection for the collection item.
     */
    public void addMetricColl(String targetType, 
                              String collectionName, 
                              String metricName,
                              ItemProperty[] itemPropArray,
                              Condition[] conditionArray) throws SAXException
    {
       // This overload always uploads the collected metric data.
       addMetricColl(targetType,  
                     collectionName, 
                     metricName,
                     itemPropArray,
                     conditionArray,
                     true);       
    }
    
    /**
     * 
     * @param targetType
     * @param collectionName
     * @param metricName
     * @param itemPropArray
     * @param conditionArray
     * @param upload
     * @throws SAXException
     * 
     * Add a metric collection for the collection item
     */
    public void addMetricColl(String targetType, 
                              String collectionName, 
                              String metricName,
                              ItemProperty[] itemPropArray,
                              Condition[] conditionArray,
                              boolean upload) throws SAXException
    {
        MetricColl metricColl = new MetricColl(targetType, collectionName, 
                                               metricName); 
        
        metricColl.setUpload(upload);
        
        // Null or empty arrays add no properties or conditions; elements are added in array order.
        if (itemPropArray != null && itemPropArray.length > 0)
        {
           int itemListSize = itemPropArray.length;
           for (int i = 0; i < itemListSize; i++)
           {
              metricColl.addItemProperty(itemPropArray[i]);  
           }          
        }                        

        if (conditionArray != null && conditionArray.length > 0)
        {
           int condListSize = conditionArray.length;
           for (int i = 0; i < condListSize; i++)
           {
              metricColl.addCondition(conditionArray[i]);
           }          
        }               
            
        addMetricColl(metricColl);
    }
    
    /**
     * @return true if the collection item has a proxy target name and a proxy target type
     */
    public boolean isProxy()    
    {
        // Both the proxy target name and type must be non-null; either one alone does not count as
        // a proxy.
        return ((getProxyTargetName() != null) && (getProxyTargetType() != null)); 
    }
   
    /**
     * 
     * @param collType
     * 
     * Set the collection type - default is add
     */
    public void isAddCollection(boolean collType)
    {
       isAddCollection = collType;
    }
    
    /**
     * Check the collection type
     * 
     * @return
     */
    public boolean isAddCollection()
    {
       return isAddCollection;
    }
    
    /**
     * 
     * Indicate that this operation failed
     * 
     */
    public void setOperFailed()
    {
        operFailed = true;
    }
    
    /**
     * 
     * return true if the operation failed
     * 
     * @return
     */
    public boolean operFailed()
    {
        return operFailed;
    }
   
    /**
     * 
     * @return
     * 
     * Return any messages associated with this operation
     */
    public String getMessage()
    {
        return message;
    }
    
    /**
     * 
     * @param newMessage
     * 
     * Set a message for this data type
     */
    public void setMessage(String newMessage)
    {
        message = newMessage;
    }
}

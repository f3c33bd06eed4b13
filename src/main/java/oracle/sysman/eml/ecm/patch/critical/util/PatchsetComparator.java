package oracle.sysman.eml.ecm.patch.critical.util;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

// This comparator function will first try to do a comparison using keyName
// which holds a String value e.g "10.2.0.1.1" or "9iR2", compared as a number
// once periods are removed. If neither value is numeric then it defaults
// to the row's index as defined by secondKey in the object passed in.
//
public class PatchsetComparator 
   implements Comparator, Serializable
{

   private String keyName = "";
   private String secondKey = "";
   
   public PatchsetComparator(String fKey, String sKey)
   {
        if (fKey != null)
            keyName = fKey;
                
        if (sKey != null)
            secondKey = sKey;
   } 
    
   public int compare(Object o1,Object o2)
   {
        DataObject obj1 = (DataObject) o1;
        DataObject obj2 = (DataObject) o2;
        
        String value1 = removePeriodsAndIgnoreBaseBug((String) obj1.selectValue(null,keyName));
        String value2 = removePeriodsAndIgnoreBaseBug((String) obj2.selectValue(null,keyName));

        boolean val1Num = true;
        boolean val2Num = true;

        int val1 = 0;
        int val2 = 0;
        
        int ret = 0;
    
        // A null value sorts before a non-null one, and two null values compare as equal.
        if ((value1 != null) && (value2 != null))
        {
            try
            {
                val1 = Integer.parseInt(value1);
            }
            catch(Exception e)
            {
                val1Num = false;
            }
            
            try
            {
                val2 = Integer.parseInt(value2);
            }
            catch(Exception e)
            {
                val2Num = false;
            }
            
            if (val1Num && val2Num)
            {
                //  e.g 3950068 - 1234567 = 2715501
                //      3950068 may be converted from the string '3.9.5.0.6.8'
                //      1234567 may be converted from the string '0.1.2.3.4.5.6.7'
                //  In this case a comparison between patchset (patch 1) and patchset (patch 2)
                //  will return >0
                ret = val1 - val2; 
            }
            else
            {
                // When both values are non-numeric, the Integer stored under secondKey decides the
                // order. That key must be present, or a NullPointerException follows.
                if ((!val1Num) && (!val2Num))
                {
                    Integer indx1 = (Integer) obj1.selectValue(null,secondKey);
                    Integer indx2 = (Integer) obj2.selectValue(null,secondKey);
                    ret = indx1.intValue() - indx2.intValue();
                }
                else
                {
                    if ((!val1Num) && (val2Num))
                    {
                        // A non-numeric value sorts before a numeric one.
                        ret = -1;        
                    }
                    else
                    {
                        if ((val1Num) && (!val2Num))
                        {
                            ret = 1;      
                        }
                    }
                }
            }
        }
        else
        {
            ret = (value1 == null) ? ((value2 == null) ? 0 : -1) : 1;
        }

        return ret;
   }
   
   // Try to remove the periods to compare string
   // Also ignore the bug in the brackets
   
   private String removePeriodsAndIgnoreBaseBug(String inStr)
   {
       if (inStr == null)
            return inStr;
        
       inStr = inStr.trim();
       int len = inStr.length();
       StringBuffer buf = new StringBuffer();
       
       for(int i=0; i<len; i++)
       {
            if (inStr.charAt(i) == '(')
                break;
            else
            {
                if ((inStr.charAt(i) == '.') || (inStr.charAt(i) == ' '))
                    continue;
            }
            buf.append(inStr.charAt(i));
       }
       
       return buf.toString();
    }
}

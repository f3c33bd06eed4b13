/*
 * Sorts DataObject rows by the text of one named column, reading that text as a number, a date or
 * a plain string according to a type code fixed at construction. Both comparators pull the column
 * with selectValue and cast it to String. The outer comparator parses dates through NLSUtil with a
 * BajaContext that may be supplied later through setContext. The nested
 * FormattedTimestampComparator parses dates with the servlet context and request it was built
 * with, and it treats any row whose date can't be parsed as equal to everything.
 */
package oracle.sysman.eml.ecm.track;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.Trace;

public class TrackComparator implements java.util.Comparator
{
    /**
     * Only used for date comparisons; while it is null no date is parsed, so every pair of
     * non-null values under type 2 compares as 0.
     */
    private BajaContext m_context = null;
    private int m_compType;
    private String m_name;
    
    
    public TrackComparator(int compType, String name)
    {
        // compType 1 is numeric type.
        // compType 2 is date type
        // any other compType is string type.
        this.m_compType = compType;
        this.m_name = name;
    }
    
    
    public TrackComparator(int compType, String name, BajaContext context)
    {
        // compType 1 is numeric type.
        // compType 2 is date type
        // any other compType is string type.
        m_context = context;
        this.m_compType = compType;
        this.m_name = name;
        
    }
    
    
    /**
     * Lets a comparator built without a context start parsing dates; the context must be set
     * before sorting for type 2 to order anything.
     */
    public void setContext(BajaContext context)
    {
        m_context = context;
    }
    
    
    /**
     * Null column values sort before non-null ones and two nulls are equal. Each non-null pair is
     * then ordered numerically, by date or by String.compareTo.
     */
    public int compare(Object o1, 
                       Object o2) 
    {
        DataObject obj1;
        DataObject obj2;
        obj1 = (DataObject)o1;
        obj2 = (DataObject)o2;
        String value1 = (String)obj1.selectValue(null, m_name);
        String value2 = (String)obj2.selectValue(null, m_name);

        // check nulls first
        if ((value1 == null) && (value2 == null))
          return 0;
        else
          if ((value1 != null) && (value2 != null))
          {
             Date date1=null;
             Date date2=null;
            
             // Unparsed dates follow the same rule as null values: a missing date sorts first and
             // two missing dates are equal.
             if(m_compType == 2) // we are comparing date types!
             {
               if(m_context != null)
                 date1 = NLSUtil.parseDate(m_context, value1);

               if(m_context != null)
                 date2 = NLSUtil.parseDate(m_context, value2);
               // handle nulls
               if ((date1 == null) && (date2 == null))
                 return 0;
               else // one of them is null
                 if ((date1 == null) && (date2 != null))
                 return -1; // null is always smaller than not a null .
               else
                 if ((date1 != null) && (date2 == null))
                 return 1; // not null is always greater than null.
               else if(date1.equals(date2))
                 return 0;
               else if(date1.before(date2))
                 return -1;
               else
                 return 1;
             }// end if compType==2
             // Numeric order differs from text order: "10" against "9" gives 1 here, but
             // String.compareTo would give -1 because '1' sorts before '9'.
             if(m_compType == 1) // we are comparing numeric types!
             {
               BigDecimal n1=null;
               BigDecimal n2=null;
               try 
               {
                   // trim lets padded values such as " 42 " parse, since BigDecimal rejects
                   // surrounding whitespace.
                   n1 = new BigDecimal(value1.trim());
               }
               catch (NumberFormatException e)
               {
                 Trace.displayException(e);
               }
               try 
               {
                   n2 = new BigDecimal(value2.trim());
               }
               catch (NumberFormatException e)
               {
                 Trace.displayException(e);
               }
               // A value that fails to parse sorts first. When both fail they compare equal.
               if(n1==null || n2==null)
                 return n1==null?(n2==null?0:-1):1;
               return n1.compareTo(n2);
            }

            // default type -- string
            return value1.compareTo(value2);

         } // end if not null
        // Reached only when exactly one value is null, and that null value sorts first.
        return value1 == null ? -1 : 1;
    }


    public static class FormattedTimestampComparator implements Comparator, java.io.Serializable
    {
        private String m_keyName;
        private ServletContext m_context;
        private HttpServletRequest m_request;

        public FormattedTimestampComparator(String keyName,
                                            ServletContext context,
                                            HttpServletRequest request)
        {
            m_keyName = keyName;
            m_context = context;
            m_request = request;
            // A null key is replaced with an empty string so that selectValue always receives a
            // non-null name.
            if (m_keyName == null)
            {
                m_keyName = "";
            }               
        }
         
        /**
         * The result stays 0 unless both dates parse. It is then the Date order, so earlier
         * timestamps sort first.
         */
        public int compare(Object o1, Object o2)
        {
            int result = 0;
            DataObject  obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;

            String formattedDate1 = (String)obj1.selectValue(null, m_keyName);
            Date d1 = null;
            try 
            {
                d1 = NLSUtil.parseDate(m_context, 
                                    m_request, 
                                    formattedDate1);
            } 
            catch (Exception e)
            {
                // Any exception from parsing counts as an unparseable date here, not only a number
                // format error.
                d1 = null;
            }

            String formattedDate2 = (String)obj2.selectValue(null, m_keyName);
            Date d2 = null;
            try 
            {
                d2 = NLSUtil.parseDate(m_context, 
                                    m_request, 
                                    formattedDate2);
            } 
            catch (NumberFormatException e)
            {
                d2 = null;
            }

            if (d1 != null && d2 != null)
            {
                result = d1.compareTo(d2);
            }

            return result;
        }
    }


}

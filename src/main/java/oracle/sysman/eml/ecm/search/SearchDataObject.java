package oracle.sysman.eml.ecm.search;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * A single row of search results.
 */
public class SearchDataObject implements DataObject
{
   /**
    * One result row of column key to value, plus the SearchObject that holds the link definitions
    * for its columns.
    */
   private ArrayMap m_rowData = null;
   private SearchObject m_parentSearchObject = null;

   private static final String S_QUESTION = "?";
   private static final String S_DOLLAR = "$";
   private static final String S_EQUAL = "=";
   private static final String S_AND = "&";

   public SearchDataObject(ArrayMap rowData, SearchObject parentSearchObject)
   {
       m_rowData = rowData;
       m_parentSearchObject = parentSearchObject;
   }

   /**
    *  Returns the row value for the given key; keys containing '^' are
    *  turned into a link filled with values from the row.
    */
   public Object selectValue(RenderingContext context, Object select)
   {
       BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

       try
       {
           String selectStr = select.toString();

           int index = selectStr.indexOf("^");

           // A key of the form column^k1,k2 names a column whose destLink template has each key
           // k1, k2 replaced by this row's value for that key; with no text after ^ the column key
           // itself is the only binding.
           if (index >= 0)
           {
               // This means we have a link, 'baseLink?itemidkey=itemidval',
               // 'subLink?etekey=etevalue'
               // we need to change it to a link we can get to
               String colSelectKey = selectStr.substring(0, index);

	       String tempValBindList = colSelectKey;

	       if(index + 1 < selectStr.length())
	       {
                   tempValBindList = selectStr.substring(index + 1);
	       }
               String baselink = (String) m_parentSearchObject.getColumnListInfo(colSelectKey, "destLink");

	       baselink = BajaUtil.getServletContextPath(bajaContext,baselink);

               // (<itemidkey>)+,
               // need to parse the value binding list for dynamic values that
               // will need to be appended to the link.
	       boolean done = false;

	       int beginIndex = 0;
	       // Same length as baselink, with substituted values blanked out so later keys are only
	       // found in the original template text.
	       String mask = baselink;
	       int endIndex = 0;


	       while(done == false)
               {
                    // The bindings are split on commas; the last one ends at the end of the list.
                    endIndex = tempValBindList.indexOf(',',beginIndex);

		    if(endIndex < 0)
		    {
                        endIndex = tempValBindList.length();
			done = true;
		    }

                   String valSelectKey = tempValBindList.substring(beginIndex, endIndex);

                   // Pick off the value that the key in the destination link needed.
                   // Remember to trim off white space
                   String param = (String)m_rowData.get(valSelectKey);
                   param = (param == null) ? "" : param.trim();

                   if((param != null) && (param.length() > 0))
                   {
                      param = URLUtil.encode(param);
                   }

                   // Now form the link by replacing itemidkey with itemidvalue
                   int ssind = mask.indexOf(valSelectKey);
                   int sslen = valSelectKey.length();

                   if (ssind >= 0)
                   {
                   String link = baselink.substring(0, ssind);

                   link += param + baselink.substring(ssind + sslen);
                   baselink = link;
                   mask = mask.substring(0, ssind) + blankOf(param.length()) + mask.substring(ssind + sslen);
                   }

		   beginIndex = endIndex + 1;
               }

               // final cleanup
               baselink = encodeLink(bajaContext, baselink);
               return baselink;
           }
            else if (select.equals("IS_SELECTED"))
            {
	    		boolean isSelected = false;
	    		if (bajaContext != null)
	    		{
	    			HttpSession httpSess = EcmSessionUtil.getHttpSession(bajaContext);
	    			PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
	    			Vector selhostList = pwo.getSelectedHosts();
	    			String hostName = (String) m_rowData.get("LBL_HOSTNAME");
	    			isSelected = (selhostList.contains(hostName));
	    		}
            	return new Boolean(isSelected);

            }

           return m_rowData.get(select);
       }
       catch (Throwable t)
       {
           return "Error: " + t.getMessage();
       }
   }


   // Returns a string of the given length that matches no binding key.
   private static String blankOf(int len)
   {
       StringBuffer sb = new StringBuffer(len);
       for (int i = 0; i < len; i++)
       {
           sb.append('\0');
       }
       return sb.toString();
   }

   // Encodes the link into page name + dollar encoded properties + event parameters.
   private String encodeLink(BajaContext bajaContext, String link)
   {
       if( link == null)
       {
           return null;
       }

       // extract page name, event parameters and property names

       String pageName = null;
       HashMap propMap = null;
       HashMap eventParamMap = null;

       int index = link.indexOf(S_DOLLAR);
       int quesIndex = link.indexOf(S_QUESTION);

       if(index > -1)
       {
           pageName = link.substring(0, index);
       }
       else if(quesIndex > -1)
       {
           pageName = link.substring(0, quesIndex);
       }
       else
       {
           pageName = link;
       }

       if(index > -1)
       {
           // Properties run from the first $ up to the ?, or to the end of the link when there is
           // no ?.
           StringTokenizer outerST = new StringTokenizer(link.substring(index, (quesIndex == -1 ? link.length() : quesIndex)), S_DOLLAR);

           while(outerST.hasMoreTokens())
           {
               StringTokenizer innerST = new StringTokenizer(outerST.nextToken(), S_EQUAL);

               while(innerST.hasMoreTokens())
               {
                   if(propMap == null)
                   {
                       propMap = new HashMap();
                   }

                   String key = innerST.nextToken();

                   if(innerST.hasMoreTokens())
                   {
                        String value = innerST.nextToken();
                        propMap.put(key, value);
                   }
               }
           }
       }

       if(quesIndex > -1)
       {
           StringTokenizer outerST = new StringTokenizer(link.substring(quesIndex+1), S_AND);

           while(outerST.hasMoreTokens())
           {
               StringTokenizer innerST = new StringTokenizer(outerST.nextToken(), S_EQUAL);

               while(innerST.hasMoreTokens())
               {
                   if(eventParamMap == null)
                   {
                       eventParamMap = new HashMap();
                   }

                   String key = innerST.nextToken();

                   if(innerST.hasMoreTokens())
                   {
                        String value = innerST.nextToken();
                        eventParamMap.put(key, value);
                   }
               }
           }
       }

       String retURL = "";
       // CSAClient pages get a plain URL, while all others get a UIX URL built through the Baja
       // context.
       if(pageName.indexOf("CSAClient") >= 0)
       {
    	   retURL = URLUtil.getURL(pageName, propMap, eventParamMap);
       }
       else
       {
    	   retURL = URLUtil.getUixURL(bajaContext,pageName, propMap, eventParamMap);
       }


       return retURL;
   }
}

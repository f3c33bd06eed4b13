/*
 * Supplies the values for a login page that shows one credentials entry per TraceAddress in the
 * list given to the constructor. prepareData must run before the header, node value and error
 * message are read; until then the header and message are null and the node value is "okNode". The
 * index-based getters read position i of that list, so i must lie between 0 and the list size
 * minus one.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.webapp.WebappStr;

public class IASDMSLoginPageData
{
   private final List traceAddressList;
   private String nodeValue = "okNode";
   private String errorMessage = null;
   private String header = null;

   public IASDMSLoginPageData(List traceAddressList)
   {
      if (traceAddressList == null)
      {
         throw new java.lang.NullPointerException();
      }
      
      this.traceAddressList = traceAddressList;
   }

   public void prepareData(HttpServletRequest request)
   {
      this.header = WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR");  
      // An absent parameter gives null, which counts as no error.
      boolean isErr = "true".equals(request.getParameter("invalidCreds")); 

      if (isErr)
      {
         nodeValue = "errNode";
         errorMessage = WebappStr.getMessage(request, "INVALID_CREDENTIALS_MSG");
      }

   }

   public String getPageHeader()
   {
      return this.header;
   }

   public String getNodeValue()
   {
      return this.nodeValue;
   }
   
   public String getErrorMessage()
   {
      return this.errorMessage;
   }

   public String getNumberOfIASInst()
   {
      return Integer.toString(traceAddressList.size());
   }
   

   public String getId(int i)
   {
      TraceAddress trcAddr = (TraceAddress) traceAddressList.get(i);
      return trcAddr.getId();

   }
   
   public String getCredsTitle(HttpServletRequest request, int i)
   {
     TraceAddress trcAddr = (TraceAddress) traceAddressList.get(i);
     String credsUrl  = trcAddr.getDisplayUrl();  
     String credsTitle = WebappStr.getMessage(request, "IASURL_HDR") + " " + credsUrl;

     return credsTitle;
   }
   
   /**
    * The index is ignored: every entry gets the same realm, which is also the default realm in
    * BasicAuthCredentials.
    */
   public String getRealm(int i)
   {
      return "transtrace";
   }
   
   public String getUserName(int i)
   {
      TraceAddress trcAddr = (TraceAddress) traceAddressList.get(i);
      BasicAuthCredentials creds = trcAddr.getCredentials();
      
      // The default name is used when the address has no credentials or the credentials have no
      // user name.
      if (creds != null && creds.getUsername() != null)
      {
         return creds.getUsername();
      }
      
      else
      {
         // Show default user name as oc4jadmin
         return "oc4jadmin";
      }            
   }
   
}

package oracle.sysman.eml.jobs.create;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataColumn;

/**
 * The CredentialsViewBean represents the GUI part of the credentials page of
 * the Job Wizard. It is used to transfer data between the GUI and the
 * {@link CredentialsBean CredentialsBean}, and names the form fields of the
 * privilege delegation (PDP) settings.
 */
public class CredentialsViewBean
{
   private HttpServletRequest m_request = null;
   private FlagsBean m_flagsBean = null;
   private FlagsBean m_display = null;
   private CredentialsBean m_credentialsBean = null;
   private String m_formName = null;
   private String m_prefCredDest = null;

   public CredentialsViewBean(HttpServletRequest request)
   {
      m_request = request;
   }

   public void setFlagsBean(FlagsBean flagsBean)
   {
      m_flagsBean = flagsBean;
   }

   public FlagsBean getFlagsBean()
   {
      return m_flagsBean;
   }

   /** The flags that decide which parts of the page are shown. */
   public void setDisplay(FlagsBean display)
   {
      m_display = display;
   }

   public FlagsBean getDisplay()
   {
      return m_display;
   }

   public void setCredentialsBean(CredentialsBean credentialsBean)
   {
      m_credentialsBean = credentialsBean;
   }

   public CredentialsBean getCredentialsBean()
   {
      return m_credentialsBean;
   }

   public void setFormName(String formName)
   {
      m_formName = formName;
   }

   public String getFormName()
   {
      return m_formName;
   }

   /** The preferred credentials page. */
   public void setPrefCredDest(String prefCredDest)
   {
      m_prefCredDest = prefCredDest;
   }

   public String getPrefCredDest()
   {
      return m_prefCredDest;
   }

   /**
    * The form field of a PDP column of a credential source, named like the
    * credential fields: targetType.sourceIndex.pdp.pdpName.column.
    */
   public static String getPdpColumnName(CredentialSource credSource, CredentialsBean credsBean,
                                         String pdpName, String columnName)
   {
      return credsBean.getTargetType() + "." + credSource.m_credSourceIndex + ".pdp." +
             pdpName + "." + columnName;
   }

   /**
    * The PDP named by the "PDP" row, or null.
    */
   public static String getPdpName(CredRowRecord[] pdpValues)
   {
      for (int i = 0; pdpValues != null && i < pdpValues.length; i++)
      {
         if (PdpMetadata.PDP_ROW_NAME_PDP.equals(pdpValues[i].getCredentialSetColumn()))
            return pdpValues[i].getCredentialValue();
      }
      return null;
   }

   /**
    * The required columns of the PDP that have no row.
    */
   public static String[] validateRequiredPdpdata(CredRowRecord[] pdpValues)
   {
      ArrayList missing = new ArrayList();
      String pdpName = getPdpName(pdpValues);
      PdpMetadata meta = (pdpName == null) ? null : CredentialManager.getInstance().getPdpMetadata(pdpName);
      if (meta != null)
      {
         List cols = meta.getPdpMetadataColumns();
         for (int i = 0; i < cols.size(); i++)
         {
            PdpMetadataColumn col = (PdpMetadataColumn) cols.get(i);
            if (col.getIsRequired() && !hasRow(pdpValues, col.getPdpColumnName()))
               missing.add(col.getPdpColumnName());
         }
      }
      return (String[]) missing.toArray(new String[missing.size()]);
   }

   private static boolean hasRow(CredRowRecord[] pdpValues, String column)
   {
      for (int i = 0; i < pdpValues.length; i++)
      {
         if (column.equals(pdpValues[i].getCredentialSetColumn()))
            return true;
      }
      return false;
   }
}

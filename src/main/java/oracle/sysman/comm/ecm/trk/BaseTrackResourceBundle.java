package oracle.sysman.comm.ecm.trk;

import java.util.ListResourceBundle;

public class BaseTrackResourceBundle extends ListResourceBundle
{
   // The resource bundle access keys.
   public static final String ERROR = "ERROR";

   //-------------------------------------------------------------------------
   // Returns the text resources of this bundle.
   //-------------------------------------------------------------------------
   public Object[][] getContents()
   {
      // This returns the shared static array itself rather than a copy.
      return contents;
   }

   //-------------------------------------------------------------------------
   // Text resources from resource bundle.
   //-------------------------------------------------------------------------
   static final Object[][] contents =
   {
       { "ORACLE_INSTALLED_SOFTWARE",  "Oracle Software"},
       { ERROR,                        "Error"},

       //-----------------------------------------------------------------------
       // Text for missing information that we report in tracks.
       //-----------------------------------------------------------------------
       { "HC_SNAPSHOT_EXTERNAL_NAME",                  "Host Configuration" }, // UNTRANSLATABLE
       { "HC_SNAPSHOT_DESCRIPTION",                    "Host Configuration" }, // UNTRANSLATABLE

       //-----------------------------------------------------------------------
       // Track specific error messages.
       //-----------------------------------------------------------------------
       { "INT_ERR_WHILE_CREATING_BUG",   "Internal Error: tried to create a bug without id or corresponding patch."},
   };
}

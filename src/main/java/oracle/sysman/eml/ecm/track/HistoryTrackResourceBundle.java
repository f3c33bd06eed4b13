/*
 * Base English resource bundle for the history track pages, mapping message keys to display text.
 * ResourceBundle lookup falls back to it when no locale-specific variant such as _de or _ja
 * matches, or when a variant lacks a key. The keys cover page titles (LH_), an error and an
 * empty-table text (ERR_, PW_ALT_) and table column headers (COLHDR_).
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle extends ListResourceBundle
{

  public HistoryTrackResourceBundle()
  {
  }

  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle builds its key lookup
   * from these rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and every locale variant must use the same key strings.
   * LH_HISTORYOF holds a MessageFormat placeholder, so "History of {0}" with "Patches" gives
   * "History of Patches". COLHDR_DELTATIME and COLHDR_UPDATETIME map to the same text.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "History of Operating System Properties"
    }, 
    {
      "LH_OSCOMPHISTORY", "History of Packages"
    }, 
    {
      "LH_OSPATCHHISTORY", "History of Patches"
    }, 
    {
      "LH_ORACLESOFTWAREHIST", "History of Oracle Software"
    }, 
    {
      "LH_ORACLEHARDWAREHIST", "History of Hardware"
    }, 
    {
      "LH_ORACLEOTHERHIST", "History of OS-Registered Software"
    }, 
    {
      "LH_HISTORYOF", "History of {0}"
    }, 
    {
      "LH_DEFHISTORY", "Packages"
    },
    {
      "LH_OSDETAILS", "Operating System Details"
    },
    {
      "LH_HWDETAILS", "Hardware Details"
    },
    {
      "LH_HOSTCONFIGHIST", "History of Host Configuration"
    },
    {
      "LH_FILESYSTEMSHIST", "History of File Systems"
    },
    {
      "ERR_LOADHISTORY", "Failed to load history parameters."
    },
    {
      "PW_ALT_NOHISTORY", "No history found."
    }, 
    {
      "COLHDR_DELTATIME", "Refresh Time"
    }, 
    {
      "COLHDR_UPDATETIME", "Refresh Time"
    },
    {
      "COLHDR_OPERATION", "Operation"
    },
    {
      "COLHDR_PACKAGENAME", "Package Name"
    }, 
    {
      "COLHDR_OLDVALUE", "Old Value"
    }, 
    {
      "COLHDR_NEWVALUE", "New Value"
    }, 
    {
      "COLHDR_HOSTNAME", "Host Name"
    }, 
    {
      "COLHDR_COMPNAME", "Component Name"
    }, 
    {
      "COLHDR_COMPTYPE", "Component Type"
    }, 
    {
      "COLHDR_ATTRNAME", "Attribute Name"
    }, 
    {
      "COLHDR_PARAMNAME", "Parameter Name"
    }, 
    {
      "COLHDR_PATCHNAME", "Patch Number"
    }, 
    {
      "COLHDR_DESCRIPTION", "Description"
    }, 
    {
      "COLHDR_PRODUCT", "Product"
    }, 
    {
      "COLHDR_VENDOR", "Vendor"
    }, 
    {
      "COLHDR_VERSION", "Version"
    }, 
    {
      "COLHDR_LOCATION", "Location"
    }, 
    {
      "COLHDR_HOME", "Home"
    },
    {
      "COLHDR_CATEGORY", "Category"
    },
    {
      "COLHDR_KEY", "Descriptor"
    },
    {
      "COLHDR_DETAILS", "Details"
    },
    {
      "COLHDR_RESNAME", "Resource Name"
    }
  };

}

/*
 * Migrates each ColumnDefinition in the source tree into a Column element under the current target
 * parent, found or created by the source Name. Most attributes are copied straight across, with
 * DecimalPlaces becoming Scale and MaximumLength becoming Precision. The default value is first
 * copied raw, then rewritten as a quoted SQL literal for VARCHAR2 literal defaults and for some
 * DATE literal defaults. For VARCHAR2, doEscapeQuote doubles embedded quotes before the value is
 * cut and wrapped.
 */
package oracle.apps.fnd.applxdf.casemig.migration.paths.table;

import java.util.StringTokenizer;

import oracle.jmig.paths.AbstractMigrator;
import oracle.jmig.paths.MigrationEvent;
import oracle.xml.parser.v2.XMLElement;

public class ColumnMigrator extends AbstractMigrator {

  public final String getTargetType() {
    return "http://xmlns.oracle.com/jmig/OfflineTableDefinition:Column";
  }

  protected XMLElement[] findUsefulSources(MigrationEvent m) {
    XMLElement topNode = m.getSourceTreeNode();
    return findSourcesByType(topNode, "ColumnDefinition");
  }

  protected boolean processElement(MigrationEvent m, XMLElement source) {
    boolean retval = true;

    // find the target element if it exists, if not then create it
    XMLElement parent = m.getTargetParent();
    XMLElement column =
        findOrCreateElement(parent, source.getAttribute("Name"));


    // populate its attributes
    String szDataType = source.getAttribute("Datatype");
    String szDefaultDataType = source.getAttribute("DefaultValueType");
    String szDefault = source.getAttribute("DefaultValue");

    setTargetAttribute(column, "ID",           source.getAttribute("ID"));
    setTargetAttribute(column, "Datatype",     szDataType);
    // The raw default is written first, so any case the block below does not rewrite, such as a
    // non-LITERAL default or another datatype, keeps the source value.
    setTargetAttribute(column, "DefaultValue", szDefault);

    if (szDataType != null && szDefaultDataType != null) {
      // literal defaults are written as quoted SQL literals
      if (szDataType.equals("VARCHAR2") && szDefaultDataType.equals("LITERAL")
          && szDefault != null) {
        // Quotes are doubled before truncation, so the 30-character cut counts the escaped text; a
        // cut that splits a doubled quote pair drops the lone quote left behind.
        szDefault = doEscapeQuote(szDefault);
        // Example: an escaped value of 31 characters is cut to 30, so the stored attribute, with
        // its two wrapping quotes, is at most 32 characters long.
        if(szDefault.length() > 30) {
          szDefault = szDefault.substring(0, 30);
          if ((szDefault.length() - szDefault.replace("'", "").length()) % 2 != 0) {
            szDefault = szDefault.substring(0, 29);
          }
        }
        setTargetAttribute(column, "DefaultValue", "'" + szDefault + "'");
      } else if (   szDataType.equals("DATE")
                 && szDefaultDataType.equals("LITERAL")
                 && szDefault != null
                 && !szDefault.equals("")
                 && !szDefault.equalsIgnoreCase("SYSDATE")
                 && ( szDefault.length() <= 7
                    ||( szDefault.length() >  7
                       && szDefault.substring(0,7).equalsIgnoreCase("SYSDATE")==false ))
                 ) {
                         // Reached only for a non-empty DATE literal that neither equals SYSDATE
                         // nor starts with it, in any letter case. So sysdate+1 keeps the unquoted
                         // raw value set above, while any other literal is wrapped in quotes
                         // without escaping.
                         setTargetAttribute(column, "DefaultValue", "'" + szDefault + "'");
      }
    }

    // NotNull is written only for the exact text NOT NULL; any other value adds no NotNull
    // attribute here.
    if (source.getAttribute("NullIndicator").equals("NOT NULL")) {
      setTargetAttribute(column, "NotNull", "true");
    }
    setTargetAttribute(column, "Scale",         source.getAttribute("DecimalPlaces"));
    setTargetAttribute(column, "Precision",         source.getAttribute("MaximumLength"));

    setTargetAttribute(column, "Comment",           source.getAttribute("Comment"));
    setTargetAttribute(column, "HistogramFlag",     source.getAttribute("HistogramFlag"));
    setTargetAttribute(column, "TranslateFlag",     source.getAttribute("TranslateFlag"));
    setTargetAttribute(column, "DomainCode",        source.getAttribute("DomainCode"));
    setTargetAttribute(column, "DomainOwner",       source.getAttribute("DomainOwner"));
    setTargetAttribute(column, "CustomDefaultValue",source.getAttribute("CustomDefaultValue"));

    return retval;
  }

  /*************************************************************************
    * Function Name: doEscapeQuote
    * Desc: Turn 'aaa'bbb' into aaa''bbb
    *************************************************************************/
   private String doEscapeQuote(String szInput) {
     // StringTokenizer skips empty tokens, so leading, trailing and repeated quotes vanish. For
     // example, it's becomes it''s, and a''b stays a''b because the two adjacent quotes give a
     // single separator. Input with no quote comes back unchanged, and an empty or all-quote
     // string returns an empty string.
     StringTokenizer strtok = new StringTokenizer(szInput, "'");
     StringBuilder   retBuf = new StringBuilder();
     int nCount = 0;

     while (strtok.hasMoreTokens()) {
       if (nCount != 0) {
	 retBuf.append("''");
       }

       retBuf.append(strtok.nextToken());
       nCount ++;
     }

     return(retBuf.toString());
   }

}

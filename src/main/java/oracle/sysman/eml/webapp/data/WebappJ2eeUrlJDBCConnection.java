/*
 * A JDBC connection component that loads the database identifiers behind it lazily. Its label,
 * connect string and schema are then read from them. When it has a node attribute, one identifier
 * is loaded by that attribute. Without one, identifiers are gathered from the SQL components under
 * its child invocations, and unless exactly one is found, answers come from a proxy identifier.
 * After the first successful load, later calls reuse the result. It also supplies four advice
 * paragraphs and a titled link.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

public class WebappJ2eeUrlJDBCConnection extends WebappJ2eeUrlComponent
  implements WebappConstants {



  public WebappJ2eeUrlJDBCConnection(String k,
                                     String i,
                                     String t,
                                     String a,
                                     WebappJ2eeUrl u) {
    super(k,i,t,a,u);
  }

  public String[] getComponentAdvice(PageInfo pageInfo) {
    // The four paragraphs come from message keys, in fixed order.
    String para[] = new String[4];

    // Paragraph 1
    para[0] = WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA1");

    // Paragraph 2
    para[1] = WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA2");

    // Paragraph 3
    para[2] = WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA3");

    // Paragraph 4
    para[3] = WebappStr.getMessage(pageInfo, "JDBC_ADVICE_PARA4");

    return para;
  }
  
  public String[] getAdviceLink(PageInfo pageInfo) {
    // Element 0 holds the localized title and element 1 the link target.
    String link[] = new String[2];
    link[0] = WebappStr.getMessage(pageInfo, "IAS_BEST_PRACTICES_TITLE");
    
    link[1] = "http://docs.example/projects/best-practices/903/903iASBestPractices.pdf";
    
    return link;
  }

  public String getDisplayLabel(PageInfo pageInfo) throws
      ServletException, IOException {
    return getShortConnectString(pageInfo);
  }

  String getShortConnectString(PageInfo pageInfo)
     throws ServletException, IOException {
    return getSingleConnection(pageInfo).getShortConnectString();
  }

  String getConnectString(PageInfo pageInfo)
     throws ServletException, IOException {
    return getSingleConnection(pageInfo).getTranslatedConnectString();
  }

  String getSchema(PageInfo pageInfo)
     throws ServletException, IOException {
    return getSingleConnection(pageInfo).getSchema();
  }

  /**
   *
   * Get the WebappDbIdentifier associated with this connection. This method will
   * return the proxyobject if multiple WebappDbIdentifier objects are associated
   * with this connection.
   *
   */
  private WebappDbIdentifier getSingleConnection(PageInfo pageInfo)
      throws ServletException, IOException {
    // The load has to run first, since isSingleConnection only counts the map.
    loadDbIdentifierIfNeeded(pageInfo);
    if (isSingleConnection()) {
      // With exactly one identifier, that one is used; with none or several, the proxy is used.
      return (WebappDbIdentifier)dbIdentifiers.values().toArray()[0];
    } else {
      return multipleConnsProxy;
    }
  }

  private void loadDbIdentifierIfNeeded(PageInfo pageInfo)
     throws ServletException, IOException {
    if (loadedDetails) {
      return;
    }
    String nodeAttribute = getNodeAttribute();
    if (nodeAttribute == null) {
      // Walks each connection invocation and then its SQL children. Each distinct SQL node
      // attribute maps to its connection identifier, and repeated attributes are looked up only
      // once.
      for (Iterator connIter = getInvocations().iterator();
           connIter.hasNext(); ) {
        WebappJ2eeUrlComponentInvocation connInv =
           (WebappJ2eeUrlComponentInvocation)connIter.next();
        if (connInv.getInvocations() != null) {
          for (Iterator sqlIter = connInv.getInvocations().iterator();
               sqlIter.hasNext(); ) {
            WebappJ2eeUrlSqlInvocation sqlInv =
               (WebappJ2eeUrlSqlInvocation)sqlIter.next();
            WebappJ2eeUrlSql sqlComp = sqlInv.getSqlComponent();
            if (sqlComp != null) {
              nodeAttribute = sqlComp.getNodeAttribute();
              if (dbIdentifiers.get(nodeAttribute) == null) {
                WebappDbIdentifier dbIdentifier = sqlComp.getJDBCConnection(pageInfo);
                dbIdentifiers.put(nodeAttribute,dbIdentifier);
              }
            }
          }
        }
      }
      if (!isSingleConnection()) {
        // The proxy is created only when zero or several identifiers were found.
        multipleConnsProxy = WebappDbIdentifier.getDbIdentifierProxy(pageInfo);
      }
    } else {
      WebappDbIdentifier dbIdentifier =
         WebappDbIdentifier.getDbIdentifier(pageInfo,nodeAttribute);
      dbIdentifiers.put(nodeAttribute,dbIdentifier);
    }
    // Set only after loading finishes. If a lookup throws, the flag stays false and the next call
    // loads again, keeping any entries already added.
    loadedDetails = true;
  }

  private boolean isSingleConnection() {
    return dbIdentifiers.size() == 1;
  }

  boolean containsIdentifier(WebappDbIdentifier dbId) {
    // Membership uses WebappDbIdentifier equality over the loaded identifiers.
    return dbIdentifiers.values().contains(dbId);
  }

  private boolean loadedDetails = false;
  private Map dbIdentifiers = new HashMap();
  private WebappDbIdentifier multipleConnsProxy;
}

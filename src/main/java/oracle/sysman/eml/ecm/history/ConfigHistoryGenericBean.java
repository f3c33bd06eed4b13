/*
 * Generic history bean: it runs the parent's init for the request, then sets the custom-specific
 * flag to "0".
 */
package oracle.sysman.eml.ecm.history;

import javax.servlet.http.HttpServletRequest;

/**
 *  ConfigHistoryGenericBean Class.
 *  Generic model (with a custom_specific = "0")
 */

public class ConfigHistoryGenericBean extends ConfigHistoryBean {
  public ConfigHistoryGenericBean() {
    super();
  }

  public void init(HttpServletRequest request) {
    super.init(request);
    setCustomSpecific("0");
  }

}

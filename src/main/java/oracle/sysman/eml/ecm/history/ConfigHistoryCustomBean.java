package oracle.sysman.eml.ecm.history;

import javax.servlet.http.HttpServletRequest;

/**
 *  ConfigHistoryCustomBean Class.
 *  Extend the Generic model for this one
 *  (with a custom_specific = "1")
 */

public class ConfigHistoryCustomBean extends ConfigHistoryBean {
  public ConfigHistoryCustomBean() {
    super();
  }

  public void init(HttpServletRequest request) {
    super.init(request);
    // Runs after super.init so this "1" replaces any custom-specific flag the parent
    // initialization left behind.
    setCustomSpecific("1");
  }
}

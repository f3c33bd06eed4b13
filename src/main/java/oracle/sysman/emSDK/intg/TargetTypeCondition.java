/*
 * A Condition that holds when the "type" entry of the properties map equals the target type given
 * at construction. A null request, null properties, or a missing "type" entry makes it false.
 */
package oracle.sysman.emSDK.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

public class TargetTypeCondition implements Condition {

  private String targetType;

  public TargetTypeCondition(String targetType) {
    super();
    this.targetType = targetType;
  }

  public boolean isSatisified(ServletContext context,
   ServletRequest request,
   String pageType,
   Map properties)
  {
    if (request == null)
    {
      return false;
    }

    if (properties == null)
    {
      return false;
    }

    // This local shadows the field, so the comparison below reads the configured value as
    // this.targetType.
    String targetType = (String) properties.get("type");
    if (targetType == null)
    {
      return false;
    }

    if (targetType.equals(this.targetType))
    {
      return true;
    }

    return false;
  }
}

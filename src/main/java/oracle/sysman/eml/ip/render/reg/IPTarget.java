/*
 * Describes a target by ID, name, type and time zone, along with the IDs of its report and
 * element. Static helpers keep a list of such targets free of ID duplicates. addToTargetsList uses
 * findTarget to look for an entry with the same ID and isWellFormedTarget to reject targets
 * lacking both a non-blank ID and a non-blank name-and-type pair.
 */
package oracle.sysman.eml.ip.render.reg;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a Target and its attributes.
 * 
 * @class IPTarget
 * 
 * 
 */
@SuppressWarnings("serial")
public class IPTarget
  implements Serializable
{
  /**
   * A null array is ignored, and input order is kept. Targets with a null ID never match an
   * existing entry, so two such targets with a name and type are both added.
   */
  public static void addToTargetsList( ArrayList targetsList, IPTarget[] targets)
  {
    if ( targets==null ) {
      return;
    }
    for( int i=0; i<targets.length; i++ ) {
      IPTarget target = targets[i];
      if (  findTarget(targetsList,target)==-1 &&  isWellFormedTarget(target) ) {
        targetsList.add(target);
      }
    }
  }

  /**
   * Accepts a non-blank ID alone, or else a non-blank name and type together. For example, ID " "
   * with name "db1" and type "host" passes, while name "db1" with a null type fails. Null, any
   * non-IPTarget object, or any Throwable during the checks gives false.
   */
  public static boolean isWellFormedTarget( Object obj )
  {
    try {
      if ( obj==null ) {
        return false;
      }
      if ( !(obj instanceof IPTarget) ) {
        return false;
      }

      IPTarget target = (IPTarget) obj;
      String targetID     = target.getID();
      if ( targetID!=null && targetID.trim().length()>0 ) {
        return true;
      }

      String targetName = target.getName();
      String targetType = target.getType();
      if (   targetName !=null && targetName.trim().length()>0
          && targetType !=null && targetType.trim().length()>0 ) {
        return true;
      }
      return false;
    }
    catch ( Throwable t ) {
      return false;
    }
  }

  /**
   * Returns the index of the last entry whose ID equals the target's ID, or -1. A target with a
   * null ID matches no entry.
   */
  public static int findTarget( ArrayList list, IPTarget target )
  {
    int iFound=-1;

    if ( list==null ) {
      return iFound;
    }
    if ( target==null ) {
      return iFound;
    }
    String guidTarget = target.getID();

    // Every list entry is cast to IPTarget, and the loop never stops early, so the last matching
    // index is the one returned.
    for ( int j=0; j< list.size(); j++ ) {
      IPTarget selectedTarget = (IPTarget) list.get(j);
      String guidSelectedTarget = selectedTarget.getID();

      if ( guidTarget!=null && guidTarget.equals(guidSelectedTarget) ) {
        iFound=j;
      }
    }
    return iFound;
  }

  public String getID()
  {
    return m_ID;
  }

  public String getReportID()
  {
    return m_reportID;
  }

  public String getElementID()
  {
    return m_elementID;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  public String getTZ()
  {
    return m_TZ;
  }

  public String getDisplayType()
  {
    return "OBSOLETE : DEPRECATED";
  }


  public void setID( String ID ) { m_ID = ID; }

  public void setElementID( String elementID ){ m_elementID = elementID; }

  public void setReportID( String reportID )
  {
    m_reportID = reportID;
  }

  public void setName( String name )
  {
    m_name = name;
  }

  public void setType( String type )
  {
    m_type = type;
  }

  public void setDisplayName( String name )
  {
  }

  public void setDisplayType( String type )
  {
    m_displayType = type;
  }

  public void setTZ(String TZ)
  {
    m_TZ = TZ;
  }

  private String m_ID        = null;
  private String m_elementID = null;
  private String m_reportID  = null;
  private String m_name      = null;
  private String m_type      = null;
  private String m_displayType = null;
  private String m_TZ        = null;

}

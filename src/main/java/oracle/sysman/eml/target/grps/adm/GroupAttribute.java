/*
 * Holds the state of one group target in package-visible fields that classes in this package read
 * and write directly; construction creates every list and map empty, while the strings, the
 * background image and the three flags stay null or false until set.
 */
package oracle.sysman.eml.target.grps.adm;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.admObj.Attributes;

public class GroupAttribute extends Attributes
{
  String targetType;  // target type
  String memberTargetType;  // target type of members
  ArrayList members = new ArrayList();
  ArrayList charts;
  ArrayList columns;
  ArrayList associations = new ArrayList();
  HashMap prefs; // dashboard prefs
  String timezone;
  // Topology information
  HashMap topoPrefs;
  HashMap nodePositions;
  /**
   * Unlike the maps above, this stays null until assigned, so readers must check it first.
   */
  TopoBgImage topoBgImage; // to hold target topology background image


  boolean isSystem;
  boolean isGroup;
  boolean isRedundancyGroup;

  public static class TopoBgImage
  {
     public String fileName;
     public byte[] imageBytes;
  }
  public GroupAttribute()
  {
     charts = new ArrayList();
     columns = new ArrayList();
     prefs = new HashMap(3);
     this.topoPrefs = new HashMap();
     this.nodePositions = new HashMap();

  }


}

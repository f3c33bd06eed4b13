/*
 * Supplies host wording, column choices and the explicit-credentials tree for the preferred
 * credentials page, and switches to combined host-and-cluster wording once cluster credential rows
 * have been loaded. getExplicitTable loads cluster rows into clusterList. When there are none it
 * defers to the inherited table. Otherwise it first calls getHostRoot, which moves cluster-member
 * host rows out of the caller's list into hostList, and then getClusterRoot, which nests each
 * cluster's member hosts under it and fills them from those saved rows. The label and column
 * methods read clusterList, so their answers change after getExplicitTable has run.
 */
package oracle.sysman.eml.creds;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class HostTarget extends DefaultTarget
{
  //~ Instance fields ----------------------------------------------------------

  private GenDataObjectList clusterList;
  /**
   * Host rows whose GUID is in the cached cluster-member list; getHostRoot appends them and
   * getClusterRoot looks them up by name, so it must be filled before cluster nodes are built.
   */
  private GenDataObjectList hostList = new GenDataObjectList( false );

  //~ Constructors -------------------------------------------------------------

  public HostTarget( HttpServletRequest request, String user )
  {
    // Attaches the host preferred-credentials help topic to this request.
    super( request, user );
    Help.setHelpTopic( request, "oem_admin_cs_pc_hostprefcred" );
  }

  //~ Methods ------------------------------------------------------------------

  public String getTargetType()
  {
    // Cluster wording is used only after getExplicitTable has loaded at least one cluster row;
    // while clusterList is still null or empty the plain host string is returned, and the next
    // three label methods apply the same test.
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return prefBundle.getString( "HOST_CLUSTER_TARGET" );
    else
      return prefBundle.getString( "HOST_TARGET" );
  }

  public String getTargetTypePlural()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return prefBundle.getString( "HOST_CLUSTER_TARGET_PLURAL" );
    else
      return prefBundle.getString( "HOST_TARGET_PLURAL" );
  }

  public String getTargetTypeLC()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return prefBundle.getString( "HOST_CLUSTER_TARGET_LC" );
    else
      return prefBundle.getString( "HOST_TARGET_LC" );
  }

  public String getTargetTypeLCPlural()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return prefBundle.getString( "HOST_CLUSTER_TARGET_LC_PLURAL" );
    else
      return prefBundle.getString( "HOST_TARGET_LC_PLURAL" );
  }

  /**
   * The same cache key is returned whether or not clusters are present.
   */
  public String getProxyCacheKey()
  {
    return "prefCredHostHGrid";
  }

  /**
   * A tip is given only when cluster rows exist; with hosts alone the method returns null.
   */
  public String getExplicitTip()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return prefBundle.getString( "HOST_CLUSTER_EXPLICIT_CREDS_TIP" );
    else
      return null;
  }

  public String getDefaultTip()
  {
    return prefBundle.getString( "HOST_DEFAULT_CREDS_TIP" );
  }

  /**
   * The type column is shown exactly when clusters are present, because the tree then holds both
   * host and cluster rows; showNameCol returns the opposite.
   */
  public boolean showTypeCol()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return true;
    else
      return false;
  }

  public boolean showNameCol()
  {
    if( ( clusterList != null ) && ( clusterList.getMax() != 0 ) )
      return false;
    else
      return true;
  }

  public boolean showTestCol()
  {
    return true;
  }

  /**
   * Loads cluster credential rows with cluster labels; if there are none, the inherited table is
   * built from list unchanged. Otherwise the host subtree must be built before the cluster
   * subtree, because getHostRoot fills hostList and getClusterRoot reads it. Both subtrees hang
   * under a level-0 root labelled with the plural type, and list, now without cluster-member
   * hosts, goes to getHGrid.
   */
  public UINode getExplicitTable(
    BajaContext bajaContext,
    Page        page,
    GenDataObjectList  list,
    Vector      dcols )
  throws SQLException, CredsException
  {
    DictionaryData rootnode = null;

    clusterList =
      SetPrefCreds.getCredsData( bajaContext, page, this, "cluster", "cluster",
                                 prefBundle.getString( "CLUSTER_TARGET" ),
                                 emUser, dcols );

    // A zero count leaves clusterList non-null but empty, so the label methods keep host wording.
    if( clusterList.getMax() == 0 )
      return super.getExplicitTable( bajaContext, page, list, dcols );

    // Node type 1 puts the host root one level below the overall root, at the same level as the
    // cluster root.
    DictionaryData hnode = getHostRoot( bajaContext,page, list, dcols, 1 );
    DictionaryData cnode = getClusterRoot( bajaContext,page, clusterList, dcols );

    rootnode = getRootNode( 0, getTargetTypePlural() );
    CredsUtil.addChildToParent( rootnode, hnode );
    CredsUtil.addChildToParent( rootnode, cnode );

    return getHGrid( bajaContext, page, list, dcols, rootnode );
  }

  /**
   * Builds a level-1 clusters node whose children are collapsed cluster rows, each with a leaf per
   * member host; a cluster with no matching cache entry is added with no children.
   */
  private DictionaryData getClusterRoot(
    BajaContext bajaContext,
    Page        page,
    GenDataObjectList  list,
    Vector      dcols
               ) throws SQLException
  {
    ServletContext ctx = ( ServletContext ) bajaContext.getService(ServletContext.class, null) ;
    HttpServletRequest request = bajaContext.getServletRequest() ;

    DictionaryData rootnode =
      getRootNode( 1, prefBundle.getString( "CLUSTER_TARGET_PLURAL" ) );

    // The code treats each key of this cached dictionary as a cluster GUID and each value as a
    // Vector of strings of the form name###guid.
    DictionaryData clusterhosts =
      CredsUtil.getCacheData( bajaContext,
                              "prefCredClusterHostList",
                              "select p1.member_target_name, p2.target_guid, " +
                              "p1.member_target_guid \"index\" from mgmt_target_memberships p1, " +
                              "mgmt_targets p2 where p1.composite_target_guid = p2.target_guid " +
                              " and p1.composite_target_type = 'cluster'" );

    for( int i = 0; i < list.getLength(); i++ )
    {
      DictionaryData clusterrow = ( DictionaryData ) list.getItem( i );

      clusterrow.put( "test", prefBundle.getString( "TEST" ) );
      clusterrow.put( "testRendered", "true" );
      clusterrow.put( "textRendered", "true" );
      clusterrow.put( "sysdbaRendered", "true" );
      clusterrow.put( "linkRendered", "true" );

      // The row becomes a collapsed tree node before its member hosts are added as children.
      clusterrow = CredsUtil.createTreeNode( clusterrow, "collapsed",1 );

      Enumeration clusterenum = clusterhosts.keys( null );
      Vector hostvec = null;

      // Linear scan for the key equal to this cluster's targetGuid; hostvec stays null when no key
      // matches.
      while( clusterenum.hasMoreElements() )
      {
        String cluster = ( String ) clusterenum.nextElement();

        if( ( cluster != null ) &&
            ( cluster.equals(
              clusterrow.selectValue( null, "targetGuid" ) ) ) )
        {
          hostvec = ( Vector ) clusterhosts.selectValue( null, cluster );

          break;
        }
      }

      if( hostvec == null )
        CredsUtil.addChildToParent( rootnode, clusterrow );
      else
      {
        Enumeration theEnum = hostvec.elements();

        while( theEnum.hasMoreElements() )
        {
          String raw = ( String ) theEnum.nextElement();
          // Splits at the first '###': for 'node1###ABC' host is 'node1' and hostguid is 'ABC'; a
          // string without the separator makes indexOf return -1 and substring throw.
          String host = raw.substring( 0, raw.indexOf( "###" ) );
          String hostguid = raw.substring( raw.indexOf( "###" ) + 3 );

          DictionaryData hostrow = new DictionaryData();
          Enumeration hostkeys = clusterrow.keys( null );

          // Only String-valued entries are copied, so the host row starts with the cluster row's
          // text fields and leaves out any non-string values.
          while( hostkeys.hasMoreElements() )
          {
            String key = ( String ) hostkeys.nextElement();

            if( !( clusterrow.selectValue( null, key ) instanceof String ) )
              continue;
            else
            {
              String value = ( String ) clusterrow.selectValue(
                  null, key );
              hostrow.put( key, value );
            }
          }

          hostrow.put( "linkRendered", "true" );
          hostrow.put( "targetName", host );
          hostrow.put( "targetType", "host" );
          // Joins the action, name, type and name again with '###'; for host node1 the value is
          // 'test###node1###host###node1'.
          hostrow.put( "value",
                       "test" + "###" + host + "###" + "host" + "###" + host );
          hostrow.put( "targetGuid", hostguid );
          hostrow.put( "targetDest", TargetUtil.getTargetDest(ctx, request, page, host, "host",ContextUtil.getContext(page)
          ) );
          hostrow.put( "displayType", prefBundle.getString( "HOST_TARGET" ) );
          hostrow = CredsUtil.createTreeNode( hostrow, "no",1 );

          // Maps host name to its PDP name; a host missing from this map is recorded as NONE
          // below.
          Map allHostPdp = CredsUtil.getHostPdpNameMap(bajaContext,"host") ;
          // User might have permission on several targets two of which might have the
          // same host targets (multiple node cluster). We ensure that the pdp column
          // is rendered only if the host(s) that are common between these other targets are
          // similar. Ultimately we handle the case where only one target is selected
          // all its values are linked
          Map distinctclusterPdp = new HashMap() ;

          // Takes the first saved member-host row whose name matches ignoring case. It copies all
          // of that row's non-null keys onto the host leaf, then every display column, using an
          // empty string for a missing value. Because distinctclusterPdp is created anew for each
          // host and the loop stops at the first match, the map ends with zero or one entry.
          for( int k = 0; k < hostList.getMax(); k++ )
          {
            DictionaryData row = ( DictionaryData ) hostList.getItem( k );
            String mhost = ( String ) row.selectValue( null,
                    "targetName" );

            if( !mhost.equalsIgnoreCase( host ) )
              continue;

            String hostPdp = ( String ) allHostPdp.get( host ) ;
            if ( hostPdp == null)
              hostPdp = "NONE" ;

            distinctclusterPdp.put( hostPdp, hostPdp ) ;

            Enumeration rownum = row.keys( null );

            while( rownum.hasMoreElements() )
            {
              String rowKey = ( String ) rownum.nextElement();

              if( rowKey == null )
                continue;
              else {
                hostrow.put( rowKey, row.selectValue( null, rowKey ) );
              }  
            }
            
            for ( int j = 0; j < dcols.size(); j++ )
            {
              String col = (String)dcols.get( j ) ;
              String val = (String) row.selectValue( null, col ) ;
              if ( val == null )
                val = "" ;
              hostrow.put( col, val ) ;
            }

            break;
          }

          // determine if any of the pdp sensitive columns are to be rendered and if so
          // do the appropriate thing
          if( ( distinctclusterPdp.size() == 0 ) || ( distinctclusterPdp.size() > 1 ) ||
                ( distinctclusterPdp.get("NONE") != null ) )
          {
            // With no matching host row, or a host without a PDP, every PDP column is disabled.
            // The flags go on the cluster row, not the host leaf, and are never removed, so a
            // column disabled for one member host stays disabled for the whole cluster.
            for ( int j = 0; j < dcols.size(); j++ )
            {
              String col = (String)dcols.get( j ) ;
              if ( SetPrefCreds.isPdpColumn( col ) )
                clusterrow.put( "PDP:DISABLED_" + col, new Boolean( true ) ) ;
            }

          }
          // find the pdp sensitive column that must be shown, if any
          else
          {
            Set pdpSet = distinctclusterPdp.keySet() ;
            Iterator pdpEnum = pdpSet.iterator() ;
            String applicablePdp = null;
            if (pdpEnum.hasNext())
              applicablePdp = (String)pdpEnum.next() ;

            // With exactly one PDP, only the PDP columns that do not belong to it are disabled,
            // again on the cluster row.
            for ( int j = 0; j < dcols.size(); j++ )
            {
              String col = (String)dcols.get( j ) ;
              if ( SetPrefCreds.isPdpColumn( col ) && !CredsUtil.isColumnOfGivenPdp( applicablePdp, SetPrefCreds.getPdpColumnName(col) ) )
                  clusterrow.put( "PDP:DISABLED_" + col, new Boolean( true ) ) ;
            }
          }  
          // The host leaf is attached after the PDP flags are set; the cluster joins the root only
          // once all its members have been added.
          CredsUtil.addChildToParent( clusterrow, hostrow );
        }

        CredsUtil.addChildToParent( rootnode, clusterrow );
      }
    }

    return rootnode;
  }

  /**
   * Moves every row of list whose targetGuid is in the cached cluster-member GUID vector into
   * hostList, changing the caller's list. The remaining rows then hang as tree nodes under a host
   * root at the given level.
   */
  private DictionaryData getHostRoot(
    BajaContext bajaContext,
    Page        page,
    GenDataObjectList  list,
    Vector      dcols,
    int         nodetype )
  throws SQLException
  {
    Vector hosts = CredsUtil.getChildListCacheData( bajaContext,
                                                    "prefCredHostMemberList",
                                                    "cluster" );

    for( int i = 0; i < list.getMax(); i++ )
    {
      DictionaryData dbrow = ( DictionaryData ) list.getItem( i );
      String         guid =
        ( String ) dbrow.selectValue( null, "targetGuid" );

      if( hosts.contains( guid ) )
      {
        list.removeActualItem( i );
        hostList.addItem( dbrow );
        // Decrementing i re-examines the same index, which now holds the next row: with rows A, B,
        // C and B a member, B is removed at i=1, C moves to index 1, and i is back at 1 after the
        // increment.
        --i;
      }
    }

    DictionaryData rootnode =
      getRootNode( nodetype, prefBundle.getString( "HOST_TARGET_PLURAL" ) );
    HttpServletRequest request = bajaContext.getServletRequest() ;		
    ServletContext ctx = ( ServletContext ) bajaContext.getService(ServletContext.class, null) ;

    // Only hosts outside any cluster reach this loop; each gets the Test label and rendering flags
    // before being wrapped as a tree node under the host root.
    for( int i = 0; i < list.getMax(); i++ )
    {
      DictionaryData hostrow = ( DictionaryData ) list.getItem( i );
      hostrow.put( "test", prefBundle.getString( "TEST" ) );
      hostrow.put( "testRendered", "true" );
      hostrow.put( "textRendered", "true" );
      hostrow.put( "sysdbaRendered", "true" );
      hostrow.put( "linkRendered", "true" );
      hostrow = CredsUtil.createTreeNode( hostrow, "no",1 );
      CredsUtil.addChildToParent( rootnode, hostrow );
    }

    return rootnode;
  }

  /**
   * Returns the cached distinct pairs of Oracle home and machine name, taken from two property
   * rows that belong to the same target.
   */
  public DictionaryData getOracleHomeList( BajaContext bajaContext )
  throws SQLException
  {
    DictionaryData homes =
      CredsUtil.getCacheData( bajaContext,
                              "prefCredOhomeList",
                              "select unique(p2.property_value), p1.property_value" +
                              " from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2 WHERE p1.target_guid " +
                              "= p2.target_guid and p1.property_name = 'MachineName'" +
                              " and p2.property_name = 'OracleHome'" );

    return homes;
  }

   /**
    * The host argument is not passed on; HostTestStruct is built from target, type, context and
    * connection.
    */
   public TargetImpl.TestStruct getTestStruct(
    String target,
    String type,
    String host,
    BajaContext bctx,
    OracleConnection conn  )
  {
    return new HostTestStruct( target, type, bctx, conn );
  }
  
  class HostTestStruct extends DefaultTarget.DefaultHostTestStruct
  {
    HostTestStruct( String target, String type, BajaContext ctx, OracleConnection cn )
    {
      super( target, type, ctx, cn );

      // Registers the privileged and normal host credential tables in setHash under HostCredsPriv
      // and HostCredsNormal, so code that walks setHash sees both sets.
      setHash.put( "HostCredsPriv", sysdbaHash );
      setHash.put( "HostCredsNormal", normHash );
    }
  }
}

package oracle.sysman.eml;

/**
 * Constants that name the topology page types.
 */

public final class TopoPageTypes {
  /**
   * Each value is a plain identifier string rather than a path.
   */
  public static final String GRPS_TOPO_PAGE_TYPE = "grpsTopoPageType";

  public static final String SYS_ADMIN_TOPO_PAGE_TYPE = "sysAdminTopoPageType";

  public static final String SERVICE_TOPO_PAGE_TYPE = "svcTopoPageType";

}

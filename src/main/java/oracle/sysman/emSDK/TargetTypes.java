package oracle.sysman.emSDK;

/**
 * This interface contains only target type constants.
 */
public interface TargetTypes
{
	// ------------------------------ Target Types -----------------------------------------------
	// --------------------------------------------------------------------------------------------
	 /** The host target type. */
	final static String HOST_TARGET_TYPE="host";
	/** The database target type. */
	final static String ORACLE_DATABASE_TARGET_TYPE="oracle_database";
	/** The database group target type.*/
	final static String ORACLE_DATABASE_GROUP_TARGET_TYPE="oracle_database_group";
	/** The cluster target type.*/
	final static String CLUSTER_TARGET_TYPE="cluster";
	/** The RAC Database target type.*/
	final static String RAC_DATABASE_TARGET_TYPE="rac_database";
	 /** The agent target type. */
	final static String AGENT_TARGET_TYPE="oracle_emd";
	 /** The console repository target type. */
	final static String REPOSITORY_TARGET_TYPE="oracle_emrep";
	/** The application server target type.*/
	final static String ORACLE_IAS_TARGET_TYPE="oracle_ias";
	/** The website target type. */
	final static String ORACLE_WEBSITE_TARGET_TYPE="website";
	/** The oc4j target type. */
	final static String OC4J_TARGET_TYPE="oc4j";
	/** The web cache target type. */
	final static String ORACLE_WEB_CACHE_TARGET_TYPE="oracle_webcache";
	/** The beacon target type. */
	final static String BEACON_TARGET_TYPE="oracle_beacon";
	/** The Group target type. */
	final static String GROUP_TARGET_TYPE="composite";
        /** The Redundancy Group target type. */
        final static String REDUNDANCY_GROUP_TARGET_TYPE ="generic_redundancy_group"; 
	/** The System target type. */
	final static String SYSTEM_TARGET_TYPE="generic_system";
	/** The host group  target type. */
	final static String HOST_GROUP_TARGET_TYPE="host_group";
	/** The database group  target type. */
	final static String DATABASE_GROUP_TARGET_TYPE="oracle_database_group";
	/** The ASM  target type. */
	final static String ASM_TARGET_TYPE="osm_instance";
    /** Aggregate Service target type */
    final static String AGGREGATE_SERVICE_TYPE="aggregate_service";
    final static String GENERIC_SERVICE_TYPE="generic_service";
    final static String GENERIC_SYSTEM_TYPE="generic_system";
	/** IAS Farm target type */
	 final static String ORACLE_IAS_FARM_TARGET_TYPE="oracle_ias_farm";

	/** IAS Cluster target type */
	 final static String ORACLE_IAS_CLUSTER_TARGET_TYPE="oracle_ias_cluster";

	/** OC4J Cluster target type */
	 final static String OC4J_CLUSTER_TARGET_TYPE="oc4j_cluster";

	/** Apache Cluster target type aka http cluster*/
	 final static String ORACLE_HTTP_SERVER_CLUSTER_TARGET_TYPE="oracle_apache_cluster";

	/** Apache Target type aka  HTTP server*/
	 final static String ORACLE_HTTP_SERVER_TARGET_TYPE="oracle_apache";
	 
	/**LDAP server target type */
	 final static String ORACLE_LDAP_TARGET_TYPE="oracle_ldap";
	//Storage target type
	 final static String NETWORK_APPLIANCE_FILER="filer";
	//Weblogic Server  and contained items.
		/** the Domain Type in Weblogic.*/
	public final static String WEBLOGIC_DOMAIN_TYPE="weblogic_domain";
	/**SLB target type */
	 final static String LOAD_BALANCER_SWITCH="slb";
	/**the Cluster name in Weblogic.*/
	public final static String WEBLOGIC_CLUSTER_TYPE="weblogic_cluster";		
	/**the name in Weblogic.*/
	public final static String WEBLOGIC_SERVER_TYPE="weblogic_j2eeserver";
	/**the name in WebSphere Cell.*/
	public final static String WEBSPHERE_CELL_TYPE="websphere_cell";
	/**the name in WebSphere Cluster.*/
	public final static String WEBSPHERE_CLUSTER_TYPE="websphere_cluster";
	/**the name in WebSphere Server.*/
	public final static String WEBSPHERE_SERVER_TYPE="websphere_j2eeserver";
    
    /**the name for O.A.S Cluster.*/
    public final static String ORACLE_IAS_JMX_CLUSTER_TARGET_TYPE = "oracle_ias_jmx_cluster";
   
	// Forms application target type
	public final static String FORMS_APPLICATION_TYPE = "formsapp";
	
	
}

package oracle.sysman.eml.ecm.hostpatch;

/**
 * The ECM UI Host Patching constants usually used within Host Patching beans. 
 *
 */
public final class HostPatchConstants
{   
   /**
     * The Host Patching logging category in the ecm category
     */   
   public static final String LOGGING_CATEGORY     = "ecm.hostpatch";

   /**
    * The value of the compliance attempt unknown status.
    */
   public static final int COMPLIANCE_UNKNOWN      = -1;
   
   /**
    * The value of the non compliant status value.
    */
   public static final int NON_COMPLIANT          = 0;
   
   /**
    * The value of the compliant status values.
    */
   public static final int COMPLIANT              = 1;
   
   /**
    * The value for repository packages list update jobs.
    */
   public static final int UPDATE_PACKAGES_JOB    = 1;
   
   /**
    * The value for new repository packages download jobs.
    */
   public static final int REPOS_PACKAGES_JOB     = 2;
   
   /**
    * The value for compliance information retrival jobs.
    */
   public static final int COMPLIANCE_INFO_JOB    = 3;
   
   /**
    * The value for emergency patching jobs.
    */
   public static final int EMERGENCY_PATCHING_JOB = 4;
   
   /**
    * The value for host configuration jobs.
    */
   public static final int CONFIG_HOSTS_JOB       = 5;
   
   /**
    * The value for host patching undo operation jobs.
    */
   public static final int UNDO_PATCHING_JOB      = 6;
   
   /**
    * The value for download latest pkgs jobs.
    */
   public static final int DWLD_LATEST_PKGS       = 7;
   
   /**
    * Job result codes. These share the values 1 to 3 with the job kinds (UPDATE_PACKAGES_JOB and
    * the rest) and with COMPLIANT (1). The sets overlap, so a bare int only has meaning together
    * with the set it comes from.
    */
   public static final int SUCCESSFUL_JOB = 1;  
   
   public static final int FAILED_JOB     = 2;  
   
   public static final int SUSPENDED_JOB  = 3;  

   /**
    * The package list separator. It is kept distinct from the two wildcard characters below, so
    * splitting a list on it leaves those characters inside each entry.
    */
   public static final String PKGS_LIST_DELIMS = ",";  

   /**
    * A wildcard character within a package list entry. It is a one-character String, not a char.
    */
   public static final String PKGS_LIST_MATCHALL_CHAR = "*";
   
   public static final String PKGS_LIST_MATCHONE_CHAR = "?";
   
   /**
    * The angle brackets set this name apart from ordinary group names.
    */
   public static final String GROUP_NAME_UNKNOWN = "<<UNKNOWN>>";   

   /**
    * These are group maturity level names, all in lower case. GROUPS_MAT_LVL_UNKNOWN has the same
    * value as UNKNOWN_ARCH, "unknown".
    */
   public static final String GROUPS_MAT_LVL_ALPHA   = "alpha";
   public static final String GROUPS_MAT_LVL_BETA   = "beta";
   public static final String GROUPS_MAT_LVL_STABLE   = "stable";
   public static final String GROUPS_MAT_LVL_UNKNOWN   = "unknown";



   /**************************************** Undocumented Constants 
    */
   
   /**
    * The red hat public key package to ignore when looking for 
    * installed packages
    * @undocumented
    */
   public static final String REDHAT_PUBKEY_PKG    = "gpg-pubkey"; 

   /**
    *  Use the preferred normal host credentials
    *  @undocumented
    */
   public static final int USE_PREF_NORM_CREDS    = 0;

   /**
    *  Use the preferred privileged host credentials
    *  @undocumented
    */
   public static final int USE_PREF_PRIV_CREDS    = 1;

   /**
    *  Use overridden credentials
    *  @undocumented
    */
   public static final int USE_OVERRIDDEN_CREDS    = 2;

   /**
    *  Normal host credentials set name
    *  @undocumented
    */
   public static final String HOST_CREDS_NORM    = "HostCredsNormal";

   /**
    *  Privileged host credentials set name
    *  @undocumented
    */
   public static final String HOST_CREDS_PRIV    = "HostCredsPriv";

   /**
    *  Oracle home credentials set name
    *  @undocumented
    */
   public static final String OH_CREDS    = "OHCreds";
   
   /**
    * Architecture names. NO_ARCH ("noarch") is kept separate from UNKNOWN_ARCH ("unknown"), so the
    * two are distinct values.
    */
   public static final String UNKNOWN_ARCH = "unknown";

   public static final String NO_ARCH = "noarch";

   /**
    * The x86 names are listed from x86_64 down to i386.
    */
   public static final String X86_64_ARCH = "x86_64";

   public static final String I686_ARCH = "i686";

   public static final String I586_ARCH = "i586";

   public static final String I486_ARCH = "i486";

   public static final String I386_ARCH = "i386";

   /**
    * The longest job name allowed. Each *_JOB_PREFIX is counted against this limit before targets
    * and a timestamp are appended. For example, "Undo Patching Configuration " is 28 characters,
    * which leaves 36 for the rest of the name.
    */
   public static final int MAX_JOB_NAME_LEN = 64;
   
   /**
    * The configuration OMS Job Type for host targets.
    * @undocumented
    */
   public static final String CFG_HOST_JOB_TYPE            = "ConfigHostForPatching";
   /**
    * The configuration OMS Job prefix for Patching host targets (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String CFG_HOST_JOB_PREFIX          = "Patching Configuration ";
   
   /**
    * The configuration OMS Job prefix for Undo Patching host targets (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String CFG_HOST_UNDO_JOB_PREFIX     = "Undo Patching Configuration ";


   /**
    * The configuration OMS Job parameter for preferred host creds set name
    * @undocumented
    */
   public static final String CFG_HOST_JOB_CRED_SET_PARAM  = "credential_set_name";
   /**
    * The configuration OMS Job parameter for host repository urls
    * @undocumented
    */
   public static final String CFG_HOST_JOB_REPOS_URLS_PARAM = "reposURLs";
   
   /**
    * The configuration OMS Job dummy target parameter
    * @undocumented
    */
   public static final String CFG_HOST_JOB_DUMMY_VALUE    = "_dummy_";

  /**
   * The configuration OMS Job parameter for creating configuration with
   * need reboot packages option.
   *
   * @undocumented
   */
   public static final String CFG_HOST_JOB_NRP_OPTION  = "-needReboot";

   /**
    * The configuration OMS Job parameter for need reboot packages.
    *
    * @undocumented
    */
   public static final String CFG_HOST_JOB_NRP_OPTION_PARAM  = "needRebootPkgsOption";
   
   /**
   * The configuration OMS Job parameter for creating configuration with
   * Undo patching option.
   *
   * @undocumented
   */
   public static final String CFG_HOST_JOB_UNDO_OPTION  = "-undo";

   /**
   * The configuration OMS Job parameter for  Undo patching option.
   *
   * @undocumented
   */
   public static final String CFG_HOST_JOB_UNDO_OPTION_PARAM  = "undoOption";

   
   
   /**
    * The host  repository information jobs OMS Job Type.
    * @undocumented
    */
   public static final String REPOS_INFO_JOB_TYPE         = "RefreshPackagesInfo";
   
   /**
    * The host repository information jobs OMS Job prefix (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String REPOS_INFO_JOB_PREFIX       = "Packages Information ";
   
   
   /**
    * The host repository information jobs OMS Job repository GUID parameter
    * @undocumented
    */
   public static final String REPOS_INFO_JOB_GUID_PARAM   = "reposGUID";

   
   
   /**
    * The host packages updating jobs OMS Job Type.
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_TYPE        = "UpdateHostPackages";
   
   /**
    * The host packages updating jobs OMS Job prefix (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_PREFIX      = "Packages Update ";


   /**
    * The host packages updating jobs OMS Job credentials set parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_CRED_SET_PARAM = "credential_set_name";

   /**
    * The host packages updating jobs OMS Job Apply Prescript parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_APPLY_PRE_PARAM = "apply_prescript";
   
   /**
    * The host packages updating jobs OMS Job Prescript location parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_PRE_LOC_PARAM = "prescript";
   
   /**
    * The host packages updating jobs OMS Job Prescript arguments parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_PRE_ARGS_PARAM = "prescript_args";
   
   /**
    * The host packages updating jobs OMS Job Prescript pseudo user running parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_PRE_SUDO_PARAM = "prescript_sumode"; 
   
   /**
    * The host packages updating jobs OMS Job Apply Postscript parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_APPLY_POST_PARAM = "apply_postscript";
   
   /**
    * The host packages updating jobs OMS Job Postscript location parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_POST_LOC_PARAM = "postscript";
   
   /**
    * The host packages updating jobs OMS Job Postscript arguments parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_POST_ARGS_PARAM = "postscript_args";
   
   /**
    * The host packages updating jobs OMS Job dummy parameter
    * @undocumented
    */

   public static final String UPDATE_HOST_JOB_DUMMY_PARAM    = "_dummy_";
   
   /**
    * The host packages updating jobs OMS Job Postscript pseudo user running parameter
    * @undocumented
    */
   public static final String UPDATE_HOST_JOB_POST_SUDO_PARAM = "postscript_sumode";
   


   /**
    * The host compliance information jobs OMS Job Type.
    * @undocumented
    */
   public static final String COMP_INFO_JOB_TYPE           = "GatherComplianceInfo";
   
   /**
    * The host compliance information jobs OMS Job prefix (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String COMP_INFO_JOB_PREFIX         = "Compliance Collection ";


   /**
    * The host compliance information jobs OMS Job group name parameter
    * @undocumented
    */
   public static final String COMP_INFO_JOB_GROUP_PARAM  = "groupName";
   

   /**
    * The immediate host packages patching jobs OMS Job Type.
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_TYPE           = "ImmUpdatePackages";
   
   /**
    * The immediate host packages patching jobs OMS Job prefix (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_PREFIX         = "Emergency Patching ";


   /**
    * The immediate host packages patching jobs OMS Job host credentials set name job parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_CRED_SET_PARAM  = "credential_set_name";
   
   /**
    * The immediate host packages patching jobs OMS Job package to install / update job parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_PKGS_PARAM      = "pkgsToUpdate";
   
   /**
    * The immediate host packages patching jobs OMS Job Apply Prescript parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_APPLY_PRE_PARAM  = "apply_prescript";
   
   /**
    * The immediate host packages patching jobs OMS Job Prescript location parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_PRE_LOC_PARAM    = "prescript";
   
   /**
    * The immediate host packages patching jobs OMS Job Prescript arguments parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_PRE_ARGS_PARAM   = "prescript_args";
   
   /**
    * The immediate host packages patching jobs OMS Job Prescript pseudo user running parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_PRE_SUDO_PARAM   = "prescript_sumode"; 
   
   /**
    * The immediate host packages patching jobs OMS Job Apply Postscript parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_APPLY_POST_PARAM = "apply_postscript";
   
   /**
    * The immediate host packages patching jobs OMS Job Postscript location parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_POST_LOC_PARAM  = "postscript";
   
   /**
    * The immediate host packages patching jobs OMS Job Postscript arguments parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_POST_ARGS_PARAM = "postscript_args";
   
   /**
    * The immediate host packages patching jobs OMS Job Postscript pseudo user running parameter
    * @undocumented
    */
   public static final String IMM_PATCH_JOB_POST_SUDO_PARAM = "postscript_sumode";


   /**
    * The immediate host packages patching jobs OMS Job dummy parameter
    * @undocumented
    */

   public static final String IMM_PATCH_JOB_DUMMY_PARAM    = "_dummy_";
   
   


   /**
    * The host patching target type.
    * @undocumented
    */
   public static final String HOST_PATCH_HOST_TARGET_TYPE   = "host";

   /**
    * The host patching composite target type.
    * @undocumented
    */
   public static final String HOST_PATCH_GROUP_TARGET_TYPE   = "composite";
   

   /**
    * The host patching convenient array of name/value pairs.
    * @undocumented
    */
   static final String HOST_PATCH_NV_PAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";

   /**
    * The host patching convenient array of target records.
    * @undocumented
    */
   static final String HOST_PATCH_TGT_REC_ARRAY = "SMP_EMD_TARGET_REC_ARRAY";

   /**
    * View Target Privilege String
    * @undocumented
    */
   public static final String VIEW_TARGET = "VIEW_TARGET";

   /**
    * Operator Target Privilege String
    * @undocumented
    */
   public static final String OPERATOR_TARGET = "OPERATOR_TARGET";

   /**
    * Full Target Privilege String
    * @undocumented
    */
   public static final String FULL_TARGET = "FULL_TARGET";   

   /**
    * The host patching array of strings type.
    * @undocumented
    */

   static final String  HOST_PATCH_STRING_ARRAY = "SMP_EMD_STRING_ARRAY";   



   /**
    * The Undo host patching job type.
    * @undocumented
    */   

   public static final String UNDO_HOST_PATCH_JOB_TYPE = "UndoHostPatching";

   /**
    * The Undo host patching job action param.
    * @undocumented
    */   

   public static final String UNDO_HOST_PATCH_ACTION_PARAM = "action";   

   /**
    * The Undo host patching action param value for
    * rolling back packages.
    * @undocumented
    */   

   public static final String ACTION_ROLLBACK_PACKAGES = "rollbackPkgs";   


   /**
    * The Undo host patching action param value for
    * uninstalling packages.
    * @undocumented
    */   

   public static final String ACTION_UNINSTALL_PACKAGES = "uninstallPkgs";   

   /**
    * The Undo host patching action param value for
    * rolling back the last session.
    * @undocumented
    */   

   public static final String ACTION_ROLLBACK_LAST_SESSION = "rollbackLastSession";   

   
   /**
    * The Undo host patching job prefix (without targets & timestamp, limited to 64 chars)
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_PREFIX      = "Undo Host Patching ";


   /**
    * The Undo host patching jobs OMS Job host credentials set name job parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_CRED_SET_PARAM  = "credential_set_name";
   
   /**
    * The Undo host packages patching jobs OMS Job package 
    *  job parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_PKGS_PARAM      = "pkgList";
    
   /**
    * The Undo host packages updating jobs OMS Job Apply 
    * Prescript parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_APPLY_PRE_PARAM  = "apply_prescript";
   
   /**
    * The Undo host packages updating jobs OMS Job 
    * Prescript location parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_PRE_LOC_PARAM  = "prescript";
   
   /**
    * The Undo host packages updating jobs OMS Job 
    * Prescript arguments parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_PRE_ARGS_PARAM   = "prescript_args";
   
   /**
    * The Undo host packages updating jobs OMS Job 
    * Prescript pseudo user running parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_PRE_SUDO_PARAM = "prescript_sumode"; 
 
   /**
    * The Undo host packages updating jobs OMS Job 
    * Apply Postscript parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_APPLY_POST_PARAM  = "apply_postscript";
   
   /**
    * The Undo host packages updating jobs OMS Job 
    * Postscript location parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_POST_LOC_PARAM  = "postscript";
   
   /**
    * The Undo host packages updating jobs OMS Job 
    * Postscript arguments parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_POST_ARGS_PARAM  = "postscript_args";
   
   /**
    * The Undo host packages updating jobs OMS Job Postscript 
    * pseudo user running parameter
    * @undocumented
    */
   public static final String UNDO_HOST_PATCH_JOB_POST_SUDO_PARAM = "postscript_sumode";
   
   /**
    * The Undo host packages updating jobs OMS Job dummy 
    * parameter
    * @undocumented
    */

   public static final String UNDO_HOST_PATCH_JOB_DUMMY_PARAM = "_dummy_";

   /**
    * The Undo host packages updating jobs OMS Job dummy list
    * parameter
    * @undocumented
    */

   public static final String UNDO_HOST_PATCH_PKGLIST_DUMMY_PARAM = "_dummy_";

   /**
    * The Download latest packages job type.
    * @undocumented
    */   

   public static final String DWLD_LATEST_PKG_JOB_TYPE = "DownloadLatestPkgs";   
   
}

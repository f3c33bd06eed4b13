/*
 * Holds string constants that serve as message identifiers for the compliance pages. They are
 * grouped under headings for page titles, buttons, labels, headers, errors, table summaries,
 * option items and progress screens. There are no methods and no mutable state. Every field is a
 * public static final String set from a literal, and callers read the fields through the class
 * name, so no call order matters. Most values repeat their field name exactly, so a search for
 * either spelling finds the same entry.
 */
package oracle.sysman.eml.ecm.policy.util;

/**
 * This class lists all identifiers for messages used in the Compliance jsps. 
 */
public final class PolicyJspMsgID
{

	//
	//	Page titles
	//
	public final static String PAGE_TITLE_VIOL					=		"PAGE_TITLE_VIOL";
	/**
	 * Each field here is a compile-time constant, so the Java compiler copies its value into every
	 * class that references it. A changed value reaches those callers only after they are
	 * recompiled too.
	 */
	public final static String PAGE_TITLE_ASSOC					=		"PAGE_TITLE_ASSOC";
	public final static String PAGE_TITLE_RULELIBRARY			=		"PAGE_TITLE_RULELIBRARY";
	public final static String PAGE_TITLE_ERRORS				=		"PAGE_TITLE_ERRORS";
	public final static String PAGE_TITLE_CONFIRMATION			=		"PAGE_TITLE_CONFIRMATION";

	//
	//  Policy view titles
	//
	public final static String POLICY_VIEWSETTINGS_TITLE		= 		"POLICY_VIEWSETTINGS_TITLE";	
	/**
	 * The POLICY_*_TITLE keys use their own prefix, apart from the PAGE_TITLE_* keys, so a search
	 * by one prefix does not find the other set.
	 */
	public final static String POLICY_VIEWRULE_TITLE			= 		"POLICY_VIEWRULE_TITLE";	
	public final static String POLICY_VIOLDETAILS_TITLE			= 		"POLICY_VIOLDETAILS_TITLE";	

	/**
	 * PAGE_TITLE_* keys continue here after the POLICY_*_TITLE group, so page-title identifiers
	 * are split across two blocks. Check both blocks before adding one, so that no two fields end
	 * up with the same value by accident.
	 */
	public final static String PAGE_TITLE_EDITSETTINGS			= 		"PAGE_TITLE_EDITSETTINGS";
	public final static String PAGE_TITLE_ADDPOLICIES			= 		"PAGE_TITLE_ADDPOLICIES";
	public final static String PAGE_TITLE_REMOVEPOLICIES		=		"PAGE_TITLE_REMOVEPOLICIES";
	public final static String PAGE_TITLE_ADDEXEMPTION			= 		"PAGE_TITLE_ADDEXEMPTION";
	/**
	 * LBL_EXEMPTUNTIL is a separate key from EXEMPT_UNTIL further down. The two values differ in
	 * prefix and in an underscore, so one cannot be used in place of the other.
	 */
	public final static String LBL_EXEMPTUNTIL					= 		"LBL_EXEMPTUNTIL";
	public final static String PAGE_TITLE_ADDCOMMENT			= 		"PAGE_TITLE_ADDCOMMENT";
	public final static String PAGE_HEADER                    	= 		"PAGE_HEADER";
	/**
	 * Unlike its neighbours, this field is declared static final rather than final static. Java
	 * treats both modifier orders the same, so it is a constant like every other field here.
	 */
	public static final String OH_HOMEPAGE_HEADER				=        "OH_HOMEPAGE_HEADER";
	public final static String PAGE_TITLE_VIEWCOMMENT			=		"PAGE_TITLE_VIEWCOMMENT";
	public final static String PAGE_TITLE_MONITORINGSETTINGS	=		"PAGE_TITLE_MONITORINGSETTINGS";
	/**
	 * PAGE_TITLE_MODEEDIT and PAGE_TITLE_MODECREATE are two distinct keys, one per mode, rather
	 * than one key shared by both.
	 */
	public final static String PAGE_TITLE_MODEEDIT				=		"PAGE_TITLE_MODEEDIT";
	public final static String PAGE_TITLE_MODECREATE			=		"PAGE_TITLE_MODECREATE";
	public final static String PAGE_TITLE_MONITORINGTEMPLATE	=		"PAGE_TITLE_MONITORINGTEMPLATE";
	/**
	 * The INSTR_SEARCH_* keys follow the same order as PAGE_TITLE_VIOL, _ASSOC, _RULELIBRARY and
	 * _ERRORS. The TAB_* keys at the end of the class name the same four areas in a different
	 * order.
	 */
	public final static String INSTR_SEARCH_VIOL				=		"INSTR_SEARCH_VIOL";
	public final static String INSTR_SEARCH_ASSOC				=		"INSTR_SEARCH_ASSOC";
	/**
	 * Of the search areas, only the association search has a TIP_ key alongside its INSTR_ key.
	 */
	public final static String TIP_SEARCH_ASSOC					=		"TIP_SEARCH_ASSOC";
	public final static String INSTR_SEARCH_RULELIBRARY			=		"INSTR_SEARCH_RULELIBRARY";
	public final static String INSTR_SEARCH_ERRORS				=		"INSTR_SEARCH_ERRORS";
	public final static String INFO_GOTOMONITORINGSETTINGS		=		"INFO_GOTOMONITITORINGSETTINGS";
	public final static String INSTR_POLICIESTARGET				=		"INSTR_POLICIESTARGET";
	public final static String INSTR_POLICIESTEMPLATE			=		"INSTR_POLICIESTEMPLATE";
	
	/**
	 * With INSTR_POLICIESTARGET and INSTR_POLICIESTEMPLATE above, these make a two-by-two grid of
	 * target or template, each with and without the VIEW suffix: four keys in all.
	 */
	public final static String INSTR_POLICIESTARGETVIEW			=		"INSTR_POLICIESTARGETVIEW";
	public final static String INSTR_POLICIESTEMPLATEVIEW		=		"INSTR_POLICIESTEMPLATEVIEW";
	
	public final static String POLICY_RULELIBRARY_TIP			=		"POLICY_RULELIBRARY_TIP";
	public final static String EXCLUDED_OBJECTS_TIP				=		"EXCLUDED_OBJECTS_TIP";

	//
	//  Button Labels
	//
	public final static String BTN_CANCEL						=		"BTN_CANCEL";
	/**
	 * Button keys carry the BTN_ prefix. BTN_YES and BTN_NO hold different values from LBL_YES and
	 * LBL_NO below, so a button key and a label key are never interchangeable.
	 */
	public final static String BTN_OK							=		"BTN_OK";
	public final static String BTN_APPLY						=		"BTN_APPLY";
	public final static String BTN_SIMPLE						=		"BTN_SIMPLE";
	public final static String BTN_ADVANCED						=		"BTN_ADVANCED";
	public final static String BTN_ADDCOMMENT					= 		"BTN_ADDCOMMENT";
	public final static String BTN_EXEMPTVIOLATION				= 		"BTN_EXEMPTVIOLATION";
	public final static String BTN_REMOVEEXEMPTION				= 		"BTN_REMOVEEXEMPTION";
	public final static String BTN_REFRESH						= 		"BTN_REFRESH";
	public final static String BTN_REMOVE						= 		"BTN_REMOVE";
	/**
	 * BTN_REMOVE_FROM_TEMPLATE is its own key beside BTN_REMOVE. In the same way,
	 * BTN_ADDPOLICIES_TO_TEMPLATE sits beside BTN_ADDPOLICIES further down, among the labels.
	 */
	public final static String BTN_REMOVE_FROM_TEMPLATE         = 		"BTN_REMOVE_FROM_TEMPLATE";
	public final static String BTN_CONTINUE						= 		"BTN_CONTINUE";
	public final static String BTN_ADDROW						= 		"BTN_ADDROW";
	public final static String BTN_ADDOBJECT					=		"BTN_ADDOBJECT";
	public final static String BTN_NO							=		"BTN_NO";
	public final static String BTN_YES							=		"BTN_YES";
	public final static String BTN_MANAGESETTINGS				=		"BTN_MANAGESETTINGS";
	public final static String BTN_EDIT							=		"BTN_EDIT";
	public final static String BTN_GO							=		"BTN_GO";
	
	/**
	 * UNKNOWN, SEV_UNKNOWN and OP_UNKNOWN are three fields with three different values, so a check
	 * against one does not match the others.
	 */
	public final static String UNKNOWN       =        "UNKNOWN";
	
	//
	//	Messages
	//
	public final static String SQL_STATEMENT					= 		"SQL_STATEMENT";
	/**
	 * SQL_STATEMENT and SQL_ERROR are kept apart from PROGRESS_EXECUTINGSQL in the progress block
	 * below.
	 */
	public final static String SQL_ERROR						= 		"SQL_ERROR";
	public final static String NO_ACTION_CONFIG					= 		"NO_ACTION_CONFIG";

	/**
	 * COMMENTS and COMMENT further down differ only by the trailing S, and each holds its own
	 * value.
	 */
	public final static String COMMENTS							=		"COMMENTS";

	/**
	 * The three RISK_ levels form a smaller set than the five SEV_ levels that follow. No field in
	 * this class maps one set onto the other.
	 */
	public final static String RISK_HIGH						=		"RISK_HIGH";
	public final static String RISK_NORMAL						=		"RISK_NORMAL";
	public final static String RISK_LOW							=		"RISK_LOW";

	/**
	 * SEV_ lists five levels. The OP_ option items below list the same five plus OP_ALL, while
	 * LBL_CRITICAL, LBL_WARNING and LBL_INFORMATIONAL cover only the first three. Any mapping
	 * between these sets has no label key for CLEAR or UNKNOWN.
	 */
	public final static String SEV_CRITICAL						=		"SEV_CRITICAL";
	public final static String SEV_WARNING						=		"SEV_WARNING";
	public final static String SEV_INFORMATIONAL				=		"SEV_INFORMATIONAL";
	public final static String SEV_CLEAR						=		"SEV_CLEAR";
	public final static String SEV_UNKNOWN						=		"SEV_UNKNOWN";

	public final static String ERROR							=		"ERROR";
	public final static String NA								=		"NA";
	
	public final static String COMMENT						=		"COMMENT";
	public final static String NOTIFICATION					=		"NOTIFICATION";

	public final static String LBL_SEARCH_CRITERIA				=		"LBL_SEARCH_CRITERIA";
	/**
	 * LBL_YES and LBL_NO are label keys, separate from the BTN_YES and BTN_NO button keys above.
	 */
	public final static String LBL_YES							=		"LBL_YES";
	public final static String LBL_NO							=		"LBL_NO";

	public final static String LBL_POLICYRULE					=		"LBL_POLICYRULE";
	/**
	 * LBL_POLICYRULE and LBL_CATEGORY each have a separate _DISPLAY variant, so there are two
	 * identifiers for each, with different values.
	 */
	public final static String LBL_POLICYRULE_DISPLAY			=		"LBL_POLICYRULE_DISPLAY";
	public final static String LBL_SEVERITY						=		"LBL_SEVERITY";
	public final static String LBL_CATEGORY						=		"LBL_CATEGORY";
	public final static String LBL_CATEGORY_DISPLAY				=		"LBL_CATEGORY_DISPLAY";
	public final static String LBL_DESCRIPTION					=		"LBL_DESCRIPTION";
	public final static String LBL_IMPACT						=		"LBL_IMPACT";
	public final static String LBL_RECOMMENDATION				=		"LBL_RECOMMENDATION";
	public final static String LBL_CORRECTIVE_ACTION			=		"LBL_CORRECTIVE_ACTION";
	public final static String LBL_COMPLIANCESCORE				=		"LBL_COMPLIANCESCORE";
	/**
	 * LBL_OBJW* and the LBL_OBJWITH* keys just below are two parallel triples of distinct keys.
	 * They differ only in how the words are shortened, so a reference must use the exact spelling
	 * of the set it means.
	 */
	public final static String LBL_OBJWVIOLATIONS				=		"LBL_OBJWVIOLATIONS";
	public final static String LBL_OBJWEXEMPTEDVIOLATIONS		=		"LBL_OBJWEXEMPTEDVIOLATIONS";
	public final static String LBL_OBJWOVIOLATIONS				=		"LBL_OBJWOVIOLATIONS";
	public final static String LBL_OBJWITHVIOLATIONS			= 		"LBL_OBJWITHVIOLATIONS";
	public final static String LBL_OBJWITHEXEMPTEDVIOLATIONS	= 		"LBL_OBJWITHEXEMPTEDVIOLATIONS";
	public final static String LBL_OBJWITHOUTVIOLATIONS			= 		"LBL_OBJWITHOUTVIOLATIONS";
	public final static String LBL_RECENTVIOLATION				=		"LBL_RECENTVIOLATION";
	public final static String LBL_TARGET						=		"LBL_TARGET";
	public final static String LBL_TARGETPROPERTY				=		"LBL_TARGETPROPERTY";
	public final static String LBL_TYPE							=		"LBL_TYPE";
	public final static String LBL_VIOLATIONCOUNT				=		"LBL_VIOLATIONCOUNT";
	public final static String LBL_OBJECTS						=		"LBL_OBJECTS";
	public final static String LBL_OBJECT					 	=       "LBL_OBJECT";
	public final static String LBL_LASTEVAL						=		"LBL_LASTEVAL";
	public final static String LBL_NONCOMPLIANTSINCE			=		"LBL_NONCOMPLIANTSINCE";
	public final static String LBL_DETAILS						=		"LBL_DETAILS";
	/**
	 * LBL_EXEMPTCOUNT and LBL_VIOLATIONCOUNT are separate count labels, and neither is tied to the
	 * SHORTDESC_*_COUNT keys further down.
	 */
	public final static String LBL_EXEMPTCOUNT					=		"LBL_EXEMPTCOUNT";
	public final static String LBL_POLICYEVAL					=		"LBL_POLICYEVAL";
	/**
	 * MSG_EVALDISABLED and TIP_DISABLE sit in the label block but carry other prefixes. The
	 * prefix, not the block, tells the kind of key.
	 */
	public final static String MSG_EVALDISABLED					=		"MSG_EVALDISABLED";
	public final static String TIP_DISABLE						=		"TIP_DISABLE";
	public final static String LBL_PREVENTOVERRIDE				=		"LBL_PREVENTOVERRIDE";
	public final static String LBL_TEMPLATEOVERRIDE				=		"LBL_TEMPLATEOVERRIDE";
    public final static String LBL_UNDEFINED					=		"LBL_UNDEFINED";

	public final static String LBL_NAME							=		"LBL_NAME";
	public final static String LBL_OPERATOR						=		"LBL_OPERATOR";
	public final static String LBL_DEFAULTVALUE					=		"LBL_DEFAULTVALUE";
	public final static String LBL_CUSTOMVALUE					=		"LBL_CUSTOMVALUE";
	public final static String LBL_SCHEDULE						=		"LBL_SCHEDULE";
	public final static String LBL_ENABLED						=		"LBL_ENABLED";
	public final static String LBL_DISABLED						=		"LBL_DISABLED";
	/**
	 * LBL_INCLUDEDISABLED is a key of its own, not LBL_DISABLED with a qualifier added at run
	 * time.
	 */
	public final static String LBL_INCLUDEDISABLED				=		"LBL_INCLUDEDISABLED";
	public final static String LBL_IMPORTANCE					=		"LBL_IMPORTANCE";
	/**
	 * TIP_IMPORTANCE shares its suffix with LBL_IMPORTANCE on the line above, giving a label and a
	 * tip for the same field.
	 */
	public final static String TIP_IMPORTANCE					=		"TIP_IMPORTANCE";
	public final static String LBL_METRIC						=		"LBL_METRIC";
	public final static String LBL_TIMESTAMP					=		"LBL_TIMESTAMP";
	public final static String LBL_ERRORTYPE					=		"LBL_ERRORTYPE";
	public final static String LBL_MESSAGE						=		"LBL_MESSAGE";
	/**
	 * The three LBL_LIST_* keys cover targets, groups and policies. Each is a separate entry.
	 */
	public final static String LBL_LIST_TARGETS					=		"LBL_LIST_TARGETS";
	public final static String LBL_LIST_GROUPS					=		"LBL_LIST_GROUPS";
	public final static String LBL_LIST_POLICIES				=		"LBL_LIST_POLICIES";
	/**
	 * LBL_TARGETNAME and LBL_TARGETTYPE are not the same keys as LBL_TARGET_NAME and
	 * LBL_TARGET_TYPE near the end of the class. Their values differ by one underscore, so the two
	 * pairs cannot stand in for each other.
	 */
	public final static String LBL_TARGETNAME					=		"LBL_TARGETNAME";
	public final static String LBL_BLANK							=		"LBL_BLANK";
	public final static String LBL_LIBRARY						=		"LBL_LIBRARY";
	/**
	 * LBL_ADDPOLICIES, BTN_ADDPOLICIES and BTN_ADDPOLICIES_TO_TEMPLATE share a suffix but hold
	 * three different values.
	 */
	public final static String LBL_ADDPOLICIES					= 		"LBL_ADDPOLICIES";
	public final static String BTN_ADDPOLICIES					= 		"BTN_ADDPOLICIES";
	public final static String BTN_ADDPOLICIES_TO_TEMPLATE      =       "BTN_ADDPOLICIES_TO_TEMPLATE";
	public final static String LBL_FROM							= 		"LBL_FROM";
	public final static String LBL_SHOW							= 		"LBL_SHOW";
	public final static String LBL_HIDE							= 		"LBL_HIDE";
	public final static String LBL_EDITSETTINGS					= 		"LBL_EDITSETTINGS";
	public final static String LBL_TARGETTYPE					= 		"LBL_TARGETTYPE";
	/**
	 * LBL_GROUPNAME holds the same literal as LBL_TARGETNAME$LBL_TARGETTYPE on the next line.
	 * Identical literals are interned, so equals and even == return true between the two fields.
	 */
	public final static String LBL_GROUPNAME                    =		"LBL_TARGETNAME$LBL_TARGETTYPE";
	/**
	 * The $ character is legal in a Java identifier, so this field name repeats its value exactly.
	 * The value is one string holding the names of two other keys joined by $, and nothing in this
	 * class splits it.
	 */
	public final static String LBL_TARGETNAME$LBL_TARGETTYPE    =		"LBL_TARGETNAME$LBL_TARGETTYPE";
	public final static String LBL_IGNOREEXEMPT					= 		"LBL_IGNOREEXEMPT";
	public final static String LBL_VIOLATIONDETAILS				= 		"LBL_VIOLATIONDETAILS";
	public final static String LBL_MOSTRECENTWITHIN				= 		"LBL_MOSTRECENTWITHIN";
	public final static String LBL_NONCOMPLIANTFOR				= 		"LBL_NONCOMPLIANTFOR";
	public final static String LBL_USEDINTEMPLATES				= 		"LBL_USEDINTEMPLATES";
	public final static String LBL_USEDBYTARGETS				= 		"LBL_USEDBYTARGETS";
	public final static String LBL_OWNER						= 		"LBL_OWNER";
	public final static String LBL_CLEARED						= 		"LBL_CLEARED";
	public final static String LBL_NEW							= 		"LBL_NEW";
	public final static String LBL_CRITICAL						= 		"LBL_CRITICAL";
	public final static String LBL_WARNING						= 		"LBL_WARNING";
	public final static String LBL_INFORMATIONAL				= 		"LBL_INFORMATIONAL";
	public final static String LBL_TOTAL						= 		"LBL_TOTAL";
	/**
	 * LBL_CURRENT_POLICY_VIOLATION and LBL_CURRENT_POLICY_VIOLATED differ only in their last word,
	 * and each has its own value.
	 */
	public final static String LBL_CURRENT_POLICY_VIOLATION		= 		"LBL_CURRENT_POLICY_VIOLATION";
	public final static String LBL_CURRENT_POLICY_VIOLATED		= 		"LBL_CURRENT_POLICY_VIOLATED";
	/**
	 * The LBL_TIME_PERIOD_* keys spell hours as HRS, while the option item OP_HOURS spells the
	 * word out. Building one key from the other by swapping a suffix would need HRS mapped to
	 * HOURS, and OP_MINS has no LBL_TIME_PERIOD_ partner.
	 */
	public final static String LBL_TIME_PERIOD_IN_DAYS			= 		"LBL_TIME_PERIOD_IN_DAYS";
	public final static String LBL_TIME_PERIOD_IN_HRS			= 		"LBL_TIME_PERIOD_IN_HRS";
	public final static String LBL_TIME_PERIOD_CUSTOM			= 		"LBL_TIME_PERIOD_CUSTOM";
	public final static String LBL_EVALSTATUS					= 		"LBL_EVALSTATUS";
	public final static String LBL_VIEWDATA						= 		"LBL_VIEWDATA";
	public final static String LBL_MEMBERTARGETTYPE				=       "LBL_MEMBERTARGETTYPE";
	public final static String LBL_RULES_VIOLATED				=		"LBL_RULES_VIOLATED";
    public final static String LBL_TEMPLATE                     =       "LBL_TEMPLATE";
	public final static String LBL_USER_NAME					=		"LBL_USER_NAME";
	/**
	 * Levels one to five each get an LBL_LEVn_COMPSCORE key here and a matching
	 * SHORTDESC_LEVn_COMPSCORE key below. Level 3, for example, gives LBL_LEV3_COMPSCORE and
	 * SHORTDESC_LEV3_COMPSCORE. There is no key for level 0 or level 6.
	 */
	public final static String LBL_LEV1_COMPSCORE				=       "LBL_LEV1_COMPSCORE";
	public final static String LBL_LEV2_COMPSCORE				=       "LBL_LEV2_COMPSCORE";
	public final static String LBL_LEV3_COMPSCORE				=       "LBL_LEV3_COMPSCORE";
	public final static String LBL_LEV4_COMPSCORE				=       "LBL_LEV4_COMPSCORE";
	public final static String LBL_LEV5_COMPSCORE				=       "LBL_LEV5_COMPSCORE";
	
	//
	// Short Description messages
	//
	public final static String SHORTDESC_CRITICAL_VIOL			=		"SHORTDESC_CRITICAL_VIOL";
	/**
	 * SHORTDESC_INFORMATIONAL_VIOL spells out the word, while the SHORTDESC_INFO_*_COUNT keys
	 * further down shorten it to INFO. Keys built by pattern from one set will not match the
	 * other.
	 */
	public final static String SHORTDESC_WARNING_VIOL			=		"SHORTDESC_WARNING_VIOL";
	public final static String SHORTDESC_INFORMATIONAL_VIOL		=		"SHORTDESC_INFORMATIONAL_VIOL"; 
	public final static String SHORTDESC_LEV1_COMPSCORE			=		"SHORTDESC_LEV1_COMPSCORE";
	public final static String SHORTDESC_LEV2_COMPSCORE			=		"SHORTDESC_LEV2_COMPSCORE";
	public final static String SHORTDESC_LEV3_COMPSCORE			=		"SHORTDESC_LEV3_COMPSCORE";
	public final static String SHORTDESC_LEV4_COMPSCORE			=		"SHORTDESC_LEV4_COMPSCORE";
	public final static String SHORTDESC_LEV5_COMPSCORE			=		"SHORTDESC_LEV5_COMPSCORE";
  /**
   * SHORTDESC_COMPSCORE carries no level digit and is separate from the five levelled short
   * descriptions above.
   */
  public final static String SHORTDESC_COMPSCORE            =   "SHORTDESC_COMPSCORE";
  
    
    /**
     * LBL_NO_OF_TARGETS is a label key placed after the short-description block. Its LBL_ prefix,
     * not its position, marks its kind.
     */
    public final static String LBL_NO_OF_TARGETS				=		"LBL_NO_OF_TARGETS";
	
	//
	//  Headers
	//
	public final static String HDR_GENERAL						=		"HDR_GENERAL";
	/**
	 * HDR_OBJWITHVIOLATIONS uses the OBJWITH spelling of LBL_OBJWITHVIOLATIONS, not the shorter
	 * OBJW spelling of LBL_OBJWVIOLATIONS.
	 */
	public final static String HDR_OBJWITHVIOLATIONS		 	= 		"HDR_OBJWITHVIOLATIONS";
	public final static String HDR_TEST							=		"HDR_TEST";
	/**
	 * Five HDR_ keys in this block are followed by a DESC_ key with the same suffix:
	 * VIOLATIONSETTING, PARAMETERS, EXCEPTIONS, EXCLUDEDOBJECTS and CORRECTIVEACTION. HDR_GENERAL,
	 * HDR_OBJWITHVIOLATIONS, HDR_TEST and HDR_TEMPLATE_OVERRIDE have no DESC_ partner.
	 */
	public final static String HDR_VIOLATIONSETTING				=		"HDR_VIOLATIONSETTING";
	public final static String DESC_VIOLATIONSETTING			=		"DESC_VIOLATIONSETTING";
	public final static String HDR_PARAMETERS					=		"HDR_PARAMETERS";
	public final static String DESC_PARAMETERS					=		"DESC_PARAMETERS";
	public final static String HDR_EXCEPTIONS					=		"HDR_EXCEPTIONS";
	public final static String DESC_EXCEPTIONS					=		"DESC_EXCEPTIONS";
	public final static String HDR_EXCLUDEDOBJECTS				=		"HDR_EXCLUDEDOBJECTS";
	public final static String DESC_EXCLUDEDOBJECTS				=		"DESC_EXCLUDEDOBJECTS";
	public final static String HDR_CORRECTIVEACTION				=		"HDR_CORRECTIVEACTION";
	public final static String DESC_CORRECTIVEACTION			=		"DESC_CORRECTIVEACTION";
	public final static String HDR_TEMPLATE_OVERRIDE			=		"HDR_TEMPLATE_OVERRIDE";
	/**
	 * LBL_PREVENTMULTIPLECA and LBL_MULTIPLECA are two separate keys rather than one key with a
	 * negation applied.
	 */
	public final static String LBL_PREVENTMULTIPLECA			=		"LBL_PREVENTMULTIPLECA";
	public final static String LBL_MULTIPLECA					=		"LBL_MULTIPLECA";
	/**
	 * INSTR_TEMPLATEOVERRIDE has a VIEW variant in the same way as INSTR_POLICIESTARGET and
	 * INSTR_POLICIESTEMPLATE.
	 */
	public final static String INSTR_TEMPLATEOVERRIDE			=		"INSTR_TEMPLATEOVERRIDE";
	public final static String INSTR_TEMPLATEOVERRIDEVIEW		=		"INSTR_TEMPLATEOVERRIDEVIEW";

	/**
	 * LBL_PREVENTED and LBL_ALLOWED form a pair of two values, distinct from LBL_PREVENTOVERRIDE
	 * and LBL_TEMPLATEOVERRIDE in the label block.
	 */
	public final static String LBL_PREVENTED					=		"LBL_PREVENTED";
	public final static String LBL_ALLOWED						=		"LBL_ALLOWED";

	public final static String HDR_VIOLATIONS					=		"HDR_VIOLATIONS";
	public final static String DESC_VIOLPIECHART				=		"DESC_VIOLPIECHART";
	public final static String DESC_VIOL_DETAILS				=		"DESC_VIOL_DETAILS";
    public final static String HDR_VIOL_TRENDOVERVIEW           =       "HDR_VIOL_TRENDOVERVIEW";
    /**
     * The new-violation headers form a grid of CATEGORY and TARGET by HRS, DAYS and CUSTOM: six
     * keys. For example, DAYS with TARGET gives HDR_NEW_VIOL_BY_TARGET_DAYS.
     */
    public final static String HDR_NEW_VIOL_BY_CATEGORY_HRS    	= 		"HDR_NEW_VIOL_BY_CATEGORY_HRS";
	public final static String HDR_NEW_VIOL_BY_TARGET_HRS 		=		"HDR_NEW_VIOL_BY_TARGET_HRS";
	public final static String HDR_NEW_VIOL_BY_CATEGORY_DAYS   	=		"HDR_NEW_VIOL_BY_CATEGORY_DAYS";
	public final static String HDR_NEW_VIOL_BY_TARGET_DAYS		=		"HDR_NEW_VIOL_BY_TARGET_DAYS";
	public final static String HDR_NEW_VIOL_BY_CATEGORY_CUSTOM  =		"HDR_NEW_VIOL_BY_CATEGORY_CUSTOM";
	public final static String HDR_NEW_VIOL_BY_TARGET_CUSTOM    =		"HDR_NEW_VIOL_BY_TARGET_CUSTOM";
    /**
     * The trend-overview headers use the same three period suffixes as the new-violation grid.
     * HDR_VIOL_TRENDOVERVIEW above has no period suffix and is a separate key.
     */
    public final static String HDR_TREND_OVERVIEW_DAYS          =		"HDR_TREND_OVERVIEW_DAYS";
	public final static String HDR_TREND_OVERVIEW_HRS			=		"HDR_TREND_OVERVIEW_HRS";
	public final static String HDR_TREND_OVERVIEW_CUSTOM	    =		"HDR_TREND_OVERVIEW_CUSTOM";
	/**
	 * HDR_DATA_COLLECTED_CUSTOM has the CUSTOM suffix, while HDR_LATEST_DATA_COLLECTED has none.
	 * They are two distinct headers, not a suffix pair.
	 */
	public final static String HDR_DATA_COLLECTED_CUSTOM		=		"HDR_DATA_COLLECTED_CUSTOM";
	public final static String HDR_LATEST_DATA_COLLECTED		=		"HDR_LATEST_DATA_COLLECTED";
	public final static String HDR_NO_DATA_AVAILABLE            =		"HDR_NO_DATA_AVAILABLE";
	public final static String HDR_START_END_DATE            	=		"HDR_START_END_DATE";
	public final static String HDR_STATISTICS                    =		"HDR_STATISTICS";
	public final static String HDR_VIOL_COUNT_BY_SEVERITY        =		"HDR_VIOL_COUNT_BY_SEVERITY";
	public final static String HDR_POLICY_HEADLINES              =		"HDR_POLICY_HEADLINES";
	public final static String HDR_MEMBER_TARGETS                =		"HDR_MEMBER_TARGETS";
	public final static String HDR_COMPLIANT_MEMBER_TARGETS      =		"HDR_COMPLIANT_MEMBER_TARGETS";
	public final static String HDR_TARGETS_BY_COMPSCORE          =		"HDR_TARGETS_BY_COMPSCORE";
	public final static String HDR_CONFIRMATION					 =		"HDR_CONFIRMATION";
	public final static String HDR_POLICIES						 =		"HDR_POLICIES";
	public final static String HDR_POLICY_VIOLATIONS			 =      "HDR_POLICY_VIOLATIONS";
	public final static String HDR_VIEW_COMMENT					 =      "HDR_VIEW_COMMENT";
	public final static String HDR_CUSTOM_PERIOD_SETUP			 = 		"HDR_CUSTOM_PERIOD_SETUP";
	/**
	 * DESC_AVAILABLE_DATA_* has three separate keys: START_TIME, END_TIME and START_END_TIME. The
	 * combined one is its own entry, not a join of the other two values.
	 */
	public final static String DESC_AVAILABLE_DATA_START_TIME	 = 		"DESC_AVAILABLE_DATA_START_TIME";
	public final static String DESC_AVAILABLE_DATA_END_TIME		 = 		"DESC_AVAILABLE_DATA_END_TIME";
	public final static String DESC_AVAILABLE_DATA_START_END_TIME= 		"DESC_AVAILABLE_DATA_START_END_TIME";

	/**
	 * The report descriptions form a two-by-three grid: SUPPRESSED_VIOL and DISABLED_POLICIES,
	 * each with ENTERPRISE, BY_TARGET and BY_GROUP, ending in _REP_DESC. These keys put their kind
	 * at the end rather than as a prefix.
	 */
	public final static String SUPPRESSED_VIOL_ENTERPRISE_REP_DESC	=   "SUPPRESSED_VIOL_ENTERPRISE_REP_DESC";
	public final static String SUPPRESSED_VIOL_BY_TARGET_REP_DESC   	=   "SUPPRESSED_VIOL_BY_TARGET_REP_DESC";
	public final static String SUPPRESSED_VIOL_BY_GROUP_REP_DESC   	    =   "SUPPRESSED_VIOL_BY_GROUP_REP_DESC";
	public final static String DISABLED_POLICIES_ENTERPRISE_REP_DESC    =   "DISABLED_POLICIES_ENTERPRISE_REP_DESC";
	public final static String DISABLED_POLICIES_BY_TARGET_REP_DESC    	=   "DISABLED_POLICIES_BY_TARGET_REP_DESC";
	public final static String DISABLED_POLICIES_BY_GROUP_REP_DESC    	=   "DISABLED_POLICIES_BY_GROUP_REP_DESC";
	
	//
	//	Errors or warnings
	//
	public final static String NO_RESULTS_FOUND					=		"NO_RESULTS_FOUND";
	/**
	 * NO_RESULTS_FOUND is separate from MSG_NORESULTS and MSG_NO_ITEMS_FOUND further down.
	 * NO_EXCLUSIONS_FOUND is declared on its own near the end of the class, not in this block.
	 */
	public final static String NO_SEARCH_CONDUCTED				=		"NO_SEARCH_CONDUCTED";
	public final static String NO_VIOLATIONS_FOUND				=		"NO_VIOLATIONS_FOUND";
	public final static String NO_COMMENTS_FOUND				=		"NO_COMMENTS_FOUND";

	//
	//  TableSummaries
	//
	public final static String TBLSUM_RESULTSTABLE				=		"TBLSUM_RESULTSTABLE";
	public final static String TBLSUM_PARAMETERS				=		"TBLSUM_PARAMETERS";
	public final static String TBLSUM_EXCLUSIONS				=		"TBLSUM_EXCLUSIONS";
	/**
	 * MLTSEL_RESULTSTABLE shares the RESULTSTABLE suffix with TBLSUM_RESULTSTABLE but has another
	 * prefix and value.
	 */
	public final static String MLTSEL_RESULTSTABLE				=		"MLTSEL_RESULTSTABLE";
	public final static String TBLSUM_VIOLSUMMARYTABLE			=		"TBLSUM_VIOLSUMMARYTABLE";
    public final static String TBLSUM_VIEWCOMMENTSTABLE			=		"TBLSUM_VIEWCOMMENTSTABLE";

			

	//
	//  OptionList Items
	//
	public final static String OP_ALL							=		"OP_ALL";
	/**
	 * The severity option items repeat the five SEV_ levels and add OP_ALL, so this set has six
	 * entries where SEV_ has five.
	 */
	public final static String OP_CRITICAL						=		"OP_CRITICAL";
	public final static String OP_WARNING						=		"OP_WARNING";
	public final static String OP_INFORMATIONAL					=		"OP_INFORMATIONAL";
	public final static String OP_CLEAR							=		"OP_CLEAR";
	public final static String OP_UNKNOWN						=		"OP_UNKNOWN";
	/**
	 * The time units are DAYS, HOURS and MINS. No DAYS, HRS or CUSTOM form here matches the
	 * suffixes used by the period-based headers.
	 */
	public final static String OP_DAYS							=		"OP_DAYS";
	public final static String OP_HOURS							=		"OP_HOURS";
	public final static String OP_MINS		                    	=		"OP_MINS";

	public final static String VIEW								=		"VIEW";				
	/**
	 * VIOLATIONS, VIOLATIONS_INCLUDEEXEMPTED, TAB_VIOLATIONS and TYPE_VIOLATIONS all end in
	 * VIOLATIONS, yet hold four different values.
	 */
	public final static String VIOLATIONS						=		"VIOLATIONS";
	public final static String VIOLATIONS_INCLUDEEXEMPTED		=		"VIOLATIONS_INCLUDEEXEMPTED";
	/**
	 * The bare EXEMPT key is followed by five EXEMPT_ keys: BY, UNTIL, MANUAL, NEXTEVAL and DATE.
	 * None of them equals LBL_EXEMPTUNTIL.
	 */
	public final static String EXEMPT							=		"EXEMPT";
	public final static String EXEMPT_BY						=		"EXEMPT_BY";
	public final static String EXEMPT_UNTIL						=		"EXEMPT_UNTIL";
	public final static String EXEMPT_MANUAL					=		"EXEMPT_MANUAL";
	public final static String EXEMPT_NEXTEVAL					=		"EXEMPT_NEXTEVAL";
	public final static String EXEMPT_DATE						=		"EXEMPT_DATE";
	/**
	 * RELATED_LINKS and RELATED_LINK differ only by the trailing S.
	 */
	public final static String RELATED_LINKS					=       "RELATED_LINKS";
	public final static String RELATED_LINK						=       "RELATED_LINK";

	/**
	 * EDIT_POLICY_SETTINGS is distinct from LBL_EDITSETTINGS, PAGE_TITLE_EDITSETTINGS and
	 * SHORTDESC_EDITSETTINGS, which share the EDITSETTINGS spelling but not the underscores.
	 */
	public final static String EDIT_POLICY_SETTINGS			    = 		"EDIT_POLICY_SETTINGS";
    
	/**
	 * PAGE_EXPIRED and CACHE_EXPIRE_MESSAGE further down are separate keys, each with its own
	 * value.
	 */
	public final static String PAGE_EXPIRED        = "PAGE_EXPIRED";
    
    public final static String ERRMSG_NO_TARGET   = "ERRMSG_NO_TARGET";
    public final static String UNEXPECTED_ERROR	= "UNEXPECTED_ERROR";
    
    /**
     * ERR_ keys share suffixes with ERRMSG_ keys: ERR_INVALID_POLICY with ERRMSG_INVALID_POLICY,
     * and ERR_NUMBER_VALIDATION with ERRMSG_NUMBER_VALIDATION. ERR_NO_SELECTION goes with the
     * three ERRMSG_NO_SELECTION_* keys for REMOVE, ADD and MANAGE.
     */
    public final static String ERR_INVALID_POLICY         = "ERR_INVALID_POLICY";
    public final static String ERRMSG_GETFAILED         = "ERRMSG_GETFAILED";
    public final static String ERRMSG_INVALID_POLICY         = "ERRMSG_INVALID_POLICY";
    
    public final static String ERR_NUMBER_VALIDATION  = "ERR_NUMBER_VALIDATION";
    public final static String ERRMSG_NUMBER_VALIDATION  = "ERRMSG_NUMBER_VALIDATION";
    
    /**
     * COLLECTION_FAILURE and COLLECTION_PROBLEM are two keys with different values.
     * EVALUATION_FAILURE has no PROBLEM counterpart.
     */
    public final static String COLLECTION_FAILURE	= "COLLECTION_FAILURE";
    public final static String COLLECTION_PROBLEM	= "COLLECTION_PROBLEM";
    
    public final static String EVALUATION_FAILURE	= "EVALUATION_FAILURE";
    
    /**
     * The ERRMSG_DATE_* keys are separate from CUSTOM_DATE_INVALID and START_DATE_INVALID further
     * down, which carry no ERRMSG_ prefix.
     */
    public final static String ERRMSG_DATE_MANDATORY = "ERRMSG_DATE_MANDATORY";
    public final static String ERRMSG_DATE_INVALID   =  "ERRMSG_DATE_INVALID"; 
    public final static String ERRMSG_COMMENT_MANDATORY  = "ERRMSG_COMMENT_MANDATORY";
    
    /**
     * ERRMSG_ADD_EXEMPT, ERRMSG_REMOVE_EXEMPT and ERRMSG_ADD_COMMENT cover the same three actions
     * as the MSG_*_SUCCESS_TITLE and _TEXT keys below.
     */
    public final static String ERRMSG_ADD_EXEMPT  = "ERRMSG_ADD_EXEMPT";
    public final static String ERRMSG_REMOVE_EXEMPT  = "ERRMSG_REMOVE_EXEMPT";
    public final static String ERRMSG_ADD_COMMENT  = "ERRMSG_ADD_COMMENT";
    public final static String ERRMSG_NULL_POLICY  = "ERRMSG_NULL_POLICY";
    /**
     * ERRMSG_INVALID_NUMBER is a separate key from ERRMSG_NUMBER_VALIDATION above.
     */
    public final static String ERRMSG_INVALID_NUMBER  = "ERRMSG_INVALID_NUMBER";  
    public final static String ERR_NO_SELECTION = "ERR_NO_SELECTION";
    public final static String ERRMSG_NO_SELECTION_REMOVE = "ERRMSG_NO_SELECTION_REMOVE";
    public final static String ERRMSG_NO_SELECTION_ADD = "ERRMSG_NO_SELECTION_ADD";
    public final static String ERRMSG_NO_SELECTION_MANAGE = "ERRMSG_NO_SELECTION_MANAGE";
    public final static String CACHE_EXPIRE_MESSAGE  = "CACHE_EXPIRE_MESSAGE";
    
    //
    // Progress screen messages
    //
	public final static String MISSINGPARAMS             =          "MISSINGPARAMS";
	public final static String TITLE_PROGRESS_ERROR      =          "TITLE_PROGRESS_ERROR";
	/**
	 * The ERRHDR_ and ERRMSG_ keys here pair by suffix for EXCLUDEDOBJECTS and PARAMETERS, the
	 * same suffixes used by HDR_EXCLUDEDOBJECTS and HDR_PARAMETERS.
	 */
	public final static String ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS =     "ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS";
	public final static String ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS =     "ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS";
	public final static String ERRHDR_MISSING_DATA_PARAMETERS      =     "ERRHDR_MISSING_DATA_PARAMETERS";
	public final static String ERRMSG_MISSING_DATA_PARAMETERS      =     "ERRMSG_MISSING_DATA_PARAMETERS";
	
	// other messages
	public final static String	MSG_SEARCH_CANCELED		= "MSG_SEARCH_CANCELED";
	public final static String	MSG_SEARCH_ASSOC_CANCELED		= "MSG_SEARCH_ASSOC_CANCELED";
	/**
	 * TITLE_UPDATE_APPLIED pairs with MSG_UPDATE_APPLIED, while MSG_POLICY_UPDATED has no TITLE_
	 * partner.
	 */
	public final static String	TITLE_UPDATE_APPLIED		= "TITLE_UPDATE_APPLIED";
	public final static String	PROGRESS_INPROGRESS			= "PROGRESS_INPROGRESS";
	public final static String	PROGRESS_PLEASEWAIT			= "PROGRESS_PLEASEWAIT";
	public final static String	PROGRESS_EXECUTINGSQL		= "PROGRESS_EXECUTINGSQL";
	public final static String	MSG_POLICY_UPDATED			= "MSG_POLICY_UPDATED";     
	public final static String	MSG_UPDATE_APPLIED			= "MSG_UPDATE_APPLIED";   
	/**
	 * TITLE_ and MSG_ keys pair by suffix for POLICY_ADDED, POLICY_REMOVED and NOEDITPRIVS: three
	 * pairs.
	 */
	public final static String	TITLE_POLICY_ADDED			= "TITLE_POLICY_ADDED";     
	public final static String	MSG_POLICY_ADDED			= "MSG_POLICY_ADDED";     
	public final static String	TITLE_POLICY_REMOVED		= "TITLE_POLICY_REMOVED";     
	public final static String	MSG_POLICY_REMOVED			= "MSG_POLICY_REMOVED";     
	/**
	 * Both MSG_CONFIRMREMOVEPOLICY and MSG_CONFIRMADDPOLICY exist, but only the add case also has
	 * an INSTR_CONFIRMADDPOLICY key.
	 */
	public final static String	MSG_CONFIRMREMOVEPOLICY		= "MSG_CONFIRMREMOVEPOLICY";     
	public final static String	MSG_CONFIRMADDPOLICY		= "MSG_CONFIRMADDPOLICY";
	public final static String	TITLE_NOEDITPRIVS			= "TITLE_NOEDITPRIVS";
	public final static String	MSG_NOEDITPRIVS				= "MSG_NOEDITPRIVS";
	/**
	 * There are two CONTEXT_ keys, TEMPLATE and TARGET, matching the target-or-template split seen
	 * in the INSTR_POLICIES* keys.
	 */
	public final static String 	CONTEXT_TEMPLATE			= "CONTEXT_TEMPLATE";
	public final static String	CONTEXT_TARGET				= "CONTEXT_TARGET";
	public final static String	INSTR_CONFIRMADDPOLICY		= "INSTR_CONFIRMADDPOLICY";   
	public final static String	INSTR_ADDPOLICIES			= "INSTR_ADDPOLICIES";   
	public final static String	INSTR_SHOWSETTINGSTEMPLATE	= "INSTR_SHOWSETTINGSTEMPLATE";
	public final static String	INSTR_SHOWSETTINGSTARGET	= "INSTR_EDITSETTINGSTARGET";
	public final static String	INSTR_EDITSETTINGSTEMPLATE	= "INSTR_EDITSETTINGSTEMPLATE";
	public final static String	INSTR_EDITSETTINGSTARGET	= "INSTR_SHOWSETTINGSTARGET";
	public final static String	INSTR_SHOWRULE				= "INSTR_SHOWRULE";
	public final static String	INSTR_ADDCOMMENT			= "INSTR_ADDCOMMENT";
	public final static String	INSTR_EXEMPTVIOLATION		= "INSTR_EXEMPTVIOLATION";
	public final static String	INSTR_EXEMPTHELP			= "INSTR_EXEMPTHELP";
	public final static String	INSTR_VIOLDETAILS			= "INSTR_VIOLDETAILS";
	/**
	 * LBL_SETUPMONITORINGTEMPLATES, MONITORINGSETTINGS and MONITORINGTEMPLATE are separate from
	 * PAGE_TITLE_MONITORINGSETTINGS and PAGE_TITLE_MONITORINGTEMPLATE, which add the PAGE_TITLE_
	 * prefix.
	 */
	public final static String	LBL_SETUPMONITORINGTEMPLATES= "LBL_SETUPMONITORINGTEMPLATES";
	public final static String	MONITORINGSETTINGS			= "MONITORINGSETTINGS";
	public final static String	MONITORINGTEMPLATE			= "MONITORINGTEMPLATE";
	/**
	 * MAX_ROWS holds the string MAX_ROWS, not a number. Any numeric limit has to be read from
	 * somewhere else.
	 */
	public final static String	MAX_ROWS    			    = "MAX_ROWS";
	
	/**
	 * Three success actions each have a _TITLE and a _TEXT key: exemption removal, exemption
	 * addition and comment addition. That makes six keys in all.
	 */
	public final static String  MSG_EXEMPT_REMOVAL_SUCCESS_TITLE        = "MSG_EXEMPT_REMOVAL_SUCCESS_TITLE";
	public final static String  MSG_EXEMPT_REMOVAL_SUCCESS_TEXT         = "MSG_EXEMPT_REMOVAL_SUCCESS_TEXT";
	public final static String  MSG_EXEMPT_ADDITION_SUCCESS_TITLE       = "MSG_EXEMPT_ADDITION_SUCCESS_TITLE";
	public final static String  MSG_EXEMPT_ADDITION_SUCCESS_TEXT        = "MSG_EXEMPT_ADDITION_SUCCESS_TEXT";
	public final static String  MSG_COMMENT_ADDITION_SUCCESS_TITLE      = "MSG_COMMENT_ADDITION_SUCCESS_TITLE";
	public final static String  MSG_COMMENT_ADDITION_SUCCESS_TEXT       = "MSG_COMMENT_ADDITION_SUCCESS_TEXT";
	
	public final static String  MSG_VIEW_COMMENT_ICON_TEXT              = "MSG_VIEW_COMMENT_ICON_TEXT";

	public final static String EXEMPTION_ADDED_COMMENT                 =  "EXEMPTION_ADDED_COMMENT";	

	/**
	 * MSG_NO_NEW_VIOL_* uses the same HRS, DAYS and CUSTOM suffixes as the new-violation headers,
	 * so the same period suffix picks both the header and its empty-result message.
	 */
	public final static String MSG_NO_NEW_VIOL_HRS    = "MSG_NO_NEW_VIOL_HRS";
	public final static String MSG_NO_NEW_VIOL_DAYS   = "MSG_NO_NEW_VIOL_DAYS";
	public final static String MSG_NO_NEW_VIOL_CUSTOM = 	"MSG_NO_NEW_VIOL_CUSTOM";
	
	/**
	 * MESSAGESELECTCHOICE has no underscore after a prefix, unlike most keys here.
	 */
	public final static String  MESSAGESELECTCHOICE ="MESSAGESELECTCHOICE";
    public final static String TITLE_SEARCH ="TITLE_SEARCH";
    public final static String MSG_NORESULTS ="MSG_NORESULTS";
    public final static String MSG_NOTARGETNAME ="MSG_NOTARGETNAME";
    /**
     * TIP_MULTISELCOUNT spells the multi-select part as MULTISEL, while MLTSEL_RESULTSTABLE
     * shortens it to MLTSEL.
     */
    public final static String TIP_MULTISELCOUNT ="TIP_MULTISELCOUNT";
	/**
	 * TYPE_POLICIES and TYPE_VIOLATIONS form a two-key set, distinct from HDR_POLICIES and
	 * VIOLATIONS.
	 */
	public final static String TYPE_POLICIES = "TYPE_POLICIES";
	public final static String TYPE_VIOLATIONS = "TYPE_VIOLATIONS";
	public final static String CUSTOM_DATE_INVALID = "CUSTOM_DATE_INVALID";
	public final static String START_DATE_INVALID = "START_DATE_INVALID";
	
	/**
	 * TIP_TARGETNAMEREQ is separate from MSG_NOTARGETNAME and ERRMSG_NO_TARGET. There are three
	 * target-name keys with three values.
	 */
	public final static String TIP_TARGETNAMEREQ    ="TIP_TARGETNAMEREQ";
	
	/**
	 * There are seven count short descriptions: CRITICAL, WARNING and INFO for violations and for
	 * violated rules, plus BROKEN_CA.
	 */
	public final static String SHORTDESC_CRITICAL_VIOL_COUNT 			="SHORTDESC_CRITICAL_VIOL_COUNT";	
	public final static String SHORTDESC_WARNING_VIOL_COUNT 			="SHORTDESC_WARNING_VIOL_COUNT";
	public final static String SHORTDESC_INFO_VIOL_COUNT 				="SHORTDESC_INFO_VIOL_COUNT";
	public final static String SHORTDESC_BROKEN_CA_COUNT 				="SHORTDESC_BROKEN_CA_COUNT";
	public final static String SHORTDESC_CRITICAL_VIOLRULES_COUNT 	="SHORTDESC_CRITICAL_VIOLRULES_COUNT";
	public final static String SHORTDESC_WARNING_VIOLRULES_COUNT 		="SHORTDESC_WARNING_VIOLRULES_COUNT";
	public final static String SHORTDESC_INFO_VIOLRULES_COUNT 		="SHORTDESC_INFO_VIOLRULES_COUNT";
	/**
	 * SHORTDESC_HELPICON, _POLICYDISABLED, _EDITSETTINGS and _VIEWDETAILS follow the SHORTDESC_
	 * prefix but carry no severity or level.
	 */
	public final static String SHORTDESC_HELPICON						="SHORTDESC_HELPICON";	
	public final static String SHORTDESC_POLICYDISABLED 				="SHORTDESC_POLICYDISABLED";	
	public final static String SHORTDESC_EDITSETTINGS 					="SHORTDESC_EDITSETTINGS";	
	public final static String SHORTDESC_VIEWDETAILS					="SHORTDESC_VIEWDETAILS";	

	/**
	 * These ten OP_ items share the OP_ prefix with the severity and time-unit items. OP_OBJECTS
	 * differs from LBL_OBJECTS only in its prefix.
	 */
	public final static String OP_DATABASE						="OP_DATABASE";
	public final static String OP_HOST 							="OP_HOST";
	public final static String OP_HTTPSERVER					="OP_HTTPSERVER";		
	public final static String OP_LISTENER						="OP_LISTENER";
	public final static String OP_WEBCACHE						="OP_WEBCACHE";
	public final static String OP_CONFIG 						="OP_CONFIG";
	public final static String OP_INSTALL						="OP_INSTALL";
	public final static String OP_OBJECTS						="OP_OBJECTS";
	public final static String OP_SECURITY						="OP_SECURITY";
	public final static String OP_STORAGE						="OP_STORAGE";
	public final static String MSG_NO_ITEMS_FOUND				="MSG_NO_ITEMS_FOUND";
	
	/**
	 * NO_EXCLUSIONS_FOUND is separate from TBLSUM_EXCLUSIONS and from NO_RESULTS_FOUND.
	 */
	public final static String NO_EXCLUSIONS_FOUND="NO_EXCLUSIONS_FOUND";
    public final static String LBL_TARGET_NAME                  = "LBL_TARGET_NAME";
    public final static String LBL_TARGET_TYPE                  = "LBL_TARGET_TYPE"; 
	
    /**
     * There are four TAB_ keys, for VIOLATIONS, LIBRARY, ASSOCIATIONS and ERRORS.
     */
    public final static String TAB_VIOLATIONS                      = "TAB_VIOLATIONS";
    
    public final static String TAB_LIBRARY                        = "TAB_LIBRARY";
    
    public final static String TAB_ASSOCIATIONS                   = "TAB_ASSOCIATIONS";
    
    public final static String TAB_ERRORS                         = "TAB_ERRORS";

    /**
     * The class is final and this is its only constructor, which is private and empty. No instance
     * or subclass can be created outside the class, so the fields are reached only through the
     * class name.
     */
    private PolicyJspMsgID() {}
    
}

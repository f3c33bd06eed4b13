package oracle.sysman.eml.chronos.admin;

import oracle.sysman.eml.mntr.Constants;

/**
 * Shared key names for page data, context and error messages used by the metadata admin pages; it
 * also inherits the monitoring Constants.
 */
public interface MetaDataConstants extends Constants {

    // keys for id, name, url
    public static final String WLI_ID_KEY = "WLIId";

    /**
     * A ..._KEY names a label or field, and its ..._VALUE_KEY holds that field's data; the two
     * must stay distinct strings.
     */
    public static final String WLI_ID_VALUE_KEY = "WLIIdValue";

    public static final String WLI_NAME_KEY = "WLIName";

    public static final String WLI_NAME_VALUE_KEY = "WLINameValue";

    public static final String WLI_NAME_DEST_KEY = "WLINameDest";

    public static final String WLI_URL_KEY = "WLIUrl";

    public static final String WLI_URL_VALUE_KEY = "WLIUrlValue";

    public static final String WLI_DESC_KEY = "WLIDesc";

    public static final String WLI_DESC_VALUE_KEY = "WLIDescValue";

    public static final String WL_TABLE_NAME_STR = "WatchListTable";

    /**
     * Marks whether a watch list item is representative.
     */
    public static final String WLI_IS_REP_VALUE_KEY = "WLIIsRepresentative";

    public static final String WL_MODIFY_ITEM_EVENT = "modifywatchlistitem";

    public static final String WL_SELECTED_INDEX = "WLSelectedIndex";

    public static final String WL_BASE_URL = "WLBaseURL";

    /**
     * Lets the page keep a flag for whether the target is a Forms type, matching the Forms help
     * topic choice.
     */
    public static final String WL_IS_FORMS_TYPE = "WLIsFormsType";

    // target id keys
    public static final String TARGET_ID_KEY = "TargetId";

    /**
     * getPageDetails publishes the target id under this key.
     */
    public static final String TARGET_ID_VALUE_KEY = "TargetIdValue";

    /**
     * The watch list item page's header, kept apart from WL_CTX_ID.
     */
    public static final String WL_CTX_HEADER = "WLCTXHeader";

    // watch list context keys
    public static final String WL_CTX_ID = "WLCTXId";

    public static final String WL_CTX_NAME = "WLCTXName";

    public static final String WL_CTX_URL = "WLCTXUrl";

    public static final String WL_CTX_DESC = "WLCTXDesc";

    /**
     * Context key for the operation type, kept apart from PAGE_OPTYPE_KEY by its "CTX" prefix.
     */
    public static final String PAGE_CTX_OPTYPE = "CTXOperationType";

    // filter props keys
    public static final String PROP_MIN_HITS_KEY = "PropsMinHits";

    /**
     * Value key for the minimum hits filter property.
     */
    public static final String PROP_MIN_HITS_VALUE_KEY = "PropsMinHitsValue";

    public static final String PROP_MAX_RT_KEY = "PropsMaxResTime";

    /**
     * Value key for the maximum response time filter property.
     */
    public static final String PROP_MAX_RT_VALUE_KEY = "PropsMaxResTimeValue";

    // region id key
    public static final String RGN_ID_KEY = "RegionId";

    /**
     * Value key paired with RGN_ID_KEY.
     */
    public static final String RGN_ID_VALUE_KEY = "RegionIdValue";

    // region name key
    public static final String RGN_NAME_KEY = "RegionName";

    /**
     * Value key paired with RGN_NAME_KEY.
     */
    public static final String RGN_NAME_VALUE_KEY = "RegionNameValue";

    // region description key
    public static final String RGN_DESCRIPTION_KEY = "RegionDescription";

    /**
     * The name lacks the _KEY suffix, but it follows the same value key pattern.
     */
    public static final String RGN_DESCRIPTION_VALUE = "RegionDescriptionValue";

    // region element key
    public static final String RGN_ELM_KEY = "RegionElement";

    /**
     * Value key paired with RGN_ELM_KEY.
     */
    public static final String RGN_ELM_VALUE_KEY = "RegionElementValue";

    // subnet and domain element keys
    public static final String SUBNET_ELEMS_VALUE_KEY = "SubnetElementsValue";

    /**
     * The flags below select subnet-only, domain-only or combined display.
     */
    public static final String SHOW_SUBNETS = "ShowSubnets";

    public static final String DOMAIN_ELEMS_VALUE_KEY = "DomainElementsValue";

    public static final String SHOW_DOMAINS = "ShowDomains";

    public static final String SHOW_SUBNETS_AND_DOMAINS = "ShowSubnetsAndDomains";

    // subnet ip key
    public static final String SUBNET_IP_KEY = "SubnetIp";

    // subnet ip value
    public static final String SUBNET_IP_VALUE = "SubnetIpValue";

    // subnet prefix key
    public static final String SUBNET_PREFIX_KEY = "SubnetPrefix";

    // subnet prefix value
    public static final String SUBNET_PREFIX_VALUE = "SubnetPrefixValue";

    // subnet mask key
    public static final String SUBNET_MASK_KEY = "SubnetMask";

    // subnet mask value
    public static final String SUBNET_MASK_VALUE = "SubnetMaskValue";

    // subnet ip error key
    public static final String SUBNET_IP_ERROR = "SubnetIpError";

    // subnet prefix error key
    public static final String SUBNET_PREFIX_ERROR = "SubnetPrefixError";

    // subnet mask error key
    public static final String SUBNET_MASK_ERROR = "SubnetMaskError";

    // domain element key
    public static final String DOMAIN_ELM_KEY = "DomainElement";

    // domain element value
    public static final String DOMAIN_ELM_VALUE = "DomainElementValue";

    // domain element error key
    public static final String DOMAIN_ERROR = "DomainError";

    // invalid subnet element key
    public static final String INVALID_SUBNET_ELEM = "InvalidSubnetElem";

    // invalid domain element key
    public static final String INVALID_DOMAIN_ELEM = "InvalidDomainElem";

    // region element id key
    public static final String RGN_ELM_ID_KEY = "RegionElementId";

    // region element id value key
    public static final String RGN_ELM_ID_VALUE_KEY = "RegionElementIdValue";

    // subnet element id key
    public static final String SUBNET_ELM_ID_KEY = "SubnetElementId";

    // subnet element id value
    public static final String SUBNET_ELM_ID_VALUE = "SubnetElementIdValue";

    // subnet ip id key
    public static final String SUBNET_IP_ID_KEY = "SubnetIpId";

    // subnet ip id value
    public static final String SUBNET_IP_ID_VALUE = "SubnetIpIdValue";

    // subnet prefix id key
    public static final String SUBNET_PREFIX_ID_KEY = "SubnetPrefixId";

    // subnet prefix id value
    public static final String SUBNET_PREFIX_ID_VALUE = "SubnetPrefixIdValue";

    // subnet mask id key
    public static final String SUBNET_MASK_ID_KEY = "SubnetMaskId";

    // subnet mask id value
    public static final String SUBNET_MASK_ID_VALUE = "SubnetMaskIdValue";

    // domain element id key
    public static final String DOMAIN_ELM_ID_KEY = "DomainElementId";

    // domain element id value
    public static final String DOMAIN_ELM_ID_VALUE = "DomainElementIdValue";

    // Table name for the regions table
    public static final String RGN_TABLE_NAME_STR = "RegionTable";

    // Table name for the region detail table
    public static final String RGN_DETAIL_TABLE_NAME_STR = "RegionDetailTable";

    // Subnet table name
    public static final String SUBNET_TABLE_NAME_STR = "SubnetTable";

    // Domain table name
    public static final String DOMAIN_TABLE_NAME_STR = "DomainTable";

    // Add more rows dest value
    public static final String RGN_ELM_ADD_DEST_VALUE_KEY = "RegionAddRowDestValue";

    // Event for adding more rows
    public static final String ADD_MORE_ROWS_EVENT = "addRows";

    // Length for region element string
    public static final int RGN_ELEMENTS_STR_LENGTH = 80;

    // Maximum length for region name
    public static final int RGN_MAX_NAME_LENGTH = 128;

    // Maximum length for region description
    public static final int RGN_MAX_DESCR_LENGTH = 256;

    // Maximum length for domain element
    public static final int MAX_DOMAIN_LENGTH = 67;

    // Minimum length for domain element
    public static final int MIN_DOMAIN_LENGTH = 2;

    // Number of empty rows when creating a table
    public static final int NUMBER_OF_EMPTY_ROWS = 1;

    // Number of new text fields to create
    public static final int RGN_ADD_MORE_ELMS = 1;

    // Identifier to delete the new text fields
    public static final int RGN_DELETE_ELMS = 2;

    // Identifier to determine that user clicked on the Save and Return button
    public static final int RGN_SAVE_AND_RETURN = 3;

    // context key constants for regions
    // region data key
    public static final String RGN_CTX_DATA = "RGNCTXData";

    // region id key
    public static final String RGN_CTX_ID = "RGNCTXId";

    // region name key
    public static final String RGN_CTX_NAME = "RGNCTXName";

    // region description key
    public static final String RGN_CTX_DESCRIPTION = "RGNCTXDescription";

    // region subnet context key
    public static final String RGN_CTX_SUBNET_ELMS = "RGNCTXSubnetElements";

    // region subnet elements length context key
    public static final String RGN_CTX_SUBNET_ELMS_LENGTH = "RGNCTXSubnetNumberOfElements";

    // region domain context key
    public static final String RGN_CTX_DOMAIN_ELMS = "RGNCTXDomainElements";

    // region domain elements length context key
    public static final String RGN_CTX_DOMAIN_ELMS_LENGTH = "RGNCTXDomainNumberOfElements";

    // region state context key
    public static final String RGN_CTX_STATE = "RGNCTXState";

    // region source context key
    public static final String RGN_CTX_SOURCE = "RGNCTXSource";

    // region invalid subnet elements context key
    public static final String RGN_CTX_INVALID_SUBNET_ELMS = "RGNCTXInvalidSubnetElms";

    // region invalid domain elements context key
    public static final String RGN_CTX_INVALID_DOMAIN_ELMS = "RGNCTXInvalidDomainElms";

    // region detail page error flag
    public static final String RGN_DETAIL_ERROR = "RGNDetailError";

    // add more rows key
    public static final String RGN_ADD_MORE_ROWS = "RGNAddMoreRows";

    // delete rows key
    public static final String RGN_DELETE_ROWS = "RGNDeleteRows";

    // Context key operation type
    public static final String PAGE_OPTYPE_KEY = "OperationType";

    // operation type value key
    public static final String PAGE_OPTYPE_VALUE_KEY = "OperationTypeValue";

    // page operation type for add mode
    public static final String PAGE_ADD = "Add";

    // page operation type for modify mode
    public static final String PAGE_MODIFY = "Modify";

    /**
     * getPageDetails stores the target name under this key as the page header.
     */
    public static final String PAGE_HEADER_KEY = "PageHeader";

    /**
     * Key for a processing error on the page.
     */
    public static final String PAGE_ERROR_KEY = "ProcessingError";

    // invalid subnet ip error
    public static final String INVALID_SUBNET_IP_ERR = "InvalidSubnetIpError";

    // missing subnet ip error
    public static final String MISSING_SUBNET_IP_ERR = "MissingSubnetIpError";

    // invalid subnet prefix error
    public static final String INVALID_SUBNET_PREFIX_ERR = "InvalidSubnetPrefixError";

    // invalid subnet mask error
    public static final String INVALID_SUBNET_MASK_ERR = "InvalidSubnetMaskError";

    // subnet prefix is required error
    public static final String SUBNET_PREFIX_REQD_ERR = "SubnetPrefixReqdError";

    // prefix and mask do not match error
    public static final String PREFIX_MASK_NOT_EQUIV_ERR = "PrefixMaskNotEquivError";

    // invalid character in domain error
    public static final String INVALID_CHARS_DOMAIN_ERR = "InvalidCharsDomainError";

    // domain cannot lead with '.' error
    public static final String LEADING_PERIOD_DOMAIN_ERR = "LeadingPeriodDomainError";

    // domain cannot start or end with hyphen error
    public static final String HYPHEN_DOMAIN_ERR = "HyphenDomainError";

    // domain exceeds maximum length error
    public static final String MAX_LENGTH_DOMAIN_ERR = "MaxLengthDomainError";

    // domain has less that the minimum number of characters
    public static final String MIN_LENGTH_DOMAIN_ERR = "MinLengthDomainError";

    /**
     * Matches the property name that GET_URL_BASE hard-codes in MetaDataSQL; the two must stay
     * equal.
     */
    public static final String HOMEPAGE_URL = "homepageUrl";

    /**
     * Namespace string for this admin module.
     */
    public static final String CHRONOS_NAMESPACE = "chronos.admin";
}

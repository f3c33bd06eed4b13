package oracle.sysman.eml.chronos.admin;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A named location region built from subnet and domain elements, or from a single list of
 * RegionElement objects, depending on the constructor used.
 */
public class Region extends MetaDataBaseObject {

	/**
	 * Flag to indicate add to subnet location set
	 */
	public final static String SUBNET = "S";
	/**
	 * Flag to indicate add to domain location set
	 */
	public final static String DOMAIN = "D";
	/**
	 * Region id
	 */
	private String id;
	/**
	 * Region name
	 */
	private String name;
	/**
	 * Vector of domain elements of this region
	 */
	private Vector domainElements;
	/**
	 * Vector of subnet elements of this region
	 */
	private Vector subnetElements;
	/**
	 * Vector of objects representing elements of region
	 */
	private Vector regionElements;

	/**
	 * May hold an empty string but never null once setDescription has run.
	 */
	private String description;

	private final static String ALLOWED_CHARS_IN_DOMAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-0123456789";
	private final static String ALLOWED_CHARS_IN_SUBNET = "0123456789";

	/**
	 * Default constructor
	 */
	public Region() {
		// Only the no-argument constructor creates these vectors; the target-based constructors
		// leave them null until set.
		subnetElements = new Vector();
		domainElements = new Vector();
	}

	/**
	 * Constructor Extended with target name, target type and target id
         *
	 * @param tgtName A string containing the target name
	 * @param tgtType A string containing the target type 	 
	 * @param tgtId A string containing the target id
	 * @exception InvalidArgumentException
	 */
	public Region(String tgtName, String tgtType, String tgtId)
			throws InvalidArgumentException {
		super(tgtName, tgtType, tgtId);
	}
        /**
         * Constructor Extended with target id 
	 *
	 * @param tgtId A string containing the target id
	 * @exception InvalidArgumentException
         */
        public Region(String tgtId)
                        throws InvalidArgumentException {
                super(tgtId);
        }


   	/**
     * Full argument constructor
	 *
	 * @param  tgtName A string containing the target name
	 * @param  tgtType A string containing the target type 	 
	 * @param  tgtId A string containing the target id
	 * @param  inId A string containing the id
	 * @param  inName A string containing the name
	 * @param  inDescription A string containing the description
	 * @param  inSubnetElements A vector containing elements of type subnet
	 * @param  inDomainElements A vector containing elements of type domain
	 * @exception InvalidArgumentException
	 */
	public Region(String tgtName, String tgtType, String tgtId, String inId,
			String inName, String inDescription, Vector inSubnetElements,
			Vector inDomainElements) throws InvalidArgumentException {
		this(tgtName, tgtType, tgtId);
		setId(inId);
		setName(inName);
		setDescription(inDescription);
		setSubnetElements(inSubnetElements);
		setDomainElements(inDomainElements);
	}

        /**
         * Full argument constructor with target id
         *
         * @param  tgtId A string containing the target id
         * @param  inId A string containing the id
         * @param  inName A string containing the name
         * @param  inDescription A string containing the description
         * @param  inSubnetElements A vector containing elements of type subnet
         * @param  inDomainElements A vector containing elements of type domain
         * @exception InvalidArgumentException
         */
        public Region(String tgtId, String inId,
                        String inName, String inDescription, Vector inSubnetElements,
                        Vector inDomainElements) throws InvalidArgumentException {
                this(tgtId);
                setId(inId);
                setName(inName);
                setDescription(inDescription);
                setSubnetElements(inSubnetElements);
                setDomainElements(inDomainElements);
        }

   	/**
     * Full argument constructor
	 *
	 * @param  tgtName A string containing the target name
	 * @param  tgtType A string containing the target type 	 
	 * @param  tgtId A string containing the target id
	 * @param  inId A string containing the id
	 * @param  inName A string containing the name
	 * @param  inDescription A string containing the description
	 * @param  inRegionElements A vector containing elements of type RegionElement
	 * @exception InvalidArgumentException
	 */
	public Region(String tgtName, String tgtType, String tgtId, String inId,
			String inName, String inDescription, Vector inRegionElements)
			throws InvalidArgumentException {
		this(tgtName, tgtType, tgtId);
		setId(inId);
		setName(inName);
		setDescription(inDescription);
		setRegionElements(inRegionElements);
	}

	/**
	 * Get the id of the region
	 * @return id   of the region
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the id of the region
	 * @param inId id of the region
	 *
	 */
	public void setId(String inId) {

		if ((inId != null) && !inId.equals("")) {
			id = inId;
		} else {
			// An empty or null id becomes the placeholder "NewMetaDataItem", so getId never
			// returns null after setId has been called.
			id = "NewMetaDataItem";
		}
	}

	/**
	 * Get the name of the region
         *
	 * @return Name   of the region
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the region
	 * @param inName name of the region
         * @exception InvalidArgumentException 
	 *
	 */
	public void setName(String inName) throws InvalidArgumentException {

		if ((inName != null) && !inName.equals("")) {
			name = inName;
		} else {
			InvalidArgumentException ex = new InvalidArgumentException(
					"InvalidArgument: Name ");
			throw ex;
		}
	}

	/**
	 * Get the description of the region
         *
	 * @return description   of the region
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of the region
	 * @param inDescription description of the region
	 */
	public void setDescription(String inDescription) {

		// Null is stored as the empty string so callers can use the description without a null
		// check.
		if (inDescription == null)
			description = "";
		else
			description = inDescription;
	}

	/**
         * Get the vector representing the subnet elements          
         * @return The Vector with subnet elements
         */
	public Vector getSubnetElements() {
		return subnetElements;
	}

	/**
         * Get the vector representing the domain elements          
         * @return The Vector with domain elements
         */
	public Vector getDomainElements() {
		return domainElements;
	}

	/**
         * Set the vector with subnet elements
         * @param subnetElements The subnet elements for the location           
         */
	public void setSubnetElements(Vector subnetElements) {
		// The vector is stored by reference, not copied, and null is accepted here, unlike
		// setRegionElements.
		this.subnetElements = subnetElements;
	}

	/**
         * Set the vector with domain elements
         * @param domainElements The domain elements for the location           
         */
	public void setDomainElements(Vector domainElements) {
		this.domainElements = domainElements;
	}

	/**
         * Get the vector representing all the elements of the region
         * @return The Vector with elements of type <code>RegionElement</code>
         */
	public Vector getRegionElements() {

		return regionElements;
	}

	/**
         * Set the vector with Region elements 
         * @param inElements The vector with elements of type <code>RegionElement</code>           
         * @exception InvalidArgumentException 
         */
	public void setRegionElements(Vector inElements)
			throws InvalidArgumentException {

		if (inElements == null) {
			InvalidArgumentException ex = new InvalidArgumentException(
					"InvalidArgument: Elements ");
			throw ex;
		} else {
			regionElements = inElements;
		}

	}

	/**
	 * Validate domain elements
	 * @param domain domain name of the location
	 */
	public static boolean isValidDomainElement(String domain) {

		// Rejects values that are empty, start with '.' or '-', end with '-', or whose length
		// falls outside 2 to 67. For example, "-ab.com" and "a" are rejected.
		if ((domain == null) || domain.equals("") || (domain.charAt(0) == '.')
				|| (domain.charAt(0) == '-')
				|| (domain.charAt(domain.length() - 1) == '-')
				|| ((domain.length() < 2) || (domain.length() > 67)))
			return false;
		// Dots act as separators and are never checked, so consecutive dots such as "a..b" pass. A
		// trailing dot also passes, but a leading dot is already rejected above.
		StringTokenizer stTok = new StringTokenizer(domain, ".");
		String token;
		while (stTok.hasMoreTokens()) {
			token = (String) stTok.nextToken();
			for (int i = 0; i < token.length(); i++) {
				if (ALLOWED_CHARS_IN_DOMAIN.indexOf(token.charAt(i)) == -1)

					return false;
			}
		}
		return true;

	}

	/**
	 * Validate subnet elements
	 * @param ip IP address of the subnet location
	 * @param prefix Prefix length of the subnet address
	 * @param mask Mask(netmask) address of the subnet address 	 	 		 		 	
	 */
	public static boolean isValidSubnetElement(String ip, String prefix,
			String mask) {

		if ((ip == null) || ip.equals("")) {
			return false;
		}

		// At least one of the prefix or the mask must be given.
		if ((prefix == null || prefix.equals(""))
				&& (mask == null || mask.equals(""))) {
			return false;
		}

		if (Subnet.isValidIp(ip)) {
			if ((prefix != null) && !prefix.equals("")) {
				if (!Subnet.isValidPrefix(prefix)) {
					return false;
				} else {

					// With both given, the prefix must match the mask
					if ((mask != null) && !mask.equals("")) {
						if (Subnet.isValidMask(mask)) {
							int iPrefix = Subnet.getPrefixFromMask(mask);
							if (Integer.parseInt(prefix) == iPrefix)
								return true;
							else
								return false;
						} else {
							return false;
						}
					} else {
						return true;
					}
				}
			} else if ((mask != null) && !mask.equals("")) {
				if (Subnet.isValidMask(mask)) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
		// Reached only if the IP is valid but neither branch returns, which the earlier check
		// makes unreachable in practice.
		return false;
	}

}

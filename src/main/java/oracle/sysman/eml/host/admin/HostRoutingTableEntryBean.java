package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

/**
 * As the name suggests, this class is used to get data about a particular routing table entry
 */
public class HostRoutingTableEntryBean extends AdminBean {

	// attributes

	// Local constants
	public static final String YAST_HOST_ROUTING_DESTINATION = "Destination";
	public static final String YAST_HOST_ROUTING_GATEWAY = "Gateway";
	public static final String YAST_HOST_ROUTING_NETMASK = "Netmask";
	public static final String YAST_HOST_ROUTING_DEVICE = "Device";

	public HostRoutingTableEntryBean() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param destination
	 * @param netmask
	 * @param gateway
	 * @param device
	 */
	public HostRoutingTableEntryBean(String destination, String netmask, String gateway, String device) {
		// The full constructor replaces any data that super() may have set up, with a fresh
		// dictionary.
		m_ClassData = new DictionaryData();
		m_ClassData.put(YAST_HOST_ROUTING_DESTINATION, destination);
		m_ClassData.put(YAST_HOST_ROUTING_NETMASK, netmask);
		m_ClassData.put(YAST_HOST_ROUTING_GATEWAY, gateway);
		m_ClassData.put(YAST_HOST_ROUTING_DEVICE, device);
		// "N" marks an entry created here. Parsed rows get "O", and setNetmask switches the status
		// to "U".
		m_ClassData.put("objectstatus", "N");
	} // HostRoutingTableEntryBean

	/**
	 * Return the destination for the given routing entry
	 * 
	 * @return Desintation of route
	 */
	public String getDestination() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_ROUTING_DESTINATION);
	}

	/**
	 * Set the destintation of the route in teh routing table
	 * 
	 * @param theDestination
	 *            Destination to be set for the route
	 */
	public void setDestination(String theDestination) {
		// Unlike setNetmask, this setter leaves the object status unchanged.
		m_ClassData.put(YAST_HOST_ROUTING_DESTINATION, theDestination);
	}

	/**
	 * Return the device associated with the route in the routing entry
	 * 
	 * @return Device associated with the route
	 */
	public String getDevice() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_ROUTING_DEVICE);
	}

	/**
	 * Set the device associated with the route in the routing table
	 * 
	 * @param theDevice
	 *            Device associated with the router in the routing table
	 */
	public void setDevice(String theDevice) {
		// The status is left unchanged here as well; only a netmask change marks the entry "U".
		m_ClassData.put(YAST_HOST_ROUTING_DEVICE, theDevice);
	}

	/**
	 * Fetch the gateway associated in the routing entry
	 * 
	 * @return Gateway associated in the router table entry
	 */
	public String getGateway() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_ROUTING_GATEWAY);
	}

	/**
	 * Set the gateway in the routing table
	 * 
	 * @param theGateway
	 *            Setting the gateway in the routing entry
	 */
	public void setGateway(String theGateway) {
		// The status is left unchanged; only setNetmask sets it.
		m_ClassData.put(YAST_HOST_ROUTING_GATEWAY, theGateway);
	}

	/**
	 * Fetch the netmask associated with the router in the routing entry
	 * 
	 * @return Netmask associated with the router in the routing entry
	 */
	public String getNetmask() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_ROUTING_NETMASK);
	}

	/**
	 * Set the netmask in the router's routing table
	 * 
	 * @param theNetmask
	 *            Netmask for the router in the routing table
	 */
	public void setNetmask(String theNetmask) {
		m_ClassData.put(YAST_HOST_ROUTING_NETMASK, theNetmask);
		// Marks the entry as updated. This is the only setter in the class that does so.
		this.setStatus("U");
	}

} // HostRoutingTableEntryBean

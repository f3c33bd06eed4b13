package oracle.sysman.eml.host.admin;

/**
 * This class represents a networkcard interface configuration.
 */
public class HostNetworkCardConfigBean extends AdminBean {

    public static final String YAST_HOST_NETWORK_DEVICE_NAME               = "Name";
    public static final String YAST_HOST_NETWORK_DEVICE_DEVICE             = "Device";
    public static final String YAST_HOST_NETWORK_DEVICE_STATUS             = "Status";
    public static final String YAST_HOST_NETWORK_DEVICE_ADDRESSSETUPMETHOD = "AddressSetupMethod";
    public static final String YAST_HOST_NETWORK_DEVICE_IPADDRESS          = "IPAddress";
    public static final String YAST_HOST_NETWORK_DEVICE_SUBNETMASK         = "SubnetMask";
    public static final String YAST_HOST_NETWORK_DEVICE_MAXIMUMTRANSFERUNIT = "MaximumTransferUnit";
    public static final String YAST_HOST_NETWORK_DEVICE_UPDATEDHCP         = "UpdateDHCP";

    /**
     * Gets the Name.
     * @return The name.
     */
    public String getName() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_NAME);
    }

    /**
     * Gets the Device.
     * @return The device.
     */
    public String getDevice() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_DEVICE);
    }

    /**
     * Gets the Status.
     * @return The Status - the status of the network card interface.
     */
    @Override
    public String getStatus() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_STATUS);
    }

    /**
     * Gets the AddressSetupMethod. Indicates if this interface uses DHCP or Static IP.
     * @return The address setup method.
     */
    public String getAddressSetupMethod() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_ADDRESSSETUPMETHOD);
    }

    /**
     * Gets the IP address.
     * @return The IP Address.
     */
    public String getIPAddress() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_IPADDRESS);
    }

    /**
     * Sets the IP Address.
     * @param theIPAddress The IP Address for this host.
     */
    public void setIPAddress(String theIPAddress) {
        m_ClassData.put(YAST_HOST_NETWORK_DEVICE_IPADDRESS, theIPAddress);
        setStatus("U");
    }

    /**
     * Gets the Subnet Mask.
     * @return The Subnet Mask.
     */
    public String getSubnetMask() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_SUBNETMASK);
    }

    /**
     * Sets the Subnet Mask.
     * @param theSubnetMask The subnet mask for this network card.
     */
    public void setSubnetMask(String theSubnetMask) {
        m_ClassData.put(YAST_HOST_NETWORK_DEVICE_SUBNETMASK, theSubnetMask);
        setStatus("U");
    }

    /**
     * Gets the maximum Transfer Unit.
     * @return The Maximum Transfer Unit configured for this network card interface.
     */
    public String getMaximumTransferUnit() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_MAXIMUMTRANSFERUNIT);
    }

    /**
     * Sets the Maximum Transfer Unit.
     * @param theMaximumTransferUnit - the maximum tranfer unit configuration for this interface.
     */
    public void setMaximumTransferUnit(String theMaximumTransferUnit) {
        m_ClassData.put(YAST_HOST_NETWORK_DEVICE_MAXIMUMTRANSFERUNIT, theMaximumTransferUnit);
        setStatus("U");
    }

    /**
     * Gets the UpdateDHCP.
     * @return - if the DHCP configuration should be updated.
     */
    public String getUpdateDHCP() {
        return (String)m_ClassData.selectValue(null, YAST_HOST_NETWORK_DEVICE_UPDATEDHCP);
    }

    /**
     * Sets the updateDHCP.
     * @param theUpdateDHCP - if the DHCP configuration is to be updated.
     */
    public void setUpdateDHCP(String theUpdateDHCP) {
        m_ClassData.put(YAST_HOST_NETWORK_DEVICE_UPDATEDHCP, theUpdateDHCP);
        setStatus("U");
    }
}

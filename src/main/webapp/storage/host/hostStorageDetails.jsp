<%-- storage/host/hostStorageDetails (/console/storage/host/hostStorageDetails; HostStorageController): the values its controller leaves in the request and a form
     that posts its events back with the parameters they read. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="/metrics/common/page.jsp">
  <jsp:param name="values" value="asmViewBean,commonSectionViewBean,dbViewBean,disksViewBean,fsViewBean,hostASMStorageTable,hostDBStorageTable,hostDisksStorageTable,hostStorageFSTable,hostStorageVolumesTable,vendorDistTable,errorMessage,showStackTrace,stackTraceHideShowHeader,utilBean,volumesViewBean,oracle.sysman.emSDK.svlt.RelatedLinks"/>
  <jsp:param name="events" value="goto,hide,refreshHostStorage,show,sort,viewDisksByResource,viewFSByResource,viewVolumesByResource"/>
  <jsp:param name="inputs" value=""/>
  <jsp:param name="fields" value="/storage/fields.jsp"/>
  <jsp:param name="links" value="storage/host/hostsSharingResource,storage/host/hostStorageDetails,storage/host/hostStorageHistory"/>
  <jsp:param name="labels" value="collectionErrorURL:oracle.sysman.eml.storage.resources.StorageResourceBundle.RELATED_ERRORS,historyRelatedLinkURL:oracle.sysman.eml.storage.resources.StorageResourceBundle.STORAGE_HISTORY,subTabUrl0:oracle.sysman.eml.storage.resources.StorageResourceBundle.DISKS,subTabUrl1:oracle.sysman.eml.storage.resources.StorageResourceBundle.VOLUMES,subTabUrl2:oracle.sysman.eml.storage.resources.StorageResourceBundle.ASM,subTabUrl3:oracle.sysman.eml.storage.resources.StorageResourceBundle.FILE_SYSTEMS,subTabUrl4:oracle.sysman.eml.storage.resources.StorageResourceBundle.DATABASES,subTabUrl5:oracle.sysman.eml.storage.resources.StorageResourceBundle.VENDOR_DISTRIBUTION"/>
</jsp:include>

package oracle.ocvs;

/**
 * Names of the administrative files, relative to a working directory.
 */
public interface OCVSFileNameConstants {
    String CVSADM = "CVS";
    String CVSADM_ENT = "CVS/Entries";
    String CVSADM_ENTSTAT = "CVS/Entries.Static";
    String CVSADM_REP = "CVS/Repository";
    String CVSADM_ROOT = "CVS/Root";
    String CVSADM_TAG = "CVS/Tag";
    String CVSADM_TEMPLATE = "CVS/Template";
}

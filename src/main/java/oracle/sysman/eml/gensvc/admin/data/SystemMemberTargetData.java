/*
 * Holds one member target of a system and turns it into a name/type pair struct for the database.
 * The name and type come from the superclass; the member also carries a critical flag and a fault
 * test count.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;

public class SystemMemberTargetData extends TargetData implements DBStructable, Validatable {
    private int status;
    private int faultTestCount;
    private boolean isCritical;

    public boolean getIsCritical() {
        return isCritical;
    }

    public void setIsCritical(boolean value) {
        isCritical = value;
    }

    public int getFaultTestCount() {
        return faultTestCount;
    }

    /**
     * A negative count is ignored and the previous value is kept; zero is accepted.
     */
    public void setFaultTestCount(int count) {
        if (count < 0) {
            return;
        }

        faultTestCount = count;
    }

    /**
     * A null struct type falls back to SMP_EMD_NVPAIR, and any other type returns null instead of
     * a struct. The attribute order is target name, then target type.
     */
    public STRUCT getDBStructObj(String structType, OracleConnection conn) throws SQLException {
        if (structType == null) {
            structType = SQLs.SMP_EMD_NVPAIR;
        }

        if (SQLs.SMP_EMD_NVPAIR.equals(structType)) {
            StructDescriptor structDescInst =
                    StructDescriptor.createDescriptor(SQLs.SMP_EMD_NVPAIR, conn);
            Object[] structObjInst = new Object[2];
            structObjInst[0] = getTargetName();
            structObjInst[1] = getTargetType();
            STRUCT tgtData = new STRUCT(structDescInst, conn, structObjInst);
            return tgtData;
        }

        return null;
    }

    @Override
    public void validate() throws GenSvcException {
        super.validate();
    }
}

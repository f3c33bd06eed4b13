// Stand-in for the IDE's database model Sequence: a sequence with its bounds, step, start, cache,
// cycle and order settings.
package oracle.javatools.db;

import java.math.BigInteger;

import org.w3c.dom.Element;

public class Sequence extends AbstractSchemaObject {
    private BigInteger maxValue, minValue, incrementBy, startWith, cacheSize;
    private Boolean cycleFlag, orderFlag, cacheFlag;

    public String getType() {
        return "SEQUENCE";
    }

    public BigInteger getMaxValue() { return maxValue; }
    public void setMaxValue(BigInteger v) { maxValue = v; }
    public BigInteger getMinValue() { return minValue; }
    public void setMinValue(BigInteger v) { minValue = v; }
    public BigInteger getIncrementBy() { return incrementBy; }
    public void setIncrementBy(BigInteger v) { incrementBy = v; }
    public BigInteger getStartWith() { return startWith; }
    public void setStartWith(BigInteger v) { startWith = v; }
    public BigInteger getCacheSize() { return cacheSize; }
    public void setCacheSize(BigInteger v) { cacheSize = v; }
    public Boolean getCycleFlag() { return cycleFlag; }
    public void setCycleFlag(Boolean b) { cycleFlag = b; }
    public Boolean getOrderFlag() { return orderFlag; }
    public void setOrderFlag(Boolean b) { orderFlag = b; }
    public Boolean getCacheFlag() { return cacheFlag; }
    public void setCacheFlag(Boolean b) { cacheFlag = b; }

    public void writeXML(Element e) {
        super.writeXML(e);
        Object[][] fields = { { "minValue", minValue }, { "maxValue", maxValue }, { "incrementBy", incrementBy },
                              { "startWith", startWith }, { "cacheSize", cacheSize }, { "cycle", cycleFlag },
                              { "order", orderFlag }, { "cache", cacheFlag } };
        for (Object[] f : fields)
            if (f[1] != null)
                child(e, (String) f[0], f[1]);
    }
}

package oracle.sysman.eml.topo;

import ilog.views.svg.SVGDocumentBuilderConfigurator;

public class TopoRealToStringConverter implements SVGDocumentBuilderConfigurator.RealToStringConverter{

    public String floatToString(float value){
        // Converts to double via its shortest decimal form and applies the same four-decimal truncation.
        return doubleToString(Double.parseDouble(Float.toString(value)));
    }

    public java.lang.String doubleToString(double value){
        // Truncates toward zero after four decimal places, so 1.23456 becomes 1.2345 and -1.23456
        // becomes -1.2345; values beyond int range saturate at the int limits before dividing.
        return Double.toString(((int)(value*10000))/10000.0);

    }
}

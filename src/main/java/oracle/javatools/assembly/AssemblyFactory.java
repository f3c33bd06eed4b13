package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Writes objects of one kind to a data stream (disassembly) and reads them back (assembly).
 */
public interface AssemblyFactory {
  public Object assemble(DataInput input) throws IOException, AssemblyException;

  public void disassemble(Object object, DataOutput output) throws IOException, AssemblyException;
}

package oracle.sysman.emx;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class FileInputSourceTest
{
  @Test
  public void singleByteReadsGiveUnsignedBytesThenEnd() throws Exception
  {
    File f = File.createTempFile("emx", ".bin");
    f.deleteOnExit();
    FileOutputStream out = new FileOutputStream(f);
    out.write(new byte[] { 0x41, (byte) 0xff });
    out.close();

    InputSource src = new FileInputSource(f);
    assertEquals(2L, src.length());
    InputStream in = src.getInputStream();
    assertEquals(0x41, in.read());
    assertEquals(0xff, in.read());
    assertEquals(-1, in.read());
    in.close();
  }
}

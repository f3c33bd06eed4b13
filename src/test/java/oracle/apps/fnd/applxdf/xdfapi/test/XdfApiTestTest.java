/*
 * Runs the XDF reader's command-line entry point on the bundled emp.xdf resource and checks what
 * it prints. The run helper swaps System.out for a UTF-8 buffer around XdfApiTest.main and
 * restores the old stream even when main throws, so each test sees only that call's output. The
 * second test rewrites the same file without whitespace between tags into a temporary copy, which
 * shows that the printed table does not depend on indentation text.
 */
package oracle.apps.fnd.applxdf.xdfapi.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The XDF reader's command-line driver on a small table file (a table with a primary key and an index). */
public class XdfApiTestTest {

    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            XdfApiTest.main(args);
        } finally {
            // Restoring in finally matters: if the buffer stayed installed, it would swallow the
            // output of every later test in the JVM.
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void printsTheTableOfAnXdfFile() throws Exception {
        String path = new File(getClass().getResource("emp.xdf").toURI()).getPath();
        String text = run(path);
        assertTrue(text, text.contains("XDF Object Name: EMP") && text.contains("XDF Object Schema: HR"));
        assertTrue(text, text.contains("EMP_ID") && text.contains("NUMBER(10)") && text.contains("VARCHAR2(80)"));
        assertTrue(text, text.contains("EMP_PK") && text.contains("EMP_N1"));
    }

    @Test
    public void printsTheTableOfAnXdfFileWithoutIndentation() throws Exception {
        Path emp = new File(getClass().getResource("emp.xdf").toURI()).toPath();
        Path flat = Files.createTempFile("emp", ".xdf");
        // Any whitespace run between a closing > and the next < is removed, so "</a>\n  <b>"
        // becomes "</a><b>"; text inside elements is left as it was.
        Files.write(flat, new String(Files.readAllBytes(emp), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><")
                              .getBytes(StandardCharsets.UTF_8));
        String text = run(flat.toString());
        Files.delete(flat);
        assertTrue(text, text.contains("XDF Object Name: EMP") && text.contains("EMP_N1"));
    }
}

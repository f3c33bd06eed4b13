/*
 * Compiles Java sources with ojc in a child JVM, then either runs the compiled classes with java
 * and compares their printed output, or checks the exit code and the error messages. setUp must
 * run first: it extracts java.base for ojc's boot class path and copies the test sources into the
 * shared src folder. Every child runs with src as its working directory, so the relative -d and
 * class path names in the tests resolve there. Each test uses its own output folder, because src
 * is shared by all tests.
 */
package oracle.ojc.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the compiler's command lines as a user does, in a JVM of their own. The JDK's own classes
 * are given to the compiler as a boot class path, extracted once from the running JDK.
 */
public class MainTest {
    /**
     * A class rule, so one folder lives for the whole class and the extracted JDK and sources are
     * shared by every test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    static File jdkClasses;
    static File src;

    /**
     * Extracts only the java.base module from the running JDK's lib/modules image, then copies the
     * named source resources next to this class into src.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        File jdk = tmp.newFolder("jdk");
        String home = System.getProperty("java.home");
        Result r = run(Arrays.asList(home + "/bin/jimage", "extract", "--dir", jdk.getPath(),
                "--include", "regex:/java.base/.*", home + "/lib/modules"));
        // The tool's combined output is the assertion message if extraction fails.
        assertEquals(r.output, 0, r.exit);
        // The extracted java.base folder holds class files in package folders, which ojc reads as
        // its boot class path.
        jdkClasses = new File(jdk, "java.base");
        src = tmp.newFolder("src");
        for (String name : new String[] {"Hello", "Greeter", "Literals", "Syntax", "Types", "Lexical",
                                          "Nested", "UseNested", "Outer"}) {
            try (InputStream in = MainTest.class.getResourceAsStream(name + ".java")) {
                Files.copy(in, new File(src, name + ".java").toPath());
            }
        }
    }

    static class Result {
        int exit;
        String output;
    }

    /**
     * Runs the command in src with stderr merged into stdout, and reads all output before waitFor
     * so a full pipe cannot stall the child.
     */
    static Result run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).directory(src).redirectErrorStream(true).start();
        Result r = new Result();
        r.output = new String(p.getInputStream().readAllBytes());
        r.exit = p.waitFor();
        return r;
    }

    static Result java(String mainClass, String classPath, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", classPath, mainClass));
        command.addAll(Arrays.asList(args));
        return run(command);
    }

    /**
     * Prepends the extracted boot class path and target 1.6 to the arguments, then runs the
     * compiler's Main on the test's own class path.
     */
    static Result ojc(String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
                "-bootclasspath", jdkClasses.getPath(), "-target", "1.6"));
        command.addAll(Arrays.asList(args));
        return java("oracle.ojc.compiler.Main", System.getProperty("java.class.path"),
                command.toArray(new String[0]));
    }

    @Test
    public void compilesTwoSourcesThatUseEachOther() throws Exception {
        Result c = ojc("-d", "out1", "Hello.java", "Greeter.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("Hello", "out1");
        // The exact text Hello prints is compared, which shows both sources were compiled and
        // linked against each other.
        assertEquals("Hello, world 1\nHello, world 3\n", r.output);
    }

    @Test
    public void compilesAnEnumConstantWithEmptyParentheses() throws Exception {
        // UP() has empty parentheses, DOWN has none; both forms must compile to plain constants.
        Files.write(new File(src, "Dir.java").toPath(),
                "enum Dir { UP(), DOWN; public static void main(String[] a) { System.out.println(UP); } }\n".getBytes());
        Result c = ojc("-d", "outDir", "Dir.java");
        assertEquals(c.output, 0, c.exit);
        assertEquals("UP\n", java("Dir", "outDir").output);
    }

    @Test
    public void reportsAVariableAssignedInOnlyOneCaseOfASwitch() throws Exception {
        Files.write(new File(src, "Cases.java").toPath(),
                "class Cases { int f(int k) { int x;\n switch (k) { case 1: x = 1; }\n return x; } }\n".getBytes());
        Result c = ojc("-d", "outCases", "Cases.java");
        assertEquals(c.output, 1, c.exit);
        assertTrue(c.output, c.output.contains("Cases.java:3: error #553: variable x might not have been initialized"));
    }

    @Test
    public void reportsSyntaxAndTypeErrors() throws Exception {
        Result syntax = ojc("-d", "out2", "Syntax.java");
        assertEquals(1, syntax.exit);
        assertTrue(syntax.output, syntax.output.contains("Syntax.java:4: error #200: ; expected"));
        Result types = ojc("-d", "out2", "Types.java");
        assertEquals(1, types.exit);
        assertTrue(types.output, types.output.contains(
                "Types.java:3: error #354: incompatible types; found: int, required: class java.lang.String"));
        // No class file is written for the source with a type error.
        assertTrue(!new File(src, "out2/Types.class").exists());
    }

    @Test
    public void dumpsTheDependencyInfoOfACompile() throws Exception {
        // -make writes the dependency information of this compile to deps.cdi, and CdiDump then
        // prints it.
        Result c = ojc("-make", "deps.cdi", "-d", "out3", "Hello.java", "Greeter.java");
        assertEquals(c.output, 0, c.exit);
        Result d = java("oracle.ojc.compiler.CdiDump", System.getProperty("java.class.path"), "deps.cdi");
        assertEquals(d.output, 0, d.exit);
        assertTrue(d.output, d.output.contains("2sources read"));
        assertTrue(d.output, d.output.contains("Source: Greeter.java"));
        // (?s) lets the pattern span lines: Greeter's UsedBy list has a count of 1 and names
        // Hello.java.
        assertTrue(d.output, d.output.matches("(?s).*UsedBy: \\(cnt = 1\\)\\s+Hello.java.*"));
    }

    @Test
    public void scansLiteralsAsJavaDefinesThem() throws Exception {
        Result c = ojc("-d", "out4", "Literals.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("Literals", "out4");
        assertEquals("-2147483648 9223372036854775807 15 255\nAB\t\"1.5 5.0 15\n", r.output);
    }

    @Test
    public void reportsLexicalErrors() throws Exception {
        Result c = ojc("-d", "out5", "Lexical.java");
        assertEquals(1, c.exit);
        // 2147483648 is one more than Integer.MAX_VALUE, so as an int literal it is too large.
        assertTrue(c.output, c.output.contains("Lexical.java:2: error #104: integer number too large: 2147483648"));
        assertTrue(c.output, c.output.contains("Lexical.java:3: error #109: empty character literal"));
        assertTrue(c.output, c.output.contains("Lexical.java:4: error #105: unclosed comment"));
    }

    @Test
    public void readsLibraryClassesFromAJarOnTheClassPath() throws Exception {
        // Greeter is compiled alone into lib, and its class file is then packed at the root of a
        // jar.
        Result c = ojc("-d", "lib", "Greeter.java");
        assertEquals(c.output, 0, c.exit);
        File jar = new File(src, "greeter.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("Greeter.class"));
            out.write(Files.readAllBytes(new File(src, "lib/Greeter.class").toPath()));
        }
        c = ojc("-classpath", "greeter.jar", "-d", "out6", "Hello.java");
        assertEquals(c.output, 0, c.exit);
        // No Greeter.class is written to out6, so Greeter came from the jar instead of being
        // compiled again.
        assertTrue(!new File(src, "out6/Greeter.class").exists());
        // Both paths are needed at run time, joined by the platform's path separator.
        Result r = java("Hello", "out6" + File.pathSeparator + "greeter.jar");
        assertTrue(r.output, r.output.startsWith("Hello, world 1"));
    }

    @Test
    public void readsBackTheGenericSignatureOfAnInnerClass() throws Exception {
        // Nested and UseNested are compiled in separate runs, so UseNested sees Nested's generic
        // signatures only as read back from class files in lib7.
        Result c = ojc("-d", "lib7", "Nested.java");
        assertEquals(c.output, 0, c.exit);
        c = ojc("-classpath", "lib7", "-d", "out7", "UseNested.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("UseNested", "out7" + File.pathSeparator + "lib7");
        assertEquals("nails 7\nNested<T>$Line\nNested<java.lang.String>$Tagged<java.lang.Integer>\n", r.output);
    }

    @Test
    public void writesTheGenericSignatureOfAFieldOfAnInnerClassOfAParameterizedClass() throws Exception {
        Result c = ojc("-d", "out8", "Outer.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("Outer", "out8");
        assertEquals("Outer<java.lang.String>$Inner\n", r.output);
    }

    @Test
    public void runsAnInnerClassThatWritesAStaticLongOfItsOuterClass() throws Exception {
        // Bump is compiled to a class of its own, so its write to Counter's private static long
        // has to reach the outer class; printing 5 shows it did.
        Files.write(new File(src, "Counter.java").toPath(), ("public class Counter {\n"
                + "    private static long count;\n"
                + "    class Bump { void run() { count = 5L; } }\n"
                + "    public static void main(String[] a) { new Counter().new Bump().run(); System.out.println(count); }\n"
                + "}\n").getBytes());
        Result c = ojc("-d", "out9", "Counter.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("Counter", "out9");
        assertEquals("5\n", r.output);
    }

    @Test
    public void resolvesTheBranchesOfAConditionalAgainstItsTargetType() throws Exception {
        // Collections.emptyList() in one branch must take String from the List<String> target, or
        // the assignment would not compile.
        Files.write(new File(src, "Pick.java").toPath(), ("import java.util.*;\n"
                + "public class Pick {\n"
                + "    public static void main(String[] a) {\n"
                + "        List<String> l = a.length == 0 ? Collections.emptyList() : new ArrayList<String>();\n"
                + "        System.out.println(l.size());\n"
                + "    }\n"
                + "}\n").getBytes());
        Result c = ojc("-d", "out10", "Pick.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("Pick", "out10");
        // Run with no arguments, so the empty list is chosen and its size is 0.
        assertEquals("0\n", r.output);
    }

    @Test
    public void subtractsABoxedLongFromAnIntInLongArithmetic() throws Exception {
        // i -= l is i = (int)(i - l) in long arithmetic: 5 - 3000000000 = -2999999995, and adding
        // 2^32 (4294967296) to fit an int gives 1294967301.
        Files.write(new File(src, "MinusLong.java").toPath(), ("public class MinusLong {\n"
                + "    public static void main(String[] a) { int i = 5; Long l = 3000000000L; i -= l; System.out.println(i); }\n"
                + "}\n").getBytes());
        Result c = ojc("-d", "outMinusLong", "MinusLong.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("MinusLong", "outMinusLong");
        assertEquals("1294967301\n", r.output);
    }

    @Test
    public void addsABoxedDoubleToAnIntInDoubleArithmetic() throws Exception {
        // j += d is j = (int)(j + d) in double arithmetic: 5 + 2.5 = 7.5, cut to the int 7.
        Files.write(new File(src, "PlusDouble.java").toPath(), ("public class PlusDouble {\n"
                + "    public static void main(String[] a) { int j = 5; Double d = 2.5; j += d; System.out.println(j); }\n"
                + "}\n").getBytes());
        Result c = ojc("-d", "outPlusDouble", "PlusDouble.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("PlusDouble", "outPlusDouble");
        assertEquals("7\n", r.output);
    }

    @Test
    public void incrementsABoxedByteAndShortPastTheirLargestValues() throws Exception {
        // Each increment is unboxed, done and narrowed back: 127 + 1 wraps to the byte -128, and
        // 32767 + 1 wraps to the short -32768.
        Files.write(new File(src, "BoxedWrap.java").toPath(), ("public class BoxedWrap {\n"
                + "    public static void main(String[] a) { Byte b = 127; b++; Short s = 32767; ++s; System.out.println(b + \" \" + s); }\n"
                + "}\n").getBytes());
        Result c = ojc("-d", "outBoxedWrap", "BoxedWrap.java");
        assertEquals(c.output, 0, c.exit);
        Result r = java("BoxedWrap", "outBoxedWrap");
        assertEquals("-128 -32768\n", r.output);
    }
}

/*
 * Round-trip tests for the plain configuration model: panels and tables are read from a file, a
 * byte stream or a reader, checked, written back and read again. The shared PANEL document carries
 * its own DTD, so it also passes the validating read, and checkPanel asserts its whole nested
 * shape. The error cases check the messages of the IOExceptions that reading throws. A last case
 * checks that markup characters in code text are escaped on writing and restored on reading.
 */
package org.objectweb.util.browser.browserConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelTest {

    /**
     * The outer code has spaces around it, and checkPanel expects "example.Outer", so reading
     * trims the text.
     */
    static final String PANEL =
        "<?xml version=\"1.0\"?>\n"
        + "<!DOCTYPE panel [\n"
        + "  <!ELEMENT panel (code?, panel*, table*)>\n"
        + "  <!ELEMENT table (code?)>\n"
        + "  <!ELEMENT code (#PCDATA)>\n"
        + "]>\n"
        + "<panel>\n"
        + "  <code> example.Outer </code>\n"
        + "  <panel><code>example.Inner</code><table><code>example.InnerTable</code></table></panel>\n"
        + "  <table><code>example.OuterTable</code></table>\n"
        + "</panel>\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String code(Panel p) {
        return p.getCode().getValue();
    }

    /**
     * Asserts the exact tree: one inner panel that holds no panels and one table, plus one outer
     * table, each with its own code.
     */
    private static void checkPanel(Panel panel) {
        assertEquals("example.Outer", code(panel));
        assertEquals(1, panel.getPanelList().size());
        assertEquals(1, panel.getTableList().size());
        Panel inner = (Panel) panel.getPanelList().get(0);
        assertEquals("example.Inner", code(inner));
        assertEquals(0, inner.getPanelList().size());
        assertEquals("example.InnerTable", ((Table) inner.getTableList().get(0)).getCode().getValue());
        assertEquals("example.OuterTable", ((Table) panel.getTableList().get(0)).getCode().getValue());
    }

    private static String write(Panel panel) throws IOException {
        StringWriter w = new StringWriter();
        panel.marshal(w);
        return w.toString();
    }

    @Test
    public void panelReadsFromEachSourceAndWritesBack() throws IOException {
        File file = folder.newFile("panel.xml");
        FileWriter fw = new FileWriter(file);
        fw.write(PANEL);
        fw.close();
        checkPanel(PanelImpl.unmarshal(file));
        checkPanel(PanelImpl.unmarshal(new ByteArrayInputStream(PANEL.getBytes("UTF-8"))));
        Panel panel = PanelImpl.unmarshal(new StringReader(PANEL));
        checkPanel(panel);

        String out = write(panel);
        // Only the document type name is written back, not the inline declarations, yet the output
        // still reads back as the same tree.
        assertTrue(out, out.contains("<!DOCTYPE panel>"));
        checkPanel(PanelImpl.unmarshal(new StringReader(out)));

        // The chosen encoding shows up in the XML declaration of the next write.
        panel.setOutputEncoding("ISO-8859-1");
        assertTrue(write(panel).startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
    }

    @Test
    public void tableReadsAndWritesBack() throws IOException {
        String xml = "<table><code>example.Table</code></table>";
        Table table = TableImpl.unmarshal(new StringReader(xml));
        assertEquals("example.Table", table.getCode().getValue());

        File file = folder.newFile("table.xml");
        table.marshal(file);
        assertEquals("example.Table", TableImpl.unmarshal(file).getCode().getValue());
        // An empty table element gives a null code rather than an empty one.
        assertNull(TableImpl.unmarshal(new StringReader("<table/>")).getCode());
    }

    @Test
    public void readErrorsAndEscaping() throws IOException {
        try {
            // The boolean turns validation on, so a document with no DTD fails with an
            // IOException, while PANEL with its inline DTD passes below.
            PanelImpl.unmarshal(new StringReader("<panel/>"), true);
            fail("validated without a DTD");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Validation is turned on, but no DTD has been specified"));
        }
        checkPanel(PanelImpl.unmarshal(new StringReader(PANEL), true));
        try {
            // The code element is never closed, so parsing fails.
            TableImpl.unmarshal(new StringReader("<table><code>x</table>"));
            fail("read malformed XML");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error parsing XML document:"));
        }

        Table table = new TableImpl();
        Code code = new CodeImpl();
        // The angle brackets must be written as entities and read back as the original text.
        code.setValue("a < b > c");
        table.setCode(code);
        StringWriter w = new StringWriter();
        table.marshal(w);
        assertTrue(w.toString(), w.toString().contains("<code>a &lt; b &gt; c</code>"));
        assertEquals("a < b > c", TableImpl.unmarshal(new StringReader(w.toString())).getCode().getValue());
    }
}

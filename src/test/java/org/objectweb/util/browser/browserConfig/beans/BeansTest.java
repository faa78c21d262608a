/*
 * Tests for the bean layer: each bean reads its XML into a tree whose children getChildrenList
 * returns in document order, and mutators keep that order and notify registered listeners. A
 * mutator appends the new child at the end. A replacing setter removes the old children first, so
 * a replaced part moves to the end of the list. The helpers walk getChildrenList and name beans by
 * idBean, and Recorder collects the events a bean sends. File round trips check that writing and
 * reading again gives the same tree and the same text.
 */
package org.objectweb.util.browser.browserConfig.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Jar;
import org.objectweb.util.browser.browserConfig.Panel;
import org.objectweb.util.browser.browserConfig.Table;

public class BeansTest {

    /**
     * Eight children of different kinds in a fixed order, so the test can see that parsed beans
     * keep document order.
     */
    static final String NODE =
        "<node type-name=\"java.io.File\">\n"
        + "  <jar url=\"a.jar\"/>\n"
        + "  <jar url=\"b.jar\"/>\n"
        + "  <wrapper><code>example.Wrapper</code></wrapper>\n"
        + "  <panel><code>example.Panel</code></panel>\n"
        + "  <icon><icon-file url=\"file.png\"/></icon>\n"
        + "  <menu><item label=\"Open\"><code>example.Open</code></item>"
        + "<item label=\"Delete\"><code>example.Delete</code></item></menu>\n"
        + "  <drop-action><code>example.Drop</code></drop-action>\n"
        + "  <info><code>example.Info</code></info>\n"
        + "</node>\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the events a bean sends. */
    static class Recorder implements NodeListener, MenuListener, PanelListener {
        /**
         * Every event received, oldest first; lastSource reads the source of the newest one.
         */
        List events = new ArrayList();

        public void refreshData(ModificationEvent event) {
            events.add(event);
        }

        Object lastSource() {
            return ((java.util.EventObject) events.get(events.size() - 1)).getSource();
        }
    }

    private File file(String name, String xml) throws IOException {
        File f = folder.newFile(name);
        FileWriter w = new FileWriter(f);
        w.write(xml);
        w.close();
        return f;
    }

    /**
     * Space-separated idBean names of the direct children, for example "Item Item" for a menu with
     * two items.
     */
    private static String ids(Bean bean) {
        StringBuffer sb = new StringBuffer();
        for (Iterator i = bean.getChildrenList().iterator(); i.hasNext(); ) {
            sb.append(((Bean) i.next()).idBean()).append(' ');
        }
        return sb.toString().trim();
    }

    private static Object child(Bean bean, int index) {
        return bean.getChildrenList().get(index);
    }

    /** The text of the code bean that comes first among the children. */
    private static String code(Object codeHolder) {
        // Takes the first child as the code bean, so it only suits holders whose first child is
        // their code.
        return ((Code) child((Bean) codeHolder, 0)).getValue();
    }

    /**
     * Builds a nested form such as Jar(), with empty parentheses for a bean that has no children,
     * so whole trees can be compared as strings.
     */
    private static String tree(Bean bean) {
        StringBuffer sb = new StringBuffer(bean.idBean()).append('(');
        for (Iterator i = bean.getChildrenList().iterator(); i.hasNext(); ) {
            sb.append(tree((Bean) i.next()));
        }
        return sb.append(')').toString();
    }

    private static String write(NodeBean node) throws IOException {
        StringWriter w = new StringWriter();
        node.marshal(w);
        return w.toString();
    }

    @Test
    public void nodeReadsAsBeansInDocumentOrderAndWritesBack() throws IOException {
        NodeBean node = NodeBeanImpl.unmarshalBean(file("node.xml", NODE));
        assertEquals("java.io.File", node.getTypeName());
        assertEquals("Jar Jar Wrapper Panel Icon Menu DropAction Info", ids(node));
        assertEquals("a.jar", ((JarBean) child(node, 0)).getUrl());
        assertEquals("b.jar", ((JarBean) child(node, 1)).getUrl());
        assertEquals("example.Wrapper", code(child(node, 2)));
        assertEquals("example.Panel", code(child(node, 3)));
        assertEquals("file.png", ((IconBean) child(node, 4)).getIconFile().getUrl());
        MenuBean menu = (MenuBean) child(node, 5);
        assertEquals("Item Item", ids(menu));
        assertEquals("Open", ((ItemBean) child(menu, 0)).getLabel());
        assertEquals("example.Delete", code(child(menu, 1)));
        assertEquals("example.Drop", code(child(node, 6)));
        assertEquals("example.Info", code(child(node, 7)));

        File out = folder.newFile("out.xml");
        node.marshalBean(out);
        NodeBean again = NodeBeanImpl.unmarshalBean(out);
        // The file round trip gives the same tree and the same written text.
        assertEquals(tree(node), tree(again));
        assertEquals(write(node), write(again));

        Recorder recorder = new Recorder();
        node.addNodeListener(recorder);
        Jar jar = new JarBeanImpl();
        // Adding a jar fires one event from the node and appends the jar after the eight parsed
        // children, at index 8.
        node.addJar(jar);
        assertEquals(1, recorder.events.size());
        assertSame(node, recorder.lastSource());
        assertSame(jar, node.getChildrenList().get(8));
        // Removing the jar sends the second event and leaves the two parsed jars in place.
        node.removeJar(jar);
        assertEquals(2, recorder.events.size());
        assertEquals(8, node.getChildrenList().size());
        assertEquals(2, node.getJarList().size());

        List jars = new ArrayList();
        jars.add(jar);
        // The new list replaces both parsed jars, and its jar goes to the end, after the other
        // kinds.
        node.setJarList(jars);
        assertEquals("Wrapper Panel Icon Menu DropAction Info Jar", ids(node));
    }

    @Test
    public void menuItemsNotifyAndKeepTheChildOrder() throws IOException {
        // The menu flags are read and kept as strings, not booleans.
        MenuBean menu = MenuBeanImpl.unmarshalBean(new StringReader(
            "<menu inherit-type-menu=\"true\" inherit-tree-menu=\"false\"><item label=\"Open\"/></menu>"), false);
        assertEquals("true", menu.getInheritTypeMenu());
        assertEquals("false", menu.getInheritTreeMenu());
        assertEquals(1, menu.getItemList().size());

        Recorder recorder = new Recorder();
        menu.addMenuListener(recorder);
        ItemBeanImpl item = new ItemBeanImpl();
        // The new item lands after the parsed one, at index 1.
        menu.addItem(item);
        assertEquals(1, recorder.events.size());
        assertSame(menu, recorder.lastSource());
        assertSame(item, child(menu, 1));
        menu.removeItem((ItemBean) child(menu, 0));
        assertEquals(2, recorder.events.size());
        assertEquals(1, menu.getChildrenList().size());
        assertSame(item, child(menu, 0));
        // Once the listener is removed, the next removal sends no event, so the count stays at 2.
        menu.removeMenuListener(recorder);
        menu.removeItem(item);
        assertEquals(2, recorder.events.size());
        assertEquals(0, menu.getChildrenList().size());
        List items = new ArrayList();
        items.add(item);
        // Setting the list on the empty menu makes the item its only child.
        menu.setItemList(items);
        assertSame(item, child(menu, 0));
    }

    @Test
    public void panelReadsNestedBeansAndKeepsTheirOrder() throws IOException {
        PanelBean panel = PanelBeanImpl.unmarshalBean(new StringReader(
            "<panel><code>example.Outer</code><panel><table/></panel><table><code>example.Table</code></table></panel>"),
            false);
        assertEquals("Code Panel Table", ids(panel));
        assertEquals("example.Outer", code(panel));
        assertEquals("Table", ids((Bean) child(panel, 1)));
        assertEquals("example.Table", code(child(panel, 2)));

        Recorder recorder = new Recorder();
        panel.addPanelListener(recorder);
        Panel added = new PanelBeanImpl();
        Table table = new TableBeanImpl();
        // Added children follow call order, not kind: the table comes before the panel that is
        // added after it.
        panel.addTable(table);
        panel.addPanel(added);
        assertEquals("Code Panel Table Table Panel", ids(panel));
        panel.removePanel((Panel) child(panel, 1));
        panel.removeTable(table);
        assertEquals("Code Table Panel", ids(panel));
        // Two additions and two removals, one event each.
        assertEquals(4, recorder.events.size());
        assertSame(panel, recorder.lastSource());
        assertEquals(1, panel.getPanelList().size());
        assertEquals(1, panel.getTableList().size());

        List panels = new ArrayList();
        panels.add(added);
        panels.add(new PanelBeanImpl());
        // Both setters first drop the children of their own kind and then append the new ones,
        // giving "Code Panel Panel" with added first.
        panel.setPanelList(panels);
        panel.setTableList(new ArrayList());
        assertEquals("Code Panel Panel", ids(panel));
        assertSame(added, child(panel, 1));
    }

    @Test
    public void tableCodeReadsAsCodeBean() throws IOException {
        // The line break and indent around the code text are trimmed on reading.
        TableBean table = TableBeanImpl.unmarshalBean(file("table.xml", "<table><code>\n  example.Table\n</code></table>"));
        CodeBean code = (CodeBean) child(table, 0);
        // The code child is the same object that getCode returns.
        assertSame(table.getCode(), code);
        assertEquals("example.Table", code.getValue());
        assertEquals("Code", code.idBean());
    }

    @Test
    public void typeSystemIdRegistersTheBean() throws IOException {
        // The id attribute registers the bean in the shared IndexTable under that id.
        TypeSystemBean ts = TypeSystemBeanImpl.unmarshalBean(new StringReader(
            "<type-system id=\"ts-read\"><code>example.Types</code></type-system>"), false);
        assertSame(ts, IndexTable.lookup("ts-read"));
        assertEquals("[TypeSystem]  ts-read", ts.idBean());
        assertEquals("example.Types", code(ts));
        // Changing the id drops the old key and registers the new one.
        ts.setId("ts-moved");
        assertNull(IndexTable.lookup("ts-read"));
        assertSame(ts, IndexTable.lookup("ts-moved"));
        // Without an id, idBean falls back to placeholder text.
        assertEquals("TypeSystem (id?)", new TypeSystemBeanImpl().idBean());
    }

    @Test
    public void iconFileAndIncludeReadTheirUrl() throws IOException {
        IconBean icon = IconBeanImpl.unmarshalBean(new StringReader(
            "<icon><icon-file url=\"old.png\"/><code>example.Icon</code></icon>"), false);
        assertEquals("IconFile Code", ids(icon));
        assertEquals("old.png", icon.getIconFile().getUrl());
        assertEquals("example.Icon", icon.getCode().getValue());
        IconFileBean replacement = new IconFileBeanImpl();
        // The replacement icon file goes to the end, behind the code, because the old one is
        // removed first.
        icon.setIconFile(replacement);
        assertEquals("Code IconFile", ids(icon));
        assertSame(replacement, child(icon, 1));

        // Standalone icon-file and include documents read their url attribute from a file.
        assertEquals("icons/a.png",
            IconFileBeanImpl.unmarshalBean(file("icon-file.xml", "<icon-file url=\"icons/a.png\"/>")).getUrl());
        IncludeBean include = IncludeBeanImpl.unmarshalBean(file("include.xml", "<include url=\"other.xml\"/>"));
        assertEquals("other.xml", include.getUrl());

        // a quote in an attribute is escaped on writing and read back the same
        include.setUrl("say \"hi\".xml");
        File out = folder.newFile("include-out.xml");
        include.marshalBean(out);
        assertEquals("say \"hi\".xml", IncludeBeanImpl.unmarshalBean(out).getUrl());
    }
}

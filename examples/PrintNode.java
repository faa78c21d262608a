import java.io.File;
import java.util.Iterator;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.util.browser.browserConfig.beans.NodeBeanImpl;

/**
 * Reads a node configuration as beans, prints the bean tree and writes the configuration back.
 * Usage: PrintNode node.xml out.xml
 */
public class PrintNode {
    public static void main(String[] args) throws Exception {
        Bean node = NodeBeanImpl.unmarshalBean(new File(args[0]));
        // Depth first: each bean prints its idBean on one line, and its children follow, indented
        // two spaces more than their parent.
        print(node, "");
        node.marshalBean(new File(args[1]));
    }

    private static void print(Bean bean, String indent) {
        System.out.println(indent + bean.idBean());
        for (Iterator i = bean.getChildrenList().iterator(); i.hasNext(); ) {
            print((Bean) i.next(), indent + "  ");
        }
    }
}

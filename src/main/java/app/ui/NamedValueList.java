/*
 * A singly linked node that also serves as a named container. The one-argument constructor makes a
 * type-1 head whose next is an empty sentinel and whose value points at the tail. append links new
 * name/value nodes after that tail, and toString renders them, for example as list{a=1, 2}.
 */
package app.ui;

import java.util.Arrays;

public class NamedValueList {
    public final int type;
    public String name;
    public NamedValueList next;
    public Object value;

    /**
     * Type-0 nodes are plain entries and print with Object's toString.
     */
    public NamedValueList() {
        this.type = 0;
    }

    // In a named list, value holds the last node and new entries are linked after it
    public void append(Object value, String name) {
        NamedValueList nvl = new NamedValueList();
        ((NamedValueList) this.value).next = nvl;
        this.value = nvl;
        nvl.value = value;
        nvl.name = name;
    }

    public NamedValueList(String name) {
        this.type = 1;
        // The sentinel is both next and the tail, so the first append links straight after it.
        this.value = next = new NamedValueList();
        this.name = name;
    }

    @Override
    public String toString() {
        switch (this.type) {
            default:
                return super.toString();
            case 1:
                {
                    StringBuilder sb = new StringBuilder(32);
                    sb.append(this.name);
                    sb.append('{');
                    String separator = "";
                    // next is an empty head node, entries start after it
                    for (NamedValueList nvl = this.next.next;
                            nvl != null;
                            nvl = nvl.next) {
                        Object value = nvl.value;
                        sb.append(separator);
                        separator = ", ";
                        String name = nvl.name;
                        // An entry with a null name prints its value alone, and a null value
                        // prints as null.
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        // An array is wrapped in Object[] so deepToString expands nested arrays,
                        // then the outer brackets are cut. For example, int[]{1,2} gives "[[1,
                        // 2]]", and "[1, 2]" is appended.
                        if (value != null && value.getClass().isArray()) {
                            String arrayString = Arrays.deepToString((new Object[] {value}));
                            sb.append(arrayString, 1, arrayString.length() - 1);
                        } else {
                            sb.append(value);
                        }
                    }
                    sb.append('}');
                    return sb.toString();
                }
        }
    }
}

/*
 * Holds the id, kind, name and mimeType of one Drive file entry, and renders them as an indented
 * multi-line text block.
 */
package in.onwin.onwin.Models;

public class GDriveFile {
    String id;
    String kind;
    String mimeType;
    String name;
    /**
     * The CRLF line break appended after each value in toString(String).
     */
    String cr = "\r\n";

    /**
     * sp is the indent prefix: the header gets it once and each value line gets it twice, so
     * toString("\t") indents values by two tabs. This overloads Object.toString rather than
     * overriding it, so plain string conversion does not use it.
     */
    public String toString(String sp) {
        StringBuffer sb = new StringBuffer(sp + "GDriveFile{\r\n");
        sb.append(sp);
        sb.append(sp);
        sb.append("id='");
        sb.append(id);
        sb.append('\'');
        sb.append(cr);
        sb.append(sp);
        sb.append(sp);
        sb.append(", kind='");
        sb.append(kind);
        sb.append('\'');
        sb.append(cr);
        sb.append(sp);
        sb.append(sp);
        sb.append(", name='");
        sb.append(name);
        sb.append('\'');
        sb.append(cr);
        sb.append(sp);
        sb.append(sp);
        sb.append(", mimeType='");
        sb.append(mimeType);
        sb.append('\'');
        sb.append(cr);
        sb.append(sp);
        sb.append(sp);
        sb.append('}' + "\r\n");
        return sb.toString();
    }

}

/*
 * Models a Drive file listing. toString prints kind and nextPageToken, then each file's block
 * through GDriveFile.toString with a tab indent.
 */
package in.onwin.onwin.Models;

import java.util.List;

public class GDriveFiles {
    List<GDriveFile> files;
    String kind;
    String nextPageToken;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("GDriveFiles{");
        sb.append(",\r\n kind='");
        sb.append(kind);
        sb.append('\'');
        sb.append(",\r\n nextPageToken='");
        sb.append(nextPageToken);
        sb.append('\'');
        sb.append("\r\n");
        sb.append("files=\r\n");
        // Throws NullPointerException when files is null, for example when the listing has no
        // files key.
        for (GDriveFile f : files) {
            sb.append(f.toString("\t"));
        }

        sb.append('}');
        return sb.toString();
    }
}

/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server; see /tmp/team/server-howto.md.
 *
 * StoredFile: an uploaded file kept in memory and served back at base URL + path.
 */
package server;

public class StoredFile {
    /** Relative URL path, e.g. "upload/1001/photo.jpg" or "qiniu/personal1700000000000". */
    public final String path;
    public final String filename;
    public final String contentType;
    public final byte[] bytes;
    /** accid or newsroom userid of the uploader, "" when unknown. */
    public final String uploader;
    public final String createdAt;

    public StoredFile(String path, String filename, String contentType, byte[] bytes, String uploader, String createdAt) {
        this.path = path;
        this.filename = filename;
        this.contentType = contentType;
        this.bytes = bytes;
        this.uploader = uploader;
        this.createdAt = createdAt;
    }
}

/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * UploadedFile: one file part of a multipart request (e.g. each "Filedata" of an upload).
 */
package server;

public class UploadedFile {
    /** The form field name. */
    public final String field;
    /** The file name the client sent. */
    public final String filename;
    public final String contentType;
    public final byte[] bytes;

    public UploadedFile(String field, String filename, String contentType, byte[] bytes) {
        this.field = field;
        this.filename = filename;
        this.contentType = contentType;
        this.bytes = bytes;
    }
}

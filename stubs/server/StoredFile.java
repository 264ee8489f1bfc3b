/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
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

    /** A solid-colour PNG of the given size and BufferedImage type (placeholder art the server seeds or serves). */
    static byte[] solidPng(int width, int height, int imageType, int argb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, imageType);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, argb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

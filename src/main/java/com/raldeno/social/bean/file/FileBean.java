package com.raldeno.social.bean.file;

/**
 * One uploaded file as the upload reply names it.
 */
public class FileBean {

    private String filename;
    /**
     * Both values are kept as the upload reply gives them.
     */
    private String filepath;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}

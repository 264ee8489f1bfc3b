// Stands in for the customised PictureSelector 2.x media entry (com.luck.picture.lib.entity.LocalMedia):
// a picked or shown file with its kind, length, compressed copy, description (miaoshu) and play path.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {

    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType;
    private int mimeType;
    private long duration;
    private String miaoshu;
    private String playpath;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
        pictureType = in.readString();
        mimeType = in.readInt();
        duration = in.readLong();
        miaoshu = in.readString();
        playpath = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * A MIME type such as "image/jpeg" or "video/mp4" for picked files; callers also store "1".
     */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /**
     * 1 image, 2 video, 3 audio (the PictureMimeType values).
     */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Length in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setPlaypath(String playpath) {
        this.playpath = playpath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only these eight fields, and the Parcel constructor must read them back
     * in the same order. The library's entry also carries fields such as the cut path, width and
     * height, which this stub drops.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeString(pictureType);
        dest.writeInt(mimeType);
        dest.writeLong(duration);
        dest.writeString(miaoshu);
        dest.writeString(playpath);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}

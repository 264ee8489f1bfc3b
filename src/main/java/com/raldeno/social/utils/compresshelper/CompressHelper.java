/*
 * Shrinks an image file in two stages and writes the result to a directory. compressToFile reads
 * only the bounds and picks a power-of-two sample size for a cheap decode. It then scales the
 * bitmap to fit within maxWidth by maxHeight, keeping the aspect ratio, and encodes it with the
 * set format and quality. The Builder defaults are 720 by 960, quality 80, JPEG. Undecodable input
 * and exceptions return the input file.
 */
package com.raldeno.social.utils.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩：按最大宽高缩放，再按质量写到目标目录；失败时返回原文件
 */
public class CompressHelper {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;
    private final int quality;
    private final String fileName;
    private final Bitmap.CompressFormat compressFormat;
    private final String destinationDirectoryPath;

    private CompressHelper(Builder builder) {
        this.context = builder.context;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.quality = builder.quality;
        this.fileName = builder.fileName;
        this.compressFormat = builder.compressFormat;
        // With no directory set, output goes to a CompressHelper folder inside the app cache
        // directory; this needs a non-null context.
        this.destinationDirectoryPath = builder.destinationDirectoryPath != null ? builder.destinationDirectoryPath
                : context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        FileOutputStream out = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; zero or
            // negative sizes mean the file is not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0) {
                return file;
            }
            int sampleSize = 1;
            // The size doubles while one more halving would still meet both maxima: for 4000x3000
            // against 720x960, 2000x1500 passes and gives 2, then 1000x750 fails on height, so it
            // stays 2.
            while (width / (sampleSize * 2) >= maxWidth && height / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return file;
            }
            // The smaller ratio makes both sides fit: 2000x1500 gives min(0.36, 0.64) = 0.36, so
            // 720x540. A scale of 1 or more never enlarges, and Math.max keeps each side at least
            // 1 px.
            float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
            if (scale < 1) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                        Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                // createScaledBitmap can return the source itself, so the old bitmap is recycled
                // only when a new one came back.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File dir = new File(destinationDirectoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Without fileName the output keeps the input's name; the stream truncates any
            // existing file of that name in the directory.
            String name = fileName != null ? fileName : file.getName();
            File outFile = new File(dir, name);
            out = new FileOutputStream(outFile);
            bitmap.compress(compressFormat, quality, out);
            out.flush();
            bitmap.recycle();
            return outFile;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static class Builder {
        private final Context context;
        private float maxWidth = 720;
        private float maxHeight = 960;
        private int quality = 80;
        private String fileName;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}

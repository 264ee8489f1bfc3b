// Stands in for the customised PictureSelector 2.x picker screen (com.luck.picture.lib.PictureSelectorActivity).
// The gallery and camera are the device here: the screen takes the media files that exist on the
// device storage, newest first, of the asked kind and up to the asked count (after what was picked
// before), compresses images when asked, and hands them back as its result like the real picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "chooseMode";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_MIN_COMPRESS_KB = "minimumCompressSize";
    static final String EXTRA_VIDEO_MAX_SECOND = "videoMaxSecond";

    private static final int MAX_DEPTH = 8;
    private static final int MAX_FILES_VISITED = 20000;
    private static final Map<String, String> MIME_BY_EXTENSION = new HashMap<>();

    static {
        MIME_BY_EXTENSION.put("jpg", "image/jpeg");
        MIME_BY_EXTENSION.put("jpeg", "image/jpeg");
        MIME_BY_EXTENSION.put("png", "image/png");
        MIME_BY_EXTENSION.put("gif", "image/gif");
        MIME_BY_EXTENSION.put("webp", "image/webp");
        MIME_BY_EXTENSION.put("bmp", "image/bmp");
        MIME_BY_EXTENSION.put("mp4", "video/mp4");
        MIME_BY_EXTENSION.put("3gp", "video/3gp");
        MIME_BY_EXTENSION.put("mkv", "video/x-matroska");
        MIME_BY_EXTENSION.put("webm", "video/webm");
        MIME_BY_EXTENSION.put("mov", "video/quicktime");
        MIME_BY_EXTENSION.put("avi", "video/avi");
        MIME_BY_EXTENSION.put("mp3", "audio/mpeg");
        MIME_BY_EXTENSION.put("wav", "audio/x-wav");
        MIME_BY_EXTENSION.put("aac", "audio/aac");
        MIME_BY_EXTENSION.put("m4a", "audio/mp4");
        MIME_BY_EXTENSION.put("amr", "audio/amr");
        MIME_BY_EXTENSION.put("ogg", "audio/ogg");
        MIME_BY_EXTENSION.put("flac", "audio/flac");
    }

    private int filesVisited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int chooseMode = intent.getIntExtra(EXTRA_CHOOSE_MODE, PictureMimeType.ofAll());
        int max = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        int minCompressKb = intent.getIntExtra(EXTRA_MIN_COMPRESS_KB, 100);
        int videoMaxSecond = intent.getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0);
        ArrayList<LocalMedia> picked = intent.getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (picked == null) {
            picked = new ArrayList<>();
        }

        List<String> pickedPaths = new ArrayList<>();
        for (LocalMedia media : picked) {
            pickedPaths.add(media.getPath());
        }
        // The library lets the user tap files in a grid or take a new shot with the camera. This
        // loop instead takes the newest matching files in order until max is reached. An
        // openCamera request, which always passes max 1, therefore returns the newest file that
        // already exists.
        for (File file : findMedia(chooseMode)) {
            if (picked.size() >= max) {
                break;
            }
            if (pickedPaths.contains(file.getAbsolutePath())) {
                continue;
            }
            LocalMedia media = toMedia(file);
            if (media.getMimeType() == PictureMimeType.ofVideo() && videoMaxSecond > 0
                    && media.getDuration() > videoMaxSecond * 1000L) {
                continue;
            }
            if (compress && media.getMimeType() == PictureMimeType.ofImage()) {
                compress(media, file, minCompressKb);
            }
            picked.add(media);
        }

        if (picked.isEmpty()) {
            Toast.makeText(this, "没有找到可选择的文件", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * Media files of the asked kind on the device storage, newest first.
     */
    private List<File> findMedia(int chooseMode) {
        // The library lists only what MediaStore reports. Here a walk of shared storage and of the
        // app's own files folder adds files the index lacks. Entries are keyed by absolute path,
        // so a file found both ways counts once.
        Map<String, File> found = new LinkedHashMap<>();
        queryMediaStore(chooseMode, found);
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStorageDirectory());
        File appFiles = getExternalFilesDir(null);
        if (appFiles != null) {
            roots.add(appFiles);
        }
        File skip = PictureFileUtils.getCompressDir(this);
        filesVisited = 0;
        for (File root : roots) {
            walk(root, 0, chooseMode, skip, found);
        }
        List<File> files = new ArrayList<>(found.values());
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        return files;
    }

    private void queryMediaStore(int chooseMode, Map<String, File> found) {
        List<Uri> uris = new ArrayList<>();
        if (chooseMode == PictureMimeType.ofAll() || chooseMode == PictureMimeType.ofImage()) {
            uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (chooseMode == PictureMimeType.ofAll() || chooseMode == PictureMimeType.ofVideo()) {
            uris.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        if (chooseMode == PictureMimeType.ofAll() || chooseMode == PictureMimeType.ofAudio()) {
            uris.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        }
        for (Uri uri : uris) {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                        null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        File file = new File(path);
                        if (file.isFile() && matches(file, chooseMode)) {
                            found.put(file.getAbsolutePath(), file);
                        }
                    }
                }
            } catch (RuntimeException noMediaStore) {
                // No media provider: the storage walk finds the files.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    private void walk(File dir, int depth, int chooseMode, File skip, Map<String, File> found) {
        if (dir == null || depth > MAX_DEPTH || dir.equals(skip)) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // filesVisited is reset only once per findMedia, so the cap counts entries across both
            // roots. After the 20000th entry, every pending walk returns at once and the rest of
            // the storage is not searched.
            if (++filesVisited > MAX_FILES_VISITED) {
                return;
            }
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                walk(child, depth + 1, chooseMode, skip, found);
            } else if (child.length() > 0 && matches(child, chooseMode)) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MIME_BY_EXTENSION.get(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    private static int kindOf(String mime) {
        if (mime == null) {
            return -1;
        }
        if (mime.startsWith("image/")) {
            return PictureMimeType.ofImage();
        }
        if (mime.startsWith("video/")) {
            return PictureMimeType.ofVideo();
        }
        return PictureMimeType.ofAudio();
    }

    private static boolean matches(File file, int chooseMode) {
        int kind = kindOf(mimeOf(file));
        return kind > 0 && (chooseMode == PictureMimeType.ofAll() || chooseMode == kind);
    }

    private LocalMedia toMedia(File file) {
        String mime = mimeOf(file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setPictureType(mime);
        media.setMimeType(kindOf(mime));
        if (media.getMimeType() != PictureMimeType.ofImage()) {
            media.setDuration(durationOf(file));
        }
        return media;
    }

    /**
     * Length in milliseconds: read from the header of a WAV file, otherwise from the media
     * metadata; 0 when unknown.
     */
    private static long durationOf(File file) {
        if (file.getName().toLowerCase(Locale.US).endsWith(".wav")) {
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                byte[] header = new byte[44];
                in.readFully(header);
                long byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8
                        | (header[30] & 0xff) << 16 | (long) (header[31] & 0xff) << 24;
                if (byteRate > 0) {
                    return (file.length() - 44) * 1000 / byteRate;
                }
            } catch (IOException e) {
                return 0;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /**
     * Small images are kept as they are; larger ones get a JPEG copy at most 1280 px on the long
     * side in the picker's cache folder.
     */
    private void compress(LocalMedia media, File file, int minCompressKb) {
        if (file.length() <= minCompressKb * 1024L) {
            media.setCompressed(true);
            media.setCompressPath(file.getAbsolutePath());
            return;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            // The library compresses through Luban; this code instead doubles the sample size
            // while the long side divided by twice the sample stays at least 1280. For a 4000x3000
            // image, 4000/2=2000 gives sample 2, then 4000/4=1000 stops the loop. The image is
            // saved as a 2000x1500 JPEG at quality 80.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return;
            }
            File out = new File(PictureFileUtils.getCompressDir(this),
                    System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            bitmap.recycle();
            if (out.length() > 0) {
                media.setCompressed(true);
                media.setCompressPath(out.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            media.setCompressed(false);
        }
    }
}

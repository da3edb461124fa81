/*
 * Turns local files into multipart form parts, one per file, each built from the file's name and a
 * body of the given media type. The two overloads differ only in taking paths or File objects.
 */
package com.renmedor.find.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * One form part per file: keys[i] names the part of the file at values[i].
     */
    public static List<MultipartBody.Part> files2Parts(String[] keys, String[] values, MediaType mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>(values.length);
        // keys must be at least as long as the file list, or keys[i] goes out of range. The file
        // is not read here; the body only refers to it.
        for (int i = 0; i < values.length; i++) {
            File file = new File(values[i]);
            RequestBody requestBody = RequestBody.create(mediaType, file);
            parts.add(MultipartBody.Part.createFormData(keys[i], file.getName(), requestBody));
        }
        return parts;
    }

    public static List<MultipartBody.Part> files2Parts(String[] keys, List<File> files, MediaType mediaType) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(mediaType, files.get(i));
            parts.add(MultipartBody.Part.createFormData(keys[i], files.get(i).getName(), requestBody));
        }
        return parts;
    }
}

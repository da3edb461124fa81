/*
 * Turns parallel arrays of form field names and file paths into OkHttp multipart parts for an
 * upload request.
 */
package com.renmedor.fun.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * keys[i] names the part for values[i], and the part's filename is taken from that file's
     * name. keys must be at least as long as values, or indexing it throws. An empty values array
     * gives an empty list.
     */
    public static List<MultipartBody.Part> files2Parts(String[] keys,String[] values,MediaType mediaType){
        List<MultipartBody.Part>  parts=new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            File file=new File(values[i]);
            RequestBody requestBody=RequestBody.create(mediaType,file);
            parts.add(MultipartBody.Part.createFormData(keys[i],file.getName(),requestBody));
        }
        return parts;
    }
}

/*
 * Converts values into forms ready for upload: a Bitmap becomes JPEG bytes at quality 90, and a
 * string becomes an OkHttp request body typed text/plain.
 */
package com.fenranix.resturant.helper;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadImageToServer {

    public static byte[] getFileDataFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compression runs in memory, and the whole JPEG is returned as one array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static RequestBody convertToRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}

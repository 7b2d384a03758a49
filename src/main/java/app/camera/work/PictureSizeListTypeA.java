/*
 * Gson type token that keeps ArrayList<PictureSize> as a generic type at runtime, despite erasure.
 */
package app.camera.work;

import com.map.timestampcamera.pojo.PictureSize;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class PictureSizeListTypeA extends TypeToken<ArrayList<PictureSize>> {
}

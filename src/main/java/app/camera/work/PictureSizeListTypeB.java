/*
 * Gson type token for ArrayList<PictureSize>, so Gson can rebuild typed PictureSize elements.
 */
package app.camera.work;

import com.map.timestampcamera.pojo.PictureSize;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class PictureSizeListTypeB extends TypeToken<ArrayList<PictureSize>> {
}

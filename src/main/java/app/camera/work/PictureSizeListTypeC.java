package app.camera.work;

import com.map.timestampcamera.pojo.PictureSize;

import java.util.ArrayList;

import reflect.TypeReference;

/**
 * The subclass keeps the full generic list type available at runtime.
 */
public final class PictureSizeListTypeC extends TypeReference<ArrayList<PictureSize>> {
}

package app.camera.work;

import com.map.timestampcamera.pojo.PictureSize;

import java.util.ArrayList;

import reflect.TypeReference;

/**
 * The anonymous subclass keeps the generic type ArrayList<PictureSize> at runtime for type-token
 * lookups.
 */
public final class PictureSizeListTypeA extends TypeReference<ArrayList<PictureSize>> {
}

/*
 * Coroutine body that reads every image and video row from the media store, newest first, and
 * returns them as an ArrayList of Image objects with zero coordinates. An Exception or
 * OutOfMemoryError never escapes: it is reported, and whatever was collected so far is returned,
 * which may be an empty list.
 */
package app.gallery;

import kotlin.io.CloseableKt;
import app.compat.MediaUris;
import kotlin.ResultKt;
import app.settings.ErrorReporter;

import android.database.Cursor;
import android.net.Uri;

import com.map.timestampcamera.pojo.Image;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAllImages extends SuspendLambda implements Function2<Object, Object, Object> {

   public final ImageViewModel viewModel;

   public LoadAllImages(ImageViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LoadAllImages(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // The body never suspends, so invoke returns invokeSuspend's list directly.
      return ((LoadAllImages)this.create(coroutineScope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList images = new ArrayList();

      String[] columns;
      Uri contentUri;
      Cursor cursor;
      try {
         columns = new String[]{"_id", "_display_name", "date_added", "media_type", "bucket_id", "bucket_display_name"};
         contentUri = MediaUris.queryUri();
         // The selection keeps media_type 1 and 3, MediaStore's image and video types, and
         // date_added DESC puts the newest rows first.
         cursor = this.viewModel.application.getContentResolver().query(contentUri, columns, "media_type=1 OR media_type=3", null, "date_added DESC");
         if (cursor == null) {
            // A null cursor yields the empty list rather than an error.
            return images;
         }
      } catch (OutOfMemoryError memoryError) {
         ErrorReporter.reportOutOfMemory(memoryError);
         return images;
      } catch (Exception queryError) {
         ErrorReporter.report(queryError, true);
         return images;
      }

      try {
         // Checking getCount first skips moveToFirst on an empty result; the loop then visits each
         // row once.
         if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
               long id = cursor.getLong(cursor.getColumnIndex(columns[0]));
               String displayName = cursor.getString(cursor.getColumnIndex(columns[1]));
               // date_added is stored in seconds, so multiplying by 1000 gives milliseconds: 1,000
               // becomes 1,000,000.
               long dateAdded = cursor.getLong(cursor.getColumnIndex(columns[2])) * 1000L;
               int mediaType = cursor.getInt(cursor.getColumnIndex(columns[3]));
               long bucketId = cursor.getLong(cursor.getColumnIndex(columns[4]));
               String bucketName = cursor.getString(cursor.getColumnIndex(columns[5]));
               // Each item URI is the query URI with the row id appended as a path segment, so id
               // 42 adds "/42".
               Uri itemUri = Uri.withAppendedPath(contentUri, String.valueOf(id));
               // The seventh argument is true only for media_type 3.
               images.add(new Image(id, bucketId, displayName, bucketName, itemUri, dateAdded, mediaType == 3, 0.0D, 0.0D));
            } while(cursor.moveToNext());
         }
      } catch (Throwable failure) {
         try {
            throw failure;
         } catch (Throwable rethrown) {
            try {
               // A read failure closes the cursor and keeps any close error as suppressed. The
               // rethrown failure is caught below, so the images read before it are still
               // returned.
               CloseableKt.closeFinally(cursor, failure);
               throw rethrown;
            } catch (OutOfMemoryError memoryError) {
               ErrorReporter.reportOutOfMemory(memoryError);
               return images;
            } catch (Exception closeError) {
               ErrorReporter.report(closeError, true);
               return images;
            }
         }
      }

      Exception error;
      try {
         cursor.close();
         return images;
      } catch (OutOfMemoryError memoryError) {
         ErrorReporter.reportOutOfMemory(memoryError);
         return images;
      } catch (Exception closeError) {
         // A close failure after a full read is reported, but the complete list is still returned.
         error = closeError;
      }

      ErrorReporter.report(error, true);
      return images;
   }
}

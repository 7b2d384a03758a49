/*
 * Coroutine body that runs the same media store query as LoadAllImages but turns only the first
 * row into an Image; the descending date_added sort makes that row the newest. It returns that
 * Image, or null when there is no cursor, no row, or a failure in the query or read. Each failure
 * is reported rather than thrown. The context comes from ApplicationClass.get(), so the body needs
 * no view model or other state.
 */
package app.gallery;

import kotlin.io.CloseableKt;
import app.compat.MediaUris;
import kotlin.ResultKt;
import app.settings.ErrorReporter;

import android.database.Cursor;
import android.net.Uri;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.pojo.Image;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Reads the newest image or video from the media store.
public final class LoadLatestImage extends SuspendLambda implements Function2<Object, Object, Object> {
   public LoadLatestImage(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // create ignores the arity this instance was built with and always passes 2, the arity of
      // Function2.
      return new LoadLatestImage(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // The body never suspends, so invoke returns its Image or null directly.
      return ((LoadLatestImage)this.create(coroutineScope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String[] columns;
      Uri contentUri;
      Cursor cursor;
      try {
         columns = new String[]{"_id", "_display_name", "date_added", "media_type", "bucket_id", "bucket_display_name"};
         contentUri = MediaUris.queryUri();
         ApplicationClass application = ApplicationClass.instance;
         cursor = ApplicationClass.get().getContentResolver().query(contentUri, columns, "media_type=1 OR media_type=3", null, "date_added DESC");
         if (cursor == null) {
            return null;
         }
      } catch (Throwable queryError) {
         ErrorReporter.report(queryError, true);
         return null;
      }

      noImage: {
         Image image;
         try {
            // An empty result, or a cursor that cannot move to its first row, takes the noImage
            // path, which closes the cursor and returns null.
            if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
               break noImage;
            }
            try {
               long id = cursor.getLong(cursor.getColumnIndex(columns[0]));
               String displayName = cursor.getString(cursor.getColumnIndex(columns[1]));
               // Seconds become milliseconds, so 1,000 becomes 1,000,000.
               long dateAdded = cursor.getLong(cursor.getColumnIndex(columns[2])) * 1000L;
               int mediaType = cursor.getInt(cursor.getColumnIndex(columns[3]));
               long bucketId = cursor.getLong(cursor.getColumnIndex(columns[4]));
               String bucketName = cursor.getString(cursor.getColumnIndex(columns[5]));
               Uri itemUri = Uri.withAppendedPath(contentUri, String.valueOf(id));
               // Only the first row is read; moveToNext is never called.
               image = new Image(id, bucketId, displayName, bucketName, itemUri, dateAdded, mediaType == 3, 0.0D, 0.0D);
            } catch (OutOfMemoryError memoryError) {
               ErrorReporter.reportOutOfMemory(memoryError);
               // Read failures are reported and also lead to noImage, so the cursor is still
               // closed before null is returned.
               break noImage;
            } catch (Exception readError) {
               ErrorReporter.report(readError, true);
               break noImage;
            }
         } catch (Throwable failure) {
            try {
               throw failure;
            } catch (Throwable rethrown) {
               try {
                  // Failures outside the row read close the cursor with any close error kept as
                  // suppressed, and the rethrown failure is reported here.
                  CloseableKt.closeFinally(cursor, failure);
                  throw rethrown;
               } catch (Throwable closeError) {
                  ErrorReporter.report(closeError, true);
                  return null;
               }
            }
         }

         try {
            cursor.close();
            return image;
         } catch (Throwable closeError) {
            ErrorReporter.report(closeError, true);
            // A close failure discards an image that was already read and returns null.
            return null;
         }
      }

      Throwable error;
      try {
         cursor.close();
         return null;
      } catch (Throwable closeError) {
         error = closeError;
      }
      ErrorReporter.report(error, true);
      return null;
   }
}

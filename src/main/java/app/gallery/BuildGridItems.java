/*
 * Coroutine body that turns a list of images into grid rows for ImageViewModel. It puts a date
 * header before each run of images that share one formatted day, and collects ImageBucket entries
 * along the way. The work all happens inside invokeSuspend without suspending. Both results are
 * then posted to the view model's gridItems and bucketList LiveData.
 */
package app.gallery;

import kotlin.ResultKt;
import app.settings.ErrorReporter;
import app.settings.LocaleSupplier;

import com.map.timestampcamera.pojo.Image;
import com.map.timestampcamera.pojo.ImageBucket;
import com.map.timestampcamera.pojo.ImageGridHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import androidx.collection.ArraySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BuildGridItems extends SuspendLambda implements Function2<Object, Object, Object> {
   public final List items;
   public final ImageViewModel viewModel;

   public BuildGridItems(List items, ImageViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.items = items;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BuildGridItems(this.items, this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // invoke builds a fresh instance through create and runs it, discarding invokeSuspend's
      // return and answering Unit.
      BuildGridItems task = (BuildGridItems)this.create(coroutineScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList gridItems = new ArrayList();
      ArraySet buckets = new ArraySet(0);
      String lastDateText = null;
      LocaleSupplier localeFetcher = new LocaleSupplier(2, null);
      Locale locale;
      try {
         // This thread blocks until the locale supplier finishes; if the wait is interrupted, the
         // interrupt flag is restored and the default locale is used instead.
         locale = (Locale)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, localeFetcher);
      } catch (InterruptedException interrupted) {
         Thread.currentThread().interrupt();
         locale = Locale.getDefault();
      }
      // The pattern has day precision, so two images taken hours apart on the same day give equal
      // text and share one header.
      SimpleDateFormat format = new SimpleDateFormat("EEE, MMM dd, yyyy", locale);
      Date date = new Date();
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         Image image = (Image)iterator.next();
         date.setTime(image.getDate());

         // A header goes in front of every image whose day differs from the previous one.
         try {
            String dateText = format.format(date);
            // Only a change from the previous image's text adds a header, so days Mon, Mon, Sun
            // give header, image, image, header, image, and a day that reappears after another day
            // gets a second header.
            if (lastDateText == null || !lastDateText.equals(dateText)) {
               try {
                  gridItems.add(new ImageGridHeader(image.getDate()));
                  lastDateText = dateText;
               } catch (OutOfMemoryError memoryError) {
                  // The day is still marked as done after a failed header, so the same allocation
                  // is not retried for every image of that day.
                  lastDateText = dateText;
                  ErrorReporter.reportOutOfMemory(memoryError);
               }
            }
         } catch (OutOfMemoryError memoryError) {
            ErrorReporter.reportOutOfMemory(memoryError);
         }

         buckets.add(new ImageBucket(image.getBucketId(), image.getBucketName(), image.getUri()));
         gridItems.add(image);
      }

      // postValue may be called from any thread, and observers receive the lists on the main
      // thread.
      this.viewModel.gridItems.postValue(gridItems);
      this.viewModel.bucketList.postValue(buckets);
      return Unit.INSTANCE;
   }
}

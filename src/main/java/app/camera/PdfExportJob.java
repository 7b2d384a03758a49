/*
 * Builds a PDF with one page per image URI and writes it to a path from MediaStoreUtils. Each
 * image is read three times: once for its bounds, once to decode it subsampled, and once for its
 * EXIF orientation. The image is fitted into a 794 by 1123 box with its aspect ratio kept, then
 * drawn onto a bitmap of that size and rotated. It is then round-tripped through JPEG at quality
 * 90 and drawn onto a white page. If no bitmap comes out for an image, a blank page of the default
 * size is still added.
 */
package app.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import app.settings.MediaStoreUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class PdfExportJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The elements are cast to Uri one by one, so a list holding anything else fails with a
     * ClassCastException.
     */
    public final List imageUris;

    /**
     * Supplies the content resolver used to open every image stream.
     */
    public final androidx.appcompat.app.AppCompatActivity context;

    public PdfExportJob(List imageUris, androidx.appcompat.app.AppCompatActivity context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.imageUris = imageUris;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        androidx.appcompat.app.AppCompatActivity context = this.context;
        return new PdfExportJob(imageUris, context, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        PdfExportJob job = (PdfExportJob) create(scope, (kotlin.coroutines.Continuation) value1);
        Object unit = kotlin.Unit.INSTANCE;
        // The body runs without suspending, and invoke returns Unit whatever invokeSuspend
        // returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap bitmap;
        Bitmap bitmap2;

        try {
            kotlin.ResultKt.throwOnFailure(result);
            // One document collects every page and is closed on both the success and the
            // write-failure paths.
            PdfDocument pdfDocument = new PdfDocument();
            int i = 0;
            for (Object obj2 : this.imageUris) {
                // The counter i is the zero-based page number given to PageInfo.
                int i2 = i + 1;
                Uri uri = (Uri) obj2;
                // These are the default page size in points, used both as the box each image is
                // fitted into and as the fallback page size.
                int integer = 794;
                int integer2 = 1123;
                Context context = this.context;
                float f = integer;
                float f2 = integer2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "filePath");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With bounds-only decoding, the first pass returns no pixels but fills outWidth
                // and outHeight, which drive all the sizing below.
                options.inJustDecodeBounds = true;
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, th);
                            throw th2;
                        }
                    }
                    inputStream.close();
                } else {
                    bitmap = null;
                }

                InputStream inputStream2 = context.getContentResolver().openInputStream(uri);
                if (inputStream2 != null) {
                    try {
                        int i3 = options.outHeight;
                        int i4 = options.outWidth;
                        float imageWidth = i4;
                        float imageHeight = i3;
                        // Fit the image into the page size, keeping its aspect ratio.
                        if (imageHeight > f2 || imageWidth > f) {
                            // A 1000x3000 image has ratio 0.333, below 794/1123 ≈ 0.707, so it is
                            // capped by height: i3 = 1123 and i4 = (int)(1123/3000*1000) = 374.
                            if (imageWidth / imageHeight < f / f2) {
                                i3 = (int) f2;
                                i4 = (int) (f2 / imageHeight * imageWidth);
                            } else {
                                float f3 = imageWidth / imageHeight;
                                // A 4000x3000 image has ratio 1.333 > 0.707, so it is capped by
                                // width: i4 = 794 and i3 = (int)(794/4000*3000) = 595.
                                if (f3 > f / f2) {
                                    i3 = (int) (f / imageWidth * imageHeight);
                                    i4 = (int) f;
                                } else {
                                    // Only an image whose ratio exactly equals the page ratio
                                    // reaches this branch, and it takes the full page size.
                                    i3 = (int) f2;
                                    i4 = integer;
                                }
                            }
                        }

                        int sampleSize = 1;
                        if (options.outHeight > i3 || options.outWidth > i4) {
                            // For 4000x3000 into 794x595, round(3000/595) = 5 and round(4000/794)
                            // = 5, giving 5; images already inside the box keep 1.
                            sampleSize = Math.min(Math.round(imageHeight / i3), Math.round(imageWidth / i4));
                        }

                        float f4 = options.outWidth * options.outHeight;
                        float f5 = i4 * i3;
                        // The sample size grows until the decoded pixel count is at most twice the
                        // target's. For 4000x3000 at sample 5, 12,000,000/25 = 480,000 ≤ 944,860,
                        // so it stops at 5.
                        while (!false) {
                            float f6 = f5 * 2;
                            if (!(f4 / (sampleSize * sampleSize) > f6)) {
                                break;
                            }
                            sampleSize++;
                        }
                        options.inSampleSize = sampleSize;
                        options.inJustDecodeBounds = false;
                        // This sets up the real decode: subsampled, with pixels, and with a 16 KB
                        // scratch buffer for the decoder.
                        options.inTempStorage = new byte[16384];

                        bitmap2 = null;
                        try {
                            // On out-of-memory the error is printed and bitmap keeps the value
                            // from the bounds pass.
                            bitmap = BitmapFactory.decodeStream(inputStream2, null, options);

                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        try {
                            // The target bitmap is exactly the fitted size; if it cannot be
                            // allocated, nothing below runs and the page falls back to the default
                            // size.
                            bitmap2 = Bitmap.createBitmap(i4, i3, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                        if (bitmap2 != null) {
                            float f7 = (float) i4 / options.outWidth;
                            float f8 = (float) i3 / options.outHeight;
                            float f9 = i4 / 2.0f;
                            float f10 = i3 / 2.0f;
                            Matrix matrix = new Matrix();
                            // The scale is target size over full-resolution size, applied about
                            // the target's center. The decoded bitmap is then drawn so its own
                            // center sits on that point.
                            matrix.setScale(f7, f8, f9, f10);
                            Canvas canvas = new Canvas(bitmap2);
                            canvas.setMatrix(matrix);
                            if (bitmap != null) {
                                canvas.drawBitmap(bitmap, f9 - (bitmap.getWidth() / 2),
                                        f10 - (bitmap.getHeight() / 2), new Paint(2));
                            }

                            // Rotate according to the EXIF orientation.
                            try {
                                // The EXIF data is read from a third stream, because the decoder
                                // has already read the second one.
                                InputStream exifStream = context.getContentResolver().openInputStream(uri);
                                androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(exifStream);
                                exifStream.close();
                                // A missing orientation tag reads as 0, which like every value
                                // other than 6, 3 and 8 leaves matrix2 as the identity.
                                int orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 0);
                                Matrix matrix2 = new Matrix();
                                if (orientation == 6) {
                                matrix2.postRotate(90.0f);
                                } else if (orientation == 3) {
                                matrix2.postRotate(180.0f);
                                } else if (orientation == 8) {
                                matrix2.postRotate(270.0f);
                                }
                                // The copy is made even with an identity matrix. A 90 or 270
                                // degree turn swaps width and height, so a 794x595 image becomes
                                // 595x794.
                                bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(),
                                        bitmap2.getHeight(), matrix2, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            if (bitmap2 != null) {
                                bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                            }
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            // Compressing to JPEG and decoding it back replaces bitmap2 with a
                            // lossy copy; decodeByteArray returns null if the bytes cannot be
                            // decoded.
                            bitmap2 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        }
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            kotlin.io.CloseableKt.closeFinally(inputStream2, th3);
                            throw th4;
                        }
                    }
                    inputStream2.close();
                } else {
                    bitmap2 = null;
                }

                // Each page takes the final bitmap's size, so rotated or narrow images give pages
                // smaller than 794x1123.
                int width = bitmap2 != null ? bitmap2.getWidth() : integer;
                int height = bitmap2 != null ? bitmap2.getHeight() : integer2;
                PdfDocument.Page page = pdfDocument.startPage(
                        new PdfDocument.PageInfo.Builder(width, height, i).create());
                Canvas canvas2 = page.getCanvas();
                Paint paint = new Paint();
                // The whole page is painted white first, so any area the bitmap leaves uncovered
                // stays white.
                paint.setColor(Color.parseColor("#ffffff"));
                canvas2.drawPaint(paint);
                if (bitmap2 != null) {
                    canvas2.drawBitmap(bitmap2, 0.0f, 0.0f, null);
                    // The bitmap's pixels are released once drawn, since it is not used after this
                    // page.
                    bitmap2.recycle();
                }
                pdfDocument.finishPage(page);

                i = i2;
            }
            // The returned string is opened as a file path, not parsed as a content URI.
            String pdfUri = MediaStoreUtils.createDocumentPath();

            FileOutputStream fileOutputStream = new FileOutputStream(pdfUri);
            try {
                pdfDocument.writeTo(fileOutputStream);
            } catch (Throwable th5) {
                try {
                    throw th5;
                } catch (Throwable th6) {
                    // On a write failure the stream is closed, with any close error kept as a
                    // suppressed exception, and the document is closed before the error is
                    // rethrown.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th5);
                    pdfDocument.close();
                    throw th6;
                }
            }
            fileOutputStream.close();
            pdfDocument.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException pass out unchanged and unwrapped through a
            // method that cannot declare them.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown; the return type only lets callers write throw.
        throw (T) thrown;
    }

}

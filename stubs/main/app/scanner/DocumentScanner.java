package app.scanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ML Kit document scanner client: its scanner screen is a Google Play services host
 * program that can't be had here. getStartScanIntent hands back the IntentSender of the scanner's
 * screen, which the app launches for a result. That screen is the run's side: {@link #scan} takes
 * the page images a run puts in front of it and gives the result data of a finished scan, the pages
 * as JPEG files in the app's cache and, when the started scan asked for a PDF, a PDF of them.
 * {@link #failToStart} makes getStartScanIntent fail, as it does when the scanner can't be had.
 */
public final class DocumentScanner {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;
    /** The key of the ScanningResult in the scanner screen's result data. */
    public static final String EXTRA_SCANNING_RESULT = "extra_scanning_result";

    private static Exception startFailure;
    /** The result formats of the last scan started. */
    private static int[] startedFormats = new int[0];

    private final int[] resultFormats;

    private DocumentScanner(int[] resultFormats) {
        this.resultFormats = resultFormats;
    }

    /** A scanner whose scans give the given result formats (RESULT_FORMAT_JPEG, RESULT_FORMAT_PDF). */
    public static DocumentScanner getClient(int... resultFormats) {
        return new DocumentScanner(resultFormats);
    }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        if (startFailure != null) {
            return Tasks.forException(startFailure);
        }
        startedFormats = resultFormats;
        Intent scan = new Intent("app.scanner.action.SCAN").setPackage(activity.getPackageName());
        return Tasks.forResult(PendingIntent.getActivity(activity, 0, scan, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
    }

    /** The run's side: from now on getStartScanIntent fails with the given exception (null: it starts again). */
    public static void failToStart(Exception failure) {
        startFailure = failure;
    }

    /**
     * The run's side, the scanner's screen: scans the given page images for the last scan started
     * and returns the result data of that finished scan.
     */
    public static Intent scan(Context context, List<Bitmap> pageImages) throws IOException {
        File dir = new File(context.getCacheDir(), "document_scans");
        dir.mkdirs();
        String stamp = Long.toString(System.nanoTime());
        List<Uri> pages = new ArrayList<>();
        for (int i = 0; i < pageImages.size(); i++) {
            File page = new File(dir, "page_" + stamp + "_" + i + ".jpg");
            try (OutputStream out = new FileOutputStream(page)) {
                pageImages.get(i).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            pages.add(Uri.fromFile(page));
        }
        Uri pdf = null;
        for (int format : startedFormats) {
            if (format == RESULT_FORMAT_PDF) {
                File file = new File(dir, "scan_" + stamp + ".pdf");
                PdfDocument document = new PdfDocument();
                for (int i = 0; i < pageImages.size(); i++) {
                    Bitmap image = pageImages.get(i);
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(image.getWidth(), image.getHeight(), i).create());
                    page.getCanvas().drawBitmap(image, 0f, 0f, null);
                    document.finishPage(page);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    document.writeTo(out);
                }
                document.close();
                pdf = Uri.fromFile(file);
            }
        }
        return new Intent().putExtra(EXTRA_SCANNING_RESULT, new ScanningResult(pages, pdf));
    }
}

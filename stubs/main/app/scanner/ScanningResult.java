package app.scanner;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ML Kit document scanner's result (the scanner's screen is a Google Play services
 * host program that can't be had here; see DocumentScanner): the scanned pages as JPEG files and,
 * when the scan asked for it, one PDF of them. The scanner's screen puts it in its result data under
 * "extra_scanning_result".
 */
public final class ScanningResult implements Parcelable {
    private final List<Uri> pages;
    private final Uri pdf;

    public ScanningResult(List<Uri> pages, Uri pdf) {
        this.pages = pages;
        this.pdf = pdf;
    }

    /** The page images (file uris), in scan order. */
    public List<Uri> getPages() {
        return pages;
    }

    /** The PDF of the pages (a file uri), or null when the scan did not ask for one. */
    public Uri getPdf() {
        return pdf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(pages);
        out.writeParcelable(pdf, flags);
    }

    public static final Creator<ScanningResult> CREATOR = new Creator<ScanningResult>() {
        @Override
        public ScanningResult createFromParcel(Parcel in) {
            List<Uri> pages = new ArrayList<>();
            in.readTypedList(pages, Uri.CREATOR);
            return new ScanningResult(pages, in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ScanningResult[] newArray(int size) {
            return new ScanningResult[size];
        }
    };
}

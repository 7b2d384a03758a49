/*
 * A parcelable value of three strings, written as numbered fields inside an object header, with
 * CREATOR supplied by a DialogClickListener instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.compat.ParcelWriter;
import app.measurement.DialogClickListener;
import app.safeparcel.ParcelableBase;

public final class ParcelableTriple extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new DialogClickListener(21);
    public final String first;
    public final String second;
    public final String label;

    public ParcelableTriple(String first, String second, String label) {
        this.first = first;
        this.second = second;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // beginObject returns the header position that endObject needs after the last field is
        // written. Fields 1 to 3 must stay in step with whatever CREATOR reads back.
        int header = ParcelWriter.beginObject(destination, 20293);
        ParcelWriter.writeString(destination, 1, this.first);
        ParcelWriter.writeString(destination, 2, this.second);
        ParcelWriter.writeString(destination, 3, this.label);
        ParcelWriter.endObject(destination, header);
    }
}

/*
 * Returns an installed package's signatures, read with the GET_SIGNATURES flag; an unknown package
 * name throws NameNotFoundException to the caller.
 */
package app.emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.measurement.SignatureProviderBase;

public final class PackageSignatureProvider extends SignatureProviderBase {
    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override // app.measurement.SignatureProviderBase
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures;
    }
}

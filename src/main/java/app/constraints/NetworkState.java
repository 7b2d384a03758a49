/*
 * Immutable value holding four network flags: connected, validated, metered and not roaming.
 * Equality, hashing and the string form all use exactly these four flags, so two states are equal
 * only when every flag matches.
 */
package app.constraints;

/**
 * Holds the current state of networks.
 */
public final class NetworkState {
    public NetworkState(boolean networkAvailable, boolean networkValidated, boolean metered,
            boolean notRoaming) {
        mIsConnected = networkAvailable;
        mIsValidated = networkValidated;
        mIsMetered = metered;
        mIsNotRoaming = notRoaming;
    }

    public final boolean mIsConnected;
    public final boolean mIsValidated;
    public final boolean mIsMetered;
    /**
     * The sense is inverted: true means the network is not roaming.
     */
    public final boolean mIsNotRoaming;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;

        NetworkState that = (NetworkState) o;

        if (mIsConnected != that.mIsConnected) return false;
        if (mIsValidated != that.mIsValidated) return false;
        if (mIsMetered != that.mIsMetered) return false;
        return mIsNotRoaming == that.mIsNotRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag hashes as Boolean.hashCode does (1231 for true, 1237 for false), folded with
        // the multiply-by-31 scheme; e.g. all true gives 1231, then 39392, then 1222383, then
        // 37895104.
        int result = mIsConnected ? 1231 : 1237;
        result = 31 * result + (mIsValidated ? 1231 : 1237);
        result = 31 * result + (mIsMetered ? 1231 : 1237);
        result = 31 * result + (mIsNotRoaming ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkState("
                + "isConnected=" + mIsConnected
                + ", isValidated=" + mIsValidated
                + ", isMetered=" + mIsMetered
                + ", isNotRoaming=" + mIsNotRoaming
                + ")";
    }
}

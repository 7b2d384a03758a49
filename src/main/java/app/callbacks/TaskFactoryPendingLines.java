package app.callbacks;

import app.ads.ConsentState;

/**
 * TaskFactory kind 1's read of the ad consent status, moved here unchanged while the ads'
 * ConsentState is missing (issue 11); it goes back into TaskFactory's case 1 with it. Out of the
 * build.
 */
final class TaskFactoryPendingLines {
    static void kind1() {
                String str = ConsentState.status;
    }
}

package com.garlatix.inworldgamerules;

/**
 * Shared startup hook; only logs that the client-only mod has loaded.
 */
public class CommonClass {

    /**
     * Called once from the Fabric client entrypoint. It registers nothing and only writes a log
     * line.
     */
    public static void init() {
        Constants.LOG.info("In-World Game Rules loaded (client-only mod)");
    }
}

/*
 * Holds the mod identifier, the display name, and a shared SLF4J logger named after the display
 * name.
 */
package com.garlatix.inworldgamerules;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "inworldgamerules";
    public static final String MOD_NAME = "In-World Game Rules";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}

/*
 * Shared constants: the mod id, display name, and a logger named after MOD_NAME.
 */
package io.github.selnorel.gathering_storm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "gathering_storm";
    public static final String MOD_NAME = "GatheringStorm";

    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

}

/*
 * Resolves a service interface to a platform implementation: load returns the first provider
 * ServiceLoader finds, or throws NullPointerException naming the interface when there is none.
 */
package io.github.selnorel.gathering_storm.platform;

import io.github.selnorel.gathering_storm.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Loads the platform's implementation of each service through java.util.ServiceLoader.
 */
public class Services {
    /**
     * Resolved once, during class initialisation, so a missing provider surfaces as
     * ExceptionInInitializerError the first time Services is used.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
    }
}

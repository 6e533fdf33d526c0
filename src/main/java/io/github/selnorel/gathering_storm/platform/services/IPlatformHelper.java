package io.github.selnorel.gathering_storm.platform.services;

/**
 * Per-platform queries: name, loaded mods and development environment.
 */
public interface IPlatformHelper {

    /**
     * 获取当前平台名称
     *
     * @return 平台名称
     */
    String getPlatformName();

    /**
     * 检查模组是否已加载
     *
     * @param modId The mod id to check
     * @return True if the mod is loaded, false otherwise
     */
    boolean isModLoaded(String modId);

    /**
     * 检查是否为开发环境
     *
     * @return True if in a development environment, false otherwise
     */
    boolean isDevelopmentEnvironment();

    /**
     * 获取当前环境名称
     *
     * @return 环境名称
     */
    default String getEnvironmentName() {

        // The result depends only on isDevelopmentEnvironment, so a platform changes it by
        // overriding that method.
        return isDevelopmentEnvironment() ? "development" : "production";
    }

}
